package com.dordenex.app.presentation.links.models

import java.io.Serializable

/** The links screen's selected currency, site and campaign, kept in its saved state. */
data class LinksSpinnerPositionUiModel(
    val currencyPosition: Int = 0,
    val gamePosition: Int = 0,
    val subPosition: Int = 0,
) : Serializable {
    companion object {
        fun initial() = LinksSpinnerPositionUiModel()
    }
}
