/*
 * Wires the links screens. The Builder checks six caller-supplied objects for null and hands them
 * to LinksComponentImpl. Its initialize wraps each object in a provider and chains factory
 * providers from them, ending in a links state factory and a MainViewModel provider. The providers
 * are built once per component and shared by every later inject call. inject(LinksFragment) sets
 * the navigator from linksStateProvider, and inject(LinksListFragment) sets a ViewModelFactory
 * keyed by MainViewModel. The constructor runs initialize, so every field is set before any inject
 * call can read it.
 */
package app.di.links;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dordenex.app.presentation.links.LinksFragment;
import com.dordenex.app.presentation.links.LinksFragmentMembersInjector;
import com.dordenex.app.presentation.links.LinksListFragment;
import com.dordenex.app.presentation.links.LinksListFragmentMembersInjector;
import com.dordenex.core.common.Logger;
import com.dordenex.core.common.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;

import java.util.Collections;
import java.util.Map;

import usecases.GetDefaultCompanyUseCase;
import usecases.GetDefaultCurrencyUseCase;
import usecases.GetDefaultSiteUseCase;
import reports.MapperFactory;
import reports.RepositoryFactory;
import reports.StorageFactory;

import auth.AuthRepository;

import api.LinksApi;

import listing.ListingRepository;

import reportssettings.ReportsSettings;

import links.feature.ContextModule;
import partner.link.api.PartnerLinkApi;
import links.feature.LinksFeatureFactory;

import links.network.ApiClient;
import links.network.ApiClientFactory;

import linkusecase.GetPartnerLinkUseCase;
import links.domain.GetPartnerLinkUseCaseFactory;
import zaltato.PartnerLinkRepository;
import links.domain.PartnerLinksRepositoryFactory;
import linkusecase.ShowPartnerLinksUseCase;
import links.domain.ShowPartnerLinksUseCaseFactory;

import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase;
import campaigns.GetCampaignsListingsByCurrencyIdUseCaseFactory;
import listings.GetListingsUseCase;
import campaigns.LinksSettingsFactory;

import partner.dashboard.NavigatorFactory;
import partner.dashboard.PartnerDashboardLoader;

import presentation.links.viewmodel.LinksViewModelProvider;
import presentation.links.viewmodel.MainViewModel;
import presentation.links.viewmodel.RepositoryComponent;

@DaggerGenerated
public final class LinksComponentFactory {
  /**
   * Returns a new Builder on each call. The Builder holds no state, so a single build call
   * supplies everything a component needs.
   */
  public static LinksComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LinksComponent.Builder {
    @Override
    public LinksComponent build(Logger context, AuthRepository authRepository, LinksApi linksApi,
        ListingRepository linksRepository, ReportsSettings reportsSettings,
        ContextModule contextModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a component
      // is never built with a missing dependency. The checks run in parameter order, so the first
      // null stops the rest.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(authRepository);
      Preconditions.checkNotNull(linksApi);
      Preconditions.checkNotNull(linksRepository);
      Preconditions.checkNotNull(reportsSettings);
      Preconditions.checkNotNull(contextModule);
      return new LinksComponentImpl(context, authRepository, linksApi, linksRepository, reportsSettings, contextModule);
    }
  }

  /**
   * Each field is assigned once, in initialize, and is then read by the inject helpers.
   */
  private static final class LinksComponentImpl implements LinksComponent {
    private final LinksComponentImpl linksComponentImpl = this;

    private Provider<LinksApi> linksApiProvider;

    private Provider<ContextModule> contextModuleProvider;

    private Provider<ApiClient> provideLinksApi$feature_links_releaseProvider;

    private Provider<ListingRepository> linksRepositoryProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<PartnerLinkApi> providesLinksFeature$feature_links_releaseProvider;

    private Provider<Logger> contextProvider;

    private Provider<ReportsSettings> reportsSettingsProvider;

    private Provider<GetDefaultCurrencyUseCase> provideCurrencyDataSource$feature_links_releaseProvider;

    private Provider<GetDefaultSiteUseCase> provideAdvChannelDataSource$feature_links_releaseProvider;

    private Provider<GetDefaultCompanyUseCase> provideAnalyticTagDataSource$feature_links_releaseProvider;

    private Provider<GetListingsUseCase> providesLinksNavigation$feature_links_releaseProvider;

    private Provider<GetCampaignsListingsByCurrencyIdUseCase> provideGetCurrencyListingsUseCase$feature_links_releaseProvider;

    private Provider<PartnerDashboardLoader> provideLinksRouter$feature_links_releaseProvider;

    private Provider<GetPartnerLinkUseCase> provideLinkUseCase$feature_links_releaseProvider;

    private Provider<ShowPartnerLinksUseCase> provideLinksListUseCase$feature_links_releaseProvider;

    /**
     * Unlike the fields around it, this holds a RepositoryComponent object rather than a Provider,
     * and it is passed straight to LinksStateProvider.create.
     */
    private RepositoryComponent repositoryComponent;

    private Provider<PartnerLinkRepository> providePartnerLinksRepository$feature_links_releaseProvider;

