/*
 * Passes on the repository's authenticator-enabled Flow unchanged, so collectors see exactly what
 * SettingsRepository emits.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ObserveSettingUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    fun observeSettingFlag(): Flow<Boolean> = settingsRepository.observeAuthenticatorEnabled()
}
