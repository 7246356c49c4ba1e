package auth

import analytics.AnalyticsTracker
import analytics.AppsFlyerLogger
import android.content.Context
import androidx.lifecycle.ViewModel
import api.LinksApi
import app.cytazo.viewmodel.CytaZoViewModel
import app.cytazo.viewmodel.TwoFactorAuthViewModel
import com.dordenex.app.presentation.auth.AuthFactory
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.AuthorizationActivityMembersInjector
import com.dordenex.app.presentation.auth.CytaZoFragment
import com.dordenex.app.presentation.auth.CytaZoFragmentMembersInjector
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.auth.LoginFragmentMembersInjector
import com.dordenex.app.presentation.auth.TwoFactorAuthFragment
import com.dordenex.app.presentation.auth.TwoFactorAuthFragmentMembersInjector
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import cytazo.AuthService
import cytazo.CancelFingerPrintUseCase
import cytazo.ClearFingerprintRequestRemainsCounterUseCase
import cytazo.CytaZoCancelUseCase
import cytazo.CytaZoDisableUseCase
import cytazo.CytaZoInitFingerPrintErrorUseCase
import cytazo.CytaZoOnUseCase
import cytazo.CytaZoSuccessUseCase
import cytazo.FingerPrintSuccessUseCase
import cytazo.GetCytaZoModelUseCase
import cytazo.QuickAuthUseCase
import cytazo.TwoFactorAuthUseCase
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

    fun inject(fragment: TwoFactorAuthFragment) =
        TwoFactorAuthFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory(fragment.requireContext()))

    fun inject(fragment: CytaZoFragment) =
        CytaZoFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory(fragment.requireContext()))

    private fun viewModelFactory(context: Context): ViewModelFactory {
        val settings = SettingsRepositoryImpl(
            SettingsRemoteDataSource(linksApi), settingsLocalDataSource, privateDataSource
        )
        val session = { SessionManager(privateDataSource, authRepository, settings) }
        val appsFlyerLogger = { AppsFlyerLogger(context.applicationContext) }
        val signIn = AuthFactory.create(
            { AuthService(linksApi) },
            session,
            appsFlyerLogger,
            { AnalyticsTracker(context.applicationContext) },
            { logger }
        )
        val twoFactor = Provider {
            TwoFactorAuthViewModel(TwoFactorAuthUseCase(AuthService(linksApi), session()), appsFlyerLogger(), logger)
        }
        val quickSignIn = Provider {
            CytaZoViewModel(
                GetCytaZoModelUseCase(settings), CytaZoCancelUseCase(settings), CytaZoOnUseCase(settings),
                CytaZoInitFingerPrintErrorUseCase(settings), CytaZoSuccessUseCase(settings, authRepository),
                FingerPrintSuccessUseCase(settings), CancelFingerPrintUseCase(settings),
                ClearFingerprintRequestRemainsCounterUseCase(settings),
                QuickAuthUseCase(AuthService(linksApi), settings, session()), appsFlyerLogger(),
                CytaZoDisableUseCase(settings), logger
            )
        }
        @Suppress("UNCHECKED_CAST")
        return ViewModelFactory(
            mapOf(
                SignInViewModel::class.java to signIn,
                TwoFactorAuthViewModel::class.java to twoFactor,
                CytaZoViewModel::class.java to quickSignIn
            ) as Map<Class<out ViewModel>, Provider<ViewModel>>
        )
    }
}
