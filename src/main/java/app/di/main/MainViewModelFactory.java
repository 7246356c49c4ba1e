package app.di.main;

import com.dordenex.core.common.Logger;

import privatedata.PrivateDataSource;

import update.GetLastVersionInfoUseCase;
import update.IsApkDownloadedUseCase;

import testaccess.CheckAccessTestSectionUseCase;
import testaccess.CheckTestUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Despite the class name, get() builds a MainComponentProvider, not a ViewModel. Its six inputs
 * have the same types that MainComponentFactory's Builder.create takes, with PrivateDataSource
 * first and Logger second.
 */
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
public final class MainViewModelFactory implements ub.c_2<MainComponentProvider> {
  private final hc.a_2<PrivateDataSource> privateDataSource;

  private final hc.a_2<Logger> logger;

  private final hc.a_2<GetLastVersionInfoUseCase> getLastVersionInfoUseCase;

  private final hc.a_2<IsApkDownloadedUseCase> isApkDownloadedUseCase;

  private final hc.a_2<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCase;

  private final hc.a_2<CheckTestUserUseCase> checkTestUserUseCase;

  public MainViewModelFactory(hc.a_2<PrivateDataSource> privateDataSource,
      hc.a_2<Logger> logger, hc.a_2<GetLastVersionInfoUseCase> getLastVersionInfoUseCase,
      hc.a_2<IsApkDownloadedUseCase> isApkDownloadedUseCase,
      hc.a_2<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCase,
      hc.a_2<CheckTestUserUseCase> checkTestUserUseCase) {
    this.privateDataSource = privateDataSource;
    this.logger = logger;
    this.getLastVersionInfoUseCase = getLastVersionInfoUseCase;
    this.isApkDownloadedUseCase = isApkDownloadedUseCase;
    this.checkAccessTestSectionUseCase = checkAccessTestSectionUseCase;
    this.checkTestUserUseCase = checkTestUserUseCase;
  }

  public static MainViewModelFactory create(hc.a_2<PrivateDataSource> privateDataSource,
      hc.a_2<Logger> logger, hc.a_2<GetLastVersionInfoUseCase> getLastVersionInfoUseCase,
      hc.a_2<IsApkDownloadedUseCase> isApkDownloadedUseCase,
      hc.a_2<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCase,
      hc.a_2<CheckTestUserUseCase> checkTestUserUseCase) {
    return new MainViewModelFactory(privateDataSource, logger, getLastVersionInfoUseCase, isApkDownloadedUseCase, checkAccessTestSectionUseCase, checkTestUserUseCase);
  }

  // Argument order must match the MainComponentProvider constructor. The use cases follow in this
  // order: GetLastVersionInfoUseCase, IsApkDownloadedUseCase, CheckAccessTestSectionUseCase,
  // CheckTestUserUseCase.
  public static MainComponentProvider newInstance(PrivateDataSource privateDataSource,
      Logger logger, GetLastVersionInfoUseCase getLastVersionInfoUseCase,
      IsApkDownloadedUseCase isApkDownloadedUseCase,
      CheckAccessTestSectionUseCase checkAccessTestSectionUseCase,
      CheckTestUserUseCase checkTestUserUseCase) {
    return new MainComponentProvider(privateDataSource, logger, getLastVersionInfoUseCase, isApkDownloadedUseCase, checkAccessTestSectionUseCase, checkTestUserUseCase);
  }

  // Every call asks all six providers again and returns a new MainComponentProvider. Nothing is
  // cached here.
  @Override
  public MainComponentProvider get() {
    return newInstance(privateDataSource.get(), logger.get(), getLastVersionInfoUseCase.get(), isApkDownloadedUseCase.get(), checkAccessTestSectionUseCase.get(), checkTestUserUseCase.get());
  }
}
