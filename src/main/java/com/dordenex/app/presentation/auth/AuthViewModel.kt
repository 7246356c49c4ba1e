package com.dordenex.app.presentation.auth

import analytics.AnalyticsTracker
import analytics.AppsFlyerLogger
import app.ui.common.NavigationToken
import auth.SessionManager
import com.dordenex.app.common.Activity
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import cytazo.AuthService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AuthViewModel(
    private val authService: AuthService,
    private val sessionManager: SessionManager,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val analyticsTracker: AnalyticsTracker,
    logger: Logger
) : BaseViewModel(logger) {

    private val isLoading = MutableStateFlow(false)
    /** Each state reaches the screen once, so a screen shown again does not repeat a navigation. */
    private val state = Channel<ViewState>(Channel.BUFFERED)

    val isLoadingFlow: Flow<Boolean>
        get() = isLoading

    val stateFlow: Flow<ViewState> = state.receiveAsFlow()

    val rememberedLogin: String
        get() = sessionManager.rememberedLogin()

    /**
     * With quick sign-in set up, the stored session is ended and the PIN opens a new one.
     * Otherwise a stored session that the server still knows leads straight in; one it no longer
     * knows (HTTP 401) is ended, and the user stays on this sign-in.
     */
    fun checkSession() {
        if (sessionManager.hasQuickSignIn()) {
            sessionManager.endSession()
            state.trySend(ViewState.Navigate(Activity.Auth.Fragment.QUICK_PASS))
            return
        }
        val token = sessionManager.token()
        if (token.isEmpty()) return
        launch {
            try {
                authService.checkSession(token)
                state.trySend(ViewState.Navigate(Activity.Main))
            } catch (e: HttpException) {
                if (e.code() != 401) throw e
                sessionManager.endSession()
            }
        }
    }

    /**
     * Empty fields are not sent. A refusal comes back as an error state; a session the server
     * opens is kept, and the user goes on to the two-factor step, the quick sign-in offer or the
     * main screen, as the server's answer and the stored settings say.
     */
    fun login(login: String, password: String) {
        if (login.isBlank() || password.isBlank()) {
            state.trySend(ViewState.EmptyFields)
            return
        }
        launch {
            try {
                isLoading.value = true
                val model = authService.login(login, password)
                if (model.twoFactor) sessionManager.awaitSecondFactor(model.token, login)
                else sessionManager.startSession(model.token, login)
                analyticsTracker.trackLogin()
                appsFlyerLogger()
                state.trySend(ViewState.Navigate(
                    when {
                        model.twoFactor -> Activity.Auth.Fragment.AUTHENTICATOR_2FA
                        model.quickSignIn && sessionManager.offersQuickSignIn() -> Activity.Auth.Fragment.QUICK_PASS
                        else -> Activity.Main
                    }
                ))
            } finally {
                isLoading.value = false
            }
        }
    }

    sealed class ViewState {
        object EmptyFields : ViewState()
        class Navigate(val token: NavigationToken) : ViewState()
    }
}
