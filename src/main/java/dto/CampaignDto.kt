package dto

import com.google.gson.annotations.SerializedName

/**
 * Stored form of a [partner.dashboard.model.CampaignFilter]. Fields are nullable because Gson
 * leaves a missing key null.
 */
data class CampaignDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
) {
    companion object {
        fun empty(): CampaignDto = CampaignDto(id = "", name = "")
    }
}
