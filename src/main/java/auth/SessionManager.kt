package auth

import app.settings.SettingsRepository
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

    /** Quick sign-in is offered while it is not set up and offers remain. */
    fun offersQuickSignIn(): Boolean =
        settingsRepository.hasCytaZoAttempts() && !settingsRepository.isQuickPasswordEnabled()

    private companion object {
        const val KEY_LOGIN = "sp_username"
    }
}
