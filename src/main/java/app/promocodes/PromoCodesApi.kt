/*
 * Retrofit endpoints for listing and adding partner promo codes; the caller's token goes into the
 * Authorization header as is, and api-version defaults to 7.0.
 */
package app.promocodes

import app.data.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * API промокодов партнеров
 */
internal interface PromoCodesApi {

    @GET("/mobile/Partner/ShowPartnerPromoCodes")
    suspend fun getPartnerPromoCodes(
        @Header("Authorization") token: String,
        @Header("api-version") version: String = "7.0"
    ): ApiResponse<PartnerPromoCodesResponse>

    /**
     * Because version comes before the body and has a default, callers must pass the body as a
     * named argument, as PromoCodesDataSource does.
     */
    @POST("/mobile/Partner/AddPartnerPromoCode")
    suspend fun addPartnerPromoCode(
        @Header("Authorization") token: String,
        @Header("api-version") version: String = "7.0",
        @Body addPartnerPromoCodeRequest: AddPartnerPromoCodeRequest
    ): ApiResponse<AddPartnerPromoCodeResponse>
}
