/*
 * Combines three sources for authenticator and local-password state. The remote data source
 * handles authenticator setup: fetching it, verifying a secret code and confirming a code, with
 * each result unwrapped by getOrThrow and mapped. The settings local data source holds the enabled
 * flag and its Flow. A key-value private store keeps encrypted passwords, flags and two attempt
 * counters under the companion's keys. The counters count down from 3, and the has-attempts checks
 * compare them with zero.
 */
package settings.repository

import datasource.PrivateDataSource
import settingssource.SettingsLocalDataSource
import settingssource.SettingsRemoteDataSource
import settingsmapper.GoogleAuthModelMapper
import settingsmapper.GoogleAuthResponseMapper
import settingsrequest.ConfirmCodeRequest
import settingsrequest.VerifySecretCodeRequest
import kotlinx.coroutines.flow.Flow
import model.GoogleAuthModel
import settingsmodel.GoogleAuthResponse
import app.settings.SettingsRepository
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val settingsRemoteDataSource: SettingsRemoteDataSource,
    private val settingsLocalDataSource: SettingsLocalDataSource,
    private val privateDataSource: PrivateDataSource
) : SettingsRepository {

    override suspend fun fetchAuthenticator(token: String): GoogleAuthModel {
        return settingsRemoteDataSource.fetchAuthenticator(token = token)
            .getOrThrow()
            .let { GoogleAuthModelMapper.map(it) }
    }

    override suspend fun verifySecretCode(
        token: String,
        code: String,
        secretKey: String
    ): GoogleAuthResponse =
        settingsRemoteDataSource.verifySecretCode(
            token = token,
            request = VerifySecretCodeRequest(code = code, secretKey = secretKey)
        )
            .getOrThrow()
            .let { GoogleAuthResponseMapper.map(it) }

    /**
     * Nothing is returned; the result is unwrapped only so that a failed confirmation throws.
     */
    override suspend fun sendConfirmCode(token: String, code: String) {
        settingsRemoteDataSource.sendConfirmCode(
            token = token,
            request = ConfirmCodeRequest(code = code)
        ).getOrThrow()
    }

    /**
     * Reads the settings local data source, not the SP_AUTHENTICATOR key that
     * setLocalAuthenticatorEnabled writes.
     */
    override fun isAuthenticatorEnabled(): Boolean =
        settingsLocalDataSource.isAuthenticatorEnabled()

    override fun observeAuthenticatorEnabled(): Flow<Boolean> =
        settingsLocalDataSource.observeAuthenticatorEnabled()

    override fun setAuthenticatorEnabled(enabled: Boolean) {
        settingsLocalDataSource.setAuthenticatorEnabled(enabled)
    }

    /**
     * Reads the stored count, defaulting to 3 when absent, and writes it back minus one. From a
     * fresh key the stored count goes 2, then 1, then 0, after which hasFingerprintAttempts is
     * false. Further calls keep going negative.
     */
    override fun decrementFingerprintCounter() {
        privateDataSource.putInt(SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER,
            privateDataSource.getInt(
                key = SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER, defValue = 3) - 1)
    }


    /**
     * Sets the count to 0, not to the maximum, so hasFingerprintAttempts returns false afterwards.
     */
    override fun resetFingerprintCounter() {
        privateDataSource.putInt(key = SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER, value = 0)
    }

    override fun setLocalAuthenticatorEnabled(enabled: Boolean) {
        privateDataSource.putBoolean(SP_AUTHENTICATOR, enabled)
    }

    /**
     * Uses the same countdown as the fingerprint counter, on its own key; three calls from a fresh
     * key reach 0.
     */
    override fun decrementQuickPassCounter() {
        privateDataSource.putInt(SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER,
            privateDataSource.getInt(
                key = SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER, defValue = 3) - 1)
    }

    /**
     * Zero means no quick-pass attempts remain; clearPasswords restores the count to 3.
     */
    override fun resetQuickPassCounter() {
        privateDataSource.putInt(SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER, 0)
    }

    override fun isUseFingerprintPassword(): Boolean =
        privateDataSource.getBoolean(SP_USE_FINGERPRINT_PASSWORD, false)

    override fun setUseFingerprintPassword(useFingerprintPassword: Boolean) {
        privateDataSource.putBoolean(SP_USE_FINGERPRINT_PASSWORD, useFingerprintPassword)
    }

    /**
     * Returns an empty string when nothing is stored under this key.
     */
    override fun getEncryptedQuickPassword(): String {
        return privateDataSource.getString(SP_ENCRYPTED_QUICK_PASSWORD, "")
    }

    override fun setEncryptedQuickPassword(encryptedQuickPass: String) {
        privateDataSource.putString(SP_ENCRYPTED_QUICK_PASSWORD, encryptedQuickPass)
    }

    override fun setEncryptedFingerPassword(encryptedFingerPassword: String) {
        privateDataSource.putString(SP_ENCRYPTED_FINGER_PASSWORD, encryptedFingerPassword)
    }

    override fun getEncryptedFingerPassword(): String {
        return privateDataSource.getString(SP_ENCRYPTED_FINGER_PASSWORD, "")
    }

    override fun isQuickPasswordEnabled(): Boolean {
        return privateDataSource.getBoolean(SP_QUICK_PASSWORD_ENABLE, false)
    }

    override fun setQuickPasswordEnabled(enabled: Boolean) {
        privateDataSource.putBoolean(SP_QUICK_PASSWORD_ENABLE, enabled)
    }

    /**
     * True while the stored count is above zero; an absent key reads as 3, so this is true before
     * any decrement.
     */
    override fun hasQuickPassAttempts(): Boolean {
       return 0 < privateDataSource.getInt(key = SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER, defValue = MAX_ATTEMPT_RESEND_QUICK_CODE)
    }

    /**
     * Uses the quick-code maximum as its default, which matches the literal 3 in
     * decrementFingerprintCounter.
     */
    override fun hasFingerprintAttempts(): Boolean {
        return 0 < privateDataSource.getInt(key = SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER, defValue = MAX_ATTEMPT_RESEND_QUICK_CODE)
    }

    /**
     * Blanks both encrypted passwords, disables quick password and restores the quick-pass counter
     * to 3. The fingerprint counter and the fingerprint and authenticator flags are left
     * unchanged.
     */
    override fun clearPasswords() {
        privateDataSource.putString(SP_ENCRYPTED_QUICK_PASSWORD, "")
        privateDataSource.putBoolean(SP_QUICK_PASSWORD_ENABLE, false)
        privateDataSource.putString(SP_ENCRYPTED_FINGER_PASSWORD, "")
        privateDataSource.putInt(SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER, MAX_ATTEMPT_RESEND_QUICK_CODE)
    }

    companion object {
        const val SP_ENCRYPTED_QUICK_PASSWORD = "SP_ENCRYPTED_QUICK_PASSWORD"
        const val SP_ENCRYPTED_FINGER_PASSWORD = "SP_ENCRYPTED_FINGER_PASSWORD"
        const val SP_USE_FINGERPRINT_PASSWORD = "SP_USE_FINGERPRINT_PASSWORD"
        const val SP_QUICK_PASSWORD_ENABLE = "SP_QUICK_PASSWORD_ENABLE"
        const val SP_AUTHENTICATOR = "SP_AUTHENTICATOR"
        const val SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER =
            "SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER"
        const val SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER =
            "SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER"
        /**
         * The starting attempt count and the default for both attempt checks; the decrement
         * methods repeat it as a literal 3.
         */
        const val MAX_ATTEMPT_RESEND_QUICK_CODE = 3
    }


}
