/*
 * Builds a SettingsRepositoryImpl from three injected sources: remote settings, local settings and
 * private data. create wraps the three providers in a factory, get resolves them, and newInstance
 * holds the only constructor call, so plain instances can also be passed to it directly.
 */
package settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PrivateDataSource;
import javax.inject.Provider;
import settings.repository.SettingsRepositoryImpl;
import settingssource.SettingsLocalDataSource;
import settingssource.SettingsRemoteDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsRepositoryImplFactory implements Factory<SettingsRepositoryImpl> {
  private final Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider;

  private final Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  public SettingsRepositoryImplFactory(Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider, Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider, Provider<PrivateDataSource> privateDataSourceProvider) {
    this.settingsRemoteDataSourceProvider = settingsRemoteDataSourceProvider;
    this.settingsLocalDataSourceProvider = settingsLocalDataSourceProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Each call reads every provider once, in constructor order, and builds a new repository.
    // Nothing is cached here, so whether two repositories share a source depends only on what the
    // providers return.
    return newInstance(settingsRemoteDataSourceProvider.get(), settingsLocalDataSourceProvider.get(), privateDataSourceProvider.get());
  }

  public static SettingsRepositoryImplFactory create(Provider<SettingsRemoteDataSource> settingsRemoteDataSourceProvider, Provider<SettingsLocalDataSource> settingsLocalDataSourceProvider, Provider<PrivateDataSource> privateDataSourceProvider) {
    return new SettingsRepositoryImplFactory(settingsRemoteDataSourceProvider, settingsLocalDataSourceProvider, privateDataSourceProvider);
  }

  /**
   * Static and provider-free, so get and any hand-wired caller build the repository the same way.
   */
  public static SettingsRepositoryImpl newInstance(SettingsRemoteDataSource settingsRemoteDataSource, SettingsLocalDataSource settingsLocalDataSource, PrivateDataSource privateDataSource) {
    return new SettingsRepositoryImpl(settingsRemoteDataSource, settingsLocalDataSource, privateDataSource);
  }
}
