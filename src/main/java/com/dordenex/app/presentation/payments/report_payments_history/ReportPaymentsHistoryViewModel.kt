/*
 * Drives a payments-history report screen: the cached history shows at once, the listing fills the
 * currency and period choices, and then a fresh report is requested for the current filter. Filter
 * edits update one mutable filter, publish it through the filter flow and raise an event to show
 * the update button, but the report is fetched again only when loadReport is called. Loading,
 * content, transactions and summary each have their own state flow, while one-off UI events go
 * through a shared effects flow. Each fetched report is written to the cache, and PDF export reads
 * it back from there.
 */
package com.dordenex.app.presentation.payments.report_payments_history

import com.dordenex.app.common.ReportPeriod
import com.dordenex.core.common.Logger
import com.dordenex.core.common.exeption.WrongDataException
import com.dordenex.core.common.viewmodel.BaseViewModel
import items.ReportItem
import currencymapper.mapToUI
import eventflow.createEffects
import filtermapper.mapToDomain
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import launching.launchCatching
import listings.GetListingsUseCase
import usecases.GetDefaultPaymentPeriodUseCase
import paymentshistory.ReportPaymentsHistory
import paymentshistory.ReportSummary
import paymentshistory.ReportTransaction
import paymentsusecases.GetCachedReportPaymentsHistoryUseCase
import paymentsusecases.GetReportPaymentsHistoryUseCase
import paymentsusecases.SetCachedReportPaymentsHistoryUseCase
import reportfilter.ReportFilter
import java.util.Date
import javax.inject.Inject

