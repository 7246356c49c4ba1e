/*
 * Fills a ProfileFragment's view-model factory with objects built from the shared singletons this
 * holder receives. inject builds a ProfileApi and a ListingRepository, then wraps the use-case
 * constructors in lambdas for ProfileFactory. The result is registered in a ViewModelFactory map
 * under the screen view model's class.
 */
package profile

import android.content.Context
import androidx.lifecycle.ViewModel
import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.profile.ProfileFactory
import com.dordenex.app.presentation.profile.ProfileFragment
import com.dordenex.app.presentation.profile.ProfileFragmentMembersInjector
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import datasource.PrivateDataSource
import javax.inject.Provider
import listing.ListingRepository
import listings.GetListingsUseCase
import profileusecases.GetProfileUseCase
import profileusecases.ProfileApi
import profileusecases.UpdateProfileUseCase
import reference.ReferenceLocalDataSource
import reference.ReferenceRemoteDataSource
import com.dordenex.app.presentation.profile.ProfileViewModel as ProfileScreenViewModel

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class ProfileViewModel(
    private val context: Context,
    private val logger: Logger,
    private val privateDataSource: PrivateDataSource,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi
) {

    fun inject(fragment: ProfileFragment) {
        val api = linksApi.create(ProfileApi::class)
        // A new ReferenceLocalDataSource is made on every inject call, so listings cached for one
        // fragment are not shared with the next.
        val listings = ListingRepository(ReferenceRemoteDataSource(linksApi), ReferenceLocalDataSource())
        // Each lambda builds a fresh use case whenever it is invoked, but all of them share the
        // api and listings created above.
        val profile = ProfileFactory.create(
            { GetProfileUseCase(api, authRepository) },
            { UpdateProfileUseCase(api, authRepository) },
            { GetListingsUseCase(listings, authRepository) },
            { logger }
        )
        // The map's values are typed Provider<ViewModel>, so profile is cast unchecked and stored
        // under the screen view model's class as its key.
        @Suppress("UNCHECKED_CAST")
        ProfileFragmentMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(ProfileScreenViewModel::class.java to profile as Provider<ViewModel>))
        )
    }
}
