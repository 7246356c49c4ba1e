/*
 * Supplies MainViewModel objects to the injection graph from a PartnerLinkRepository provider and
 * a Logger provider. The constructor is private, so create is the only way to build the factory.
 * Each get() call reads both providers and returns a new MainViewModel, whose links flow then
 * follows the repository's observeLinks for the current hidden flag.
 */
package presentation.links.viewmodel;

import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import zaltato.PartnerLinkRepository;

@DaggerGenerated
public final class LinksViewModelProvider implements Factory<MainViewModel> {
  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private LinksViewModelProvider(Provider<PartnerLinkRepository> partnerLinkRepositoryProvider, Provider<Logger> loggerProvider) {
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MainViewModel get() {
    return new MainViewModel(partnerLinkRepositoryProvider.get(), loggerProvider.get());
  }

  public static LinksViewModelProvider create(Provider<PartnerLinkRepository> partnerLinkRepositoryProvider, Provider<Logger> loggerProvider) {
    return new LinksViewModelProvider(partnerLinkRepositoryProvider, loggerProvider);
  }
}
