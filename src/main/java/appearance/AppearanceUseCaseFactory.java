/*
 * Supplies AppearanceUseCase for injection by wrapping the AppearanceManager obtained from a
 * provider; each get() asks the provider again and builds a new use case.
 */
package appearance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import usecase.AppearanceUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppearanceUseCaseFactory implements Factory<AppearanceUseCase> {
  private final Provider<AppearanceManager> appearanceManagerProvider;

  public AppearanceUseCaseFactory(Provider<AppearanceManager> appearanceManagerProvider) {
    this.appearanceManagerProvider = appearanceManagerProvider;
  }

  @Override
  public AppearanceUseCase get() {
    return newInstance(appearanceManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, holding only the provider and not a manager.
   */
  public static AppearanceUseCaseFactory create(Provider<AppearanceManager> appearanceManagerProvider) {
    return new AppearanceUseCaseFactory(appearanceManagerProvider);
  }

  /**
   * Direct construction path for a caller that already has the manager.
   */
  public static AppearanceUseCase newInstance(AppearanceManager appearanceManager) {
    return new AppearanceUseCase(appearanceManager);
  }
}
