package summarymodels

import model.ReportSummary

/** What the summary screen shows: the sums of the last filter loaded, empty before any. */
data class SummaryState(val report: ReportSummary) {
    companion object {
        fun empty() = SummaryState(ReportSummary.empty())
    }
}

/** The summary use case's answer. */
class SummaryResult(val state: SummaryState)
