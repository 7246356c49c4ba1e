/*
 * A dialog shows a link taken from its arguments and lets the user share it as plain text through
 * a chooser or copy it to the clipboard. The link is read once in onViewCreated and kept in a
 * field that both button handlers use.
 */
package com.dordenex.app.presentation.links

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.dordenex.app.common.extentions.showToast
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.viewBinding
import app.ui.binding.LinkShareBinding

class ShowLinkFragment : AppCompatDialogFragment() {
    companion object {
        const val LINK = "LINK"
    }
    /**
     * Stays empty until onViewCreated fills it; share and copy both send whatever this holds.
     */
    private var link = ""

    private val binding: LinkShareBinding by viewBinding(LinkShareBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_show_link, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the link is empty but is still shown, shared and copied.
        link = arguments?.getString(LINK) ?: ""
        // Inserts the link at position 0 of the field's existing text instead of replacing that
        // text.
        binding.etLink.text.insert(0, link)
        binding.buttonShare.setOnClickListener { shareLink(it) }
        binding.buttonCopy.setOnClickListener { copyLink(it) }
    }

    private fun shareLink(view: View) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.choose_app))
        startActivity(shareIntent)
    }

    private fun copyLink(view: View) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The your_promo string is only the clip's label; the copied text is the link itself.
        val clip = ClipData.newPlainText(getString(R.string.your_promo), link)
        clipboard.setPrimaryClip(clip)
        showToast(R.string.copied_to_clipboard)
    }
}
