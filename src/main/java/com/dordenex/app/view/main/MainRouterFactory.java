/*
 * Factory for MainRouter, which needs no dependencies. create() hands out the one shared factory
 * held in InstanceHolder, initialized on first use. get() and newInstance() build a new MainRouter
 * on each call.
 */
package com.dordenex.app.view.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainRouterFactory implements Factory<MainRouter> {
  @Override
  public MainRouter get() {
    return newInstance();
  }

  public static MainRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainRouter newInstance() {
    return new MainRouter();
  }

  private static final class InstanceHolder {
    private static final MainRouterFactory INSTANCE = new MainRouterFactory();
  }
}
