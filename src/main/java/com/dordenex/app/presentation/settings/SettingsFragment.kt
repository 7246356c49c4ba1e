/*
 * Builds the settings screen from rows that row() inflates into the settingsRows container in call
 * order, so reordering the row() calls reorders the screen. A row tap only forwards to
 * SecuritySettingsViewModel. The switches change only when this fragment sets them, either from
 * the view model's UI state (PIN, fingerprint, authenticator) or from ThemeHelper (dark theme).
 * The view model answers with SettingsEvent values that open the quick-pass screen, show a dialog,
 * or store the theme and recreate the activity; both flows are collected only while the view is at
 * least started.
 */
package com.dordenex.app.presentation.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SettingsItemBinding
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.openScreen
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.presentation.auth.changepassword.ChangePasswordDialog
import com.dordenex.app.presentation.settings.SecuritySettingsViewModel.SettingsEvent
import com.dordenex.app.view.main.settings.GoogleAuthDialog
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.launch
import root.RootViewModel
import theme.ThemeHelper

/**
 * Quick sign-in (PIN, fingerprint), the authenticator, the password and the theme, then the
 * screens opened from here (report settings, about). A switch shows the stored state; tapping its
 * row asks for the change.
 */
internal class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    /**
     * Set by the RootViewModel injection in onAttach; because it is lateinit, reading it before
     * then throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: SecuritySettingsViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Context.dependency throws IllegalStateException when the application has no
        // RootViewModel provider, so the screen cannot start without one.
        context.dependency<RootViewModel>().inject(this)
        super.onAttach(context)
    }

    /**
     * row() inflates with attachToParent set, so running this again on the same view would add a
     * second set of rows.
     */
    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.settings_work, R.drawable.ic_settings)
        requireView().findViewById<View>(R.id.reportSettings).setOnClickListener {
            openScreen(Activity.Main.Fragment.REPORTS_SETTINGS)
        }
        requireView().findViewById<View>(R.id.about).setOnClickListener { openScreen(Activity.Main.Fragment.ABOUT) }
        // Tapping the row only asks the view model; the switch shows the new state only once
        // getUiState emits it.
        val pin = row(R.string.settings_pin, R.drawable.ic_settings_short_password) { viewModel.onQuickPassDisableClicked() }
        val fingerprint = row(R.string.settings_fingerprint, R.drawable.ic_settings_fingerprint) { viewModel.openQuickPassSetup() }
        val authenticator = row(R.string.settings_authenticator, R.drawable.ic_settings_google) { viewModel.onAuthenticatorClicked() }
        // The password row has no on/off state, so its switch is hidden; the row still leads to
        // the change-password dialog through OpenChangePassword.
        row(R.string.change_password, R.drawable.ic_settings_change_password) { viewModel.openChangePassword() }
            .toggleSwitch.isVisible = false
        // Passes the wanted state: the switch never toggles itself, so isChecked still holds the
        // current theme, e.g. checked (dark) asks for false.
        val theme = row(R.string.dark_theme, R.drawable.ic_settings_themes) { viewModel.setDarkThemeEnabled(!it.isChecked) }
        // Read from ThemeHelper, not from the UI state; after a change the activity is recreated
        // and this runs again with the stored value.
        theme.toggleSwitch.isChecked = ThemeHelper.isDarkTheme(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and resubscribes on return, so the
            // switches are refreshed each time the screen comes back.
            viewModel.getUiState().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                pin.toggleSwitch.isChecked = it.isQuickPassEnabled
                fingerprint.toggleSwitch.isChecked = it.isQuickPassConfigured
                authenticator.toggleSwitch.isChecked = it.isAuthenticatorEnabled
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    // Four different events all open the same QUICK_PASS screen.
                    SettingsEvent.OpenPinSettings, SettingsEvent.OpenFingerprintSettings, SettingsEvent.OpenQuickPassSetup,
                    SettingsEvent.ShowQuickPassDisable -> openScreen(Activity.Auth.Fragment.QUICK_PASS)
                    // Both dialogs go into childFragmentManager with no tag, so each event shows a
                    // new instance.
                    SettingsEvent.OpenChangePassword -> ChangePasswordDialog().show(childFragmentManager, null)
                    SettingsEvent.OpenAuthenticatorSetup -> GoogleAuthDialog().show(childFragmentManager, null)
                    is SettingsEvent.DarkThemeChanged -> {
                        // Stored first, because the recreated screen reads the dark-theme switch
                        // back from ThemeHelper.
                        ThemeHelper.setDarkTheme(requireContext(), it.enableDarkTheme)
                        // Recreating rebuilds the activity and this fragment, so every view picks
                        // up the new theme.
                        requireActivity().recreate()
                    }
                }
            }
        }
    }

    /** A row under the ones before it; [onClick] gets the row's switch. */
    private fun row(@StringRes title: Int, @DrawableRes icon: Int, onClick: (Switch) -> Unit) =
        SettingsItemBinding.inflate(layoutInflater, requireView().findViewById(R.id.settingsRows), true).apply {
            labelText.setText(title)
            // this.icon is the binding's image view; a plain icon would be the resource-id
            // parameter.
            this.icon.setImageResource(icon)
            // The switch changes only when code sets isChecked, so on a row tap its state is still
            // the current value.
            toggleSwitch.isClickable = false
            // The rows' switches share one id: a state saved under it would set each of them.
            toggleSwitch.isSaveFromParentEnabled = false
            // The whole row is the touch target; the switch is handed over so a handler can read
            // its state, as the theme row does.
            root.setOnClickListener { onClick(toggleSwitch) }
        }
}
