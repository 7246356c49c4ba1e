package cytazo

/**
 * The partner server's answer to a sign-in: the session token, and whether the partner must
 * pass the two-factor step or may be offered quick sign-in.
 */
data class LoginModel(
    val token: String,
    val twoFactor: Boolean,
    val quickSignIn: Boolean
)
