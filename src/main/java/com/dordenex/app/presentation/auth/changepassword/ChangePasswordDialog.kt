/*
 * Builds a Material alert dialog around the three password fields and forwards them to
 * ChangePasswordViewModel. The errors flow fills the field errors, changed closes the dialog with
 * a toast, and errorStates shows a request-error toast.
 */
package com.dordenex.app.presentation.auth.changepassword

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ChangePasswordBinding
import com.dordenex.app.common.extentions.showToast
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import root.RootViewModel

/** The current password, the new one and its repeat; refusals are shown on their fields. */
class ChangePasswordDialog : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ChangePasswordViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        context.dependency<RootViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.SettingsDialog)
        val binding = ChangePasswordBinding.inflate(LayoutInflater.from(builder.context))
        val dialog = builder.setTitle(R.string.change_password)
            .setView(binding.root)
            .setPositiveButton(R.string.change, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The click handler is set once the dialog is shown, not through setPositiveButton,
        // because a builder listener dismisses the dialog on every tap. This one leaves the dialog
        // open, with its field errors, until changed arrives.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                viewModel.changePassword(
                    binding.etOldPassword.text.toString(),
                    binding.etNewPassword.text.toString(),
                    binding.etNewPasswordRepeat.text.toString()
                )
            }
        }
        // errors is a StateFlow, so its current value is applied at once; the first value, with
        // every field null, clears all three errors.
        lifecycleScope.launch {
            viewModel.errors.collect {
                binding.tilOldPassword.error = it.oldPassword
                binding.tilNewPassword.error = it.newPassword
                binding.tilNewPasswordRepeat.error = it.repeat
            }
        }
        lifecycleScope.launch {
            // Only a finished change closes the dialog; refusals and request errors leave it open.
            viewModel.changed.collect {
                showToast(R.string.password_changed)
                dismiss()
            }
        }
        lifecycleScope.launch { viewModel.errorStates.collect { showToast(R.string.request_error) } }
        return dialog
    }
}
