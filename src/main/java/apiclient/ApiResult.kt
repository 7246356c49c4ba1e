/*
 * Outcome of a call: Success holds a value, Error a throwable and message.
 */
package apiclient

sealed class ApiResult<out T> {
    class Success<T>(val value: T) : ApiResult<T>()
    class Error(val exception: Throwable, val message: String) : ApiResult<Nothing>()
}
