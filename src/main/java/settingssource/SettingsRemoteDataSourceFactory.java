/*
 * Builds SettingsRemoteDataSource from a LinksApi provider. create wraps the provider, get
 * resolves it once per call and hands it to newInstance, which holds the only constructor call.
 */
package settingssource;

import api.LinksApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsRemoteDataSourceFactory implements Factory<SettingsRemoteDataSource> {
  private final Provider<LinksApi> linksApiProvider;

  public SettingsRemoteDataSourceFactory(Provider<LinksApi> linksApiProvider) {
    this.linksApiProvider = linksApiProvider;
  }

  @Override
  public SettingsRemoteDataSource get() {
    // No caching: each get builds a new source, which builds its own SettingsApi.
    return newInstance(linksApiProvider.get());
  }

  public static SettingsRemoteDataSourceFactory create(Provider<LinksApi> linksApiProvider) {
    return new SettingsRemoteDataSourceFactory(linksApiProvider);
  }

  public static SettingsRemoteDataSource newInstance(LinksApi linksApi) {
    return new SettingsRemoteDataSource(linksApi);
  }
}
