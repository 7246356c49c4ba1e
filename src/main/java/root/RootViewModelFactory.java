/*
 * Dagger factory for RootViewModel. It stores a provider for each of the thirteen constructor
 * dependencies. On get() it pulls one value from every provider and passes them positionally to
 * newInstance, which calls the RootViewModel constructor in the same order. Nothing is cached
 * here, so every get() yields a new RootViewModel, and whether its dependencies are shared depends
 * entirely on how the supplied providers are scoped.
 */
package root;

import analytics.AppsFlyerLogger;
import api.LinksApi;
import app.registration.RegistrationFormState;
import appearance.AppearanceManager;
import auth.AuthRepository;
import auth.token.TokenProvider;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import listing.ListingRepository;
import reportssettings.ReportsSettings;
import resources.ResourceProvider;
import settings.repository.SettingsRepositoryImpl;
import testsection.TestSectionDataSource;
import testsection.TestSectionRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RootViewModelFactory implements Factory<RootViewModel> {
  /**
   * Because these fields hold providers, not values, no dependency is resolved before get() runs;
   * the thirteen fields follow the order of RootViewModel's constructor parameters.
   */
  private final Provider<LinksApi> linksApiProvider;

  private final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * RootViewModel hands the one ReportsSettings supplied here to all 32 report-default use cases
   * it builds for the report settings screen.
   */
  private final Provider<ReportsSettings> reportsSettingsProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<TestSectionDataSource> testSectionDataSourceProvider;

  private final Provider<RegistrationFormState> registrationFormStateProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<TestSectionRepository> testSectionRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<AppearanceManager> appearanceManagerProvider;

  /**
   * Typed to the concrete SettingsRepositoryImpl to match RootViewModel's parameter, which passes
   * it on to the security, Google auth and change-password use cases.
   */
  private final Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

  /**
   * Stores the providers as given, without null checks and without calling them; within this
   * class, get() is the earliest point at which any provider is invoked.
   */
  public RootViewModelFactory(Provider<LinksApi> linksApiProvider, Provider<AppsFlyerLogger> appsFlyerLoggerProvider, Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<TokenProvider> tokenProviderProvider, Provider<TestSectionDataSource> testSectionDataSourceProvider, Provider<RegistrationFormState> registrationFormStateProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TestSectionRepository> testSectionRepositoryProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<AppearanceManager> appearanceManagerProvider, Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider) {
    this.linksApiProvider = linksApiProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
    this.loggerProvider = loggerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.reportsSettingsProvider = reportsSettingsProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.testSectionDataSourceProvider = testSectionDataSourceProvider;
    this.registrationFormStateProvider = registrationFormStateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.testSectionRepositoryProvider = testSectionRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.appearanceManagerProvider = appearanceManagerProvider;
    this.settingsRepositoryImplProvider = settingsRepositoryImplProvider;
  }

  /**
   * Calls all thirteen providers on each invocation, left to right in constructor order. If any
   * provider throws, construction stops there and no RootViewModel is created.
   */
  @Override
  public RootViewModel get() {
    return newInstance(linksApiProvider.get(), appsFlyerLoggerProvider.get(), loggerProvider.get(), authRepositoryProvider.get(), reportsSettingsProvider.get(), tokenProviderProvider.get(), testSectionDataSourceProvider.get(), registrationFormStateProvider.get(), resourceProviderProvider.get(), testSectionRepositoryProvider.get(), listingRepositoryProvider.get(), appearanceManagerProvider.get(), settingsRepositoryImplProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor. It performs no validation and returns
   * a new factory on each call, unlike RegistrationFormStateFactory.create(), which reuses one
   * instance.
   */
  public static RootViewModelFactory create(Provider<LinksApi> linksApiProvider, Provider<AppsFlyerLogger> appsFlyerLoggerProvider, Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<TokenProvider> tokenProviderProvider, Provider<TestSectionDataSource> testSectionDataSourceProvider, Provider<RegistrationFormState> registrationFormStateProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TestSectionRepository> testSectionRepositoryProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<AppearanceManager> appearanceManagerProvider, Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider) {
    return new RootViewModelFactory(linksApiProvider, appsFlyerLoggerProvider, loggerProvider, authRepositoryProvider, reportsSettingsProvider, tokenProviderProvider, testSectionDataSourceProvider, registrationFormStateProvider, resourceProviderProvider, testSectionRepositoryProvider, listingRepositoryProvider, appearanceManagerProvider, settingsRepositoryImplProvider);
  }

  /**
   * Lets a caller that already holds the thirteen values build a RootViewModel without providers.
   * Its parameter order is the constructor's, and get() relies on that order.
   */
  public static RootViewModel newInstance(LinksApi linksApi, AppsFlyerLogger appsFlyerLogger, Logger logger, AuthRepository authRepository, ReportsSettings reportsSettings, TokenProvider tokenProvider, TestSectionDataSource testSectionDataSource, RegistrationFormState registrationFormState, ResourceProvider resourceProvider, TestSectionRepository testSectionRepository, ListingRepository listingRepository, AppearanceManager appearanceManager, SettingsRepositoryImpl settingsRepositoryImpl) {
    return new RootViewModel(linksApi, appsFlyerLogger, logger, authRepository, reportsSettings, tokenProvider, testSectionDataSource, registrationFormState, resourceProvider, testSectionRepository, listingRepository, appearanceManager, settingsRepositoryImpl);
  }
}
