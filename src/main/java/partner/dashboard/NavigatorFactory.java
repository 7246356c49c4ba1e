/*
 * Supplies PartnerDashboardLoader objects to the injection graph from five use-case providers:
 * default currency, default site, default company, listings, and campaigns by currency id. The
 * constructor is private, so factories come only from create, which stores the providers. Each
 * get() call reads all five providers in constructor order and builds a new loader from them.
 * Nothing is cached between calls. PartnerLinksViewModel takes a PartnerDashboardLoader as
 * getListingsLinksScenario and calls its loadDashboard method.
 */
package partner.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import listings.GetListingsUseCase;
import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase;
import usecases.GetDefaultCompanyUseCase;
import usecases.GetDefaultCurrencyUseCase;
import usecases.GetDefaultSiteUseCase;

@DaggerGenerated
public final class NavigatorFactory implements Factory<PartnerDashboardLoader> {
  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  private final Provider<GetDefaultSiteUseCase> getDefaultSiteUseCaseProvider;

  private final Provider<GetDefaultCompanyUseCase> getDefaultCompanyUseCaseProvider;

  private final Provider<GetListingsUseCase> getListingsUseCaseProvider;

  /**
   * Provides the use case that lists one currency's campaigns, which PartnerLinksViewModel also
   * calls directly in loadCampaigns.
   */
  private final Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider;

  private NavigatorFactory(Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider, Provider<GetDefaultSiteUseCase> getDefaultSiteUseCaseProvider, Provider<GetDefaultCompanyUseCase> getDefaultCompanyUseCaseProvider, Provider<GetListingsUseCase> getListingsUseCaseProvider, Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider) {
    this.getDefaultCurrencyUseCaseProvider = getDefaultCurrencyUseCaseProvider;
    this.getDefaultSiteUseCaseProvider = getDefaultSiteUseCaseProvider;
    this.getDefaultCompanyUseCaseProvider = getDefaultCompanyUseCaseProvider;
    this.getListingsUseCaseProvider = getListingsUseCaseProvider;
    this.getCampaignsListingsByCurrencyIdUseCaseProvider = getCampaignsListingsByCurrencyIdUseCaseProvider;
  }

  @Override
  public PartnerDashboardLoader get() {
    // The five use cases go in the order the loader's constructor takes them. Each has its own
    // type, so a wrong order would not compile.
    return new PartnerDashboardLoader(getDefaultCurrencyUseCaseProvider.get(), getDefaultSiteUseCaseProvider.get(), getDefaultCompanyUseCaseProvider.get(), getListingsUseCaseProvider.get(), getCampaignsListingsByCurrencyIdUseCaseProvider.get());
  }

  public static NavigatorFactory create(Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider, Provider<GetDefaultSiteUseCase> getDefaultSiteUseCaseProvider, Provider<GetDefaultCompanyUseCase> getDefaultCompanyUseCaseProvider, Provider<GetListingsUseCase> getListingsUseCaseProvider, Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider) {
    return new NavigatorFactory(getDefaultCurrencyUseCaseProvider, getDefaultSiteUseCaseProvider, getDefaultCompanyUseCaseProvider, getListingsUseCaseProvider, getCampaignsListingsByCurrencyIdUseCaseProvider);
  }
}
