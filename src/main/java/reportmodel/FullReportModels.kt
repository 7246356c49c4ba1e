package reportmodel

import fullreport.model.SiteReport

/** The ticket of a full report asked for: the hash it is fetched by. */
data class LinksComponent(val hash: String)

/** The full report: one row per site and the total. */
data class ReportSummary(val siteList: List<SiteReport>, val total: SiteReport)
