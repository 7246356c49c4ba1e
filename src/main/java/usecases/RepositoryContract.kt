package usecases

import com.dordenex.app.common.ReportPeriod
import reportssettings.ReportsSettings

/** The summary report's period as the report settings keep it. */
class RepositoryContract(private val reportsSettings: ReportsSettings) {
    fun defaultPeriod(): ReportPeriod = reportsSettings.getSummaryPeriod()
}
