/*
 * Supplies an AppComponentProvider built from seven injected values: logger, auth repository,
 * LinksApi, listing repository, reports settings, private data source and Gson. create wraps the
 * providers in a factory, get resolves them, and newInstance holds the only constructor call. A
 * caller with plain instances can therefore skip the providers entirely.
 */
package shared;

import api.LinksApi;
import app.di.AppComponentProvider;
import auth.AuthRepository;
import com.dordenex.core.common.Logger;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PrivateDataSource;
import javax.inject.Provider;
import listing.ListingRepository;
import reportssettings.ReportsSettings;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppComponentProviderFactory implements Factory<AppComponentProvider> {
  /**
   * One provider per constructor argument, kept unresolved so nothing is built until get runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReportsSettings> reportsSettingsProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public AppComponentProviderFactory(Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<Gson> gsonProvider) {
    this.loggerProvider = loggerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reportsSettingsProvider = reportsSettingsProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppComponentProvider get() {
    // Reads each provider exactly once per call, left to right in constructor order, and builds a
    // new AppComponentProvider every time. Any sharing of the seven values depends on the
    // providers, not on this factory.
    return newInstance(loggerProvider.get(), authRepositoryProvider.get(), linksApiProvider.get(), listingRepositoryProvider.get(), reportsSettingsProvider.get(), privateDataSourceProvider.get(), gsonProvider.get());
  }

  /**
   * Only wraps; the providers are not resolved until get is called.
   */
  public static AppComponentProviderFactory create(Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<Gson> gsonProvider) {
    return new AppComponentProviderFactory(loggerProvider, authRepositoryProvider, linksApiProvider, listingRepositoryProvider, reportsSettingsProvider, privateDataSourceProvider, gsonProvider);
  }

  /**
   * Static, so it needs no factory instance; get funnels through here, so both paths build the
   * object the same way.
   */
  public static AppComponentProvider newInstance(Logger logger, AuthRepository authRepository, LinksApi linksApi, ListingRepository listingRepository, ReportsSettings reportsSettings, PrivateDataSource privateDataSource, Gson gson) {
    return new AppComponentProvider(logger, authRepository, linksApi, listingRepository, reportsSettings, privateDataSource, gson);
  }
}
