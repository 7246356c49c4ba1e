/*
 * Makes ProfileViewModel instances from a GetProfileUseCase, an UpdateProfileUseCase, a
 * GetListingsUseCase and a Logger. The constructor or create() captures the providers, get()
 * resolves them and delegates to newInstance, and newInstance calls the view model constructor.
 * All three routes therefore end in the same constructor with the same argument order.
 */
package com.dordenex.app.presentation.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.dordenex.core.common.Logger;

import javax.inject.Provider;

import listings.GetListingsUseCase;

import profileusecases.UpdateProfileUseCase;

import profileusecases.GetProfileUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileFactory implements Factory<ProfileViewModel> {
  /**
   * Holds the GetProfileUseCase provider; its value reaches the view model through the parameter
   * named repository.
   */
  private final Provider<GetProfileUseCase> repositoryProvider;

  /**
   * Holds the UpdateProfileUseCase provider, passed second as credentialsRepository.
   */
  private final Provider<UpdateProfileUseCase> credentialsRepositoryProvider;

  private final Provider<GetListingsUseCase> getListingsUseCaseProvider;

  private final Provider<Logger> coreProvider;

  public ProfileFactory(Provider<GetProfileUseCase> repositoryProvider,
      Provider<UpdateProfileUseCase> credentialsRepositoryProvider,
      Provider<GetListingsUseCase> getListingsUseCaseProvider, Provider<Logger> coreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.getListingsUseCaseProvider = getListingsUseCaseProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Returns a new view model on every call, built from values resolved in field order.
    return newInstance(repositoryProvider.get(), credentialsRepositoryProvider.get(), getListingsUseCaseProvider.get(), coreProvider.get());
  }

  public static ProfileFactory create(Provider<GetProfileUseCase> repositoryProvider,
      Provider<UpdateProfileUseCase> credentialsRepositoryProvider,
      Provider<GetListingsUseCase> getListingsUseCaseProvider, Provider<Logger> coreProvider) {
    return new ProfileFactory(repositoryProvider, credentialsRepositoryProvider, getListingsUseCaseProvider, coreProvider);
  }

  public static ProfileViewModel newInstance(GetProfileUseCase repository,
      UpdateProfileUseCase credentialsRepository, GetListingsUseCase getListingsUseCase,
      Logger core) {
    return new ProfileViewModel(repository, credentialsRepository, getListingsUseCase, core);
  }
}
