/*
 * Builds PushHandlerProvider objects for the dependency graph. get asks the stored provider for a
 * PushService on each call and passes it to newInstance. Code already holding a PushService can
 * call newInstance directly, and create mirrors the public constructor.
 */
package push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushHandlerProviderFactory implements Factory<PushHandlerProvider> {
  private final Provider<PushService> pushServiceProvider;

  public PushHandlerProviderFactory(Provider<PushService> pushServiceProvider) {
    this.pushServiceProvider = pushServiceProvider;
  }

  @Override
  public PushHandlerProvider get() {
    return newInstance(pushServiceProvider.get());
  }

  public static PushHandlerProviderFactory create(Provider<PushService> pushServiceProvider) {
    return new PushHandlerProviderFactory(pushServiceProvider);
  }

  public static PushHandlerProvider newInstance(PushService pushService) {
    return new PushHandlerProvider(pushService);
  }
}
