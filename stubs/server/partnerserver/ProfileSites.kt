// Profile and site endpoints of the partner server stand-in: the signed-in partner's country,
// language and flag (seed partner fields, changed in memory), and its sites, which are the sites
// of its listings (seed "listings"), so a site added here is also one the reports offer.
package partnerserver

import com.google.gson.JsonObject

internal fun profile(partner: PartnerServer.Partner) = mapOf(
    "countryId" to partner.countryId, "languageId" to partner.languageId, "flag" to partner.flag,
    "account" to mapOf("id" to partner.id, "login" to partner.login),
)

internal fun updateProfile(partner: PartnerServer.Partner, request: JsonObject): Any {
    partner.countryId = request.get("countryId").asInt
    partner.languageId = request.get("languageId").asInt
    partner.flag = request.get("flag").asBoolean
    return profile(partner)
}

private fun site(option: Option) = mapOf("id" to option.id.toInt(), "url" to option.name)

/** The address without its scheme, case or closing slash, so one site has one address. */
private fun address(url: String) = url.lowercase().substringAfter("://").trimEnd('/')

internal fun Listings.sites(partnerId: Int) = mapOf("sites" to of(partnerId).sites.map(::site))

/** Adds the site with the next id, or refuses (409) an address the partner already holds. */
internal fun Listings.addSite(partnerId: Int, request: JsonObject): Any {
    val url = request.get("url").asString
    val sites = of(partnerId).sites
    if (sites.any { address(it.name) == address(url) }) return 409
    val added = Option(((sites.maxOfOrNull { it.id.toInt() } ?: 0) + 1).toString(), url, null, null)
    sites += added
    return site(added)
}
