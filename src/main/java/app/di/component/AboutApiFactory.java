/*
 * Supplies AboutApi from the network module: get takes a Retrofit from its provider and passes it,
 * with the module, to newInstance.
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
public final class AboutApiFactory implements Factory<AboutApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AboutApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AboutApi get() {
    return newInstance(module, retrofitProvider.get());
  }

  public static AboutApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AboutApiFactory(module, retrofitProvider);
  }

  public static AboutApi newInstance(NetworkModule instance, Retrofit retrofit) {
    // Goes through provideSecondaryAboutApi, which creates the AboutApi service on whatever
    // Retrofit it receives; checkNotNullFromProvides throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryAboutApi(retrofit));
  }
}
