package app.di.data

import app.registration.RegistrationFormState
import app.registration.RegistrationRepository
import registrationdto.FieldsResponse
import registrationmodels.FieldsDataModel

/**
 * The registration use cases' data: the repository, and the form definition fetched once and
 * kept in the form state.
 */
class CoreData(val repository: RegistrationRepository, private val formState: RegistrationFormState) {

    suspend fun fields(): FieldsResponse = formState.fieldsData.response
        ?: repository.fetchFields().getOrThrow().also { formState.updateFieldsData(FieldsDataModel(it)) }
}
