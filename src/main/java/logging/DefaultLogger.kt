/*
 * Writes errors at error level and other throwables at warning level to the Android log, under one
 * tag.
 */
package logging

import android.util.Log
import com.dordenex.core.common.Logger

class DefaultLogger : Logger {
    override fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message.orEmpty(), throwable)
    }

    override fun log(throwable: Throwable) {
        Log.w(TAG, throwable.message.orEmpty(), throwable)
    }

    private companion object {
        const val TAG = "DefaultLogger"
    }
}
