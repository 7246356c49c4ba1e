package report.players

/**
 * Per-row items plus one total row of the same item type.
 */
data class PelbeMexTotalModel(
        val pelbeMexItemModelList: List<PelbeMexItemModel>, val total: PelbeMexItemModel)
