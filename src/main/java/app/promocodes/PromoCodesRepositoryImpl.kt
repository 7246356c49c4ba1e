/*
 * Maps the domain model to a request, calls PromoCodesDataSource, then maps the reply to a domain
 * result, so callers never handle request or response types.
 */
package app.promocodes

import javax.inject.Inject

internal class PromoCodesRepositoryImpl @Inject constructor(
    promoCodesDataSource: PromoCodesDataSource
) : PromoCodesRepository {

    /**
     * Holds the data source under the name repository; it is not a second repository.
     */
    private val repository = promoCodesDataSource

    override suspend fun addPartnerPromoCode(
        authToken: String,
        partnerPromoCodeModel: PartnerPromoCodeModel
    ): AddPromoCodeResult {
        val request = PromoCodeRequestMapper.map(partnerPromoCodeModel)
        // Any exception from getOrThrow propagates out of this method, so the response mapper is
        // never reached and no result is built.
        val response = repository.addPartnerPromoCode(authToken, request).getOrThrow()
        return PromoCodeResponseMapper.map(response)
    }

    override suspend fun getPartnerPromoCodes(authToken: String): PromoCodeListResult {
        val response = repository.getPartnerPromoCodes(authToken).getOrThrow()
        return PromoCodeListMapper.map(response)
    }
}
