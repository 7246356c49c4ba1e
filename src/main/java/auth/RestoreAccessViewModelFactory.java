/*
 * Builds RestoreAccessViewModel objects for Dagger. The constructor, or create(), stores one
 * javax.inject Provider per view-model argument. get() takes one value from each provider, in the
 * view model's parameter order, and passes them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get() builds a new view model from whatever the providers return
 * at that moment.
 */
package auth;

import api.LinksApi;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PrivateDataSource;
import datasource.PublicDataSource;
import javax.inject.Provider;
import listing.ListingRepository;
import reportssettings.ReportsSettings;
import resources.ResourceProvider;
import settingssource.SettingsLocalDataSource;

/**
 * Both metadata annotations are present but carry no qualifier or scope names.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RestoreAccessViewModelFactory implements Factory<RestoreAccessViewModel> {
  /**
   * One provider per constructor argument of RestoreAccessViewModel. Each is asked again on every
   * get(), never read once and kept.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<ReportsSettings> reportsSettingsProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<PublicDataSource> publicDataSourceProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  private final Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

  /**
   * The parameters come in the same order as RestoreAccessViewModel's constructor. The order is
   * positional, so reordering either one without the other hands values to the wrong parameters
   * wherever two types could match.
   */
  public RestoreAccessViewModelFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<PublicDataSource> publicDataSourceProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.loggerProvider = loggerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
    this.reportsSettingsProvider = reportsSettingsProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.publicDataSourceProvider = publicDataSourceProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
    this.settingsLocalDataSourceProvider = settingsLocalDataSourceProvider;
  }

  @Override
  public RestoreAccessViewModel get() {
    // Calls each provider's get() in turn, so a provider that throws stops the build before the
    // view model exists.
    return newInstance(resourceProviderProvider.get(), loggerProvider.get(), authRepositoryProvider.get(), linksApiProvider.get(), reportsSettingsProvider.get(), listingRepositoryProvider.get(), publicDataSourceProvider.get(), privateDataSourceProvider.get(), settingsLocalDataSourceProvider.get());
  }

  /**
   * Static entry point that simply wraps the constructor, keeping the same argument order.
   */
  public static RestoreAccessViewModelFactory create(Provider<ResourceProvider> resourceProviderProvider, Provider<Logger> loggerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider, Provider<ReportsSettings> reportsSettingsProvider, Provider<ListingRepository> listingRepositoryProvider, Provider<PublicDataSource> publicDataSourceProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider) {
    return new RestoreAccessViewModelFactory(resourceProviderProvider, loggerProvider, authRepositoryProvider, linksApiProvider, reportsSettingsProvider, listingRepositoryProvider, publicDataSourceProvider, privateDataSourceProvider, settingsLocalDataSourceProvider);
  }

  /**
   * Builds the view model from values the caller already holds, skipping the providers entirely,
   * e.g. when a caller supplies the dependencies directly.
   */
  public static RestoreAccessViewModel newInstance(ResourceProvider resourceProvider, Logger logger, AuthRepository authRepository, LinksApi linksApi, ReportsSettings reportsSettings, ListingRepository listingRepository, PublicDataSource publicDataSource, PrivateDataSource privateDataSource, SettingsLocalDataSource settingsLocalDataSource) {
    return new RestoreAccessViewModel(resourceProvider, logger, authRepository, linksApi, reportsSettings, listingRepository, publicDataSource, privateDataSource, settingsLocalDataSource);
  }
}
