/*
 * Builds ReportsSettings by passing a PrivateDataSource and a Gson, both from providers, to
 * DataModule.Companion.provideReportsSettings. AppComponent memoizes the result, so every report
 * view model shares one settings object.
 */
package app.di.component;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import datasource.PrivateDataSource;

import javax.inject.Provider;

import reportssettings.ReportsSettings;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<ReportsSettings> {
  /**
   * Holds the PrivateDataSource provider, despite its name.
   */
  private final Provider<PrivateDataSource> configProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryFactory(Provider<PrivateDataSource> configProvider,
      Provider<Gson> gsonProvider) {
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReportsSettings get() {
    // Resolves the PrivateDataSource before Gson. Both are memoized in AppComponent, so either may
    // already exist.
    return newInstance(configProvider.get(), gsonProvider.get());
  }

  public static RepositoryFactory create(Provider<PrivateDataSource> configProvider,
      Provider<Gson> gsonProvider) {
    return new RepositoryFactory(configProvider, gsonProvider);
  }

  public static ReportsSettings newInstance(PrivateDataSource config, Gson gson) {
    // A null from provideReportsSettings throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideReportsSettings(config, gson));
  }
}
