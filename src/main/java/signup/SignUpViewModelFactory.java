/*
 * Supplies SignUpViewModel from four providers: logger, LinksApi, registration form state and a
 * second logger. create wraps the providers, get resolves them, and newInstance holds the only
 * constructor call, keeping the same argument order as SignUpViewModel's constructor.
 */
package signup;

import analytics.AppsFlyerLogger;
import api.LinksApi;
import app.registration.RegistrationFormState;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {
  /**
   * Providers are stored unresolved; none is read before get.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<RegistrationFormState> registrationFormStateProvider;

  private final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public SignUpViewModelFactory(Provider<Logger> loggerProvider, Provider<LinksApi> linksApiProvider, Provider<RegistrationFormState> registrationFormStateProvider, Provider<AppsFlyerLogger> appsFlyerLoggerProvider) {
    this.loggerProvider = loggerProvider;
    this.linksApiProvider = linksApiProvider;
    this.registrationFormStateProvider = registrationFormStateProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Each get reads the four providers once, in argument order, and returns a new
    // SignUpViewModel. Whether form state is shared across instances depends on what its provider
    // returns.
    return newInstance(loggerProvider.get(), linksApiProvider.get(), registrationFormStateProvider.get(), appsFlyerLoggerProvider.get());
  }

  public static SignUpViewModelFactory create(Provider<Logger> loggerProvider, Provider<LinksApi> linksApiProvider, Provider<RegistrationFormState> registrationFormStateProvider, Provider<AppsFlyerLogger> appsFlyerLoggerProvider) {
    return new SignUpViewModelFactory(loggerProvider, linksApiProvider, registrationFormStateProvider, appsFlyerLoggerProvider);
  }

  /**
   * Static entry point that skips the providers, usable with plain instances.
   */
  public static SignUpViewModel newInstance(Logger logger, LinksApi linksApi, RegistrationFormState registrationFormState, AppsFlyerLogger appsFlyerLogger) {
    return new SignUpViewModel(logger, linksApi, registrationFormState, appsFlyerLogger);
  }
}
