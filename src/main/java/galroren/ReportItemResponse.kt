/*
 * Gson model of one report row, used both for the per-site rows and for the totals row. Every
 * field is nullable and has a private setter, so Gson fills it and a key the server leaves out
 * stays null.
 */
package galroren

import com.google.gson.annotations.SerializedName

internal class ReportItemResponse {
    @SerializedName("SI")
    var siteId: Int? = null
        private set

    @SerializedName("SN")
    var siteName: String? = null
        private set

    @SerializedName("MI")
    var mediaId: Int? = null
        private set

    @SerializedName("MN")
    var mediaName: String? = null
        private set

    @SerializedName("MTN")
    var mediaType: String? = null
        private set

    @SerializedName("DL")
    var directLinks: Int? = null
        private set

    @SerializedName("SBI")
    var subId: String? = null
        private set

    @SerializedName("V")
    var views: Int? = null
        private set

    /**
     * Ratio fields like this one are kept as sent; nothing here recomputes them from views, clicks
     * or registrations, or rescales them.
     */
    @SerializedName("CTR")
    var viewsClicks: Double? = null
        private set

    @SerializedName("C")
    var clicks: Int? = null
        private set

    @SerializedName("R")
    var registrations: Int? = null
        private set

    /**
     * newUsers is filled from "NAD". The property names do not spell out the keys, so trace server
     * fields by the annotation.
     */
    @SerializedName("NAD")
    var newUsers: Int? = null
        private set

    @SerializedName("RC")
    var registrationsClicksRatio: Double? = null
        private set

    @SerializedName("AWD")
    var accountsWithDeposits: Int? = null
        private set

    /**
     * registrationsWithDeposits ("HD") and accountsWithDeposits ("AWD") are separate counts from
     * the server and are not combined here.
     */
    @SerializedName("HD")
    var registrationsWithDeposits: Int? = null
        private set

    @SerializedName("DTR")
    var registrationsWithDepositsRatio: Double? = null
        private set

    @SerializedName("SD")
    var depositsAmount: Double? = null
        private set

    /**
     * uniqueTask is read from the key "UAI"; search by that key rather than by the property name.
     */
    @SerializedName("UAI")
    var uniqueTask: Int? = null
        private set

    @SerializedName("CPA")
    var cpa: Double? = null
        private set

    @SerializedName("APBP")
    var averageProfitPerPlayer: Double? = null
        private set

    @SerializedName("CS")
    var commission: Double? = null
        private set

    @SerializedName("IC")
    var commissionTotal: Double? = null
        private set

    @SerializedName("B")
    var bonusAmount: Double? = null
        private set

    @SerializedName("PR")
    var profit: Double? = null
        private set
}
