/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a given DashboardFragment.
 */
package com.dordenex.app.presentation.reports.dashboard;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DashboardMembersInjector {
  // A plain field write: the fragment sees this factory only after the call, and a second call
  // replaces the earlier value.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.dashboard.DashboardFragment.viewModelFactory")
  public static void injectViewModelFactory(DashboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
