/*
 * Lets the partner type a feedback message and send it through SupportViewModel. The field is
 * capped at MAX_LENGTH characters, and a counter under it follows each edit. While a send is
 * running, the view model's sending flag disables the button and shows the progress overlay; its
 * events show a toast or, after a send, clear the field.
 */
package com.dordenex.app.presentation.support

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MessageBinding
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.launch
import root.RootViewModel

/**
 * The feedback message: typed with a length counter and sent to the partner server.
 */
class ChatFragment : BaseFragment(R.layout.fragment_message) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: SupportViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Must run before viewModel is first read in onViewInit, since the lazy viewModels
        // delegate needs viewModelFactory.
        context.dependency<RootViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.feedback, R.drawable.ic_envelope)
        val binding = MessageBinding.bind(requireView())
        val input = binding.messageInput
        // Formats the counter from the field's current length, e.g. 12 typed characters give
        // message_counter with 12 and 1000.
        val showCount = { binding.counterText.text = getString(R.string.message_counter, input.length(), MAX_LENGTH) }
        // LengthFilter rejects input beyond 1000 characters, pasted text included, so the counter
        // never goes past the limit.
        input.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        input.doAfterTextChanged { showCount() }
        // Called once so the counter shows 0 of 1000 before the first edit.
        showCount()
        // Sends the raw text; the blank check happens in the view model, which answers with
        // EmptyMessage.
        binding.sendButton.setOnClickListener { viewModel.send(input.text.toString()) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSendingFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // While a send is running, the button stays disabled so repeated taps cannot start
                // a second send.
                binding.sendButton.isEnabled = !it
                binding.progressDialog.root.isVisible = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    SupportViewModel.Event.EmptyMessage -> showToast(R.string.enter_message)
                    SupportViewModel.Event.Sent -> {
                        // Clearing the field triggers doAfterTextChanged, so the counter drops
                        // back to 0.
                        input.text = null
                        showToast(R.string.message_sent)
                    }
                }
            }
        }
    }

    private companion object {
        const val MAX_LENGTH = 1000
    }
}
