// Sub-partners report of the partner server stand-in, over seed.json's "subPartners": the partners
// a partner (referrer) brought in, each with its level, registration day (daysAgo), the referrer's
// site it registered through and the percent of its commission the referrer earns. Their daily
// figures are their own rows in "statistics". GetPartnerReport keeps the request's period and
// currency under a new id; GetPartnerSummary sums, for that id, each sub-partner's rows
// (Statistics.select), listing the sub-partners with rows in the period.
package partnerserver

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class SubPartnerEntry(val id: Int, val referrer: Int, val level: Int, val daysAgo: Long, val site: Int, val percent: Double)

internal class SubPartners(private val entries: List<SubPartnerEntry>, private val statistics: Statistics, private val listings: Listings) {

    /** The generated reports: the partner who asked and the filter, by id. */
    private val requests = ConcurrentHashMap<String, Pair<Int, ReportFilter>>()

    fun generate(partnerId: Int, filter: ReportFilter): Map<String, String> {
        val id = UUID.randomUUID().toString()
        requests[id] = partnerId to filter
        return mapOf("requestId" to id)
    }

    /** What the partner earns of its sub-partners' commission in [filter]'s period and currency (those come through its site, if given). */
    fun referralCommission(partnerId: Int, filter: ReportFilter) =
        entries.filter { it.referrer == partnerId && (filter.siteId ?: it.site) == it.site }.sumOf { sub ->
            statistics.select(sub.id, ReportFilter(filter.startPeriod, filter.endPeriod, filter.merchantId, null)).sumOf { it.commission } * sub.percent / 100
        }

    /** Null for an id not generated for this partner. */
    fun report(partnerId: Int, requestId: String?): Map<String, Any>? {
        val (owner, filter) = requests[requestId ?: return null] ?: return null
        if (owner != partnerId) return null
        return mapOf("rows" to entries.filter { it.referrer == partnerId }.mapNotNull { sub ->
            val rows = statistics.select(sub.id, filter).ifEmpty { return@mapNotNull null }
            mapOf(
                "site" to listings.of(partnerId).sites.first { it.id == sub.site.toString() }.name,
                "subPartnerId" to sub.id, "level" to sub.level,
                "registrationDate" to LocalDate.now().minusDays(sub.daysAgo).toString(),
                "registrationSiteId" to sub.site, "percent" to sub.percent,
                "shows" to rows.sumOf { it.shows }, "clicks" to rows.sumOf { it.clicks },
                "directLinks" to rows.sumOf { it.directLinks }, "registrations" to rows.sumOf { it.registrations },
                "registrationsWithDeposit" to rows.sumOf { it.registrationsWithDeposit },
                "depositsSumWhoRegister" to statistics.money(rows.sumOf { it.depositsSumWhoRegister }),
                "profit" to statistics.money(rows.sumOf { it.profit }), "cpa" to statistics.money(rows.sumOf { it.cpa }),
                "referralCommission" to statistics.money(rows.sumOf { it.commission } * sub.percent / 100),
            )
        })
    }
}
