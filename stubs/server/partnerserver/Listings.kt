// Listing endpoints of the partner server stand-in: the signed-in partner's currencies, sites,
// campaigns (each in one currency) and accounts, with the countries, languages, site categories,
// promo types and dashboard periods every partner shares; all read from seed.json's "listings".
package partnerserver

internal class Option(val id: String, val name: String, val code: String?, val currencyId: String?)
internal class Account(val id: Int, val enabled: Boolean)
internal class PartnerListing(val currencies: List<Option>, val sites: MutableList<Option>, val campaigns: List<Option>, val accounts: List<Account>)

internal class Listings(
    private val countries: List<Option>,
    private val languages: List<Option>,
    private val siteCategories: List<Option>,
    internal val promoTypes: List<Option>,
    private val dashboardPeriods: List<Option>,
    private val partners: MutableMap<String, PartnerListing>,
) {
    fun of(partnerId: Int) = partners.getOrPut(partnerId.toString()) { PartnerListing(listOf(), mutableListOf(), listOf(), listOf()) }

    private fun item(option: Option) = mapOf("id" to option.id, "name" to option.name)

    private fun currency(option: Option) = item(option) + ("code" to option.code.orEmpty())

    fun partnerListings(partnerId: Int) = of(partnerId).let {
        mapOf(
            "currencies" to it.currencies.map(::currency), "sites" to it.sites.map(::item),
            "campaignFilters" to it.campaigns.map(::item), "countries" to countries.map(::currency),
            "languages" to languages.map(::currency), "listings" to it.accounts,
        )
    }

    fun currencyCode(partnerId: Int, id: Int) = of(partnerId).currencies.first { it.id == id.toString() }.code

    fun campaigns(partnerId: Int, query: String?): List<Any> {
        val currencyId = Regex("currencyId=(\\w+)").find(query.orEmpty())?.groupValues?.get(1)
        return of(partnerId).campaigns.filter { it.currencyId == currencyId }.map(::item)
    }

    fun reportSettings(partnerId: Int) = of(partnerId).let {
        mapOf(
            "general" to mapOf(
                "sites" to it.sites.map(::item), "companies" to it.campaigns.map(::item),
                "currencies" to it.currencies.map(::currency), "dashboards" to dashboardPeriods.map(::currency),
                "languages" to languages.map(::currency), "siteCategories" to siteCategories.map(::currency),
            ),
            "partner" to mapOf(
                "promoTypes" to promoTypes.map(::currency), "promoSites" to it.sites.map(::item),
                "playerCompanies" to it.campaigns.map(::item), "playerCountries" to countries.map(::currency),
            ),
        )
    }
}
