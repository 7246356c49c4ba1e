/*
 * Converts Currency and PlayerReportItem to summary UI models with Int ids; toInt throws on any id
 * that is not a decimal integer.
 */
package mappers

import com.dordenex.app.presentation.reports.summary.models.ListingUiModel
import listingmodels.Currency
import listings.model.PlayerReportItem
import uimodels.PayoutUiModel

object ListingMapper {
    fun map(currency: Currency) = ListingUiModel(id = currency.id.toInt(), name = currency.name)
}

object PayoutMapper {
    fun map(site: PlayerReportItem) = PayoutUiModel(id = site.id.toInt(), name = site.name)
}
