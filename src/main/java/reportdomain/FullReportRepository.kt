/*
 * Two-step full report: a filter yields a LinksComponent hash ticket, and that hash then fetches
 * the ReportSummary.
 */
package reportdomain

import fullreport.model.ReportFilter
import reportmodel.LinksComponent
import reportmodel.ReportSummary

interface FullReportRepository {
    suspend fun getFullReportByHash(token: String, hash: String): ReportSummary

    suspend fun getFullReport(token: String, fullReportParamsModel: ReportFilter): LinksComponent
}
