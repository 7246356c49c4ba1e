package profileusecases

import app.data.ApiResponse
import auth.AuthRepository
import profilemodels.ProfileModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** Profile calls of the partner server. The token goes out unchanged in Authorization. */
interface ProfileApi {

    @GET("/mobile/Partner/GetProfile")
    suspend fun getProfile(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<ProfileModel>

    @POST("/mobile/Partner/UpdateProfile")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: UpdateProfileRequest
    ): ApiResponse<ProfileModel>
}

data class UpdateProfileRequest(val languageId: Int, val countryId: Int, val flag: Boolean)

class GetProfileUseCase(private val api: ProfileApi, private val authRepository: AuthRepository) {
    suspend operator fun invoke(): ProfileModel = api.getProfile(authRepository.getToken()).getOrThrow()
}

/** Stores the profile's new language and country; the server answers with the profile it keeps. */
class UpdateProfileUseCase(private val api: ProfileApi, private val authRepository: AuthRepository) {
    suspend operator fun invoke(languageId: Int, countryId: Int, flag: Boolean): ProfileModel =
        api.updateProfile(authRepository.getToken(), request = UpdateProfileRequest(languageId, countryId, flag)).getOrThrow()
}
