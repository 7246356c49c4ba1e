/*
 * Holds the dashboard's choices and results as state flows and fetches them through the use cases.
 * The first load, and any later load while no currency options are stored, reads the currency and
 * period lists, picks the defaults and the site, and only then fetches rows and chart. Later loads
 * reuse those choices. selectCurrency and selectPeriod change one choice and reload.
 */
package com.dordenex.app.presentation.reports.dashboard

import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import dashboarddomain.GetDashboardChartUseCase
import dashboarddomain.GetDashboardStatsUseCase
import extensions.runWithLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import listingmodels.Currency
import listings.GetListingsUseCase
import listings.model.PlayerReportItem
import partner.report.model.DayCommission
import report.ReportRow
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultSiteUseCase

/**
 * The dashboard starts with the report settings' currency, site and dashboard period (the first
 * listed currency and period when none is stored or listed) and reloads when one is changed. A
 * partner with no currency listed has no report to show.
 */
class DashboardViewModel(
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    private val getDefaultRegionUseCase: GetDefaultSiteUseCase,
    private val getListingsUseCase: GetListingsUseCase,
    private val getDashboardStatsUseCase: GetDashboardStatsUseCase,
    private val getDashboardChartUseCase: GetDashboardChartUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * Starts true because init calls load right away.
     */
    private val loadingState = MutableStateFlow(true)
    private val currencyOptions = MutableStateFlow(emptyList<Currency>())
    private val periodOptions = MutableStateFlow(emptyList<Currency>())
    private val currencyState = MutableStateFlow(Currency.empty())
    private val periodState = MutableStateFlow(Currency.empty())
    private val rowsState = MutableStateFlow(emptyList<ReportRow>())
    private val chartState = MutableStateFlow(emptyList<DayCommission>())
    private var site = PlayerReportItem.empty()

    val loading: StateFlow<Boolean> get() = loadingState
    val currencies: StateFlow<List<Currency>> get() = currencyOptions
    val periods: StateFlow<List<Currency>> get() = periodOptions
    val currency: StateFlow<Currency> get() = currencyState
    val period: StateFlow<Currency> get() = periodState
    val rows: StateFlow<List<ReportRow>> get() = rowsState
    val chart: StateFlow<List<DayCommission>> get() = chartState

    init {
        load()
    }

    fun load() {
        loadingState.value = true
        // Errors go to handleError, and the second lambda is the one that clears the loading flag.
        runWithLoading(::handleError, { loadingState.value = false }, Dispatchers.IO) {
            // The options are set last in this block, so if anything before them throws or
            // returns, the next load runs this setup again.
            if (currencyOptions.value.isEmpty()) {
                val currencies = getListingsUseCase(updateProfile = false).currencies
                val periods = getDashboardStatsUseCase.periods()
                // The stored default currency's id picks the entry: with id 5 and listed ids 3 and
                // 5, the one with id 5 is chosen, and with no match the first one (id 3) is
                // chosen. With no currencies at all, the load ends without rows or chart.
                currencyState.value = currencies.firstOrNull { it.id == getDefaultCurrencyUseCase().id }
                    ?: currencies.firstOrNull() ?: return@runWithLoading
                periodState.value = periods.firstOrNull { it.id == getDashboardStatsUseCase.defaultPeriod().id } ?: periods.first()
                // The site is read only here, so later loads keep it.
                site = getDefaultRegionUseCase()
                currencyOptions.value = currencies
                periodOptions.value = periods
            }
            // Rows and chart use whichever currency and period are current, including a choice set
            // just before load.
            rowsState.value = getDashboardStatsUseCase(currencyState.value, site, periodState.value)
            chartState.value = getDashboardChartUseCase(currencyState.value, site, periodState.value)
        }
    }

    fun selectCurrency(value: Currency) {
        currencyState.value = value
        load()
    }

    fun selectPeriod(value: Currency) {
        periodState.value = value
        load()
    }
}
