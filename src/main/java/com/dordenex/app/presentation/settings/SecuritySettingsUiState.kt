/*
 * Four flags for the security settings screen; initial() starts with every flag set to false.
 */
package com.dordenex.app.presentation.settings

data class SecuritySettingsUiState(
    val isQuickPassEnabled: Boolean,
    val isQuickPassConfigured: Boolean,
    val isAuthenticatorEnabled: Boolean,
    val isDarkThemeEnabled: Boolean
) {
    companion object {
        fun initial() = SecuritySettingsUiState(false, false, false, false)
    }
}
