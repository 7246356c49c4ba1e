/*
 * Submits a two-factor code and reports the outcome. On success it stores ShowQuickPass with the
 * response's needShowQuickPass flag and logs to analytics. On failure it emits a one-off Failure
 * event instead. isLoading stays true for the length of the call.
 */
package app.cytazo.viewmodel

import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import analytics.AppsFlyerLogger
import events.EventFlows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import cytazo.TwoFactorAuthUseCase

class TwoFactorAuthViewModel @Inject constructor(
    private val twoFactorAuthUseCase: TwoFactorAuthUseCase,
    appsFlyerLogger: AppsFlyerLogger,
    logger: Logger
) : BaseViewModel(logger) {

    private val isLoading = MutableStateFlow(false)
    private val state = MutableStateFlow<ViewState>(ViewState.Initial)
    private val appsFlyerLogger = appsFlyerLogger
    private val events = EventFlows.create<Event>()

    val isLoadingFlow: Flow<Boolean>
        get() = isLoading

    val stateFlow: Flow<ViewState>
        get() = state

    val eventsFlow: Flow<Event>
        get() = events

    /**
     * Returns tryEmit's Boolean, which submitCode ignores.
     */
    private fun postEvent(event: Event) = events.tryEmit(event)

    fun submitCode(code: String) {
        launch {
            try {
                isLoading.value = true
                // If the use case throws, both branches are skipped, but finally still clears
                // isLoading.
                val response = twoFactorAuthUseCase(code)
                if (response.isSuccess) {
                    state.value = ViewState.ShowQuickPass(response.needShowQuickPass)
                    appsFlyerLogger()
                } else {
                    postEvent(Event.Failure)
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    sealed class ViewState {
        object Initial : ViewState()

        /**
         * Not a data class, so repeated successes with the same needShowQuickPass still produce
         * distinct state values.
         */
        class ShowQuickPass(val needShowQuickPass: Boolean) : ViewState()
    }

    sealed class Event {
        object Failure : Event()
    }

    companion object
}
