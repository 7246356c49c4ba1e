/*
 * Reports only the authenticator flag, read synchronously from SettingsRepository; invoke returns
 * the same value.
 */
package app.settings

import javax.inject.Inject

class IsFeatureEnabledUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {

    fun isFeatureEnabled(): Boolean = settingsRepository.isAuthenticatorEnabled()

    operator fun invoke() = isFeatureEnabled()
}
