package app.cytazo.viewmodel

import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import analytics.AppsFlyerLogger
import events.DateRangeFlows
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import cytazo.CancelFingerPrintUseCase
import cytazo.ClearFingerprintRequestRemainsCounterUseCase
import cytazo.FingerPrintSuccessUseCase
import cytazo.GetCytaZoModelUseCase
import cytazo.QuickAuthUseCase
import cytazo.CytaZoCancelUseCase
import cytazo.CytaZoDisableUseCase
import cytazo.CytaZoInitFingerPrintErrorUseCase
import cytazo.CytaZoOnUseCase
import cytazo.CytaZoSuccessUseCase
import cytazo.LoginModel
import cytazo.CytaZoModel

class CytaZoViewModel @Inject constructor(
    private val cytaZoGetModelUseCase: GetCytaZoModelUseCase,
    private val cytaZoCancelUseCase: CytaZoCancelUseCase,
    private val cytaZoOnUseCase: CytaZoOnUseCase,
    private val cytaZoInitFingerPrintErrorUseCase: CytaZoInitFingerPrintErrorUseCase,
    private val cytaZoSuccessUseCase: CytaZoSuccessUseCase,
    private val fingerPrintSuccessUseCase: FingerPrintSuccessUseCase,
    private val cancelFingerPrintUseCase: CancelFingerPrintUseCase,
    private val clearFingerprintRequestRemainsCounterUseCase: ClearFingerprintRequestRemainsCounterUseCase,
    private val quickAuthUseCase: QuickAuthUseCase,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val cytaZoDisableUseCase: CytaZoDisableUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    private val isLoading = MutableStateFlow(false)
    private val state = MutableStateFlow<ViewState>(ViewState.Initial)
    private val events = DateRangeFlows.create<Event>()

    val isLoadingFlow: Flow<Boolean>
        get() = isLoading

    val stateFlow: Flow<ViewState>
        get() = state

    val eventsFlow: Flow<Event>
        get() = events

    /**
     * Reports through the event flow, unlike showModel, which sets state. An unavailable model
     * yields Idle instead of ShowModel.
     */
    fun loadModel() {
        val model = cytaZoGetModelUseCase.execute()
        if (model.isAvailable) {
            events.tryEmit(Event.ShowModel(model))
        } else {
            events.tryEmit(Event.Idle)
        }
    }

    fun login(password: String, needFingerprint: Boolean) {
        launch {
            // isLoading is cleared in finally, so it also resets when quickAuthUseCase throws; in
            // that case state keeps its old value and appsFlyerLogger is not called.
            try {
                isLoading.value = true
                val loginModel = quickAuthUseCase(password)
                state.value = ViewState.LoginSuccess(loginModel, needFingerprint)
                appsFlyerLogger()
            } finally {
                isLoading.value = false
            }
        }
    }

    fun showModel() {
        state.value = ViewState.ModelLoaded(cytaZoGetModelUseCase.execute())
    }

    /**
     * Order matters: the success use case runs first, then a 200 ms pause, then quick pass is
     * switched on, and only then is the model re-read, so ModelUpdated carries the model as left
     * by both calls.
     */
    fun cytaZoAuth(quickPassword: String) {
        launch {
            cytaZoSuccessUseCase(quickPassword)
            delay(200)
            cytaZoOnUseCase()
            state.value = ViewState.ModelUpdated(cytaZoGetModelUseCase.execute())
        }
    }

    fun cancelFingerPrint() {
        cancelFingerPrintUseCase()
    }

    fun clearFingerprintRequestRemains() {
        clearFingerprintRequestRemainsCounterUseCase()
    }

    fun disableCytaZo() {
        cytaZoDisableUseCase()
    }

    fun cancelCytaZo() {
        cytaZoCancelUseCase()
    }

    fun initFingerPrintError() {
        cytaZoInitFingerPrintErrorUseCase()
    }

    fun fingerPrintSuccess(encryptedPassword: String) {
        fingerPrintSuccessUseCase(encryptedPassword)
    }

    /**
     * Members are plain classes, not data classes, so each new instance differs under equals and
     * the StateFlow emits it even when its contents match the previous state.
     */
    sealed class ViewState {
        object Initial : ViewState()
        class LoginSuccess(val loginModel: LoginModel, val needFingerprint: Boolean) : ViewState()
        class ModelLoaded(val cytaZoModel: CytaZoModel) : ViewState()
        class ModelUpdated(val cytaZoModel: CytaZoModel) : ViewState()
    }

    sealed class Event {
        object Idle : Event()
        class ShowModel(val cytaZoModel: CytaZoModel) : Event()
    }

    companion object
}
