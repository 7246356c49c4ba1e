/*
 * Wires the players report screen by hand. inject takes a PlayersFragment, builds a
 * PlayersReportRepositoryImpl over the held LinksApi, and passes PlayersViewModelFactory four
 * providers: the general settings scenario, the generate and get use cases, and the logger. The
 * fragment then receives the logger and a ViewModelFactory that maps the report view model class
 * to the players factory.
 */
package players

import androidx.lifecycle.ViewModel
import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.reports.players.PlayersReportViewModel as ReportViewModel
import com.dordenex.app.presentation.reports.players.PlayersFragment
import com.dordenex.app.presentation.reports.players.PlayersMembersInjector
import com.dordenex.app.presentation.reports.players.PlayersViewModelFactory
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import javax.inject.Provider
import listing.ListingRepository
import pelbemex.PlayersReportRepositoryImpl
import playersdomain.GeneratePlayersReportUseCase
import playersdomain.GetPlayersReportUseCase
import playerssettings.GeneralSettingsPlayersReportScenario
import reportssettings.ReportsSettings
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultPlayerCompanyUseCase
import usecases.GetDefaultPlayerCountryUseCase
import usecases.GetDefaultPlayerPeriodUseCase
import usecases.GetListingsReportSettingsUseCase

/**
 * Provider-map entry of the players report: injects it with the graph singletons it holds.
 */
class PlayersReportViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository
) {

    fun inject(fragment: PlayersFragment) {
        // One repository is built per inject call, and the generate and fetch use cases share it.
        val repository = PlayersReportRepositoryImpl(linksApi)
        val players = PlayersViewModelFactory.create(
            {
                // This provider rebuilds the scenario with fresh use cases each time it is asked.
                // All four default-choice use cases read from the same ReportsSettings.
                GeneralSettingsPlayersReportScenario(
                    GetListingsReportSettingsUseCase(listingRepository, authRepository), GetDefaultCurrencyUseCase(reportsSettings),
                    GetDefaultPlayerCompanyUseCase(reportsSettings), GetDefaultPlayerCountryUseCase(reportsSettings),
                    GetDefaultPlayerPeriodUseCase(reportsSettings)
                )
            },
            { GeneratePlayersReportUseCase(repository, authRepository) },
            { GetPlayersReportUseCase(repository, authRepository) },
            { logger }
        )
        PlayersMembersInjector.injectCommonDependency(fragment, logger)
        // The key is the aliased report view model class, not this class, so the fragment's
        // request for ReportViewModel reaches the players provider.
        @Suppress("UNCHECKED_CAST")
        PlayersMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(ReportViewModel::class.java to players as Provider<ViewModel>))
        )
    }
}
