/*
 * Builds PromoMaterialsReportViewModel for the dependency graph from five providers. create()
 * wraps the providers once, and every get() pulls a current value from each, in constructor order,
 * and passes them through newInstance. Nothing is cached here, so each get() call yields a new
 * view model. Whether the logger, repositories, API and settings are shared between those
 * instances depends only on what their providers return.
 */
package galroren;

import api.LinksApi;
import auth.AuthRepository;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import listing.ListingRepository;
import reportssettings.ReportsSettings;

/**
 * The bare qualifier and scope metadata record that neither a qualifier nor a scope applies to
 * this binding.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromoMaterialsReportViewModelFactory implements Factory<PromoMaterialsReportViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<ReportsSettings> reportsSettingsProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  public PromoMaterialsReportViewModelFactory(Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<ListingRepository> listingRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
    this.reportsSettingsProvider = reportsSettingsProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  @Override
  public PromoMaterialsReportViewModel get() {
    // The providers are read in the order of the constructor's parameters; a provider that throws
    // stops construction before the view model exists.
    return newInstance(loggerProvider.get(), authRepositoryProvider.get(), linksApiProvider.get(), reportsSettingsProvider.get(), listingRepositoryProvider.get());
  }

  public static PromoMaterialsReportViewModelFactory create(Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<ListingRepository> listingRepositoryProvider) {
    return new PromoMaterialsReportViewModelFactory(loggerProvider, authRepositoryProvider, linksApiProvider, reportsSettingsProvider, listingRepositoryProvider);
  }

  /**
   * This is the only place the constructor is called, so a change to its parameter list is made
   * here and in get().
   */
  public static PromoMaterialsReportViewModel newInstance(Logger logger, AuthRepository authRepository, LinksApi linksApi, ReportsSettings reportsSettings, ListingRepository listingRepository) {
    return new PromoMaterialsReportViewModel(logger, authRepository, linksApi, reportsSettings, listingRepository);
  }
}
