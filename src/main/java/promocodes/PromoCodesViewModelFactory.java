/*
 * Supplies PromoCodesViewModel instances to the dependency graph. Seven providers are stored at
 * construction, and get reads every one of them on each call. get then passes the values to
 * newInstance in the constructor's order: logger, private data, auth, links API, Gson, report
 * settings, listing repository.
 */
package promocodes;

import api.LinksApi;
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
public final class PromoCodesViewModelFactory implements Factory<PromoCodesViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReportsSettings> reportsSettingsProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * The parameter order here is the order get uses when it reads the providers, so adding a
   * dependency means updating the constructor, create, get and newInstance together.
   */
  public PromoCodesViewModelFactory(Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<Gson> gsonProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<ListingRepository> listingRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
    this.gsonProvider = gsonProvider;
    this.reportsSettingsProvider = reportsSettingsProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  /**
   * No result is cached, so each call yields a new PromoCodesViewModel built from whatever the
   * providers return at that moment.
   */
  @Override
  public PromoCodesViewModel get() {
    return newInstance(loggerProvider.get(), privateDataSourceProvider.get(), authRepositoryProvider.get(), linksApiProvider.get(), gsonProvider.get(), reportsSettingsProvider.get(), listingRepositoryProvider.get());
  }

  public static PromoCodesViewModelFactory create(Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<Gson> gsonProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<ListingRepository> listingRepositoryProvider) {
    return new PromoCodesViewModelFactory(loggerProvider, privateDataSourceProvider, authRepositoryProvider, linksApiProvider, gsonProvider, reportsSettingsProvider, listingRepositoryProvider);
  }

  /**
   * This static method needs no providers, so code that already holds the seven values can build
   * the holder without this factory. It forwards its arguments to the constructor unchanged and in
   * the same order.
   */
  public static PromoCodesViewModel newInstance(Logger logger, PrivateDataSource privateDataSource, AuthRepository authRepository, LinksApi linksApi, Gson gson, ReportsSettings reportsSettings, ListingRepository listingRepository) {
    return new PromoCodesViewModel(logger, privateDataSource, authRepository, linksApi, gson, reportsSettings, listingRepository);
  }
}
