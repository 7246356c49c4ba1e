/*
 * PIN and fingerprint screen driven by QuickPassViewModel. Keypad taps build the PIN in pin. At
 * four digits it goes to quickPassAuth while no model is loaded, or to login once ModelLoaded has
 * stored one. typedPin keeps that PIN for the fingerprint offer after LoginSuccess. The loading
 * flow clears the PIN whenever a request ends, a ShowModel event makes the view model show its
 * model, and loadModel is called last, after every collector is in place.
 */
package com.dordenex.app.presentation.auth

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cytazo.viewmodel.QuickPassViewModel
import app.cytazo.viewmodel.QuickPassViewModel.Event
import app.cytazo.viewmodel.QuickPassViewModel.ViewState
import app.ui.binding.KeypadBinding
import auth.AuthViewModel as AuthDependencies
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.openScreen
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import cytazo.QuickPassModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Quick sign-in with a PIN. Without one, it offers to set one up (exit declines the offer);
 * with one, the PIN signs in (exit turns quick sign-in off and goes to sign-in with the password),
 * and the fingerprint is offered next while the offers remain; once set up, it signs in in the PIN's place.
 */
class QuickPassFragment : BaseFragment(R.layout.fragment_quick_pass) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: QuickPassViewModel by viewModels { viewModelFactory }

    /**
     * Digits typed so far, never more than PIN_LENGTH; emptied whenever loading is false.
     */
    private val pin = StringBuilder()
    /**
     * The full PIN last sent, kept apart from pin, which the loading collector empties, so that
     * LoginSuccess can still hand it to offerFingerprint.
     */
    private var typedPin = ""
    /**
     * Null until ModelLoaded; it decides which call a full PIN goes to and what exit does.
     */
    private var model: QuickPassModel? = null

    override fun onAttach(context: Context) {
        context.dependency<AuthDependencies>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        val keypad = KeypadBinding.bind(requireView())
        val title = requireView().findViewById<TextView>(R.id.tvPinTitle)
        val dots = requireView().findViewById<TextView>(R.id.tvPin)
        // Filled dots for typed digits and hollow ones for the rest; for example, three digits
        // give ●●●○.
        val show = { dots.text = "●".repeat(pin.length) + "○".repeat(PIN_LENGTH - pin.length) }
        // The list index is the digit appended (button0 at index 0 appends 0), so this order must
        // match the buttons.
        listOf(keypad.button0, keypad.button1, keypad.button2, keypad.button3, keypad.button4,
            keypad.button5, keypad.button6, keypad.button7, keypad.button8, keypad.button9
        ).forEachIndexed { digit, button ->
            button.setOnClickListener {
                // Taps after the fourth digit are ignored until the PIN is emptied.
                if (pin.length == PIN_LENGTH) return@setOnClickListener
                pin.append(digit)
                show()
                // The fourth digit sends the PIN exactly once: with a model it goes to login
                // together with the model's fingerprint offer, and without one it goes to
                // quickPassAuth.
                if (pin.length == PIN_LENGTH) {
                    typedPin = pin.toString()
                    model?.let { viewModel.login(typedPin, it.offersFingerprint) } ?: viewModel.quickPassAuth(typedPin)
                }
            }
        }
        keypad.deleteButton.setOnClickListener {
            // Delete on an empty PIN only redraws.
            if (pin.isNotEmpty()) pin.setLength(pin.length - 1)
            show()
        }
        keypad.exitButton.setOnClickListener {
            if (model == null) {
                viewModel.cancelQuickPass()
                openScreen(Activity.Main)
            } else {
                viewModel.disableQuickPass()
                openScreen(Activity.Auth)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // Every loading value redraws the dots, and false also empties the PIN, so after
                // each request ends, whether it succeeded or failed, the dots start empty; the
                // first value false does the same.
                if (!it) pin.clear()
                show()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is ViewState.Initial -> Unit
                    is ViewState.ModelLoaded -> {
                        model = it.quickPassModel
                        title.setText(R.string.enter_pin)
                        val fingerPassword = it.quickPassModel.fingerPassword
                        // The prompt appears only when quick sign-in is configured and a stored
                        // fingerPassword exists. On success it signs in with that value and false,
                        // so no second fingerprint offer follows. On error it does nothing and the
                        // keypad stays.
                        if (it.quickPassModel.isConfigured && fingerPassword.isNotEmpty()) {
                            askFingerprint(R.string.settings_fingerprint, R.string.enter_pin, { viewModel.login(fingerPassword, false) }) {}
                        }
                    }
                    is ViewState.ModelUpdated -> openScreen(Activity.Main)
                    is ViewState.LoginSuccess ->
                        if (it.needFingerprint) offerFingerprint(typedPin) else openScreen(Activity.Main)
                }
            }
        }
        // Started UNDISPATCHED so that this collector reaches collect before loadModel below is
        // called. It is not tied to STARTED, unlike the two above.
        viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.eventsFlow.collect { if (it is Event.ShowModel) viewModel.showModel() }
        }
        viewModel.loadModel()
    }

    /** Sets up the fingerprint to type the PIN that signed in; any error leaves it off. */
    private fun offerFingerprint(pin: String) = askFingerprint(R.string.fingerprint_offer, R.string.not_now, {
        viewModel.fingerPrintSuccess(pin)
        openScreen(Activity.Main)
    }) {
        viewModel.initFingerPrintError()
        openScreen(Activity.Main)
    }

    /** Shows the biometric prompt; its error or the [negative] button calls [onError]. */
    private fun askFingerprint(@StringRes title: Int, @StringRes negative: Int, onSuccess: () -> Unit, onError: () -> Unit) {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError()
        }
        // The callback runs on the main executor, so onSuccess and onError can open screens
        // directly.
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(title))
                .setNegativeButtonText(getString(negative))
                .build()
        )
    }

    private companion object {
        /**
         * Sets both the number of digits that sends a request and the number of dots drawn.
         */
        const val PIN_LENGTH = 4
    }
}
