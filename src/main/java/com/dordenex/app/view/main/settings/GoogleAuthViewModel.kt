/*
 * Manages a screen that turns an authenticator setting on or off. On creation it loads the current
 * state, keeps its secret key and emits ShowGoogleAuthParams. verifyCode rejects blank input, then
 * reads the stored enabled flag to choose a path. The enable path sends the code with the saved
 * key, and the disable path sends only the code. Each path then updates the flag and emits an
 * event, while errors reach toastMessages as text.
 */
package com.dordenex.app.view.main.settings

import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import app.settings.IsFeatureEnabledUseCase
import app.settings.SecretKeyUseCase
import app.settings.SetFeatureEnabledUseCase
import app.settings.SyncSettingsUseCase
import app.settings.VerifyCodeUseCase
import events.EventFlows
import launching.launchCatching as launch
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import model.GoogleAuthModel
import resources.ResourceProvider

class GoogleAuthViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val enableGoogleAuthenticatorUseCase: SecretKeyUseCase,
    private val disableGoogleAuthenticatorUseCase: VerifyCodeUseCase,
    private val getGoogleAuthenticatorStateUseCase: SyncSettingsUseCase,
    private val isAuthEnabledUseCase: IsFeatureEnabledUseCase,
    private val setAuthEnabledUseCase: SetFeatureEnabledUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    sealed interface GoogleAuthEvent {
        data class ShowGoogleAuthParams(val googleAuthModel: GoogleAuthModel) : GoogleAuthEvent
        object GoogleAuthDisabled : GoogleAuthEvent
    }

    /**
     * With no replay or buffer, emit waits for collectors, and events sent while nothing collects
     * are dropped.
     */
    private val _events = MutableSharedFlow<GoogleAuthEvent>()
    val events: SharedFlow<GoogleAuthEvent> = _events

    private val _toastMessages = EventFlows.create<String>()
    val toastMessages: SharedFlow<String> = _toastMessages

    /**
     * Stays empty until loading succeeds, so an earlier verifyCode sends it unchanged.
     */
    private var secretKey = ""

    init {
        loadGoogleAuthState()
    }

    /**
     * Load secret key & google enable
     */
    private fun loadGoogleAuthState() {
        // Any failure here shows request_error instead of emitting the params.
        launch(onError = {_toastMessages.tryEmit(resourceProvider.getString(R.string.request_error))}){
            val googleAuthenticatorState = getGoogleAuthenticatorStateUseCase()
            secretKey = googleAuthenticatorState.secretKey
            _events.emit(GoogleAuthEvent.ShowGoogleAuthParams(googleAuthenticatorState))
        }
    }

    fun verifyCode(code: String) {
        if (isCodeValid(code)) {
            launch(onError = {_toastMessages.tryEmit(resourceProvider.getString(R.string.request_error))}){
                // A stored false leads to the enable path with the saved key, and true leads to
                // disable.
                if (!isAuthEnabledUseCase()) {
                    enableGoogleAuthenticator(code, secretKey)
                } else {
                    disableGoogleAuthenticator(code)
                }
            }
        } else {
            // Input such as "   " trims to empty, so no request is made.
            _toastMessages.tryEmit(resourceProvider.getString(R.string.code_must_be_is_not_empty))
        }
    }

    private suspend fun disableGoogleAuthenticator(authCode: String) {
        // If this throws, the flag is left unchanged and onError shows request_error.
        disableGoogleAuthenticatorUseCase(authCode)
        setAuthEnabledUseCase(false)
        _events.emit(GoogleAuthEvent.GoogleAuthDisabled)
    }

    private suspend fun enableGoogleAuthenticator(authCode: String, secretKey: String) {
        val response = enableGoogleAuthenticatorUseCase(authCode, secretKey)
        // On failure the returned message is shown and the flag is not set.
        if (!response.isSuccess) {
            _toastMessages.tryEmit(response.message)
            return
        }
        setAuthEnabledUseCase(true)
        _events.emit(GoogleAuthEvent.GoogleAuthDisabled)
    }

    /**
     * Only blankness is checked, not length or digits.
     */
    private fun isCodeValid(authCode: String): Boolean = authCode.trim().isNotEmpty()
}
