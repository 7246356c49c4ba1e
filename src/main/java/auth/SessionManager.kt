package auth

import app.settings.SettingsRepository
import cytazo.GetQuickPassModelUseCase
import datasource.PrivateDataSource

/**
 * The signed-in partner's session: its token and the login it was opened with.
 */
class SessionManager(
    private val privateDataSource: PrivateDataSource,
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository
) {

    fun token(): String = authRepository.getToken()

    fun rememberedLogin(): String = privateDataSource.getString(KEY_LOGIN, "")

    fun startSession(token: String, login: String) {
        privateDataSource.putString(AuthRepository.KEY_TOKEN, token)
        privateDataSource.putString(KEY_LOGIN, login)
    }

    fun endSession() = privateDataSource.remove(AuthRepository.KEY_TOKEN)

    /** A sign-in that waits for its two-factor code keeps its token aside until the code is right. */
    fun awaitSecondFactor(token: String, login: String) {
        privateDataSource.putString(KEY_PENDING_TOKEN, token)
        privateDataSource.putString(KEY_LOGIN, login)
    }

    fun pendingToken(): String = privateDataSource.getString(KEY_PENDING_TOKEN, "")

    fun passSecondFactor() {
        startSession(pendingToken(), rememberedLogin())
        privateDataSource.remove(KEY_PENDING_TOKEN)
    }

    fun hasQuickSignIn(): Boolean = GetQuickPassModelUseCase(settingsRepository).execute().isAvailable

    /** Quick sign-in is offered while it is not set up and offers remain. */
    fun offersQuickSignIn(): Boolean =
        settingsRepository.hasQuickPassAttempts() && !settingsRepository.isQuickPasswordEnabled()

    private companion object {
        const val KEY_LOGIN = "sp_username"
        const val KEY_PENDING_TOKEN = "SP_PENDING_TOKEN"
    }
}
