package subpartnersrequests

/** Asks for the sub-partners report generated under [requestId]. */
data class PartnerSummaryRequest(val requestId: String)
