/*
 * Writes report defaults into the report settings, one class per setting, each with a single
 * execute that forwards its value to the matching setter. None has an invoke operator, so callers
 * always go through execute. Each execute returns whatever its setter returns, as each body is an
 * expression.
 */
package usecases

import com.dordenex.app.common.ReportPeriod
import javax.inject.Inject
import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.dashboard.model.CampaignFilter
import reportssettings.ReportsSettings

// Each choice made in the report settings is stored at once.
class SetDefaultCurrencyUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    /**
     * The currency is stored through setMerchant, the counterpart of the getMerchant read on the
     * defaults side.
     */
    fun execute(value: Currency) = reportsSettings.setMerchant(value)
}

class SetDefaultSiteUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    /**
     * Stored through setSite; the defaults side reads the site through getAffiliateSite.
     */
    fun execute(value: PlayerReportItem) = reportsSettings.setSite(value)
}

class SetDefaultCompanyUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: CampaignFilter) = reportsSettings.setCampaign(value)
}

/**
 * Dashboard period, language, site category, player country and promo type all take a Currency
 * value here, as their readers return one.
 */
class SetDefaultDashboardPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: Currency) = reportsSettings.setDashboardPeriod(value)
}

class SetDefaultLanguageUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: Currency) = reportsSettings.setLanguage(value)
}

class SetDefaultSiteCategoryUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: Currency) = reportsSettings.setSiteCategory(value)
}

/**
 * Each screen's period has its own setter: summary, reports, payments, sub-partners, players and
 * promo materials.
 */
class SetDefaultSummaryPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: ReportPeriod) = reportsSettings.setSummaryPeriod(value)
}

class SetDefaultReportPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: ReportPeriod) = reportsSettings.setReportsPeriod(value)
}

class SetDefaultPaymentPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: ReportPeriod) = reportsSettings.setPaymentsPeriod(value)
}

class SetDefaultAffiliatePeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: ReportPeriod) = reportsSettings.setSubPartnersPeriod(value)
}

class SetDefaultPlayerPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: ReportPeriod) = reportsSettings.setPlayersReportsPeriod(value)
}

/**
 * The players report's campaign is stored apart from the general one set by
 * SetDefaultCompanyUseCase.
 */
class SetDefaultPlayerCompanyUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: CampaignFilter) = reportsSettings.setPlayersReportsCampaign(value)
}

class SetDefaultPlayerCountryUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: Currency) = reportsSettings.setPlayersReportsCountry(value)
}

class SetDefaultPromoPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: ReportPeriod) = reportsSettings.setPromoMaterialsPeriod(value)
}

class SetDefaultPromoTypeUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: Currency) = reportsSettings.setPromoMaterialsPromoType(value)
}

/**
 * The promo-materials site has its own setter, apart from setSite above.
 */
class SetDefaultPromoSiteUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(value: PlayerReportItem) = reportsSettings.setPromoMaterialsSite(value)
}
