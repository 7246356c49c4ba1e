/*
 * Wires the summary report screen. inject builds a ScopedViewModelFactory from the held logger,
 * auth repository, LinksApi, reports settings and listing repository, and hands it to the fragment
 * wrapped in a SummaryDependency.
 */
package summary

import api.LinksApi
import app.di.viewmodel.ScopedViewModelFactory
import auth.AuthRepository
import com.dordenex.app.presentation.reports.summary.view.SummaryFragment
import com.dordenex.app.presentation.reports.summary.view.SummaryMembersInjector
import com.dordenex.core.common.Logger
import listing.ListingRepository
import listings.GetListingsUseCase
import reportssettings.ReportsSettings
import summarydi.SummaryDependency
import summaryscenario.StorageGateway
import summaryusecase.ConfigSource
import summaryusecase.SummaryApi
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultSiteUseCase
import usecases.RepositoryContract

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class SummaryReportViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository
) {

    fun inject(fragment: SummaryFragment) {
        // Created once per inject and captured by the ConfigSource lambda, so every ConfigSource
        // from this factory uses the same SummaryApi instance.
        val api = linksApi.create(SummaryApi::class)
        val factory = ScopedViewModelFactory.create(
            { ConfigSource(api, authRepository) },
            { RepositoryContract(reportsSettings) },
            {
                // Built from three fresh use cases each time the lambda runs; the lambdas are only
                // passed here, not called.
                StorageGateway(
                    GetListingsUseCase(listingRepository, authRepository),
                    GetDefaultCurrencyUseCase(reportsSettings),
                    GetDefaultSiteUseCase(reportsSettings)
                )
            },
            { logger }
        )
        SummaryMembersInjector.injectDependency(fragment, SummaryDependency(factory))
    }
}
