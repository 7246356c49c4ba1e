/*
 * Sets AddSiteFragment's viewModelFactory field to the given ViewModelProvider.Factory. The static
 * method writes the field directly, so it replaces any earlier value and does not check for null.
 */
package com.dordenex.app.presentation.addsite.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddSiteFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.addsite.fragments.AddSiteFragment.viewModelFactory")
  public static void injectViewModelFactory(AddSiteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
