/*
 * Holds the four columns of a payment statuses table, each with its heading resource id, which
 * byName can recover from the constant's name.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class PaymentsStatusesColumn(private val strId: Int) : TableColumn {
    CURRENCY(R.string.report_column_merchant),
    DATE(R.string.report_column_date),
    PAYMENT(R.string.report_column_payment),
    STATUS(R.string.report_column_status);

    override fun getStrId(): Int {
        return strId
    }

    companion object {
        /**
         * The lookup is exact and case-sensitive, so "status" throws while "STATUS" resolves.
         */
        fun byName(str: String): TableColumn {
            return PaymentsStatusesColumn.valueOf(str)
        }
    }
}
