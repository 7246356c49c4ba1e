package settingssource

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the authenticator flag in memory only, so it reads false again in a new process.
 */
class SettingsLocalDataSource @Inject constructor() {

    private val authenticatorEnabled = MutableStateFlow(false)

    fun isAuthenticatorEnabled(): Boolean = authenticatorEnabled.value

    fun observeAuthenticatorEnabled(): Flow<Boolean> = authenticatorEnabled

    fun setAuthenticatorEnabled(enabled: Boolean) {
        authenticatorEnabled.value = enabled
    }
}
