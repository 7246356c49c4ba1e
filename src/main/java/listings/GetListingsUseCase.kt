package listings

import auth.AuthRepository
import javax.inject.Inject
import listing.ListingRepository
import partner.dashboard.model.PartnerListings

/** The partner's listings; the ones already fetched in this session unless a refresh is asked. */
class GetListingsUseCase @Inject constructor(
    private val listingRepository: ListingRepository,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(updateProfile: Boolean): PartnerListings = execute(updateProfile)

    suspend fun execute(isRefresh: Boolean): PartnerListings =
        listingRepository.getListings(authRepository.getToken(), isRefresh)
}
