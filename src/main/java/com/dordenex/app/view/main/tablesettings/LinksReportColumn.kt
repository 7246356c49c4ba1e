/*
 * Holds the columns of a links table, each with the resource id of its heading, looked up by name
 * through byName.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class LinksReportColumn(private val strId: Int) : TableColumn {
    CURRENCY(R.string.report_column_merchant),
    PAGE(R.string.report_column_page),
    WEBSITE(R.string.report_column_site),
    SUB_ID(R.string.sub_id),
    LINK(R.string.report_column_link);

    override fun getStrId(): Int {
        return strId
    }

    companion object {
        /**
         * An unknown or wrongly cased name throws IllegalArgumentException from valueOf.
         */
        fun byName(str: String): TableColumn {
            return LinksReportColumn.valueOf(str)
        }
    }
}
