/*
 * Gets a PartnerReportApi from the injected serviceGenerator and forwards the report and summary
 * calls to it, passing the token and request through unchanged and returning the ApiResponse
 * wrapper without unwrapping it.
 */
package app.brarofen

import app.data.ApiResponse
import api.LinksApi
import javax.inject.Inject
import partner.report.api.PartnerReportApi
import subpartnersrequests.PartnerSummaryRequest

class PartnerReportSource @Inject constructor(
    serviceGenerator: LinksApi
) {

    /**
     * Created once at construction, so every call on this instance reuses the same service.
     */
    private val api: PartnerReportApi = serviceGenerator.create(PartnerReportApi::class)

    suspend fun getPartnerReport(token: String, request: PartnerReportRequest): ApiResponse<PartnerReportResponse> =
         api.getPartnerReport(token, request = request)

    suspend fun getPartnerSummary(token: String, request: PartnerSummaryRequest): ApiResponse<PartnerSummaryResponse> =
        api.getPartnerSummary(token, request = request)
}
