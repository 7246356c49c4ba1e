/*
 * Builds the OkHttpClient by passing the provided Dispatcher to the NetworkModule's
 * provideOkHttpClient. AppComponent memoizes this factory, so both Retrofit bindings share one
 * client and one Dispatcher.
 */
package app.di.component;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved on each get(). Behind DoubleCheck that happens once, on the client's first request.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {
    return newInstance(module, dispatcherProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Dispatcher> dispatcherProvider) {
    return new OkHttpClientFactory(module, dispatcherProvider);
  }

  public static OkHttpClient newInstance(NetworkModule instance, Dispatcher dispatcher) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(dispatcher));
  }
}
