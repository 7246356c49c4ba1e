/*
 * Turns the summary filter into a period request and posts it with the user's token in the
 * Authorization header. The returned summary is wrapped in a state and a result for the screen.
 */
package summaryusecase

import app.data.ApiResponse
import auth.AuthRepository
import com.dordenex.app.domain.reports.summary.models.SummaryParamsModel
import model.ReportSummary
import partner.report.model.ReportPeriodRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import summarymodels.SummaryResult
import summarymodels.SummaryState

/** The summary report: the sums of the partner's statistics for one filter. */
class ConfigSource(private val api: SummaryApi, private val authRepository: AuthRepository) {

    suspend fun fetch(params: SummaryParamsModel): SummaryResult {
        // Unset filters are sent as null: currency 5, site -1 and promo "" give a request with
        // currency 5 and a null site and promo.
        val request = ReportPeriodRequest(
            params.startDate, params.endDate, params.currencyId, params.siteId.takeIf { it != -1 }, params.promoId.ifEmpty { null }
        )
        return SummaryResult(SummaryState(api.getSummaryReport(authRepository.getToken(), request).getOrThrow()))
    }
}

interface SummaryApi {
    @Headers("api-version: 7.0")
    @POST("/mobile/Partner/GetSummaryReport")
    suspend fun getSummaryReport(@Header("Authorization") token: String, @Body request: ReportPeriodRequest): ApiResponse<ReportSummary>
}
