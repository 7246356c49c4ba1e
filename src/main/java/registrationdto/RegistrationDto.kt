package registrationdto

import payment.PaymentFields
import registrationmodels.RegistrationItem

/** The registration form's definition: its choices, the terms to accept and the offered promo code. */
class FieldsResponse(
    val countries: List<RegistrationItem>,
    val currencies: List<RegistrationItem>,
    val terms: String,
    val promoCode: String
)

class FieldsByTagResponse(val fields: List<PaymentFields.Model>)

/** Its property names are the field ids of the server's errors. */
class SubmitFormRequest(
    val login: String,
    val password: String,
    val countryId: String,
    val regionId: String,
    val currencyId: String,
    val paymentSystemId: String,
    val fields: List<PaymentFields.Model>,
    val promoCode: String,
    val terms: Boolean
)
