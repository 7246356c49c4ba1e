// The partner server stand-in's sign-in steps after Login: the two-factor code, quick sign-in
// with the session key that the app keeps under its PIN, and the password reset request.
package partnerserver

import com.google.gson.JsonObject
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A right code for the partner's authenticator secret (or the one before it) opens the session. */
internal fun PartnerServer.twoFactorAuth(token: String?, request: JsonObject): PartnerServer.Answer {
    val partner = token?.let { pending[it] } ?: return PartnerServer.Answer(401)
    val right = isRightCode(partner.authenticatorSecret, request)
    if (right) sessions[token] = pending.remove(token)!!
    return ok(mapOf("isSuccess" to right, "quickSignIn" to partner.quickSignIn))
}

/** A key that is a live session opens a new one for its partner; anything else is refused. */
internal fun PartnerServer.quickAuth(request: JsonObject): PartnerServer.Answer {
    val partner = request.get("token")?.asString?.let { sessions[it] } ?: return refused(403)
    return openSession(partner, twoFactor = false)
}

/** Code 1: the reset was sent to the account's e-mail; an unknown account gets no code. */
internal fun PartnerServer.resetPassword(request: JsonObject): PartnerServer.Answer {
    val login = request.get("login")?.asString
    return ok(if (partners.any { it.login.equals(login, ignoreCase = true) }) mapOf("code" to 1) else emptyMap())
}

/** The request's code is the secret's code now or the one before it. */
internal fun isRightCode(secret: String?, request: JsonObject): Boolean {
    val code = request.get("code")?.asString
    val now = System.currentTimeMillis()
    return secret != null && (0..1).any { totp(secret, now - it * 30_000L) == code }
}

/** The time-based one-time code of RFC 6238 (HMAC-SHA1, 30-second steps, six digits) for a Base32 secret. */
internal fun totp(secret: String, timeMillis: Long = System.currentTimeMillis()): String {
    var buffer = 0L
    var bits = 0
    val key = secret.uppercase().trimEnd('=').mapNotNull { char ->
        buffer = (buffer shl 5) or BASE32.indexOf(char).toLong()
        bits += 5
        if (bits >= 8) { bits -= 8; (buffer shr bits and 0xff).toByte() } else null
    }.toByteArray()
    val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        .doFinal(ByteBuffer.allocate(8).putLong(timeMillis / 30_000).array())
    val binary = ByteBuffer.wrap(hash, hash.last().toInt() and 0x0f, 4).int and 0x7fffffff
    return "%06d".format(binary % 1_000_000)
}

internal const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
