package linkmodel

/** One of the partner's links as the server lists it. */
class PartnerLinkItem(
    val currencyName: String,
    val campaignName: String,
    val siteName: String,
    val subId: String,
    val url: String,
)
