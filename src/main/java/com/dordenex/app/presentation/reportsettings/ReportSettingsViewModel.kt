/*
 * Keeps the report settings screen's state: each setting is a selected value paired with a list of
 * options, and each is held in a private MutableStateFlow and exposed to the UI as a read-only
 * Flow. Construction first fills every selection from the stored defaults and then calls
 * loadSettings, which fetches the full option lists on Dispatchers.IO and replaces the seeded
 * lists. Each setter changes the in-memory selection first and then stores it through the matching
 * set use case. Separate loading and error flows report how the fetch went.
 */
package com.dordenex.app.presentation.reportsettings

import com.dordenex.app.common.ReportPeriod
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import extensions.runWithLoading
import partner.dashboard.model.CampaignFilter
import listingmodels.Currency
import listings.model.PlayerReportItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import periods.ReportPeriods
import usecases.GetDefaultAffiliatePeriodUseCase
import usecases.GetDefaultCompanyUseCase
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultDashboardPeriodUseCase
import usecases.GetDefaultLanguageUseCase
import usecases.GetDefaultPaymentPeriodUseCase
import usecases.GetDefaultPlayerCompanyUseCase
import usecases.GetDefaultPlayerCountryUseCase
import usecases.GetDefaultPlayerPeriodUseCase
import usecases.GetDefaultPromoPeriodUseCase
import usecases.GetDefaultPromoSiteUseCase
import usecases.GetDefaultPromoTypeUseCase
import usecases.GetDefaultReportPeriodUseCase
import usecases.GetDefaultSiteCategoryUseCase
import usecases.GetDefaultSiteUseCase
import usecases.GetDefaultSummaryPeriodUseCase
import usecases.GetListingsReportSettingsUseCase
import usecases.SetDefaultAffiliatePeriodUseCase
import usecases.SetDefaultCompanyUseCase
import usecases.SetDefaultCurrencyUseCase
import usecases.SetDefaultDashboardPeriodUseCase
import usecases.SetDefaultLanguageUseCase
import usecases.SetDefaultPaymentPeriodUseCase
import usecases.SetDefaultPlayerCompanyUseCase
import usecases.SetDefaultPlayerCountryUseCase
import usecases.SetDefaultPlayerPeriodUseCase
import usecases.SetDefaultPromoPeriodUseCase
import usecases.SetDefaultPromoSiteUseCase
import usecases.SetDefaultPromoTypeUseCase
import usecases.SetDefaultReportPeriodUseCase
import usecases.SetDefaultSiteCategoryUseCase
import usecases.SetDefaultSiteUseCase
import usecases.SetDefaultSummaryPeriodUseCase

/**
 * The set use cases are kept as properties because the setters call them after construction. The
 * get use cases are plain constructor parameters because they are read only once, inside init.
 */
