/*
 * Gives the dashboard's table settings their default columns and passes the storage to the base
 * TableSettingsState.
 */
package com.dordenex.app.presentation.reports.dashboard

import com.dordenex.app.view.main.tablesettings.PartnerQuickReportColumn
import table.settings.TableColumn
import table.settings.TableSettingsState

/**
 * Column settings containing default settings
 */
class DashboardColumnSettings(storage: TableSettingsState.Storage) :
    TableSettingsState(storage) {
    /**
     * Each read builds a new list of ten pairs, and every column in it is paired with true.
     */
    override val defaults: List<Pair<TableColumn,Boolean>>
        get() = listOf(
            PartnerQuickReportColumn.CURRENCY to true,
            PartnerQuickReportColumn.REGISTRATIONS_WITH_DEPO to true,
            PartnerQuickReportColumn.PROFIT to true,
            PartnerQuickReportColumn.VIEWS to true,
            PartnerQuickReportColumn.CLICKS to true,
            PartnerQuickReportColumn.DIRECT_LINKS to true,
            PartnerQuickReportColumn.REGISTRATIONS to true,
            PartnerQuickReportColumn.RS to true,
            PartnerQuickReportColumn.CPA to true,
            PartnerQuickReportColumn.COMISSION to true
        )
}
