/*
 * Writes a Logger and a PartnerDependency into a SubPartnersFragment through two separate static
 * setters. Unlike the other report fragments, this one receives a PartnerDependency rather than a
 * ViewModelProvider.Factory.
 */
package com.dordenex.app.presentation.reports.subpartners.view;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import subpartnersdi.PartnerDependency;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SubPartnersMembersInjector {
  // Assigns the logger field of the given fragment directly; there is no check, and a later call
  // overwrites it.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.subpartners.view.SubPartnersFragment.logger")
  public static void injectCommonDependency(SubPartnersFragment instance, Logger logger) {
    instance.logger = logger;
  }

  // Assigns the fragment's partnerDependency field; it is independent of the logger setter, so
  // either may run first.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.subpartners.view.SubPartnersFragment.partnerDependency")
  public static void injectPartnerDependency(SubPartnersFragment instance,
      PartnerDependency partnerDependency) {
    instance.partnerDependency = partnerDependency;
  }
}
