/*
 * Shows the full report as a table driven by FullReportViewModel. The currency, site and period
 * spinners, the search field and pull-to-refresh each pass their value to the view model and then
 * call refresh. A custom period, or a tap on the date chip, opens a date picker instead and
 * refreshes once dates are picked. The latest report state is kept in a field. render rebuilds the
 * table from that state and the stored column settings, so it can redraw after a settings change
 * without a new load.
 */
package com.dordenex.app.presentation.reports.fullreport

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TableLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.common.extentions.addRow
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.common.extentions.pickDateRange
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.presentation.reports.summary.view.valueOf
import com.dordenex.app.view.main.tablesettings.CommonReportColumn
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.dependency
import com.google.android.material.chip.Chip
import fullreport.model.SiteReport
import items.ReportItem
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import table.settings.SharedPreferencesStorage
import table.settings.TableColumn

/**
 * The full report: one row per site of the chosen currency, site (or all), period and search text,
 * then the total, in the visible columns of the column settings, in their order. A new choice, the
 * keyboard's search and pulling down reload it.
 */
class FullReportFragment : BaseFragment(R.layout.fragment_full_report) {

    lateinit var logger: Logger

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: FullReportViewModel by viewModels { viewModelFactory }

    /**
     * Starts as Loading, so render draws only the header until a Success arrives.
     */
    private var report: FullReportViewModel.ReportState = FullReportViewModel.ReportState.Loading

    override fun onAttach(context: Context) {
        context.dependency<fullreport.FullReportViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.full_report, R.drawable.ic_area_chart) {
            // A change in the column settings redraws from the kept state without fetching again.
            getHostActivity().showTableSettings(FullReportColumnsFragment().apply { settingsListeners += { render() } })
        }
        val model = viewModel
        val view = requireView()
        // A position below zero, such as -1, is shown as the first entry.
        bindSpinnerAt(view.findViewById(R.id.spinnerCurrency), model.listingsState.map { it.currencyList }, model.currencyPosition.map { it.coerceAtLeast(0) }, ReportItem::name) { currency, at ->
            model.onCurrencySelected(at, currency.id)
            model.refresh()
        }
        // An extra first entry with id -1 stands for all sites, so each real site's spinner
        // position is one more than its index in siteList.
        val sites = model.listingsState.map { listOf(ReportItem(-1, getString(R.string.all_sites))) + it.siteList }
        bindSpinnerAt(view.findViewById(R.id.spinnerSite), sites, model.sitePosition.map { it.coerceAtLeast(0) }, ReportItem::name) { site, at ->
            model.onSiteSelected(at, site.id)
            model.refresh()
        }
        val periods = flowOf(ReportPeriod.values().map { it.toReportItem(requireContext()) })
        bindSpinnerAt(view.findViewById(R.id.spinnerPeriodType), periods, model.reportPeriod.map { it.ordinal }, ReportItem::name) { period, _ ->
            model.onPeriodSelected(ReportPeriod.values()[period.id], period.id)
            // A custom period refreshes only after dates are picked, through pickDates.
            if (period.id == ReportPeriod.CUSTOM.ordinal) pickDates() else model.refresh()
        }
        val dates = view.findViewById<Chip>(R.id.periodFilter)
        dates.setOnClickListener { pickDates() }
        view.findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { field, _, _ ->
            model.onSearchTextChanged(field.text.toString())
            model.refresh()
            // Returning true consumes the editor action, and any editor action from the field, not
            // only search, triggers a reload.
            true
        }
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        refresh.setOnRefreshListener(model::refresh)
        // Only the first ten characters of each bound are shown, for example the date part of a
        // date-time string.
        collectWhileStarted(model.filter) { dates.text = "${it.startDate.take(10)} – ${it.endDate.take(10)}" }
        collectWhileStarted(model.isLoading) { refresh.isRefreshing = it }
        collectWhileStarted(model.reportState) {
            report = it
            render()
        }
    }

    /**
     * The picker opens with the current date as both start and end.
     */
    private fun pickDates() = pickDateRange(Date(), Date()) { start, end ->
        viewModel.onCustomPeriodSelected(start, end)
        viewModel.refresh()
    }

    private fun render() {
        // Columns are read again on every render, so the latest settings and their order always
        // apply.
        val columns = FullReportColumnSettings(
            SharedPreferencesStorage(requireContext(), CommonReportColumn::byName, CommonReportColumn::class.java.simpleName)
        ).apply { mergeWithStorage() }.getItems().filter { it.second }.map { it.first }
        val table = requireView().findViewById<TableLayout>(R.id.tableReport)
        table.removeAllViews()
        // The header row is drawn for every state, but data rows only for Success.
        table.addRow(columns.map { getString(it.getStrId()) })
        val shown = report as? FullReportViewModel.ReportState.Success ?: return
        (shown.siteList + shown.total).forEach { site -> table.addRow(columns.map { cell(it, site) }) }
    }

    private fun cell(column: TableColumn, row: SiteReport) = when (column) {
        // The total has no site, so its site id cell is blank and its site cell reads Total.
        CommonReportColumn.SITE_ID -> if (row.site == null) "" else row.siteId.toString()
        CommonReportColumn.SITE -> row.site ?: getString(R.string.total)
        else -> row.sums.valueOf(column.getStrId())
    }
}
