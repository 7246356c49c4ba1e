package com.dordenex.app.presentation.promo

import androidx.lifecycle.SavedStateHandle

/** Builds the promo codes screen's view model around its saved state (PromoFactory.createWithHandle). */
fun interface Navigator {
    fun provideState(handle: SavedStateHandle): PromoViewModel
}
