/*
 * Supplies the second Retrofit, built on UPDATES_URL, from the network module; each get pulls Gson
 * and an OkHttp client from their providers and hands them to newInstance, so every call builds a
 * new Retrofit.
 */
package app.di.component;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecondaryRetrofitFactory implements Factory<Retrofit> {
  /**
   * Held as an instance because provideSecondaryRetrofit is a regular member of NetworkModule, not
   * a companion function.
   */
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SecondaryRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return newInstance(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static SecondaryRetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new SecondaryRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit newInstance(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryRetrofit(gson, okHttpClient));
  }
}
