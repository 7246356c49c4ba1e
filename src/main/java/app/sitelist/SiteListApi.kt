/*
 * Contract for listing sites and adding one; both calls suspend and take an access token.
 */
package app.sitelist

interface SiteListApi {
    suspend fun getSiteList(accessToken: String): List<SiteItem>
    suspend fun addSite(
        accessToken: String,
        addSiteParams: AddSiteParams
    ): Site
}
