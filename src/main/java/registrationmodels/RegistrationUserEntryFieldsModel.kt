package registrationmodels

/**
 * What the user has entered in the registration form so far.
 */
class RegistrationUserEntryFieldsModel {
    companion object {
        fun create() = RegistrationUserEntryFieldsModel()
    }
}
