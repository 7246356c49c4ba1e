package settingsresponse

import com.google.gson.annotations.SerializedName

/**
 * Nullable because Gson leaves absent JSON keys null.
 */
data class AuthenticatorResponse(
    @SerializedName("secretKey")
    val secretKey: String?
)
