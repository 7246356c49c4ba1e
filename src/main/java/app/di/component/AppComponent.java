/*
 * Assembles the application's dependency graph. ComponentBuilder.create takes a non-null Context
 * and makes one NetworkModule, then AppComponentImpl.initialize wires a provider for each type.
 * Bindings meant to be single per component are wrapped in DoubleCheck, and the rest build a new
 * object on each get(). Objects are produced on demand through getApiComponent,
 * getSecondaryApiComponent, inject, or the 25 class-keyed providers returned by getProviderMap.
 * Each component instance owns its own set of memoized objects.
 */
package app.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import aboutupdate.AboutApi;
import aboutupdate.AboutRemoteDataSource;
import aboutupdate.UpgradeRepository;
import about.UpgradeRepositoryFactory;

import account.AccountViewModel;
import account.AccountViewModelFactory;

import affiliate.AffiliateModule;
import affiliate.AffiliateModuleFactory;

import analytics.AnalyticsViewModel;
import analytics.AnalyticsViewModelFactory;
import analytics.AppsFlyerLogger;

import api.LinksApi;

import app.di.main.MainComponentProvider;
import app.di.main.MainViewModelFactory;
import app.di.providers.DualDependencyFactory;
import app.di.providers.LinksComponent;
import auth.AuthRepository;
import app.di.providers.SingleDependencyFactory;

import appearance.AppearanceManager;
import appearance.AppearanceManagerFactory;
import appearance.AppearanceUseCaseFactory;
import appearance.AppearanceViewModel;
import appearance.AppearanceViewModelFactory;

import auth.AuthViewModel;
import auth.AuthViewModelFactory;
import auth.RestoreAccessViewModel;
import auth.RestoreAccessViewModelFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.dordenex.app.AppDordenex;
import com.dordenex.app.view.main.MainRouterFactory;
import com.dordenex.core.common.viewmodel.BaseViewModel;
import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import datasource.PrivateDataSource;
import datasource.PublicDataSource;

import filter.FilterStorage;

import app.registration.RegistrationFormState;

import fullreport.FullReportViewModel;
import fullreport.FullReportViewModelFactory;

import com.dordenex.app.AppDordenexMembersInjector;

import java.util.Map;

import javax.inject.Provider;

import app.di.links.LinksViewModel;
import app.di.links.LinksViewModelFactory;

import manager.PreferencesManager;
import manager.PreferencesManagerFactory;

import media.MediaReportViewModel;
import media.MediaReportViewModelFactory;

import notifications.NotificationsViewModel;
import notifications.NotificationsViewModelFactory;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import options.OptionsViewModel;
import options.OptionsViewModelFactory;

import org.affilate.database.AffilateDatabase;

import payments.PaymentsViewModel;
import payments.PaymentsViewModelFactory;

import players.PlayersReportViewModel;
import players.PlayersReportViewModelFactory;

import preferences.PreferencesStore;

import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;

import promocodes.PromoCodesViewModel;
import promocodes.PromoCodesViewModelFactory;

import galroren.PromoMaterialsReportViewModel;
import galroren.PromoMaterialsReportViewModelFactory;

import push.PushHandlerProvider;
import push.PushHandlerProviderFactory;
import push.PushService;
import push.PushServiceFactory;

import reference.ReferenceLocalDataSource;
import reference.ReferenceRemoteDataSource;
import reference.ReferenceRemoteDataSourceFactory;

import reportssettings.ReportsSettings;

import listing.ListingRepository;
import repository.ReferenceRepositoryFactory;

import resources.ResourceProvider;

import retrofit2.Retrofit;

import root.LinksStateProvider;
import root.LinksStateProviderFactory;
import root.RegistrationFormStateFactory;
import root.RootViewModel;
import root.RootViewModelFactory;

import settings.repository.SettingsRepositoryImpl;
import settings.SettingsRepositoryImplFactory;

import settingssource.SettingsLocalDataSource;
import settingssource.SettingsRemoteDataSource;
import settingssource.SettingsRemoteDataSourceFactory;

import app.di.AppComponentProvider;
import shared.AppComponentProviderFactory;

import signup.SignUpViewModel;
import signup.SignUpViewModelFactory;

import statistics.StatisticsViewModel;
import statistics.StatisticsViewModelFactory;

import links.feature.ContextModule;

import subpartners.SubPartnersReportViewModel;
import subpartners.SubPartnersReportViewModelFactory;

