/*
 * Turns listing options into UI models by parsing the string id to Int. An empty or non-numeric
 * id, such as the unset option's, makes toInt throw NumberFormatException.
 */
package mapper

import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.dashboard.model.CampaignFilter
import uimodel.CurrencyUiModel
import uimodel.GameUiModel
import uimodel.PageUiModel

object CurrencyUiMapper {
    fun map(currency: Currency) = CurrencyUiModel(currency.id.toInt(), currency.name)
}

object GameUiMapper {
    fun map(site: PlayerReportItem) = GameUiModel(site.id.toInt(), site.name)
}

object PageUiMapper {
    fun map(campaign: CampaignFilter) = PageUiModel(campaign.id.toInt(), campaign.name)
}
