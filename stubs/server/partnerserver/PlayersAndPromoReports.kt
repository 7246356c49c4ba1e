// Players and promo-materials reports of the partner server stand-in, over seed.json's daily
// "statistics" rows (through Statistics.select) with their media, sub id and player keys, its
// "players" (country, registration, click id, hold days, blocked, install) and its "media" (the
// promo materials, each of a listings promo type). Each report takes two calls, as the app makes
// them: generating stores the filter under a new hash, fetching by that hash computes the rows
// and the total. Ratios are percentages: CTR clicks of views, RC registrations of clicks, DTR
// registrations with deposit of registrations.
package partnerserver

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class PlayerEntry(
    val id: Int, val country: String, val registeredDaysAgo: Long, val clickId: String?, val holdDays: Int?,
    val blocked: Boolean, val installedDaysAgo: Long?,
) {
    val registered: LocalDate
        get() = LocalDate.now().minusDays(registeredDaysAgo)

    val installed: LocalDate?
        get() = installedDaysAgo?.let { LocalDate.now().minusDays(it) }
}

internal class MediaEntry(val id: Int, val name: String, val type: String)

/**
 * The players report's parameters as the app sends them (PlayersReportParamsModel): campaignId holds the
 * currency, siteId the company (campaign), promoId the promo type; -1 or "" filters nothing.
 * withoutDeps false keeps only players with deposits, onlyNew 1 only those registered in the period.
 */
internal class PlayersFilter(
    val startPeriod: String, val endPeriod: String, val campaignId: Int, val siteId: Int, val promoId: String, val country: String,
    val mediaId: String, val subId: String, val playerId: Int, val withoutDeps: Boolean, val onlyNew: Int,
)

/** The promo-materials report's parameters (the app's PromoMaterialsReportRequest); an absent one filters nothing. */
internal class PromoFilter(
    val startPeriod: String, val endPeriod: String, val merchantId: Int, val siteId: Int?, val promoId: String?, val promoType: Int?,
    val subId: String?,
)

internal class PlayersAndPromoReports(
    private val statistics: Statistics, private val listings: Listings, private val players: List<PlayerEntry>, private val media: List<MediaEntry>,
) {
    private val generated = ConcurrentHashMap<Pair<Int, String>, () -> Any>()

    fun generate(partnerId: Int, report: () -> Any) = UUID.randomUUID().toString().also { generated[partnerId to it] = report }

    /** The report the partner generated under [hash], or null. */
    fun fetch(partnerId: Int, hash: String) = generated[partnerId to hash]?.invoke()

    /** GeneratePlayersReport: a row per player with the period's sums, and their total. */
    fun players(partnerId: Int, f: PlayersFilter) = mapOf("hash" to generate(partnerId) {
        val period = ReportFilter(f.startPeriod, f.endPeriod, f.campaignId, null)
        val byPlayer = statistics.select(partnerId, period).filter {
            player(it.player) != null && f.siteId in listOf(-1, it.campaign) && f.promoId in listOf("", "-1", mediaOf(it)?.type) &&
                f.mediaId in listOf("", it.media.toString()) && f.subId in listOf("", it.subId) && f.playerId in listOf(-1, it.player)
        }.groupBy { player(it.player)!! }.filter { (player, rows) ->
            f.country in listOf("", player.country) && (f.withoutDeps || rows.sumOf { it.deposits } > 0) &&
                (f.onlyNew != 1 || player.registered in period.days)
        }
        mapOf("report" to mapOf(
            "pelbeMexItemModelList" to byPlayer.map { (player, rows) ->
                amounts(rows) + mapOf(
                    "siteId" to rows[0].site, "site" to siteName(partnerId, rows[0].site), "mediaId" to rows[0].media,
                    "subId" to rows[0].subId, "playerId" to player.id, "registrationDate" to player.registered.toString(),
                    "country" to player.country, "holdTime" to player.holdDays, "blocked" to player.blocked, "clickId" to player.clickId,
                    "installs" to listOfNotNull(player.installed).size, "installDate" to player.installed?.toString(),
                )
            },
            "total" to amounts(byPlayer.values.flatten()),
        ))
    })

    /** GeneratePromoMaterialsReport: a row per site, media and sub id, and the ITOGO total. */
    fun promo(partnerId: Int, f: PromoFilter) = mapOf("H" to generate(partnerId) {
        val period = ReportFilter(f.startPeriod, f.endPeriod, f.merchantId, f.siteId)
        val rows = statistics.select(partnerId, period).filter {
            val media = mediaOf(it)
            media != null && f.promoType in listOf(null, media.type.toInt()) && f.promoId in listOf(null, it.media.toString()) &&
                f.subId in listOf(null, it.subId)
        }
        val groups = rows.groupBy { Triple(it.site, mediaOf(it)!!, it.subId) }
        mapOf("T" to groups.size, "D" to mapOf(
            "FR" to groups.map { (key, rows) ->
                counts(rows, period.days) + mapOf(
                    "SI" to key.first, "SN" to siteName(partnerId, key.first), "MI" to key.second.id, "MN" to key.second.name,
                    "MTN" to listings.promoTypes.first { it.id == key.second.type }.name, "SBI" to key.third,
                )
            },
            "ITOGO" to counts(rows, period.days),
        ))
    })

    fun player(id: Int) = players.firstOrNull { it.id == id }

    private fun mediaOf(row: StatisticsRow) = media.firstOrNull { it.id == row.media }

    fun siteName(partnerId: Int, site: Int) = listings.of(partnerId).sites.first { it.id == site.toString() }.name

    private fun amounts(rows: List<StatisticsRow>) = mapOf(
        "depositAmount" to statistics.money(rows.sumOf { it.deposits }), "betsAmount" to statistics.money(rows.sumOf { it.bets }),
        "bonusAmount" to statistics.money(rows.sumOf { it.bonus }), "profit" to statistics.money(rows.sumOf { it.profit }),
        "rs" to statistics.money(rows.sumOf { it.rs }), "cpa" to statistics.money(rows.sumOf { it.cpa }),
        "commission" to statistics.money(rows.sumOf { it.commission }),
    )

    private fun counts(rows: List<StatisticsRow>, days: List<LocalDate>): Map<String, Any> {
        val views = rows.sumOf { it.shows }
        val clicks = rows.sumOf { it.clicks }
        val registrations = rows.sumOf { it.registrations }
        val withDeposit = rows.sumOf { it.registrationsWithDeposit }
        val players = rows.mapNotNull { player(it.player) }.distinct()
        val depositors = rows.filter { it.deposits > 0 }.mapNotNull { player(it.player) }.distinct()
        return mapOf(
            "V" to views, "C" to clicks, "CTR" to percent(clicks, views), "R" to registrations, "RC" to percent(registrations, clicks),
            "HD" to withDeposit, "DTR" to percent(withDeposit, registrations), "AWD" to depositors.size,
            "DL" to rows.sumOf { it.directLinks },
            "NAD" to depositors.count { it.registered in days }, "UAI" to players.count { it.installed in days },
            "SD" to statistics.money(rows.sumOf { it.deposits }), "B" to statistics.money(rows.sumOf { it.bonus }),
            "PR" to statistics.money(rows.sumOf { it.profit }), "CPA" to statistics.money(rows.sumOf { it.cpa }),
            "CS" to statistics.money(rows.sumOf { it.rs }), "IC" to statistics.money(rows.sumOf { it.commission }),
        )
    }

    private fun percent(part: Int, whole: Int) = if (whole == 0) 0.0 else statistics.money(100.0 * part / whole)
}
