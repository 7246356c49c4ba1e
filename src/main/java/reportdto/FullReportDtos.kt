package reportdto

import com.google.gson.annotations.SerializedName
import fullreport.model.SiteReport

/** The full report asked for; a null site id is every site, text filters the site names. */
class FullReportRequest(val startPeriod: String, val endPeriod: String, val merchantId: Int, val siteId: Int?, val text: String)

class FullReportHashRequest(@SerializedName("id") val hash: String)

class FullReportResponse(val rows: List<SiteReport>, val total: SiteReport)
