package app.di.links;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import auth.AuthRepository;

import links.api.LinksApi;

import links.data.LinksRepository;

import reports.settings.ReportsSettings;

import links.feature.ContextModule;

/**
 * Builds LinksViewModel from the same six inputs, in the same order, that LinksComponentFactory's
 * Builder.build takes. Keep the two lists aligned when either one changes.
 */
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
public final class LinksViewModelFactory implements ub.c_2<LinksViewModel> {
  private final hc.a_2<Logger> logger;

  private final hc.a_2<AuthRepository> authRepository;

  private final hc.a_2<LinksApi> linksApi;

  private final hc.a_2<LinksRepository> linksRepository;

  private final hc.a_2<ReportsSettings> reportsSettings;

  private final hc.a_2<ContextModule> contextModule;

  public LinksViewModelFactory(hc.a_2<Logger> logger, hc.a_2<AuthRepository> authRepository,
      hc.a_2<LinksApi> linksApi, hc.a_2<LinksRepository> linksRepository,
      hc.a_2<ReportsSettings> reportsSettings, hc.a_2<ContextModule> contextModule) {
    this.logger = logger;
    this.authRepository = authRepository;
    this.linksApi = linksApi;
    this.linksRepository = linksRepository;
    this.reportsSettings = reportsSettings;
    this.contextModule = contextModule;
  }

  public static LinksViewModelFactory create(hc.a_2<Logger> logger,
      hc.a_2<AuthRepository> authRepository, hc.a_2<LinksApi> linksApi,
      hc.a_2<LinksRepository> linksRepository, hc.a_2<ReportsSettings> reportsSettings,
      hc.a_2<ContextModule> contextModule) {
    return new LinksViewModelFactory(logger, authRepository, linksApi, linksRepository, reportsSettings, contextModule);
  }

  // Parameter order must match the LinksViewModel constructor exactly: logger, authRepository,
  // linksApi, linksRepository, reportsSettings, contextModule.
  public static LinksViewModel newInstance(Logger logger, AuthRepository authRepository,
      LinksApi linksApi, LinksRepository linksRepository, ReportsSettings reportsSettings,
      ContextModule contextModule) {
    return new LinksViewModel(logger, authRepository, linksApi, linksRepository, reportsSettings, contextModule);
  }

  // Every call asks all six providers again and returns a new LinksViewModel.
  @Override
  public LinksViewModel get() {
    return newInstance(logger.get(), authRepository.get(), linksApi.get(), linksRepository.get(), reportsSettings.get(), contextModule.get());
  }
}
