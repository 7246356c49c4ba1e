/*
 * Builds UpgradeRepository objects for the dependency graph from two providers, one for the remote
 * about-data source and one for the public data source. get pulls one value from each provider on
 * every call and hands them to newInstance, so each call yields a new repository. create only
 * wraps the providers, while newInstance calls the constructor directly with values already in
 * hand.
 */
package about;

import aboutupdate.AboutRemoteDataSource;
import aboutupdate.UpgradeRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PublicDataSource;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpgradeRepositoryFactory implements Factory<UpgradeRepository> {
  private final Provider<AboutRemoteDataSource> aboutRemoteDataSourceProvider;

  private final Provider<PublicDataSource> publicDataSourceProvider;

  public UpgradeRepositoryFactory(Provider<AboutRemoteDataSource> aboutRemoteDataSourceProvider, Provider<PublicDataSource> publicDataSourceProvider) {
    this.aboutRemoteDataSourceProvider = aboutRemoteDataSourceProvider;
    this.publicDataSourceProvider = publicDataSourceProvider;
  }

  @Override
  public UpgradeRepository get() {
    // Argument order must match the UpgradeRepository constructor: remote source first, then
    // public source.
    return newInstance(aboutRemoteDataSourceProvider.get(), publicDataSourceProvider.get());
  }

  public static UpgradeRepositoryFactory create(Provider<AboutRemoteDataSource> aboutRemoteDataSourceProvider, Provider<PublicDataSource> publicDataSourceProvider) {
    return new UpgradeRepositoryFactory(aboutRemoteDataSourceProvider, publicDataSourceProvider);
  }

  public static UpgradeRepository newInstance(AboutRemoteDataSource aboutRemoteDataSource, PublicDataSource publicDataSource) {
    return new UpgradeRepository(aboutRemoteDataSource, publicDataSource);
  }
}
