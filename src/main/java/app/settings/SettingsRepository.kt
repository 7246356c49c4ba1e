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

    fun decrementFingerprintCounter()

    fun resetFingerprintCounter()

    fun setLocalAuthenticatorEnabled(enabled: Boolean)

    fun decrementCytaZoCounter()

    fun resetCytaZoCounter()

    fun isUseFingerprintPassword(): Boolean

    fun setUseFingerprintPassword(useFingerprintPassword: Boolean)

    fun getEncryptedQuickPassword(): String

    fun setEncryptedQuickPassword(encryptedCytaZo: String)

    fun setEncryptedFingerPassword(encryptedFingerPassword: String)

    fun getEncryptedFingerPassword(): String

    fun isQuickPasswordEnabled(): Boolean

    fun setQuickPasswordEnabled(enabled: Boolean)

    fun hasCytaZoAttempts(): Boolean

    fun hasFingerprintAttempts(): Boolean

    fun clearPasswords()
}
