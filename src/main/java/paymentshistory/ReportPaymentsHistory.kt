package paymentshistory

/**
 * The partner's payments in one currency over a period, as the partner server computes them:
 * each payment with its status, and one summary per month. Amounts come formatted.
 */
data class ReportPaymentsHistory(
    val transactions: List<ReportTransaction> = emptyList(),
    val summaries: List<ReportSummary> = emptyList(),
)

data class ReportTransaction(val currency: String, val date: String, val payment: String, val status: String)

data class ReportSummary(
    val currency: String,
    val period: String,
    val commission: String,
    val payment: String,
    val bonuses: String,
    val income: String,
    val transfer: String,
    val paymentDate: String,
    val availableSum: String,
)

/** The history asked for: the currency and the first and last day (yyyy-MM-dd). */
data class PaymentsHistoryRequest(val currencyId: Int, val startDate: String, val endDate: String)
