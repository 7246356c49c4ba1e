/*
 * Supplies PaymentsViewModel objects to the injection graph from seven providers: logger, private
 * data source, auth repository, links API, Gson, listing repository and report settings. create
 * stores the providers. Every get() call reads each provider once, in that order, and hands the
 * values to newInstance, which calls the constructor. No instance is kept, so each get() returns a
 * new PaymentsViewModel, which uses these values to build the payments history screen in its
 * inject method.
 */
package payments;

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
public final class PaymentsViewModelFactory implements Factory<PaymentsViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ReportsSettings> reportsSettingsProvider;

  /**
   * This constructor is public, unlike NavigatorFactory's, so the factory can be built directly as
   * well as through create.
   */
  public PaymentsViewModelFactory(Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<Gson> gsonProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider) {
    this.loggerProvider = loggerProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
    this.gsonProvider = gsonProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.reportsSettingsProvider = reportsSettingsProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // The arguments follow the constructor's order. Every parameter has a different type, so
    // swapping two of them would not compile.
    return newInstance(loggerProvider.get(), privateDataSourceProvider.get(), authRepositoryProvider.get(), linksApiProvider.get(), gsonProvider.get(), listingRepositoryProvider.get(), reportsSettingsProvider.get());
  }

  public static PaymentsViewModelFactory create(Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<Gson> gsonProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<ReportsSettings> reportsSettingsProvider) {
    return new PaymentsViewModelFactory(loggerProvider, privateDataSourceProvider, authRepositoryProvider, linksApiProvider, gsonProvider, listingRepositoryProvider, reportsSettingsProvider);
  }

  /**
   * Lets callers that already hold the values build the object without providers.
   */
  public static PaymentsViewModel newInstance(Logger logger, PrivateDataSource privateDataSource, AuthRepository authRepository, LinksApi linksApi, Gson gson, ListingRepository listingRepository, ReportsSettings reportsSettings) {
    return new PaymentsViewModel(logger, privateDataSource, authRepository, linksApi, gson, listingRepository, reportsSettings);
  }
}
