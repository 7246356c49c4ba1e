/*
 * Builds per-screen view-model factories from one set of shared dependencies. Each inject overload
 * sets the screen's viewModelFactory to a ViewModelFactory whose single-entry map ties one
 * view-model class to a Provider. That Provider runs its lambda on every get(), so each request
 * constructs a new view model together with the use cases inside it. The dependencies they wrap,
 * such as reportsSettings, settingsRepositoryImpl, authRepository and logger, stay the single
 * instances this object was given. inject only has effect if it runs before the screen first uses
 * its viewModelFactory.
 */
package root

import analytics.AppsFlyerLogger
import androidx.lifecycle.ViewModel
import api.LinksApi
import app.registration.RegistrationFormState
import appearance.AppearanceManager
import auth.AuthRepository
import app.usecase.CheckTestUserUseCase
import auth.token.TokenProvider
import app.settings.IsFeatureEnabledUseCase
import app.settings.ObserveSettingUseCase
import app.settings.SecretKeyUseCase
import app.settings.SetFeatureEnabledUseCase
import app.settings.SyncSettingsUseCase
import app.settings.VerifyCodeUseCase
import com.dordenex.app.presentation.auth.changepassword.ChangePasswordDialog
import com.dordenex.app.presentation.auth.changepassword.ChangePasswordFactory
import com.dordenex.app.presentation.auth.changepassword.ChangePasswordViewModel
import com.dordenex.app.presentation.reportsettings.ReportSettingsViewModel
import com.dordenex.app.presentation.reportsettings.ReportsSettingsFragment
import com.dordenex.app.presentation.support.ChatFragment
import com.dordenex.app.presentation.support.FeedbackApi
import com.dordenex.app.presentation.support.SupportFragment
import com.dordenex.app.presentation.support.SupportViewModel
import com.dordenex.app.presentation.test_section.TestSectionFragment
import com.dordenex.app.presentation.test_section.TestSectionViewModel
import com.dordenex.core.common.Logger
import com.dordenex.app.presentation.settings.SecuritySettingsViewModel
import com.dordenex.app.presentation.settings.SettingsFragment
import com.dordenex.app.view.main.settings.GoogleAuthDialog
import com.dordenex.app.view.main.settings.GoogleAuthViewModel
import com.dordenex.core.common.viewmodel.ViewModelFactory
import cytazo.AuthService
import cytazo.CancelFingerPrintUseCase
import cytazo.ChangePasswordUseCase
import cytazo.QuickPassDisableUseCase
import cytazo.QuickPassResetCounterUseCase
import cytazo.GetQuickPassModelUseCase
import javax.inject.Provider
import listing.ListingRepository
import reportssettings.ReportsSettings
import resources.ResourceProvider
import settings.repository.SettingsRepositoryImpl
import testaccess.TestAccessConfig
import testsection.TestSectionDataSource
import testsection.TestSectionRepository
import usecases.GetDefaultAffiliatePeriodUseCase
import usecases.GetDefaultCompanyUseCase
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultDashboardPeriodUseCase
import usecases.GetDefaultLanguageUseCase
import usecases.GetDefaultPaymentPeriodUseCase
import usecases.GetDefaultPlayerCompanyUseCase
import usecases.GetDefaultPlayerCountryUseCase
import usecases.GetDefaultPlayerPeriodUseCase
import usecases.GetDefaultPromoPeriodUseCase
import usecases.GetDefaultPromoSiteUseCase
import usecases.GetDefaultPromoTypeUseCase
import usecases.GetDefaultReportPeriodUseCase
import usecases.GetDefaultSiteCategoryUseCase
import usecases.GetDefaultSiteUseCase
import usecases.GetDefaultSummaryPeriodUseCase
import usecases.GetListingsReportSettingsUseCase
import usecases.SetDefaultAffiliatePeriodUseCase
import usecases.SetDefaultCompanyUseCase
import usecases.SetDefaultCurrencyUseCase
import usecases.SetDefaultDashboardPeriodUseCase
import usecases.SetDefaultLanguageUseCase
import usecases.SetDefaultPaymentPeriodUseCase
import usecases.SetDefaultPlayerCompanyUseCase
import usecases.SetDefaultPlayerCountryUseCase
import usecases.SetDefaultPlayerPeriodUseCase
import usecases.SetDefaultPromoPeriodUseCase
import usecases.SetDefaultPromoSiteUseCase
import usecases.SetDefaultPromoTypeUseCase
import usecases.SetDefaultReportPeriodUseCase
import usecases.SetDefaultSiteCategoryUseCase
import usecases.SetDefaultSiteUseCase
import usecases.SetDefaultSummaryPeriodUseCase

