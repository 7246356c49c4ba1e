// Report endpoints of the partner server stand-in over seed.json's "statistics": the daily
// statistics rows, one per partner, day, currency, site and campaign. A row's day is given as
// daysAgo (0 = today), so that the periods around today always have data. A report request
// selects the signed-in partner's rows of its period (whole days), currency (merchantId) and
// site (siteId, every site when absent) and sums them; commission is RS plus CPA.
package partnerserver

import java.time.LocalDate

internal class StatisticsRow(
    val partner: Int, val daysAgo: Long, val currency: Int, val site: Int, val campaign: Int,
    val shows: Int, val clicks: Int, val registrations: Int, val registrationsWithDeposit: Int,
    val profit: Double, val rs: Double, val cpa: Double,
    // The promo material (media) and sub id the traffic came through, and the player whose
    // deposits, bets and bonus these are (0: none); a row may leave them out.
    val media: Int = 0, val subId: String? = null, val player: Int = 0,
    val deposits: Double = 0.0, val bets: Double = 0.0, val bonus: Double = 0.0,
    val directLinks: Int = 0, val depositsSumWhoRegister: Double = 0.0,
) {
    val date: LocalDate
        get() = LocalDate.now().minusDays(daysAgo)

    val commission: Double
        get() = rs + cpa
}

/**
 * The body of a report request, as the app's ReportPeriodRequest (with a promo, that is media, id)
 * or FullReportRequest (with a search text) sends it.
 */
internal class ReportFilter(
    val startPeriod: String, val endPeriod: String, val merchantId: Int, val siteId: Int?, val promoId: String? = null, val text: String? = null,
) {
    val days: List<LocalDate>
        get() = generateSequence(LocalDate.parse(startPeriod.take(10))) { it.plusDays(1) }
            .takeWhile { it <= LocalDate.parse(endPeriod.take(10)) }.toList()
}

internal class Statistics(private val rows: MutableList<StatisticsRow>, private val listings: Listings) {

    fun add(row: StatisticsRow) = rows.add(row)

    fun select(partnerId: Int, filter: ReportFilter): List<StatisticsRow> = filter.days.let { days ->
        rows.filter {
            it.partner == partnerId && it.currency == filter.merchantId && (filter.siteId ?: it.site) == it.site && it.date in days
        }
    }

    /** GetPartnerQuickReport: one row per currency with the period's sums. */
    fun quickReport(partnerId: Int, filter: ReportFilter) = mapOf(
        "rows" to select(partnerId, filter).groupBy { it.currency }.map { (currency, rows) ->
            mapOf(
                "currency" to listings.currencyCode(partnerId, currency),
                "shows" to rows.sumOf { it.shows }, "clicks" to rows.sumOf { it.clicks },
                "registrations" to rows.sumOf { it.registrations },
                "registrationsWithDeposit" to rows.sumOf { it.registrationsWithDeposit },
                "profit" to money(rows.sumOf { it.profit }), "rs" to money(rows.sumOf { it.rs }),
                "cpa" to money(rows.sumOf { it.cpa }), "commission" to money(rows.sumOf { it.commission }),
            )
        }
    )

    /** GetPartnerPayment: the commission of each day of the period. */
    fun dailyCommission(partnerId: Int, filter: ReportFilter) = select(partnerId, filter).let { rows ->
        mapOf("days" to filter.days.map { day ->
            mapOf("date" to day.toString(), "commission" to money(rows.filter { it.date == day }.sumOf { it.commission }))
        })
    }

    internal fun money(sum: Double) = Math.round(sum * 100) / 100.0
}
