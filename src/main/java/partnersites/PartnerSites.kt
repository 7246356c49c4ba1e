package partnersites

/** A site to add: its address, with the category and language it is for. */
data class AddSiteRequest(val url: String, val categoryId: Int, val languageId: Int)

/** One of the partner's sites as the server sends it. */
data class AddSiteResponse(val id: Int, val url: String)

data class SitesResponse(val sites: List<AddSiteResponse>)
