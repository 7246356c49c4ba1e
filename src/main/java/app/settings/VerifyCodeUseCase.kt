/*
 * Sends the user's confirmation code, with an auth token fetched on each call, to
 * SettingsRepository.sendConfirmCode and returns its result; invoke is shorthand.
 */
package app.settings

import auth.AuthRepository
import javax.inject.Inject

class VerifyCodeUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository
) {
    suspend fun verifyCode(code: String) = settingsRepository.sendConfirmCode(
        token = authRepository.getToken(),
        code = code
    )

    suspend operator fun invoke(code: String) = verifyCode(code)
}
