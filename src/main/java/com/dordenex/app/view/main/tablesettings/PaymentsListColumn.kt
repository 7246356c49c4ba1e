/*
 * Holds the columns of a payments list table. Each constant stores its heading's string resource
 * id, and byName resolves an exact constant name back to the column.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class PaymentsListColumn(private val strId: Int) : TableColumn {
    /**
     * The CURRENCY heading comes from the merchant resource, which the other tables' CURRENCY
     * columns also use.
     */
    CURRENCY(R.string.report_column_merchant),
    PERIOD(R.string.report_column_period),
    COMMISSION(R.string.report_column_commission),
    PAYMENT(R.string.report_column_payment),
    BONUSES(R.string.report_column_bonuses),
    INCOME(R.string.report_column_income),
    TRANSFER(R.string.report_column_transfer),
    PAYMENT_DATE(R.string.report_column_payment_date),
    AVAILABLE_SUM(R.string.report_column_available_sum);

    override fun getStrId(): Int {
        return strId
    }

    companion object {
        /**
         * Throws IllegalArgumentException for any string that is not a declared constant name.
         */
        fun byName(str: String): TableColumn {
            return PaymentsListColumn.valueOf(str)
        }
    }
}
