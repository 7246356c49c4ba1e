package uimodels

/** A site of the summary's site spinner. */
data class PayoutUiModel(val id: Int, val name: String)
