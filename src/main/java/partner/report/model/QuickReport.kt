package partner.report.model

import report.ReportRow

/** The quick report and the dashboard widgets are asked for one period, currency and site. */
typealias QuickReportRequest = ReportPeriodRequest

typealias PartnerPaymentRequest = ReportPeriodRequest

/** The quick report: one row per currency. */
class QuickReportResult(val rows: List<ReportRow>)

/** The dashboard widgets: the partner's commission on each day of the period, oldest first. */
class PartnerPaymentResult(val days: List<DayCommission>)

/** [date] as yyyy-MM-dd. */
class DayCommission(val date: String, val commission: Double)
