/*
 * Gives a PromoCodesFragment its Navigator, built from the shared singletons this holder receives.
 * inject makes one PromoCodesRepositoryImpl over a new data source on each call. That repository
 * is shared by the use-case lambda and the repository lambda passed to PromoFactory, so both see
 * the same instance.
 */
package promocodes

import api.LinksApi
import app.promocodes.PromoCodesDataSource
import app.promocodes.PromoCodesRepositoryImpl
import app.promocodes.PromoCodesUseCase
import app.promocodes.PromoErrorMapper
import auth.AuthRepository
import com.dordenex.app.presentation.promo.Navigator
import com.dordenex.app.presentation.promo.PromoCodesFragment
import com.dordenex.app.presentation.promo.PromoCodesFragmentMembersInjector
import com.dordenex.app.presentation.promo.PromoFactory
import com.dordenex.core.common.Logger
import com.google.gson.Gson
import datasource.PrivateDataSource
import listing.ListingRepository
import listings.GetListingsUseCase
import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase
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
) {
    fun inject(fragment: PromoCodesFragment) {
        val repository = PromoCodesRepositoryImpl(PromoCodesDataSource(linksApi))
        val factory = PromoFactory.create(
            { PromoCodesUseCase(repository, authRepository, GetListingsUseCase(listingRepository, authRepository)) },
            { repository },
            { PromoErrorMapper() },
            { GetCampaignsListingsByCurrencyIdUseCase(listingRepository, authRepository) },
            { logger }
        )
        // createWithHandle is passed as a function reference, so the factory only builds anything
        // when the navigator calls it, not during injection.
        PromoCodesFragmentMembersInjector.injectNavigator(fragment, Navigator(factory::createWithHandle))
    }
}
