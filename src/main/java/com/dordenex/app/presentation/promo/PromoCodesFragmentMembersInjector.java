/*
 * Stores a Navigator in PromoCodesFragment's navigator field. The static method is a plain
 * assignment, so repeated calls overwrite the value and null is not rejected.
 */
package com.dordenex.app.presentation.promo;

import com.dordenex.app.presentation.promo.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PromoCodesFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.promo.PromoCodesFragment.navigator")
  public static void injectNavigator(PromoCodesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
