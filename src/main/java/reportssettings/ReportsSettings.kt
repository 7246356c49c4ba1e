/*
 * Contract for the partner's saved report defaults, read and written one setting at a time.
 * Periods are ReportPeriod values. Country, promo type, site category, dashboard period, language
 * and merchant all travel as Currency items, campaigns as CampaignFilter, and sites as
 * PlayerReportItem. RootViewModel hands one instance to all its GetDefault and SetDefault use
 * cases, so they all work on whatever this store holds.
 */
package reportssettings

import com.dordenex.app.common.ReportPeriod
import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.dashboard.model.CampaignFilter

/**
 * The partner's saved report defaults. Getters never return null: an unset value comes back as
 * its default.
 */
interface ReportsSettings {
    fun setSummaryPeriod(value: ReportPeriod)
    fun getSummaryPeriod(): ReportPeriod
    fun setPaymentsPeriod(value: ReportPeriod)
    fun getPaymentsPeriod(): ReportPeriod
    fun setSubPartnersPeriod(value: ReportPeriod)
    fun getSubPartnersPeriod(): ReportPeriod
    fun setReportsPeriod(value: ReportPeriod)
    fun getReportsPeriod(): ReportPeriod
    fun setPlayersReportsPeriod(value: ReportPeriod)
    fun getPlayersReportsPeriod(): ReportPeriod
    fun setPromoMaterialsPeriod(value: ReportPeriod)
    fun getPromoMaterialsPeriod(): ReportPeriod
    fun setPlayersReportsCountry(value: Currency)
    fun getPlayersReportsCountry(): Currency
    fun setPromoMaterialsPromoType(value: Currency)
    fun getPromoMaterialsPromoType(): Currency
    fun setSiteCategory(value: Currency)
    fun getSiteCategory(): Currency
    /**
     * The dashboard period is typed as a Currency item, not as a ReportPeriod like the other
     * periods.
     */
    fun setDashboardPeriod(value: Currency)
    fun getDashboardPeriod(): Currency
    fun setLanguage(value: Currency)
    fun getLanguage(): Currency
    fun getCampaign(): CampaignFilter
    fun setCampaign(value: CampaignFilter)
    fun getMerchant(): Currency
    fun setMerchant(value: Currency)
    fun setPlayersReportsCampaign(value: CampaignFilter)
    fun getPlayersReportsCampaign(): CampaignFilter
    fun getAffiliateSite(): PlayerReportItem
    fun setSite(value: PlayerReportItem)
    fun setPromoMaterialsSite(value: PlayerReportItem)
    fun getPromoMaterialsSite(): PlayerReportItem
}
