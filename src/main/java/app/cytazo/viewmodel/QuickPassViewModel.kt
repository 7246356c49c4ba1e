/*
 * Exposes quick-pass and fingerprint login to a screen through three flows: a loading flag, a
 * ViewState holding the latest result, and one-off Events. loadModel and showModel both read the
 * quick-pass model from GetQuickPassModelUseCase. The first turns it into an event chosen by
 * isAvailable, and the second stores it as state. login and quickPassAuth run inside launch and
 * publish their outcome to state. The remaining methods pass straight to a use case and change no
 * state here.
 */
package app.cytazo.viewmodel

import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import analytics.AppsFlyerLogger
import events.EventFlows
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import cytazo.CancelFingerPrintUseCase
import cytazo.ClearFingerprintRequestRemainsCounterUseCase
import cytazo.FingerPrintSuccessUseCase
import cytazo.GetQuickPassModelUseCase
import cytazo.QuickAuthUseCase
import cytazo.QuickPassCancelUseCase
import cytazo.QuickPassDisableUseCase
import cytazo.QuickPassInitFingerPrintErrorUseCase
import cytazo.QuickPassOnUseCase
import cytazo.QuickPassSuccessUseCase
import cytazo.LoginModel
import cytazo.QuickPassModel

class QuickPassViewModel @Inject constructor(
    private val quickPassGetModelUseCase: GetQuickPassModelUseCase,
    private val quickPassCancelUseCase: QuickPassCancelUseCase,
    private val quickPassOnUseCase: QuickPassOnUseCase,
    private val quickPassInitFingerPrintErrorUseCase: QuickPassInitFingerPrintErrorUseCase,
    private val quickPassSuccessUseCase: QuickPassSuccessUseCase,
    private val fingerPrintSuccessUseCase: FingerPrintSuccessUseCase,
    private val cancelFingerPrintUseCase: CancelFingerPrintUseCase,
    private val clearFingerprintRequestRemainsCounterUseCase: ClearFingerprintRequestRemainsCounterUseCase,
    private val quickAuthUseCase: QuickAuthUseCase,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val quickPassDisableUseCase: QuickPassDisableUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * Starts as false, and only login sets it; quickPassAuth runs without touching it.
     */
    private val isLoading = MutableStateFlow(false)
    private val state = MutableStateFlow<ViewState>(ViewState.Initial)
    private val events = EventFlows.create<Event>()

    /**
     * Typed as Flow so observers can read but not set the value; stateFlow and eventsFlow follow
     * the same pattern.
     */
    val isLoadingFlow: Flow<Boolean>
        get() = isLoading

    val stateFlow: Flow<ViewState>
        get() = state

    val eventsFlow: Flow<Event>
        get() = events

    /**
     * execute is called outside a coroutine, so the model is read on the caller's thread.
     * isAvailable then picks ShowModel or Idle, and tryEmit's Boolean result is ignored.
     */
    fun loadModel() {
        val model = quickPassGetModelUseCase.execute()
        if (model.isAvailable) {
            events.tryEmit(Event.ShowModel(model))
        } else {
            events.tryEmit(Event.Idle)
        }
    }

    /**
     * isLoading is set before the auth call and cleared in finally, so the flag drops even if
     * quickAuthUseCase throws. In that case state stays unchanged and the analytics logger is not
     * invoked.
     */
    fun login(password: String, needFingerprint: Boolean) {
        launch {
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
        state.value = ViewState.ModelLoaded(quickPassGetModelUseCase.execute())
    }

    /**
     * Runs the success use case, waits 200 ms, and runs quickPassOnUseCase. Only after both calls
     * is the model re-read into ModelUpdated.
     */
    fun quickPassAuth(quickPassword: String) {
        launch {
            quickPassSuccessUseCase(quickPassword)
            delay(200)
            quickPassOnUseCase()
            state.value = ViewState.ModelUpdated(quickPassGetModelUseCase.execute())
        }
    }

    fun cancelFingerPrint() {
        cancelFingerPrintUseCase()
    }

    fun clearFingerprintRequestRemains() {
        clearFingerprintRequestRemainsCounterUseCase()
    }

    fun disableQuickPass() {
        quickPassDisableUseCase()
    }

    fun cancelQuickPass() {
        quickPassCancelUseCase()
    }

    fun initFingerPrintError() {
        quickPassInitFingerPrintErrorUseCase()
    }

    fun fingerPrintSuccess(encryptedPassword: String) {
        fingerPrintSuccessUseCase(encryptedPassword)
    }

    /**
     * LoginSuccess, ModelLoaded and ModelUpdated are plain classes, not data classes, so two
     * instances with equal fields still compare unequal. A fresh value therefore always replaces
     * the previous one in the state flow.
     */
    sealed class ViewState {
        object Initial : ViewState()
        class LoginSuccess(val loginModel: LoginModel, val needFingerprint: Boolean) : ViewState()
        class ModelLoaded(val quickPassModel: QuickPassModel) : ViewState()
        class ModelUpdated(val quickPassModel: QuickPassModel) : ViewState()
    }

    sealed class Event {
        object Idle : Event()
        class ShowModel(val quickPassModel: QuickPassModel) : Event()
    }

    companion object
}
