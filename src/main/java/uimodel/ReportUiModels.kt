package uimodel

/** Spinner options of the players and promo-materials reports; the id goes into the request. */
data class CategoryUiModel(val id: Int, val name: String)

data class ItemUiModel(val id: Int, val name: String)

data class CurrencyOption(val id: Int, val name: String)
