/*
 * Builds an AboutApi by passing the provided Retrofit to the NetworkModule's provideAboutApi.
 * AppComponent memoizes the result as secondaryAboutApiProvider, the value returned by
 * getSecondaryApiComponent.
 */
package app.di.component;

import aboutupdate.AboutApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RetrofitServiceFactory implements Factory<AboutApi> {
  private final NetworkModule module;

  /**
   * AppComponent passes retrofitProvider here, not secondaryRetrofitProvider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AboutApi get() {
    return newInstance(module, retrofitProvider.get());
  }

  public static RetrofitServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  public static AboutApi newInstance(NetworkModule instance, Retrofit retrofit) {
    // A null from provideAboutApi throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutApi(retrofit));
  }
}
