package localization

import com.dordenex.core.common.Logger
import logging.DefaultLogger

/**
 * The process-wide handler of uncaught exceptions: logs them, then hands them to the handler
 * that was installed before.
 */
class GlobalHandler(
    private val logger: Logger = DefaultLogger(),
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        logger.logError(throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
