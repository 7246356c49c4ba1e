/*
 * Holds a server reply's code and optional result; getOrThrow turns it into either the result or
 * an exception.
 */
package app.data

import com.google.gson.annotations.SerializedName
import com.dordenex.core.common.exeption.BadDataResponseException
import com.dordenex.core.common.exeption.ServerException

class ApiResponse<T>(
    @SerializedName("code")
    private val code: Long = 0,

    @SerializedName("result")
    private val result: T? = null
) {

    @Throws(ServerException::class, BadDataResponseException::class)
    fun getOrThrow(): T {
        val currentCode = code
        val currentResult = result

        // Only code 200 with a non-null result succeeds. A 200 with a null result throws
        // BadDataResponseException. An absent code stays 0 and throws ServerException(0, ...).
        return when (currentCode) {
            200L -> currentResult ?: throw BadDataResponseException()
            else -> throw ServerException(currentCode.toInt(), "ServerException code - $currentCode")
        }
    }
}
