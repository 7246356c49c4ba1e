/*
 * Writes the Logger and the ViewModelProvider.Factory into a PlayersFragment through two separate
 * static setters, each a plain field assignment.
 */
package com.dordenex.app.presentation.reports.players;

import androidx.lifecycle.ViewModelProvider;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PlayersMembersInjector {
  // Stores the logger on the given fragment; the value is not checked, and a later call overwrites
  // it.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.players.PlayersFragment.logger")
  public static void injectCommonDependency(PlayersFragment instance, Logger logger) {
    instance.logger = logger;
  }

  // Stores the factory the fragment uses for its view model; it is independent of the logger
  // setter, so the two may run in either order.
  @InjectedFieldSignature("com.dordenex.app.presentation.reports.players.PlayersFragment.viewModelFactory")
  public static void injectViewModelFactory(PlayersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
