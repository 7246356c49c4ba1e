/*
 * Supplies the starting column settings for the summary report table. SummaryReportFragment builds
 * it with a SharedPreferencesStorage, and that storage passes straight to TableSettingsState. This
 * subclass adds only the defaults list, in which all 21 columns start paired with true.
 */
package com.dordenex.app.presentation.reports.summary.view

import com.dordenex.app.view.main.tablesettings.SummaryColumn
import table.settings.TableColumn
import table.settings.TableSettingsState

internal class SummaryTableSettings(storage: TableSettingsState.Storage) : TableSettingsState(storage = storage) {
    /**
     * Rebuilt on each read. The entries follow the same order as the like-named string ids in
     * SummaryAdapter.rowsIds, but the two lists are separate, so a change to one is not carried
     * over to the other.
     */
    override val defaults: List<Pair<TableColumn, Boolean>> get() = listOf(
        SummaryColumn.VIEWS                     to true,
        SummaryColumn.CLICKS                    to true,
        SummaryColumn.DIRECT_LINKS              to true,
        SummaryColumn.CTR                       to true,
        SummaryColumn.REGS                      to true,
        SummaryColumn.REGS_CLICKS_RATIO         to true,
        SummaryColumn.REGS_WITH_DEPOSIT         to true,
        SummaryColumn.REG_WITH_DEPO_REGS_RATIO  to true,
        SummaryColumn.TOTAL_NEW_DEPOSIT_AMOUNT  to true,
        SummaryColumn.NEW_DEPOSITORS            to true,
        SummaryColumn.ACCOUNTS_WITH_DEPOSITS    to true,
        SummaryColumn.DEPOSIT_AMOUNT            to true,
        SummaryColumn.PROFIT                    to true,
        SummaryColumn.NUMBERS_OF_DEPOSITS       to true,
        SummaryColumn.ACTIVE_PLAYERS            to true,
        SummaryColumn.AVERAGE_PROFIT_PER_PLAYER to true,
        SummaryColumn.BONUS_AMOUNT              to true,
        SummaryColumn.COMMISSION_AMOUNT         to true,
        SummaryColumn.CPA                       to true,
        SummaryColumn.REFERRAL_COMMISSION       to true,
        SummaryColumn.OVERALL_COMMISSION        to true,
    )
}
