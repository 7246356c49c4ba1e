package partner.report.api

import app.data.ApiResponse
import partner.report.model.PartnerPaymentRequest
import partner.report.model.PartnerPaymentResult
import partner.report.model.QuickReportRequest
import partner.report.model.QuickReportResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PartnerReportApi {

  /**
   * Both calls send the token unchanged as Authorization and default api-version to 7.0. The
   * second posts a PartnerPaymentRequest to GetPartnerPayment.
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
}
