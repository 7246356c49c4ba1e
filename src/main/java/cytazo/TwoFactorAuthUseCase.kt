package cytazo

import auth.SessionManager
import javax.inject.Inject

/**
 * Sends the code of the sign-in that waits for it; a right code opens that session, and quick
 * sign-in is offered next when the server allows it and the offers remain.
 */
class TwoFactorAuthUseCase @Inject constructor(
    private val authService: AuthService,
    private val sessionManager: SessionManager
) {

    suspend operator fun invoke(code: String): TwoFactorResult {
        val result = authService.twoFactorAuth(sessionManager.pendingToken(), code)
        if (result.isSuccess) sessionManager.passSecondFactor()
        return result.copy(needShowQuickPass = result.quickSignIn && sessionManager.offersQuickSignIn())
    }
}

data class TwoFactorResult(val isSuccess: Boolean, val quickSignIn: Boolean, val needShowQuickPass: Boolean = false)
