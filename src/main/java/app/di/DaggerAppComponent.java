package app.di;

import api.LinksApi;

import auth.AuthRepository;

import com.dordenex.app.presentation.addsite.fragments.AddSiteFragment;
import com.dordenex.core.common.Logger;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import datasource.PrivateDataSource;

import listing.ListingRepository;

import reportssettings.ReportsSettings;

@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Logger analyticsLogger, AuthRepository authRepository,
        LinksApi serviceGenerator, ListingRepository listingRepository,
        ReportsSettings reportsSettingsRepository, PrivateDataSource privateDataSource, Gson gson) {
      Preconditions.checkNotNull(analyticsLogger);
      Preconditions.checkNotNull(authRepository);
      Preconditions.checkNotNull(serviceGenerator);
      Preconditions.checkNotNull(listingRepository);
      Preconditions.checkNotNull(reportsSettingsRepository);
      Preconditions.checkNotNull(privateDataSource);
      Preconditions.checkNotNull(gson);
      return new AppComponentImpl();
    }
  }

  /**
   * AddSiteFragment declares no injected members yet, so injecting it sets nothing.
   */
  private static final class AppComponentImpl implements AppComponent {
    @Override
    public void inject(AddSiteFragment addSiteFragment) {
    }
  }
}
