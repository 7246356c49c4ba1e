/*
 * Writes the supplied ViewModelProvider.Factory into TwoFactorAuthFragment's viewModelFactory
 * field. The static method is a bare assignment, so it replaces what was there before and accepts
 * null without complaint.
 */
package com.dordenex.app.presentation.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TwoFactorAuthFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.auth.TwoFactorAuthFragment.viewModelFactory")
  public static void injectViewModelFactory(TwoFactorAuthFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
