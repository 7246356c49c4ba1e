/*
 * Gson envelope holding the report under "D" and a row count under "T".
 */
package galroren

import com.google.gson.annotations.SerializedName
import promomodel.ReportResult

internal class PromoMaterialsReportResponse {
    @SerializedName("D")
    var promoMaterialsReportTotalResponse: PromoMaterialsReportItemListResponse? = null
        private set

    @SerializedName("T")
    var rowCount: Int? = null
        private set

    /**
     * A missing report or row list yields an empty list, while a missing total stays null.
     */
    fun result() = ReportResult(promoMaterialsReportTotalResponse?.promoMaterialsReportItemResponseList.orEmpty(), promoMaterialsReportTotalResponse?.total)
}
