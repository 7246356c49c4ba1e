/*
 * Gathers everything the players report settings need in one suspending call. execute fetches the
 * listings once, takes companies, promo types and countries from the partner part and currencies
 * from the general part, then adds the saved default company, currency, country and period. The
 * resulting PlayersReportSettings pairs these option lists with the current choices.
 */
package playerssettings

import com.dordenex.app.common.ReportPeriod
import listingmodels.Currency
import partner.dashboard.model.CampaignFilter
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultPlayerCompanyUseCase
import usecases.GetDefaultPlayerCountryUseCase
import usecases.GetDefaultPlayerPeriodUseCase
import usecases.GetListingsReportSettingsUseCase

/**
 * The players report's options from the partner server and the choices the report settings keep
 * for it. The promo types come as countries and the countries as countriesCodes, whose code the
 * report filters by.
 */
class GeneralSettingsPlayersReportScenario(
    private val getListingsReportSettingsUseCase: GetListingsReportSettingsUseCase,
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    private val getDefaultPlayerCompanyUseCase: GetDefaultPlayerCompanyUseCase,
    private val getDefaultPlayerCountryUseCase: GetDefaultPlayerCountryUseCase,
    private val getDefaultPlayerPeriodUseCase: GetDefaultPlayerPeriodUseCase
) {
    suspend fun execute(): PlayersReportSettings {
        // One server call serves every option list, so all the lists come from the same response.
        val listings = getListingsReportSettingsUseCase.execute()
        val partner = listings.partner()
        // The country choice starts as Currency.empty(), while the saved player country goes to
        // countryCode, so only the code filter starts preset.
        return PlayersReportSettings(
            Options(partner.playerCompanies(), listings.general().currencies(), partner.promoTypes(), partner.playerCountries()),
            getDefaultPlayerCompanyUseCase.execute(), getDefaultCurrencyUseCase.execute(), Currency.empty(),
            getDefaultPlayerCountryUseCase.execute(), getDefaultPlayerPeriodUseCase.execute()
        )
    }

    class Options(val companies: List<CampaignFilter>, val currencies: List<Currency>, val countries: List<Currency>, val countriesCodes: List<Currency>)

    class PlayersReportSettings(
        val options: Options, val company: CampaignFilter, val currency: Currency, val country: Currency,
        val countryCode: Currency, val period: ReportPeriod
    )
}
