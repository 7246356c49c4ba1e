/*
 * Declares Retrofit endpoints for listing a partner's sites and adding a site; each sends the
 * given token in the Authorization header plus an api-version header.
 */
package app.remote.partners

import app.data.ApiResponse
import partnersites.AddSiteRequest
import partnersites.AddSiteResponse
import partnersites.SitesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface PartnerApi {

    /**
     * apiVersion defaults to 7.0, so callers that omit it send that version.
     */
    @GET("/mobile/Partner/GetPartnerSites")
    suspend fun getPartnerSites(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<SitesResponse>

    @POST("/mobile/Partner/AddSite")
    suspend fun addSite(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0",
        @Body addSiteRequest: AddSiteRequest
    ): ApiResponse<AddSiteResponse>

}
