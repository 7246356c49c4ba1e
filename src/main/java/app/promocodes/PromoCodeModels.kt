package app.promocodes

/** One of the partner's promo codes, one field per PromoCodeColumn. */
class PromoCode(val site: String, val currency: String, val promoCode: String, val btag: String, val promoId: Int)

class PartnerPromoCodesResponse(val promoCodes: List<PromoCode>)

class AddPartnerPromoCodeRequest(val siteId: Int, val merchantId: Int, val promoCode: String)

class AddPartnerPromoCodeResponse(val promoCode: PromoCode)

/** A promo code to add for a site and currency. */
data class PartnerPromoCodeModel(val siteId: Int, val currencyId: Int, val promoCode: String)

class AddPromoCodeResult(val promoCode: PromoCode)

class PromoCodeListResult(val promoCodes: List<PromoCode>)

object PromoCodeRequestMapper {
    fun map(model: PartnerPromoCodeModel) = AddPartnerPromoCodeRequest(model.siteId, model.currencyId, model.promoCode)
}

object PromoCodeResponseMapper {
    fun map(response: AddPartnerPromoCodeResponse) = AddPromoCodeResult(response.promoCode)
}

object PromoCodeListMapper {
    fun map(response: PartnerPromoCodesResponse) = PromoCodeListResult(response.promoCodes)
}
