/*
 * Supplies the okhttp3 Dispatcher from the held NetworkModule. AppComponent memoizes it and feeds
 * it into the OkHttpClient factory.
 */
package app.di.component;

import okhttp3.Dispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DispatcherFactory implements Factory<Dispatcher> {
  private final NetworkModule module;

  public DispatcherFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    return newInstance(module);
  }

  public static DispatcherFactory create(NetworkModule module) {
    return new DispatcherFactory(module);
  }

  public static Dispatcher newInstance(NetworkModule instance) {
    // A null from provideDispatcher throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }
}
