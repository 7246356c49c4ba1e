/*
 * Carries a report period for Gson, with each JSON key named explicitly; siteId and promoId may be
 * null.
 */
package partner.report.model

import com.google.gson.annotations.SerializedName

class ReportPeriodRequest(
  @SerializedName("startPeriod")
  private val startPeriod: String,
  @SerializedName("endPeriod")
  private val endPeriod: String,
  @SerializedName("merchantId")
  private val merchantId: Int,
  @SerializedName("siteId")
  private val siteId: Int?,
  @SerializedName("promoId")
  private val promoId: String?
)
