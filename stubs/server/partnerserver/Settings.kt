// The partner server stand-in's settings: the authenticator, turned on with a secret issued to the
// partner and a code of it, and off with a code; and the password change.
package partnerserver

import com.google.gson.JsonObject
import java.security.SecureRandom

/** While the authenticator is off, the partner's secret (issued once); once it is on, HTTP 400. */
internal fun PartnerServer.getAuthenticator(partner: PartnerServer.Partner): PartnerServer.Answer {
    if (partner.twoFactor) return PartnerServer.Answer(400)
    val random = SecureRandom()
    val secret = partner.authenticatorSecret ?: String(CharArray(16) { BASE32[random.nextInt(32)] })
    partner.authenticatorSecret = secret
    return ok(mapOf("secretKey" to secret))
}

/** A right code of the issued secret turns the authenticator on, so sign-in asks for codes. */
internal fun PartnerServer.verifySecretCode(partner: PartnerServer.Partner, request: JsonObject): PartnerServer.Answer {
    val right = !partner.twoFactor && request.get("secretKey")?.asString == partner.authenticatorSecret &&
        isRightCode(partner.authenticatorSecret, request)
    if (right) partner.twoFactor = true
    return ok(mapOf("isSuccess" to right, "message" to if (right) "" else "The code is wrong"))
}

/** A right code turns the authenticator off and drops its secret; anything else is refused. */
internal fun PartnerServer.sendConfirmCode(partner: PartnerServer.Partner, request: JsonObject): PartnerServer.Answer {
    if (!partner.twoFactor || !isRightCode(partner.authenticatorSecret, request)) return refused(403)
    partner.twoFactor = false
    partner.authenticatorSecret = null
    return ok(true)
}

/** The current password must match; the new one is kept for the next sign-in. */
internal fun PartnerServer.changePassword(partner: PartnerServer.Partner, request: JsonObject): PartnerServer.Answer {
    val newPassword = request.get("newPassword")?.asString
    if (request.get("oldPassword")?.asString != partner.password || newPassword.isNullOrEmpty()) return refused(403)
    partner.password = newPassword
    return ok(true)
}
