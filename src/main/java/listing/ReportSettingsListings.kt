/*
 * Groups the server's report settings options into two holders, General and Partner, reached
 * through general() and partner(). Every accessor returns the list object it was constructed with,
 * with no copying or filtering.
 */
package listing

import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.dashboard.model.CampaignFilter

/**
 * The options of the report settings screen as the server sends them: the general defaults and
 * the players and promo-materials defaults.
 */
class ReportSettingsListings(private val general: General, private val partner: Partner) {
    fun general(): General = general

    fun partner(): Partner = partner

    /**
     * Sites are PlayerReportItem and companies are CampaignFilter; currencies, dashboards,
     * languages and site categories all use the generic Currency id/name option.
     */
    class General(
        private val sites: List<PlayerReportItem>,
        private val companies: List<CampaignFilter>,
        private val currencies: List<Currency>,
        private val dashboards: List<Currency>,
        private val languages: List<Currency>,
        private val siteCategories: List<Currency>,
    ) {
        fun sites(): List<PlayerReportItem> = sites

        fun companies(): List<CampaignFilter> = companies

        fun currencies(): List<Currency> = currencies

        fun dashboards(): List<Currency> = dashboards

        fun languages(): List<Currency> = languages

        fun siteCategories(): List<Currency> = siteCategories
    }

    /**
     * Promo types and player countries are Currency options, promo sites are PlayerReportItem, and
     * player companies are CampaignFilter.
     */
    class Partner(
        private val promoTypes: List<Currency>,
        private val promoSites: List<PlayerReportItem>,
        private val playerCompanies: List<CampaignFilter>,
        private val playerCountries: List<Currency>,
    ) {
        fun promoTypes(): List<Currency> = promoTypes

        fun promoSites(): List<PlayerReportItem> = promoSites

        fun playerCompanies(): List<CampaignFilter> = playerCompanies

        fun playerCountries(): List<Currency> = playerCountries
    }
}
