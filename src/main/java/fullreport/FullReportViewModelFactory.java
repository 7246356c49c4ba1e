/*
 * Holds one Dagger provider for each constructor argument of FullReportViewModel. Nothing is
 * resolved until get is called. Each get call asks all six providers for a value and passes them
 * to newInstance in constructor order. Whether get returns objects shared with other calls depends
 * only on what those providers return.
 */
package fullreport;

import api.LinksApi;
import auth.AuthRepository;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import filter.FilterStorage;
import javax.inject.Provider;
import listing.ListingRepository;
import reportssettings.ReportsSettings;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FullReportViewModelFactory implements Factory<FullReportViewModel> {
  /**
   * Providers are stored unresolved, so building the factory resolves none of its dependencies.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<FilterStorage> filterStorageProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReportsSettings> reportsSettingsProvider;

  public FullReportViewModelFactory(Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<FilterStorage> filterStorageProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider) {
    this.loggerProvider = loggerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
    this.filterStorageProvider = filterStorageProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reportsSettingsProvider = reportsSettingsProvider;
  }

  @Override
  public FullReportViewModel get() {
    // Asks each provider once per call, in the order logger, authRepository, linksApi,
    // filterStorage, listingRepository, reportsSettings.
    return newInstance(loggerProvider.get(), authRepositoryProvider.get(), linksApiProvider.get(), filterStorageProvider.get(), listingRepositoryProvider.get(), reportsSettingsProvider.get());
  }

  /**
   * Static form of the constructor, with the same arguments in the same order.
   */
  public static FullReportViewModelFactory create(Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<FilterStorage> filterStorageProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider) {
    return new FullReportViewModelFactory(loggerProvider, authRepositoryProvider, linksApiProvider, filterStorageProvider, listingRepositoryProvider, reportsSettingsProvider);
  }

  /**
   * Takes plain values and skips the providers. The six parameter types all differ, so listing
   * them in the wrong order fails to compile instead of wiring the wrong objects.
   */
  public static FullReportViewModel newInstance(Logger logger, AuthRepository authRepository, LinksApi linksApi, FilterStorage filterStorage, ListingRepository listingRepository, ReportsSettings reportsSettings) {
    return new FullReportViewModel(logger, authRepository, linksApi, filterStorage, listingRepository, reportsSettings);
  }
}
