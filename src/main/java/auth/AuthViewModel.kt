package auth

import analytics.AnalyticsTracker
import analytics.AppsFlyerLogger
import android.content.Context
import androidx.lifecycle.ViewModel
import api.LinksApi
import com.dordenex.app.presentation.auth.AuthFactory
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.AuthorizationActivityMembersInjector
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.auth.LoginFragmentMembersInjector
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import cytazo.AuthService
import datasource.PrivateDataSource
import datasource.PublicDataSource
import listing.ListingRepository
import manager.PreferencesManager
import reportssettings.ReportsSettings
import resources.ResourceProvider
import settings.repository.SettingsRepositoryImpl
import settingssource.SettingsLocalDataSource
import settingssource.SettingsRemoteDataSource
import javax.inject.Provider
import testsection.TestSectionRepository
import com.dordenex.app.presentation.auth.AuthViewModel as SignInViewModel

/**
 * Provider-map entry of the sign-in screens: injects them with the graph singletons it holds.
 */
class AuthViewModel(
    private val resourceProvider: ResourceProvider,
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val reportsSettings: ReportsSettings,
    private val listingRepository: ListingRepository,
    private val publicDataSource: PublicDataSource,
    private val privateDataSource: PrivateDataSource,
    private val settingsLocalDataSource: SettingsLocalDataSource,
    private val testSectionRepository: TestSectionRepository,
    private val preferencesManager: PreferencesManager
) {

    fun inject(activity: AuthorizationActivity) =
        AuthorizationActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory(activity))

    fun inject(fragment: LoginFragment) =
        LoginFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory(fragment.requireContext()))

    private fun viewModelFactory(context: Context): ViewModelFactory {
        val settingsRepository = SettingsRepositoryImpl(
            SettingsRemoteDataSource(linksApi), settingsLocalDataSource, privateDataSource
        )
        val signIn = AuthFactory.create(
            { AuthService(linksApi) },
            { SessionManager(privateDataSource, authRepository, settingsRepository) },
            { AppsFlyerLogger(context.applicationContext) },
            { AnalyticsTracker(context.applicationContext) },
            { logger }
        )
        @Suppress("UNCHECKED_CAST")
        return ViewModelFactory(mapOf(SignInViewModel::class.java to signIn as Provider<ViewModel>))
    }
}
