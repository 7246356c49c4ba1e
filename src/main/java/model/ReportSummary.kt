package model

/**
 * The sums of the statistics of one report filter: the summary report, and each site and the total
 * of the full report. The ratios are worked out from the sums; all zero means nothing matched.
 */
data class ReportSummary(
    val shows: Int = 0,
    val clicks: Int = 0,
    val directLinks: Int = 0,
    val registrations: Int = 0,
    val registrationsWithDeposit: Int = 0,
    val newDepositAmount: Double = 0.0,
    val newDepositors: Int = 0,
    val accountsWithDeposits: Int = 0,
    val deposits: Double = 0.0,
    val depositsCount: Int = 0,
    val profit: Double = 0.0,
    val activePlayers: Int = 0,
    val bonus: Double = 0.0,
    val commission: Double = 0.0,
    val cpa: Double = 0.0,
    val referralCommission: Double = 0.0,
    val installs: Int = 0,
) {
    /** Clicks per hundred shows. */
    val ctr: Double
        get() = ratio(clicks * 100, shows)

    /** Registrations per hundred clicks. */
    val registrationsRatio: Double
        get() = ratio(registrations * 100, clicks)

    /** Registrations with a deposit per hundred registrations. */
    val depositRatio: Double
        get() = ratio(registrationsWithDeposit * 100, registrations)

    val averageProfit: Double
        get() = ratio(profit, activePlayers)

    val overallCommission: Double
        get() = commission + cpa + referralCommission

    private fun ratio(part: Number, whole: Int) = if (whole == 0) 0.0 else part.toDouble() / whole

    companion object {
        fun empty() = ReportSummary()
    }
}
