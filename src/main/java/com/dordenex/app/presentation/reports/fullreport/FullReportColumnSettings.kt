/*
 * Gives the full report table its default column settings for TableSettingsState. Each pair is a
 * CommonReportColumn and whether that column is shown by default. The storage passed to the
 * constructor goes straight to the base class.
 */
package com.dordenex.app.presentation.reports.fullreport

import com.dordenex.app.view.main.tablesettings.CommonReportColumn
import table.settings.TableColumn
import table.settings.TableSettingsState

internal class FullReportColumnSettings(storage: TableSettingsState.Storage) :
    TableSettingsState(storage) {

    /**
     * This is a getter, so each read builds a new list. It pairs 21 columns with flags, and 8 of
     * them (site id, site, both registration counts, deposit sum, bonuses, profit and commission)
     * default to true.
     */
    override val defaults: List<Pair<TableColumn, Boolean>>
        get() = listOf(
            CommonReportColumn.SITE_ID to true,
            CommonReportColumn.SITE to true,
            CommonReportColumn.SHOWS to false,
            CommonReportColumn.CLICKS to false,
            CommonReportColumn.DIRECT_LINK to false,
            CommonReportColumn.CLICKS_AND_SHOWS to false,
            CommonReportColumn.REGS to true,
            CommonReportColumn.REGS_WITH_DEPOSIT to true,
            CommonReportColumn.ACCOUNTS_WITH_DEPOSITS to false,
            CommonReportColumn.DEPOSITS_SUM_WHO_REGISTER to false,
            CommonReportColumn.DEPOSITS_SUM to true,
            CommonReportColumn.DEPOSITS_COUNTS to false,
            CommonReportColumn.ACTIVE_GAMERS_COUNT to false,
            CommonReportColumn.AVERAGE_PROFIT_PER_PLAYER to false,
            CommonReportColumn.BONUSES to true,
            CommonReportColumn.PROFIT to true,
            CommonReportColumn.CPA to false,
            CommonReportColumn.COMISSION to true,
            CommonReportColumn.CPA_AND_COMISSION to false,
            CommonReportColumn.NEW_DEPOSITORS to false,
            CommonReportColumn.UNIQUE_INSTALLATIONS to false,
        )
}
