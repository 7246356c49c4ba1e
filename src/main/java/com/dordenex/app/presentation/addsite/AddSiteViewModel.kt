/*
 * Backs the add-site screen. init calls load, which fetches the category and language options
 * once, reconciles the chosen ones with them, then fetches the site list. addSite checks the
 * address locally; only a valid one is posted, after which the list is fetched again. Every server
 * call goes through request, which raises the loading flag and runs the work on the IO dispatcher.
 * The fragment reads only the exposed read-only flows and changes selections through
 * selectCategory and selectLanguage.
 */
package com.dordenex.app.presentation.addsite

import android.util.Patterns
import app.sitelist.AddSiteParams
import app.sitelist.SiteItem
import app.sitelist.SiteListApi
import auth.AuthRepository
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import events.EventFlows
import extensions.runWithLoading
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import listingmodels.Currency
import usecases.GetDefaultLanguageUseCase
import usecases.GetDefaultSiteCategoryUseCase
import usecases.GetListingsReportSettingsUseCase

/**
 * The partner's sites, and a new one added from its address with a site category and a language
 * (the report settings' defaults, else the first listed). An empty or malformed address is refused
 * before any call; the server refuses one it already holds.
 */
class AddSiteViewModel @Inject constructor(
    private val siteListApi: SiteListApi,
    private val authRepository: AuthRepository,
    private val getListingsReportSettingsUseCase: GetListingsReportSettingsUseCase,
    getDefaultSiteCategoryUseCase: GetDefaultSiteCategoryUseCase,
    getDefaultLanguageUseCase: GetDefaultLanguageUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * Starts true because init launches load straight away. request sets it true again before each
     * call.
     */
    private val loadingState = MutableStateFlow(true)
    private val siteList = MutableStateFlow(emptyList<SiteItem>())
    /**
     * Both option lists hold Currency items; only their id and name are used.
     */
    private val categoryOptions = MutableStateFlow(emptyList<Currency>())
    private val languageOptions = MutableStateFlow(emptyList<Currency>())
    /**
     * Seeded with the defaults before any listing arrives. load later swaps each for the listed
     * item with the same id.
     */
    private val categoryState = MutableStateFlow(getDefaultSiteCategoryUseCase.execute())
    private val languageState = MutableStateFlow(getDefaultLanguageUseCase.execute())
    private val refusals = EventFlows.create<Int>()

    val loading: StateFlow<Boolean> get() = loadingState
    val sites: StateFlow<List<SiteItem>> get() = siteList
    val categories: StateFlow<List<Currency>> get() = categoryOptions
    val languages: StateFlow<List<Currency>> get() = languageOptions
    val category: StateFlow<Currency> get() = categoryState
    val language: StateFlow<Currency> get() = languageState

    /** Why an address was refused, as a string resource. */
    val refusedAddress: Flow<Int> get() = refusals

    init {
        load()
    }

    fun load() = request {
        // Options are fetched only while the list is still empty, so a later load (e.g.
        // pull-to-refresh) just refreshes the sites. Example: a default category id 3 with listed
        // ids 1, 3, 5 keeps item 3. With listed ids 1 and 2, the first, id 1, is taken. first()
        // throws if a list is empty.
        if (categoryOptions.value.isEmpty()) {
            val listings = getListingsReportSettingsUseCase.execute().general()
            categoryState.value = listings.siteCategories().firstOrNull { it.id == categoryState.value.id } ?: listings.siteCategories().first()
            languageState.value = listings.languages().firstOrNull { it.id == languageState.value.id } ?: listings.languages().first()
            categoryOptions.value = listings.siteCategories()
            languageOptions.value = listings.languages()
        }
        // Runs on every load, after the options, with the token read at this moment.
        siteList.value = siteListApi.getSiteList(authRepository.getToken())
    }

    fun selectCategory(value: Currency) {
        categoryState.value = value
    }

    fun selectLanguage(value: Currency) {
        languageState.value = value
    }

    fun addSite(address: String) {
        // Surrounding spaces are dropped before both checks and before the address is sent.
        val url = address.trim()
        when {
            url.isEmpty() -> refusals.tryEmit(R.string.site_address_empty)
            // matches() must cover the whole trimmed string, so text around an otherwise valid
            // address is refused.
            !Patterns.WEB_URL.matcher(url).matches() -> refusals.tryEmit(R.string.site_address_invalid)
            else -> request {
                val token = authRepository.getToken()
                // Selections are read when the block runs, not when the button was pressed.
                siteListApi.addSite(token, AddSiteParams(url, categoryState.value.id.toInt(), languageState.value.id.toInt()))
                // Fetching again with the same token shows the new site without a separate load.
                siteList.value = siteListApi.getSiteList(token)
            }
        }
    }

    /**
     * Raises the flag at once, then hands runWithLoading handleError, a lambda that clears the
     * flag, Dispatchers.IO and the block.
     */
    private fun request(block: suspend () -> Unit) {
        loadingState.value = true
        runWithLoading(::handleError, { loadingState.value = false }, Dispatchers.IO, block)
    }
}
