/*
 * Builds a LinksComponent around a LinksApi from its provider by calling the constructor directly.
 * Nothing is cached here or in AppComponent, so each get() gives a new LinksComponent.
 */
package app.di.providers;

import api.LinksApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SingleDependencyFactory implements Factory<LinksComponent> {
  /**
   * Holds the LinksApi provider. In AppComponent this is the memoized linksApiProvider.
   */
  private final Provider<LinksApi> providerProvider;

  public SingleDependencyFactory(Provider<LinksApi> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public LinksComponent get() {
    return newInstance(providerProvider.get());
  }

  public static SingleDependencyFactory create(Provider<LinksApi> providerProvider) {
    return new SingleDependencyFactory(providerProvider);
  }

  public static LinksComponent newInstance(LinksApi provider) {
    // A constructor call never yields null, so no null check is needed.
    return new LinksComponent(provider);
  }
}
