/*
 * Wraps an upgrade repository, taken from its provider on every get, in a new use case. That use
 * case reports the newest version, which the update view model compares with the installed build.
 */
package upgrade;

import aboutupdate.UpgradeRepository;
import app.usecase.GetLastVersionInfoUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetLastVersionInfoUseCaseFactory implements Factory<GetLastVersionInfoUseCase> {
  private final Provider<UpgradeRepository> upgradeRepositoryProvider;

  public GetLastVersionInfoUseCaseFactory(Provider<UpgradeRepository> upgradeRepositoryProvider) {
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
  }

  @Override
  public GetLastVersionInfoUseCase get() {
    return newInstance(upgradeRepositoryProvider.get());
  }

  /**
   * Returns a new factory each time, since it holds the caller's provider.
   */
  public static GetLastVersionInfoUseCaseFactory create(Provider<UpgradeRepository> upgradeRepositoryProvider) {
    return new GetLastVersionInfoUseCaseFactory(upgradeRepositoryProvider);
  }

  public static GetLastVersionInfoUseCase newInstance(UpgradeRepository upgradeRepository) {
    return new GetLastVersionInfoUseCase(upgradeRepository);
  }
}
