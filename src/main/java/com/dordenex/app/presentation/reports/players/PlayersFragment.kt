/*
 * Shows the players report driven by PlayersReportViewModel. The spinners, text fields and check
 * boxes only update the view model's report parameters and spinner positions. Nothing is fetched
 * until Generate or pull-to-refresh calls loadReport, which the view model also runs once after
 * restoring its saved settings. Each report that arrives is kept in a field and drawn by render,
 * which rereads the column settings, so changing columns redraws the last report without a reload.
 */
package com.dordenex.app.presentation.reports.players

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TableLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.tablesettings.players.PlayersColumnsFragment
import app.tablesettings.players.PlayersColumnsSettings
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.common.extentions.addRow
import com.dordenex.app.common.extentions.cellText
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.pickDateRange
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.view.main.tablesettings.PlayersColumns
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.dependency
import com.dordenex.core.ui.view.CubeGridSwipeToRefreshLayout
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import listingmodels.Currency
import periods.ReportPeriods
import report.players.PlayersReportItemModel
import report.players.PlayersReportTotalModel
import table.settings.SharedPreferencesStorage
import table.settings.TableColumn
import uimodel.CategoryUiModel
import uimodel.CurrencyOption
import uimodel.ItemUiModel

/**
 * The players report: its filters start with the report settings' choices; Generate (or pulling
 * down) fetches the players' rows and their total, shown in the columns the column settings keep.
 */
class PlayersFragment : BaseFragment(R.layout.fragment_players) {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: PlayersReportViewModel by viewModels { viewModelFactory }

    /**
     * Null until the first report arrives, so render draws nothing before that.
     */
    private var report: PlayersReportTotalModel? = null

