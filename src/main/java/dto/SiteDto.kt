package dto

import com.google.gson.annotations.SerializedName

/**
 * Stored form of a [listings.model.PlayerReportItem]. Fields are nullable because Gson leaves a
 * missing key null.
 */
data class SiteDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
) {
    companion object {
        fun empty(): SiteDto = SiteDto(id = "", name = "")
    }
}
