/*
 * Dagger factory for LinksStateProvider. get() draws a SettingsRepositoryImpl and a Logger from
 * their providers and passes them, in that order, to newInstance, which calls the constructor.
 * create() wraps the same two providers as the public constructor.
 */
package root;

import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import settings.repository.SettingsRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LinksStateProviderFactory implements Factory<LinksStateProvider> {
  private final Provider<SettingsRepositoryImpl> settingsRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public LinksStateProviderFactory(Provider<SettingsRepositoryImpl> settingsRepositoryProvider, Provider<Logger> loggerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call queries both providers and builds a new LinksStateProvider; any sharing of the
   * repository or logger comes from how those providers are scoped.
   */
  @Override
  public LinksStateProvider get() {
    return newInstance(settingsRepositoryProvider.get(), loggerProvider.get());
  }

  public static LinksStateProviderFactory create(Provider<SettingsRepositoryImpl> settingsRepositoryProvider, Provider<Logger> loggerProvider) {
    return new LinksStateProviderFactory(settingsRepositoryProvider, loggerProvider);
  }

  public static LinksStateProvider newInstance(SettingsRepositoryImpl settingsRepository, Logger logger) {
    return new LinksStateProvider(settingsRepository, logger);
  }
}
