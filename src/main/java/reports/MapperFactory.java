/*
 * Dagger factory that builds a GetDefaultCurrencyUseCase over the ReportsSettings its provider
 * yields, creating a new use case on each get().
 */
package reports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import reportssettings.ReportsSettings;
import usecases.GetDefaultCurrencyUseCase;

@DaggerGenerated
public final class MapperFactory implements Factory<GetDefaultCurrencyUseCase> {
  private final Provider<ReportsSettings> reportsSettingsProvider;

  /**
   * The constructor is private, so the static create() is the only way to obtain this factory;
   * there is no newInstance helper.
   */
  private MapperFactory(Provider<ReportsSettings> reportsSettingsProvider) {
    this.reportsSettingsProvider = reportsSettingsProvider;
  }

  @Override
  public GetDefaultCurrencyUseCase get() {
    return new GetDefaultCurrencyUseCase(reportsSettingsProvider.get());
  }

  public static MapperFactory create(Provider<ReportsSettings> reportsSettingsProvider) {
    return new MapperFactory(reportsSettingsProvider);
  }
}
