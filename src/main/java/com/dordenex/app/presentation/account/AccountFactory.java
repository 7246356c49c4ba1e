/*
 * Builds AccountViewModel instances for Dagger. The constructor keeps one provider for the
 * AccountRepository and one for the Logger, and each get() takes a value from both and passes them
 * to newInstance, which calls the view model constructor directly.
 */
package com.dordenex.app.presentation.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.dordenex.core.common.Logger;

import javax.inject.Provider;

import account.AccountRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountFactory implements Factory<AccountViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<Logger> coreProvider;

  public AccountFactory(Provider<AccountRepository> repositoryProvider,
      Provider<Logger> coreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public AccountViewModel get() {
    // Providers are queried left to right, repository first, so each call makes a new view model
    // from whatever the two providers return at that moment.
    return newInstance(repositoryProvider.get(), coreProvider.get());
  }

  public static AccountFactory create(Provider<AccountRepository> repositoryProvider,
      Provider<Logger> coreProvider) {
    return new AccountFactory(repositoryProvider, coreProvider);
  }

  public static AccountViewModel newInstance(AccountRepository repository, Logger core) {
    return new AccountViewModel(repository, core);
  }
}
