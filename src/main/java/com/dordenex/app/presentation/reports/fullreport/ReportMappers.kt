/*
 * Converts currencies, player report items and report periods to ReportItem. Currency and player
 * ids are converted with toInt. A period's id is its enum ordinal, and its name is its string
 * resource.
 */
package com.dordenex.app.presentation.reports.fullreport

import android.content.Context
import com.dordenex.app.common.ReportPeriod
import items.ReportItem
import listingmodels.Currency
import listings.model.PlayerReportItem

internal fun Currency.toReportItem(): ReportItem {
    return ReportItem(id = id.toInt(), name = name)
}

internal fun PlayerReportItem.toReportItem(): ReportItem {
    return ReportItem(id = id.toInt(), name = name)
}

internal fun ReportPeriod.toReportItem(context: Context): ReportItem {
    return ReportItem(id = ordinal, context.getString(stringId))
}
