/*
 * Declares the Retrofit endpoints for partner links. One posts a request body to get a link; the
 * other sends a Hidden query flag and returns PartnerLinksResult.
 */
package partner.link.api

import app.data.ApiResponse
import partner.link.model.PartnerLinkRequest
import partner.link.model.PartnerLinkResult
import partner.link.model.PartnerLinksResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PartnerLinkApi {

  /**
   * Both methods send the token as the Authorization header and default api-version to 7.0. Their
   * return types allow a null result.
   */
  @POST("/mobile/Partner/GetPartnerLink")
  suspend fun getPartnerLink(
    @Header("Authorization") token: String,
    @Header("api-version") apiVersion: String = "7.0",
    @Body request: PartnerLinkRequest,
  ): ApiResponse<PartnerLinkResult>?

  @GET("/mobile/Partner/ShowZaltaTo")
  suspend fun showPartnerLink(
    @Header("Authorization") token: String,
    @Query("Hidden") hidden: Boolean,
    @Header("api-version") apiVersion: String = "7.0",
  ): ApiResponse<PartnerLinksResult>?
}
