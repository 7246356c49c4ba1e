/*
 * Holds the columns of a summary report, each constant carrying the string resource id of its
 * heading. The TableColumn interface reads it through getStrId, and byName turns an exact constant
 * name back into the column. The headings come from resources shared across these enums, so a
 * summary column reads the same as its counterparts in other tables.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class SummaryColumn(private val strId: Int) : TableColumn {
    VIEWS(R.string.report_column_shows),
    CLICKS(R.string.report_column_clicks),
    DIRECT_LINKS(R.string.report_column_direct_link),
    CTR(R.string.report_column_CTR),
    REGS(R.string.report_column_regs),
    REGS_CLICKS_RATIO(R.string.report_column_regs_clicks_ratio),
    REGS_WITH_DEPOSIT(R.string.report_column_regs_with_deposit),
    REG_WITH_DEPO_REGS_RATIO(R.string.report_column_reg_with_depo_regs_ratio),
    /**
     * TOTAL_NEW_DEPOSIT_AMOUNT uses the same resource that other enums attach to
     * DEPOSITS_SUM_WHO_REGISTER, so the two appear under one heading text.
     */
    TOTAL_NEW_DEPOSIT_AMOUNT(R.string.total_new_deposit_amount),
    NEW_DEPOSITORS(R.string.new_depositors),
    ACCOUNTS_WITH_DEPOSITS(R.string.report_column_accounts_with_deposits),
    DEPOSIT_AMOUNT(R.string.report_column_deposits_sum),
    PROFIT(R.string.report_column_profit),
    NUMBERS_OF_DEPOSITS(R.string.report_column_deposits_counts),
    /**
     * ACTIVE_PLAYERS has its own active players resource, unlike CommonReportColumn's
     * ACTIVE_GAMERS_COUNT.
     */
    ACTIVE_PLAYERS(R.string.report_column_active_players),
    AVERAGE_PROFIT_PER_PLAYER(R.string.report_column_average_profit_per_player),
    BONUS_AMOUNT(R.string.report_column_bonus_amount),
    COMMISSION_AMOUNT(R.string.commission_amount),
    CPA(R.string.report_column_cpa),
    REFERRAL_COMMISSION(R.string.report_column_referral_commission),
    /**
     * OVERALL_COMMISSION is the only constant here with the overall commission resource.
     */
    OVERALL_COMMISSION(R.string.report_column_overall_commission);
    override fun getStrId(): Int {
        return strId
    }

    companion object {
        fun byName(str: String): TableColumn {
            // valueOf throws IllegalArgumentException for an unknown name. For example, "CTR"
            // resolves but "Ctr" throws.
            return SummaryColumn.valueOf(str)
        }
    }
}
