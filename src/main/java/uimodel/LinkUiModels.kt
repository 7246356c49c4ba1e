package uimodel

/** Spinner options of the links screen; each shows its name. */
data class CurrencyUiModel(val id: Int, val name: String) {
    override fun toString() = name
}

data class GameUiModel(val id: Int, val name: String) {
    override fun toString() = name
}

data class PageUiModel(val id: Int, val name: String) {
    override fun toString() = name
}
