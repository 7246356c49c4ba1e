/*
 * Assembles the partner dashboard's state from the fetched listings and the saved defaults.
 * loadDashboard always fetches the listings first. On an initial load it checks the saved
 * currency, site and company against those listings and falls back to type defaults where they are
 * absent. It then loads the matching campaigns through loadCampaigns, and ensureCompanySelected
 * corrects the company last. Later loads keep only the listings and reset every filter.
 */
package partner.dashboard

import javax.inject.Inject
import partner.dashboard.model.CampaignFilter
import listingmodels.Currency
import partner.dashboard.model.DashboardModel
import partner.dashboard.model.PartnerListings
import listings.model.PlayerReportItem
import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase
import listings.GetListingsUseCase
import usecases.GetDefaultCompanyUseCase
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultSiteUseCase

class PartnerDashboardLoader @Inject constructor(private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
                                                 private val getDefaultSiteUseCase: GetDefaultSiteUseCase,
                                                 private val getDefaultCompanyUseCase: GetDefaultCompanyUseCase,
                                                 private val getPartnerListingsUseCase: GetListingsUseCase,
                                                 private val getCampaignsListingsByCurrencyIdUseCase: GetCampaignsListingsByCurrencyIdUseCase) {

  // Without a currency id, campaigns come from the selected listed currency or the listings themselves
  private suspend fun loadCampaigns(listings: PartnerListings, currency: Currency, selectedCurrency: Int): List<CampaignFilter> {
    // Example: with an empty currency id, campaign filters present and currencies [A, B, C], a
    // selectedCurrency of 2 fetches campaigns for C's id. The position must lie within currencies,
    // and every id used must parse with toInt, or an exception is thrown.
    return when {
      currency.id.isEmpty()
          && listings.campaignFilters.isNotEmpty()
        -> {
        if (listings.currencies.isNotEmpty()) {
          getCampaignsListingsByCurrencyIdUseCase(listings.currencies[selectedCurrency].id.toInt())
        } else {
          listings.campaignFilters
        }
      }
      // Reached only when the id is empty and the listings hold no campaign filters.
      currency.id.isEmpty()
        -> emptyList()
      else
      -> getCampaignsListingsByCurrencyIdUseCase(currency.id.toInt())
    }
  }

  private fun ensureCompanySelected(resultModel: DashboardModel,
                                    company: CampaignFilter): DashboardModel {
    // The check runs against the model's own campaignFilters, not the listings. A missing company
    // is replaced by the first entry, or by CampaignFilter.default() when that list is empty.
    if (company !in resultModel.campaignFilters) {
      return resultModel.copy(company = resultModel.campaignFilters.getOrNull(0) ?: CampaignFilter.default())
    }
    return resultModel
  }

  suspend fun loadDashboard(initialLoad: Boolean, selectedCurrencyPosition: Int): DashboardModel {
    // The fetch passes false on both paths, so the model carries the listings whatever initialLoad
    // is.
    val partnerListings = getPartnerListingsUseCase(false)
    return if (initialLoad) {
      var currency = getDefaultCurrencyUseCase()
      var siteFilter = getDefaultSiteUseCase()
      val company = getDefaultCompanyUseCase()
      // campaignFilter starts as the saved company but may be reset below. The company value
      // itself stays unchanged for ensureCompanySelected.
      var campaignFilter = company

      if (currency !in partnerListings.currencies) {
        currency = Currency.default()
      }
      // Campaigns load from the currency as checked, so a default missing from the listings does
      // not decide this list.
      val campaigns = loadCampaigns(partnerListings, currency, selectedCurrencyPosition)

      if (siteFilter !in partnerListings.sites) {
        siteFilter = PlayerReportItem.default()
      }

      if (campaignFilter !in partnerListings.campaignFilters) {
        campaignFilter = CampaignFilter.default()
      }

      // Receives the original company, so the final check uses the saved value even when
      // campaignFilter was reset to its default.
      ensureCompanySelected(DashboardModel(currency,
                                           siteFilter,
                                           campaignFilter,
                                           campaigns,
                                           partnerListings), company)
    } else {
      // Non-initial loads ignore the saved defaults and selectedCurrencyPosition, and campaigns
      // stays empty.
      val currency = Currency.default()
      val siteFilter = PlayerReportItem.default()
      val campaignFilter = CampaignFilter.default()
      val campaigns = emptyList<CampaignFilter>()

      DashboardModel(currency,
                     siteFilter,
                     campaignFilter,
                     campaigns,
                     partnerListings)
    }
  }
}
