/*
 * Maps a currency to a report item; non-numeric ids throw NumberFormatException.
 */
package currencymapper

import items.ReportItem
import listingmodels.Currency

fun Currency.mapToUI(): ReportItem = ReportItem(id = id.toInt(), name = name)
