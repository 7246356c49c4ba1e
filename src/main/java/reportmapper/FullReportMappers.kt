/*
 * Stateless converters between the full report's filter, wire request, hash and response and their
 * domain models.
 */
package reportmapper

import fullreport.model.ReportFilter
import reportdto.FullReportRequest
import reportdto.FullReportResponse
import reportmodel.LinksComponent
import reportmodel.ReportSummary

object FullReportRequestMapper {
    /**
     * A siteId of -1 is sent as null, which the request reads as every site, and the filter's
     * currencyId fills the request's merchantId.
     */
    fun map(filter: ReportFilter) =
        FullReportRequest(filter.startDate, filter.endDate, filter.currencyId, filter.siteId.takeIf { it != -1 }, filter.text)
}

object LinksComponentMapper {
    fun map(hash: String) = LinksComponent(hash)
}

object ReportSummaryMapper {
    fun map(response: FullReportResponse) = ReportSummary(response.rows, response.total)
}