    override fun onAttach(context: Context) {
        context.dependency<players.PlayersReportViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.players_report, R.drawable.ic_address_card_o)
        val model = viewModel
        val view = requireView()
        // One positions flow feeds all four spinners, and each spinner reads its own field of it.
        val positions = model.observePositions()
        bindSpinner(view.findViewById(R.id.spinnerPeriodType), flowOf(ReportPeriods.options()), model.observeReportPeriod(), { getString(it.stringId) }) {
            // CUSTOM opens a date picker whose result goes to setCustomPeriod. Any other period
            // goes to setPnlPeriod, which ignores periods without fixed dates.
            if (it == ReportPeriod.CUSTOM) pickDateRange(Date(), Date(), model::setCustomPeriod) else model.setPnlPeriod(it)
        }
        // The currency choice sets the report's campaignId and the currencies position.
        bindSpinnerAt(view.findViewById(R.id.spinnerCurrency), model.currenciesState, positions.map { it.currenciesPositions }, CurrencyOption::name) { item, at -> model.setFilter(item.id, at) }
        bindSpinnerAt(view.findViewById(R.id.spinnerCompany), model.observeCompanies(), positions.map { it.companiesPositions }, CategoryUiModel::name) { item, at -> model.setSiteId(item.id, at) }
        // The promo spinner lists observeCountries and keeps its place in countriesPositions, and
        // its id becomes promoId.
        bindSpinnerAt(view.findViewById(R.id.spinnerPromoType), model.observeCountries(), positions.map { it.countriesPositions }, ItemUiModel::name) { item, at -> model.setPromoId(item.id, at) }
        // The country spinner lists observeCurrenciesList, which the view model fills with the
        // saved country codes. It keeps its place in countryPositions and passes the chosen code.
        bindSpinnerAt(view.findViewById(R.id.spinnerCountry), model.observeCurrenciesList(), positions.map { it.countryPositions }, Currency::name) { item, at -> model.setCountry(item.code, at) }
        view.findViewById<EditText>(R.id.etMediaId).doAfterTextChanged { model.setMediaId(it.toString()) }
        view.findViewById<EditText>(R.id.etSubId).doAfterTextChanged { model.setSubId(it.toString()) }
        // Empty text sets the player id to -1, and text that is not a whole number leaves the
        // previous id in place.
        view.findViewById<EditText>(R.id.etPlayerId).doAfterTextChanged { model.setId(it.toString()) }
        // Checked means depositors are kept, which is stored as withoutDeps false; onlyNew below
        // is stored as 1 or 0.
        view.findViewById<CheckBox>(R.id.checkWithDeposit).setOnCheckedChangeListener { _, checked -> model.setWithDep(checked) }
        view.findViewById<CheckBox>(R.id.checkOnlyNew).setOnCheckedChangeListener { _, checked -> model.setOnlyNew(checked) }
        view.findViewById<View>(R.id.buttonGenerate).setOnClickListener { model.loadReport() }
        view.findViewById<View>(R.id.buttonColumns).setOnClickListener {
            getHostActivity().showTableSettings(PlayersColumnsFragment().apply { settingsListeners += { render() } })
        }
        val refresh = view.findViewById<CubeGridSwipeToRefreshLayout>(R.id.swipe_container)
        // Pulling down generates a new report from the current parameters, the same as Generate.
        refresh.setOnRefreshListener(model::loadReport)
        collectWhileStarted(model.observeLoading()) { refresh.isRefreshing = it }
        // The report flow replays its last value, so collecting again after a restart redraws the
        // last report.
        collectWhileStarted(model.observeReport()) {
            report = it
            render()
        }
    }

    private fun render() {
        // Before any report arrives there is nothing to draw, even after a column change.
        val report = report ?: return
        val columns = PlayersColumnsSettings(SharedPreferencesStorage(requireContext(), PlayersColumns::byName, PlayersColumns::class.java.simpleName))
            .apply { mergeWithStorage() }.getItems().filter { it.second }.map { it.first }
        val table = requireView().findViewById<TableLayout>(R.id.tablePlayers)
        table.removeAllViews()
        table.addRow(columns.map { getString(it.getStrId()) })
        report.pelbeMexItemModelList.forEach { row -> table.addRow(columns.map { cell(it, row) }) }
        val total = columns.map { cell(it, report.total) }
        // The first cell of the total row reads Total when cellText gives an empty string for it.
        // For example, if the first column is the site and the total has no site text, that cell
        // shows Total instead of staying blank.
        table.addRow(listOf(total.first().ifEmpty { getString(R.string.total) }) + total.drop(1))
    }

    /**
     * Picks the row field for the column and formats it with cellText, and the total row uses it
     * too because it has the same type. Any column not matched below falls to installDate.
     */
    private fun cell(column: TableColumn, row: PlayersReportItemModel) = cellText(
        when (column) {
            PlayersColumns.SITE_ID -> row.siteId
            PlayersColumns.SITE -> row.site
            PlayersColumns.MEDIA_ID -> row.mediaId
            PlayersColumns.SUB_ID -> row.subId
            PlayersColumns.PLAYER_ID -> row.playerId
            PlayersColumns.REGISTRATION_DATE -> row.registrationDate
            PlayersColumns.COUNTRY -> row.country
            PlayersColumns.DEPOSIT_AMOUNT -> row.depositAmount
            PlayersColumns.BETS_AMOUNT -> row.betsAmount
            PlayersColumns.BONUS_AMOUNT -> row.bonusAmount
            // The company profit column shows profit, and UNIQUE_TASK further down shows installs.
            PlayersColumns.COMPANY_PROFIT_TOTAL -> row.profit
            PlayersColumns.RS -> row.rs
            PlayersColumns.CPA -> row.cpa
            PlayersColumns.COMISSION_AMOUNT -> row.commission
            PlayersColumns.HOLD_TIME -> row.holdTime
            PlayersColumns.BLOCKED -> row.blocked
            PlayersColumns.CLICK_ID -> row.clickId
            PlayersColumns.UNIQUE_TASK -> row.installs
            else -> row.installDate
        }
    )
}
