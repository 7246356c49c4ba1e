/*
 * Assigns a ViewModelProvider.Factory to AuthorizationActivity's viewModelFactory field. The
 * static method is a plain field write, so a second call overwrites the first value and a null
 * argument is stored as given.
 */
package com.dordenex.app.presentation.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthorizationActivityMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.auth.AuthorizationActivity.viewModelFactory")
  public static void injectViewModelFactory(AuthorizationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
