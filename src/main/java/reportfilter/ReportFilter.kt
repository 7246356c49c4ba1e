package reportfilter

import com.dordenex.app.common.ReportPeriod
import items.ReportItem
import java.util.Date

/** The payment history's filter: a period with its first and last day, and a currency. */
data class ReportFilter(
    val period: ReportPeriod,
    val currency: ReportItem,
    val startDate: Date = period.startDate(),
    val endDate: Date = period.endDate(),
)
