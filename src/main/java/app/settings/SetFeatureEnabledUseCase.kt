/*
 * Writes the authenticator flag straight to SettingsRepository; invoke forwards to
 * setFeatureEnabled, so both entry points behave the same.
 */
package app.settings

import javax.inject.Inject

class SetFeatureEnabledUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {

    fun setFeatureEnabled(enabled: Boolean) {
        settingsRepository.setAuthenticatorEnabled(enabled)
    }

    operator fun invoke(enabled: Boolean) = setFeatureEnabled(enabled)
}
