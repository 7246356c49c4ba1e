/*
 * Holds the columns of a promo materials report, each tied to the string resource id of its
 * heading. getStrId hands that id to TableColumn users, and byName rebuilds a column from its
 * exact constant name. Many entries share resources with the summary and common report enums, so
 * changing one of those strings changes every table that uses it.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class PromoMaterialsColumns(private val strId: Int) : TableColumn {
    MEDIA_ID(R.string.id_media),
    PROMO_NAME(R.string.report_column_promo_name),
    SUB_ID(R.string.sub_id),
    PROMO_TYPE(R.string.report_column_promo_type),
    SITE_ID(R.string.report_column_site_id),
    SITE(R.string.report_column_site),
    VIEWS(R.string.report_column_shows),
    CLICKS(R.string.report_column_clicks),
    DIRECT_LINK(R.string.report_column_direct_link),
    /**
     * CTR and the two ratio columns have their own heading resources, the same ones SummaryColumn
     * uses.
     */
    CTR(R.string.report_column_CTR),
    REGS(R.string.report_column_regs),
    REGS_CLICKS_RATIO(R.string.report_column_regs_clicks_ratio),
    ACCOUNTS_WITH_DEPOSITS(R.string.report_column_accounts_with_deposits),
    REGS_WITH_DEPOSIT(R.string.report_column_regs_with_deposit),
    NEW_DEPOSITORS(R.string.new_depositors),
    REG_WITH_DEPO_REGS_RATIO(R.string.report_column_reg_with_depo_regs_ratio),
    DEPOSIT_AMOUNT(R.string.report_column_deposits_sum),
    BONUS_AMOUNT(R.string.report_column_bonus_amount),
    COMPANY_PROFIT_TOTAL(R.string.report_column_company_profit_total),
    RS(R.string.report_column_RS),
    CPA(R.string.report_column_cpa),
    COMISSION_AMOUNT(R.string.commission_amount),
    /**
     * UNIQUE_TASK takes the unique installations resource, as PlayersColumns does.
     */
    UNIQUE_TASK(R.string.unique_installations);
    override fun getStrId(): Int {
        return strId
    }

    companion object {
        fun byName(str: String): TableColumn {
            // Throws IllegalArgumentException when the string does not match a constant name
            // exactly, including an empty string.
            return PromoMaterialsColumns.valueOf(str)
        }
    }
}
