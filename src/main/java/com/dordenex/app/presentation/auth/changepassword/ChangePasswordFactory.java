/*
 * Produces ChangePasswordViewModel instances for Dagger by combining a ChangePasswordUseCase, a
 * QuickPassDisableUseCase, a ResourceProvider and a Logger. The four providers are stored at
 * construction, either directly or through the static create(). get() resolves each provider and
 * forwards the values to newInstance, which can also be called on its own when the dependencies
 * are already at hand.
 */
package com.dordenex.app.presentation.auth.changepassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.dordenex.core.common.Logger;

import javax.inject.Provider;

import cytazo.ChangePasswordUseCase;

import cytazo.QuickPassDisableUseCase;

import resources.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<QuickPassDisableUseCase> quickPassDisableUseCaseProvider;

  /**
   * This is a Provider of ResourceProvider, not a ResourceProvider itself; get() unwraps it before
   * the view model receives the value as its third argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Logger> coreProvider;

  public ChangePasswordFactory(Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<QuickPassDisableUseCase> quickPassDisableUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Logger> coreProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.quickPassDisableUseCaseProvider = quickPassDisableUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call resolves all four providers in declaration order and constructs a new view model,
    // so two calls return two separate instances.
    return newInstance(changePasswordUseCaseProvider.get(), quickPassDisableUseCaseProvider.get(), resourceProvider.get(), coreProvider.get());
  }

  public static ChangePasswordFactory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<QuickPassDisableUseCase> quickPassDisableUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Logger> coreProvider) {
    return new ChangePasswordFactory(changePasswordUseCaseProvider, quickPassDisableUseCaseProvider, resourceProvider, coreProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePasswordUseCase changePasswordUseCase,
      QuickPassDisableUseCase quickPassDisableUseCase, ResourceProvider resourceProvider,
      Logger core) {
    return new ChangePasswordViewModel(changePasswordUseCase, quickPassDisableUseCase, resourceProvider, core);
  }
}
