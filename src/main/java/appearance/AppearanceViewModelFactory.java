/*
 * Supplies AppearanceViewModel for injection. It stores providers for the Context, the
 * PreferencesManager and the AppearanceUseCase, and each get() resolves all three and passes them
 * to a new view model.
 */
package appearance;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import manager.PreferencesManager;
import usecase.AppearanceUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppearanceViewModelFactory implements Factory<AppearanceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppearanceUseCase> appearanceUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public AppearanceViewModelFactory(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppearanceUseCase> appearanceUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appearanceUseCaseProvider = appearanceUseCaseProvider;
  }

  @Override
  public AppearanceViewModel get() {
    // Resolution follows parameter order: context, preferences, then use case. Each call yields a
    // new AppearanceViewModel even when the providers return the same objects.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), appearanceUseCaseProvider.get());
  }

  public static AppearanceViewModelFactory create(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppearanceUseCase> appearanceUseCaseProvider) {
    return new AppearanceViewModelFactory(contextProvider, preferencesManagerProvider, appearanceUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, bypassing the providers.
   */
  public static AppearanceViewModel newInstance(Context context, PreferencesManager preferencesManager, AppearanceUseCase appearanceUseCase) {
    return new AppearanceViewModel(context, preferencesManager, appearanceUseCase);
  }
}
