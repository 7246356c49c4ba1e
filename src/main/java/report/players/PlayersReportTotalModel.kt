/*
 * Holds a generated players report's player rows and its total row.
 */
package report.players

data class PlayersReportTotalModel(
        val pelbeMexItemModelList: List<PlayersReportItemModel>, val total: PlayersReportItemModel)
