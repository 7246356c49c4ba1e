/*
 * Builds SummaryReportViewModel objects. The SavedStateHandle comes from the caller, while the
 * config source, repository, storage gateway and logger come from providers stored at
 * construction. The class implements no Factory interface. Its entry point is createViewModel,
 * which takes the handle as an argument, resolves the four providers when it is called and then
 * calls newInstance.
 */
package app.di.viewmodel;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.dordenex.core.common.Logger;

import summaryusecase.ConfigSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import usecases.RepositoryContract;

import summaryscenario.StorageGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ScopedViewModelFactory {
  private final Provider<ConfigSource> configProvider;

  private final Provider<RepositoryContract> repositoryProvider;

  private final Provider<StorageGateway> storageProvider;

  private final Provider<Logger> sessionProvider;

  public ScopedViewModelFactory(Provider<ConfigSource> configProvider,
      Provider<RepositoryContract> repositoryProvider, Provider<StorageGateway> storageProvider,
      Provider<Logger> sessionProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ScopedViewModelFactory create(Provider<ConfigSource> configProvider,
      Provider<RepositoryContract> repositoryProvider, Provider<StorageGateway> storageProvider,
      Provider<Logger> sessionProvider) {
    return new ScopedViewModelFactory(configProvider, repositoryProvider, storageProvider, sessionProvider);
  }

  // The handle comes first, followed by the four resolved dependencies in the same order as the
  // provider fields.
  public static SummaryReportViewModel newInstance(SavedStateHandle handle, ConfigSource config,
      RepositoryContract repository, StorageGateway storage, Logger session) {
    return new SummaryReportViewModel(handle, config, repository, storage, session);
  }

  public SummaryReportViewModel createViewModel(SavedStateHandle handle) {
    // Each call resolves all four providers again and builds a new view model around the given
    // handle.
    return newInstance(handle, configProvider.get(), repositoryProvider.get(), storageProvider.get(), sessionProvider.get());
  }
}
