package settingssource

import api.LinksApi
import app.data.ApiResponse
import javax.inject.Inject
import settingsrequest.ConfirmCodeRequest
import settingsrequest.VerifySecretCodeRequest
import settingsresponse.AuthenticatorResponse
import settingsresponse.VerifySecretCodeResponse

class SettingsRemoteDataSource @Inject constructor(linksApi: LinksApi) {

    private val api: SettingsApi = linksApi.create(SettingsApi::class)

    suspend fun fetchAuthenticator(token: String): ApiResponse<AuthenticatorResponse> =
        api.getAuthenticator(token)

    suspend fun verifySecretCode(
        token: String,
        request: VerifySecretCodeRequest
    ): ApiResponse<VerifySecretCodeResponse> =
        api.verifySecretCode(token, request = request)

    suspend fun sendConfirmCode(token: String, request: ConfirmCodeRequest): ApiResponse<Boolean> =
        api.sendConfirmCode(token, request = request)
}
