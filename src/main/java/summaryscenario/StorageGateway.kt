package summaryscenario

import listingmodels.Currency
import listings.GetListingsUseCase
import listings.model.PlayerReportItem
import partner.dashboard.model.PartnerListings
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultSiteUseCase

/** The summary's options: the partner's listings with the report settings' currency and site. */
class StorageGateway(
    private val getListingsUseCase: GetListingsUseCase,
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    private val getDefaultSiteUseCase: GetDefaultSiteUseCase,
) {
    /** Fetches the listings anew when [fetchPartnerUser], else takes the ones of this session. */
    suspend fun fetchListings(fetchPartnerUser: Boolean) =
        SummaryListings(getListingsUseCase(updateProfile = fetchPartnerUser), getDefaultCurrencyUseCase(), getDefaultSiteUseCase())
}

class SummaryListings(val partnerListings: PartnerListings, val currency: Currency, val playerReport: PlayerReportItem)
