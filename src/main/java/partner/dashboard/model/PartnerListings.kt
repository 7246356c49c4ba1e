package partner.dashboard.model

import listingmodels.Currency
import listings.model.PlayerReportItem

/**
 * The partner's listings as the server sends them. Callers also call the sites games or players,
 * and the campaigns pages.
 */
data class PartnerListings(
    val currencies: List<Currency>,
    val sites: List<PlayerReportItem>,
    val campaignFilters: List<CampaignFilter>,
    val countries: List<Currency>,
    val languages: List<Currency>,
    val listings: List<AccountListing>,
) {
    val games: List<PlayerReportItem>
        get() = sites

    val players: List<PlayerReportItem>
        get() = sites

    val pages: List<CampaignFilter>
        get() = campaignFilters

    fun sites(): List<PlayerReportItem> = sites

    fun currencies(): List<Currency> = currencies
}

/** The partner's entry for one of its accounts: whether its credentials are enabled. */
data class AccountListing(val id: Int, val enabled: Boolean)
