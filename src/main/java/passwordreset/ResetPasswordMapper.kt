/*
 * Maps a reset password response code to a ResetPasswordState. ERROR_RESET is used when the code
 * is missing or when fromCode finds no match.
 */
package passwordreset

import com.dordenex.app.domain.account.models.ResetPasswordState
import resetpasswordapi.ResetPasswordResponse
import resetpasswordmodel.ResetPasswordResult

internal fun ResetPasswordResponse.toResetPasswordResult(): ResetPasswordResult {
    val state = code?.let { code ->
        ResetPasswordState.fromCode(code) ?: ResetPasswordState.ERROR_RESET
    } ?: ResetPasswordState.ERROR_RESET

    return ResetPasswordResult(resetPasswordResultCode = state)
}
