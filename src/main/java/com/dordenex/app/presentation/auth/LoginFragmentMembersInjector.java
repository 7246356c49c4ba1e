/*
 * Stores the given ViewModelProvider.Factory in LoginFragment's viewModelFactory field. The static
 * method writes the field directly, replacing any previous value, and does not check the argument
 * for null.
 */
package com.dordenex.app.presentation.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.auth.LoginFragment.viewModelFactory")
  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
