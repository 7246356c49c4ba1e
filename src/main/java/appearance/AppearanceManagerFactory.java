/*
 * Supplies AppearanceManager for injection. The factory keeps providers for a Context and a
 * PreferencesManager, and on each get() it resolves both and constructs a new manager from them.
 */
package appearance;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import manager.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppearanceManagerFactory implements Factory<AppearanceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AppearanceManagerFactory(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Both providers are read at call time, in constructor order, so repeated calls can differ if
   * the providers return different objects.
   */
  @Override
  public AppearanceManager get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static AppearanceManagerFactory create(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider) {
    return new AppearanceManagerFactory(contextProvider, preferencesManagerProvider);
  }

  /**
   * Lets callers build a manager directly when they already hold both dependencies.
   */
  public static AppearanceManager newInstance(Context context, PreferencesManager preferencesManager) {
    return new AppearanceManager(context, preferencesManager);
  }
}
