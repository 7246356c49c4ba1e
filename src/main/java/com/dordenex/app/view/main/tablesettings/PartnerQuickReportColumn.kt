/*
 * Holds the columns of a quick partner report. Each constant carries its heading's resource id for
 * the TableColumn interface, and byName maps an exact constant name back to its constant.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class PartnerQuickReportColumn(private val strId: Int) : TableColumn {
    CURRENCY(R.string.report_column_merchant),
    VIEWS(R.string.report_column_shows),
    CLICKS(R.string.report_column_clicks),
    DIRECT_LINKS(R.string.report_column_direct_link),
    REGISTRATIONS(R.string.report_column_regs),
    REGISTRATIONS_WITH_DEPO(R.string.report_column_regs_with_deposit),
    PROFIT(R.string.report_column_profit),
    /**
     * RS and CPA reuse the same heading resources as the columns of the same name in the other
     * report enums.
     */
    RS(R.string.report_column_RS),
    CPA(R.string.report_column_cpa),
    COMISSION(R.string.report_column_commission);

    override fun getStrId(): Int {
        return strId
    }

    companion object {
        /**
         * Returns the interface type, so callers only see getStrId. A name that is not declared
         * here throws.
         */
        fun byName(str: String): TableColumn {
            return PartnerQuickReportColumn.valueOf(str)
        }
    }
}
