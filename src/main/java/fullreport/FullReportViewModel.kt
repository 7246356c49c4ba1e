/*
 * inject wires a full-report fragment from six objects held in the constructor. Each call builds a
 * repository over a Retrofit data source from linksApi. It then builds a report view-model factory
 * from four provider lambdas. Last, it gives the fragment the logger and a ViewModelFactory whose
 * map has a single entry, keyed by the screen's view-model class.
 */
package fullreport

import androidx.lifecycle.ViewModel
import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.reports.fullreport.FullReportFragment
import com.dordenex.app.presentation.reports.fullreport.FullReportMembersInjector
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import filter.FilterStorage
import fullreport.repository.FullReportRepositoryImpl
import fullreport.usecase.GetFullReportUseCase
import javax.inject.Provider
import listing.ListingRepository
import listings.GetListingsUseCase
import reportsource.FullReportRemoteDataSource
import reportssettings.ReportsSettings
import usecases.GetDefaultReportPeriodUseCase
import com.dordenex.app.presentation.reports.fullreport.FullReportViewModel as ReportViewModel
import com.dordenex.app.presentation.reports.fullreport.FullReportViewModelFactory as ReportViewModelFactory

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class FullReportViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val filterStorage: FilterStorage,
    private val listingRepository: ListingRepository,
    private val reportsSettings: ReportsSettings
) {

    fun inject(fragment: FullReportFragment) {
        // A new repository and data source are made on each inject call, so fragments share
        // neither.
        val repository = FullReportRepositoryImpl(linksApi.create(FullReportRemoteDataSource::class))
        // Each lambda builds a fresh use case whenever it is invoked; the last one hands back the
        // same logger.
        val report = ReportViewModelFactory.create(
            { GetDefaultReportPeriodUseCase(reportsSettings) },
            { GetFullReportUseCase(repository, authRepository) },
            { GetListingsUseCase(listingRepository, authRepository) },
            { logger }
        )
        FullReportMembersInjector.injectCommonDependency(fragment, logger)
        // The cast turns the factory into the Provider<ViewModel> that the map's value type needs;
        // it is unchecked.
        @Suppress("UNCHECKED_CAST")
        FullReportMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(ReportViewModel::class.java to report as Provider<ViewModel>))
        )
    }
}
