/*
 * Registration use cases built over CoreData. Countries, currencies, terms and promo code are read
 * from coreData.fields() on each call. Regions, payment fields and form submission go through
 * coreData.repository and unwrap its answer with getOrThrow. Password validation is purely local.
 */
package registrationdomain

import app.di.data.CoreData
import com.google.gson.Gson
import payment.PaymentFieldError
import payment.PaymentFields
import registrationdto.SubmitFormRequest
import registrationmodels.RegistrationItem
import retrofit2.HttpException

class GetCountriesUseCase(private val coreData: CoreData) {
    suspend operator fun invoke(): List<RegistrationItem> = coreData.fields().countries
}

class GetCurrenciesUseCase(private val coreData: CoreData) {
    suspend operator fun invoke(): List<RegistrationItem> = coreData.fields().currencies

    /** The fields that a payment system of these currencies asks for. */
    suspend fun paymentFields(paymentSystemId: String): List<PaymentFields.Model> =
        coreData.repository.fetchFieldsByTag(paymentSystemId).getOrThrow().fields
}

class GetRegionsUseCase(private val coreData: CoreData) {
    suspend operator fun invoke(countryId: String): List<RegistrationItem> =
        coreData.repository.fetchRegions(countryId).getOrThrow()
}

class GetTermsUseCase(private val coreData: CoreData) {
    suspend operator fun invoke(): String = coreData.fields().terms
}

class GetPromoCodeUseCase(private val coreData: CoreData) {
    suspend operator fun invoke(): String = coreData.fields().promoCode
}

/** A password has at least 8 characters, among them a letter and a digit. */
class ValidatePasswordUseCase {
    /**
     * Char.isLetter and isDigit are Unicode-aware, so non-Latin letters count. For example,
     * "abc12345" passes, "12345678" fails for lacking a letter, and "abc1234" fails for having
     * only 7 characters.
     */
    operator fun invoke(password: String): Boolean =
        password.length >= 8 && password.any(Char::isLetter) && password.any(Char::isDigit)
}

class SendRegistrationUseCase(private val coreData: CoreData) {

    /** The server's message on success; a refused form throws its field errors. */
    suspend operator fun invoke(form: SubmitFormRequest): String = try {
        coreData.repository.submitForm(form).getOrThrow()
    } catch (e: HttpException) {
        val body = e.response()?.errorBody()
        // Only a 400 that carries an error body becomes field errors; any other code, or a 400
        // without a body, rethrows the original HttpException unchanged.
        if (e.code() != 400 || body == null) throw e
        // The body must parse as a JSON array of PaymentFieldError; if it doesn't, Gson's parse
        // error propagates in place of the HTTP one.
        throw FieldErrorsException(Gson().fromJson(body.charStream(), Array<PaymentFieldError>::class.java).toList())
    }
}

class FieldErrorsException(val errors: List<PaymentFieldError>) : Exception()
