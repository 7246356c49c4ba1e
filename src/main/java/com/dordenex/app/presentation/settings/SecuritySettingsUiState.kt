package com.dordenex.app.presentation.settings

data class SecuritySettingsUiState(
    val isCytaZoEnabled: Boolean,
    val isCytaZoConfigured: Boolean,
    val isAuthenticatorEnabled: Boolean,
    val isDarkThemeEnabled: Boolean
) {
    companion object {
        fun initial() = SecuritySettingsUiState(false, false, false, false)
    }
}
