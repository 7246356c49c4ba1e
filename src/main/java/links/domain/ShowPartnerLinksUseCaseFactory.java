/*
 * Supplies ShowPartnerLinksUseCase for the links list. Its private constructor leaves create() as
 * the entry point, and every get() builds a new use case around the current ApiClient and
 * AuthRepository from its providers.
 */
package links.domain;

import auth.AuthRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import links.network.ApiClient;
import linkusecase.ShowPartnerLinksUseCase;

@DaggerGenerated
public final class ShowPartnerLinksUseCaseFactory implements Factory<ShowPartnerLinksUseCase> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private ShowPartnerLinksUseCaseFactory(Provider<ApiClient> apiClientProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ShowPartnerLinksUseCase get() {
    // The use case calls loadLinks, which writes into this ApiClient's store, so the list it fills
    // is the one that observers of the same ApiClient see.
    return new ShowPartnerLinksUseCase(apiClientProvider.get(), authRepositoryProvider.get());
  }

  public static ShowPartnerLinksUseCaseFactory create(Provider<ApiClient> apiClientProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new ShowPartnerLinksUseCaseFactory(apiClientProvider, authRepositoryProvider);
  }
}
