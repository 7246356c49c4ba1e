/*
 * Builds OptionsViewModel objects for dependency injection from three providers: a Logger, a
 * PublicDataSource and a PreferencesManager. The container calls create once with the providers.
 * Each later get() reads every provider and passes the values, in that order, to newInstance,
 * which calls the constructor directly. newInstance also serves callers that already hold the
 * three objects and have no providers.
 */
package options;

import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PublicDataSource;
import javax.inject.Provider;
import manager.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OptionsViewModelFactory implements Factory<OptionsViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PublicDataSource> publicDataSourceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public OptionsViewModelFactory(Provider<Logger> loggerProvider, Provider<PublicDataSource> publicDataSourceProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.publicDataSourceProvider = publicDataSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OptionsViewModel get() {
    // No instance is cached here, so two get() calls return two separate view models.
    return newInstance(loggerProvider.get(), publicDataSourceProvider.get(), preferencesManagerProvider.get());
  }

  public static OptionsViewModelFactory create(Provider<Logger> loggerProvider, Provider<PublicDataSource> publicDataSourceProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new OptionsViewModelFactory(loggerProvider, publicDataSourceProvider, preferencesManagerProvider);
  }

  public static OptionsViewModel newInstance(Logger logger, PublicDataSource publicDataSource, PreferencesManager preferencesManager) {
    return new OptionsViewModel(logger, publicDataSource, preferencesManager);
  }
}
