/*
 * Builds the LinksApi by passing the PublicDataSource from its provider to provideLinksApi on the
 * NetworkModule instance it was given. AppComponent memoizes this factory with DoubleCheck, so
 * every consumer in one component shares a single LinksApi.
 */
package app.di.component;

import api.LinksApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import datasource.PublicDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiServiceFactory implements Factory<LinksApi> {
  /**
   * The NetworkModule made in ComponentBuilder.create. provideLinksApi is an instance method, so
   * the module must be held here.
   */
  private final NetworkModule module;

  private final Provider<PublicDataSource> configProvider;

  public ApiServiceFactory(NetworkModule module, Provider<PublicDataSource> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LinksApi get() {
    return newInstance(module, configProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<PublicDataSource> configProvider) {
    return new ApiServiceFactory(module, configProvider);
  }

  public static LinksApi newInstance(NetworkModule instance, PublicDataSource config) {
    // A null result from provideLinksApi throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLinksApi(config));
  }
}
