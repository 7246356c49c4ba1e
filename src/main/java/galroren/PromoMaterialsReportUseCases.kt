/*
 * Two POST calls to the partner server, each sent with the session token. The generate use case
 * turns the screen state into a request and returns the hash from the server's answer. The fetch
 * use case sends that hash back and returns the raw response.
 */
package galroren

import api.LinksApi
import app.data.ApiResponse
import auth.AuthRepository
import com.dordenex.core.common.exeption.BadDataResponseException
import promomodel.PromoMaterialsReportState
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The promo-materials report calls of the partner server: generate, then fetch by the sign's hash. */
internal interface PromoMaterialsReportApi {

    @POST("/mobile/Partner/GeneratePromoMaterialsReport")
    suspend fun generate(@Header("Authorization") token: String, @Body request: PromoMaterialsReportRequest): ApiResponse<SignResponse>

    @POST("/mobile/Partner/GetPromoMaterialsReport")
    suspend fun fetch(@Header("Authorization") token: String, @Body request: HashRequest): ApiResponse<PromoMaterialsReportResponse>
}

/** Generates the report of a filter; returns the hash to fetch it by. Unset filters are left out. */
internal class GeneratePromoMaterialsReportUseCase(linksApi: LinksApi, private val authRepository: AuthRepository) {
    private val api = linksApi.create(PromoMaterialsReportApi::class)

    /**
     * Field mapping: primaryId goes to merchantId, categoryId to siteId, mediaId to promoId,
     * secondaryId to promoType, and subId to subId. For example, categoryId -1 and mediaId ""
     * become null. A null hash throws BadDataResponseException.
     */
    suspend fun execute(state: PromoMaterialsReportState): String = api.generate(
        authRepository.getToken(),
        PromoMaterialsReportRequest(
            state.startDate, state.endDate, state.primaryId, state.categoryId.takeIf { it >= 0 },
            state.mediaId.ifEmpty { null }, state.secondaryId.takeIf { it >= 0 }, state.subId.ifEmpty { null }
        )
    ).getOrThrow().hash ?: throw BadDataResponseException()
}

internal class GetPromoMaterialsReportUseCase(linksApi: LinksApi, private val authRepository: AuthRepository) {
    /**
     * Each use case creates its own API proxy from linksApi when it is constructed.
     */
    private val api = linksApi.create(PromoMaterialsReportApi::class)

    /**
     * Returns the whole response; its result() method pulls out the rows and the totals.
     */
    suspend fun execute(hash: String): PromoMaterialsReportResponse = api.fetch(authRepository.getToken(), HashRequest(hash)).getOrThrow()
}
