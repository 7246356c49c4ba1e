/*
 * A Dagger factory for GetCampaignsListingsByCurrencyIdUseCase. create() keeps a
 * listing-repository provider and an auth-repository provider. Each get() asks both for a value
 * and builds a new use case from them, listing repository first.
 */
package campaigns;

import auth.AuthRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import listing.ListingRepository;
import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase;

@DaggerGenerated
public final class GetCampaignsListingsByCurrencyIdUseCaseFactory implements Factory<GetCampaignsListingsByCurrencyIdUseCase> {
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so the static create() is the only way to obtain a factory.
   */
  private GetCampaignsListingsByCurrencyIdUseCaseFactory(Provider<ListingRepository> listingRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetCampaignsListingsByCurrencyIdUseCase get() {
    // No instance is kept, so each call returns a separate use case built from fresh provider
    // values.
    return new GetCampaignsListingsByCurrencyIdUseCase(listingRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static GetCampaignsListingsByCurrencyIdUseCaseFactory create(Provider<ListingRepository> listingRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new GetCampaignsListingsByCurrencyIdUseCaseFactory(listingRepositoryProvider, authRepositoryProvider);
  }
}
