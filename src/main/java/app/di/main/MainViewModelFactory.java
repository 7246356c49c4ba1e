/*
 * Creates MainComponentProvider objects from six providers: a PrivateDataSource, a logger and four
 * app use cases. The constructor and create only store the providers. get() calls each provider's
 * get() once, left to right, and hands the values to newInstance, which calls the
 * MainComponentProvider constructor. Each get() builds a new MainComponentProvider, and a provider
 * that throws stops the process before that constructor runs.
 */
package app.di.main;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.dordenex.core.common.Logger;

import datasource.PrivateDataSource;

import app.usecase.GetLastVersionInfoUseCase;
import app.usecase.IsApkDownloadedUseCase;

import app.usecase.CheckAccessTestSectionUseCase;
import app.usecase.CheckTestUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MainViewModelFactory implements Factory<MainComponentProvider> {
  // All six fields are final and set only in the constructor, so a given factory always resolves
  // from the same providers.
  private final Provider<PrivateDataSource> privateDataSource;

  private final Provider<Logger> logger;

  private final Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCase;

  private final Provider<IsApkDownloadedUseCase> isApkDownloadedUseCase;

  private final Provider<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCase;

  private final Provider<CheckTestUserUseCase> checkTestUserUseCase;

  // The providers are kept unresolved, so creating the factory does no work in any dependency.
  public MainViewModelFactory(Provider<PrivateDataSource> privateDataSource,
      Provider<Logger> logger, Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCase,
      Provider<IsApkDownloadedUseCase> isApkDownloadedUseCase,
      Provider<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCase,
      Provider<CheckTestUserUseCase> checkTestUserUseCase) {
    this.privateDataSource = privateDataSource;
    this.logger = logger;
    this.getLastVersionInfoUseCase = getLastVersionInfoUseCase;
    this.isApkDownloadedUseCase = isApkDownloadedUseCase;
    this.checkAccessTestSectionUseCase = checkAccessTestSectionUseCase;
    this.checkTestUserUseCase = checkTestUserUseCase;
  }

  public static MainViewModelFactory create(Provider<PrivateDataSource> privateDataSource,
      Provider<Logger> logger, Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCase,
      Provider<IsApkDownloadedUseCase> isApkDownloadedUseCase,
      Provider<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCase,
      Provider<CheckTestUserUseCase> checkTestUserUseCase) {
    return new MainViewModelFactory(privateDataSource, logger, getLastVersionInfoUseCase, isApkDownloadedUseCase, checkAccessTestSectionUseCase, checkTestUserUseCase);
  }

  // Takes resolved values in the same order as the providers, so callers can build a
  // MainComponentProvider directly without providers.
  public static MainComponentProvider newInstance(PrivateDataSource privateDataSource,
      Logger logger, GetLastVersionInfoUseCase getLastVersionInfoUseCase,
      IsApkDownloadedUseCase isApkDownloadedUseCase,
      CheckAccessTestSectionUseCase checkAccessTestSectionUseCase,
      CheckTestUserUseCase checkTestUserUseCase) {
    return new MainComponentProvider(privateDataSource, logger, getLastVersionInfoUseCase, isApkDownloadedUseCase, checkAccessTestSectionUseCase, checkTestUserUseCase);
  }

  // Nothing is cached: two get() calls give two separate MainComponentProvider objects.
  @Override
  public MainComponentProvider get() {
    return newInstance(privateDataSource.get(), logger.get(), getLastVersionInfoUseCase.get(), isApkDownloadedUseCase.get(), checkAccessTestSectionUseCase.get(), checkTestUserUseCase.get());
  }
}
