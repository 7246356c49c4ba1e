/*
 * Supplies DashboardViewModel instances from six providers: default currency, default site,
 * listings, dashboard stats, dashboard chart and a Logger. The constructor stores the providers,
 * get() resolves all six in declaration order and hands them to newInstance, and newInstance runs
 * the view model constructor. create wraps the constructor, and newInstance also serves callers
 * that already hold the objects.
 */
package com.dordenex.app.presentation.reports.dashboard;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import listings.GetListingsUseCase;
import usecases.GetDefaultCurrencyUseCase;
import usecases.GetDefaultSiteUseCase;
import dashboarddomain.GetDashboardChartUseCase;
import dashboarddomain.GetDashboardStatsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {
  private final Provider<GetDefaultCurrencyUseCase> currencyUseCaseProvider;

  // Despite the field name, this provides a GetDefaultSiteUseCase; it fills the second constructor
  // slot, which newInstance names getDefaultRegionUseCase.
  private final Provider<GetDefaultSiteUseCase> regionUseCaseProvider;

  private final Provider<GetListingsUseCase> listingsUseCaseProvider;

  private final Provider<GetDashboardStatsUseCase> statsUseCaseProvider;

  private final Provider<GetDashboardChartUseCase> chartUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public DashboardViewModelFactory(Provider<GetDefaultCurrencyUseCase> currencyUseCaseProvider,
      Provider<GetDefaultSiteUseCase> regionUseCaseProvider,
      Provider<GetListingsUseCase> listingsUseCaseProvider,
      Provider<GetDashboardStatsUseCase> statsUseCaseProvider,
      Provider<GetDashboardChartUseCase> chartUseCaseProvider, Provider<Logger> loggerProvider) {
    // Stores the six providers without calling them, so the cost and any failure of building a use
    // case is deferred to get().
    this.currencyUseCaseProvider = currencyUseCaseProvider;
    this.regionUseCaseProvider = regionUseCaseProvider;
    this.listingsUseCaseProvider = listingsUseCaseProvider;
    this.statsUseCaseProvider = statsUseCaseProvider;
    this.chartUseCaseProvider = chartUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Resolves the providers again on every call and returns a new DashboardViewModel each time;
    // argument order is currency, site, listings, stats, chart, logger, matching the newInstance
    // signature.
    return newInstance(currencyUseCaseProvider.get(), regionUseCaseProvider.get(), listingsUseCaseProvider.get(), statsUseCaseProvider.get(), chartUseCaseProvider.get(), loggerProvider.get());
  }

  // Static equivalent of the constructor with the same parameter order, returning a fresh factory.
  public static DashboardViewModelFactory create(
      Provider<GetDefaultCurrencyUseCase> currencyUseCaseProvider,
      Provider<GetDefaultSiteUseCase> regionUseCaseProvider,
      Provider<GetListingsUseCase> listingsUseCaseProvider,
      Provider<GetDashboardStatsUseCase> statsUseCaseProvider,
      Provider<GetDashboardChartUseCase> chartUseCaseProvider, Provider<Logger> loggerProvider) {
    return new DashboardViewModelFactory(currencyUseCaseProvider, regionUseCaseProvider, listingsUseCaseProvider, statsUseCaseProvider, chartUseCaseProvider, loggerProvider);
  }

  // Builds the view model straight from ready objects, with no provider involved and nothing
  // cached.
  public static DashboardViewModel newInstance(
      GetDefaultCurrencyUseCase getDefaultCurrencyUseCase,
      GetDefaultSiteUseCase getDefaultRegionUseCase,
      GetListingsUseCase getListingsUseCase,
      GetDashboardStatsUseCase getDashboardStatsUseCase,
      GetDashboardChartUseCase getDashboardChartUseCase, Logger logger) {
    return new DashboardViewModel(getDefaultCurrencyUseCase, getDefaultRegionUseCase, getListingsUseCase, getDashboardStatsUseCase, getDashboardChartUseCase, logger);
  }
}
