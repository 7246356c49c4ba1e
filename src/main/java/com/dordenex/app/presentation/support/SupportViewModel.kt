/*
 * Holds the state of one feedback send: a sending flag for the screen, and one-shot events for a
 * blank message or a finished send. send() checks the text synchronously, then runs the request in
 * the view model's scope. There, a thrown failure skips the Sent event and reaches BaseViewModel's
 * error handling.
 */
package com.dordenex.app.presentation.support

import app.data.ApiResponse
import auth.AuthRepository
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sends the partner's feedback message to the partner server; an empty message is not sent.
 */
class SupportViewModel(
    private val feedbackApi: FeedbackApi,
    private val authRepository: AuthRepository,
    logger: Logger
) : BaseViewModel(logger) {

    private val sending = MutableStateFlow(false)
    /**
     * One buffered slot lets tryEmit succeed from non-suspending code; with no replay, an event
     * emitted while nothing collects is lost.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    val isSendingFlow: Flow<Boolean>
        get() = sending

    val eventFlow: Flow<Event>
        get() = events

    fun send(message: String) {
        // isBlank treats "" and whitespace such as "  " alike, so neither reaches the server.
        if (message.isBlank()) {
            events.tryEmit(Event.EmptyMessage)
            return
        }
        launch {
            try {
                sending.value = true
                // A throw from the call or from getOrThrow skips Sent; the token is read afresh on
                // each send.
                feedbackApi.sendFeedback(authRepository.getToken(), request = FeedbackRequest(message)).getOrThrow()
                events.emit(Event.Sent)
            } finally {
                // Runs on success, failure or cancellation, so the button is re-enabled in each
                // case.
                sending.value = false
            }
        }
    }

    enum class Event {
        EmptyMessage,
        Sent,
    }
}

data class FeedbackRequest(val message: String)

/**
 * Retrofit interface: the token goes into the Authorization header as given, and apiVersion is
 * "7.0" unless a caller passes another.
 */
interface FeedbackApi {

    /** Answers the number of messages the partner has sent. */
    @POST("/mobile/Partner/SendFeedback")
    suspend fun sendFeedback(
        @Header("Authorization") token: String,
        @Header("api-version") apiVersion: String = "7.0",
        @Body request: FeedbackRequest
    ): ApiResponse<Int>
}
