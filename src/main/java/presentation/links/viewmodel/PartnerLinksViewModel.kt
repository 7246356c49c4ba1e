/*
 * Backs a partner-links screen by holding the lists of games, currencies, pages and sub-pages, a
 * loading flag, a search-query value and the selected spinner positions as state flows. The screen
 * observes these through the getters. On creation, initialFetch asks the links use case twice and
 * loads the dashboard. It fills the lists and, only when no selection was restored, picks the
 * dashboard's currency, game and page. Every position change is written back to SavedStateHandle,
 * so selections survive state restoration. openPartnerLink requests a link, starts a refresh and
 * publishes the returned URL through searchQuery.
 */
package presentation.links.viewmodel

import androidx.lifecycle.SavedStateHandle
import partner.dashboard.model.CampaignFilter
import listingmodels.Currency
import partner.dashboard.model.PartnerListings
import listings.model.PlayerReportItem
import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase
import com.dordenex.app.domain.links.models.PartnerLinkModel
import com.dordenex.app.presentation.links.models.LinksSpinnerPositionUiModel
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import linkmodel.PartnerLinkItem
import partner.dashboard.PartnerDashboardLoader
import linkusecase.GetPartnerLinkUseCase
import linkusecase.ShowPartnerLinksUseCase
import mapper.CurrencyUiMapper
import mapper.GameUiMapper
import mapper.PageUiMapper
import app.ui.common.OneShotValue
import uimodel.CurrencyUiModel
import uimodel.GameUiModel
import uimodel.PageUiModel

class PartnerLinksViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val getPartnerLinkUseCase: GetPartnerLinkUseCase,
    private val showPartnerLinksUseCase: ShowPartnerLinksUseCase,
    private val getCampaignsListingsByCurrencyIdUseCase: GetCampaignsListingsByCurrencyIdUseCase,
    private val getListingsLinksScenario: PartnerDashboardLoader,
    logger: Logger,
) : BaseViewModel(logger) {

    private val isLoading = MutableStateFlow(false)

    private val pages = MutableStateFlow(emptyList<PageUiModel>())
    private val currencies = MutableStateFlow(emptyList<CurrencyUiModel>())
    private val games = MutableStateFlow(emptyList<GameUiModel>())
    private val searchQuery = MutableStateFlow(OneShotValue(""))
    private val subPages = MutableStateFlow(emptyList<PageUiModel>())

    /**
     * Restored positions take precedence over the defaults, and initialFetch relies on that to
     * skip its automatic selection.
     */
    private val spinnerPosition =
        MutableStateFlow(
            savedStateHandle.get<LinksSpinnerPositionUiModel>(SPINNERS_POSITION_STATE_KEY)
                ?: LinksSpinnerPositionUiModel.initial(),
        )

    /**
     * Runs once per view model instance, so the screen gets its first data without calling
     * anything.
     */
    init {
        initialFetch()
    }

    fun getSubPages(): Flow<List<PageUiModel>> {
        return subPages
    }

    fun getIsLoading(): Flow<Boolean> {
        return isLoading
    }

    fun getSearchQuery(): Flow<OneShotValue<String>> {
        return searchQuery
    }

    fun getGames(): Flow<List<GameUiModel>> {
        return games
    }

    fun getSpinnerPosition(): Flow<LinksSpinnerPositionUiModel> {
        return spinnerPosition
    }

    fun getCurrencies(): Flow<List<CurrencyUiModel>> {
        return currencies
    }

    /**
     * Only out-of-range indices above the list size are rejected, which keeps the stored position
     * aligned with the sub-page spinner's entries.
     */
    fun setSubPosition(position: Int) {
        if (position < subPages.value.size) {
            spinnerPosition.update {
                val subPosition = it.copy(subPosition = position)
                savedStateHandle[SPINNERS_POSITION_STATE_KEY] = subPosition
                subPosition
            }
        }
    }

    /**
     * Repeating the current currency is ignored so the sub-page selection is not reset for
     * nothing. Example: with three currencies and position 0, passing 2 stores currencyPosition 2
     * and subPosition 0. Passing 2 again or passing 3 changes nothing.
     */
    fun setCurrencyPosition(position: Int) {
        if (position in currencies.value.indices &&
            spinnerPosition.value.currencyPosition != position
        ) {
            spinnerPosition.update {
                // Choosing another currency resets the sub-page selection.
                val currencySpinnerPosition =
                    it.copy(currencyPosition = position, subPosition = 0)
                savedStateHandle[SPINNERS_POSITION_STATE_KEY] = currencySpinnerPosition
                currencySpinnerPosition
            }
        }
    }

    /**
     * Replaces the sub-page list with the campaigns for the given currency. The stored
     * sub-position is left as it is; setCurrencyPosition is what sets it back to 0.
     */
    fun loadCampaigns(currencyId: Int) {
        launch {
            subPages.update {
                getCampaignsListingsByCurrencyIdUseCase.invoke(
                    currencyId,
                ).map { PageUiMapper.map(it) }
            }
        }
    }

    fun openPartnerLink(
        siteId: Int,
        campaignId: Int,
        currencyId: Int,
        sub: String,
        page: String,
    ) {
        launch {
            val getLinkResult = getPartnerLinkUseCase.invoke(
                params = PartnerLinkModel(
                    siteId = siteId,
                    campaignId = campaignId,
                    currencyId = currencyId,
                    subId = sub,
                    magicLink = page,
                ),
            )
            // refreshLinks launches its own coroutine and returns at once, so the URL below is
            // published without waiting for the refresh to finish.
            refreshLinks()
            searchQuery.value = OneShotValue(getLinkResult.url)
        }
    }

    /**
     * The loading flag is raised before launching so observers see it immediately. The finally
     * block lowers it even when a load throws.
     */
    fun refreshLinks() {
        isLoading.value = true
        launch {
            try {
                // The two link calls run in this order before the dashboard load, matching
                // initialFetch.
                fetchPartnerLinksOnce()
                fetchPartnerLinks()
                // initialLoad is false here, unlike the start-up path. Only the game, currency and
                // page lists are replaced, and the sub-pages are left unchanged.
                val listings = getListingsLinksScenario.loadDashboard(
                    initialLoad = false,
                    selectedCurrencyPosition = spinnerPosition.value.currencyPosition,
                )
                updateListings(listings = listings.listings)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun setGamePosition(position: Int) {
        if (position < games.value.size) {
            spinnerPosition.update {
                val gameSpinnerPosition = it.copy(gamePosition = position)
                savedStateHandle[SPINNERS_POSITION_STATE_KEY] = gameSpinnerPosition
                gameSpinnerPosition
            }
        }
    }

    private fun initialFetch() {
        launch {
            try {
                isLoading.value = true
                fetchPartnerLinksOnce()
                fetchPartnerLinks()
                val listings = getListingsLinksScenario.loadDashboard(
                    initialLoad = true,
                    selectedCurrencyPosition = spinnerPosition.value.currencyPosition,
                )
                // The lists must be filled before the select calls below, because those look up
                // the mapped items with indexOf in the current list values.
                updateListings(listings = listings.listings)
                updateSubPages(listings.subPages)

                // Automatic selection happens only when every position still equals the initial
                // value. A selection restored from saved state, or one already made by the user,
                // is therefore kept.
                if (spinnerPosition.value == LinksSpinnerPositionUiModel.initial()) {
                    selectCurrency(currency = listings.currency)
                    selectGame(game = listings.game)
                    selectPage(page = listings.page)
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * An empty page name is taken to mean there is nothing to preselect, and the position stays
     * unchanged. The same rule applies to currency and game.
     */
    private fun selectPage(page: CampaignFilter) {
        if (page.name.isNotEmpty()) {
            val mappedItem = PageUiMapper.map(page)
            spinnerPosition.update {
                val pagePosition = it.copy(
                    subPosition = subPages.value.indexOf(mappedItem),
                )
                savedStateHandle[SPINNERS_POSITION_STATE_KEY] = pagePosition
                pagePosition
            }
        }
    }

    private fun selectCurrency(currency: Currency) {
        if (currency.name.isNotEmpty()) {
            val mappedItem = CurrencyUiMapper.map(currency)
            spinnerPosition.update {
                val currencyPosition = it.copy(
                    currencyPosition = currencies.value.indexOf(mappedItem),
                )
                savedStateHandle[SPINNERS_POSITION_STATE_KEY] = currencyPosition
                currencyPosition
            }
        }
    }

    private fun selectGame(game: PlayerReportItem) {
        if (game.name.isNotEmpty()) {
            val mappedItem = GameUiMapper.map(game)
            spinnerPosition.update {
                val gamePosition = it.copy(gamePosition = games.value.indexOf(mappedItem))
                savedStateHandle[SPINNERS_POSITION_STATE_KEY] = gamePosition
                gamePosition
            }
        }
    }

    /**
     * An empty result keeps the previously shown sub-pages instead of clearing the spinner.
     */
    private fun updateSubPages(subPages: List<CampaignFilter>) {
        if (subPages.isNotEmpty()) {
            this.subPages.value = subPages.map {
                PageUiMapper.map(
                    it,
                )
            }
        }
    }

    /**
     * All three lists are replaced together from one dashboard result, so the indices stored in
     * spinnerPosition refer to this snapshot.
     */
    private fun updateListings(listings: PartnerListings) {
        games.value = listings.games.map { GameUiMapper.map(it) }
        currencies.value = listings.currencies.map { CurrencyUiMapper.map(it) }
        pages.value = listings.pages.map { PageUiMapper.map(it) }
    }

    /**
     * Both fetch helpers call the same use case and differ only in the boolean flag passed.
     */
    private suspend fun fetchPartnerLinksOnce(): List<PartnerLinkItem> {
        return showPartnerLinksUseCase(false).links
    }

    private suspend fun fetchPartnerLinks(): List<PartnerLinkItem> {
        return showPartnerLinksUseCase(true).links
    }

    companion object {
        /**
         * Every position update stores the whole LinksSpinnerPositionUiModel under this single
         * key.
         */
        private const val SPINNERS_POSITION_STATE_KEY = "SPINNERS_POSITION_BUNDLE_KEY"
    }
}
