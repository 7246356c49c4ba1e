/*
 * Wraps a RegistrationService obtained from LinksApi and exposes its registration calls, returning
 * each ApiResponse unchanged.
 */
package app.registration

import app.data.ApiResponse
import api.LinksApi
import registrationapi.RegistrationService
import registrationdto.FieldsByTagResponse
import registrationdto.FieldsResponse
import registrationdto.SubmitFormRequest
import registrationmodels.RegistrationItem
import javax.inject.Inject

class RegistrationRepository @Inject constructor(serviceGenerator: LinksApi) {

    /**
     * Created once when the repository is built, so every call reuses the same service.
     */
    private val service = serviceGenerator.create(RegistrationService::class)

    suspend fun fetchFields(): ApiResponse<FieldsResponse> = service.fetchFields()

    /**
     * An empty tag is passed as null rather than as an empty string.
     */
    suspend fun fetchFieldsByTag(tag: String): ApiResponse<FieldsByTagResponse> =
        service.fetchFieldsByTag(tags = if (tag.isEmpty()) null else tag)

    suspend fun fetchRegions(countryId: String): ApiResponse<List<RegistrationItem>> = service.fetchRegions(countryId = countryId)

    suspend fun submitForm(body: SubmitFormRequest): ApiResponse<String> = service.submitForm(body)

}
