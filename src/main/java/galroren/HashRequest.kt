/*
 * Request body carrying one hash string, which Gson serializes under the key "id".
 */
package galroren

import com.google.gson.annotations.SerializedName

internal class HashRequest(
    @SerializedName("id") private val hash: String
)
