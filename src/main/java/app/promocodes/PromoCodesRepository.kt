/*
 * Contract for adding and listing the partner's promo codes; each call takes the auth token first.
 */
package app.promocodes

interface PromoCodesRepository {
    suspend fun addPartnerPromoCode(authToken: String, partnerPromoCodeModel: PartnerPromoCodeModel): AddPromoCodeResult

    suspend fun getPartnerPromoCodes(authToken: String): PromoCodeListResult
}