import summary.SummaryReportViewModel;
import summary.SummaryReportViewModelFactory;

import testaccess.TestAccessConfigFactory;

import app.usecase.CheckAccessTestSectionUseCase;
import testing.CheckAccessTestSectionUseCaseFactory;
import app.usecase.CheckTestUserUseCase;
import testing.CheckTestUserUseCaseFactory;

import testsection.TestSectionDataSource;
import testsection.TestSectionRepository;
import testsection.TestSectionRepositoryFactory;

import auth.token.TokenProvider;

import translations.TranslationsFeature;
import translations.TranslationsFeatureFactory;

import update.UpdateViewModel;
import update.UpdateViewModelFactory;

import app.usecase.GetLastVersionInfoUseCase;
import upgrade.GetLastVersionInfoUseCaseFactory;
import app.usecase.IsApkDownloadedUseCase;
import upgrade.IsApkDownloadedUseCaseFactory;

import usecase.AppearanceUseCase;

import websites.WebsitesReportViewModel;
import websites.WebsitesReportViewModelFactory;

@DaggerGenerated
public final class AppComponent {
  /**
   * Returns a new ComponentBuilder on each call. Each create() then yields an independent graph,
   * so two components would hold two databases, two OkHttpClients and so on.
   */
  public static ApplicationComponent.Factory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Context context) {
      // Fails fast with NullPointerException on a null context, before any wiring. Otherwise every
      // context-based provider would fail later on its first get().
      Preconditions.checkNotNull(context);
      // This one NetworkModule is shared by every network factory of the component: the
      // Dispatcher, OkHttpClient, both Retrofit, LinksApi and both AboutApi providers.
      return new AppComponentImpl(new NetworkModule(), context);
    }
  }

  /**
   * Holds one Provider field per binding. Only initialize assigns these fields, once, during
   * construction.
   */
  private static final class AppComponentImpl implements ApplicationComponent {
    /**
     * InstanceFactory returns the very Context object passed to create on every get().
     */
    private Provider<Context> contextProvider;

    /**
     * Memoized below, so every consumer shares one PrivateDataSource, including the one injected
     * into AppDordenex.
     */
    private Provider<PrivateDataSource> privateDataSourceProvider;

    private Provider<Logger> loggerProvider;

    private Provider<AboutRemoteDataSource> aboutRemoteDataSourceProvider;

    private Provider<PublicDataSource> publicDataSourceProvider;

    /**
     * Not memoized. Each get() builds a new UpgradeRepository, but over the shared
     * AboutRemoteDataSource and PublicDataSource.
     */
    private Provider<UpgradeRepository> upgradeRepositoryProvider;

    private Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCaseProvider;

    private Provider<IsApkDownloadedUseCase> isApkDownloadedUseCaseProvider;

    private Provider<CheckAccessTestSectionUseCase> checkAccessTestSectionUseCaseProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<TestSectionDataSource> testSectionDataSourceProvider;

    private Provider<TestSectionRepository> testSectionRepositoryProvider;

    private Provider<CheckTestUserUseCase> checkTestUserUseCaseProvider;

    /**
     * Built by MainViewModelFactory and published in getProviderMap under
     * MainComponentProvider.class.
     */
    private Provider<MainComponentProvider> mainComponentProvider;

    private Provider<LinksApi> linksApiProvider;

    private Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider;

    private Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

    private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

    private Provider<LinksStateProvider> linksStateProvider;

    private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

    private Provider<LinksComponent> linksComponentProvider;

    /**
     * Yields AuthRepository objects through DualDependencyFactory. Most of the view-model
     * factories below take it.
     */
    private Provider<AuthRepository> dualDependenciesProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ReportsSettings> reportsSettingsProvider;

    private Provider<TokenProvider> tokenProvider;

    private Provider<RegistrationFormState> registrationFormStateProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<ReferenceRemoteDataSource> referenceRemoteDataSourceProvider;

    private Provider<ReferenceLocalDataSource> referenceLocalDataSourceProvider;

    /**
     * Declared as ListingRepository, but filled by ReferenceRepositoryFactory.
     */
    private Provider<ListingRepository> referenceRepositoryProvider;

    private Provider<PreferencesStore> preferencesStoreProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<AppearanceManager> appearanceManagerProvider;

    private Provider<RootViewModel> rootViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<RestoreAccessViewModel> restoreAccessViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<PaymentsViewModel> paymentsViewModelProvider;

    private Provider<AppComponentProvider> appComponentProvider;

    private Provider<FilterStorage> filterStorageProvider;

    private Provider<FullReportViewModel> fullReportViewModelProvider;

    private Provider<SummaryReportViewModel> summaryReportViewModelProvider;

    private Provider<PlayersReportViewModel> playersReportViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SubPartnersReportViewModel> subPartnersReportViewModelProvider;

    private Provider<PromoCodesViewModel> promoCodesViewModelProvider;

    private Provider<MediaReportViewModel> mediaReportViewModelProvider;

    private Provider<WebsitesReportViewModel> websitesReportViewModelProvider;

    private Provider<PromoMaterialsReportViewModel> promoMaterialsReportViewModelProvider;

    private Provider<ContextModule> contextModuleProvider;

    private Provider<LinksViewModel> linksViewModelProvider;

    private Provider<StatisticsViewModel> statisticsViewModelProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<OptionsViewModel> optionsViewModelProvider;

    private Provider<AffilateDatabase> affilateDatabaseProvider;

    private Provider<TranslationsFeature> translationsFeatureProvider;

    private Provider<AffiliateModule> affiliateModuleProvider;

    private Provider<PushService> pushServiceProvider;

    private Provider<PushHandlerProvider> pushHandlerProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<AppearanceUseCase> appearanceUseCaseProvider;

    private Provider<AppearanceViewModel> appearanceViewModelProvider;

    private Provider<Dispatcher> dispatcherProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * The second Retrofit binding. It shares the same module, Gson and OkHttpClient as
     * retrofitProvider, but is built by a different module factory.
     */
    private Provider<Retrofit> secondaryRetrofitProvider;

    private Provider<AboutApi> aboutApiProvider;

    private Provider<AboutApi> secondaryAboutApiProvider;

    private final AppComponentImpl self = this;

    /**
     * All wiring happens here, so the component is complete once builder().create returns.
     */
    private AppComponentImpl(NetworkModule module, Context contextParam) {

      initialize(module, contextParam);

    }

    /**
     * Order matters. Each create call captures the current value of the provider fields passed to
     * it, so a field must be assigned before any line that passes it on. Moving a line above its
     * dependency would capture null and fail with NullPointerException the first time that object
     * is requested. For example, linksComponentProvider must be set before
     * dualDependenciesProvider, and dispatcherProvider before okHttpClientProvider.
     */
    private void initialize(final NetworkModule module, final Context contextParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck makes this lazy and single per component: built on the first get(), then the
      // same instance for every later call.
      this.privateDataSourceProvider = DoubleCheck.provider(PrivateDataSourceFactory.create(contextProvider));
      this.loggerProvider = DoubleCheck.provider(CoreStaticFactory.create());
      this.aboutRemoteDataSourceProvider = DoubleCheck.provider(ConfigProviderFactory.create());
      this.publicDataSourceProvider = DoubleCheck.provider(PublicDataSourceFactory.create(contextProvider));
      // A plain factory over two memoized sources. GetLastVersionInfoUseCase and
      // IsApkDownloadedUseCase therefore each get their own repository but the same underlying
      // sources.
      this.upgradeRepositoryProvider = UpgradeRepositoryFactory.create(aboutRemoteDataSourceProvider, publicDataSourceProvider);
      this.getLastVersionInfoUseCaseProvider = GetLastVersionInfoUseCaseFactory.create(upgradeRepositoryProvider);
      this.isApkDownloadedUseCaseProvider = IsApkDownloadedUseCaseFactory.create(upgradeRepositoryProvider);
      // The config from TestAccessConfigFactory is not wrapped in DoubleCheck here or at the
      // CheckTestUserUseCase line.
      this.checkAccessTestSectionUseCaseProvider = CheckAccessTestSectionUseCaseFactory.create(TestAccessConfigFactory.create());
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(contextProvider));
      // TestSectionDataSource is memoized over the memoized SharedPreferences. The unmemoized
      // TestSectionRepository on the next line thus always wraps the same data source.
      this.testSectionDataSourceProvider = DoubleCheck.provider(TestSectionDataSourceFactory.create(sharedPreferencesProvider));
      this.testSectionRepositoryProvider = TestSectionRepositoryFactory.create(testSectionDataSourceProvider);
      this.checkTestUserUseCaseProvider = CheckTestUserUseCaseFactory.create(TestAccessConfigFactory.create(), testSectionRepositoryProvider);
      // The six providers given here must all be assigned above this line.
      this.mainComponentProvider = MainViewModelFactory.create(privateDataSourceProvider, loggerProvider, getLastVersionInfoUseCaseProvider, isApkDownloadedUseCaseProvider, checkAccessTestSectionUseCaseProvider, checkTestUserUseCaseProvider);
      // Memoized, so every data source, repository and view model below that takes
      // linksApiProvider shares one LinksApi. It depends only on the module and PublicDataSource,
      // not on the Retrofit chain at the end.
      this.linksApiProvider = DoubleCheck.provider(ApiServiceFactory.create(module, publicDataSourceProvider));
      this.settingsRemoteDataSourceProvider = SettingsRemoteDataSourceFactory.create(linksApiProvider);
      this.settingsLocalDataSourceProvider = DoubleCheck.provider(SettingsLocalDataSourceFactory.create());
      // Rebuilt on each get(), but always over the memoized SettingsLocalDataSource and
      // PrivateDataSource. LinksStateProvider and RootViewModel therefore each get their own
      // repository over shared state.
      this.settingsRepositoryImplProvider = SettingsRepositoryImplFactory.create(settingsRemoteDataSourceProvider, settingsLocalDataSourceProvider, privateDataSourceProvider);
      this.linksStateProvider = LinksStateProviderFactory.create(settingsRepositoryImplProvider, loggerProvider);
      // One AppsFlyerLogger per component, shared by RootViewModel and SignUpViewModel.
      this.appsFlyerLoggerProvider = DoubleCheck.provider(ContextServiceFactory.create(contextProvider));
      // LinksComponent and AuthRepository are not memoized. Each consumer of
      // dualDependenciesProvider gets a new interactor over the shared LinksApi and
      // PrivateDataSource.
      this.linksComponentProvider = SingleDependencyFactory.create(linksApiProvider);
      this.dualDependenciesProvider = DualDependencyFactory.create(privateDataSourceProvider, linksComponentProvider);
      this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
      // Memoized. Its first get() also builds the shared PrivateDataSource and Gson if they do not
      // exist yet.
      this.reportsSettingsProvider = DoubleCheck.provider(RepositoryFactory.create(privateDataSourceProvider, gsonProvider));
      this.tokenProvider = DoubleCheck.provider(StorageFactory.create(contextProvider));
      // Memoized, so RootViewModel and SignUpViewModel receive the same RegistrationFormState
      // object.
      this.registrationFormStateProvider = DoubleCheck.provider(RegistrationFormStateFactory.create());
      this.resourceProvider = DoubleCheck.provider(SessionFactory.create(contextProvider));
      this.referenceRemoteDataSourceProvider = ReferenceRemoteDataSourceFactory.create(linksApiProvider);
      this.referenceLocalDataSourceProvider = DoubleCheck.provider(ReferenceLocalDataSourceFactory.create());
      // A new ListingRepository per get(), but all of them share the single memoized
      // ReferenceLocalDataSource.
      this.referenceRepositoryProvider = ReferenceRepositoryFactory.create(referenceRemoteDataSourceProvider, referenceLocalDataSourceProvider);
      // PreferencesStore, PreferencesManager and AppearanceManager are none of them wrapped in
      // DoubleCheck, so this component caches none of them.
      this.preferencesStoreProvider = PreferencesStoreFactory.create(contextProvider);
      this.preferencesManagerProvider = PreferencesManagerFactory.create(contextProvider, preferencesStoreProvider);
      this.appearanceManagerProvider = AppearanceManagerFactory.create(contextProvider, preferencesManagerProvider);
      // Takes thirteen providers. Like all view-model providers here it is not memoized, so the
      // map hands this factory out as is and the component caches no view model.
      this.rootViewModelProvider = RootViewModelFactory.create(linksApiProvider, appsFlyerLoggerProvider, loggerProvider, dualDependenciesProvider, reportsSettingsProvider, tokenProvider, testSectionDataSourceProvider, registrationFormStateProvider, resourceProvider, testSectionRepositoryProvider, referenceRepositoryProvider, appearanceManagerProvider, settingsRepositoryImplProvider);
      this.profileViewModelProvider = ProfileViewModelFactory.create(contextProvider, loggerProvider, privateDataSourceProvider, dualDependenciesProvider, linksApiProvider);
      this.authViewModelProvider = AuthViewModelFactory.create(resourceProvider, loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider, publicDataSourceProvider, privateDataSourceProvider, settingsLocalDataSourceProvider, testSectionRepositoryProvider, preferencesManagerProvider);
      this.restoreAccessViewModelProvider = RestoreAccessViewModelFactory.create(resourceProvider, loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider, publicDataSourceProvider, privateDataSourceProvider, settingsLocalDataSourceProvider);
      this.accountViewModelProvider = AccountViewModelFactory.create(contextProvider, loggerProvider, privateDataSourceProvider, dualDependenciesProvider, linksApiProvider);
      this.paymentsViewModelProvider = PaymentsViewModelFactory.create(loggerProvider, privateDataSourceProvider, dualDependenciesProvider, linksApiProvider, gsonProvider, referenceRepositoryProvider, reportsSettingsProvider);
      // Published in getProviderMap under AppComponentProvider.class.
      this.appComponentProvider = AppComponentProviderFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, referenceRepositoryProvider, reportsSettingsProvider, privateDataSourceProvider, gsonProvider);
      // Memoized, and used only by FullReportViewModel in this component.
      this.filterStorageProvider = DoubleCheck.provider(FilterStorageFactory.create());
      this.fullReportViewModelProvider = FullReportViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, filterStorageProvider, referenceRepositoryProvider, reportsSettingsProvider);
      this.summaryReportViewModelProvider = SummaryReportViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider);
      this.playersReportViewModelProvider = PlayersReportViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider);
      this.signUpViewModelProvider = SignUpViewModelFactory.create(loggerProvider, linksApiProvider, registrationFormStateProvider, appsFlyerLoggerProvider);
      this.subPartnersReportViewModelProvider = SubPartnersReportViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider);
      this.promoCodesViewModelProvider = PromoCodesViewModelFactory.create(loggerProvider, privateDataSourceProvider, dualDependenciesProvider, linksApiProvider, gsonProvider, reportsSettingsProvider, referenceRepositoryProvider);
      this.mediaReportViewModelProvider = MediaReportViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider);
      this.websitesReportViewModelProvider = WebsitesReportViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider);
      this.promoMaterialsReportViewModelProvider = PromoMaterialsReportViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider);
      // Memoized, and used only by LinksViewModel in this component.
      this.contextModuleProvider = DoubleCheck.provider(ContextModuleFactory.create());
      this.linksViewModelProvider = LinksViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, referenceRepositoryProvider, reportsSettingsProvider, contextModuleProvider);
      this.statisticsViewModelProvider = StatisticsViewModelFactory.create(loggerProvider, dualDependenciesProvider, linksApiProvider, reportsSettingsProvider, referenceRepositoryProvider);
      // Reuses the same unmemoized use-case provider that MainViewModelFactory takes.
      this.updateViewModelProvider = UpdateViewModelFactory.create(getLastVersionInfoUseCaseProvider, loggerProvider);
      this.optionsViewModelProvider = OptionsViewModelFactory.create(loggerProvider, publicDataSourceProvider, preferencesManagerProvider);
      this.affilateDatabaseProvider = DoubleCheck.provider(AffilateDatabaseFactory.create(contextProvider));
      // The memoized TranslationsFeature sits on the memoized database and LinksApi. This single
      // instance is what inject places into AppDordenex.
      this.translationsFeatureProvider = DoubleCheck.provider(TranslationsFeatureFactory.create(contextProvider, affilateDatabaseProvider, linksApiProvider));
      this.affiliateModuleProvider = AffiliateModuleFactory.create(contextProvider);
      // Not memoized. Each PushService uses a fresh AffiliateModule, because that provider is also
      // unmemoized, together with the shared database, Gson, LinksApi and PrivateDataSource.
      this.pushServiceProvider = PushServiceFactory.create(contextProvider, gsonProvider, affilateDatabaseProvider, affiliateModuleProvider, linksApiProvider, privateDataSourceProvider);
      this.pushHandlerProvider = PushHandlerProviderFactory.create(pushServiceProvider);
      // MainRouterFactory.create() is passed straight in, without DoubleCheck.
      this.notificationsViewModelProvider = NotificationsViewModelFactory.create(loggerProvider, MainRouterFactory.create(), linksApiProvider, pushHandlerProvider, contextProvider);
      this.appearanceUseCaseProvider = AppearanceUseCaseFactory.create(appearanceManagerProvider);
      this.appearanceViewModelProvider = AppearanceViewModelFactory.create(contextProvider, preferencesManagerProvider, appearanceUseCaseProvider);
      // The network chain runs Dispatcher to OkHttpClient to two Retrofits to two AboutApis, all
      // memoized. The first get() on either AboutApi builds whichever links are still missing,
      // once.
      this.dispatcherProvider = DoubleCheck.provider(DispatcherFactory.create(module));
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(module, dispatcherProvider));
      this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(module, gsonProvider, okHttpClientProvider));
      this.secondaryRetrofitProvider = DoubleCheck.provider(SecondaryRetrofitFactory.create(module, gsonProvider, okHttpClientProvider));
      // aboutApiProvider is built from secondaryRetrofitProvider through AboutApiFactory.
      this.aboutApiProvider = DoubleCheck.provider(AboutApiFactory.create(module, secondaryRetrofitProvider));
      // secondaryAboutApiProvider is built from retrofitProvider through RetrofitServiceFactory.
      this.secondaryAboutApiProvider = DoubleCheck.provider(RetrofitServiceFactory.create(module, retrofitProvider));
    }

    @Override
    public AboutApi getApiComponent() {
      // Returns the same AboutApi on every call. The first call may build the Dispatcher,
      // OkHttpClient, Gson and secondaryRetrofit.
      return aboutApiProvider.get();
    }

    @Override
    public AboutApi getSecondaryApiComponent() {
      // Returns the same AboutApi on every call, built over retrofitProvider.
      return secondaryAboutApiProvider.get();
    }

    @Override
    public void inject(AppDordenex appDordenex) {
      // The instance returned by injectMembers is dropped.
      injectMembers(appDordenex);
    }

    /**
     * CanIgnoreReturnValue lets callers such as inject discard the returned instance.
     */
    @CanIgnoreReturnValue
    private AppDordenex injectMembers(AppDordenex instance) {
      // TranslationsFeature is injected first, which forces the database and LinksApi to be built
      // if needed. All three values are memoized, so injecting again assigns the same objects.
      AppDordenexMembersInjector.injectTranslationsFeature(instance, translationsFeatureProvider.get());
      AppDordenexMembersInjector.injectPrivateDataSource(instance, privateDataSourceProvider.get());
      AppDordenexMembersInjector.injectPublicDataSource(instance, publicDataSourceProvider.get());
      return instance;
    }

    // Each provider is stored under a wildcard type, hence the raw casts.
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<?>> getProviderMap() {
      // Builds a new 25-entry map on each call, matching the expected size of 25. Each value is a
      // stored provider field, except AnalyticsViewModel, whose factory is created inline on every
      // call. A class not listed here has no entry. Looking up RootViewModel.class, for example,
      // gives rootViewModelProvider, whose get() yields a new RootViewModel each time.
      return MapBuilder.<Class<?>, Provider<?>>newMapBuilder(25).put(AnalyticsViewModel.class, (Provider) AnalyticsViewModelFactory.create()).put(MainComponentProvider.class, (Provider) mainComponentProvider).put(LinksStateProvider.class, (Provider) linksStateProvider).put(RootViewModel.class, (Provider) rootViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(AuthViewModel.class, (Provider) authViewModelProvider).put(RestoreAccessViewModel.class, (Provider) restoreAccessViewModelProvider).put(AccountViewModel.class, (Provider) accountViewModelProvider).put(PaymentsViewModel.class, (Provider) paymentsViewModelProvider).put(AppComponentProvider.class, (Provider) appComponentProvider).put(FullReportViewModel.class, (Provider) fullReportViewModelProvider).put(SummaryReportViewModel.class, (Provider) summaryReportViewModelProvider).put(PlayersReportViewModel.class, (Provider) playersReportViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SubPartnersReportViewModel.class, (Provider) subPartnersReportViewModelProvider).put(PromoCodesViewModel.class, (Provider) promoCodesViewModelProvider).put(MediaReportViewModel.class, (Provider) mediaReportViewModelProvider).put(WebsitesReportViewModel.class, (Provider) websitesReportViewModelProvider).put(PromoMaterialsReportViewModel.class, (Provider) promoMaterialsReportViewModelProvider).put(LinksViewModel.class, (Provider) linksViewModelProvider).put(StatisticsViewModel.class, (Provider) statisticsViewModelProvider).put(UpdateViewModel.class, (Provider) updateViewModelProvider).put(OptionsViewModel.class, (Provider) optionsViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).put(AppearanceViewModel.class, (Provider) appearanceViewModelProvider).build();
    }
  }
}
