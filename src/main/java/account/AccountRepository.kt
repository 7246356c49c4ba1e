/*
 * Posts a password-reset request for a login and maps the reply to a ResetPasswordResult. The
 * Retrofit service is made once per repository from LinksApi, and the response passes through
 * getOrThrow before conversion.
 */
package account

import api.LinksApi
import app.data.ApiResponse
import passwordreset.toResetPasswordResult
import resetpasswordapi.ResetPasswordRequest
import resetpasswordapi.ResetPasswordResponse
import resetpasswordmodel.ResetPasswordResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The partner's account on the partner server, before sign-in: the password reset. */
class AccountRepository(linksApi: LinksApi) {

    private val api: AccountApi = linksApi.create(AccountApi::class)

    suspend fun resetPassword(login: String): ResetPasswordResult =
        api.resetPassword(request = ResetPasswordRequest(login)).getOrThrow().toResetPasswordResult()
}

internal interface AccountApi {

    /**
     * Callers that omit apiVersion send the default 7.0 in the api-version header.
     */
    @POST("/mobile/Partner/ResetPassword")
    suspend fun resetPassword(
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: ResetPasswordRequest
    ): ApiResponse<ResetPasswordResponse>
}
