/*
 * Makes PartnerLinkRepository resolve to ApiClient: get() returns the ApiClient provider's value
 * unchanged, so the repository and direct ApiClient users share an instance whenever that provider
 * hands out one.
 */
package links.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import links.network.ApiClient;
import zaltato.PartnerLinkRepository;

/** Binds the links remote source as the partner links repository. */
@DaggerGenerated
public final class PartnerLinksRepositoryFactory implements Factory<PartnerLinkRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private PartnerLinksRepositoryFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PartnerLinkRepository get() {
    // There is no wrapping; the returned object is the ApiClient itself, typed as its interface.
    return apiClientProvider.get();
  }

  public static PartnerLinksRepositoryFactory create(Provider<ApiClient> apiClientProvider) {
    return new PartnerLinksRepositoryFactory(apiClientProvider);
  }
}
