/*
 * Supplies SharedPreferences by passing the provided context to
 * AppModule.Companion.provideSharedPreferences. AppComponent memoizes it, and the memoized
 * TestSectionDataSource is built on top of it.
 */
package app.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is looked up on each get(). Behind DoubleCheck that happens only once per
    // component.
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences newInstance(Context context) {
    // A null from provideSharedPreferences throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSharedPreferences(context));
  }
}
