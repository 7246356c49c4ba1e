package registrationmodels

import registrationdto.FieldsResponse

/**
 * The registration form's field definitions, as the server last sent them.
 */
class FieldsDataModel(val response: FieldsResponse? = null) {
    companion object {
        fun create() = FieldsDataModel()
    }
}
