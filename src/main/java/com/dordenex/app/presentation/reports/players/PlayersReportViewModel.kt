/*
 * Holds the filter state of a players report screen and turns it into a report. Every setter folds
 * one choice into the single reportsParams snapshot, and most also record the matching spinner
 * index in favoritesPosition so the UI can restore its selection. On creation the settings
 * scenario supplies the option lists, saved selections and period, which seed those flows, and
 * then loadReport runs. loadReport sends the current params to the generate use case, fetches the
 * report by the returned id and publishes it; setters alone never trigger a reload. Date ranges
 * travel separately through _periodRequests and, on request, _periodFlows.
 */
package com.dordenex.app.presentation.reports.players

import events.createDateRangeFlow
import listingmodels.Currency
import com.dordenex.app.common.ReportPeriod
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uimapper.toCategoryUiModel
import uimapper.toCurrencyOption
import uimapper.toItemUiModel
import uimodel.CategoryUiModel
import uimodel.CurrencyOption
import uimodel.ItemUiModel
import app.tablesettings.players.PositionsSpinnersStateUiModel
import report.players.PlayersReportParamsModel
import report.players.PlayersReportTotalModel
import playerssettings.GeneralSettingsPlayersReportScenario
import dateformat.DateFormatter
import playersdomain.GeneratePlayersReportUseCase
import playersdomain.GetPlayersReportUseCase
import java.util.Date
import javax.inject.Inject

