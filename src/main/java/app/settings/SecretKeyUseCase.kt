/*
 * Fetches the current auth token, then passes it with the secret key and entered code to
 * SettingsRepository.verifySecretCode and returns its result; invoke is shorthand.
 */
package app.settings

import auth.AuthRepository
import javax.inject.Inject

class SecretKeyUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository
) {
    suspend fun verifyAndSaveSecretKey(
        code: String,
        secretKey: String
    ) = settingsRepository.verifySecretCode(
        token = authRepository.getToken(),
        secretKey = secretKey,
        code = code
    )

    suspend operator fun invoke(code: String, secretKey: String) = verifyAndSaveSecretKey(code, secretKey)
}
