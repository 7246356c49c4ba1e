/*
 * Supplies PlayersReportViewModel instances, although the class is named PlayersViewModelFactory,
 * from four providers: a players report settings scenario, a generate-report use case, a
 * get-report use case and a Logger. get() resolves all four per call and forwards them to
 * newInstance, which calls the constructor; create wraps this class's constructor.
 */
package com.dordenex.app.presentation.reports.players;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import playerssettings.GeneralSettingsPlayersReportScenario;
import playersdomain.GeneratePlayersReportUseCase;
import playersdomain.GetPlayersReportUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PlayersViewModelFactory implements Factory<PlayersReportViewModel> {
  // The settings scenario is the first argument here, matching the PlayersReportViewModel
  // constructor, so the field order mirrors that signature.
  private final Provider<GeneralSettingsPlayersReportScenario> settingsScenarioProvider;

  private final Provider<GeneratePlayersReportUseCase> generateReportUseCaseProvider;

  private final Provider<GetPlayersReportUseCase> getReportUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public PlayersViewModelFactory(
      Provider<GeneralSettingsPlayersReportScenario> settingsScenarioProvider,
      Provider<GeneratePlayersReportUseCase> generateReportUseCaseProvider,
      Provider<GetPlayersReportUseCase> getReportUseCaseProvider, Provider<Logger> loggerProvider) {
    // Stores the four providers without resolving them; resolution happens in get().
    this.settingsScenarioProvider = settingsScenarioProvider;
    this.generateReportUseCaseProvider = generateReportUseCaseProvider;
    this.getReportUseCaseProvider = getReportUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PlayersReportViewModel get() {
    // Returns a new PlayersReportViewModel on every call, with values taken in the order settings,
    // generate, get, logger.
    return newInstance(settingsScenarioProvider.get(), generateReportUseCaseProvider.get(), getReportUseCaseProvider.get(), loggerProvider.get());
  }

  // Static equivalent of the constructor, with the same parameter order.
  public static PlayersViewModelFactory create(
      Provider<GeneralSettingsPlayersReportScenario> settingsScenarioProvider,
      Provider<GeneratePlayersReportUseCase> generateReportUseCaseProvider,
      Provider<GetPlayersReportUseCase> getReportUseCaseProvider, Provider<Logger> loggerProvider) {
    return new PlayersViewModelFactory(settingsScenarioProvider, generateReportUseCaseProvider, getReportUseCaseProvider, loggerProvider);
  }

  // Builds the view model from ready objects without any provider, so nothing is cached between
  // calls.
  public static PlayersReportViewModel newInstance(
      GeneralSettingsPlayersReportScenario settingsScenario,
      GeneratePlayersReportUseCase generateReportUseCase,
      GetPlayersReportUseCase getReportUseCase, Logger logger) {
    return new PlayersReportViewModel(settingsScenario, generateReportUseCase, getReportUseCase, logger);
  }
}
