/*
 * Gson request body for a promo materials report over a start and end period string. Only the
 * period and merchant id are required; the other filters are nullable, and the registration source
 * goes out under "whence" and defaults to null.
 */
package galroren

import com.google.gson.annotations.SerializedName

internal class PromoMaterialsReportRequest(
    @SerializedName("startPeriod") private val startPeriod: String,
    @SerializedName("endPeriod") private val endPeriod: String,
    @SerializedName("merchantId") private val merchantId: Int,
    @SerializedName("siteId") private val siteId: Int?,
    @SerializedName("promoId") private val promoId: String?,
    @SerializedName("promoType") private val promoType: Int?,
    @SerializedName("subId") private val subId: String?,
    @SerializedName("whence") private val registrationSource: Int? = null
)