class ReportSettingsViewModel @Inject constructor(
    private val getListingsReportSettingsUseCase: GetListingsReportSettingsUseCase,
    private val setDefaultCurrencyUseCase: SetDefaultCurrencyUseCase,
    private val setDefaultDashboardPeriodUseCase: SetDefaultDashboardPeriodUseCase,
    private val setDefaultCompanyUseCase: SetDefaultCompanyUseCase,
    private val setDefaultLanguageUseCase: SetDefaultLanguageUseCase,
    private val setDefaultPaymentPeriodUseCase: SetDefaultPaymentPeriodUseCase,
    private val setDefaultPlayerCompanyUseCase: SetDefaultPlayerCompanyUseCase,
    private val setDefaultPlayerCountryUseCase: SetDefaultPlayerCountryUseCase,
    private val setDefaultPlayerPeriodUseCase: SetDefaultPlayerPeriodUseCase,
    private val setDefaultPromoTypeUseCase: SetDefaultPromoTypeUseCase,
    private val setDefaultPromoPeriodUseCase: SetDefaultPromoPeriodUseCase,
    private val setDefaultPromoSiteUseCase: SetDefaultPromoSiteUseCase,
    private val setDefaultReportPeriodUseCase: SetDefaultReportPeriodUseCase,
    private val setDefaultSiteUseCase: SetDefaultSiteUseCase,
    private val setDefaultSiteCategoryUseCase: SetDefaultSiteCategoryUseCase,
    private val setDefaultSummaryPeriodUseCase: SetDefaultSummaryPeriodUseCase,
    private val setDefaultAffilatePeriodUseCase: SetDefaultAffiliatePeriodUseCase,
    getDefaultAffilatePeriodUseCase: GetDefaultAffiliatePeriodUseCase,
    getDefaultCompanyUseCase: GetDefaultCompanyUseCase,
    getDefaultLanguageUseCase: GetDefaultLanguageUseCase,
    getDefaultPaymentPeriodUseCase: GetDefaultPaymentPeriodUseCase,
    getDefaultPlayerCompanyUseCase: GetDefaultPlayerCompanyUseCase,
    getDefaultPlayerCountryUseCase: GetDefaultPlayerCountryUseCase,
    getDefaultPlayerPeriodUseCase: GetDefaultPlayerPeriodUseCase,
    getDefaultPromoTypeUseCase: GetDefaultPromoTypeUseCase,
    getDefaultPromoPeriodUseCase: GetDefaultPromoPeriodUseCase,
    getDefaultPromoSiteUseCase: GetDefaultPromoSiteUseCase,
    getDefaultReportPeriodUseCase: GetDefaultReportPeriodUseCase,
    getDefaultSiteCategoryUseCase: GetDefaultSiteCategoryUseCase,
    getDefaultSiteUseCase: GetDefaultSiteUseCase,
    getDefaultSummaryPeriodUseCase: GetDefaultSummaryPeriodUseCase,
    getDefaultDashboardPeriodUseCase: GetDefaultDashboardPeriodUseCase,
    getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    logger: Logger,
) : BaseViewModel(logger) {
    // Starts as true, so collectors see the loading state before loadSettings runs. It becomes
    // false only through the finishing lambda that loadSettings passes to runWithLoading.
    private val loading = MutableStateFlow(value = true)
    // Written only by loadSettings' error lambda, which stores the throwable's message there.
    private val error = MutableStateFlow(value = "")

    // Each setting follows the same pattern: a selected value plus a list of options. The options
    // list starts empty and is filled in init before any fetch happens.
    private val currency = MutableStateFlow(value = Currency.defaultValue())
    private val currencyOptions = MutableStateFlow(value = emptyList<Currency>())

    // Typed as Currency, like the language, site category, promo type and player country settings,
    // so the setter and both flows use that type too.
    private val dashboardPeriod = MutableStateFlow(value = Currency.defaultValue())
    private val dashboardOptions = MutableStateFlow(value = emptyList<Currency>())

    private val site = MutableStateFlow(value = PlayerReportItem.defaultValue())
    private val siteOptions = MutableStateFlow(value = emptyList<PlayerReportItem>())

    private val company = MutableStateFlow(value = CampaignFilter.defaultValue())
    private val companyOptions = MutableStateFlow(value = emptyList<CampaignFilter>())

    // Starts at CURRENT_MONTH while the other period settings start at YESTERDAY. In every case
    // init replaces the starting value with the stored default.
    private val paymentPeriod = MutableStateFlow(value = ReportPeriod.CURRENT_MONTH)
    private val paymentPeriodOptions = MutableStateFlow(value = emptyList<ReportPeriod>())

    private val reportPeriod = MutableStateFlow(value = ReportPeriod.YESTERDAY)
    private val reportPeriodOptions = MutableStateFlow(value = emptyList<ReportPeriod>())

    private val affiliatePeriod = MutableStateFlow(value = ReportPeriod.YESTERDAY)
    private val affiliatePeriodOptions = MutableStateFlow(value = emptyList<ReportPeriod>())

    private val siteCategory = MutableStateFlow(value = Currency.defaultValue())
    private val siteCategoryOptions = MutableStateFlow(value = emptyList<Currency>())

    private val language = MutableStateFlow(value = Currency.defaultValue())
    private val languageOptions = MutableStateFlow(value = emptyList<Currency>())

    private val promoPeriod = MutableStateFlow(value = ReportPeriod.YESTERDAY)
    private val promoPeriodOptions = MutableStateFlow(value = emptyList<ReportPeriod>())

    private val promoType = MutableStateFlow(value = Currency.defaultValue())
    private val promoTypeOptions = MutableStateFlow(value = emptyList<Currency>())

    private val promoSite = MutableStateFlow(value = PlayerReportItem.defaultValue())
    private val promoSiteOptions = MutableStateFlow(value = emptyList<PlayerReportItem>())

    private val playerPeriod = MutableStateFlow(value = ReportPeriod.YESTERDAY)
    private val playerPeriodOptions = MutableStateFlow(value = emptyList<ReportPeriod>())

    private val playerCountry = MutableStateFlow(value = Currency.defaultValue())
    private val playerCountryOptions = MutableStateFlow(value = emptyList<Currency>())

    private val playerCompany = MutableStateFlow(value = CampaignFilter.defaultValue())
    private val playerCompanyOptions = MutableStateFlow(value = emptyList<CampaignFilter>())

    private val summaryPeriod = MutableStateFlow(value = ReportPeriod.YESTERDAY)
    private val summaryPeriodOptions = MutableStateFlow(value = emptyList<ReportPeriod>())

    // Each public property returns its private MutableStateFlow typed as Flow. Callers can collect
    // it but cannot assign to it, so changes go through init, the setters or loadSettings.
    val playerPeriodFlow: Flow<ReportPeriod>
        get() = playerPeriod

    val affiliatePeriodFlow: Flow<ReportPeriod>
        get() = affiliatePeriod

    val errorFlow: Flow<String>
        get() = error

    val loadingFlow: Flow<Boolean>
        get() = loading

    val dashboardOptionsFlow: Flow<List<Currency>>
        get() = dashboardOptions

    val dashboardPeriodFlow: Flow<Currency>
        get() = dashboardPeriod

    val currencyOptionsFlow: Flow<List<Currency>>
        get() = currencyOptions

    val currencyFlow: Flow<Currency>
        get() = currency

    val companyOptionsFlow: Flow<List<CampaignFilter>>
        get() = companyOptions

    val companyFlow: Flow<CampaignFilter>
        get() = company

    val siteOptionsFlow: Flow<List<PlayerReportItem>>
        get() = siteOptions

    val siteFlow: Flow<PlayerReportItem>
        get() = site

    val reportPeriodOptionsFlow: Flow<List<ReportPeriod>>
        get() = reportPeriodOptions

    val reportPeriodFlow: Flow<ReportPeriod>
        get() = reportPeriod

    val paymentPeriodOptionsFlow: Flow<List<ReportPeriod>>
        get() = paymentPeriodOptions

    val paymentPeriodFlow: Flow<ReportPeriod>
        get() = paymentPeriod

    val affiliatePeriodOptionsFlow: Flow<List<ReportPeriod>>
        get() = affiliatePeriodOptions

    val siteCategoryOptionsFlow: Flow<List<Currency>>
        get() = siteCategoryOptions

    val siteCategoryFlow: Flow<Currency>
        get() = siteCategory

    val languageOptionsFlow: Flow<List<Currency>>
        get() = languageOptions

    val languageFlow: Flow<Currency>
        get() = language

    val promoPeriodOptionsFlow: Flow<List<ReportPeriod>>
        get() = promoPeriodOptions

    val promoPeriodFlow: Flow<ReportPeriod>
        get() = promoPeriod

    val promoTypeOptionsFlow: Flow<List<Currency>>
        get() = promoTypeOptions

    val promoTypeFlow: Flow<Currency>
        get() = promoType

    val promoSiteOptionsFlow: Flow<List<PlayerReportItem>>
        get() = promoSiteOptions

    val promoSiteFlow: Flow<PlayerReportItem>
        get() = promoSite

    val playerPeriodOptionsFlow: Flow<List<ReportPeriod>>
        get() = playerPeriodOptions

    val playerCountryOptionsFlow: Flow<List<Currency>>
        get() = playerCountryOptions

    val playerCountryFlow: Flow<Currency>
        get() = playerCountry

    val playerCompanyOptionsFlow: Flow<List<CampaignFilter>>
        get() = playerCompanyOptions

    val playerCompanyFlow: Flow<CampaignFilter>
        get() = playerCompany

    val summaryPeriodOptionsFlow: Flow<List<ReportPeriod>>
        get() = summaryPeriodOptions

    val summaryPeriodFlow: Flow<ReportPeriod>
        get() = summaryPeriod

    // Init works through every setting one after another and calls loadSettings last. For
    // non-period settings the options list is seeded with a single element, the stored default, so
    // the UI can show the current choice before the fetch finishes. Period settings take their
    // options from ReportPeriods.options(), and loadSettings never replaces those lists.
    init {
        // For example, if the stored dashboard default is D, then dashboardOptions becomes [D] and
        // dashboardPeriod becomes D. After a successful fetch the options become
        // settings.general().dashboards(), while the selection stays D.
        val dashboardPeriod = getDefaultDashboardPeriodUseCase.execute()
        dashboardOptions.update { listOf(dashboardPeriod) }
        this.dashboardPeriod.update { dashboardPeriod }

        val currency = getDefaultCurrencyUseCase.execute()
        currencyOptions.update { listOf(currency) }
        this.currency.update { currency }

        val site = getDefaultSiteUseCase.execute()
        siteOptions.update { listOf(site) }
        this.site.update { site }

        val company = getDefaultCompanyUseCase.execute()
        companyOptions.update { listOf(company) }
        this.company.update { company }

        // The options are filled before the stored default is applied. Nothing here checks that
        // the default is one of ReportPeriods.options().
        affiliatePeriodOptions.update { ReportPeriods.options() }
        getDefaultAffilatePeriodUseCase.execute().let { period -> affiliatePeriod.update { period } }

        paymentPeriodOptions.update { ReportPeriods.options() }
        paymentPeriod.update { ReportPeriod.CURRENT_MONTH }
        getDefaultPaymentPeriodUseCase.execute().let { period -> paymentPeriod.update { period } }

        reportPeriodOptions.update { ReportPeriods.options() }
        getDefaultReportPeriodUseCase.execute().let { period -> reportPeriod.update { period } }

        val category = getDefaultSiteCategoryUseCase.execute()
        siteCategoryOptions.update { listOf(category) }
        siteCategory.update { category }

        val language = getDefaultLanguageUseCase.execute()
        languageOptions.update { listOf(language) }
        this.language.update { language }

        // Assigning value directly has the same effect as update when the new value does not
        // depend on the old one.
        promoPeriodOptions.value = ReportPeriods.options()
        getDefaultPromoPeriodUseCase.execute().let { period -> promoPeriod.update { period } }

        getDefaultPromoPeriodUseCase.execute().let { period -> promoPeriod.update { period } }

        val promoType = getDefaultPromoTypeUseCase.execute()
        promoTypeOptions.update { listOf(promoType) }
        this.promoType.update { promoType }

        val promoSite = getDefaultPromoSiteUseCase.execute()
        promoSiteOptions.update { listOf(promoSite) }
        this.promoSite.update { promoSite }

        // Same pattern as the other periods: the fixed period list, then the stored default for
        // the selection.
        playerPeriodOptions.value = ReportPeriods.options()
        getDefaultPlayerPeriodUseCase.execute().let { period -> playerPeriod.update { period } }

        val playerCompany = getDefaultPlayerCompanyUseCase.execute()
        playerCompanyOptions.update { listOf(playerCompany) }
        this.playerCompany.update { playerCompany }

        val playerCountry = getDefaultPlayerCountryUseCase.execute()
        playerCountryOptions.update { listOf(playerCountry) }
        this.playerCountry.update { playerCountry }

        // Summary period is the last setting seeded, so every selection holds its stored default
        // before loadSettings runs.
        summaryPeriodOptions.value = ReportPeriods.options()
        getDefaultSummaryPeriodUseCase.execute().let { period -> summaryPeriod.update { period } }

        // Runs only after every options list has been seeded. If the fetch fails, the
        // single-element lists from above stay in place and the selections still show the stored
        // defaults.
        loadSettings()
    }

    // Every setter has the same two steps. First it updates the flow so collectors see the change
    // at once, then it stores the value through its use case. The store is called directly from
    // the caller, not on Dispatchers.IO. No setter checks the value against the current options
    // list.
    fun setAffiliatePeriod(value: ReportPeriod) {
        affiliatePeriod.update { value }
        setDefaultAffilatePeriodUseCase.execute(value)
    }

    // Changes only the selection. siteOptions is left as it is, and this has no effect on
    // promoSite, even though both use PlayerReportItem.
    fun setSite(value: PlayerReportItem) {
        site.update { value }
        setDefaultSiteUseCase.execute(value)
    }

    // Company and playerCompany are separate settings of the same CampaignFilter type. Each has
    // its own flow and its own stored default.
    fun setCompany(value: CampaignFilter) {
        company.update { value }
        setDefaultCompanyUseCase.execute(value)
    }

    // The selection is replaced as given. The options from init or from loadSettings stay
    // unchanged.
    fun setCurrency(value: Currency) {
        currency.update { value }
        setDefaultCurrencyUseCase.execute(value)
    }

    // Takes a Currency to match the type of the dashboardPeriod flow and its options list.
    fun setDashboardPeriod(value: Currency) {
        dashboardPeriod.update { value }
        setDefaultDashboardPeriodUseCase.execute(value)
    }

    fun setLanguage(value: Currency) {
        language.update { value }
        setDefaultLanguageUseCase.execute(value)
    }

    // Overrides both the CURRENT_MONTH starting value and the default applied in init.
    fun setPaymentPeriod(value: ReportPeriod) {
        paymentPeriod.update { value }
        setDefaultPaymentPeriodUseCase.execute(value)
    }

    fun setPlayerCompany(value: CampaignFilter) {
        playerCompany.update { value }
        setDefaultPlayerCompanyUseCase.execute(value)
    }

    // Only playerCountry and its stored default change. The player country options are touched
    // only by init and loadSettings.
    fun setPlayerCountry(value: Currency) {
        playerCountry.update { value }
        setDefaultPlayerCountryUseCase.execute(value)
    }

    fun setPlayerPeriod(value: ReportPeriod) {
        playerPeriod.update { value }
        setDefaultPlayerPeriodUseCase.execute(value)
    }

    fun setPromoType(value: Currency) {
        promoType.update { value }
        setDefaultPromoTypeUseCase.execute(value)
    }

    // Unlike the other setters, this one assigns value directly. For a plain replacement that
    // behaves the same as update.
    fun setPromoPeriod(value: ReportPeriod) {
        promoPeriod.value = value
        setDefaultPromoPeriodUseCase.execute(value)
    }

    fun setPromoSite(value: PlayerReportItem) {
        promoSite.update { value }
        setDefaultPromoSiteUseCase.execute(value)
    }

    // reportPeriod is separate from affiliate, payment, promo, player and summary periods, even
    // though they all share the same options source.
    fun setReportPeriod(value: ReportPeriod) {
        reportPeriod.update { value }
        setDefaultReportPeriodUseCase.execute(value)
    }

    fun setSiteCategory(value: Currency) {
        siteCategory.update { value }
        setDefaultSiteCategoryUseCase.execute(value)
    }

    fun setSummaryPeriod(value: ReportPeriod) {
        summaryPeriod.update { value }
        setDefaultSummaryPeriodUseCase.execute(value)
    }

    // Puts loading back to true at the start. It then gives runWithLoading an error lambda, a
    // finishing lambda that clears loading, Dispatchers.IO, and the fetch block itself.
    private fun loadSettings() {
        loading.update { true }

        runWithLoading(
            { throwable ->
                handleError(throwable)
                // When the throwable has no message, the error flow gets an empty string.
                // handleError runs first, with the same throwable.
                error.update { throwable.message ?: "" }
            },
            { loading.update { false } },
            Dispatchers.IO,
        ) {
            // Only option lists are changed after this fetch; no selection is touched. A stored
            // default missing from the fetched list therefore stays selected.
            val settings = getListingsReportSettingsUseCase.execute()

            // The general section supplies six lists: sites, companies, currencies, dashboards,
            // languages and site categories.
            siteOptions.update { settings.general().sites() }
            companyOptions.update { settings.general().companies() }
            currencyOptions.update { settings.general().currencies() }
            dashboardOptions.update { settings.general().dashboards() }
            languageOptions.update { settings.general().languages() }
            siteCategoryOptions.update { settings.general().siteCategories() }
            // The partner section supplies four lists: promo types, promo sites, player companies
            // and player countries. None of the period option lists comes from this fetch.
            promoTypeOptions.update { settings.partner().promoTypes() }
            promoSiteOptions.update { settings.partner().promoSites() }
            playerCompanyOptions.update { settings.partner().playerCompanies() }
            playerCountryOptions.update { settings.partner().playerCountries() }
        }
    }
}
