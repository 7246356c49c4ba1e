/*
 * Wires the sub-partners report screen. inject first gives the fragment the held logger as its
 * common dependency. It then adds a PartnerDependency whose ViewModelFactory maps
 * SubPartnersViewModel to a provider built from the held auth repository, LinksApi, reports
 * settings and listing repository.
 */
package subpartners

import androidx.lifecycle.ViewModel
import api.LinksApi
import app.brarofen.PartnerReportSource
import app.data.subpartners.SubPartnersRepositoryImpl
import auth.AuthRepository
import com.dordenex.app.presentation.reports.subpartners.SubPartnersViewModel
import com.dordenex.app.presentation.reports.subpartners.view.SubPartnersFragment
import com.dordenex.app.presentation.reports.subpartners.view.SubPartnersMembersInjector
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import javax.inject.Provider
import listing.ListingRepository
import listings.GetListingsUseCase
import reportssettings.ReportsSettings
import subpartnersdi.PartnerDependency
import usecases.GetDefaultAffiliatePeriodUseCase
import usecases.GetDefaultCurrencyUseCase

/**
 * Provider-map entry of the sub-partners report: injects it with the graph singletons it holds.
 */
class SubPartnersReportViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository
) {

    fun inject(fragment: SubPartnersFragment) {
        SubPartnersMembersInjector.injectCommonDependency(fragment, logger)
        // Each get of this provider builds a new SubPartnersViewModel with its own repository,
        // report source and use cases; only the held instances are shared between them.
        val subPartners = Provider<ViewModel> {
            SubPartnersViewModel(
                SubPartnersRepositoryImpl(PartnerReportSource(linksApi)), authRepository,
                GetListingsUseCase(listingRepository, authRepository), GetDefaultCurrencyUseCase(reportsSettings),
                GetDefaultAffiliatePeriodUseCase(reportsSettings), logger
            )
        }
        // The provider is typed as Provider<ViewModel> from the start, so the map needs no
        // unchecked cast.
        SubPartnersMembersInjector.injectPartnerDependency(
            fragment, PartnerDependency(ViewModelFactory(mapOf(SubPartnersViewModel::class.java to subPartners)))
        )
    }
}
