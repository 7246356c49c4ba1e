package registrationmodels

/**
 * The registration form's field definitions, as the server last sent them.
 */
class FieldsDataModel {
    companion object {
        fun create() = FieldsDataModel()
    }
}
