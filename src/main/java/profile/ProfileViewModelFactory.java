/*
 * Supplies ProfileViewModel instances to the dependency graph. The five providers are stored at
 * construction and read on each get call, which passes their current values to newInstance in the
 * constructor's parameter order. Callers that already hold the values can call the static
 * newInstance directly, and create is the static counterpart of the public constructor.
 */
package profile;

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
public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LinksApi> linksApiProvider;

  public ProfileViewModelFactory(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.linksApiProvider = linksApiProvider;
  }

  /**
   * Every get call constructs a new ProfileViewModel and asks all five providers again; this class
   * keeps none of the results, so reusing one instance is left to whatever holds this factory.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(contextProvider.get(), loggerProvider.get(), privateDataSourceProvider.get(), authRepositoryProvider.get(), linksApiProvider.get());
  }

  public static ProfileViewModelFactory create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<PrivateDataSource> privateDataSourceProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LinksApi> linksApiProvider) {
    return new ProfileViewModelFactory(contextProvider, loggerProvider, privateDataSourceProvider, authRepositoryProvider, linksApiProvider);
  }

  public static ProfileViewModel newInstance(Context context, Logger logger, PrivateDataSource privateDataSource, AuthRepository authRepository, LinksApi linksApi) {
    return new ProfileViewModel(context, logger, privateDataSource, authRepository, linksApi);
  }
}