/**
 * Provider-map entry: holds the graph singletons that its screens (report settings, support,
 * feedback message, test section) are built from, and injects those screens.
 */
class RootViewModel(
    private val linksApi: LinksApi,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val reportsSettings: ReportsSettings,
    private val tokenProvider: TokenProvider,
    private val testSectionDataSource: TestSectionDataSource,
    private val registrationFormState: RegistrationFormState,
    private val resourceProvider: ResourceProvider,
    private val testSectionRepository: TestSectionRepository,
    private val listingRepository: ListingRepository,
    private val appearanceManager: AppearanceManager,
    private val settingsRepositoryImpl: SettingsRepositoryImpl
) {

    /**
     * The report settings screen gets one reader, GetListingsReportSettingsUseCase over
     * listingRepository and authRepository, plus sixteen SetDefault and sixteen GetDefault use
     * cases. All of these wrap the same reportsSettings instance.
     */
    fun inject(fragment: ReportsSettingsFragment) {
        // Written as a Provider lambda, so the view model and its 33 use cases are built only when
        // the factory calls get(), and anew on each such call.
        val reportSettings = Provider<ViewModel> {
            ReportSettingsViewModel(
                GetListingsReportSettingsUseCase(listingRepository, authRepository),
                SetDefaultCurrencyUseCase(reportsSettings),
                SetDefaultDashboardPeriodUseCase(reportsSettings),
                SetDefaultCompanyUseCase(reportsSettings),
                SetDefaultLanguageUseCase(reportsSettings),
                SetDefaultPaymentPeriodUseCase(reportsSettings),
                SetDefaultPlayerCompanyUseCase(reportsSettings),
                SetDefaultPlayerCountryUseCase(reportsSettings),
                SetDefaultPlayerPeriodUseCase(reportsSettings),
                SetDefaultPromoTypeUseCase(reportsSettings),
                SetDefaultPromoPeriodUseCase(reportsSettings),
                SetDefaultPromoSiteUseCase(reportsSettings),
                SetDefaultReportPeriodUseCase(reportsSettings),
                SetDefaultSiteUseCase(reportsSettings),
                SetDefaultSiteCategoryUseCase(reportsSettings),
                SetDefaultSummaryPeriodUseCase(reportsSettings),
                SetDefaultAffiliatePeriodUseCase(reportsSettings),
                GetDefaultAffiliatePeriodUseCase(reportsSettings),
                GetDefaultCompanyUseCase(reportsSettings),
                GetDefaultLanguageUseCase(reportsSettings),
                GetDefaultPaymentPeriodUseCase(reportsSettings),
                GetDefaultPlayerCompanyUseCase(reportsSettings),
                GetDefaultPlayerCountryUseCase(reportsSettings),
                GetDefaultPlayerPeriodUseCase(reportsSettings),
                GetDefaultPromoTypeUseCase(reportsSettings),
                GetDefaultPromoPeriodUseCase(reportsSettings),
                GetDefaultPromoSiteUseCase(reportsSettings),
                GetDefaultReportPeriodUseCase(reportsSettings),
                GetDefaultSiteCategoryUseCase(reportsSettings),
                GetDefaultSiteUseCase(reportsSettings),
                GetDefaultSummaryPeriodUseCase(reportsSettings),
                GetDefaultDashboardPeriodUseCase(reportsSettings),
                GetDefaultCurrencyUseCase(reportsSettings),
                logger
            )
        }
        // Built inline rather than through viewModels(), but to the same shape: a one-entry map
        // from ReportSettingsViewModel's Java class to its provider.
        fragment.viewModelFactory = ViewModelFactory(mapOf(ReportSettingsViewModel::class.java to reportSettings))
    }

    /**
     * SupportFragment and ChatFragment use the same SupportViewModel recipe, but each inject call
     * builds a separate factory, so the two screens hold distinct factory objects.
     */
    fun inject(fragment: SupportFragment) {
        fragment.viewModelFactory = supportViewModels()
    }

    fun inject(fragment: ChatFragment) {
        fragment.viewModelFactory = supportViewModels()
    }

    /**
     * TestSectionViewModel and its CheckTestUserUseCase both use the one testSectionRepository; a
     * fresh TestAccessConfig is created each time the provider runs.
     */
    fun inject(fragment: TestSectionFragment) {
        fragment.viewModelFactory = viewModels(TestSectionViewModel::class.java) {
            TestSectionViewModel(testSectionRepository, CheckTestUserUseCase(TestAccessConfig(), testSectionRepository), logger)
        }
    }

    /**
     * Declared internal, so only code in the same Kotlin module can inject the settings screen.
     */
    internal fun inject(fragment: SettingsFragment) {
        // Local alias for the shared settings repository. The lambda captures it and passes the
        // same instance to all seven settings use cases; SyncSettingsUseCase also takes
        // authRepository.
        val settings = settingsRepositoryImpl
        fragment.viewModelFactory = viewModels(SecuritySettingsViewModel::class.java) {
            SecuritySettingsViewModel(
                SyncSettingsUseCase(settings, authRepository), QuickPassResetCounterUseCase(settings),
                SetFeatureEnabledUseCase(settings), ObserveSettingUseCase(settings), GetQuickPassModelUseCase(settings),
                QuickPassDisableUseCase(settings), CancelFingerPrintUseCase(settings), logger
            )
        }
    }

    /**
     * GoogleAuthDialog reuses SyncSettingsUseCase and SetFeatureEnabledUseCase from the security
     * settings screen, but each factory builds its own instances over the same
     * settingsRepositoryImpl. SecretKeyUseCase and VerifyCodeUseCase also take authRepository.
     */
    fun inject(dialog: GoogleAuthDialog) {
        val settings = settingsRepositoryImpl
        dialog.viewModelFactory = viewModels(GoogleAuthViewModel::class.java) {
            GoogleAuthViewModel(
                resourceProvider, SecretKeyUseCase(settings, authRepository), VerifyCodeUseCase(settings, authRepository),
                SyncSettingsUseCase(settings, authRepository), IsFeatureEnabledUseCase(settings),
                SetFeatureEnabledUseCase(settings), logger
            )
        }
    }

    /**
     * The view model comes from ChangePasswordFactory.newInstance rather than a direct constructor
     * call. Its ChangePasswordUseCase wraps a new AuthService built over linksApi, and
     * QuickPassDisableUseCase works on the shared settingsRepositoryImpl.
     */
    fun inject(dialog: ChangePasswordDialog) {
        dialog.viewModelFactory = viewModels(ChangePasswordViewModel::class.java) {
            ChangePasswordFactory.newInstance(
                ChangePasswordUseCase(AuthService(linksApi), authRepository),
                QuickPassDisableUseCase(settingsRepositoryImpl), resourceProvider, logger
            )
        }
    }

    /**
     * Recipe shared by both support screens. Every provider run calls linksApi.create for
     * FeedbackApi before constructing SupportViewModel, so each view model gets the result of its
     * own create call.
     */
    private fun supportViewModels() = viewModels(SupportViewModel::class.java) {
        SupportViewModel(linksApi.create(FeedbackApi::class), authRepository, logger)
    }

    /**
     * Wraps create in a Provider inside a one-entry map keyed by type. The lambda runs on every
     * get(), so whether a view model is reused is up to ViewModelFactory and its caller, not this
     * helper. Callers must pass a create that returns an instance of type.
     */
    private fun viewModels(type: Class<out ViewModel>, create: () -> ViewModel) =
        ViewModelFactory(mapOf(type to Provider { create() }))
}
