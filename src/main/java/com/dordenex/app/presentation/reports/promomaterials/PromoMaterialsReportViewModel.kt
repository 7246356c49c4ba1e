/*
 * Drives a promo materials report screen. It keeps the request parameters in one report state and
 * exposes item lists, selected positions, the period and results as flows. On creation it loads
 * saved settings, fills the category and currency lists, restores the saved selections and period,
 * then starts a first report. The select and set methods only change the request state and the
 * matching index or period flow. Nothing is sent until generateReport reads the state, creates a
 * report, fetches its result and publishes it while toggling the loading flag.
 */
package com.dordenex.app.presentation.reports.promomaterials

import com.dordenex.app.common.ReportPeriod
import galroren.GeneratePromoMaterialsReportUseCase
import galroren.GetPromoMaterialsReportUseCase
import promosettings.GetGeneralSettingsPromoMaterialsReportScenario
import listings.model.PlayerReportItem
import listingmodels.Currency
import promomodel.ReportResult
import promomodel.PromoMaterialsReportState
import uimodel.CategoryUiModel
import uimodel.ItemUiModel
import uimapper.CategoryMapper
import uimapper.ItemMapper
import dateformat.DateFormatter
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

internal class PromoMaterialsReportViewModel @Inject constructor(
    private val generatePromoMaterialsReportUseCase: GeneratePromoMaterialsReportUseCase,
    private val getPromoMaterialsReportUseCase: GetPromoMaterialsReportUseCase,
    private val getGeneralSettingsPromoMaterialsReportScenario: GetGeneralSettingsPromoMaterialsReportScenario,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * Holds the parameters passed to the generate use case; every selector writes into it and
     * generateReport reads its current value.
     */
    private val reportState = MutableStateFlow(PromoMaterialsReportState.initial())
    private val loadingState = MutableStateFlow(false)
    private val categories = MutableStateFlow(listOf<CategoryUiModel>())
    private val secondaryItems = MutableStateFlow(listOf<ItemUiModel>())
    private val primaryItems = MutableStateFlow(listOf<ItemUiModel>())

    /**
     * With replay = 1, a collector that subscribes after a period change still receives the latest
     * range.
     */
    private val periodChannel = MutableSharedFlow<Pair<Date, Date>>(replay = 1)
    private val selectedPeriod = MutableStateFlow(ReportPeriod.CURRENT_MONTH)
    /**
     * Also replays the latest report result to collectors that subscribe later.
     */
    private val resultChannel = MutableSharedFlow<ReportResult>(replay = 1)
    /**
     * Positions start at 0, the first entry of each list, until saved settings or a selection
     * change them.
     */
    private val secondaryIndex = MutableStateFlow(0)
    private val categoryIndex = MutableStateFlow(0)
    private val primaryIndex = MutableStateFlow(0)

    fun periodFlow(): SharedFlow<Pair<Date, Date>> = periodChannel.asSharedFlow()

    fun primaryIndexFlow(): Flow<Int> = primaryIndex.asStateFlow()

    fun primaryItemsFlow(): Flow<List<ItemUiModel>> = primaryItems.asStateFlow()

    fun loadingFlow(): Flow<Boolean> = loadingState.asStateFlow()

    fun resultFlow(): SharedFlow<ReportResult> = resultChannel.asSharedFlow()

    fun categoryIndexFlow(): Flow<Int> = categoryIndex.asStateFlow()

    fun categoriesFlow(): Flow<List<CategoryUiModel>> = categories.asStateFlow()

    init {
        // Restores the saved report settings; the report is generated afterwards even if loading fails.
        launch {
            try {
                loadingState.value = true
                val keep = getGeneralSettingsPromoMaterialsReportScenario.execute()
                val categoryList = keep.report().categories()
                val primaryList = keep.report().primaryCurrencies()
                val secondaryList = keep.report().secondaryCurrencies()
                val categoryItems = categoryList.map { CategoryMapper.map(it) }
                val primaryItemList = primaryList.map { ItemMapper.map(it) }
                val secondaryItemList = secondaryList.map { ItemMapper.map(it) }
                val selectedCategory = keep.selectedCategory()
                val selectedPrimary = keep.selectedPrimary()
                val selectedSecondary = keep.selectedSecondary()
                val period = keep.period()
                // Positions default to 0 so that, without a saved selection, the request below
                // still uses the first item's id.
                var categoryPosition = 0
                var secondaryPosition = 0
                var primaryPosition = 0
                categories.value = categoryItems
                secondaryItems.value = secondaryItemList
                primaryItems.value = primaryItemList
                selectedPeriod.value = period
                // An empty sentinel means nothing was saved, so the index flow is left untouched.
                // If the saved item is no longer in the list, indexOf gives -1 and coerceAtLeast
                // turns it into 0, selecting the first entry.
                if (selectedCategory != PlayerReportItem.empty()) {
                    categoryPosition = categoryList.indexOf(selectedCategory).coerceAtLeast(0)
                    categoryIndex.value = categoryPosition
                }
                if (selectedSecondary != Currency.empty()) {
                    secondaryPosition = secondaryList.indexOf(selectedSecondary).coerceAtLeast(0)
                    secondaryIndex.value = secondaryPosition
                }
                if (selectedPrimary != Currency.empty()) {
                    primaryPosition = primaryList.indexOf(selectedPrimary).coerceAtLeast(0)
                    primaryIndex.value = primaryPosition
                }
                // An empty list yields id -1 rather than indexing, which would throw. Otherwise
                // the id at the restored position is used; for example, a saved category found at
                // index 2 sends categoryItems[2].id.
                reportState.update {
                    it.copy(
                        startDate = DateFormatter.format(period.startDate()),
                        endDate = DateFormatter.format(period.endDate()),
                        secondaryId = if (secondaryItemList.isNotEmpty()) secondaryItemList[secondaryPosition].id else -1,
                        categoryId = if (categoryItems.isNotEmpty()) categoryItems[categoryPosition].id else -1,
                        primaryId = if (primaryItemList.isNotEmpty()) primaryItemList[primaryPosition].id else -1
                    )
                }
            } finally {
                // Runs whether the settings loaded or threw, so a report is still requested with
                // whatever state was set. The loading flag set above is cleared only by
                // generateReport's own finally.
                generateReport()
            }
        }
    }

    /**
     * Emits the exact dates, stores them formatted in the request state and marks the period as
     * custom.
     */
    fun setCustomPeriod(startPeriod: Date, endPeriod: Date) {
        periodChannel.tryEmit(Pair(startPeriod, endPeriod))
        val startFormatted = DateFormatter.format(startPeriod)
        val endFormatted = DateFormatter.format(endPeriod)
        reportState.update {
            reportState.value.copy(
                startDate = startFormatted,
                endDate = endFormatted,
            )
        }
        selectedPeriod.value = ReportPeriod.CUSTOM
    }

    /**
     * The id and index are stored as given and are not checked against the secondary list, so
     * callers must pass a matching pair.
     */
    fun selectSecondary(itemId: Int, index: Int) {
        reportState.update {
            reportState.value.copy(
                secondaryId = itemId,
            )
        }
        secondaryIndex.value = index
    }

    /**
     * Changes only the request state and has no effect until the next generateReport.
     */
    fun selectMedia(mediaId: String) {
        reportState.update {
            reportState.value.copy(
                mediaId = mediaId,
            )
        }
    }

    fun selectPrimary(itemId: Int, index: Int) {
        reportState.update {
            reportState.value.copy(
                primaryId = itemId,
            )
        }
        primaryIndex.value = index
    }

    fun selectCategory(itemId: Int, index: Int) {
        reportState.update {
            reportState.value.copy(
                categoryId = itemId,
            )
        }
        categoryIndex.value = index
    }

    fun setPeriod(reportPeriod: ReportPeriod) {
        // When the period has no dates, the method returns before touching the channel, the state
        // or the selected period.
        val period = reportPeriod.dates() ?: return
        periodChannel.tryEmit(period)
        val startFormatted = DateFormatter.format(period.first)
        val endFormatted = DateFormatter.format(period.second)
        reportState.update {
            reportState.value.copy(
                startDate = startFormatted,
                endDate = endFormatted,
            )
        }
        selectedPeriod.value = reportPeriod
    }

    fun selectSubcategory(subId: String) {
        reportState.update {
            reportState.value.copy(
                subId = subId,
            )
        }
    }

    /**
     * Reads the state once per call, so selections changed while a request runs apply only to the
     * next call. The result is fetched with the id that generation returns, so the two calls must
     * stay in this order.
     */
    fun generateReport() {
        launch {
            try {
                loadingState.value = true
                val reportId = generatePromoMaterialsReportUseCase.execute(reportState.value)
                val result = getPromoMaterialsReportUseCase.execute(reportId)
                resultChannel.emit(result.result())
            } finally {
                // Clears the flag even if either use case throws.
                loadingState.value = false
            }
        }
    }

    fun secondaryItemsFlow(): Flow<List<ItemUiModel>> = secondaryItems.asStateFlow()

    fun secondaryIndexFlow(): Flow<Int> = secondaryIndex.asStateFlow()

    fun selectedPeriodFlow(): StateFlow<ReportPeriod> = selectedPeriod.asStateFlow()
}
