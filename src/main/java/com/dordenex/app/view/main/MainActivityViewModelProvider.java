/*
 * Builds MainActivityViewModel from five providers, one per constructor parameter. The constructor
 * and create() only store the providers, so nothing is resolved until get(). get() asks every
 * provider once and passes the values to newInstance in the constructor's order. newInstance skips
 * providers entirely, for callers that already hold the values.
 */
package com.dordenex.app.view.main;

import app.usecase.CheckAccessTestSectionUseCase;
import app.usecase.CheckTestUserUseCase;
import app.usecase.GetLastVersionInfoUseCase;
import app.usecase.IsApkDownloadedUseCase;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainActivityViewModelProvider implements Factory<MainActivityViewModel> {
  /**
   * Providers rather than values, so each get() receives whatever the bound providers hand out at
   * that moment, new instances or shared ones.
   */
  private final Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCaseProvider;

  private final Provider<IsApkDownloadedUseCase> isApkDownloadedUseCaseProvider;

  private final Provider<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCaseProvider;

  private final Provider<CheckTestUserUseCase> checkTestUserUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores providers only; no dependency is built here.
   */
  public MainActivityViewModelProvider(Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCaseProvider, Provider<IsApkDownloadedUseCase> isApkDownloadedUseCaseProvider, Provider<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCaseProvider, Provider<CheckTestUserUseCase> checkTestUserUseCaseProvider, Provider<Logger> loggerProvider) {
    this.getLastVersionInfoUseCaseProvider = getLastVersionInfoUseCaseProvider;
    this.isApkDownloadedUseCaseProvider = isApkDownloadedUseCaseProvider;
    this.checkAccessTestSectionUseCaseProvider = checkAccessTestSectionUseCaseProvider;
    this.checkTestUserUseCaseProvider = checkTestUserUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each call constructs a new MainActivityViewModel, so keeping a single instance is up to the
    // caller.
    return newInstance(getLastVersionInfoUseCaseProvider.get(), isApkDownloadedUseCaseProvider.get(), checkAccessTestSectionUseCaseProvider.get(), checkTestUserUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Same arguments and result as the constructor; it adds no caching.
   */
  public static MainActivityViewModelProvider create(Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCaseProvider, Provider<IsApkDownloadedUseCase> isApkDownloadedUseCaseProvider, Provider<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCaseProvider, Provider<CheckTestUserUseCase> checkTestUserUseCaseProvider, Provider<Logger> loggerProvider) {
    return new MainActivityViewModelProvider(getLastVersionInfoUseCaseProvider, isApkDownloadedUseCaseProvider, checkAccessTestSectionUseCaseProvider, checkTestUserUseCaseProvider, loggerProvider);
  }

  /**
   * The argument order must match MainActivityViewModel's constructor: version info,
   * downloaded-APK check, test-section access, test user, logger.
   */
  public static MainActivityViewModel newInstance(GetLastVersionInfoUseCase getLastVersionInfoUseCase, IsApkDownloadedUseCase isApkDownloadedUseCase, CheckAccessTestSectionUseCase checkAccessTestSectionUseCase, CheckTestUserUseCase checkTestUserUseCase, Logger logger) {
    return new MainActivityViewModel(getLastVersionInfoUseCase, isApkDownloadedUseCase, checkAccessTestSectionUseCase, checkTestUserUseCase, logger);
  }
}
