/*
 * Reads the report defaults from the report settings; each class wraps one getter and returns what
 * that getter gives. Only the currency, site, company and payment period readers add an invoke
 * operator, so they can be called like functions, as in getDefaultCurrencyUseCase(); the rest need
 * execute. Nothing is cached here, and each execute asks the settings again.
 */
package usecases

import com.dordenex.app.common.ReportPeriod
import javax.inject.Inject
import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.dashboard.model.CampaignFilter
import reportssettings.ReportsSettings

// The report defaults the partner chose in the report settings; the report screens start with them.
class GetDefaultCurrencyUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    /**
     * getMerchant supplies the default currency; the summary's options take it alongside the
     * listings.
     */
    fun execute(): Currency = reportsSettings.getMerchant()

    operator fun invoke(): Currency = execute()
}

class GetDefaultSiteUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    /**
     * The default site comes from getAffiliateSite, while the promo-materials site has its own
     * getter below.
     */
    fun execute(): PlayerReportItem = reportsSettings.getAffiliateSite()

    operator fun invoke(): PlayerReportItem = execute()
}

class GetDefaultCompanyUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): CampaignFilter = reportsSettings.getCampaign()

    operator fun invoke(): CampaignFilter = execute()
}

class GetDefaultDashboardPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): Currency = reportsSettings.getDashboardPeriod()
}

class GetDefaultLanguageUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): Currency = reportsSettings.getLanguage()
}

class GetDefaultSiteCategoryUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): Currency = reportsSettings.getSiteCategory()
}

/**
 * Each report screen has its own period getter: summary, reports, payments, sub-partners, players
 * and promo materials are read separately.
 */
class GetDefaultSummaryPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): ReportPeriod = reportsSettings.getSummaryPeriod()
}

class GetDefaultReportPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): ReportPeriod = reportsSettings.getReportsPeriod()
}

/**
 * The only period reader with invoke, so it alone can be called without execute.
 */
class GetDefaultPaymentPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): ReportPeriod = reportsSettings.getPaymentsPeriod()

    operator fun invoke(): ReportPeriod = execute()
}

class GetDefaultAffiliatePeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): ReportPeriod = reportsSettings.getSubPartnersPeriod()
}

class GetDefaultPlayerPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): ReportPeriod = reportsSettings.getPlayersReportsPeriod()
}

/**
 * The players report's campaign and country are read apart from the general campaign default
 * above.
 */
class GetDefaultPlayerCompanyUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): CampaignFilter = reportsSettings.getPlayersReportsCampaign()
}

class GetDefaultPlayerCountryUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): Currency = reportsSettings.getPlayersReportsCountry()
}

class GetDefaultPromoPeriodUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): ReportPeriod = reportsSettings.getPromoMaterialsPeriod()
}

class GetDefaultPromoTypeUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): Currency = reportsSettings.getPromoMaterialsPromoType()
}

class GetDefaultPromoSiteUseCase @Inject constructor(private val reportsSettings: ReportsSettings) {
    fun execute(): PlayerReportItem = reportsSettings.getPromoMaterialsSite()
}
