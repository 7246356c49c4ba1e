/*
 * Keeps the full report screen's state in StateFlows and loads it through the use cases. Creating
 * the view model loads sites and currencies. On that first load it sets the filter to the default
 * period and first currency, then fetches the report for that filter. The selection handlers only
 * change the filter and positions. A new report is fetched only when refresh reloads the listings.
 * Both loads share _isLoading: each sets it true at start and false in its finally.
 */
package com.dordenex.app.presentation.reports.fullreport

import com.dordenex.app.common.ReportPeriod
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import dateformat.DateFormatter
import fullreport.model.ReportFilter
import fullreport.model.SiteReport
import fullreport.usecase.GetFullReportUseCase
import items.ReportItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listings.GetListingsUseCase
import usecases.GetDefaultReportPeriodUseCase
import java.util.Date
import javax.inject.Inject

class FullReportViewModel @Inject constructor(
    private val getDefaultReportPeriodUseCase: GetDefaultReportPeriodUseCase,
    private val getFullReportUseCase: GetFullReportUseCase,
    private val getListingsUseCase: GetListingsUseCase,
    logger: Logger,
) : BaseViewModel(logger) {

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This stays Loading until the first report arrives. Later loads do not reset it, so the
     * previous Success remains while a new report is fetched.
     */
    private val _reportState = MutableStateFlow<ReportState>(ReportState.Loading)
    private val _listingsState = MutableStateFlow(ListingsUiState.empty())
    private val _filter = MutableStateFlow(ReportFilter.default())

    /**
     * Both positions start at -1 and hold whatever the selection handlers last passed in.
     */
    private val _currencyPosition = MutableStateFlow(-1)
    private val _sitePosition = MutableStateFlow(-1)
    private val _reportPeriod = MutableStateFlow(ReportPeriod.YESTERDAY)

    val reportPeriod: StateFlow<ReportPeriod> get() = _reportPeriod.asStateFlow()

    val isLoading: StateFlow<Boolean> get() = _isLoading.asStateFlow()
    val filter: StateFlow<ReportFilter> get() = _filter.asStateFlow()
    val sitePosition: StateFlow<Int> get() = _sitePosition.asStateFlow()
    val currencyPosition: StateFlow<Int> get() = _currencyPosition.asStateFlow()
    val reportState: StateFlow<ReportState> get() = _reportState.asStateFlow()
    val listingsState: StateFlow<ListingsUiState> get() = _listingsState.asStateFlow()

    init {
        // Passing isRefresh = false makes this first load apply the default period to the filter.
        loadListings(isRefresh = false)
    }

    private fun showLoading() {
        _isLoading.update { true }
    }

    private fun hideLoading() {
        _isLoading.update { false }
    }

    /**
     * Resets siteId to -1 and picks the first currency. If currencies is empty, first() throws
     * NoSuchElementException. The exception leaves loadListings' try, so the report load after it
     * is never reached.
     */
    private fun applyPeriod(currencies: List<ReportItem>, period: ReportPeriod) {
        val (dateStart, dateEnd) = (period.startDate() to period.endDate()).toDateStrings()
        _reportPeriod.update { period }
        _filter.update {
            it.copy(
                startDate = dateStart,
                endDate = dateEnd,
                currencyId = currencies.first().id,
                siteId = -1
            )
        }
    }

    /**
     * The first date is formatted as a period start and the second as a period end.
     */
    private fun Pair<Date, Date>.toDateStrings(): Pair<String, String> {
        val dateStart = DateFormatter.formatStart(first)
        val dateEnd = DateFormatter.formatEnd(second)
        return dateStart to dateEnd
    }

    private fun loadListings(isRefresh: Boolean) {
        launch {
            try {
                showLoading()
                val result =
                    getListingsUseCase.execute(isRefresh = isRefresh)

                val siteList = result.sites().map { it.toReportItem() }

                val currencies = result.currencies().map { it.toReportItem() }
                _listingsState.update { uiState ->
                    uiState.copy(
                        siteList = siteList,
                        currencyList = currencies
                    )
                }

                // A refresh replaces the site and currency lists but keeps the user's current
                // period and selections in the filter.
                if (isRefresh.not()) {
                    val defaultPeriod = getDefaultReportPeriodUseCase.execute()
                    applyPeriod(currencies, defaultPeriod)
                }
            } finally {
                hideLoading()
            }
            // loadFullReport starts its own coroutine and toggles loading itself; it starts after the
            // finally above, so that finally doesn't hide the loading of the report.
            loadFullReport()
        }
    }

    private fun loadFullReport() {
        launch {
            try {
                showLoading()
                // Reads the filter once, so changes made while this call runs are not in this
                // result.
                val result = getFullReportUseCase.execute(_filter.value)

                _reportState.update {
                    ReportState.Success(result.siteList, result.total)
                }
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * The position is always stored. When id is -1 the filter's currency is left as it was. For
     * example, position 0 with id -1 updates only currencyPosition.
     */
    fun onCurrencySelected(position: Int, id: Int) {
        _currencyPosition.update { position }
        if (id == -1) return
        _filter.update { it.copy(currencyId = id) }
    }

    fun onCustomPeriodSelected(startDate: Date, endDate: Date) {
        _reportPeriod.update { ReportPeriod.CUSTOM }
        val (dateStart, dateEnd) = (startDate to endDate).toDateStrings()
        _filter.update {
            it.copy(
                startDate = dateStart,
                endDate = dateEnd
            )
        }
    }

    /**
     * The dates are looked up by id as an index into ReportPeriod.values(), the same ordinal used
     * as the id in ReportPeriod.toReportItem. A null from dates() leaves the filter's dates
     * unchanged. An id outside the enum throws.
     */
    fun onPeriodSelected(reportPeriod: ReportPeriod, id: Int) {
        _reportPeriod.update { reportPeriod }
        ReportPeriod.values()[id].dates()?.let { dates ->
            val (dateStart, dateEnd) = dates.toDateStrings()
            _filter.update { it.copy(startDate = dateStart, endDate = dateEnd) }
        }
    }

    fun onSearchTextChanged(text: String) {
        _filter.update { it.copy(text = text) }
    }

    fun refresh() {
        loadListings(isRefresh = true)
    }

    /**
     * Unlike onCurrencySelected, an id of -1 is written to the filter as is.
     */
    fun onSiteSelected(position: Int, id: Int) {
        _sitePosition.update { position }
        _filter.update { it.copy(siteId = id) }
    }

    companion object

    sealed interface ReportState {
        object Loading : ReportState
        data class Success(
            val siteList: List<SiteReport>,
            val total: SiteReport
        ) : ReportState
    }

    data class ListingsUiState(
        val currencyList: List<ReportItem>,
        val siteList: List<ReportItem>
    ) {

        companion object {
            private val EMPTY = ListingsUiState(
                currencyList = emptyList(),
                siteList = emptyList()
            )

            /**
             * Every call returns the same shared instance with two empty lists.
             */
            fun empty() = EMPTY
        }
    }
}