class PlayersReportViewModel @Inject constructor(
    private val getGeneralSettingsPlayersReportScenario: GeneralSettingsPlayersReportScenario,
    private val generatePlayersReportUseCase: GeneratePlayersReportUseCase,
    private val getPlayersReportUseCase: GetPlayersReportUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * One immutable snapshot of every filter; each setter replaces it through update with a copy,
     * so loadReport reads a whole set of filters rather than half-applied fields.
     */
    private val reportsParams = MutableStateFlow(PlayersReportParamsModel.empty())
    private val loading = MutableStateFlow(false)
    /**
     * Selected index per spinner; setters and init write it, observePositions exposes it.
     */
    private val favoritesPosition = MutableStateFlow(PositionsSpinnersStateUiModel())
    private val companiesList = MutableStateFlow<List<CategoryUiModel>>(listOf())
    private val countries = MutableStateFlow<List<ItemUiModel>>(listOf())
    private val currenciesList = MutableStateFlow<List<Currency>>(listOf())
    private val currencies = MutableStateFlow<List<CurrencyOption>>(listOf())

    /**
     * replay = 1 keeps the latest report so a collector that subscribes after loading, such as a
     * recreated screen, still receives it.
     */
    private val report = MutableSharedFlow<PlayersReportTotalModel>(replay = 1)

    private val _periodFlows: MutableSharedFlow<Pair<Date, Date>> = createDateRangeFlow()
    /**
     * Starts as CURRENT_MONTH until init replaces it with the saved period; setCustomPeriod
     * switches it to CUSTOM and setPnlPeriod to the chosen period.
     */
    private val _reportPeriod = MutableStateFlow(ReportPeriod.CURRENT_MONTH)

    fun observeReportPeriod(): StateFlow<ReportPeriod> {
        return _reportPeriod.asStateFlow()
    }

    /**
     * Exposes _periodRequests, the last range chosen by setCustomPeriod or setPnlPeriod; it stays
     * silent until one of them has emitted.
     */
    fun observePeriods(): SharedFlow<Pair<Date, Date>> {
        return _periodRequests.asSharedFlow()
    }

    fun observeSelectedPeriod(): SharedFlow<Pair<Date, Date>> {
        return _periodFlows.asSharedFlow()
    }

    fun observeLoading(): StateFlow<Boolean> {
        return loading.asStateFlow()
    }

    fun observeReport(): SharedFlow<PlayersReportTotalModel> {
        return report.asSharedFlow()
    }

    fun observePositions(): StateFlow<PositionsSpinnersStateUiModel> {
        return favoritesPosition.asStateFlow()
    }

    fun observeCurrenciesList(): StateFlow<List<Currency>> {
        return currenciesList.asStateFlow()
    }

    val currenciesState: StateFlow<List<CurrencyOption>> = currencies.asStateFlow()



    fun observeCompanies(): StateFlow<List<CategoryUiModel>> {
        return companiesList.asStateFlow()
    }

    fun observeCountries(): StateFlow<List<ItemUiModel>> {
        return countries.asStateFlow()
    }

    /**
     * replay = 1 holds only the latest requested range, which loadPeriodDates later reads.
     */
    private val _periodRequests = MutableSharedFlow<Pair<Date, Date>>(replay = 1)

    /**
     * tryEmit doesn't suspend, so this can be called from plain UI code; the range is then stored
     * in the params as strings formatted by DateFormatter and the period is marked CUSTOM.
     */
    fun setCustomPeriod(startPeriod: Date, endPeriod: Date) {
        _periodRequests.tryEmit(startPeriod to endPeriod)
        val start = DateFormatter.format(startPeriod)
        val end = DateFormatter.format(endPeriod)
        reportsParams.update {
            it.copy(
                startPeriod = start,
                endPeriod = end
            )
        }
        _reportPeriod.value = ReportPeriod.CUSTOM
    }


    /**
     * Stores the promo id as a string in the params and records the spinner index under
     * countriesPositions.
     */
    fun setPromoId(
        promoId: Int,
        position: Int
    ) {
        favoritesPosition.update {
            it.copy(countriesPositions = position)
        }
        reportsParams.update {
            it.copy(
                promoId = promoId.toString()
            )
        }
    }

    /**
     * The spinner index goes to countryPositions, which is a separate field from the
     * countriesPositions used by setPromoId.
     */
    fun setCountry(countryCode: String, position: Int) {
        favoritesPosition.update { it.copy(countryPositions = position) }
        reportsParams.update {
            it.copy(
                country = countryCode
            )
        }
    }

    fun setMediaId(mediaId: String) {
        reportsParams.update {
            it.copy(
                mediaId = mediaId
            )
        }
    }

    fun setSubId(subId: String) {
        reportsParams.update {
            it.copy(
                subId = subId
            )
        }
    }

    fun setId(playerId: String) {
        // An empty string becomes -1. Anything that doesn't parse as an Int is rejected and the
        // previous id is kept.
        val newId = if (playerId.isEmpty()) -1 else playerId.toIntOrNull() ?: return
        reportsParams.update {
            it.copy(
                playerId = newId
            )
        }
    }

    /**
     * Loads saved settings once. Both this block and loadReport set loading to true, but only
     * loadReport clears it, and the finally block starts loadReport even when the scenario throws,
     * so a report is still requested with whatever params are in place, the empty defaults if the
     * failure came before the params update.
     */
    init {
        launch {
            try {
                loading.update { true }
                val model = getGeneralSettingsPlayersReportScenario.execute()

                val companies = model.options.companies
                val currencies = model.options.currencies
                val countries = model.options.countries
                val countriesCodes = model.options.countriesCodes

                val company = model.company
                val currency = model.currency
                val country = model.country
                val code = model.countryCode

                // An empty name means nothing was saved, so index 0 is used; a saved item not in
                // the list makes indexOf return -1, which coerceAtLeast turns into 0. Example: a
                // company missing from three options gives -1 and then 0.
                val companiesPosition =
                    if (company.name.isEmpty()) 0 else companies.indexOf(company).coerceAtLeast(0)
                val countriesPosition =
                    if (country.name.isEmpty()) 0 else countries.indexOf(country).coerceAtLeast(0)
                val currenciesPosition =
                    if (currency.name.isEmpty()) 0 else currencies.indexOf(currency).coerceAtLeast(0)
                val codesPosition =
                    if (code.name.isEmpty()) 0 else countriesCodes.indexOf(code).coerceAtLeast(0)

                // For an empty list every position falls back to 0.
                val positions = PositionsSpinnersStateUiModel(
                    companiesPositions = if (companies.isEmpty()) 0 else companiesPosition,
                    countriesPositions = if (countries.isEmpty()) 0 else countriesPosition,
                    countryPositions = if (countriesCodes.isEmpty()) 0 else codesPosition,
                    currenciesPositions = if (currencies.isEmpty()) 0 else currenciesPosition
                )

                // Mapping keeps order and size, so the positions found above index these lists the
                // same way.
                val newCompanies = companies.map { it.toCategoryUiModel() }
                val newCurrencies = currencies.map { it.toCurrencyOption() }
                val newCountries = countries.map { it.toItemUiModel() }

                companiesList.update { newCompanies }
                this@PlayersReportViewModel.countries.update { newCountries }
                currenciesList.update { countriesCodes }
                this@PlayersReportViewModel.currencies.update { newCurrencies }
                _reportPeriod.update { model.period }
                favoritesPosition.update { positions }

                val startPeriod = DateFormatter.format(model.period.startDate())
                val endPeriod = DateFormatter.format(model.period.endDate())
                // An empty list yields -1; otherwise the id comes from the item at the computed
                // position, which is in range because indexOf ran on the same non-empty list.
                // Example: two currencies with the saved one at index 1 gives newCurrencies[1].id.
                val campaignId =
                    if (newCurrencies.isEmpty()) -1 else newCurrencies[currenciesPosition].id
                val siteId =
                    if (newCompanies.isEmpty()) -1 else newCompanies[companiesPosition].id
                val promoId =
                    if (newCountries.isEmpty()) -1 else newCountries[countriesPosition].id
                val country2 = code.code

                // All derived values land in one update, so the params snapshot never mixes old
                // and new settings.
                reportsParams.update {
                    it.copy(
                        startPeriod = startPeriod,
                        endPeriod = endPeriod,
                        campaignId = campaignId,
                        promoId = promoId.toString(),
                        country = country2,
                        siteId = siteId
                    )
                }
            } finally {
                loadReport()
            }
        }
    }

    /**
     * Sets campaignId and the currenciesPositions index, the same pairing init uses when it
     * derives campaignId from the currencies list.
     */
    fun setFilter(
        campaignId: Int,
        position: Int
    ) {
        favoritesPosition.update {
            it.copy(currenciesPositions = position)
        }
        reportsParams.update {
            it.copy(campaignId = campaignId)
        }
    }

    fun setSiteId(
        siteId: Int,
        position: Int
    ) {
        favoritesPosition.update {
            it.copy(
                companiesPositions = position
            )
        }
        reportsParams.update {
            it.copy(siteId = siteId)
        }
    }

    /**
     * Works like setCustomPeriod but takes its range from reportPeriod.dates() and stores the
     * given period instead of CUSTOM.
     */
    fun setPnlPeriod(reportPeriod: ReportPeriod) {
        // Periods without fixed dates are ignored
        val reportDate = reportPeriod.dates() ?: return

        val startDate = reportDate.first
        val endDate = reportDate.second

        // Publishing the pair lets observePeriods and loadPeriodDates pick up the new range.
        _periodRequests.tryEmit(startDate to endDate)

        val start = DateFormatter.format(startDate)
        val end = DateFormatter.format(endDate)
        reportsParams.update {
            it.copy(
                startPeriod = start,
                endPeriod = end
            )
        }
        _reportPeriod.update { reportPeriod }
    }

    /**
     * The params hold the negation: passing true stores withoutDeps = false.
     */
    fun setWithDep(withDepositors: Boolean) {
        reportsParams.update {
            it.copy(
                withoutDeps = !withDepositors
            )
        }
    }

    /**
     * Stored as 1 or 0 rather than a Boolean.
     */
    fun setOnlyNew(onlyNew: Boolean) {
        reportsParams.update {
            it.copy(
                onlyNew = if (onlyNew) 1 else 0
            )
        }
    }

    /**
     * Suspends until some range has been requested, then forwards the replayed pair to
     * _periodFlows, which observeSelectedPeriod exposes; each call launches its own coroutine.
     */
    fun loadPeriodDates() {
        launch {
            val startDate = _periodRequests.first().first
            val endDate = _periodRequests.first().second
            _periodFlows.emit(startDate to endDate)
        }
    }

    /**
     * Two steps in order: the generate use case turns the current params snapshot into an id, and
     * the get use case fetches the report for that id. loading is cleared in finally, so it drops
     * back to false even when either step throws, though no report is emitted then.
     */
    fun loadReport() {
        launch {
            try {
                loading.update { true }
                // Reads reportsParams.value at this moment; later setter calls don't affect a
                // request already under way.
                val id = generatePlayersReportUseCase.execute(reportsParams.value)
                val getReport = getPlayersReportUseCase.execute(id)
                report.emit(getReport.report)
            } finally {
                loading.update { false }
            }
        }
    }
}
