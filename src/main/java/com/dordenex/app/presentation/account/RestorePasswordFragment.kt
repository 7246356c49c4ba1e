/*
 * The password-reset screen. onAttach injects the view-model factory through the AccountViewModel
 * dependency (imported as AccountDependencies). A button sends the typed login to resetPassword.
 * Each non-null answer is shown as a message while the view is started.
 */
package com.dordenex.app.presentation.account

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import account.AccountViewModel as AccountDependencies
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.domain.account.models.ResetPasswordState
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Sends the login or e-mail of an account whose password is to be restored, and shows the answer. */
class RestorePasswordFragment : BaseFragment(R.layout.fragment_restore_password) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: AccountViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection has to come before super.onAttach and before viewModel is first read, because
        // the viewModels delegate needs viewModelFactory set.
        context.dependency<AccountDependencies>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        val view = requireView()
        val loginInput = view.findViewById<EditText>(R.id.etRestoreLogin)
        val message = view.findViewById<TextView>(R.id.tvRestoreMessage)
        view.findViewById<View>(R.id.buttonRestore).setOnClickListener {
            // The text goes out exactly as typed, without trimming, so an empty field still makes
            // a request.
            viewModel.resetPassword(loginInput.text.toString())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips the initial null, so the message keeps its layout text until a
            // first answer arrives. Since the source is a StateFlow, the last answer is shown
            // again each time the view returns to started.
            viewModel.resetStateFlow.filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    message.setText(
                        when (it) {
                            ResetPasswordState.SUCCESS_RESET -> R.string.reset_password_sent
                            ResetPasswordState.ERROR_RESET -> R.string.reset_password_error
                        }
                    )
                }
        }
    }
}
