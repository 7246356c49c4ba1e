package com.dordenex.app.presentation.registration;

import analytics.AppsFlyerLogger;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import registrationdomain.GetCountriesUseCase;
import registrationdomain.GetCurrenciesUseCase;
import registrationdomain.GetPromoCodeUseCase;
import registrationdomain.GetRegionsUseCase;
import registrationdomain.GetTermsUseCase;
import registrationdomain.SendRegistrationUseCase;
import registrationdomain.ValidatePasswordUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class RegistrationFactory implements Factory<RegistrationViewModel> {
  // The providers are named by argument position, first to ninth, and each matches the parameter
  // of the same position in newInstance; because all nine types differ, a misordered argument
  // fails to compile instead of wiring the wrong object.
  private final Provider<GetCountriesUseCase> firstProvider;

  private final Provider<GetCurrenciesUseCase> secondProvider;

  private final Provider<GetRegionsUseCase> thirdProvider;

  private final Provider<SendRegistrationUseCase> fourthProvider;

  private final Provider<ValidatePasswordUseCase> fifthProvider;

  private final Provider<GetTermsUseCase> sixthProvider;

  private final Provider<GetPromoCodeUseCase> seventhProvider;

  private final Provider<AppsFlyerLogger> eighthProvider;

  private final Provider<Logger> ninthProvider;

  public RegistrationFactory(Provider<GetCountriesUseCase> firstProvider,
      Provider<GetCurrenciesUseCase> secondProvider, Provider<GetRegionsUseCase> thirdProvider,
      Provider<SendRegistrationUseCase> fourthProvider,
      Provider<ValidatePasswordUseCase> fifthProvider, Provider<GetTermsUseCase> sixthProvider,
      Provider<GetPromoCodeUseCase> seventhProvider, Provider<AppsFlyerLogger> eighthProvider,
      Provider<Logger> ninthProvider) {
    // Only keeps the references; no provider is asked for anything yet, so a dependency that
    // cannot be built shows up on the first get(), not here.
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Asks every provider again on each call, first to ninth, and always builds a new
    // RegistrationViewModel; whether the use cases inside are shared or fresh depends only on how
    // the providers themselves behave, since this factory caches nothing.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
  }

  // Static equivalent of the constructor; it returns a new factory each time and, like the
  // constructor, does not touch the providers.
  public static RegistrationFactory create(Provider<GetCountriesUseCase> firstProvider,
      Provider<GetCurrenciesUseCase> secondProvider, Provider<GetRegionsUseCase> thirdProvider,
      Provider<SendRegistrationUseCase> fourthProvider,
      Provider<ValidatePasswordUseCase> fifthProvider, Provider<GetTermsUseCase> sixthProvider,
      Provider<GetPromoCodeUseCase> seventhProvider, Provider<AppsFlyerLogger> eighthProvider,
      Provider<Logger> ninthProvider) {
    return new RegistrationFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
  }

  // Calls the view model constructor with no provider lookups, so callers that already hold all
  // nine objects can build one without wrapping them in providers.
  public static RegistrationViewModel newInstance(GetCountriesUseCase getCountriesUseCase,
      GetCurrenciesUseCase getCurrenciesUseCase, GetRegionsUseCase getRegionsUseCase,
      SendRegistrationUseCase sendRegistrationUseCase,
      ValidatePasswordUseCase validatePasswordUseCase, GetTermsUseCase getTermsUseCase,
      GetPromoCodeUseCase getPromoCodeUseCase, AppsFlyerLogger appsFlyerLogger, Logger logger) {
    return new RegistrationViewModel(getCountriesUseCase, getCurrenciesUseCase, getRegionsUseCase, sendRegistrationUseCase, validatePasswordUseCase, getTermsUseCase, getPromoCodeUseCase, appsFlyerLogger, logger);
  }
}
