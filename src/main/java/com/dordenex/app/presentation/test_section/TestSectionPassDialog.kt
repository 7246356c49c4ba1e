/*
 * Shows a password prompt: an alert dialog around a single masked text field. Both buttons post a
 * fragment result under the same request key. OK puts the typed text under DISMISS_VALUE and
 * Cancel sends an empty bundle, so a listener tells them apart by whether that key is present.
 */
package com.dordenex.app.presentation.test_section

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.dordenex.application_melbetaffiliates.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks for the test section's password and hands it to the host as a fragment result.
 */
class TestSectionPassDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            // TYPE_TEXT_VARIATION_PASSWORD masks the characters as they are typed.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.test_section_password)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult(DISMISS_KEY, bundleOf(DISMISS_VALUE to input.text.toString()))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> setFragmentResult(DISMISS_KEY, Bundle()) }
            .create()
    }

    companion object {
        private const val DISMISS_KEY = "TEST_SECTION_ENTER_PASS_DISMISS_KEY"
        private const val DISMISS_VALUE = "TEST_SECTION_ENTER_PASS_DISMISS_VALUE"

        /**
         * Takes no arguments; the dialog keeps no state beyond its own text field.
         */
        fun newInstance() = TestSectionPassDialog()
    }
}
