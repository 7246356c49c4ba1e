/*
 * Supplies AccountViewModel objects to the dependency graph from five providers: context, logger,
 * private data source, auth repository and links API. get asks every provider for a value on each
 * call and passes them to newInstance, so repeated calls build separate view models. create is the
 * static entry that wraps providers without reading them; newInstance skips providers altogether
 * and calls the constructor with ready values.
 */
package account;

import android.content.Context;
import api.LinksApi;
import auth.AuthRepository;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PrivateDataSource;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountViewModelFactory implements Factory<AccountViewModel> {
  /**
   * Providers are held rather than values, so nothing is fetched until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  public AccountViewModelFactory(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
  }

  @Override
  public AccountViewModel get() {
    // Arguments follow the AccountViewModel constructor's order; all five parameter types differ,
    // so the compiler rejects a swapped pair.
    return newInstance(contextProvider.get(), loggerProvider.get(), privateDataSourceProvider.get(), authRepositoryProvider.get(), linksApiProvider.get());
  }

  public static AccountViewModelFactory create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider) {
    return new AccountViewModelFactory(contextProvider, loggerProvider, privateDataSourceProvider, authRepositoryProvider, linksApiProvider);
  }

  public static AccountViewModel newInstance(Context context, Logger logger, PrivateDataSource privateDataSource, AuthRepository authRepository, LinksApi linksApi) {
    return new AccountViewModel(context, logger, privateDataSource, authRepository, linksApi);
  }
}
