/*
 * Holds the promo codes screen's state in three StateFlows. init loads the listings and then the
 * codes in one coroutine, so the codes are fetched only after the listings call has returned.
 */
package com.dordenex.app.presentation.promo

import androidx.lifecycle.SavedStateHandle
import app.promocodes.PartnerPromoCodeModel
import app.promocodes.PromoCode
import app.promocodes.PromoCodesRepository
import app.promocodes.PromoCodesUseCase
import app.promocodes.PromoErrorMapper
import app.ui.common.OneShotValue
import com.dordenex.core.common.Logger
import com.dordenex.core.common.exeption.ServerException
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import partner.dashboard.model.PartnerListings
import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase

/** The partner's promo codes; a code the server refuses gives the text [refusal] carries. */
class PromoViewModel(
    savedStateHandle: SavedStateHandle,
    private val promoCodesUseCase: PromoCodesUseCase,
    repository: PromoCodesRepository,
    private val promoError: PromoErrorMapper,
    getCampaignsListingsByCurrencyIdUseCase: GetCampaignsListingsByCurrencyIdUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    val listings = MutableStateFlow<PartnerListings?>(null)
    val promoCodes = MutableStateFlow(emptyList<PromoCode>())
    val refusal = MutableStateFlow(OneShotValue(0))

    init {
        launch {
            listings.value = promoCodesUseCase.listings()
            promoCodes.value = promoCodesUseCase.promoCodes()
        }
    }

    fun add(siteId: Int, currencyId: Int, code: String) = launch {
        try {
            // The code the use case returns is appended to the end of the current list, and the
            // list is replaced only once the add succeeds.
            promoCodes.value = promoCodes.value + promoCodesUseCase.add(PartnerPromoCodeModel(siteId, currencyId, code))
        } catch (e: ServerException) {
            // A ServerException is mapped to a message resource for refusal; other exceptions are
            // not caught here.
            refusal.value = OneShotValue(promoError.map(e))
        }
    }
}
