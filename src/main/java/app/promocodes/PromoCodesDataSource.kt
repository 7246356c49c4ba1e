/*
 * Wraps PromoCodesApi, created once from serviceGenerator, and forwards both calls with the
 * default api-version, returning the raw ApiResponse for the repository to unwrap.
 */
package app.promocodes

import app.data.ApiResponse
import api.LinksApi
import javax.inject.Inject

internal class PromoCodesDataSource @Inject constructor(serviceGenerator: LinksApi) {

    private val api: PromoCodesApi = serviceGenerator.create(PromoCodesApi::class)

    /**
     * The named argument skips the defaulted version parameter that comes before the body.
     */
    suspend fun addPartnerPromoCode(authToken: String, addPartnerPromoCodeRequest: AddPartnerPromoCodeRequest): ApiResponse<AddPartnerPromoCodeResponse> =
        api.addPartnerPromoCode(authToken, addPartnerPromoCodeRequest = addPartnerPromoCodeRequest)

    suspend fun getPartnerPromoCodes(authToken: String): ApiResponse<PartnerPromoCodesResponse> =
        api.getPartnerPromoCodes(authToken)

}
