/*
 * Static setters that put an already-built PrivateDataSource and ViewModelProvider.Factory into
 * MainActivity's fields. They only assign, so the fields must be visible from this package, and
 * the value passed, null included, is stored as is.
 */
package com.dordenex.app.view.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import datasource.PrivateDataSource;

@QualifierMetadata
@DaggerGenerated
public final class MainActivityMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.view.main.MainActivity.privateDataSource")
  public static void injectPrivateDataSource(MainActivity instance,
      PrivateDataSource privateDataSource) {
    instance.privateDataSource = privateDataSource;
  }

  @InjectedFieldSignature("com.dordenex.app.view.main.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
