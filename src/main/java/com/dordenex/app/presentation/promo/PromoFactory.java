/*
 * Builds PromoViewModel objects that need a SavedStateHandle from the caller plus five injected
 * dependencies: a PromoCodesUseCase, a PromoCodesRepository, a PromoErrorMapper, a
 * GetCampaignsListingsByCurrencyIdUseCase and a Logger. Unlike the Factory classes, it has no
 * no-argument get(). Callers use createWithHandle, which resolves each stored provider, puts the
 * handle first and forwards everything to newInstance.
 */
package com.dordenex.app.presentation.promo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.dordenex.core.common.Logger;

import javax.inject.Provider;

import partner.dashboard.usecase.GetCampaignsListingsByCurrencyIdUseCase;

import app.promocodes.PromoErrorMapper;

import app.promocodes.PromoCodesRepository;

import app.promocodes.PromoCodesUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoFactory {
  private final Provider<PromoCodesUseCase> promoCodesUseCaseProvider;

  /**
   * Provider of the PromoCodesRepository, passed to the view model as its third argument,
   * repository.
   */
  private final Provider<PromoCodesRepository> providePromoCodesRepositoryProvider;

  private final Provider<PromoErrorMapper> promoErrorMapperProvider;

  private final Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider;

  private final Provider<Logger> coreProvider;

  public PromoFactory(Provider<PromoCodesUseCase> promoCodesUseCaseProvider,
      Provider<PromoCodesRepository> providePromoCodesRepositoryProvider,
      Provider<PromoErrorMapper> promoErrorMapperProvider,
      Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider,
      Provider<Logger> coreProvider) {
    this.promoCodesUseCaseProvider = promoCodesUseCaseProvider;
    this.providePromoCodesRepositoryProvider = providePromoCodesRepositoryProvider;
    this.promoErrorMapperProvider = promoErrorMapperProvider;
    this.getCampaignsListingsByCurrencyIdUseCaseProvider = getCampaignsListingsByCurrencyIdUseCaseProvider;
    this.coreProvider = coreProvider;
  }

  /**
   * The handle comes in as an argument instead of through a provider, so each call can supply a
   * different one. It is passed through unchanged as the first argument, and the five providers
   * are then resolved left to right.
   */
  public PromoViewModel createWithHandle(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, promoCodesUseCaseProvider.get(), providePromoCodesRepositoryProvider.get(), promoErrorMapperProvider.get(), getCampaignsListingsByCurrencyIdUseCaseProvider.get(), coreProvider.get());
  }

  public static PromoFactory create(Provider<PromoCodesUseCase> promoCodesUseCaseProvider,
      Provider<PromoCodesRepository> providePromoCodesRepositoryProvider,
      Provider<PromoErrorMapper> promoErrorMapperProvider,
      Provider<GetCampaignsListingsByCurrencyIdUseCase> getCampaignsListingsByCurrencyIdUseCaseProvider,
      Provider<Logger> coreProvider) {
    return new PromoFactory(promoCodesUseCaseProvider, providePromoCodesRepositoryProvider, promoErrorMapperProvider, getCampaignsListingsByCurrencyIdUseCaseProvider, coreProvider);
  }

  public static PromoViewModel newInstance(SavedStateHandle savedStateHandle,
      PromoCodesUseCase promoCodesUseCase, PromoCodesRepository repository,
      PromoErrorMapper promoError,
      GetCampaignsListingsByCurrencyIdUseCase getCampaignsListingsByCurrencyIdUseCase,
      Logger core) {
    // Follows the view model constructor's parameter order, handle first, so createWithHandle and
    // direct callers build the object the same way.
    return new PromoViewModel(savedStateHandle, promoCodesUseCase, repository, promoError, getCampaignsListingsByCurrencyIdUseCase, core);
  }
}
