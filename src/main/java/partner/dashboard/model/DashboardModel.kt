package partner.dashboard.model

import listingmodels.Currency
import listings.model.PlayerReportItem

/**
 * The listings with the selected currency, site (game) and campaign (page), and the campaigns of
 * the currency (sub-pages).
 */
data class DashboardModel(
    val currency: Currency,
    val site: PlayerReportItem,
    val company: CampaignFilter,
    val campaignFilters: List<CampaignFilter>,
    val listings: PartnerListings,
) {
    val game: PlayerReportItem
        get() = site

    val page: CampaignFilter
        get() = company

    val subPages: List<CampaignFilter>
        get() = campaignFilters
}
