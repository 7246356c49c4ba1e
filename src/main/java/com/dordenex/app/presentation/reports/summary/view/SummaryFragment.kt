/*
 * Shows the summary report through a view model built by a saved-state factory. Each spinner shows
 * a position derived from observeSpinnerPosition. A selection first updates the model and then
 * calls load, which reads the site list, the stored site index, the current currency and the media
 * id text. Each summary emission is cached in report and handed to the table's adapter; showTable
 * builds that adapter the first time and again whenever the column settings change.
 */
package com.dordenex.app.presentation.reports.summary.view

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.viewmodel.SummaryReportViewModel
import app.ui.binding.ReportDataBinding
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.common.extentions.cellText
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.common.extentions.pickDateRange
import com.dordenex.app.common.extentions.savedStateViewModelFactory
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.view.main.tablesettings.SummaryColumn
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import dateformat.DateFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.ReportSummary
import periods.ReportPeriodSource
import summarydi.SummaryDependency
import table.settings.SharedPreferencesStorage

/**
 * The summary report: the sums of the chosen currency, site (or all), period and promo / media id,
 * one line per visible column in the column settings' order, or Update when nothing is loaded.
 * A new choice, Update, the keyboard's Done and pulling down load it.
 */
class SummaryFragment : BaseFragment(R.layout.fragment_summary) {

    /**
     * Must be set before viewModel is first read, because the factory is made from its create.
     */
    lateinit var summaryDependency: SummaryDependency

    override val viewModel: SummaryReportViewModel by viewModels { savedStateViewModelFactory(summaryDependency::create) }

    private lateinit var binding: ReportDataBinding

    /**
     * Kept so that a table rebuilt by showTable can be filled at once with the latest summary.
     */
    private var report = ReportSummary.empty()

    override fun onAttach(context: Context) {
        context.dependency<summary.SummaryReportViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        binding = ReportDataBinding.bind(requireView())
        addTitleBar(R.string.summary_report, R.drawable.ic_summary) {
            getHostActivity().showTableSettings(SummaryReportFragment().apply { settingsListeners += { showTable() } })
        }
        val model = viewModel
        val positions = model.observeSpinnerPosition()
        // The stored index can be -1, as in the empty positions, and is raised to 0 so the spinner
        // shows the first currency.
        bindSpinnerAt(binding.spinnerCurrency, model.observeListings(), positions.map { it.listingIndex.coerceAtLeast(0) }, { it.name }) { _, at ->
            model.selectListing(at)
            load()
        }
        // A null entry stands first for all sites, so the spinner position is the stored index
        // plus one. A stored -1 shows position 0, and a pick at position 3 stores payout index 2.
        bindSpinnerAt(binding.spinnerSite, model.observePayouts().map { listOf(null) + it }, positions.map { it.payoutIndex + 1 }, {
            it?.name ?: getString(R.string.all_sites)
        }) { _, at ->
            model.selectPayout(at - 1)
            load()
        }
        // The shown position is the period's ordinal, and the picked spinner index is what
        // selectPresetPeriod receives.
        bindSpinnerAt(binding.spinnerPeriodType, flowOf(ReportPeriodSource.periods()), positions.map { it.period.ordinal }, {
            getString(it.stringId)
        }) { period, at ->
            model.selectPresetPeriod(at)
            // For CUSTOM, loading waits until dates are picked.
            if (period == ReportPeriod.CUSTOM) pickDates() else load()
        }
        binding.periodFilter.setOnClickListener { pickDates() }
        // Any editor action on the media id field loads the report. Returning true consumes the
        // action.
        binding.etMediaId.setOnEditorActionListener { _, _, _ ->
            load()
            true
        }
        binding.swipeContainer.setOnRefreshListener(::load)
        collectWhileStarted(model.observeSelectedDates()) { (start, end) ->
            binding.periodFilter.text = "${DateFormatter.format(start)} – ${DateFormatter.format(end)}"
        }
        collectWhileStarted(model.observeLoading()) { binding.swipeContainer.isRefreshing = it }
        // On the first emission there is no SummaryAdapter, so the safe cast yields null and
        // showTable builds one. Later emissions only update the existing adapter.
        collectWhileStarted(model.observeSummaryState()) {
            report = it.report
            (binding.summaryTable.adapter as? SummaryAdapter)?.setSummary(report) ?: showTable()
        }
    }

