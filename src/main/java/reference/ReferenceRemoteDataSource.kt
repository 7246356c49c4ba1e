/*
 * Wraps the partner server's listing, campaign and report-settings calls in suspend functions that
 * take the caller's token. The internal ReferenceApi is created once per ReferenceRemoteDataSource
 * from linksApi. Each method sends its token with the default api-version header, then returns the
 * result of getOrThrow, so callers receive the payload type rather than an ApiResponse.
 */
package reference

import api.LinksApi
import app.data.ApiResponse
import listing.ReportSettingsListings
import partner.dashboard.model.CampaignFilter
import partner.dashboard.model.PartnerListings
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Listing calls of the partner server. The token goes out unchanged in Authorization.
 */
internal interface ReferenceApi {

    @GET("/mobile/Partner/GetListings")
    suspend fun getListings(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<PartnerListings>

    /**
     * currencyId is sent as a query parameter, so 3 becomes ?currencyId=3 on the GetCampaigns
     * path.
     */
    @GET("/mobile/Partner/GetCampaigns")
    suspend fun getCampaigns(
        @Header("Authorization") token: String,
        @Query("currencyId") currencyId: Int,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<List<CampaignFilter>>

    @GET("/mobile/Partner/GetReportSettingsListings")
    suspend fun getReportSettings(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<ReportSettingsListings>
}

class ReferenceRemoteDataSource(linksApi: LinksApi) {

    /**
     * Built once here, so every call on this instance reuses the same ReferenceApi.
     */
    private val api: ReferenceApi = linksApi.create(ReferenceApi::class)

    suspend fun getListings(token: String): PartnerListings = api.getListings(token).getOrThrow()

    suspend fun getCampaigns(token: String, currencyId: Int): List<CampaignFilter> =
        api.getCampaigns(token, currencyId).getOrThrow()

    suspend fun getReportSettings(token: String): ReportSettingsListings =
        api.getReportSettings(token).getOrThrow()
}