class ReportPaymentsHistoryViewModel @Inject constructor(
    private val getReportPaymentHistoryUseCase: GetReportPaymentsHistoryUseCase,
    private val getCachedReportPaymentsHistoryUseCase: GetCachedReportPaymentsHistoryUseCase,
    private val getDefaultPaymentPeriodUseCase: GetDefaultPaymentPeriodUseCase,
    private val setCachedReportPaymentsHistoryUseCase: SetCachedReportPaymentsHistoryUseCase,
    private val getListingUseCase: GetListingsUseCase,
    private val logger: Logger
) : BaseViewModel(logger) {

    /**
     * Holds the running report request so that loadReport can ignore calls while one is still
     * active.
     */
    private var loadJob: Job? = null
    /**
     * Starts from the default payment period and the default currency item, and launchLoadJob
     * later replaces the currency with the first one in the listing.
     */
    private var filter = ReportFilter(
        getDefaultPaymentPeriodUseCase.invoke(),
        ReportItem.default()
    )

    private val loadingState = MutableStateFlow(false)
    private val filterState: MutableStateFlow<FilterAction> = MutableStateFlow(FilterAction.Unchanged)
    private val effects: MutableSharedFlow<ViewEvent> = createEffects()

    private val contentState = MutableStateFlow<ContentState>(ContentState.Idle)
    private val transactionsState = MutableStateFlow<TransactionsState>(TransactionsState.Empty)
    private val summaryState = MutableStateFlow<SummaryState>(SummaryState.Empty)

    init {
        // The last history loaded shows until the new one arrives.
        getCachedReportPaymentsHistoryUseCase().let {
            transactionsState.value = TransactionsState.Loaded(it.transactions)
            summaryState.value = SummaryState.Loaded(it.summaries)
        }
        // The listing has to be loaded before the first report request
        launch {
            // join waits until the listing job ends, so the first request reads the filter after
            // its currency has been taken from the listing.
            launchLoadJob().join()
            loadReport()
        }
    }

    fun observeContent(): Flow<ContentState> = contentState

    fun observeLoading(): Flow<Boolean> = loadingState

    fun observeTransactions(): Flow<TransactionsState> = transactionsState

    fun observeSummary(): Flow<SummaryState> = summaryState

    fun observeEffects(): Flow<ViewEvent> = effects

    fun observeFilter(): Flow<FilterAction> = filterState

    fun setCurrency(currency: ReportItem) {
        filter = filter.copy(currency = currency)
        // Picking the currency that is already set builds an Update equal to the current one, and
        // a StateFlow does not emit an equal value again.
        filterState.tryEmit(FilterAction.Update(filter))
        // Changing the filter does not reload the report; the button prompts the user so that
        // loadReport is called.
        setUpdateButtonVisible(show = true)
    }

    fun setCustomPeriod(startDate: Date, endDate: Date) {
        filter = filter.copy(
            period = ReportPeriod.CUSTOM,
            startDate = startDate,
            endDate = endDate
        )
        filterState.tryEmit(FilterAction.Update(filter))
        setUpdateButtonVisible(show = true)
    }

    fun setPeriod(period: ReportPeriod) {
        // CUSTOM keeps the dates already chosen, while any other period takes its own dates;
        // switching from CUSTOM to TODAY, for example, replaces both dates with TODAY's start and
        // end.
        filter = ReportFilter(
            period = period,
            currency = filter.currency,
            startDate = if (period == ReportPeriod.CUSTOM) filter.startDate else period.startDate(),
            endDate = if (period == ReportPeriod.CUSTOM) filter.endDate else period.endDate()
        )
        filterState.tryEmit(FilterAction.Update(filter))
        setUpdateButtonVisible(show = true)
    }

    fun openDatePicker() {
        effects.tryEmit(
            ViewEvent.OpenDatePicker(
                dateStart = filter.startDate,
                dateEnd = filter.endDate
            )
        )
    }

    fun exportToPdf() {
        // Exports the cached history, which is the last report loaded, not a fresh fetch for the
        // current filter.
        effects.tryEmit(ViewEvent.ExportDataToPdf(getCachedReportPaymentsHistoryUseCase.invoke()))
    }

    private fun setUpdateButtonVisible(show: Boolean) {
        effects.tryEmit(ViewEvent.NeedUpdateButton(show))
    }

    private fun availablePeriods(): List<ReportPeriod> {
        // The order of this list is the order passed to the screen as periodData.
        return listOf(
            ReportPeriod.CUSTOM,
            ReportPeriod.TODAY,
            ReportPeriod.YESTERDAY,
            ReportPeriod.CURRENT_MONTH,
            ReportPeriod.PREV_MONTH,
            ReportPeriod.CURRENT_YEAR,
            ReportPeriod.PREV_YEAR
        )
    }

    private fun launchLoadJob(): Job {
        return launchCatching(
            {
                // If the listing fails, the update button is hidden and the content state stays
                // Idle.
                setUpdateButtonVisible(false)
                logger.logError(it)
                handleError(it)
                it.printStackTrace()
            },
            { loadingState.value = false }
        ) {
            loadingState.value = true

            val dto = getListingUseCase(false)
            // An empty currency list counts as bad data and goes to the error block, so the filter
            // keeps its default currency.
            val currencies = (dto.currencies.takeIf { it.isNotEmpty() } ?: throw WrongDataException())
                .map { it.mapToUI() }

            contentState.value = ContentState.Loaded(
                currencyData = currencies,
                periodData = availablePeriods()
            )

            // Only the currency changes here, to the first currency in the listing, and the period
            // stays as it was.
            filter = filter.copy(
                period = filter.period,
                currency = currencies.first()
            )
            setUpdateButtonVisible(true)
            filterState.value = FilterAction.Update(filter)
        }
    }

    fun loadReport() {
        // A call made while a request is running is dropped, not queued, so a filter changed in
        // the meantime applies only on a later call.
        if (loadJob?.isActive == true) return

        loadJob = launchCatching(
            {
                logger.logError(it)
                handleError(it)
                it.printStackTrace()
            },
            { loadingState.value = false }
        ) {
            loadingState.value = true
            // The request is built from the filter as it stands when the job starts.
            val request = filter.mapToDomain()
            val dto = getReportPaymentHistoryUseCase.invoke(request)
            // The report is cached before the states are updated, so a later export or a new
            // instance of this view model shows this report.
            setCachedReportPaymentsHistoryUseCase.invoke(dto)

            transactionsState.value = TransactionsState.Loaded(dto.transactions)
            summaryState.value = SummaryState.Loaded(dto.summaries)
        }
    }

    /**
     * Idle until the listing loads, then the currency and period choices for the filter controls.
     */
    sealed interface ContentState {

        object Idle : ContentState

        data class Loaded(
            val currencyData: List<ReportItem>,
            val periodData: List<ReportPeriod>
        ) : ContentState
    }

    sealed interface TransactionsState {

        object Empty : TransactionsState

        data class Loaded(
            val data: List<ReportTransaction>
        ) : TransactionsState
    }

    sealed interface SummaryState {

        object Empty : SummaryState

        data class Loaded(
            val data: List<ReportSummary>
        ) : SummaryState
    }

    /**
     * Unchanged until the listing sets the first currency, then the whole current filter after
     * each change.
     */
    sealed interface FilterAction {

        object Unchanged : FilterAction

        data class Update(
            val reportFilter: ReportFilter
        ) : FilterAction
    }

    /**
     * One-off events for the screen, sent through the effects flow, not kept as state.
     */
    sealed interface ViewEvent {

        data class NeedUpdateButton(
            val show: Boolean
        ) : ViewEvent

        data class ExportDataToPdf(
            val reportPaymentsHistory: ReportPaymentsHistory
        ) : ViewEvent

        data class OpenDatePicker(
            val dateStart: Date,
            val dateEnd: Date
        ) : ViewEvent
    }
}
