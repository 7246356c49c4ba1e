/*
 * Gson body carrying a code and a secret key under their own names.
 */
package settingsrequest

import com.google.gson.annotations.SerializedName

class VerifySecretCodeRequest(
    @SerializedName("code") val code: String,
    @SerializedName("secretKey") val secretKey: String
)
