/*
 * Sign-in form wired to AuthViewModel. It fills in the remembered login, hands both fields to
 * login on each tap, and turns each view model state into a toast or a screen change. The loading
 * flow disables the button while a request runs, and checkSession runs once on a fresh view so
 * that a stored session can skip this form.
 */
package com.dordenex.app.presentation.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import auth.AuthViewModel as AuthDependencies
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.openScreen
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: AuthViewModel by viewModels { viewModelFactory }

    /**
     * Injection comes before super.onAttach, so viewModelFactory is set before the lazy viewModel
     * is first read.
     */
    override fun onAttach(context: Context) {
        context.dependency<AuthDependencies>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        val view = requireView()
        val loginInput = view.findViewById<EditText>(R.id.etLogin)
        val passwordInput = view.findViewById<EditText>(R.id.etPassword)
        val signInButton = view.findViewById<View>(R.id.buttonSignIn)
        // Only on a fresh view: after a recreation the EditText restores what the user typed, and
        // this would overwrite it.
        if (savedInstanceState == null) loginInput.setText(viewModel.rememberedLogin)
        signInButton.setOnClickListener {
            viewModel.login(loginInput.text.toString(), passwordInput.text.toString())
        }
        view.findViewById<View>(R.id.tvRegistration).setOnClickListener { openScreen(Activity.Auth.Fragment.REGISTRATION) }
        view.findViewById<View>(R.id.tvRestorePassword).setOnClickListener { openScreen(Activity.Auth.Fragment.RESTORE_PASSWORD) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { signInButton.isEnabled = !it }
        }
        // Collection stops below STARTED, but stateFlow reads from a channel, so states sent while
        // the view is stopped wait there and are rendered when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::render)
        }
        // Only on a fresh view, so a recreation neither checks the stored session again nor ends
        // it a second time.
        if (savedInstanceState == null) viewModel.checkSession()
    }

    private fun render(state: AuthViewModel.ViewState) {
        when (state) {
            is AuthViewModel.ViewState.EmptyFields -> showToast(R.string.enter_login_and_password)
            is AuthViewModel.ViewState.Navigate -> openScreen(state.token)
        }
    }
}
