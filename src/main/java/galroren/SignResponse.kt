/*
 * Gson model of a sign response with a hash, an integer state and an error text, each nullable.
 */
package galroren

import com.google.gson.annotations.SerializedName

internal class SignResponse {
    @SerializedName("H")
    var hash: String? = null
        private set

    @SerializedName("S")
    var state: Int? = null
        private set

    @SerializedName("E")
    var error: String? = null
        private set
}
