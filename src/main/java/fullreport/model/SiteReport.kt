package fullreport.model

import model.ReportSummary

/** A row of the full report: one site's sums; the total has no site. */
data class SiteReport(val siteId: Int, val site: String?, val sums: ReportSummary)
