package listing

import reference.ReferenceLocalDataSource
import reference.ReferenceRemoteDataSource

/**
 * The partner's reference lists (currencies, sites, campaigns, countries, languages).
 */
class ListingRepository(
    private val remoteDataSource: ReferenceRemoteDataSource,
    private val localDataSource: ReferenceLocalDataSource
)
