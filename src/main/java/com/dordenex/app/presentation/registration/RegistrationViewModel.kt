/*
 * Registration form state. init loads countries, currencies, terms and the promo code one after
 * another into a single Form, so formFlow emits nothing until all four have returned. Regions and
 * payment fields load on each pick. register moves state through ViewState: WeakPassword is
 * decided locally, and Registered or FieldErrors come from the server call.
 */
package com.dordenex.app.presentation.registration

import analytics.AppsFlyerLogger
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.PaymentFieldError
import payment.PaymentFields
import registrationdomain.FieldErrorsException
import registrationdomain.GetCountriesUseCase
import registrationdomain.GetCurrenciesUseCase
import registrationdomain.GetPromoCodeUseCase
import registrationdomain.GetRegionsUseCase
import registrationdomain.GetTermsUseCase
import registrationdomain.SendRegistrationUseCase
import registrationdomain.ValidatePasswordUseCase
import registrationdto.SubmitFormRequest
import registrationmodels.RegistrationItem

class RegistrationViewModel(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getCurrenciesUseCase: GetCurrenciesUseCase,
    private val getRegionsUseCase: GetRegionsUseCase,
    private val sendRegistrationUseCase: SendRegistrationUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val getTermsUseCase: GetTermsUseCase,
    private val getPromoCodeUseCase: GetPromoCodeUseCase,
    private val appsFlyerLogger: AppsFlyerLogger,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * Null until init's load completes; formFlow hides that null from collectors.
     */
    private val form = MutableStateFlow<Form?>(null)
    private val regions = MutableStateFlow<List<RegistrationItem>>(emptyList())
    private val paymentFields = MutableStateFlow<List<PaymentFields.Model>>(emptyList())
    private val state = MutableStateFlow<ViewState>(ViewState.Editing)

    val formFlow: Flow<Form>
        get() = form.filterNotNull()

    val regionsFlow: Flow<List<RegistrationItem>>
        get() = regions

    val paymentFieldsFlow: Flow<List<PaymentFields.Model>>
        get() = paymentFields

    val stateFlow: Flow<ViewState>
        get() = state

    init {
        launch { form.value = Form(getCountriesUseCase(), getCurrenciesUseCase(), getTermsUseCase(), getPromoCodeUseCase()) }
    }

    fun selectCountry(countryId: String) {
        // Each pick launches its own load, and whichever load finishes last sets regions.
        launch { regions.value = getRegionsUseCase(countryId) }
    }

    fun selectPaymentSystem(paymentSystemId: String) {
        launch { paymentFields.value = getCurrenciesUseCase.paymentFields(paymentSystemId) }
    }

    /** A password that breaks the rules is not sent; the server checks the rest of the form. */
    fun register(request: SubmitFormRequest) {
        // Checked before any network call. WeakPassword is set at once, and because state is a
        // StateFlow, setting it again while it is already current emits nothing new.
        if (!validatePasswordUseCase(request.password)) {
            state.value = ViewState.WeakPassword
            return
        }
        launch {
            state.value = try {
                // appsFlyerLogger runs only after the registration call has returned, and the
                // returned message is kept in Registered.
                ViewState.Registered(sendRegistrationUseCase(request)).also { appsFlyerLogger() }
            } catch (e: FieldErrorsException) {
                // Only FieldErrorsException becomes a state. Because FieldErrors is a plain class,
                // each new instance is emitted even when the errors repeat.
                ViewState.FieldErrors(e.errors)
            }
        }
    }

    class Form(
        val countries: List<RegistrationItem>,
        val currencies: List<RegistrationItem>,
        val terms: String,
        val promoCode: String
    )

    /**
     * Editing is the starting state and is never set again here.
     */
    sealed class ViewState {
        object Editing : ViewState()
        object WeakPassword : ViewState()
        class FieldErrors(val errors: List<PaymentFieldError>) : ViewState()
        class Registered(val message: String) : ViewState()
    }
}
