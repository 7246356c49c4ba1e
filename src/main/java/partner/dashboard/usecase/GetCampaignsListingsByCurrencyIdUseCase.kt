/*
 * Lists the campaigns of one currency by asking ListingRepository with the token that
 * AuthRepository returns at each call. PartnerLinksViewModel maps the result to its sub-pages.
 */
package partner.dashboard.usecase

import auth.AuthRepository
import javax.inject.Inject
import listing.ListingRepository
import partner.dashboard.model.CampaignFilter

/** The partner's campaigns in one currency. */
class GetCampaignsListingsByCurrencyIdUseCase @Inject constructor(
    private val listingRepository: ListingRepository,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(currencyId: Int): List<CampaignFilter> =
        listingRepository.getCampaigns(authRepository.getToken(), currencyId)
}
