/*
 * Carries the outcome of a password reset as a ResetPasswordState value.
 */
package resetpasswordmodel

import com.dordenex.app.domain.account.models.ResetPasswordState

data class ResetPasswordResult(val resetPasswordResultCode: ResetPasswordState)
