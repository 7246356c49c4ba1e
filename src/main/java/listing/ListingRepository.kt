package listing

import partner.dashboard.model.CampaignFilter
import partner.dashboard.model.PartnerListings
import reference.ReferenceLocalDataSource
import reference.ReferenceRemoteDataSource

/**
 * The partner's reference lists (currencies, sites, campaigns, countries, languages).
 */
class ListingRepository(
    private val remoteDataSource: ReferenceRemoteDataSource,
    private val localDataSource: ReferenceLocalDataSource
) {
    /** The listings kept for this token, unless [refresh] asks the server again. */
    suspend fun getListings(token: String, refresh: Boolean): PartnerListings =
        localDataSource.get(token).takeUnless { refresh }
            ?: remoteDataSource.getListings(token).also { localDataSource.put(token, it) }

    suspend fun getCampaigns(token: String, currencyId: Int): List<CampaignFilter> =
        remoteDataSource.getCampaigns(token, currencyId)

    suspend fun getReportSettings(token: String): ReportSettingsListings =
        remoteDataSource.getReportSettings(token)
}
