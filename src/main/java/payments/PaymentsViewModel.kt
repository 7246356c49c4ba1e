/*
 * Wires the payments history screen by hand. Given a HistoryPaymentFragment, inject builds a
 * PaymentsHistoryRepository from the held API, data source and Gson, wraps each use case in a
 * provider lambda and passes them to HistoryPaymentFactory. The fragment then receives the logger
 * and a ViewModelFactory whose map sends ReportPaymentsHistoryViewModel to that factory.
 */
package payments

import androidx.lifecycle.ViewModel
import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.payments.report_payments_history.HistoryPaymentFactory
import com.dordenex.app.presentation.payments.report_payments_history.HistoryPaymentFragment
import com.dordenex.app.presentation.payments.report_payments_history.HistoryPaymentFragmentMembersInjector
import com.dordenex.app.presentation.payments.report_payments_history.ReportPaymentsHistoryViewModel
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import com.google.gson.Gson
import datasource.PrivateDataSource
import javax.inject.Provider
import listing.ListingRepository
import listings.GetListingsUseCase
import paymentshistory.PaymentsHistoryRepository
import paymentsusecases.GetCachedReportPaymentsHistoryUseCase
import paymentsusecases.GetReportPaymentsHistoryUseCase
import paymentsusecases.SetCachedReportPaymentsHistoryUseCase
import reportssettings.ReportsSettings
import usecases.GetDefaultPaymentPeriodUseCase

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class PaymentsViewModel(
    private val logger: Logger,
    private val privateDataSource: PrivateDataSource,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val gson: Gson,
    private val listingRepository: ListingRepository,
    private val reportsSettings: ReportsSettings
) {

    fun inject(fragment: HistoryPaymentFragment) {
        // One repository is built per inject call, and this fragment's fetch, cached-read and
        // cached-write use cases all share it.
        val repository = PaymentsHistoryRepository(linksApi, privateDataSource, gson)
        // The lambdas serve as providers, so each use case is built only when the factory asks for
        // it, and anew on every request.
        val history = HistoryPaymentFactory.create(
            { GetReportPaymentsHistoryUseCase(repository, authRepository) },
            { GetCachedReportPaymentsHistoryUseCase(repository) },
            { GetDefaultPaymentPeriodUseCase(reportsSettings) },
            { SetCachedReportPaymentsHistoryUseCase(repository) },
            { GetListingsUseCase(listingRepository, authRepository) },
            { logger }
        )
        HistoryPaymentFragmentMembersInjector.injectCommon(fragment, logger)
        // The unchecked cast lets history fill the map's Provider<ViewModel> slot. Because the key
        // is ReportPaymentsHistoryViewModel, the fragment's request for that class reaches
        // history.
        @Suppress("UNCHECKED_CAST")
        HistoryPaymentFragmentMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(ReportPaymentsHistoryViewModel::class.java to history as Provider<ViewModel>))
        )
    }
}
