package promocodes

import api.LinksApi
import auth.AuthRepository
import com.dordenex.core.common.Logger
import com.google.gson.Gson
import datasource.PrivateDataSource
import listing.ListingRepository
import reportssettings.ReportsSettings

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class PromoCodesViewModel(
    private val logger: Logger,
    private val privateDataSource: PrivateDataSource,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val gson: Gson,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository
)
