/*
 * Declares the Retrofit endpoints for partner reports. Each sends the token as Authorization, with
 * api-version defaulting to 7.0. The sub-partners report takes two calls in order:
 * getPartnerReport first, then getPartnerSummary with a request carrying the id from the first
 * answer.
 */
package partner.report.api

import app.brarofen.PartnerReportRequest
import app.brarofen.PartnerReportResponse
import app.brarofen.PartnerSummaryResponse
import app.data.ApiResponse
import partner.report.model.PartnerPaymentRequest
import partner.report.model.PartnerPaymentResult
import partner.report.model.QuickReportRequest
import partner.report.model.QuickReportResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import subpartnersrequests.PartnerSummaryRequest

/**
 * The first two methods declare nullable responses and the last two declare non-null ones, so
 * callers must handle a missing response differently for each pair.
 */
interface PartnerReportApi {

  /**
   * getDashboardWidgetsData posts to GetPartnerPayment, so its method name and its endpoint path
   * differ.
   */
  @POST("/mobile/Partner/GetPartnerQuickReport")
  suspend fun getQuickReport(
    @Header("Authorization") authToken: String,
    @Header("api-version") apiVersion: String = "7.0",
    @Body request: QuickReportRequest,
  ): ApiResponse<QuickReportResult>?

  @POST("/mobile/Partner/GetPartnerPayment")
  suspend fun getDashboardWidgetsData(
    @Header("Authorization") authToken: String,
    @Header("api-version") apiVersion: String = "7.0",
    @Body dataRequest: PartnerPaymentRequest,
  ): ApiResponse<PartnerPaymentResult>?

  /** Generates the sub-partners report of a period and currency; the answer holds its id. */
  @POST("/mobile/Partner/GetPartnerReport")
  suspend fun getPartnerReport(
    @Header("Authorization") authToken: String,
    @Header("api-version") apiVersion: String = "7.0",
    @Body request: PartnerReportRequest,
  ): ApiResponse<PartnerReportResponse>

  /** The sub-partners report generated under the request's id. */
  @POST("/mobile/Partner/GetPartnerSummary")
  suspend fun getPartnerSummary(
    @Header("Authorization") authToken: String,
    @Header("api-version") apiVersion: String = "7.0",
    @Body request: PartnerSummaryRequest,
  ): ApiResponse<PartnerSummaryResponse>
}
