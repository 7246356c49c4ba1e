package report.players

/** The ticket of a generated players report: its rows are fetched by [hash]. */
class PlayersReport(val hash: String)

class ReportResult(val report: PlayersReportTotalModel)

/** One player's row, one value per PlayersColumns column; the total row holds only the sums. */
class PlayersReportItemModel(
    val siteId: Int?, val site: String?, val mediaId: Int?, val subId: String?, val playerId: Int?,
    val registrationDate: String?, val country: String?, val depositAmount: Double?, val betsAmount: Double?,
    val bonusAmount: Double?, val profit: Double?, val rs: Double?, val cpa: Double?, val commission: Double?,
    val holdTime: Int?, val blocked: Boolean?, val clickId: String?, val installs: Int?, val installDate: String?
)
