/*
 * A Dagger factory whose product is GetListingsUseCase. create() keeps the listing- and
 * auth-repository providers. Each get() builds a new use case from one value of each, listing
 * repository first.
 */
package campaigns;

import auth.AuthRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import listing.ListingRepository;
import listings.GetListingsUseCase;

@DaggerGenerated
public final class LinksSettingsFactory implements Factory<GetListingsUseCase> {
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private LinksSettingsFactory(Provider<ListingRepository> listingRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetListingsUseCase get() {
    // Both providers are queried on every call, so separate use cases share only what the
    // providers themselves return.
    return new GetListingsUseCase(listingRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static LinksSettingsFactory create(Provider<ListingRepository> listingRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new LinksSettingsFactory(listingRepositoryProvider, authRepositoryProvider);
  }
}
