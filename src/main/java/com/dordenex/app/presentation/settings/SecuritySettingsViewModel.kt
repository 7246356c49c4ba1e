/*
 * Backs a security settings screen with a state flow of UI state and a shared flow of one-shot
 * navigation events. On construction it copies the quick-pass model into state, starts mirroring
 * the authenticator flag into state, and starts a settings sync. Click handlers either emit an
 * event for the screen to act on or, when quick pass is already set up, change quick-pass state
 * here. The screen reads both streams through getUiState and getEvents.
 */
package com.dordenex.app.presentation.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.ObserveSettingUseCase
import app.settings.SetFeatureEnabledUseCase
import app.settings.SyncSettingsUseCase
import com.dordenex.core.common.Logger
import com.dordenex.core.common.exeption.BadRequestException
import com.dordenex.core.common.viewmodel.BaseViewModel
import launching.launchCatching
import events.EventFlows.create as eventSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.common.OneShotValue
import cytazo.CancelFingerPrintUseCase
import cytazo.GetQuickPassModelUseCase
import cytazo.QuickPassDisableUseCase
import cytazo.QuickPassResetCounterUseCase

internal class SecuritySettingsViewModel @Inject constructor(
    private val getGoogleAuthenticatorStateUseCase: SyncSettingsUseCase,
    private val quickPassResetCounterUseCase: QuickPassResetCounterUseCase,
    private val setAuthEnabledUseCase: SetFeatureEnabledUseCase,
    private val getAuthenticatorEnabledStreamUseCase: ObserveSettingUseCase,
    private val quickPassGetModelUseCase: GetQuickPassModelUseCase,
    private val quickPassDisableUseCase: QuickPassDisableUseCase,
    private val cancelFingerPrintUseCase: CancelFingerPrintUseCase,
    logger: Logger,
) : BaseViewModel(logger) {

    /**
     * Each subclass is a request to the screen, sent through _events; only DarkThemeChanged
     * carries data, the new toggle value.
     */
    sealed class SettingsEvent {
        object OpenPinSettings : SettingsEvent()
        object OpenChangePassword : SettingsEvent()
        object OpenFingerprintSettings : SettingsEvent()
        object OpenAuthenticatorSetup : SettingsEvent()
        class DarkThemeChanged(val enableDarkTheme: Boolean) : SettingsEvent()
        object ShowQuickPassDisable : SettingsEvent()
        object OpenQuickPassSetup : SettingsEvent()
    }

    private val authEnabledResult = MutableLiveData<OneShotValue<Boolean>>()
    private val errorMessage = MutableLiveData<String>()

    /**
     * Changed only through update with copy, so each change keeps the fields it does not touch.
     */
    private val _uiState = MutableStateFlow(SecuritySettingsUiState.initial())

    private val _events: MutableSharedFlow<SettingsEvent> = eventSharedFlow()

    init {
        // Runs during construction, so the quick-pass flags are in state before any caller can
        // read getUiState.
        initState()
    }

    private fun sendOpenAuthenticatorEvent() {
        launchCatching(onError = {
            it.printStackTrace()
        }) {
            _events.emit(SettingsEvent.OpenAuthenticatorSetup)
        }
    }

    private fun loadGoogleAuthenticatorState() {
        // A BadRequestException from the sync enables the feature through setAuthEnabledUseCase;
        // any other failure is only printed.
        launchCatching(onError = { throwable ->
            if (throwable is BadRequestException) {
                setAuthEnabledUseCase.setFeatureEnabled(true)
            }
            throwable.printStackTrace()
        }) {
            getGoogleAuthenticatorStateUseCase.syncSettings()
        }
    }

    private fun initState() {
        // Read once here; later handlers read the model again instead of trusting these copied
        // flags.
        val quickPassModel = quickPassGetModelUseCase()
        _uiState.update {
            it.copy(
                isQuickPassEnabled = quickPassModel.isEnabled,
                isQuickPassConfigured = quickPassModel.isConfigured,
            )
        }
        collectAuthenticatorEnabled()
        loadGoogleAuthenticatorState()
    }

    private fun collectAuthenticatorEnabled() {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled; each emitted flag overwrites
            // isAuthenticatorEnabled, so the state follows the latest value.
            getAuthenticatorEnabledStreamUseCase.observeSettingFlag()
                .onEach { enabled ->
                    _uiState.update { it.copy(isAuthenticatorEnabled = enabled) }
                }
                .collect()
        }
    }

    private fun cancelFingerPrintAndReset() {
        cancelFingerPrintUseCase()
        // Clears only the configured flag; isQuickPassEnabled is left as it was.
        _uiState.update { it.copy(isQuickPassConfigured = false) }
    }

    fun onDarkThemeToggled(enabled: Boolean) {
        setDarkThemeEnabled(enabled)
    }

    fun getUiState(): Flow<SecuritySettingsUiState> = _uiState

    fun getEvents(): Flow<SettingsEvent> = _events

    fun openPinSettings() { viewModelScope.launch { _events.emit(SettingsEvent.OpenPinSettings) } }
    fun openChangePassword() { viewModelScope.launch { _events.emit(SettingsEvent.OpenChangePassword) } }
    fun setDarkThemeEnabled(enabled: Boolean) {
        // State changes at once, while the event goes out later in a coroutine.
        _uiState.update { it.copy(isDarkThemeEnabled = enabled) }
        viewModelScope.launch { _events.emit(SettingsEvent.DarkThemeChanged(enabled)) }
    }

    fun openQuickPassSetup() {
        val quickPassModel = quickPassGetModelUseCase()
        // Not configured emits the setup event; already configured cancels the fingerprint and
        // marks quick pass unconfigured, with no event sent.
        if (!quickPassModel.isConfigured) {
            viewModelScope.launch { _events.emit(SettingsEvent.OpenQuickPassSetup) }
        } else {
            cancelFingerPrintAndReset()
        }
    }
    fun onAuthenticatorClicked() { sendOpenAuthenticatorEvent() }
    fun openFingerprintSettings() { viewModelScope.launch { _events.emit(SettingsEvent.OpenFingerprintSettings) } }

    fun onQuickPassDisableClicked() {
        val quickPassModel = quickPassGetModelUseCase()
        // When the model is not enabled, the screen is asked to show the disable view. When it is
        // enabled, this method cancels the fingerprint, runs the disable use case, and ends with
        // both quick-pass flags false in state.
        if (!quickPassModel.isEnabled) {
            viewModelScope.launch { _events.emit(SettingsEvent.ShowQuickPassDisable) }
        } else {
            cancelFingerPrintAndReset()
            quickPassDisableUseCase()
            _uiState.update { it.copy(isQuickPassEnabled = false) }
        }
    }
}
