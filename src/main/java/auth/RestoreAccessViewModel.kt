package auth

import api.LinksApi
import com.dordenex.core.common.Logger
import datasource.PrivateDataSource
import datasource.PublicDataSource
import listing.ListingRepository
import reportssettings.ReportsSettings
import resources.ResourceProvider
import settingssource.SettingsLocalDataSource

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class RestoreAccessViewModel(
    private val resourceProvider: ResourceProvider,
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository,
    private val publicDataSource: PublicDataSource,
    private val privateDataSource: PrivateDataSource,
    private val settingsLocalDataSource: SettingsLocalDataSource
)
