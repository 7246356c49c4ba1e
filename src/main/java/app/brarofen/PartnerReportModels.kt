package app.brarofen

import partner.report.model.ReportPeriodRequest
import subpartnersmodels.SubPartnerRow

/** The sub-partners report is asked for a period and a currency (merchantId), every site. */
typealias PartnerReportRequest = ReportPeriodRequest

class PartnerReportResponse(val requestId: String)

class PartnerSummaryResponse(val rows: List<SubPartnerRow>)
