/*
 * Writes a SummaryDependency into the summaryDependency field of a given SummaryFragment.
 */
package com.dordenex.app.presentation.reports.summary.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import summarydi.SummaryDependency;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SummaryMembersInjector {
  // A single direct field assignment with no check; repeated calls keep only the last value
  // passed.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.summary.view.SummaryFragment.summaryDependency")
  public static void injectDependency(SummaryFragment instance,
      SummaryDependency summaryDependency) {
    instance.summaryDependency = summaryDependency;
  }
}
