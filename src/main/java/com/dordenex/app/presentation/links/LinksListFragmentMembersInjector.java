/*
 * Sets LinksListFragment's viewModelFactory field to the given ViewModelProvider.Factory. The
 * static method is a direct write, replacing any prior value with no null check.
 */
package com.dordenex.app.presentation.links;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LinksListFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.links.LinksListFragment.viewModelFactory")
  public static void injectViewModelFactory(LinksListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
