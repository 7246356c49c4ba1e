/*
 * Defines the columns of a report table as TableColumn values, each holding the Android string
 * resource id of its heading. getStrId returns that id, and the companion's byName turns a
 * constant's exact name back into the constant. A name string made before a constant is renamed
 * will no longer resolve.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

/**
 * strId is an R.string resource id, not text; turning it into a label needs Resources or a
 * Context.
 */
enum class CommonReportColumn(private val strId: Int) : TableColumn {
    SITE_ID(R.string.report_column_site_id),
    SITE(R.string.report_column_site),
    SHOWS(R.string.report_column_shows),
    CLICKS(R.string.report_column_clicks),
    DIRECT_LINK(R.string.report_column_direct_link),
    CLICKS_AND_SHOWS(R.string.report_column_clicks_and_shows),
    REGS(R.string.report_column_regs),
    REGS_WITH_DEPOSIT(R.string.report_column_regs_with_deposit),
    ACCOUNTS_WITH_DEPOSITS(R.string.report_column_accounts_with_deposits),
    DEPOSITS_SUM_WHO_REGISTER(R.string.total_new_deposit_amount),
    DEPOSITS_SUM(R.string.report_column_deposits_sum),
    DEPOSITS_COUNTS(R.string.report_column_deposits_counts),
    ACTIVE_GAMERS_COUNT(R.string.report_column_active_gamers_count),
    AVERAGE_PROFIT_PER_PLAYER(R.string.report_column_average_profit_per_player),
    BONUSES(R.string.report_column_bonuses),
    PROFIT(R.string.report_column_profit),
    CPA(R.string.report_column_cpa),
    COMISSION(R.string.report_column_commission),
    CPA_AND_COMISSION(R.string.report_column_cpa_and_comission),
    NEW_DEPOSITORS(R.string.new_depositors),
    UNIQUE_INSTALLATIONS(R.string.unique_installations),
    PARTNER_ID(R.string.report_column_partner_id),
    CURRENCY(R.string.report_column_merchant),
    AMOUNTS_OF_BETS(R.string.report_column_amounts_of_bets);
    override fun getStrId(): Int {
        return strId
    }

    companion object {
        /**
         * valueOf matches the case-sensitive constant name and throws IllegalArgumentException for
         * any other string. For example, "CPA" gives CPA, but "cpa" or "" throws.
         */
        fun byName(str: String): TableColumn {
            return CommonReportColumn.valueOf(str)
        }
    }
}
