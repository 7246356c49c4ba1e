/*
 * Dagger factory that wraps the provided ReportsSettings in a GetDefaultCompanyUseCase, building a
 * fresh use case on every get() call.
 */
package reports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import reportssettings.ReportsSettings;
import usecases.GetDefaultCompanyUseCase;

@DaggerGenerated
public final class StorageFactory implements Factory<GetDefaultCompanyUseCase> {
  private final Provider<ReportsSettings> reportsSettingsProvider;

  private StorageFactory(Provider<ReportsSettings> reportsSettingsProvider) {
    this.reportsSettingsProvider = reportsSettingsProvider;
  }

  /**
   * The provider is re-read each time, so whether the settings object is shared depends on that
   * provider's scope.
   */
  @Override
  public GetDefaultCompanyUseCase get() {
    return new GetDefaultCompanyUseCase(reportsSettingsProvider.get());
  }

  public static StorageFactory create(Provider<ReportsSettings> reportsSettingsProvider) {
    return new StorageFactory(reportsSettingsProvider);
  }
}
