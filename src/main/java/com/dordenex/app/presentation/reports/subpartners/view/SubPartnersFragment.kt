/*
 * Shows the sub-partners report as cards, driven by SubPartnersViewModel. Spinners and the date
 * filter send choices to the model. Pulling down and the adapter's callback call load. The rows
 * flow is rendered by show, which reads the visible columns and their order from SharedPreferences
 * each time, so the settings panel can redraw the current rows without a reload.
 */
package com.dordenex.app.presentation.reports.subpartners.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.ui.binding.ReportBinding
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.common.extentions.cellText
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.common.extentions.pickDateRange
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.presentation.reports.ReportCardsAdapter
import com.dordenex.app.presentation.reports.subpartners.SubPartnersViewModel
import com.dordenex.app.view.main.tablesettings.SubPartnersColumns
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.dependency
import com.dordenex.core.common.viewBinding
import dateformat.DateFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import listingmodels.Currency
import periods.ReportPeriodSource
import subpartners.SubPartnersReportViewModel
import subpartnersdi.PartnerDependency
import subpartnersmodels.SubPartnerRow
import table.settings.SharedPreferencesStorage

/**
 * The sub-partners report of a period type (or picked dates) and currency, one card per
 * sub-partner in the columns the settings panel (the title bar's button) keeps visible, in their
 * order. Pulling down, the empty state's Update and a new choice reload.
 */
class SubPartnersFragment : BaseFragment(R.layout.fragment_sub_partners) {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var partnerDependency: PartnerDependency

    /**
     * The factory comes from the injected partnerDependency. The delegate is lazy, so onAttach's
     * injection must come before the first access.
     */
    override val viewModel: SubPartnersViewModel by viewModels { partnerDependency.viewModelFactory }

    private val binding by viewBinding(ReportBinding::bind)

    override fun onAttach(context: Context) {
        // Fills logger and partnerDependency before super.onAttach, and so before viewModel is
        // first read.
        context.dependency<SubPartnersReportViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        val model = viewModel
        addTitleBar(R.string.subpartners_report, R.drawable.ic_affilates) {
            // A new settings panel is created on each tap. Its listener redraws the model's
            // current rows, so a change to the columns shows at once without a new request.
            getHostActivity().showTableSettings(SubPartnersReportFragment().apply { settingsListeners += { show(model.rows.value) } })
        }
        // The adapter gets load as its callback.
        binding.subpartnersList.adapter = ReportCardsAdapter(model::load)
        binding.swipeContainer.setOnRefreshListener(model::load)
        binding.periodFilter.setOnClickListener { pickDates() }
        bindSpinner(binding.spinnerCurrency, model.currencies, model.currency, Currency::name, model::selectCurrency)
        bindSpinner(binding.spinnerPeriodType, flowOf(ReportPeriodSource.periods()), model.period, { getString(it.stringId) }) {
            // CUSTOM opens the picker instead of changing the period; the period becomes CUSTOM
            // only when dates are picked, through selectDates.
            if (it == ReportPeriod.CUSTOM) pickDates() else model.selectPeriod(it)
        }
        collectWhileStarted(model.loading) { binding.swipeContainer.isRefreshing = it }
        // The filter shows the current range as two formatted dates joined by an en dash.
        collectWhileStarted(model.dates) { (start, end) ->
            binding.periodFilter.text = "${DateFormatter.format(start)} – ${DateFormatter.format(end)}"
        }
        collectWhileStarted(model.rows, ::show)
    }

    /**
     * The picker opens at the model's current dates and sends the picked range to selectDates.
     */
    private fun pickDates() = viewModel.dates.value.let { (start, end) -> pickDateRange(start, end, viewModel::selectDates) }

    private fun show(rows: List<SubPartnerRow>) {
        // Merges stored settings with the column list, keeps only entries whose flag is true, and
        // keeps their stored order. For example, four stored columns with one hidden give each
        // card three title and value pairs.
        val columns = SubPartnersTableSettings(
            SharedPreferencesStorage(requireContext(), SubPartnersColumns::byName, SubPartnersColumns::class.java.simpleName)
        ).apply { mergeWithStorage() }.getItems().filter { it.second }.map { it.first as SubPartnersColumns }
        (binding.subpartnersList.adapter as ReportCardsAdapter).rows = rows.map { row ->
            columns.map { getString(it.getStrId()) to cellText(value(it, row)) }
        }
    }

    /**
     * The when has no else branch, so adding a constant to SubPartnersColumns will not compile
     * until it gets a branch here.
     */
    private fun value(column: SubPartnersColumns, row: SubPartnerRow): Any = when (column) {
        SubPartnersColumns.SITE -> row.site
        SubPartnersColumns.SUB_PARTNER_ID -> row.subPartnerId
        SubPartnersColumns.SUB_PARTNER_LEVEL -> row.level
        SubPartnersColumns.SUB_PARTNER_REGISTRATION_DATE -> row.registrationDate
        SubPartnersColumns.SUB_PARTNER_REGISTRATION_SITE_ID -> row.registrationSiteId
        SubPartnersColumns.PERCENT -> row.percent
        SubPartnersColumns.VIEWS -> row.shows
        SubPartnersColumns.CLICKS -> row.clicks
        SubPartnersColumns.DIRECT_LINKS -> row.directLinks
        SubPartnersColumns.REGS -> row.registrations
        SubPartnersColumns.REGS_WITH_DEPOSIT -> row.registrationsWithDeposit
        SubPartnersColumns.DEPOSITS_SUM_WHO_REGISTER -> row.depositsSumWhoRegister
        SubPartnersColumns.PROFIT -> row.profit
        SubPartnersColumns.CPA -> row.cpa
        SubPartnersColumns.REFERRAL_COMMISSION -> row.referralCommission
    }
}
