package app.promocodes

import androidx.annotation.StringRes
import auth.AuthRepository
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.exeption.ServerException
import listings.GetListingsUseCase

/** The partner's promo codes, the sites and currencies a new one can be for, and adding one. */
class PromoCodesUseCase(
    private val repository: PromoCodesRepository,
    private val authRepository: AuthRepository,
    private val getListingsUseCase: GetListingsUseCase
) {
    suspend fun listings() = getListingsUseCase(false)

    suspend fun promoCodes() = repository.getPartnerPromoCodes(authRepository.getToken()).promoCodes

    suspend fun add(model: PartnerPromoCodeModel) = repository.addPartnerPromoCode(authRepository.getToken(), model).promoCode
}

/** The text for a promo code the server refused: 409 when it is taken, 400 when it is not valid. */
class PromoErrorMapper {
    @StringRes
    fun map(error: ServerException): Int = when (error.code) {
        409 -> R.string.promo_code_taken
        400 -> R.string.promo_code_invalid
        else -> R.string.common_error_text
    }
}
