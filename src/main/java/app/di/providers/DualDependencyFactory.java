package app.di.providers;

import api.LinksApi;

import auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import datasource.PrivateDataSource;

import javax.inject.Provider;

/**
 * Builds an AuthRepository from a PrivateDataSource and a LinksComponent. Nothing is cached here,
 * so each get() returns a new repository unless the caller wraps this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DualDependencyFactory implements Factory<AuthRepository> {
  private final Provider<PrivateDataSource> firstProvider;

  private final Provider<LinksComponent> secondProvider;

  public DualDependencyFactory(Provider<PrivateDataSource> firstProvider,
      Provider<LinksComponent> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so firstProvider is queried before secondProvider.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static DualDependencyFactory create(Provider<PrivateDataSource> firstProvider,
      Provider<LinksComponent> secondProvider) {
    return new DualDependencyFactory(firstProvider, secondProvider);
  }

  public static AuthRepository newInstance(PrivateDataSource first,
      LinksComponent second) {
    return new AuthRepository(first, second);
  }
}
