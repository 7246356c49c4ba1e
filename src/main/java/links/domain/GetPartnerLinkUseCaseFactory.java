/*
 * Supplies GetPartnerLinkUseCase from an ApiClient provider and an AuthRepository provider. The
 * constructor is private, so create() is the only way to build the factory. Each get() builds a
 * new use case from the values those providers return at that moment.
 */
package links.domain;

import auth.AuthRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import links.network.ApiClient;
import linkusecase.GetPartnerLinkUseCase;

@DaggerGenerated
public final class GetPartnerLinkUseCaseFactory implements Factory<GetPartnerLinkUseCase> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private GetPartnerLinkUseCaseFactory(Provider<ApiClient> apiClientProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetPartnerLinkUseCase get() {
    // Argument order follows the use case's constructor: the API client first, then the auth
    // repository.
    return new GetPartnerLinkUseCase(apiClientProvider.get(), authRepositoryProvider.get());
  }

  public static GetPartnerLinkUseCaseFactory create(Provider<ApiClient> apiClientProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new GetPartnerLinkUseCaseFactory(apiClientProvider, authRepositoryProvider);
  }
}
