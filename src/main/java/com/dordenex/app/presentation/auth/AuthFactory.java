/*
 * Creates AuthViewModel objects from five injected providers: an AuthService, a SessionManager, an
 * AppsFlyerLogger, an AnalyticsTracker and a Logger. The constructor and create() only store the
 * providers, and nothing is resolved until get(). That method takes one value from each provider
 * and passes them to newInstance in a fixed order that matches the view model's constructor.
 */
package com.dordenex.app.presentation.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import analytics.AppsFlyerLogger;

import com.dordenex.core.common.Logger;

import javax.inject.Provider;

import auth.SessionManager;

import cytazo.AuthService;

import analytics.AnalyticsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthFactory implements Factory<AuthViewModel> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionManager> sessionProvider;

  /**
   * Supplies the AppsFlyerLogger, which newInstance passes third to the view model as
   * localeManager.
   */
  private final Provider<AppsFlyerLogger> localeProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Logger> coreProvider;

  public AuthFactory(Provider<AuthService> authServiceProvider,
      Provider<SessionManager> sessionProvider, Provider<AppsFlyerLogger> localeProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Logger> coreProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sessionProvider = sessionProvider;
    this.localeProvider = localeProvider;
    this.analyticsProvider = analyticsProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call builds a new AuthViewModel. The five get() calls run left to right, so if one
    // provider throws, construction stops and the providers after it are never queried.
    return newInstance(authServiceProvider.get(), sessionProvider.get(), localeProvider.get(), analyticsProvider.get(), coreProvider.get());
  }

  public static AuthFactory create(Provider<AuthService> authServiceProvider,
      Provider<SessionManager> sessionProvider, Provider<AppsFlyerLogger> localeProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Logger> coreProvider) {
    return new AuthFactory(authServiceProvider, sessionProvider, localeProvider, analyticsProvider, coreProvider);
  }

  public static AuthViewModel newInstance(AuthService authService, SessionManager session,
      AppsFlyerLogger localeManager, AnalyticsTracker analytics, Logger core) {
    return new AuthViewModel(authService, session, localeManager, analytics, core);
  }
}
