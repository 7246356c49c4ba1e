/*
 * Builds the dashboard screen from DashboardViewModel's flows: a report table, currency and period
 * spinners, a pull-to-refresh indicator and a bar chart. The visible columns are read once from
 * stored settings when the view is set up. cell gives each table cell a binder that picks a
 * ReportRow value by the column's title and hides the cell's line when that column is off. The
 * swipe, the table's update action and both spinner choices all call the view model's load, and
 * the collected flows push loading, rows and chart data back into the views.
 */
package com.dordenex.app.presentation.reports.dashboard

import com.dordenex.app.common.extentions.collectWhileStarted
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.view.main.tablesettings.PartnerQuickReportColumn
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import com.dordenex.core.ui.view.CubeGridSwipeToRefreshLayout
import com.dordenex.core.ui.view.ReportTable
import javax.inject.Inject
import listingmodels.Currency
import partner.report.model.DayCommission
import report.ReportRow
import statistics.StatisticsViewModel
import table.settings.SharedPreferencesStorage

/**
 * The first screen after sign-in: the quick report of the chosen currency and dashboard period,
 * one card per row in the columns the dashboard's column settings show, under a chart of the
 * commission of each day. Pulling down, the empty state's Update and a new choice reload.
 */
class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: DashboardViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // viewModelFactory must be set before viewModel is first read, because the viewModels
        // delegate asks for the factory lazily on first access.
        context.dependency<StatisticsViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.dashboard_work, R.drawable.ic_home)
        val model = viewModel
        val view = requireView()
        val columns = DashboardColumnSettings(
            SharedPreferencesStorage(requireContext(), PartnerQuickReportColumn::byName, "dashboard_columns")
        ).apply { mergeWithStorage() }.getItems()
        // A title is shown only when some column has that string id and its flag is true, so a
        // title with no matching column is hidden. The columns list is captured here, so a
        // settings change takes effect only on the next view setup.
        val adapter = ReportTableAdapter({ title -> cell(title, columns.any { it.first.getStrId() == title && it.second }) }, model::load)
        view.findViewById<ReportTable>(R.id.reportTable).adapter = adapter
        val refresh = view.findViewById<CubeGridSwipeToRefreshLayout>(R.id.swipe_container)
        refresh.setOnRefreshListener(model::load)
        bindSpinner(view.findViewById(R.id.spinnerCurrency), model.currencies, model.currency, Currency::name, model::selectCurrency)
        bindSpinner(view.findViewById(R.id.spinnerPeriodType), model.periods, model.period, Currency::name, model::selectPeriod)
        collectWhileStarted(model.loading) { refresh.isRefreshing = it }
        collectWhileStarted(model.rows) { adapter.rows = it }
        collectWhileStarted(model.chart) { drawChart(view.findViewById(R.id.chart), it) }
    }

    /** Shows one column's value of a row in its cell, or hides the cell's line. */
    private fun cell(title: Int, shown: Boolean): (View, ReportRow) -> Unit {
        // Maps a column title to the ReportRow getter it shows; any title not listed here shows
        // commission.
        val value: (ReportRow) -> Any = when (title) {
            R.string.report_column_merchant -> ReportRow::currency
            R.string.report_column_shows -> ReportRow::shows
            R.string.report_column_clicks -> ReportRow::clicks
            R.string.report_column_regs -> ReportRow::registrations
            R.string.report_column_regs_with_deposit -> ReportRow::registrationsWithDeposit
            R.string.report_column_profit -> ReportRow::profit
            R.string.report_column_RS -> ReportRow::rs
            R.string.report_column_cpa -> ReportRow::cpa
            else -> ReportRow::commission
        }
        // The cell's parent is hidden rather than the cell, so the whole line goes. Doubles are
        // shown with two decimals in the default locale, so 3.14159 becomes 3.14.
        return { view, row ->
            (view.parent as View).isVisible = shown
            (view as TextView).text = value(row).let { if (it is Double) "%.2f".format(it) else it.toString() }
        }
    }

    private fun drawChart(chart: LinearLayout, days: List<DayCommission>) {
        chart.removeAllViews()
        // No days, or a top commission of zero or less, leaves the chart empty, which also avoids
        // dividing by zero below.
        val top = days.maxOfOrNull { it.commission }?.takeIf { it > 0 } ?: return
        days.forEach { day ->
            val bar = View(requireContext()).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
                contentDescription = day.date
            }
            // Each bar's height is the chart's set height scaled by commission over the top value:
            // with a height of 200 and a top of 80, a day at 20 gets 50. Width 0 with weight 1
            // gives every bar an equal share of the width.
            chart.addView(bar, LinearLayout.LayoutParams(0, (chart.layoutParams.height * day.commission / top).toInt(), 1f).apply {
                // marginEnd is in pixels, so each bar is followed by a 2 px gap.
                marginEnd = 2
            })
        }
    }
}
