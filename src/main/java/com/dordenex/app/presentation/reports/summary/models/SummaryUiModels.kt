package com.dordenex.app.presentation.reports.summary.models

import com.dordenex.app.common.ReportPeriod
import java.io.Serializable

/** A currency of the summary's currency spinner; kept in the saved state. */
data class ListingUiModel(val id: Int, val name: String) : Serializable {
    companion object {
        fun empty() = ListingUiModel(id = 0, name = "")
    }
}

/** The summary's spinner choices, kept in the saved state; a payout index of -1 is every site. */
data class SummarySpinnerPositionUiModel(
    val listingIndex: Int,
    val payoutIndex: Int,
    val period: ReportPeriod,
) : Serializable {
    companion object {
        fun empty() = SummarySpinnerPositionUiModel(listingIndex = -1, payoutIndex = -1, period = ReportPeriod.CUSTOM)
    }
}
