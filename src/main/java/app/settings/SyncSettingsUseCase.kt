/*
 * Awaits the auth token first, because fetchAuthenticator needs it, then returns the
 * GoogleAuthModel that SettingsRepository loads with that token; invoke is shorthand.
 */
package app.settings

import auth.AuthRepository
import javax.inject.Inject
import model.GoogleAuthModel

class SyncSettingsUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository
) {

    suspend fun syncSettings(): GoogleAuthModel {
        val token = authRepository.getToken()
        return settingsRepository.fetchAuthenticator(token)
    }

    suspend operator fun invoke() = syncSettings()
}
