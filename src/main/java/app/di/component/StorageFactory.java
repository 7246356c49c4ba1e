/*
 * Supplies the TokenProvider by passing the provided context to
 * DataModule.Companion.provideTokenProvider. AppComponent memoizes it, so RootViewModel always
 * sees the same token holder.
 */
package app.di.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import auth.token.TokenProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorageFactory implements Factory<TokenProvider> {
  private final Provider<Context> contextProvider;

  public StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenProvider get() {
    // The context is resolved when the token provider is first requested.
    return newInstance(contextProvider.get());
  }

  public static StorageFactory create(Provider<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static TokenProvider newInstance(Context context) {
    // A null from provideTokenProvider throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideTokenProvider(context));
  }
}