    /** A new table in the visible columns, in the order the column settings keep. */
    private fun showTable() {
        // Reads the column settings from SharedPreferences on each call, so the settings panel's
        // listener picks up changes.
        val columns = SummaryTableSettings(
            SharedPreferencesStorage(requireContext(), SummaryColumn.Companion::byName, SummaryColumn::class.java.simpleName)
        ).apply { mergeWithStorage() }.getItems()
        // For each column title, the adapter gets a binder that writes report.valueOf(title) into
        // the TextView. It also gets load for its Update action.
        binding.summaryTable.adapter = SummaryAdapter({ title -> { view, value -> (view as TextView).text = value.valueOf(title) } }, ::load).apply {
            // Visible columns only, in stored order, given as their title string ids.
            rowsIds = columns.filter { it.second }.map { it.first.getStrId() }
            setSummary(report)
        }
    }

    /**
     * The picker opens at the selected dates. The picked range is stored as a custom period and
     * then loaded.
     */
    private fun pickDates() = viewModel.observeSelectedDates().value.let { (from, to) ->
        pickDateRange(from, to) { start, end ->
            viewModel.setCustomPeriod(start, end)
            load()
        }
    }

    private fun load() {
        val model = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // getOrNull gives null both for the stored -1 and for an index past the list, and that
            // becomes site id -1. For example, payoutIndex 1 with sites [A, B] selects B's id.
            val site = model.observePayouts().first().getOrNull(model.observeSpinnerPosition().first().payoutIndex)
            // The media id is passed as raw text, which is empty when nothing was typed.
            model.loadSummary(model.observeCurrentListing().value.id, site?.id ?: -1, binding.etMediaId.text.toString())
        }
    }
}

/** The value under the column titled [title] (its string id), as the report tables show it. */
internal fun ReportSummary.valueOf(@StringRes title: Int): String = when (title) {
    // Matches on the title's string resource id. Several ids read the same field, any id not
    // listed falls to overallCommission, and the chosen value is formatted by cellText.
    R.string.report_column_shows -> shows
    R.string.report_column_clicks -> clicks
    R.string.report_column_direct_link -> directLinks
    R.string.report_column_CTR, R.string.report_column_clicks_and_shows -> ctr
    R.string.report_column_regs -> registrations
    R.string.report_column_regs_clicks_ratio -> registrationsRatio
    R.string.report_column_regs_with_deposit -> registrationsWithDeposit
    R.string.report_column_reg_with_depo_regs_ratio -> depositRatio
    R.string.total_new_deposit_amount -> newDepositAmount
    R.string.new_depositors -> newDepositors
    R.string.report_column_accounts_with_deposits -> accountsWithDeposits
    R.string.report_column_deposits_sum -> deposits
    R.string.report_column_profit -> profit
    R.string.report_column_deposits_counts -> depositsCount
    R.string.report_column_active_players, R.string.report_column_active_gamers_count -> activePlayers
    R.string.report_column_average_profit_per_player -> averageProfit
    R.string.report_column_bonus_amount, R.string.report_column_bonuses -> bonus
    R.string.commission_amount, R.string.report_column_commission -> commission
    R.string.report_column_cpa -> cpa
    R.string.report_column_referral_commission -> referralCommission
    R.string.report_column_cpa_and_comission -> cpa + commission
    R.string.unique_installations -> installs
    else -> overallCommission
}.let(::cellText)
