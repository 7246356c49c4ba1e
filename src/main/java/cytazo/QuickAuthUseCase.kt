package cytazo

import android.util.Base64
import app.settings.SettingsRepository
import auth.AuthRepository
import auth.SessionManager
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/** Keeps the session key under the new PIN, encrypted with a key made from the PIN and a random salt. */
class QuickPassSuccessUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository
) {

    operator fun invoke(quickPassword: String) {
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val encrypted = cipher(Cipher.ENCRYPT_MODE, quickPassword, salt).doFinal(authRepository.getToken().toByteArray())
        settingsRepository.setEncryptedQuickPassword(Base64.encodeToString(salt + encrypted, Base64.NO_WRAP))
    }
}

/**
 * Signs in with the PIN: the session key it decrypts goes to the server, which opens a new
 * session; a wrong PIN decrypts to a key that the server refuses.
 */
class QuickAuthUseCase @Inject constructor(
    private val authService: AuthService,
    private val settingsRepository: SettingsRepository,
    private val sessionManager: SessionManager
) {

    suspend operator fun invoke(password: String): LoginModel {
        val stored = Base64.decode(settingsRepository.getEncryptedQuickPassword(), Base64.NO_WRAP)
        val key = cipher(Cipher.DECRYPT_MODE, password, stored.copyOf(16)).doFinal(stored, 16, stored.size - 16)
        return authService.quickAuth(String(key))
            .also { sessionManager.startSession(it.token, sessionManager.rememberedLogin()) }
    }
}

/** AES in counter mode, which decrypts with any PIN, keyed by SHA-256 of the salt and the PIN. */
private fun cipher(mode: Int, pin: String, salt: ByteArray): Cipher = Cipher.getInstance("AES/CTR/NoPadding").apply {
    init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(salt + pin.toByteArray()), "AES"), IvParameterSpec(salt))
}
