/*
 * Supplies a ResourceProvider by passing the provided context to
 * AppModule.Companion.provideResourceProvider. AppComponent memoizes it, so one instance serves
 * the root and auth view models.
 */
package app.di.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import resources.ResourceProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionFactory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public SessionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // The context is resolved at call time.
    return newInstance(contextProvider.get());
  }

  public static SessionFactory create(Provider<Context> contextProvider) {
    return new SessionFactory(contextProvider);
  }

  public static ResourceProvider newInstance(Context context) {
    // A null from provideResourceProvider throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideResourceProvider(context));
  }
}