    private Provider<LinksStateFactory> linksStateProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private LinksComponentImpl(Logger context, AuthRepository authRepository, LinksApi linksApi,
        ListingRepository linksRepository, ReportsSettings reportsSettings,
        ContextModule contextModule) {
      initialize(context, authRepository, linksApi, linksRepository, reportsSettings, contextModule);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final Logger context, final AuthRepository authRepository,
        final LinksApi linksApi, final ListingRepository linksRepository,
        final ReportsSettings reportsSettings, final ContextModule contextModule) {
      // Order matters here. Each factory receives the current value of the provider fields passed
      // to it, so every field must be assigned before a later step reads it. Moving the
      // LinksFeatureFactory call above this assignment, for example, would hand that factory null.
      this.linksApiProvider = InstanceFactory.create(linksApi);
      this.providesLinksFeature$feature_links_releaseProvider = LinksFeatureFactory.create(linksApiProvider);
      this.contextModuleProvider = InstanceFactory.create(contextModule);
      this.provideLinksApi$feature_links_releaseProvider = ApiClientFactory.create(providesLinksFeature$feature_links_releaseProvider, contextModuleProvider);
      this.linksRepositoryProvider = InstanceFactory.create(linksRepository);
      this.authRepositoryProvider = InstanceFactory.create(authRepository);
      // Wraps the caller's Logger as a provider that returns the same object on every get(). It
      // reaches both RepositoryComponent and the MainViewModel provider.
      this.contextProvider = InstanceFactory.create(context);
      this.reportsSettingsProvider = InstanceFactory.create(reportsSettings);
      // These three providers, all built from reportsSettings, feed NavigatorFactory below
      // together with the two listing use case providers, five inputs in all.
      this.provideCurrencyDataSource$feature_links_releaseProvider = MapperFactory.create(reportsSettingsProvider);
      this.provideAdvChannelDataSource$feature_links_releaseProvider = RepositoryFactory.create(reportsSettingsProvider);
      this.provideAnalyticTagDataSource$feature_links_releaseProvider = StorageFactory.create(reportsSettingsProvider);
      this.providesLinksNavigation$feature_links_releaseProvider = LinksSettingsFactory.create(linksRepositoryProvider, authRepositoryProvider);
      this.provideGetCurrencyListingsUseCase$feature_links_releaseProvider = GetCampaignsListingsByCurrencyIdUseCaseFactory.create(linksRepositoryProvider, authRepositoryProvider);
      this.provideLinksRouter$feature_links_releaseProvider = NavigatorFactory.create(provideCurrencyDataSource$feature_links_releaseProvider, provideAdvChannelDataSource$feature_links_releaseProvider, provideAnalyticTagDataSource$feature_links_releaseProvider, providesLinksNavigation$feature_links_releaseProvider, provideGetCurrencyListingsUseCase$feature_links_releaseProvider);
      // The ApiClient provider is passed as a raw Provider to both use case factories here and to
      // PartnerLinksRepositoryFactory, so one ApiClient provider backs all three.
      this.provideLinkUseCase$feature_links_releaseProvider = GetPartnerLinkUseCaseFactory.create((Provider) provideLinksApi$feature_links_releaseProvider, authRepositoryProvider);
      this.provideLinksListUseCase$feature_links_releaseProvider = ShowPartnerLinksUseCaseFactory.create((Provider) provideLinksApi$feature_links_releaseProvider, authRepositoryProvider);
      // RepositoryComponent.create takes the two partner link use cases, the currency listings use
      // case, the PartnerDashboardLoader and the logger. Its result is the delegate behind the
      // links state factory.
      this.repositoryComponent = RepositoryComponent.create(provideLinkUseCase$feature_links_releaseProvider, provideLinksListUseCase$feature_links_releaseProvider, provideGetCurrencyListingsUseCase$feature_links_releaseProvider, provideLinksRouter$feature_links_releaseProvider, contextProvider);
      this.providePartnerLinksRepository$feature_links_releaseProvider = PartnerLinksRepositoryFactory.create((Provider) provideLinksApi$feature_links_releaseProvider);
      // LinksStateProvider.create wraps one LinksStateProvider in an InstanceFactory, so every
      // get() on this field returns that same object.
      this.linksStateProvider = LinksStateProvider.create(repositoryComponent);
      // MainViewModel depends only on the partner links repository and the logger, not on the
      // navigator chain above.
      this.mainViewModelProvider = LinksViewModelProvider.create(providePartnerLinksRepository$feature_links_releaseProvider, contextProvider);
    }

    @Override
    public void inject(LinksFragment fragment) {
      injectLinksFragment(fragment);
    }

    @Override
    public void inject(LinksListFragment fragment) {
      injectLinksListFragment(fragment);
    }

    @CanIgnoreReturnValue
    private LinksFragment injectLinksFragment(LinksFragment instance) {
      // Every LinksFragment this component injects receives the same LinksStateFactory held by
      // linksStateProvider.
      LinksFragmentMembersInjector.injectNavigator(instance, linksStateProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LinksListFragment injectLinksListFragment(LinksListFragment instance) {
      // A new ViewModelFactory is built for each LinksListFragment, but all of them share
      // mainViewModelProvider underneath.
      LinksListFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // Collections.singletonMap returns an immutable map with a single entry, so only
      // MainViewModel.class has a provider here and the map holds no entry for any other ViewModel
      // class. The provider is cast to a raw Provider to fit the Provider<ViewModel> value type.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, ((Provider) mainViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }
}
