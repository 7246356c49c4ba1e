/*
 * Wires the dashboard screen. inject builds the dashboard view model's provider from the held
 * logger, auth repository, LinksApi, reports settings and listing repository, then puts a
 * ViewModelFactory keyed by DashboardViewModel on the fragment through its members injector.
 */
package statistics

import androidx.lifecycle.ViewModel
import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.reports.dashboard.DashboardFragment
import com.dordenex.app.presentation.reports.dashboard.DashboardMembersInjector
import com.dordenex.app.presentation.reports.dashboard.DashboardViewModel
import com.dordenex.app.presentation.reports.dashboard.DashboardViewModelFactory
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import dashboarddomain.GetDashboardChartUseCase
import dashboarddomain.GetDashboardStatsUseCase
import javax.inject.Provider
import listing.ListingRepository
import listings.GetListingsUseCase
import partner.report.api.PartnerReportApi
import reportssettings.ReportsSettings
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultDashboardPeriodUseCase
import usecases.GetDefaultSiteUseCase

/**
 * Provider-map entry of the dashboard: injects it with the graph singletons it holds.
 */
class StatisticsViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository
) {

    fun inject(fragment: DashboardFragment) {
        // Built once per inject and shared by the stats and chart use cases, so both talk through
        // the same PartnerReportApi instance.
        val api = linksApi.create(PartnerReportApi::class)
        // The lambdas are handed over uncalled, so no use case is created during inject. The
        // period use case is made inside the stats lambda, fresh for each stats use case.
        val dashboard = DashboardViewModelFactory.create(
            { GetDefaultCurrencyUseCase(reportsSettings) },
            { GetDefaultSiteUseCase(reportsSettings) },
            { GetListingsUseCase(listingRepository, authRepository) },
            { GetDashboardStatsUseCase(api, authRepository, listingRepository, GetDefaultDashboardPeriodUseCase(reportsSettings)) },
            { GetDashboardChartUseCase(api, authRepository) },
            { logger }
        )
        @Suppress("UNCHECKED_CAST")
        DashboardMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(DashboardViewModel::class.java to dashboard as Provider<ViewModel>))
        )
    }
}
