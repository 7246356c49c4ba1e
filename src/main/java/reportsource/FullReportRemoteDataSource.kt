package reportsource

import app.data.ApiResponse
import reportdto.FullReportHashRequest
import reportdto.FullReportRequest
import reportdto.FullReportResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/** The partner server's full report: asked for with a filter (the answer is a hash), fetched by hash. */
interface FullReportRemoteDataSource {
    @Headers("api-version: 7.0")
    @POST("/mobile/Partner/GetFullReport")
    suspend fun getFullReport(@Header("Authorization") token: String, @Body request: FullReportRequest): ApiResponse<String>

    @Headers("api-version: 7.0")
    @POST("/mobile/Partner/GetFullReportByHash")
    suspend fun getFullReportByHash(@Header("Authorization") token: String, @Body request: FullReportHashRequest): ApiResponse<FullReportResponse>
}
