/*
 * First history page: it keeps the last loaded transactions and draws them in the columns the
 * saved settings mark visible. The columns button opens PaymentsStatusesColumnsFragment. That
 * fragment's settings listener calls show again, so a change is redrawn from the cached
 * transactions without a reload.
 */
package com.dordenex.app.presentation.payments.payments_statuses

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.presentation.payments.PaymentsPage
import com.dordenex.app.presentation.payments.report_payments_history.ReportPaymentsHistoryViewModel.TransactionsState
import com.dordenex.app.presentation.payments.value
import com.dordenex.app.view.main.tablesettings.PaymentsStatusesColumn
import com.dordenex.application_melbetaffiliates.R
import paymentshistory.ReportTransaction
import table.settings.SharedPreferencesStorage

/** The history's first page: each payment and its status, in the columns the partner chose. */
class PaymentsStatusesFragment : PaymentsPage() {

    /**
     * Cached so that a settings change can redraw the table; it stays empty until the first Loaded
     * state, so show then draws only the header.
     */
    private var transactions = emptyList<ReportTransaction>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.columns).apply {
            isVisible = true
            setOnClickListener {
                getHostActivity().showTableSettings(PaymentsStatusesColumnsFragment().apply { settingsListeners += { show() } })
            }
        }
        collectWhileStarted(viewModel.observeTransactions()) {
            if (it is TransactionsState.Loaded) {
                transactions = it.data
                show()
            }
        }
    }

    private fun show() {
        // A fresh state is built and merged with storage on each call, so choices that were just
        // saved are read. Only the columns marked visible are kept, in their stored order.
        val settings = PaymentsStatusesTableSettingsState(
            SharedPreferencesStorage(requireContext(), PaymentsStatusesColumn.Companion::byName, PaymentsStatusesColumn::class.java.simpleName)
        )
        settings.mergeWithStorage()
        showTable(settings.getItems().filter { it.second }.map { it.first }, transactions, ReportTransaction::value)
    }
}
