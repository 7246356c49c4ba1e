/*
 * Adds the stored session token, so callers pass only the old and new passwords.
 */
package cytazo

import auth.AuthRepository
import javax.inject.Inject

/** Changes the signed-in partner's password. */
class ChangePasswordUseCase @Inject constructor(
    private val authService: AuthService,
    private val authRepository: AuthRepository
) {
    /**
     * Returns the server's Boolean answer unchanged.
     */
    suspend operator fun invoke(oldPassword: String, newPassword: String) =
        authService.changePassword(authRepository.getToken(), oldPassword, newPassword)
}
