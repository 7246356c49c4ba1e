/*
 * Wraps the authenticator API for the settings repository. It builds the Retrofit interface once
 * from LinksApi and reuses it for every call.
 */
package settingssource

import api.LinksApi
import app.data.ApiResponse
import com.dordenex.core.common.exeption.BadRequestException
import javax.inject.Inject
import retrofit2.HttpException
import settingsrequest.ConfirmCodeRequest
import settingsrequest.VerifySecretCodeRequest
import settingsresponse.AuthenticatorResponse
import settingsresponse.VerifySecretCodeResponse

class SettingsRemoteDataSource @Inject constructor(linksApi: LinksApi) {

    private val api: SettingsApi = linksApi.create(SettingsApi::class)

    /** HTTP 400 means the authenticator is already on: it is thrown as [BadRequestException]. */
    suspend fun fetchAuthenticator(token: String): ApiResponse<AuthenticatorResponse> = try {
        api.getAuthenticator(token)
    } catch (e: HttpException) {
        throw if (e.code() == 400) BadRequestException() else e
    }

    /**
     * request is passed by name because the defaulted apiVersion parameter sits before it. Only
     * fetchAuthenticator translates an HTTP status, so these two pass HttpException and other
     * failures through unchanged.
     */
    suspend fun verifySecretCode(
        token: String,
        request: VerifySecretCodeRequest
    ): ApiResponse<VerifySecretCodeResponse> =
        api.verifySecretCode(token, request = request)

    suspend fun sendConfirmCode(token: String, request: ConfirmCodeRequest): ApiResponse<Boolean> =
        api.sendConfirmCode(token, request = request)
}
