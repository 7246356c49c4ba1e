/*
 * Shows an alert dialog for the authenticator, driven by GoogleAuthViewModel. The send button
 * passes the typed code to verifyCode. The view model answers with toast messages and with events
 * that either fill in and reveal the key section or close the dialog once the authenticator is
 * off. The copy button puts the shown key on the clipboard.
 */
package com.dordenex.app.view.main.settings

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.NotFoundBinding
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.view.main.settings.GoogleAuthViewModel.GoogleAuthEvent
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import root.RootViewModel

/**
 * Turns the authenticator on with the key the server issues and a code of it, or off with a code;
 * the key is shown only while it is off.
 */
class GoogleAuthDialog : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: GoogleAuthViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        context.dependency<RootViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.SettingsDialog)
        // Inflated with the builder's themed context so the SettingsDialog style applies, and with
        // no parent because setView attaches it.
        val binding = NotFoundBinding.bind(LayoutInflater.from(builder.context).inflate(R.layout.dialog_google_auth, null))
        binding.buttonCopy.setOnClickListener {
            // The clip is labelled with the authenticator title and holds whatever tvAuthKey
            // currently shows.
            requireContext().getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText(getString(R.string.settings_authenticator), binding.tvAuthKey.text))
            showToast(R.string.key_copied)
        }
        // The code is sent as typed; any checking is left to the view model.
        binding.buttonSend.setOnClickListener { viewModel.verifyCode(binding.tilAuthCode.text.toString()) }
        // Collected in the fragment's own lifecycleScope, not a view lifecycle, so collection
        // lasts until the fragment is destroyed, including while it is stopped.
        lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is GoogleAuthEvent.ShowGoogleAuthParams -> {
                        binding.tvAuthKey.text = it.googleAuthModel.secretKey
                        // The key section stays hidden until the first ShowGoogleAuthParams event
                        // arrives.
                        binding.llNotFound.isVisible = true
                    }
                    // GoogleAuthDisabled is the only event that closes the dialog.
                    GoogleAuthEvent.GoogleAuthDisabled -> dismiss()
                }
            }
        }
        lifecycleScope.launch { viewModel.toastMessages.collect { showToast(it) } }
        return builder.setTitle(R.string.settings_authenticator)
            .setView(binding.root)
            .create()
    }
}
