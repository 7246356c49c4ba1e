/*
 * Supplies PromoMaterialsReportViewModel instances from four providers: generate-report and
 * get-report use cases, a general settings scenario and a Logger. The constructor stores the
 * providers, get() resolves each once per call and passes them to newInstance, and newInstance
 * calls the view model constructor. Unlike the players factory, the settings scenario comes third
 * here, after both report use cases.
 */
package com.dordenex.app.presentation.reports.promomaterials;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import galroren.GeneratePromoMaterialsReportUseCase;
import galroren.GetPromoMaterialsReportUseCase;
import promosettings.GetGeneralSettingsPromoMaterialsReportScenario;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PromoMaterialsViewModelFactory implements Factory<PromoMaterialsReportViewModel> {
  // The providers are declared in the constructor's parameter order (generate, get, settings,
  // logger), which get() follows when forwarding values.
  private final Provider<GeneratePromoMaterialsReportUseCase> generatePromoMaterialsReportUseCaseProvider;

  private final Provider<GetPromoMaterialsReportUseCase> getPromoMaterialsReportUseCaseProvider;

  private final Provider<GetGeneralSettingsPromoMaterialsReportScenario> generalSettingsScenarioProvider;

  private final Provider<Logger> loggerProvider;

  public PromoMaterialsViewModelFactory(
      Provider<GeneratePromoMaterialsReportUseCase> generatePromoMaterialsReportUseCaseProvider,
      Provider<GetPromoMaterialsReportUseCase> getPromoMaterialsReportUseCaseProvider,
      Provider<GetGeneralSettingsPromoMaterialsReportScenario> generalSettingsScenarioProvider,
      Provider<Logger> loggerProvider) {
    // Only stores the references; no use case or scenario is built until get().
    this.generatePromoMaterialsReportUseCaseProvider = generatePromoMaterialsReportUseCaseProvider;
    this.getPromoMaterialsReportUseCaseProvider = getPromoMaterialsReportUseCaseProvider;
    this.generalSettingsScenarioProvider = generalSettingsScenarioProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PromoMaterialsReportViewModel get() {
    // Each call resolves every provider anew and returns a new PromoMaterialsReportViewModel; this
    // class keeps no state besides the four providers.
    return newInstance(generatePromoMaterialsReportUseCaseProvider.get(), getPromoMaterialsReportUseCaseProvider.get(), generalSettingsScenarioProvider.get(), loggerProvider.get());
  }

  // Static equivalent of the constructor, returning a new factory with the same four providers.
  public static PromoMaterialsViewModelFactory create(
      Provider<GeneratePromoMaterialsReportUseCase> generatePromoMaterialsReportUseCaseProvider,
      Provider<GetPromoMaterialsReportUseCase> getPromoMaterialsReportUseCaseProvider,
      Provider<GetGeneralSettingsPromoMaterialsReportScenario> generalSettingsScenarioProvider,
      Provider<Logger> loggerProvider) {
    return new PromoMaterialsViewModelFactory(generatePromoMaterialsReportUseCaseProvider, getPromoMaterialsReportUseCaseProvider, generalSettingsScenarioProvider, loggerProvider);
  }

  // Builds the view model directly from ready objects, for callers that do not hold providers.
  public static PromoMaterialsReportViewModel newInstance(
      GeneratePromoMaterialsReportUseCase generatePromoMaterialsReportUseCase,
      GetPromoMaterialsReportUseCase getPromoMaterialsReportUseCase,
      GetGeneralSettingsPromoMaterialsReportScenario generalSettingsScenario, Logger logger) {
    return new PromoMaterialsReportViewModel(generatePromoMaterialsReportUseCase, getPromoMaterialsReportUseCase, generalSettingsScenario, logger);
  }
}
