/*
 * Supplies PreferencesManager from a Context provider and a PreferencesStore provider. create()
 * wraps them, and each get() reads both, context first, and passes them to newInstance. No
 * instance is kept, so every get() call builds a new manager around whatever those providers
 * currently return.
 */
package manager;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import preferences.PreferencesStore;

/**
 * The empty qualifier and scope metadata mean this binding carries neither a qualifier nor a
 * scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreferencesManagerFactory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  public PreferencesManagerFactory(Provider<Context> contextProvider, Provider<PreferencesStore> preferencesStoreProvider) {
    this.contextProvider = contextProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(contextProvider.get(), preferencesStoreProvider.get());
  }

  public static PreferencesManagerFactory create(Provider<Context> contextProvider, Provider<PreferencesStore> preferencesStoreProvider) {
    return new PreferencesManagerFactory(contextProvider, preferencesStoreProvider);
  }

  public static PreferencesManager newInstance(Context context, PreferencesStore preferencesStore) {
    return new PreferencesManager(context, preferencesStore);
  }
}
