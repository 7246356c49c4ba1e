/*
 * Dagger factory that builds a GetDefaultSiteUseCase over the ReportsSettings from its provider.
 * Each get() asks the provider again and constructs a new use case.
 */
package reports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import reportssettings.ReportsSettings;
import usecases.GetDefaultSiteUseCase;

@DaggerGenerated
public final class RepositoryFactory implements Factory<GetDefaultSiteUseCase> {
  private final Provider<ReportsSettings> reportsSettingsProvider;

  /**
   * The constructor is private, so callers obtain the factory only through create().
   */
  private RepositoryFactory(Provider<ReportsSettings> reportsSettingsProvider) {
    this.reportsSettingsProvider = reportsSettingsProvider;
  }

  @Override
  public GetDefaultSiteUseCase get() {
    return new GetDefaultSiteUseCase(reportsSettingsProvider.get());
  }

  public static RepositoryFactory create(Provider<ReportsSettings> reportsSettingsProvider) {
    return new RepositoryFactory(reportsSettingsProvider);
  }
}
