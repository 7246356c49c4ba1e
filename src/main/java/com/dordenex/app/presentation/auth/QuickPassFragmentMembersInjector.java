/*
 * Puts a ViewModelProvider.Factory into QuickPassFragment's viewModelFactory field. The static
 * method assigns it directly, so an earlier value is overwritten and a null argument passes
 * through unchecked.
 */
package com.dordenex.app.presentation.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QuickPassFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.auth.QuickPassFragment.viewModelFactory")
  public static void injectViewModelFactory(QuickPassFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
