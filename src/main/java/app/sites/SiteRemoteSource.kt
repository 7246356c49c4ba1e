/*
 * Gets a PartnerApi service once from serviceGenerator and forwards site adding and listing to it,
 * returning ApiResponse wrappers for callers to unwrap.
 */
package app.sites

import app.data.ApiResponse
import api.LinksApi
import app.remote.partners.PartnerApi
import javax.inject.Inject
import partnersites.AddSiteRequest
import partnersites.AddSiteResponse
import partnersites.SitesResponse

class SiteRemoteSource @Inject constructor(serviceGenerator: LinksApi) {


    private val service: PartnerApi = serviceGenerator.create(PartnerApi::class)

    suspend fun addSite(token: String, addSiteRequest: AddSiteRequest): ApiResponse<AddSiteResponse> =
        service.addSite(token, addSiteRequest = addSiteRequest)

    /**
     * Maps to the service's getPartnerSites; only the token is sent.
     */
    suspend fun getSites(token: String): ApiResponse<SitesResponse> =
        service.getPartnerSites(token)
}
