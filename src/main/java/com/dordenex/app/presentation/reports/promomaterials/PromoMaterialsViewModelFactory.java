package com.dordenex.app.presentation.reports.promomaterials;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import galroren.GenerateGalroRenUseCase;
import galroren.GetGalroRenUseCase;
import promosettings.GetGeneralSettingsPromoMaterialsReportScenario;

/**
 * Supplies PromoMaterialsReportViewModel. The generate and get report use cases come before the
 * settings scenario, unlike the players factory, and order must match the constructor.
 */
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
  private final Provider<GenerateGalroRenUseCase> generateGalroRenUseCaseProvider;

  private final Provider<GetGalroRenUseCase> getGalroRenUseCaseProvider;

  private final Provider<GetGeneralSettingsPromoMaterialsReportScenario> generalSettingsScenarioProvider;

  private final Provider<Logger> loggerProvider;

  public PromoMaterialsViewModelFactory(
      Provider<GenerateGalroRenUseCase> generateGalroRenUseCaseProvider,
      Provider<GetGalroRenUseCase> getGalroRenUseCaseProvider,
      Provider<GetGeneralSettingsPromoMaterialsReportScenario> generalSettingsScenarioProvider,
      Provider<Logger> loggerProvider) {
    this.generateGalroRenUseCaseProvider = generateGalroRenUseCaseProvider;
    this.getGalroRenUseCaseProvider = getGalroRenUseCaseProvider;
    this.generalSettingsScenarioProvider = generalSettingsScenarioProvider;
    this.loggerProvider = loggerProvider;
  }

  // Each call creates a fresh view model and calls get() on all four providers, left to right.
  @Override
  public PromoMaterialsReportViewModel get() {
    return newInstance(generateGalroRenUseCaseProvider.get(), getGalroRenUseCaseProvider.get(), generalSettingsScenarioProvider.get(), loggerProvider.get());
  }

  public static PromoMaterialsViewModelFactory create(
      Provider<GenerateGalroRenUseCase> generateGalroRenUseCaseProvider,
      Provider<GetGalroRenUseCase> getGalroRenUseCaseProvider,
      Provider<GetGeneralSettingsPromoMaterialsReportScenario> generalSettingsScenarioProvider,
      Provider<Logger> loggerProvider) {
    return new PromoMaterialsViewModelFactory(generateGalroRenUseCaseProvider, getGalroRenUseCaseProvider, generalSettingsScenarioProvider, loggerProvider);
  }

  // Direct construction from ready values, with the same argument order as the constructor. Nulls
  // are not rejected here.
  public static PromoMaterialsReportViewModel newInstance(
      GenerateGalroRenUseCase generateGalroRenUseCase,
      GetGalroRenUseCase getGalroRenUseCase,
      GetGeneralSettingsPromoMaterialsReportScenario generalSettingsScenario, Logger logger) {
    return new PromoMaterialsReportViewModel(generateGalroRenUseCase, getGalroRenUseCase, generalSettingsScenario, logger);
  }
}
