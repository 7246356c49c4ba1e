/*
 * Base for the payment history's pages, plus the column lookups they share. Each page's viewModel
 * comes from the parent fragment's store, so all pages and the hosting history screen use one
 * ReportPaymentsHistoryViewModel. requireParentFragment throws if the page is not a child
 * fragment. The two value extensions turn a transaction or a summary into the text of one column,
 * both for the pages and for the PDF export.
 */
package com.dordenex.app.presentation.payments

import android.widget.TableLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dordenex.app.common.extentions.addRow
import com.dordenex.app.presentation.payments.report_payments_history.ReportPaymentsHistoryViewModel
import com.dordenex.app.view.main.tablesettings.PaymentsListColumn
import com.dordenex.app.view.main.tablesettings.PaymentsStatusesColumn
import com.dordenex.application_melbetaffiliates.R
import paymentshistory.ReportSummary
import paymentshistory.ReportTransaction
import table.settings.TableColumn

/** A page of the payment history: a table of rows that the history screen's view model loaded. */
abstract class PaymentsPage : Fragment(R.layout.fragment_payments_page) {

    protected val viewModel: ReportPaymentsHistoryViewModel by viewModels({ requireParentFragment() })

    /** A header row of the column titles, then one row of [value]s per item. */
    protected fun <T> showTable(columns: List<TableColumn>, items: List<T>, value: (T, TableColumn) -> String) {
        val table = requireView().findViewById<TableLayout>(R.id.table)
        // Clearing first makes each call replace the table, so a repeated emission never appends
        // duplicate rows; for example 3 columns and 2 items always leave exactly 3 rows.
        table.removeAllViews()
        table.addRow(columns.map { getString(it.getStrId()) })
        items.forEach { item -> table.addRow(columns.map { value(item, it) }) }
    }
}

/**
 * The column must be a PaymentsStatusesColumn or the cast throws; the when has no else, so a new
 * enum constant needs its own branch here.
 */
internal fun ReportTransaction.value(column: TableColumn): String = when (column as PaymentsStatusesColumn) {
    PaymentsStatusesColumn.CURRENCY -> currency
    PaymentsStatusesColumn.DATE -> date
    PaymentsStatusesColumn.PAYMENT -> payment
    PaymentsStatusesColumn.STATUS -> status
}

internal fun ReportSummary.value(column: TableColumn): String = when (column as PaymentsListColumn) {
    PaymentsListColumn.CURRENCY -> currency
    PaymentsListColumn.PERIOD -> period
    PaymentsListColumn.COMMISSION -> commission
    PaymentsListColumn.PAYMENT -> payment
    PaymentsListColumn.BONUSES -> bonuses
    PaymentsListColumn.INCOME -> income
    PaymentsListColumn.TRANSFER -> transfer
    PaymentsListColumn.PAYMENT_DATE -> paymentDate
    PaymentsListColumn.AVAILABLE_SUM -> availableSum
}
