/*
 * Contract for authenticator and quick sign-in settings. The suspend calls take a session token,
 * while the others get or set flags, attempt counters and encrypted passwords, and
 * observeAuthenticatorEnabled offers the enabled flag as a Flow.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import model.GoogleAuthModel
import settingsmodel.GoogleAuthResponse

interface SettingsRepository {

    suspend fun fetchAuthenticator(token: String): GoogleAuthModel

    suspend fun verifySecretCode(token: String, code: String, secretKey: String): GoogleAuthResponse

    suspend fun sendConfirmCode(token: String, code: String)

    fun isAuthenticatorEnabled(): Boolean

    fun observeAuthenticatorEnabled(): Flow<Boolean>

    fun setAuthenticatorEnabled(enabled: Boolean)

    /**
     * Each counter has a decrement and a reset call here, and hasFingerprintAttempts and
     * hasQuickPassAttempts are the matching queries.
     */
    fun decrementFingerprintCounter()

    fun resetFingerprintCounter()

    fun setLocalAuthenticatorEnabled(enabled: Boolean)

    fun decrementQuickPassCounter()

    fun resetQuickPassCounter()

    fun isUseFingerprintPassword(): Boolean

    fun setUseFingerprintPassword(useFingerprintPassword: Boolean)

    fun getEncryptedQuickPassword(): String

    fun setEncryptedQuickPassword(encryptedQuickPass: String)

    fun setEncryptedFingerPassword(encryptedFingerPassword: String)

    fun getEncryptedFingerPassword(): String

    fun isQuickPasswordEnabled(): Boolean

    fun setQuickPasswordEnabled(enabled: Boolean)

    fun hasQuickPassAttempts(): Boolean

    fun hasFingerprintAttempts(): Boolean

    fun clearPasswords()
}
