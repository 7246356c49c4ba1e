/*
 * Converts between the sub-partners models and the partner report types; the add-site response
 * keeps only the request id.
 */
package subpartnersmappers

import app.brarofen.PartnerReportRequest
import app.brarofen.PartnerReportResponse
import app.brarofen.PartnerSummaryResponse
import dateformat.DateFormatter
import subpartnersmodels.AddSiteRequest
import subpartnersmodels.AddSiteResponse
import subpartnersmodels.SubPartner

/**
 * Dates go through formatStart and formatEnd separately; the last two report fields are left null.
 */
fun AddSiteRequest.toPartnerReportRequest() = PartnerReportRequest(
    DateFormatter.formatStart(startDate), DateFormatter.formatEnd(endDate), currencyId, null, null
)

fun PartnerReportResponse.toAddSiteResponse() = AddSiteResponse(requestId)

fun PartnerSummaryResponse.toSubPartner() = SubPartner(rows)
