package usecases

import auth.AuthRepository
import javax.inject.Inject
import listing.ListingRepository
import listing.ReportSettingsListings

/** The options the report settings screen offers, from the partner server. */
class GetListingsReportSettingsUseCase @Inject constructor(
    private val listingRepository: ListingRepository,
    private val authRepository: AuthRepository
) {
    suspend fun execute(): ReportSettingsListings =
        listingRepository.getReportSettings(authRepository.getToken())
}
