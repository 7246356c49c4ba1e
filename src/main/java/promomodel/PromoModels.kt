package promomodel

import galroren.ReportItemResponse

/** The promo-materials report's filter: currency (primary), promo type (secondary), site (category). */
data class PromoMaterialsReportState(
    val startDate: String, val endDate: String, val primaryId: Int, val secondaryId: Int, val categoryId: Int,
    val mediaId: String, val subId: String
) {
    companion object {
        fun initial() = PromoMaterialsReportState("", "", -1, -1, -1, "", "")
    }
}

/** The report's rows and its ITOGO total row. */
internal class ReportResult(val rows: List<ReportItemResponse>, val total: ReportItemResponse?)
