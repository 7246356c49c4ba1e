/*
 * Drives the promo-materials report screen: spinners and two text fields pass each choice to the
 * view model, and the Generate button and the pull-down both ask it for a new report. The refresh
 * spinner follows the model's loading flow. Each result the model emits redraws the whole table: a
 * header row, one row per result row, and a total row when the result has a total. Column order in
 * every row comes from the declaration order of PromoMaterialsColumns, so headers and cells line
 * up.
 */
package com.dordenex.app.presentation.reports.promomaterials

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.common.extentions.addRow
import com.dordenex.app.common.extentions.cellText
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.pickDateRange
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.view.main.tablesettings.PromoMaterialsColumns
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.dependency
import com.dordenex.core.common.viewmodel.BaseViewModel
import com.dordenex.core.ui.view.CubeGridSwipeToRefreshLayout
import galroren.ReportItemResponse
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import periods.ReportPeriods
import promomodel.ReportResult
import uimodel.CategoryUiModel
import uimodel.ItemUiModel

/**
 * The promo-materials report: period, site, currency, promo type, media id and sub id start with
 * the report settings' choices; Generate (or pulling down) shows a row per site, media and sub id
 * with the ITOGO total, in every PromoMaterialsColumns column.
 */
class PromoMaterialsFragment : BaseFragment(R.layout.fragment_promo_materials) {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate is lazy and reads viewModelFactory on first access, so injection
     * must already have run by then.
     */
    private val model: PromoMaterialsReportViewModel by viewModels { viewModelFactory }

    /**
     * Exposes the same instance to BaseFragment under its base type.
     */
    override val viewModel: BaseViewModel
        get() = model

    override fun onAttach(context: Context) {
        // Fills logger and viewModelFactory through the injector taken from the context, keyed by
        // galroren.PromoMaterialsReportViewModel. It runs before super.onAttach, so the lateinit
        // fields are set before anything reads them.
        context.dependency<galroren.PromoMaterialsReportViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.promo_materials, R.drawable.ic_bullhorn)
        val view = requireView()
        bindSpinner(view.findViewById(R.id.spinnerPeriodType), flowOf(ReportPeriods.options()), model.selectedPeriodFlow(), { getString(it.stringId) }) {
            // CUSTOM opens a range picker with today's date as both ends and sends the picked
            // range to setCustomPeriod, without calling setPeriod. Every other period goes
            // straight to setPeriod.
            if (it == ReportPeriod.CUSTOM) pickDateRange(Date(), Date(), model::setCustomPeriod) else model.setPeriod(it)
        }
        // bindSpinnerAt hands over both the chosen item and its position, so the model receives
        // the category id and the index together. The currency and promo-type spinners below work
        // the same way.
        bindSpinnerAt(view.findViewById(R.id.spinnerSite), model.categoriesFlow(), model.categoryIndexFlow(), CategoryUiModel::name) { item, at -> model.selectCategory(item.id, at) }
        bindSpinnerAt(view.findViewById(R.id.spinnerCurrency), model.primaryItemsFlow(), model.primaryIndexFlow(), ItemUiModel::name) { item, at -> model.selectPrimary(item.id, at) }
        bindSpinnerAt(view.findViewById(R.id.spinnerPromoType), model.secondaryItemsFlow(), model.secondaryIndexFlow(), ItemUiModel::name) { item, at -> model.selectSecondary(item.id, at) }
        // Every edit passes the whole current text to the model, and an empty string once the
        // field is cleared. The sub id field below behaves the same.
        view.findViewById<EditText>(R.id.etMediaId).doAfterTextChanged { model.selectMedia(it.toString()) }
        view.findViewById<EditText>(R.id.etSubId).doAfterTextChanged { model.selectSubcategory(it.toString()) }
        view.findViewById<View>(R.id.buttonGenerate).setOnClickListener { model.generateReport() }
        val refresh = view.findViewById<CubeGridSwipeToRefreshLayout>(R.id.swipe_container)
        // The pull-down calls the same generateReport as the button, so both paths load one report
        // in the same way.
        refresh.setOnRefreshListener(model::generateReport)
        // The indicator follows the model's loading flow rather than the gesture, so it also spins
        // during a report started by the button.
        collectWhileStarted(model.loadingFlow()) { refresh.isRefreshing = it }
        collectWhileStarted(model.resultFlow(), ::render)
    }

    /**
     * Rebuilds the table from scratch for each emitted result.
     */
    private fun render(result: ReportResult) {
        val columns = PromoMaterialsColumns.values().toList()
        val table = requireView().findViewById<TableLayout>(R.id.tablePromo)
        // Without this clear, each new result would stack its rows under the previous table.
        table.removeAllViews()
        table.addRow(columns.map { getString(it.getStrId()) })
        result.rows.forEach { row -> table.addRow(columns.map { cell(it, row) }) }
        // The return inside map's inline lambda leaves render itself. When the total is null, the
        // table ends after the data rows with no total row. For example, three rows and no total
        // give a header plus three rows.
        val total = columns.map { cell(it, result.total ?: return) }
        // If the total's value in the first column formats to an empty string, the localized total
        // label takes that cell. All other cells are kept as they are.
        table.addRow(listOf(total.first().ifEmpty { getString(R.string.total) }) + total.drop(1))
    }

    /**
     * Picks the row field that matches the column and formats it with cellText. The when has no
     * else branch, so adding a constant to PromoMaterialsColumns will not compile until it gets a
     * branch here.
     */
    private fun cell(column: PromoMaterialsColumns, row: ReportItemResponse) = cellText(
        when (column) {
            PromoMaterialsColumns.MEDIA_ID -> row.mediaId
            PromoMaterialsColumns.PROMO_NAME -> row.mediaName
            PromoMaterialsColumns.SUB_ID -> row.subId
            PromoMaterialsColumns.PROMO_TYPE -> row.mediaType
            PromoMaterialsColumns.SITE_ID -> row.siteId
            PromoMaterialsColumns.SITE -> row.siteName
            PromoMaterialsColumns.VIEWS -> row.views
            PromoMaterialsColumns.CLICKS -> row.clicks
            PromoMaterialsColumns.DIRECT_LINK -> row.directLinks
            PromoMaterialsColumns.CTR -> row.viewsClicks
            PromoMaterialsColumns.REGS -> row.registrations
            PromoMaterialsColumns.REGS_CLICKS_RATIO -> row.registrationsClicksRatio
            PromoMaterialsColumns.ACCOUNTS_WITH_DEPOSITS -> row.accountsWithDeposits
            PromoMaterialsColumns.REGS_WITH_DEPOSIT -> row.registrationsWithDeposits
            PromoMaterialsColumns.NEW_DEPOSITORS -> row.newUsers
            PromoMaterialsColumns.REG_WITH_DEPO_REGS_RATIO -> row.registrationsWithDepositsRatio
            PromoMaterialsColumns.DEPOSIT_AMOUNT -> row.depositsAmount
            PromoMaterialsColumns.BONUS_AMOUNT -> row.bonusAmount
            PromoMaterialsColumns.COMPANY_PROFIT_TOTAL -> row.profit
            PromoMaterialsColumns.RS -> row.commission
            PromoMaterialsColumns.CPA -> row.cpa
            PromoMaterialsColumns.COMISSION_AMOUNT -> row.commissionTotal
            PromoMaterialsColumns.UNIQUE_TASK -> row.uniqueTask
        }
    )
}
