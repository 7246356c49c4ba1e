/*
 * Creates LinksViewModel objects from six providers: a logger, an auth repository, a links API, a
 * listing repository, reports settings and a context module. The constructor and static create
 * only store the providers. get() resolves all six when it is called, in that order, and passes
 * them to newInstance, which calls the LinksViewModel constructor. Each get() therefore builds a
 * new LinksViewModel. Whether its dependencies are shared between view models depends on the
 * providers passed in.
 */
package app.di.links;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import auth.AuthRepository;

import api.LinksApi;

import listing.ListingRepository;

import reportssettings.ReportsSettings;

import links.feature.ContextModule;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LinksViewModelFactory implements Factory<LinksViewModel> {
  private final Provider<Logger> logger;

  private final Provider<AuthRepository> authRepository;

  private final Provider<LinksApi> linksApi;

  private final Provider<ListingRepository> linksRepository;

  private final Provider<ReportsSettings> reportsSettings;

  private final Provider<ContextModule> contextModule;

  public LinksViewModelFactory(Provider<Logger> logger, Provider<AuthRepository> authRepository,
      Provider<LinksApi> linksApi, Provider<ListingRepository> linksRepository,
      Provider<ReportsSettings> reportsSettings, Provider<ContextModule> contextModule) {
    this.logger = logger;
    this.authRepository = authRepository;
    this.linksApi = linksApi;
    this.linksRepository = linksRepository;
    this.reportsSettings = reportsSettings;
    this.contextModule = contextModule;
  }

  // Stores the providers without calling get() on them, so building the factory never resolves a
  // dependency; resolution happens only inside get().
  public static LinksViewModelFactory create(Provider<Logger> logger,
      Provider<AuthRepository> authRepository, Provider<LinksApi> linksApi,
      Provider<ListingRepository> linksRepository, Provider<ReportsSettings> reportsSettings,
      Provider<ContextModule> contextModule) {
    return new LinksViewModelFactory(logger, authRepository, linksApi, linksRepository, reportsSettings, contextModule);
  }

  // Takes values that are already resolved, so it can build a LinksViewModel with no providers at
  // all, for example from objects built by hand.
  public static LinksViewModel newInstance(Logger logger, AuthRepository authRepository,
      LinksApi linksApi, ListingRepository linksRepository, ReportsSettings reportsSettings,
      ContextModule contextModule) {
    return new LinksViewModel(logger, authRepository, linksApi, linksRepository, reportsSettings, contextModule);
  }

  @Override
  public LinksViewModel get() {
    return newInstance(logger.get(), authRepository.get(), linksApi.get(), linksRepository.get(), reportsSettings.get(), contextModule.get());
  }
}
