/*
 * Collects the promo-materials report's option lists and its default choices in one suspend call.
 * execute awaits the listings use case first and then the four default use cases, left to right.
 * Each request therefore starts only after the previous one returns, and an exception from any of
 * them stops the rest. Lists and Settings only pass through what they were given.
 */
package promosettings

import com.dordenex.app.common.ReportPeriod
import listing.ReportSettingsListings
import listingmodels.Currency
import listings.model.PlayerReportItem
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultPromoPeriodUseCase
import usecases.GetDefaultPromoSiteUseCase
import usecases.GetDefaultPromoTypeUseCase
import usecases.GetListingsReportSettingsUseCase

/**
 * The promo-materials report's options from the partner server (sites as categories, currencies as
 * primary, promo types as secondary) and the choices the report settings keep for it.
 */
class GetGeneralSettingsPromoMaterialsReportScenario(
    private val getListingsReportSettingsUseCase: GetListingsReportSettingsUseCase,
    private val getDefaultPromoSiteUseCase: GetDefaultPromoSiteUseCase,
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    private val getDefaultPromoTypeUseCase: GetDefaultPromoTypeUseCase,
    private val getDefaultPromoPeriodUseCase: GetDefaultPromoPeriodUseCase
) {
    suspend fun execute() = Settings(
        Lists(getListingsReportSettingsUseCase.execute()), getDefaultPromoSiteUseCase.execute(),
        getDefaultCurrencyUseCase.execute(), getDefaultPromoTypeUseCase.execute(), getDefaultPromoPeriodUseCase.execute()
    )

    /**
     * Each method reads straight from the wrapped listings, going through the partner section for
     * sites and promo types and the general section for currencies.
     */
    class Lists(private val listings: ReportSettingsListings) {
        fun categories(): List<PlayerReportItem> = listings.partner().promoSites()

        fun primaryCurrencies(): List<Currency> = listings.general().currencies()

        // Promo types come back typed as Currency, so the secondary choice has the same type as
        // the primary one.
        fun secondaryCurrencies(): List<Currency> = listings.partner().promoTypes()
    }

    /**
     * Returns exactly the values execute passed in. report() yields the Lists wrapper rather than
     * the raw listings.
     */
    class Settings(
        private val report: Lists, private val category: PlayerReportItem, private val primary: Currency,
        private val secondary: Currency, private val period: ReportPeriod
    ) {
        fun report() = report

        fun selectedCategory() = category

        fun selectedPrimary() = primary

        fun selectedSecondary() = secondary

        fun period() = period
    }
}
