package galroren

import com.google.gson.annotations.SerializedName
import promomodel.ReportResult

/**
 * D holds rows and totals; T carries the row count separately.
 */
internal class GalroRenResponse {
    @SerializedName("D")
    var galroRenTotalResponse: GalroRenItemListResponse? = null
        private set

    @SerializedName("T")
    var rowCount: Int? = null
        private set

    fun result() = ReportResult(galroRenTotalResponse?.galroRenItemResponseList.orEmpty(), galroRenTotalResponse?.total)
}
