/*
 * Turns filter, currency and site models into the id-and-name models of the report spinners,
 * converting each id with toInt.
 */
package uimapper

import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.dashboard.model.CampaignFilter
import uimodel.CategoryUiModel
import uimodel.CurrencyOption
import uimodel.ItemUiModel

fun CampaignFilter.toCategoryUiModel() = CategoryUiModel(id.toInt(), name)

fun Currency.toCurrencyOption() = CurrencyOption(id.toInt(), name)

fun Currency.toItemUiModel() = ItemUiModel(id.toInt(), name)

object CategoryMapper {
    fun map(site: PlayerReportItem) = CategoryUiModel(site.id.toInt(), site.name)
}

object ItemMapper {
    /**
     * Gives the same result as calling toItemUiModel directly.
     */
    fun map(option: Currency) = option.toItemUiModel()
}
