/*
 * Builds the downloaded-package check around an upgrade repository. Like the last-version factory,
 * it takes the repository from its provider on every get, so both use cases share it only if that
 * provider is scoped.
 */
package upgrade;

import aboutupdate.UpgradeRepository;
import app.usecase.IsApkDownloadedUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IsApkDownloadedUseCaseFactory implements Factory<IsApkDownloadedUseCase> {
  private final Provider<UpgradeRepository> upgradeRepositoryProvider;

  public IsApkDownloadedUseCaseFactory(Provider<UpgradeRepository> upgradeRepositoryProvider) {
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
  }

  @Override
  public IsApkDownloadedUseCase get() {
    return newInstance(upgradeRepositoryProvider.get());
  }

  public static IsApkDownloadedUseCaseFactory create(Provider<UpgradeRepository> upgradeRepositoryProvider) {
    return new IsApkDownloadedUseCaseFactory(upgradeRepositoryProvider);
  }

  /**
   * Static builder for a repository already at hand.
   */
  public static IsApkDownloadedUseCase newInstance(UpgradeRepository upgradeRepository) {
    return new IsApkDownloadedUseCase(upgradeRepository);
  }
}
