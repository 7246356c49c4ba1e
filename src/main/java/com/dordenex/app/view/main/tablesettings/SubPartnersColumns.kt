/*
 * Holds the columns of a sub-partners table. Each constant stores its heading's resource id for
 * TableColumn, and byName maps the exact constant name back to the column. Several headings are
 * shared with other tables.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class SubPartnersColumns(private val strId: Int) : TableColumn {
    SITE(R.string.report_column_site),
    SUB_PARTNER_ID(R.string.report_column_sub_partner_id),
    SUB_PARTNER_LEVEL(R.string.report_column_sub_partner_level),
    /**
     * The registration date heading is the same resource that PlayersColumns uses for its own
     * registration date.
     */
    SUB_PARTNER_REGISTRATION_DATE(R.string.report_column_registration_date),
    SUB_PARTNER_REGISTRATION_SITE_ID(R.string.report_column_registration_site_id),
    PERCENT(R.string.report_column_percent),
    VIEWS(R.string.report_column_shows),
    CLICKS(R.string.report_column_clicks),
    DIRECT_LINKS(R.string.report_column_direct_link),
    REGS(R.string.report_column_regs),
    REGS_WITH_DEPOSIT(R.string.report_column_regs_with_deposit),
    /**
     * DEPOSITS_SUM_WHO_REGISTER is labelled by the total new deposit amount resource, as it is in
     * CommonReportColumn.
     */
    DEPOSITS_SUM_WHO_REGISTER(R.string.total_new_deposit_amount),
    PROFIT(R.string.report_column_profit),
    CPA(R.string.report_column_cpa),
    REFERRAL_COMMISSION(R.string.report_column_referral_commission);

    override fun getStrId(): Int {
        return strId
    }

    companion object {
        fun byName(str: String): TableColumn {
            // A misspelled or lowercase name makes valueOf throw.
            return SubPartnersColumns.valueOf(str)
        }
    }
}
