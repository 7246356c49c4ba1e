/*
 * Writes two fields of a FullReportFragment, its Logger and its ViewModelProvider.Factory, through
 * two independent static setters that may be called in either order.
 */
package com.dordenex.app.presentation.reports.fullreport;

import androidx.lifecycle.ViewModelProvider;

import com.dordenex.core.common.Logger;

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
public final class FullReportMembersInjector {
  // Sets the fragment's logger field; nothing here checks the argument, so whatever is passed,
  // including null, is stored as is.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.fullreport.FullReportFragment.logger")
  public static void injectCommonDependency(FullReportFragment instance, Logger logger) {
    instance.logger = logger;
  }

  // Sets viewModelFactory on the same fragment; it is independent of the logger setter, and each
  // call replaces the earlier value.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.fullreport.FullReportFragment.viewModelFactory")
  public static void injectViewModelFactory(FullReportFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
