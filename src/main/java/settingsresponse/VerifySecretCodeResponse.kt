package settingsresponse

import com.google.gson.annotations.SerializedName

/**
 * Nullable because Gson leaves absent JSON keys null.
 */
data class VerifySecretCodeResponse(
    @SerializedName("isSuccess")
    val isSuccess: Boolean?,
    @SerializedName("message")
    val message: String?
)
