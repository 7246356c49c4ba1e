package app.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.domain.reports.summary.models.SummaryParamsModel
import com.dordenex.app.presentation.reports.summary.models.ListingUiModel
import com.dordenex.app.presentation.reports.summary.models.SummarySpinnerPositionUiModel
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import summarymodels.SummaryState
import summaryscenario.StorageGateway
import summaryusecase.ConfigSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listingmodels.Currency
import partner.dashboard.model.PartnerListings
import listings.model.PlayerReportItem
import usecases.RepositoryContract
import periods.ReportPeriodSource
import mappers.ListingMapper
import mappers.PayoutMapper
import uimodels.PayoutUiModel
import dateformat.DateFormatter
import java.util.Date

/**
 * Основная вьюмодель экрана сводного отчёта.
 *
 * Управляет тремя главными блоками экрана:
 *  - список валют;
 *  - спиннер партнёрских программ (плееров);
 *  - состояние загрузки и результат сводки.
 *
 * Все действия пользователя (смена валюты / плеера / периода)
 * проходят через методы [selectListing], [selectPayout], [selectPresetPeriod] и аналогичные,
 * которые напрямую обновляют `MutableStateFlow` и сохраняют состояние в [SavedStateHandle].
 */
class SummaryReportViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val getSummaryReportUseCase: ConfigSource,
    private val getDefaultSummaryPeriodUseCase: RepositoryContract,
    private val getListingsSummaryScenario: StorageGateway,
    logger: Logger
) : BaseViewModel(logger) {

    // Флаг прогресс‑бара
    private val _loading = MutableStateFlow(false)

    // Данные текущей валюты. Сохраняем в SavedStateHandle,
    // чтобы при пересоздании Activity
    // снова взять нужный объект и заполнить UI.
    private val _currentListing = MutableStateFlow(
        savedStateHandle.get<ListingUiModel>(CURRENT_CURRENCY_BUNDLE_KEY)
            ?: ListingUiModel.empty()
    )

    //  Списки для спиннеров
    private val _listings = MutableStateFlow<List<ListingUiModel>>(emptyList())       // все доступные валюты
    private val _summaryReport = MutableStateFlow<List<PayoutUiModel>>(emptyList())   // все плееры

    // Даты + статус
    private val _selectedDates = MutableStateFlow(Pair(Date(), Date()))           // период на экране «Дата начала / конца»
    private val _screenState = MutableStateFlow(SummaryState.empty())

    // Позиции спиннеров
    // Тоже сохраняем через SavedStateHandle, чтобы возвратить на тот же payout/валюту/период.
    private val _summarySpinnerPositionUiModel = MutableStateFlow(
        savedStateHandle.get<SummarySpinnerPositionUiModel>(SPINNER_POSITION_BUNDLE_KEY)
            ?: SummarySpinnerPositionUiModel.empty()
    )


    init {
        launch {
            try {
                _loading.update { true }

                // fetchPartnerUser is true only on this first load. loadSummary passes false.
                val latestListings = getListingsSummaryScenario.fetchListings(fetchPartnerUser = true)
                // The lists must be filled before the defaults below, because updateCurrentListing
                // and updateSpinnerForCurrency look up their indexes in these lists with indexOf.
                updateListsFromReport(latestListings.partnerListings)

                // Если экран пришёл без сохранённых данных, заполняем значения по умолчанию
                if (_summarySpinnerPositionUiModel.value == SummarySpinnerPositionUiModel.empty()) {
                    setDefaultPeriod()
                    updateCurrentListing(latestListings.currency)
                    updateSpinnerForCurrency(latestListings.playerReport)
                }

                // Получаем цифры для первого отображения экрана
                val model = SummaryParamsModel.empty()
                // On first load only the currency comes from state. siteId and promoId come from
                // SummaryParamsModel.empty().
                val paramsModel = buildSummaryParams(
                    currencyId = _currentListing.value.id,
                    siteId     = model.siteId,
                    promoId    = model.promoId,
                )

                val summaryReport = getSummaryReportUseCase.fetch(paramsModel)
                _screenState.update { summaryReport.state }
            } finally {
                // This runs on failure too, so the loading flag never stays true after an
                // exception.
                _loading.update { false }
            }
        }
    }

    /**
     * Ставим текущую валюту.
     * @param listingState  валюта, полученная от сценария
     *
     * 1. Сохраняем её в SavedStateHandle (для пересоздания Activity)
     * 2. Переносим её индекс также в состояние спиннера.
     */
    private fun updateCurrentListing(listingState: Currency) {
        // An empty code falls back to the first listing's id, or to 0 when no listings are loaded.
        // The spinner index is left unchanged.
        if(listingState.code.isNotEmpty()) {
            val listingUiState = ListingMapper.map(listingState)
            _currentListing.update {
                savedStateHandle[CURRENT_CURRENCY_BUNDLE_KEY] = listingUiState
                listingUiState
            }
            // indexOf yields -1 when the mapped currency is not among _listings.
            _summarySpinnerPositionUiModel.update { state ->
                state.copy(listingIndex = _listings.value.indexOf(listingUiState))
                    .also { savedStateHandle[SPINNER_POSITION_BUNDLE_KEY] = it }
            }
        } else {
            _currentListing.update { state ->
                state.copy(id = _listings.value.firstOrNull()?.id ?: 0)
                    .also { savedStateHandle[CURRENT_CURRENCY_BUNDLE_KEY] = it
                    }
            }
        }
    }

    /**
     * Применяем период по умолчанию. */
    private fun setDefaultPeriod(){
        // This sets both the shown dates and the period in the spinner state, and persists the
        // spinner state.
        getDefaultSummaryPeriodUseCase.defaultPeriod().let { summaryPeriod ->
            _selectedDates.update { summaryPeriod.startDate() to summaryPeriod.endDate() }
            _summarySpinnerPositionUiModel.update { state ->
                state.copy(period = summaryPeriod)
                    .also {
                        savedStateHandle[SPINNER_POSITION_BUNDLE_KEY] = it
                    }
            }
        }
    }

    /**
     * Перемещаем спиннер плееров на индекс переданного элемента.
     *
     * @param summaryReportState  элемент, полученный от сценария
     */
    private fun updateSpinnerForCurrency(summaryReportState: PlayerReportItem) {
        // An empty id leaves payoutIndex untouched.
        if (summaryReportState.id.isNotEmpty()) {
            val summaryReportUiState = PayoutMapper.map(summaryReportState)
            // indexOf yields -1 when the mapped item is not among _summaryReport.
            _summarySpinnerPositionUiModel.update { state ->
                state.copy(payoutIndex = _summaryReport.value.indexOf(summaryReportUiState))
                    .also {
                        savedStateHandle[SPINNER_POSITION_BUNDLE_KEY] = it
                    }
            }
        }
    }

    /**
     * Универсально заполняем ViewModel-списки после получения нового отчёта.
     *
     * @param summaryReport локальное состояние отчёта
     */
    private fun updateListsFromReport(summaryReport: PartnerListings) {
        // Both lists are replaced wholesale. Saved spinner indexes are not recomputed here, so
        // they now point at positions in the new lists.
        _summaryReport.update { summaryReport.players.map(PayoutMapper::map) }
        _listings.update       { summaryReport.currencies.map(ListingMapper::map) }
    }


    /**
     * Устанавливаем период отчёта.
     *
     * @param period  выбранный пользователем период
     */
    private fun applyReportPeriod(period: ReportPeriod) {
        // A period whose dates() is null keeps the previously selected dates, but the period
        // itself is still stored.
        period.dates()?.let { dates ->
            _selectedDates.update { dates }
        }
        _summarySpinnerPositionUiModel.update { state ->
            state.copy(period = period)
                .also {
                    savedStateHandle[SPINNER_POSITION_BUNDLE_KEY] = it
                }
        }
    }

    /**
     * Строим `SummaryParamsModel` по выбранным датам.
     *
     * @param currencyId ID валюты
     * @param siteId     ID плеера
     * @param promoId    ID промо‑кода
     */
    private fun buildSummaryParams(currencyId: Int, siteId: Int, promoId: String) =
        SummaryParamsModel(
            startDate  = DateFormatter.formatStart(_selectedDates.value.first),
            endDate    = DateFormatter.formatEnd(_selectedDates.value.second),
            currencyId = currencyId,
            siteId     = siteId,
            promoId    = promoId
        )

    fun observePayouts(): Flow<List<PayoutUiModel>> = _summaryReport.asStateFlow()
    fun observeSpinnerPosition(): Flow<SummarySpinnerPositionUiModel> = _summarySpinnerPositionUiModel
    fun observeSummaryState(): Flow<SummaryState> = _screenState.asStateFlow()

    /**
     * Обработчик выбора валюты из спиннера.
     */
    fun selectListing(position: Int) {
        // Positions at or past the end of the list are ignored.
        if (position < _listings.value.size) {
            _currentListing.update {
                val selectedCurrency = _listings.value[position]
                savedStateHandle[CURRENT_CURRENCY_BUNDLE_KEY] = selectedCurrency
                selectedCurrency
            }
            _summarySpinnerPositionUiModel.update { state ->
                state.copy(listingIndex = position)
                    .also {
                        savedStateHandle[SPINNER_POSITION_BUNDLE_KEY] = it
                    }
            }
        }
    }

    /**
     * Обработчик выбора **собственных** дат в date‑picker.
     */
    fun setCustomPeriod(startDate: Date, endDate: Date) {
        // Custom dates always mark the period as CUSTOM, whatever the spinner showed before.
        _selectedDates.update { startDate to endDate }
        _summarySpinnerPositionUiModel.update { state ->
            state.copy(period = ReportPeriod.CUSTOM)
                .also { savedStateHandle[SPINNER_POSITION_BUNDLE_KEY] = it }
        }
    }

    /**
     * Смена периода, выбранного из спиннера (быстрый period).
     */
    fun selectPresetPeriod(position: Int) {
        // Positions at or past the end of periods() are ignored.
        if (position < ReportPeriodSource.periods().size) {
            applyReportPeriod(ReportPeriodSource.periods()[position])
        }
    }

    /**
     * Загружаем сводку.
     *
     * @param currencyId  ID выбранной валюты
     * @param siteId      ID плеера
     * @param promoId     Промо‑код
     */
    fun loadSummary(currencyId: Int, siteId: Int, promoId: String) {
        // This is set before launch, so the flag is already true when loadSummary returns, not
        // only once the coroutine starts.
        _loading.update { true }
        launch {
            try {
                // The lists are reloaded before each summary request. The ids passed in come from
                // the caller, not from these refreshed lists.
                val partnerListingsResponse = getListingsSummaryScenario.fetchListings(fetchPartnerUser = false)
                updateListsFromReport(partnerListingsResponse.partnerListings)

                val paramsModel = buildSummaryParams(
                    currencyId = currencyId,
                    siteId     = siteId,
                    promoId    = promoId,
                )
                getSummaryReportUseCase.fetch(paramsModel)
                    .also { summary ->
                        _screenState.update { summary.state }
                    }
            } finally {
                // This is cleared even when either fetch throws.
                _loading.update { false }
            }
        }
    }

    /**
     * Обработчик выбора плеера из спиннера.
     */
    fun selectPayout(position: Int) {
        // Only payoutIndex changes. Unlike selectListing, no current item is stored.
        if (position < _summaryReport.value.size) {
            _summarySpinnerPositionUiModel.update { state ->
                state.copy(payoutIndex = position)
                    .also { savedStateHandle[SPINNER_POSITION_BUNDLE_KEY] = it }
            }
        }
    }

    companion object {
        /**
         * These strings are the SavedStateHandle keys. Renaming one drops the value restored after
         * recreation or process death.
         */
        private const val CURRENT_CURRENCY_BUNDLE_KEY = "CURRENT_CURRENCY_BUNDLE_KEY"
        private const val SPINNER_POSITION_BUNDLE_KEY = "SPINNER_POSITION_BUNDLE_KEY"
    }

    fun observeListings(): Flow<List<ListingUiModel>>   = _listings.asStateFlow()
    fun observeCurrentListing(): StateFlow<ListingUiModel> = _currentListing.asStateFlow()
    fun observeLoading(): Flow<Boolean>                 = _loading.asStateFlow()
    fun observeSelectedDates(): StateFlow<Pair<Date, Date>> = _selectedDates.asStateFlow()
}
