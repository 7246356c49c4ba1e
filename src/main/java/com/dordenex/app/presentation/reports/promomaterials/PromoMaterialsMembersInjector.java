/*
 * Writes the Logger and the ViewModelProvider.Factory into a PromoMaterialsFragment through two
 * separate static setters, each a direct assignment to a field of that fragment.
 */
package com.dordenex.app.presentation.reports.promomaterials;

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
public final class PromoMaterialsMembersInjector {
  // Stores the logger on the fragment; the argument is taken as given, with no check, and replaces
  // any earlier value.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.promomaterials.PromoMaterialsFragment.logger")
  public static void injectCommonDependency(PromoMaterialsFragment instance, Logger logger) {
    instance.logger = logger;
  }

  // Stores the view model factory on the same fragment; it has no ordering dependency on the
  // logger setter.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.promomaterials.PromoMaterialsFragment.viewModelFactory")
  public static void injectViewModelFactory(PromoMaterialsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
