package statistics

import api.LinksApi
import auth.AuthRepository
import com.dordenex.core.common.Logger
import listing.ListingRepository
import reportssettings.ReportsSettings

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class StatisticsViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository
)
