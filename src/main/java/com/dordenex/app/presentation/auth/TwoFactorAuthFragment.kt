/*
 * Sends the typed code to TwoFactorAuthViewModel on each tap, showing a progress overlay and
 * disabling the button while a request runs. A ShowQuickPass state moves on either to the quick
 * sign-in offer or straight to the main screen, as its flag says. Every value from eventsFlow is
 * shown as a wrong-code toast.
 */
package com.dordenex.app.presentation.auth

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cytazo.viewmodel.TwoFactorAuthViewModel
import app.ui.binding.ConfirmationBinding
import auth.AuthViewModel as AuthDependencies
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.openScreen
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The two-factor step of sign-in: the code from the partner's authenticator app. */
class TwoFactorAuthFragment : BaseFragment(R.layout.fragment_two_factor_auth) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: TwoFactorAuthViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        context.dependency<AuthDependencies>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        val binding = ConfirmationBinding.bind(requireView())
        binding.sendButton.setOnClickListener {
            // The code is sent as typed, empty included, with no check here.
            viewModel.submitCode(binding.confirmationCodeInput.text.toString())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                binding.progressDialog.root.isVisible = it
                binding.sendButton.isEnabled = !it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // All other states are ignored; only ShowQuickPass leads to another screen.
                if (it is TwoFactorAuthViewModel.ViewState.ShowQuickPass) {
                    openScreen(if (it.needShowQuickPass) Activity.Auth.Fragment.QUICK_PASS else Activity.Main)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The event's value is never looked at. This collector is not tied to STARTED, so it
            // keeps running while the view is stopped.
            viewModel.eventsFlow.collect { showToast(R.string.wrong_code) }
        }
    }
}
