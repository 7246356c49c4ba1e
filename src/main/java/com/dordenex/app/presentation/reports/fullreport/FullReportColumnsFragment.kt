package com.dordenex.app.presentation.reports.fullreport

import com.dordenex.app.view.main.tablesettings.CommonReportColumn
import table.settings.BaseTableSettingsFragment
import table.settings.SharedPreferencesStorage
import table.settings.TableSettingsState

class FullReportColumnsFragment : BaseTableSettingsFragment() {

    /**
     * The storage name is the simple name of CommonReportColumn, and stored values are parsed back
     * with byName.
     */
    override fun createSettingsState(): TableSettingsState {
        return FullReportColumnSettings(
            SharedPreferencesStorage(
                requireContext(),
                CommonReportColumn::byName,
                CommonReportColumn::class.java.simpleName
            )
        )
    }
}
