/*
 * Supplies FullReportViewModel instances from four providers: default report period, full report,
 * listings and a Logger. get() resolves each provider once per call and passes the results to
 * newInstance, which invokes the constructor; create wraps the constructor.
 */
package com.dordenex.app.presentation.reports.fullreport;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import listings.GetListingsUseCase;
import usecases.GetDefaultReportPeriodUseCase;
import fullreport.usecase.GetFullReportUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class FullReportViewModelFactory implements Factory<FullReportViewModel> {
  // The four providers are kept in the same order as the view model constructor's parameters,
  // which get() relies on when it passes their values along.
  private final Provider<GetDefaultReportPeriodUseCase> reportPeriodUseCaseProvider;

  private final Provider<GetFullReportUseCase> fullReportUseCaseProvider;

  private final Provider<GetListingsUseCase> listingsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public FullReportViewModelFactory(
      Provider<GetDefaultReportPeriodUseCase> reportPeriodUseCaseProvider,
      Provider<GetFullReportUseCase> fullReportUseCaseProvider,
      Provider<GetListingsUseCase> listingsUseCaseProvider, Provider<Logger> loggerProvider) {
    // Only stores the providers; none is called until get().
    this.reportPeriodUseCaseProvider = reportPeriodUseCaseProvider;
    this.fullReportUseCaseProvider = fullReportUseCaseProvider;
    this.listingsUseCaseProvider = listingsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FullReportViewModel get() {
    // A new FullReportViewModel on every call, built from fresh provider lookups in the order
    // period, full report, listings, logger.
    return newInstance(reportPeriodUseCaseProvider.get(), fullReportUseCaseProvider.get(), listingsUseCaseProvider.get(), loggerProvider.get());
  }

  // Static equivalent of the constructor, returning a new factory each time.
  public static FullReportViewModelFactory create(
      Provider<GetDefaultReportPeriodUseCase> reportPeriodUseCaseProvider,
      Provider<GetFullReportUseCase> fullReportUseCaseProvider,
      Provider<GetListingsUseCase> listingsUseCaseProvider, Provider<Logger> loggerProvider) {
    return new FullReportViewModelFactory(reportPeriodUseCaseProvider, fullReportUseCaseProvider, listingsUseCaseProvider, loggerProvider);
  }

  // Builds the view model directly from the given objects without any provider.
  public static FullReportViewModel newInstance(
      GetDefaultReportPeriodUseCase getDefaultReportPeriodUseCase,
      GetFullReportUseCase getFullReportUseCase, GetListingsUseCase getListingsUseCase,
      Logger logger) {
    return new FullReportViewModel(getDefaultReportPeriodUseCase, getFullReportUseCase, getListingsUseCase, logger);
  }
}
