package linkmodels

import linkmodel.PartnerLinkItem

class CreatedLink(val url: String)

class LinksResult(val links: List<PartnerLinkItem>)

/** A row of the links table, one field per LinksReportColumn. */
data class PartnerLink(
    val currency: String,
    val page: String,
    val website: String,
    val subId: String,
    val link: String,
)
