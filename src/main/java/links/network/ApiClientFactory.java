/*
 * Builds ApiClient from the PartnerLinkApi and ContextModule providers; the constructor is
 * private, so create() is the only way in. Each get() makes a new ApiClient. Loaded links reach
 * observers only when the loading client and the observing client got the same ContextModule from
 * the provider.
 */
package links.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import links.feature.ContextModule;
import partner.link.api.PartnerLinkApi;

@DaggerGenerated
public final class ApiClientFactory implements Factory<ApiClient> {
  private final Provider<PartnerLinkApi> linksFeatureProvider;

  private final Provider<ContextModule> contextModuleProvider;

  private ApiClientFactory(Provider<PartnerLinkApi> linksFeatureProvider, Provider<ContextModule> contextModuleProvider) {
    this.linksFeatureProvider = linksFeatureProvider;
    this.contextModuleProvider = contextModuleProvider;
  }

  @Override
  public ApiClient get() {
    return new ApiClient(linksFeatureProvider.get(), contextModuleProvider.get());
  }

  public static ApiClientFactory create(Provider<PartnerLinkApi> linksFeatureProvider, Provider<ContextModule> contextModuleProvider) {
    return new ApiClientFactory(linksFeatureProvider, contextModuleProvider);
  }
}
