/*
 * Gives each view model a coroutine scope for launch and a shared error stream. Uncaught failures
 * of launched coroutines are logged, then handleError maps them to an ErrorState and posts it on
 * errorStates for the screen. Subclasses can also call handleError directly for failures they
 * catch.
 */
package com.dordenex.core.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordenex.core.common.Logger
import com.dordenex.core.common.exeption.BadDataResponseException
import com.dordenex.core.common.exeption.ServerException
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.HttpException

/**
 * Coroutines launched on the view model run in viewModelScope; an uncaught failure is logged and
 * turned into an ErrorState for the screen.
 */
abstract class BaseViewModel(private val logger: Logger) : ViewModel(), CoroutineScope {

    /**
     * Up to eight pending errors are buffered for slow collectors; tryEmit drops any beyond that,
     * and with no collector an error is lost.
     */
    private val errors = MutableSharedFlow<ErrorState>(extraBufferCapacity = 8)

    val errorStates: Flow<ErrorState>
        get() = errors

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            logger.logError(throwable)
            handleError(throwable)
        }

    /**
     * Order matters: a 401 HttpException gives Unauthorized, any other HttpException such as a 500
     * gives RequestError, and a null message becomes "".
     */
    fun handleError(throwable: Throwable) {
        errors.tryEmit(
            when {
                throwable is HttpException && throwable.code() == 401 -> ErrorState.Unauthorized
                throwable is HttpException -> ErrorState.RequestError
                throwable is IOException -> ErrorState.NetworkError
                throwable is ServerException -> ErrorState.ServerError(throwable.message.orEmpty())
                throwable is BadDataResponseException -> ErrorState.BadResponse(throwable.message.orEmpty())
                else -> ErrorState.CommonError
            }
        )
    }

    sealed class ErrorState {
        object Unauthorized : ErrorState()
        object CommonError : ErrorState()
        object NetworkError : ErrorState()
        object RequestError : ErrorState()
        class ErrorMessage(val message: String) : ErrorState()
        class ServerError(val message: String) : ErrorState()
        class BadResponse(val message: String) : ErrorState()
    }
}
