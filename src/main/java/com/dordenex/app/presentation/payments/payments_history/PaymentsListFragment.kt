/*
 * Second history page: each time the shared view model's summary state is Loaded, it redraws the
 * table with every PaymentsListColumn in enum order, since this page has no column settings. Any
 * other state leaves the table as last drawn.
 */
package com.dordenex.app.presentation.payments.payments_history

import android.os.Bundle
import android.view.View
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.presentation.payments.PaymentsPage
import com.dordenex.app.presentation.payments.report_payments_history.ReportPaymentsHistoryViewModel.SummaryState
import com.dordenex.app.presentation.payments.value
import com.dordenex.app.view.main.tablesettings.PaymentsListColumn
import paymentshistory.ReportSummary

/** The history's second page: the summary of each month, every column. */
class PaymentsListFragment : PaymentsPage() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectWhileStarted(viewModel.observeSummary()) {
            if (it is SummaryState.Loaded) showTable(PaymentsListColumn.values().toList(), it.data, ReportSummary::value)
        }
    }
}
