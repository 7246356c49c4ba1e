// The summary and full report endpoints of the partner server stand-in, over the statistics rows
// that Statistics.select picks (and, for a promo id, those of that media) with the players the
// players report reads. GetSummaryReport sums the rows of a filter, with the referral commission
// the partner earns of its sub-partners (none of one media's traffic). GetFullReport keeps the filter under a new hash (as
// PlayersAndPromoReports.generate does), and fetching by that hash answers the sums of each site
// whose name holds the filter's text, and their total. New depositors are those registered in the
// period.
package partnerserver

import java.time.LocalDate

internal class SummaryAndFullReports(
    private val statistics: Statistics, private val reports: PlayersAndPromoReports, private val subPartners: SubPartners,
) {
    fun summary(partnerId: Int, filter: ReportFilter) = sums(select(partnerId, filter), filter.days) +
        ("referralCommission" to statistics.money(if (filter.promoId == null) subPartners.referralCommission(partnerId, filter) else 0.0))

    fun fullReport(partnerId: Int, filter: ReportFilter) = reports.generate(partnerId) {
        val rows = select(partnerId, filter).filter { reports.siteName(partnerId, it.site).contains(filter.text.orEmpty(), ignoreCase = true) }
        mapOf(
            "rows" to rows.groupBy { it.site }.toSortedMap().map { (site, siteRows) ->
                mapOf("siteId" to site, "site" to reports.siteName(partnerId, site), "sums" to sums(siteRows, filter.days))
            },
            "total" to mapOf("sums" to sums(rows, filter.days)),
        )
    }

    private fun select(partnerId: Int, filter: ReportFilter) =
        statistics.select(partnerId, filter).filter { filter.promoId in listOf(null, it.media.toString()) }

    /** The sums under the names of the app's ReportSummary. */
    private fun sums(rows: List<StatisticsRow>, days: List<LocalDate>): Map<String, Any> {
        val players = rows.mapNotNull { reports.player(it.player) }.toSet()
        val depositRows = rows.filter { it.deposits > 0 }
        val depositors = depositRows.mapNotNull { reports.player(it.player) }.toSet()
        return mapOf(
            "shows" to rows.sumOf { it.shows }, "clicks" to rows.sumOf { it.clicks },
            "directLinks" to rows.sumOf { it.directLinks },
            "registrations" to rows.sumOf { it.registrations }, "registrationsWithDeposit" to rows.sumOf { it.registrationsWithDeposit },
            "newDepositAmount" to statistics.money(rows.sumOf { it.depositsSumWhoRegister }),
            "newDepositors" to depositors.count { it.registered in days }, "accountsWithDeposits" to depositors.size,
            "deposits" to statistics.money(depositRows.sumOf { it.deposits }), "depositsCount" to depositRows.size,
            "profit" to statistics.money(rows.sumOf { it.profit }), "activePlayers" to players.size,
            "bonus" to statistics.money(rows.sumOf { it.bonus }), "commission" to statistics.money(rows.sumOf { it.rs }),
            "cpa" to statistics.money(rows.sumOf { it.cpa }), "installs" to players.count { it.installed in days },
        )
    }
}
