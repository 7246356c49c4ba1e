package periods

import com.dordenex.app.common.ReportPeriod

/** The periods a report settings selector offers, in ordinal order. */
object ReportPeriods {
    fun options(): List<ReportPeriod> = ReportPeriod.values().toList()
}

/** The periods a report's period spinner offers; the spinner position is the index here. */
object ReportPeriodSource {
    fun periods(): List<ReportPeriod> = ReportPeriod.values().toList()
}
