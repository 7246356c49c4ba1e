package report

/** One row of the quick report: one currency's sums over the period. */
class ReportRow(
    val currency: String,
    val shows: Int,
    val clicks: Int,
    val registrations: Int,
    val registrationsWithDeposit: Int,
    val profit: Double,
    val rs: Double,
    val cpa: Double,
    val commission: Double
)
