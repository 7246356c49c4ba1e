/*
 * Writes a LinksStateFactory into LinksFragment's navigator field. The static method performs a
 * plain assignment, so a later call overwrites the earlier value and null is accepted.
 */
package com.dordenex.app.presentation.links;

import app.di.links.LinksStateFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LinksFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.links.LinksFragment.navigator")
  public static void injectNavigator(LinksFragment instance, LinksStateFactory navigator) {
    instance.navigator = navigator;
  }
}
