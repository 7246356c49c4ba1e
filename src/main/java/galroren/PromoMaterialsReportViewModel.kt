/*
 * inject wires the promo-materials fragment from five objects held in the constructor. It builds a
 * view-model factory from four provider lambdas: generate, fetch, a settings scenario and the
 * logger. It then gives the fragment the logger and a ViewModelFactory whose map has a single
 * entry, keyed by the screen's view-model class.
 */
package galroren

import androidx.lifecycle.ViewModel
import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.reports.promomaterials.PromoMaterialsFragment
import com.dordenex.app.presentation.reports.promomaterials.PromoMaterialsMembersInjector
import com.dordenex.app.presentation.reports.promomaterials.PromoMaterialsReportViewModel as ReportViewModel
import com.dordenex.app.presentation.reports.promomaterials.PromoMaterialsViewModelFactory
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import javax.inject.Provider
import listing.ListingRepository
import promosettings.GetGeneralSettingsPromoMaterialsReportScenario
import reportssettings.ReportsSettings
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultPromoPeriodUseCase
import usecases.GetDefaultPromoSiteUseCase
import usecases.GetDefaultPromoTypeUseCase
import usecases.GetListingsReportSettingsUseCase

/**
 * Provider-map entry of the promo-materials report: injects it with the graph singletons it holds.
 */
class PromoMaterialsReportViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository
) {

    /**
     * Every invocation of the first two lambdas builds a use case, and each one calls
     * linksApi.create in its constructor, so each call also makes a new API proxy.
     */
    fun inject(fragment: PromoMaterialsFragment) {
        val promo = PromoMaterialsViewModelFactory.create(
            { GeneratePromoMaterialsReportUseCase(linksApi, authRepository) },
            { GetPromoMaterialsReportUseCase(linksApi, authRepository) },
            {
                // The scenario combines the listings report-settings use case with four
                // default-value use cases, all backed by the same reportsSettings.
                GetGeneralSettingsPromoMaterialsReportScenario(
                    GetListingsReportSettingsUseCase(listingRepository, authRepository), GetDefaultPromoSiteUseCase(reportsSettings),
                    GetDefaultCurrencyUseCase(reportsSettings), GetDefaultPromoTypeUseCase(reportsSettings),
                    GetDefaultPromoPeriodUseCase(reportsSettings)
                )
            },
            { logger }
        )
        // The logger goes to the fragment directly, and also through the factory's last provider.
        PromoMaterialsMembersInjector.injectCommonDependency(fragment, logger)
        // The cast turns the factory into the Provider<ViewModel> that the map's value type needs;
        // it is unchecked.
        @Suppress("UNCHECKED_CAST")
        PromoMaterialsMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(ReportViewModel::class.java to promo as Provider<ViewModel>))
        )
    }
}
