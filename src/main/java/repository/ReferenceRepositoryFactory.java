/*
 * Dagger factory that builds a ListingRepository from the reference data sources. get() takes one
 * ReferenceRemoteDataSource and one ReferenceLocalDataSource from their providers and passes them,
 * remote first, to newInstance, which calls the constructor. create() and the public constructor
 * are equivalent ways to wrap the two providers.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import listing.ListingRepository;
import reference.ReferenceLocalDataSource;
import reference.ReferenceRemoteDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReferenceRepositoryFactory implements Factory<ListingRepository> {
  private final Provider<ReferenceRemoteDataSource> referenceRemoteDataSourceProvider;

  private final Provider<ReferenceLocalDataSource> referenceLocalDataSourceProvider;

  public ReferenceRepositoryFactory(Provider<ReferenceRemoteDataSource> referenceRemoteDataSourceProvider, Provider<ReferenceLocalDataSource> referenceLocalDataSourceProvider) {
    this.referenceRemoteDataSourceProvider = referenceRemoteDataSourceProvider;
    this.referenceLocalDataSourceProvider = referenceLocalDataSourceProvider;
  }

  /**
   * Both providers are asked on every call and a new repository is built, so two repositories
   * share a data source only if its provider is scoped.
   */
  @Override
  public ListingRepository get() {
    return newInstance(referenceRemoteDataSourceProvider.get(), referenceLocalDataSourceProvider.get());
  }

  public static ReferenceRepositoryFactory create(Provider<ReferenceRemoteDataSource> referenceRemoteDataSourceProvider, Provider<ReferenceLocalDataSource> referenceLocalDataSourceProvider) {
    return new ReferenceRepositoryFactory(referenceRemoteDataSourceProvider, referenceLocalDataSourceProvider);
  }

  public static ListingRepository newInstance(ReferenceRemoteDataSource referenceRemoteDataSource, ReferenceLocalDataSource referenceLocalDataSource) {
    return new ListingRepository(referenceRemoteDataSource, referenceLocalDataSource);
  }
}
