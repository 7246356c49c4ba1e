/*
 * Gson fills these three fields from the snake_case JSON keys; an absent key leaves its field
 * null.
 */
package app.about

import com.google.gson.annotations.SerializedName

internal data class AmazonApplicationAboutResponse(
    @SerializedName("version_build")
    val versionBuild: Int?,
    @SerializedName("version_name")
    val versionName: String?,
    @SerializedName("text")
    val text: String?
)
