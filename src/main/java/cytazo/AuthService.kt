package cytazo

import api.LinksApi
import app.data.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Signs the partner in with the partner server and checks a stored session.
 */
class AuthService(linksApi: LinksApi) {

    private val api: AuthApi = linksApi.create(AuthApi::class)

    suspend fun login(login: String, password: String): LoginModel =
        api.login(request = LoginRequest(login, password)).getOrThrow()

    /** The login of the session's partner; an expired session is answered with HTTP 401. */
    suspend fun checkSession(token: String): String = api.checkSession(token).getOrThrow()

    suspend fun twoFactorAuth(token: String, code: String): TwoFactorResult =
        api.twoFactorAuth(token, request = TwoFactorRequest(code)).getOrThrow()

    /** Opens a new session with the session key kept under the PIN. */
    suspend fun quickAuth(key: String): LoginModel = api.quickAuth(request = QuickAuthRequest(key)).getOrThrow()

    /** The server checks the current password and keeps the new one; a wrong one is refused. */
    suspend fun changePassword(token: String, oldPassword: String, newPassword: String): Boolean =
        api.changePassword(token, request = ChangePasswordRequest(oldPassword, newPassword)).getOrThrow()
}

data class LoginRequest(val login: String, val password: String)

data class TwoFactorRequest(val code: String)

data class QuickAuthRequest(val token: String)

data class ChangePasswordRequest(val oldPassword: String, val newPassword: String)

internal interface AuthApi {

    @POST("/mobile/Partner/Login")
    suspend fun login(
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: LoginRequest
    ): ApiResponse<LoginModel>

    @GET("/mobile/Partner/CheckSession")
    suspend fun checkSession(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<String>

    @POST("/mobile/Partner/TwoFactorAuth")
    suspend fun twoFactorAuth(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: TwoFactorRequest
    ): ApiResponse<TwoFactorResult>

    @POST("/mobile/Partner/QuickAuth")
    suspend fun quickAuth(
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: QuickAuthRequest
    ): ApiResponse<LoginModel>

    @POST("/mobile/Partner/ChangePassword")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: ChangePasswordRequest
    ): ApiResponse<Boolean>
}
