/*
 * Registration form wired to RegistrationViewModel. A country pick loads that country's regions,
 * and a currency pick fills the payment systems from the currency item. A payment system pick
 * loads its fields into PaymentFieldsAdapter. Register gathers every input into one
 * SubmitFormRequest, and the view model's state then shows field errors or, on success, a toast
 * and a return to the previous screen.
 */
package com.dordenex.app.presentation.registration

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ItemSelectedListener
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.showToastMessage
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import payment.PaymentFieldError
import registrationdto.SubmitFormRequest
import registrationmodels.RegistrationItem
import signup.SignUpViewModel

/**
 * Registration of a new partner, opened from sign-in; a created partner goes back to sign in.
 */
class RegistrationFragment : BaseFragment(R.layout.fragment_registration) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: RegistrationViewModel by viewModels { viewModelFactory }

    /** The last value typed in a payment field, kept when another payment system's fields come. */
    private var paymentEntry = ""
    private val paymentFields = PaymentFieldsAdapter { paymentEntry = it }

    /**
     * Injection comes before super.onAttach, so viewModelFactory is ready when the lazy viewModel
     * is first read.
     */
    override fun onAttach(context: Context) {
        context.dependency<SignUpViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        val view = requireView()
        val country = view.findViewById<Spinner>(R.id.spinnerCountry)
        val region = view.findViewById<Spinner>(R.id.spinnerRegion)
        val currency = view.findViewById<Spinner>(R.id.spinnerCurrency)
        val paymentSystem = view.findViewById<Spinner>(R.id.spinnerPaymentSystem)
        val promoCode = view.findViewById<EditText>(R.id.etPromoCode)
        val terms = view.findViewById<CheckBox>(R.id.cbTerms)
        view.findViewById<RecyclerView>(R.id.rvPaymentFields).adapter = paymentFields
        country.onItemSelectedListener = ItemSelectedListener { _, _, _, _ -> viewModel.selectCountry(country.choice()) }
        // The payment systems come from the selected currency item without any request, and a
        // currency whose list is null leaves the spinner empty.
        currency.onItemSelectedListener = ItemSelectedListener { _, _, _, _ ->
            paymentSystem.show((currency.selectedItem as RegistrationItem).paymentSystems.orEmpty())
        }
        paymentSystem.onItemSelectedListener = ItemSelectedListener { _, _, _, _ ->
            viewModel.selectPaymentSystem(paymentSystem.choice())
        }
        // The country and currency adapters are replaced on each form emission. The promo code is
        // prefilled only on a fresh start, so text restored from saved state is not overwritten.
        collectWhileStarted(viewModel.formFlow) { form ->
            country.show(form.countries)
            currency.show(form.currencies)
            terms.text = form.terms
            if (savedInstanceState == null) promoCode.setText(form.promoCode)
        }
        collectWhileStarted(viewModel.regionsFlow) { region.show(it) }
        // Each new field list is passed to the adapter together with paymentEntry.
        collectWhileStarted(viewModel.paymentFieldsFlow) { paymentFields.replaceFields(it, paymentEntry) }
        collectWhileStarted(viewModel.stateFlow, ::render)
        view.findViewById<View>(R.id.buttonRegister).setOnClickListener {
            // Spinner values are read through choice, so an empty spinner sends an empty id; the
            // payment values come from the adapter's snapshot at click time.
            viewModel.register(
                SubmitFormRequest(
                    view.findViewById<EditText>(R.id.etEmail).text.toString(),
                    view.findViewById<EditText>(R.id.etSignUpPassword).text.toString(),
                    country.choice(), region.choice(), currency.choice(), paymentSystem.choice(),
                    paymentFields.snapshotFields(), promoCode.text.toString(), terms.isChecked
                )
            )
        }
    }

    private fun render(state: RegistrationViewModel.ViewState) {
        // Editing changes nothing, so errors already on screen stay until the next error state
        // replaces them.
        when (state) {
            is RegistrationViewModel.ViewState.Editing -> Unit
            is RegistrationViewModel.ViewState.WeakPassword ->
                showErrors(listOf(PaymentFieldError("password", getString(R.string.password_rules))))
            is RegistrationViewModel.ViewState.FieldErrors -> showErrors(state.errors)
            is RegistrationViewModel.ViewState.Registered -> {
                // Shows the message sendRegistrationUseCase returned, then pops the back stack to
                // leave this screen.
                showToastMessage(state.message)
                parentFragmentManager.popBackStack()
            }
        }
    }

    /** Each error is shown on its field; a field without one loses its earlier error. */
    private fun showErrors(errors: List<PaymentFieldError>) {
        // With several errors for one field id, lastOrNull means the last one is shown.
        fun message(fieldId: String) = errors.lastOrNull { it.fieldId == fieldId }?.message
        val view = requireView()
        // Only login, password, promoCode and terms have views here; the full error list also goes
        // to the payment fields adapter.
        mapOf("login" to R.id.tilEmail, "password" to R.id.tilSignUpPassword, "promoCode" to R.id.tilPromoCode)
            .forEach { (fieldId, layout) -> view.findViewById<TextInputLayout>(layout).error = message(fieldId) }
        view.findViewById<CheckBox>(R.id.cbTerms).error = message("terms")
        paymentFields.setErrors(errors)
    }

    private fun Spinner.show(items: List<RegistrationItem>) {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
    }

    /**
     * Nothing selected, or an item with a null id, gives an empty string. The cast needs the
     * adapter to hold RegistrationItem, as show sets it up.
     */
    private fun Spinner.choice() = (selectedItem as RegistrationItem?)?.id.orEmpty()
}
