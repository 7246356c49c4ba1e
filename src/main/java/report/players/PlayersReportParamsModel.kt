/*
 * Bundles the filter values for a players report.
 */
package report.players

data class PlayersReportParamsModel(
    var startPeriod: String, var endPeriod: String, var merchantId: Int,
    var playerId: Int, var campaignId: Int, var promoId: String, var country: String,
    var withoutDeps: Boolean, var onlyNew: Int, var siteId: Int, var subId: String,
    var mediaId: String = ""
)
{ companion object { fun empty() = PlayersReportParamsModel(
    "", "", -1, -1, -1, "",
    "", false, -1, -1, "") } }
