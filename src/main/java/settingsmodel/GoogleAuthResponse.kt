/*
 * Outcome of verifying a secret code: success flag plus server message.
 */
package settingsmodel

data class GoogleAuthResponse(
    val isSuccess: Boolean,
    val message: String
)
