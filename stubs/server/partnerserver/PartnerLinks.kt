// The partner server stand-in's links and promo codes (see PartnerServer.kt): links are made from
// the partner's sites, campaigns and currencies in the seed's "listings" and kept per partner
// beside the seed's "links"; promo codes beside the seed's "promoCodes". What is created lives in
// memory. Requests are handled one at a time, on the server's thread.
package partnerserver

import com.google.gson.JsonObject
import java.net.URLEncoder

internal data class LinkEntry(val siteId: Int, val campaignId: Int, val currencyId: Int, val subId: String?, val magicLink: String?, val hidden: Boolean)
internal class LinksSeed(val base: String, val partners: Map<String, List<LinkEntry>>)
internal class PromoEntry(val promoId: Int, val siteId: Int, val currencyId: Int, val promoCode: String)

internal class PartnerLinks(seed: LinksSeed, promoCodes: Map<String, List<PromoEntry>>, private val listings: Listings) {
    private val base = seed.base
    private val links = seed.partners.mapValues { it.value.toMutableList() }.toMutableMap()
    private val codes = promoCodes.mapValues { it.value.toMutableList() }.toMutableMap()

    private fun name(options: List<Option>, id: Int) = options.firstOrNull { it.id == id.toString() }?.name

    private fun url(partnerId: Int, link: LinkEntry) = buildString {
        append("$base?tag=${partnerId}_${link.campaignId}&site=${link.siteId}&cur=${link.currencyId}")
        link.subId?.takeIf { it.isNotEmpty() }?.let { append("&sub=").append(URLEncoder.encode(it, "UTF-8")) }
        link.magicLink?.takeIf { it.isNotEmpty() }?.let { append("&landing=").append(URLEncoder.encode(it, "UTF-8")) }
    }

    /** The partner's visible or hidden links. */
    fun list(partnerId: Int, query: String?): Map<String, Any> {
        val listing = listings.of(partnerId)
        val hidden = query.orEmpty().contains("Hidden=true", ignoreCase = true)
        return mapOf("links" to links[partnerId.toString()].orEmpty().filter { it.hidden == hidden }.map {
            mapOf(
                "currencyName" to name(listing.currencies, it.currencyId), "campaignName" to name(listing.campaigns, it.campaignId),
                "siteName" to name(listing.sites, it.siteId), "subId" to it.subId.orEmpty(), "url" to url(partnerId, it),
            )
        })
    }

    /** A link for one of the partner's sites and a campaign in the currency given; 400 for any other. */
    fun create(partnerId: Int, request: LinkEntry): Any {
        val listing = listings.of(partnerId)
        val campaign = listing.campaigns.firstOrNull { it.id == request.campaignId.toString() }
        if (name(listing.sites, request.siteId) == null || campaign?.currencyId != request.currencyId.toString()) return 400
        val link = request.copy(hidden = false)
        val partnerLinks = links.getOrPut(partnerId.toString()) { mutableListOf() }
        if (link !in partnerLinks) partnerLinks += link
        return mapOf("url" to url(partnerId, link))
    }

    private fun row(partnerId: Int, code: PromoEntry) = listings.of(partnerId).let {
        mapOf(
            "site" to name(it.sites, code.siteId), "currency" to name(it.currencies, code.currencyId),
            "promoCode" to code.promoCode, "btag" to "${partnerId}_${code.promoId}", "promoId" to code.promoId,
        )
    }

    fun promoCodes(partnerId: Int) = mapOf("promoCodes" to codes[partnerId.toString()].orEmpty().map { row(partnerId, it) })

    /** Adds a code for one of the partner's sites and currencies: 400 for an invalid one, 409 for one taken by anyone. */
    fun addPromoCode(partnerId: Int, request: JsonObject): Any {
        val siteId = request["siteId"].asInt
        val currencyId = request["merchantId"].asInt
        val promoCode = request["promoCode"].asString
        val listing = listings.of(partnerId)
        if (!promoCode.matches(Regex("[A-Z0-9]{4,20}")) || name(listing.sites, siteId) == null || name(listing.currencies, currencyId) == null) return 400
        val all = codes.values.flatten()
        if (all.any { it.promoCode == promoCode }) return 409
        val code = PromoEntry((all.maxOfOrNull { it.promoId } ?: 0) + 1, siteId, currencyId, promoCode)
        codes.getOrPut(partnerId.toString()) { mutableListOf() } += code
        return mapOf("promoCode" to row(partnerId, code))
    }
}
