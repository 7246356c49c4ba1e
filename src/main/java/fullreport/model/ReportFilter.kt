package fullreport.model

/** The full report's filter; a site id of -1 selects every site, an empty text every name. */
data class ReportFilter(
    val startDate: String,
    val endDate: String,
    val currencyId: Int,
    val siteId: Int,
    val text: String,
) {
    companion object {
        fun default() = ReportFilter(startDate = "", endDate = "", currencyId = -1, siteId = -1, text = "")
    }
}
