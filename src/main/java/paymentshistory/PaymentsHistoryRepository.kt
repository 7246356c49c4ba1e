package paymentshistory

import api.LinksApi
import app.data.ApiResponse
import com.google.gson.Gson
import datasource.PrivateDataSource
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface PaymentsHistoryApi {

    @POST("/mobile/Partner/GetPaymentsHistory")
    suspend fun getPaymentsHistory(
        @Header("Authorization") token: String,
        @Body request: PaymentsHistoryRequest,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<ReportPaymentsHistory>
}

/**
 * The payment history from the partner server, and the last one loaded, kept with the partner's
 * data so that it shows again when the history is reopened.
 */
class PaymentsHistoryRepository(linksApi: LinksApi, private val privateDataSource: PrivateDataSource, private val gson: Gson) {

    private val api: PaymentsHistoryApi = linksApi.create(PaymentsHistoryApi::class)

    suspend fun getHistory(token: String, request: PaymentsHistoryRequest): ReportPaymentsHistory =
        api.getPaymentsHistory(token, request).getOrThrow()

    /** An empty history until one was loaded. */
    fun getCached(): ReportPaymentsHistory =
        gson.fromJson(privateDataSource.getString(KEY_CACHED, ""), ReportPaymentsHistory::class.java) ?: ReportPaymentsHistory()

    fun setCached(history: ReportPaymentsHistory) = privateDataSource.putString(KEY_CACHED, gson.toJson(history))

    private companion object {
        const val KEY_CACHED = "SP_PAYMENTS_HISTORY"
    }
}
