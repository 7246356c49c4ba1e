/*
 * Builds the view model factory for the sign-in activity and its three fragments. Each inject call
 * assembles one settings repository plus a set of lambdas and providers around the held
 * singletons, then hands the activity or fragment a factory keyed by view model class. View models
 * provided by one factory share that settings repository. A new session manager, auth service and
 * set of use cases is made each time a view model is provided. The sign-in view model is imported
 * under another name because this class is also called AuthViewModel.
 */
package auth

import analytics.AnalyticsTracker
import analytics.AppsFlyerLogger
import android.content.Context
import androidx.lifecycle.ViewModel
import api.LinksApi
import app.cytazo.viewmodel.QuickPassViewModel
import app.cytazo.viewmodel.TwoFactorAuthViewModel
import com.dordenex.app.presentation.auth.AuthFactory
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.AuthorizationActivityMembersInjector
import com.dordenex.app.presentation.auth.QuickPassFragment
import com.dordenex.app.presentation.auth.QuickPassFragmentMembersInjector
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.auth.LoginFragmentMembersInjector
import com.dordenex.app.presentation.auth.TwoFactorAuthFragment
import com.dordenex.app.presentation.auth.TwoFactorAuthFragmentMembersInjector
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import cytazo.AuthService
import cytazo.CancelFingerPrintUseCase
import cytazo.ClearFingerprintRequestRemainsCounterUseCase
import cytazo.QuickPassCancelUseCase
import cytazo.QuickPassDisableUseCase
import cytazo.QuickPassInitFingerPrintErrorUseCase
import cytazo.QuickPassOnUseCase
import cytazo.QuickPassSuccessUseCase
import cytazo.FingerPrintSuccessUseCase
import cytazo.GetQuickPassModelUseCase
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

    /**
     * The activity itself serves as the context here, and the view model pieces use only its
     * application context.
     */
    fun inject(activity: AuthorizationActivity) =
        AuthorizationActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory(activity))

    /**
     * requireContext() throws IllegalStateException if the fragment is not attached, so this must
     * run after the fragment is attached.
     */
    fun inject(fragment: LoginFragment) =
        LoginFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory(fragment.requireContext()))

    fun inject(fragment: TwoFactorAuthFragment) =
        TwoFactorAuthFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory(fragment.requireContext()))

    fun inject(fragment: QuickPassFragment) =
        QuickPassFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory(fragment.requireContext()))

    /**
     * Called once per inject, so each screen gets its own factory and its own
     * SettingsRepositoryImpl.
     */
    private fun viewModelFactory(context: Context): ViewModelFactory {
        val settings = SettingsRepositoryImpl(
            SettingsRemoteDataSource(linksApi), settingsLocalDataSource, privateDataSource
        )
        // A lambda rather than an object: every invocation makes a new SessionManager, all bound
        // to the same settings.
        val session = { SessionManager(privateDataSource, authRepository, settings) }
        // Uses the application context, not the screen's, so what these loggers keep is the
        // application context rather than the activity or fragment.
        val appsFlyerLogger = { AppsFlyerLogger(context.applicationContext) }
        // The sign-in view model's dependencies go in as lambdas, so none of them is built until
        // AuthFactory invokes it.
        val signIn = AuthFactory.create(
            { AuthService(linksApi) },
            session,
            appsFlyerLogger,
            { AnalyticsTracker(context.applicationContext) },
            { logger }
        )
        // Each provide builds a fresh AuthService, session manager and appsFlyerLogger instance
        // for a new TwoFactorAuthViewModel.
        val twoFactor = Provider {
            TwoFactorAuthViewModel(TwoFactorAuthUseCase(AuthService(linksApi), session()), appsFlyerLogger(), logger)
        }
        // Every use case here takes the same settings repository. QuickPassSuccessUseCase also
        // gets the auth repository, and QuickAuthUseCase gets its own AuthService and session
        // manager. The argument order must match the QuickPassViewModel constructor.
        val quickSignIn = Provider {
            QuickPassViewModel(
                GetQuickPassModelUseCase(settings), QuickPassCancelUseCase(settings), QuickPassOnUseCase(settings),
                QuickPassInitFingerPrintErrorUseCase(settings), QuickPassSuccessUseCase(settings, authRepository),
                FingerPrintSuccessUseCase(settings), CancelFingerPrintUseCase(settings),
                ClearFingerprintRequestRemainsCounterUseCase(settings),
                QuickAuthUseCase(AuthService(linksApi), settings, session()), appsFlyerLogger(),
                QuickPassDisableUseCase(settings), logger
            )
        }
        // The map's providers yield specific view model types, so the cast to Provider<ViewModel>
        // is unchecked. Nothing checks at runtime that each class key is paired with a provider of
        // that class, so keep them matched.
        @Suppress("UNCHECKED_CAST")
        return ViewModelFactory(
            mapOf(
                SignInViewModel::class.java to signIn,
                TwoFactorAuthViewModel::class.java to twoFactor,
                QuickPassViewModel::class.java to quickSignIn
            ) as Map<Class<out ViewModel>, Provider<ViewModel>>
        )
    }
}
