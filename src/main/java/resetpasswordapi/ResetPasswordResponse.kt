package resetpasswordapi

/** The login or e-mail of the account whose password is to be restored. */
data class ResetPasswordRequest(val login: String)

data class ResetPasswordResponse(val code: Int?)
