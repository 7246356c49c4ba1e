/*
 * Dagger factory for ReferenceRemoteDataSource. get() takes a LinksApi from its provider and hands
 * it to newInstance, which calls the constructor. create() wraps a provider exactly as the public
 * constructor does.
 */
package reference;

import api.LinksApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReferenceRemoteDataSourceFactory implements Factory<ReferenceRemoteDataSource> {
  private final Provider<LinksApi> linksApiProvider;

  public ReferenceRemoteDataSourceFactory(Provider<LinksApi> linksApiProvider) {
    this.linksApiProvider = linksApiProvider;
  }

  /**
   * The provider is asked on every call and a new data source is built each time, so any reuse
   * comes only from how that provider is scoped.
   */
  @Override
  public ReferenceRemoteDataSource get() {
    return newInstance(linksApiProvider.get());
  }

  public static ReferenceRemoteDataSourceFactory create(Provider<LinksApi> linksApiProvider) {
    return new ReferenceRemoteDataSourceFactory(linksApiProvider);
  }

  public static ReferenceRemoteDataSource newInstance(LinksApi linksApi) {
    return new ReferenceRemoteDataSource(linksApi);
  }
}
