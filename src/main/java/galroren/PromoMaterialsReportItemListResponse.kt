/*
 * Gson model that pairs report rows from "FR" with a totals row from "ITOGO"; either may be
 * absent.
 */
package galroren

import com.google.gson.annotations.SerializedName

internal class PromoMaterialsReportItemListResponse {
    @SerializedName("FR")
    var promoMaterialsReportItemResponseList: List<ReportItemResponse>? = null
        private set

    @SerializedName("ITOGO")
    var total: ReportItemResponse? = null
        private set
}
