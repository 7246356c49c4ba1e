package fullreport

import api.LinksApi
import auth.AuthRepository
import com.dordenex.core.common.Logger
import filter.FilterStorage
import listing.ListingRepository
import reportssettings.ReportsSettings

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class FullReportViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val filterStorage: FilterStorage,
    private val listingRepository: ListingRepository,
    private val reportsSettings: ReportsSettings
)
