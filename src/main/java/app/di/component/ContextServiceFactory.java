/*
 * Supplies the AppsFlyerLogger by passing the provided context to
 * AppModule.Companion.provideAppsFlyerLogger. It caches nothing, and AppComponent wraps it in
 * DoubleCheck so one logger serves each component.
 */
package app.di.component;

import android.content.Context;

import analytics.AppsFlyerLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextServiceFactory implements Factory<AppsFlyerLogger> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerLogger get() {
    // The context is fetched at call time, not at construction.
    return newInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static AppsFlyerLogger newInstance(Context context) {
    // A null from provideAppsFlyerLogger throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppsFlyerLogger(context));
  }
}
