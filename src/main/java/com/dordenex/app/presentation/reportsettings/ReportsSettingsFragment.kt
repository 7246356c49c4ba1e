/*
 * Builds the report-defaults screen at runtime: each addSelector call appends a label and a
 * Spinner to settingsList. The spinner is bound to an options flow, a selected flow, a naming
 * function and a setter on the view model. The order of the calls is the order on screen. The
 * progress view's visibility follows the model's loading flow.
 */
package com.dordenex.app.presentation.reportsettings

import com.dordenex.app.common.extentions.collectWhileStarted
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.dashboard.model.CampaignFilter
import root.RootViewModel

/**
 * One selector per report default. Picking an option stores it at once; a stored choice that the
 * listing no longer holds is shown as the first listed option, and stays stored until one is picked.
 */
class ReportsSettingsFragment : BaseFragment(R.layout.fragment_reports_settings) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads viewModelFactory on first access, after onAttach has injected it.
     */
    override val viewModel: ReportSettingsViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection goes through the RootViewModel dependency, before super.onAttach.
        context.dependency<RootViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.report_settings, R.drawable.ic_settings)
        val model = viewModel
        // One namer, shared by every ReportPeriod selector, that shows the period's string
        // resource.
        val period = { item: ReportPeriod -> getString(item.stringId) }
        addSelector(R.string.default_currency, model.currencyOptionsFlow, model.currencyFlow, Currency::name, model::setCurrency)
        addSelector(R.string.default_site, model.siteOptionsFlow, model.siteFlow, PlayerReportItem::name, model::setSite)
        addSelector(R.string.default_company, model.companyOptionsFlow, model.companyFlow, CampaignFilter::name, model::setCompany)
        // Language, site category and dashboard period options are Currency items named by
        // Currency::name, as are the promo type and player country options below.
        addSelector(R.string.default_language, model.languageOptionsFlow, model.languageFlow, Currency::name, model::setLanguage)
        addSelector(R.string.default_site_category, model.siteCategoryOptionsFlow, model.siteCategoryFlow, Currency::name, model::setSiteCategory)
        addSelector(R.string.default_dashboard_period, model.dashboardOptionsFlow, model.dashboardPeriodFlow, Currency::name, model::setDashboardPeriod)
        addSelector(R.string.default_summary_period, model.summaryPeriodOptionsFlow, model.summaryPeriodFlow, period, model::setSummaryPeriod)
        addSelector(R.string.default_reports_period, model.reportPeriodOptionsFlow, model.reportPeriodFlow, period, model::setReportPeriod)
        addSelector(R.string.default_payments_period, model.paymentPeriodOptionsFlow, model.paymentPeriodFlow, period, model::setPaymentPeriod)
        addSelector(R.string.default_affiliate_period, model.affiliatePeriodOptionsFlow, model.affiliatePeriodFlow, period, model::setAffiliatePeriod)
        addSelector(R.string.default_players_period, model.playerPeriodOptionsFlow, model.playerPeriodFlow, period, model::setPlayerPeriod)
        addSelector(R.string.default_players_company, model.playerCompanyOptionsFlow, model.playerCompanyFlow, CampaignFilter::name, model::setPlayerCompany)
        addSelector(R.string.default_players_country, model.playerCountryOptionsFlow, model.playerCountryFlow, Currency::name, model::setPlayerCountry)
        addSelector(R.string.default_promo_period, model.promoPeriodOptionsFlow, model.promoPeriodFlow, period, model::setPromoPeriod)
        addSelector(R.string.default_promo_type, model.promoTypeOptionsFlow, model.promoTypeFlow, Currency::name, model::setPromoType)
        addSelector(R.string.default_promo_site, model.promoSiteOptionsFlow, model.promoSiteFlow, PlayerReportItem::name, model::setPromoSite)
        // The progress view is visible while loadingFlow emits true.
        val progress = requireView().findViewById<View>(R.id.progress)
        collectWhileStarted(model.loadingFlow) { progress.isVisible = it }
    }

    /**
     * Appends a title TextView and then a Spinner at the end of settingsList, so selectors appear
     * in call order. The spinner's contentDescription is the same title. bindSpinner shows the
     * selected value and passes each pick to choose.
     */
    private fun <T> addSelector(
        @StringRes title: Int,
        options: Flow<List<T>>,
        selected: Flow<T>,
        name: (T) -> String,
        choose: (T) -> Unit
    ) {
        val list = requireView().findViewById<LinearLayout>(R.id.settingsList)
        list.addView(TextView(requireContext()).apply { setText(title) })
        val spinner = Spinner(requireContext()).apply { contentDescription = getString(title) }
        list.addView(spinner)
        bindSpinner(spinner, options, selected, name, choose)
    }
}
