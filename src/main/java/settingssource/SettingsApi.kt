/*
 * Retrofit declarations for three authenticator calls: fetching the authenticator, verifying a
 * secret code and sending a confirm code. Each is a suspend call, and each sends an api-version
 * header that defaults to the same value unless the caller passes another.
 */
package settingssource

import app.data.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import settingsrequest.ConfirmCodeRequest
import settingsrequest.VerifySecretCodeRequest
import settingsresponse.AuthenticatorResponse
import settingsresponse.VerifySecretCodeResponse

/**
 * Authenticator calls of the partner server. The token goes out unchanged in Authorization.
 */
internal interface SettingsApi {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root, dropping
     * any path the base URL carries.
     */
    @GET("/mobile/Partner/GetAuthenticator")
    suspend fun getAuthenticator(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<AuthenticatorResponse>

    @POST("/mobile/Partner/VerifySecretCode")
    suspend fun verifySecretCode(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: VerifySecretCodeRequest
    ): ApiResponse<VerifySecretCodeResponse>

    @POST("/mobile/Partner/SendConfirmCode")
    suspend fun sendConfirmCode(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: ConfirmCodeRequest
    ): ApiResponse<Boolean>
}
