/*
 * Implements AppComponent: its factory receives the shared objects from outside, rejects nulls and
 * builds the component over them. Injecting an AddSiteFragment gives it a ViewModelFactory whose
 * single entry builds an AddSiteViewModel on request from those objects. Nothing is cached, so
 * each injection makes a new factory and each provider call a new view model with its own
 * repository and use cases.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import api.LinksApi;

import app.sites.SiteRemoteSource;
import app.sites.SiteRepository;

import auth.AuthRepository;

import com.dordenex.app.presentation.addsite.AddSiteViewModel;
import com.dordenex.app.presentation.addsite.fragments.AddSiteFragment;
import com.dordenex.app.presentation.addsite.fragments.AddSiteFragmentMembersInjector;
import com.dordenex.core.common.Logger;
import com.dordenex.core.common.viewmodel.ViewModelFactory;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import datasource.PrivateDataSource;

import java.util.Collections;

import javax.inject.Provider;

import listing.ListingRepository;

import reportssettings.ReportsSettings;

import usecases.GetDefaultLanguageUseCase;
import usecases.GetDefaultSiteCategoryUseCase;
import usecases.GetListingsReportSettingsUseCase;

@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * The only way to obtain the component, since the constructor is private.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Logger analyticsLogger, AuthRepository authRepository,
        LinksApi serviceGenerator, ListingRepository listingRepository,
        ReportsSettings reportsSettingsRepository, PrivateDataSource privateDataSource, Gson gson) {
      // Dagger's checkNotNull throws NullPointerException here, so a missing argument fails at
      // creation rather than when a screen is first built.
      Preconditions.checkNotNull(analyticsLogger);
      Preconditions.checkNotNull(authRepository);
      Preconditions.checkNotNull(serviceGenerator);
      Preconditions.checkNotNull(listingRepository);
      Preconditions.checkNotNull(reportsSettingsRepository);
      Preconditions.checkNotNull(privateDataSource);
      Preconditions.checkNotNull(gson);
      return new AppComponentImpl(analyticsLogger, authRepository, serviceGenerator, listingRepository, reportsSettingsRepository);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final Logger analyticsLogger;

    private final AuthRepository authRepository;

    private final LinksApi serviceGenerator;

    private final ListingRepository listingRepository;

    private final ReportsSettings reportsSettingsRepository;

    private AppComponentImpl(Logger analyticsLogger, AuthRepository authRepository,
        LinksApi serviceGenerator, ListingRepository listingRepository,
        ReportsSettings reportsSettingsRepository) {
      this.analyticsLogger = analyticsLogger;
      this.authRepository = authRepository;
      this.serviceGenerator = serviceGenerator;
      this.listingRepository = listingRepository;
      this.reportsSettingsRepository = reportsSettingsRepository;
    }

    /**
     * Builds the chain bottom-up: SiteRemoteSource over the links API, wrapped by SiteRepository;
     * both default-value use cases share the reports-settings repository, and the listings use
     * case takes the listing and auth repositories.
     */
    private AddSiteViewModel addSiteViewModel() {
      return new AddSiteViewModel(new SiteRepository(new SiteRemoteSource(serviceGenerator)), authRepository, new GetListingsReportSettingsUseCase(listingRepository, authRepository), new GetDefaultSiteCategoryUseCase(reportsSettingsRepository), new GetDefaultLanguageUseCase(reportsSettingsRepository), analyticsLogger);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // The method reference serves as the Provider, so the view model is built only when the
      // factory asks for it; singletonMap gives an immutable one-entry map.
      return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AddSiteViewModel.class, this::addSiteViewModel));
    }

    @Override
    public void inject(AddSiteFragment addSiteFragment) {
      injectAddSiteFragment(addSiteFragment);
    }

    private AddSiteFragment injectAddSiteFragment(AddSiteFragment instance) {
      // A fresh ViewModelFactory is built for every injected fragment, so fragments never share
      // one.
      AddSiteFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
