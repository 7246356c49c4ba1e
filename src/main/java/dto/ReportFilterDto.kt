package dto

import com.google.gson.annotations.SerializedName

/**
 * Stored form of a [listingmodels.Currency] option. Fields are nullable because Gson leaves a
 * missing key null.
 */
data class ReportFilterDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
) {
    companion object {
        fun empty(): ReportFilterDto = ReportFilterDto(id = "", name = "", code = "")
    }
}
