/*
 * Hosts the payment history: a two-tab pager with the status and summary pages, currency and
 * period spinners, and update and export buttons. User actions go to
 * ReportPaymentsHistoryViewModel, which the child pages share by looking it up in this fragment.
 * Its loading flag drives the progress view. Its one-off effects show or hide the update button,
 * open the date-range picker or start an export that writes both tables to a PDF and reports the
 * outcome in a toast.
 */
package com.dordenex.app.presentation.payments.report_payments_history

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.pdf.ExportSection
import app.pdf.MediaStorage
import app.pdf.PdfFileExporter
import app.pdf.PdfResult
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.common.extentions.pickDateRange
import com.dordenex.app.common.extentions.showToastMessage
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.net.entities.ItemEntity
import com.dordenex.app.presentation.payments.report_payments_history.ReportPaymentsHistoryViewModel.ContentState
import com.dordenex.app.presentation.payments.report_payments_history.ReportPaymentsHistoryViewModel.FilterAction
import com.dordenex.app.presentation.payments.report_payments_history.ReportPaymentsHistoryViewModel.ViewEvent
import com.dordenex.app.presentation.payments.value
import com.dordenex.app.view.main.tablesettings.PaymentsListColumn
import com.dordenex.app.view.main.tablesettings.PaymentsStatusesColumn
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.dependency
import com.google.android.material.tabs.TabLayout
import dateformat.DateFormatter
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import paymentshistory.ReportPaymentsHistory
import paymentshistory.ReportSummary
import paymentshistory.ReportTransaction
import payments.PaymentsViewModel
import permission.request.AndroidPermissionRequester
import table.settings.TableColumn

/**
 * The partner's payment history for a period and a currency: payment statuses and monthly
 * summaries on two pages; the last history loaded can be exported to a PDF in Downloads.
 */
class HistoryPaymentFragment : BaseFragment(R.layout.fragment_history_payment) {

    @Inject
    lateinit var common: Logger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: ReportPaymentsHistoryViewModel by viewModels { viewModelFactory }

    /**
     * Injection runs before super.onAttach, so common and viewModelFactory are set before the lazy
     * viewModel is first read in onViewInit.
     */
    override fun onAttach(context: Context) {
        context.dependency<PaymentsViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.history_payment_work, R.drawable.ic_money)
        val view = requireView()
        val model = viewModel
        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager.adapter = ReportPaymentsPagerAdapter(childFragmentManager)
        view.findViewById<TabLayout>(R.id.tabs).run {
            setupWithViewPager(pager)
            // Titles are set after setupWithViewPager, which creates the tabs; the safe calls skip
            // any tab the adapter does not provide. Tab 0 is the statuses page and tab 1 the
            // summaries.
            getTabAt(0)?.setText(R.string.payment_statuses)
            getTabAt(1)?.setText(R.string.payment_summaries)
        }
        // Only Loaded content and Update filter actions reach the spinners: the content gives each
        // spinner its items, and the filter gives the item to show as selected.
        val content = model.observeContent().filterIsInstance<ContentState.Loaded>()
        val filter = model.observeFilter().filterIsInstance<FilterAction.Update>().map { it.reportFilter }
        bindSpinner(view.findViewById<Spinner>(R.id.spinnerCurrency), content.map { it.currencyData }, filter.map { it.currency }, { it.name }, model::setCurrency)
        // Picking CUSTOM sets the period and then calls openDatePicker; the range chosen in the
        // picker that the OpenDatePicker effect opens goes to setCustomPeriod.
        bindSpinner(view.findViewById<Spinner>(R.id.spinnerPeriod), content.map { it.periodData }, filter.map { it.period }, { getString(it.stringId) }) {
            model.setPeriod(it)
            if (it == ReportPeriod.CUSTOM) model.openDatePicker()
        }
        val update = view.findViewById<View>(R.id.update)
        update.setOnClickListener { model.loadReport() }
        view.findViewById<View>(R.id.export).setOnClickListener { model.exportToPdf() }
        val progress = view.findViewById<View>(R.id.progress)
        collectWhileStarted(model.observeLoading()) { progress.isVisible = it }
        // NeedUpdateButton shows or hides Update, ExportDataToPdf carries the history to write,
        // and OpenDatePicker carries the start and end the picker opens with.
        collectWhileStarted(model.observeEffects()) { event ->
            when (event) {
                is ViewEvent.NeedUpdateButton -> update.isVisible = event.show
                is ViewEvent.ExportDataToPdf -> export(event.reportPaymentsHistory)
                is ViewEvent.OpenDatePicker -> pickDateRange(event.dateStart, event.dateEnd, model::setCustomPeriod)
            }
        }
    }

    /**
     * Launched in the view lifecycle's scope, so an export still running when the view is
     * destroyed is cancelled and shows no toast.
     */
    private fun export(history: ReportPaymentsHistory) = viewLifecycleOwner.lifecycleScope.launch {
        val activity = getHostActivity()
        val exporter = PdfFileExporter(AndroidPermissionRequester(activity), MediaStorage(activity, common), getString(R.string.storage_rationale))
        // Both sections list every enum column, not the visible set chosen on the statuses page,
        // and their rows come from the history the effect carried.
        val sections = arrayOf(
            section(R.string.payment_statuses, PaymentsStatusesColumn.values(), history.transactions, ReportTransaction::value),
            section(R.string.payment_summaries, PaymentsListColumn.values(), history.summaries, ReportSummary::value),
        )
        val result = exporter.export("payments-${DateFormatter.format(Date())}.pdf", getString(R.string.history_payment_work), 0, sections)
        // Each PdfResult case maps to its own message; Success puts the saved path into the
        // pdf_saved text.
        showToastMessage(
            when (result) {
                is PdfResult.Success -> getString(R.string.pdf_saved, result.path)
                is PdfResult.Empty -> getString(R.string.pdf_empty)
                is PdfResult.Failure -> getString(R.string.pdf_failed)
                is PdfResult.Unsupported -> getString(R.string.pdf_no_permission)
            }
        )
    }

    // The date picker counts days in UTC, the filter in local time.
    private fun <T> section(@StringRes title: Int, columns: Array<out TableColumn>, rows: List<T>, value: (T, TableColumn) -> String) =
        ExportSection().apply {
            this.title = getString(title)
            // Each row becomes one list of title and value pairs in column order; for example, 2
            // transactions and 4 status columns give 2 lists of 4 ItemEntity each.
            items = rows.map { row -> columns.map { ItemEntity(getString(it.getStrId()), value(row, it)) } }
        }
}
