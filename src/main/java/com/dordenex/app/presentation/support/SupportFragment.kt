/*
 * Shows the support contacts and turns each card tap into an intent or a screen. The mail and t.me
 * targets are built from the text shown on their cards, so changing that text changes where they
 * lead. Another link comes from a string resource, and the feedback card opens the FEEDBACK
 * screen. open() uses runCatching, so any exception from startActivity is swallowed.
 */
package com.dordenex.app.presentation.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FeedbackBinding
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.openScreen
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import root.RootViewModel

/**
 * The support contacts: each card opens its app, the feedback card the message screen.
 */
class SupportFragment : BaseFragment(R.layout.fragment_support) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: SupportViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        context.dependency<RootViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.support_work, R.drawable.ic_envelope)
        val binding = FeedbackBinding.bind(requireView())
        binding.cvMail.setOnClickListener { open(Intent.ACTION_SENDTO, "mailto:${binding.tvMail.text}") }
        binding.cvTelegram.setOnClickListener {
            open(Intent.ACTION_VIEW, "https://t.me/${binding.tvTelegram.text.removePrefix("@")}")
        }
        // The whole URI comes from support_skype_link, not from text on the card.
        binding.cvSkype.setOnClickListener { open(Intent.ACTION_VIEW, getString(R.string.support_skype_link)) }
        binding.cvFeedback.setOnClickListener { openScreen(Activity.Main.Fragment.FEEDBACK) }
    }

    /** A device without an app for the link leaves the screen as it is. */
    private fun open(action: String, uri: String) = runCatching { startActivity(Intent(action, Uri.parse(uri))) }
}
