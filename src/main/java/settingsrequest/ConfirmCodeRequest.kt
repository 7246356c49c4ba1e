/*
 * Gson body for sending a confirm code, serialized under the key code.
 */
package settingsrequest

import com.google.gson.annotations.SerializedName

class ConfirmCodeRequest(
    @SerializedName("code") val code: String
)
