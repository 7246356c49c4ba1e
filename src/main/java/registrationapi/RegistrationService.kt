package registrationapi

import app.data.ApiResponse
import registrationdto.FieldsByTagResponse
import registrationdto.FieldsResponse
import registrationdto.SubmitFormRequest
import registrationmodels.RegistrationItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The partner server's registration calls; none of them needs a session.
 */
interface RegistrationService {

    @GET("/mobile/Partner/RegistrationFields")
    suspend fun fetchFields(@Header("api-version") apiVersion: String = "7.0"): ApiResponse<FieldsResponse>

    /** The fields that the payment system named by [tags] asks for. */
    @GET("/mobile/Partner/RegistrationFieldsByTag")
    suspend fun fetchFieldsByTag(
        @Header("api-version") apiVersion: String = "7.0",
        @Query("tags") tags: String?
    ): ApiResponse<FieldsByTagResponse>

    @GET("/mobile/Partner/RegistrationRegions")
    suspend fun fetchRegions(
        @Header("api-version") apiVersion: String = "7.0",
        @Query("countryId") countryId: String
    ): ApiResponse<List<RegistrationItem>>

    /** Answers HTTP 400 with the field errors when the server refuses the form. */
    @POST("/mobile/Partner/Register")
    suspend fun submitForm(
        @Body body: SubmitFormRequest,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<String>
}
