/*
 * Holds the columns of a players table. Each constant keeps the resource id of its heading, which
 * getStrId exposes through TableColumn. byName turns a stored constant name back into the column.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class PlayersColumns(private val strId: Int) : TableColumn {
    SITE_ID(R.string.report_column_site_id),
    SITE(R.string.report_column_site),
    MEDIA_ID(R.string.id_media),
    SUB_ID(R.string.sub_id),
    PLAYER_ID(R.string.player_id),
    REGISTRATION_DATE(R.string.report_column_registration_date),
    COUNTRY(R.string.report_column_country),
    /**
     * DEPOSIT_AMOUNT and BETS_AMOUNT reuse the sum resources of the common report, so their
     * headings read the same as those columns.
     */
    DEPOSIT_AMOUNT(R.string.report_column_deposits_sum),
    BETS_AMOUNT(R.string.report_column_amounts_of_bets),
    BONUS_AMOUNT(R.string.report_column_bonus_amount),
    COMPANY_PROFIT_TOTAL(R.string.report_column_company_profit_total),
    RS(R.string.report_column_RS),
    CPA(R.string.report_column_cpa),
    COMISSION_AMOUNT(R.string.commission_amount),
    HOLD_TIME(R.string.hold_time),
    BLOCKED(R.string.blocked),
    CLICK_ID(R.string.click_id),
    /**
     * UNIQUE_TASK is labelled with the unique installations resource, so its heading does not come
     * from its constant name.
     */
    UNIQUE_TASK(R.string.unique_installations),
    DATE_TASK_INSTALL(R.string.date_installation);
    override fun getStrId(): Int {
        return strId
    }

    companion object {
        fun byName(str: String): TableColumn {
            // Any string other than an exact constant name makes valueOf throw.
            return PlayersColumns.valueOf(str)
        }
    }
}
