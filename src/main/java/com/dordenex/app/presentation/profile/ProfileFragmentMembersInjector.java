/*
 * Assigns the given ViewModelProvider.Factory to ProfileFragment's viewModelFactory field. The
 * static method writes it directly, so any earlier value is lost and null is stored unchecked.
 */
package com.dordenex.app.presentation.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.profile.ProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
