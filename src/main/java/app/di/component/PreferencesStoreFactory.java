/*
 * Supplies a PreferencesStore by passing the provided context to
 * AppModule.Companion.providePreferencesStore. AppComponent does not memoize this factory, so each
 * get() calls the module method again.
 */
package app.di.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import preferences.PreferencesStore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final Provider<Context> contextProvider;

  public PreferencesStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    // The context is resolved on each call, since nothing here caches.
    return newInstance(contextProvider.get());
  }

  public static PreferencesStoreFactory create(Provider<Context> contextProvider) {
    return new PreferencesStoreFactory(contextProvider);
  }

  public static PreferencesStore newInstance(Context context) {
    // A null from providePreferencesStore throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePreferencesStore(context));
  }
}
