package com.dordenex.app.domain.reports.summary.models

/** The summary report's filter; a site id of -1 and an empty promo id select every one. */
data class SummaryParamsModel(
    val startDate: String,
    val endDate: String,
    val currencyId: Int,
    val siteId: Int,
    val promoId: String,
) {
    companion object {
        fun empty() = SummaryParamsModel(startDate = "", endDate = "", currencyId = -1, siteId = -1, promoId = "")
    }
}
