/*
 * Holds the five providers that a PartnerLinksViewModel needs and builds the view model only when
 * a caller hands in a SavedStateHandle. The constructor is private, so the static create method is
 * the only way to get an instance. The providers are stored untouched and are not queried until
 * createViewModel runs, so each view model gets whatever the providers return at that moment.
 */
package presentation.links.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import linkusecase.GetPartnerLinkUseCase;
import linkusecase.ShowPartnerLinksUseCase;
import partner.dashboard.PartnerDashboardLoader;
import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase;

/** Builds PartnerLinksViewModel around the SavedStateHandle each caller passes. */
@DaggerGenerated
public final class RepositoryComponent {
  private final Provider<GetPartnerLinkUseCase> getPartnerLinkUseCaseProvider;

  private final Provider<ShowPartnerLinksUseCase> showPartnerLinksUseCaseProvider;

  private final Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider;

  private final Provider<PartnerDashboardLoader> partnerDashboardLoaderProvider;

  private final Provider<Logger> loggerProvider;

  private RepositoryComponent(Provider<GetPartnerLinkUseCase> getPartnerLinkUseCaseProvider, Provider<ShowPartnerLinksUseCase> showPartnerLinksUseCaseProvider, Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider, Provider<PartnerDashboardLoader> partnerDashboardLoaderProvider, Provider<Logger> loggerProvider) {
    this.getPartnerLinkUseCaseProvider = getPartnerLinkUseCaseProvider;
    this.showPartnerLinksUseCaseProvider = showPartnerLinksUseCaseProvider;
    this.getCampaignsListingsByCurrencyIdUseCaseProvider = getCampaignsListingsByCurrencyIdUseCaseProvider;
    this.partnerDashboardLoaderProvider = partnerDashboardLoaderProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The handle comes from the caller rather than from a provider because it belongs to one screen
   * instance. Each call asks every provider once. Arguments go in positionally after the handle,
   * so their order must keep matching the PartnerLinksViewModel constructor's parameters.
   */
  public PartnerLinksViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return new PartnerLinksViewModel(savedStateHandle, getPartnerLinkUseCaseProvider.get(), showPartnerLinksUseCaseProvider.get(), getCampaignsListingsByCurrencyIdUseCaseProvider.get(), partnerDashboardLoaderProvider.get(), loggerProvider.get());
  }

  /**
   * This adds no checks of its own, so a null provider is only noticed later, when createViewModel
   * calls get on it.
   */
  public static RepositoryComponent create(Provider<GetPartnerLinkUseCase> getPartnerLinkUseCaseProvider, Provider<ShowPartnerLinksUseCase> showPartnerLinksUseCaseProvider, Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider, Provider<PartnerDashboardLoader> partnerDashboardLoaderProvider, Provider<Logger> loggerProvider) {
    return new RepositoryComponent(getPartnerLinkUseCaseProvider, showPartnerLinksUseCaseProvider, getCampaignsListingsByCurrencyIdUseCaseProvider, partnerDashboardLoaderProvider, loggerProvider);
  }
}
