package root

import analytics.AppsFlyerLogger
import api.LinksApi
import app.registration.RegistrationFormState
import appearance.AppearanceManager
import auth.AuthRepository
import auth.token.TokenProvider
import com.dordenex.core.common.Logger
import listing.ListingRepository
import reportssettings.ReportsSettings
import resources.ResourceProvider
import settings.repository.SettingsRepositoryImpl
import testsection.TestSectionDataSource
import testsection.TestSectionRepository

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class RootViewModel(
    private val linksApi: LinksApi,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val reportsSettings: ReportsSettings,
    private val tokenProvider: TokenProvider,
    private val testSectionDataSource: TestSectionDataSource,
    private val registrationFormState: RegistrationFormState,
    private val resourceProvider: ResourceProvider,
    private val testSectionRepository: TestSectionRepository,
    private val listingRepository: ListingRepository,
    private val appearanceManager: AppearanceManager,
    private val settingsRepositoryImpl: SettingsRepositoryImpl
)
