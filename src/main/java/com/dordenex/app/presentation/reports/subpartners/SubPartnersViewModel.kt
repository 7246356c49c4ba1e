/*
 * Holds the sub-partners report state as StateFlows for the screen and reloads on every choice.
 * Each load fetches the currency listing only while none is held yet. It then asks the repository
 * to create a report for the current dates and currency, and fetches the rows by the request id
 * that comes back. Selecting a currency, a preset period or custom dates updates the state first
 * and then calls load, so each load reads the newest values.
 */
package com.dordenex.app.presentation.reports.subpartners

import auth.AuthRepository
import com.dordenex.app.common.ReportPeriod
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import extensions.runWithLoading
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import listingmodels.Currency
import listings.GetListingsUseCase
import subpartnersdomain.SubPartnersRepository
import subpartnersmodels.AddSiteRequest
import subpartnersmodels.SubPartnerRow
import usecases.GetDefaultAffiliatePeriodUseCase
import usecases.GetDefaultCurrencyUseCase

/**
 * The sub-partners report of the chosen period and currency, starting with the report settings'
 * sub-partners period and currency (the first listed currency when none is stored or listed). Each
 * load generates the report on the server and fetches it by the id it was given.
 */
class SubPartnersViewModel(
    private val repository: SubPartnersRepository,
    private val authRepository: AuthRepository,
    private val getListingsUseCase: GetListingsUseCase,
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    getDefaultAffiliatePeriodUseCase: GetDefaultAffiliatePeriodUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * Starts as true because init starts a load at once.
     */
    private val loadingState = MutableStateFlow(true)
    private val currencyOptions = MutableStateFlow(emptyList<Currency>())
    private val currencyState = MutableStateFlow(Currency.empty())
    private val periodState = MutableStateFlow(getDefaultAffiliatePeriodUseCase.execute())
    /**
     * Derived once from the initial period. After that, only selectPeriod and selectDates change
     * it.
     */
    private val datesState = MutableStateFlow(periodState.value.startDate() to periodState.value.endDate())
    private val rowsState = MutableStateFlow(emptyList<SubPartnerRow>())

    val loading: StateFlow<Boolean> get() = loadingState
    val currencies: StateFlow<List<Currency>> get() = currencyOptions
    val currency: StateFlow<Currency> get() = currencyState
    val period: StateFlow<ReportPeriod> get() = periodState
    val dates: StateFlow<Pair<Date, Date>> get() = datesState
    val rows: StateFlow<List<SubPartnerRow>> get() = rowsState

    init {
        load()
    }

    fun load() {
        // Set before the block starts, and cleared by the second lambda given to runWithLoading.
        loadingState.value = true
        runWithLoading(::handleError, { loadingState.value = false }, Dispatchers.IO) {
            // The currency listing is fetched only while the options are empty. If the listing
            // comes back empty, the return@runWithLoading ends this load before any report
            // request, and the options stay empty, so the next load lists again.
            if (currencyOptions.value.isEmpty()) {
                val currencies = getListingsUseCase(updateProfile = false).currencies
                // Prefers the currency whose id matches the default currency's id, and falls back
                // to the first listed one.
                currencyState.value = currencies.firstOrNull { it.id == getDefaultCurrencyUseCase().id }
                    ?: currencies.firstOrNull() ?: return@runWithLoading
                currencyOptions.value = currencies
            }
            val token = authRepository.getToken()
            val (start, end) = datesState.value
            // The report request carries the current date pair and the selected currency id
            // converted to Int. The token is read fresh on every load.
            val report = repository.addSite(token, AddSiteRequest(start, end, currencyState.value.id.toInt()))
            // Replaces the rows with the ones fetched under the request id that addSite returned.
            rowsState.value = repository.fetchSubPartner(token, report.requestId).rows
        }
    }

    /**
     * The options are already filled by this point, so load keeps this choice instead of
     * re-picking a default.
     */
    fun selectCurrency(value: Currency) {
        currencyState.value = value
        load()
    }

    /** A preset period; CUSTOM's dates are set with [selectDates]. */
    fun selectPeriod(value: ReportPeriod) {
        periodState.value = value
        // The preset's own start and end replace any dates picked earlier.
        datesState.value = value.startDate() to value.endDate()
        load()
    }

    fun selectDates(start: Date, end: Date) {
        // Picked dates always mark the period as CUSTOM.
        periodState.value = ReportPeriod.CUSTOM
        datesState.value = start to end
        load()
    }
}
