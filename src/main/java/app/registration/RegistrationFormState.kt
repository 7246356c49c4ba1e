/*
 * Holds the registration form's current field data and user entries; outside code can only replace
 * each one whole or reset it to the model's create() default.
 */
package app.registration

import registrationmodels.FieldsDataModel
import registrationmodels.RegistrationUserEntryFieldsModel

class RegistrationFormState {

    /**
     * Both values start from create(), so they are never null, and a reset returns them to that
     * same starting state.
     */
    var fieldsData: FieldsDataModel = FieldsDataModel.create()
        private set
    var userEntryFields: RegistrationUserEntryFieldsModel = RegistrationUserEntryFieldsModel.create()
        private set

    fun resetFieldsData() {
        fieldsData = FieldsDataModel.create()
    }

    fun resetUserEntryFields() {
        userEntryFields = RegistrationUserEntryFieldsModel.create()
    }

    fun updateFieldsData(fieldsDataModel: FieldsDataModel) {
        fieldsData = fieldsDataModel
    }

    fun updateUserEntryFields(registrationUserEntryFieldsModel: RegistrationUserEntryFieldsModel) {
        userEntryFields = registrationUserEntryFieldsModel
    }

}
