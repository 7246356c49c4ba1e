package com.dordenex.app.presentation.reports.players;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import playerssettings.GeneralSettingsPelbeMexScenario;
import playersdomain.GeneratePelbeMexUseCase;
import playersdomain.GetPelbeMexUseCase;

/**
 * Supplies PelbeMexViewModel. The settings scenario comes first, then the generate and get
 * use cases, then the logger, matching the constructor by position.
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
public final class PlayersViewModelFactory implements Factory<PelbeMexViewModel> {
  private final Provider<GeneralSettingsPelbeMexScenario> settingsScenarioProvider;

  private final Provider<GeneratePelbeMexUseCase> generateReportUseCaseProvider;

  private final Provider<GetPelbeMexUseCase> getReportUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public PlayersViewModelFactory(
      Provider<GeneralSettingsPelbeMexScenario> settingsScenarioProvider,
      Provider<GeneratePelbeMexUseCase> generateReportUseCaseProvider,
      Provider<GetPelbeMexUseCase> getReportUseCaseProvider, Provider<Logger> loggerProvider) {
    this.settingsScenarioProvider = settingsScenarioProvider;
    this.generateReportUseCaseProvider = generateReportUseCaseProvider;
    this.getReportUseCaseProvider = getReportUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  // Each call returns a new view model and pulls a value from every provider. Providers are asked
  // in field order.
  @Override
  public PelbeMexViewModel get() {
    return newInstance(settingsScenarioProvider.get(), generateReportUseCaseProvider.get(), getReportUseCaseProvider.get(), loggerProvider.get());
  }

  public static PlayersViewModelFactory create(
      Provider<GeneralSettingsPelbeMexScenario> settingsScenarioProvider,
      Provider<GeneratePelbeMexUseCase> generateReportUseCaseProvider,
      Provider<GetPelbeMexUseCase> getReportUseCaseProvider, Provider<Logger> loggerProvider) {
    return new PlayersViewModelFactory(settingsScenarioProvider, generateReportUseCaseProvider, getReportUseCaseProvider, loggerProvider);
  }

  // Construction without providers. Swapping the two use-case arguments would still compile only
  // if their types matched, so order is enforced by type here.
  public static PelbeMexViewModel newInstance(
      GeneralSettingsPelbeMexScenario settingsScenario,
      GeneratePelbeMexUseCase generateReportUseCase,
      GetPelbeMexUseCase getReportUseCase, Logger logger) {
    return new PelbeMexViewModel(settingsScenario, generateReportUseCase, getReportUseCase, logger);
  }
}
