/*
 * Logs every uncaught exception from coroutines launched in an AppActivity's scope through that
 * activity's errorLogger instead of letting it propagate.
 */
package app.main

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(private val activity: AppActivity) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.errorLogger.logError(exception)
    }
}
