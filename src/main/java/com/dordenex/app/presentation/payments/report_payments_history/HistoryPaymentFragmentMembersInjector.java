/*
 * Fills two fields of HistoryPaymentFragment: common with a Logger and viewModelFactory with a
 * ViewModelProvider.Factory, using one static setter for each. The setters do not depend on each
 * other, so they can run in either order, and each assigns its value without a null check.
 */
package com.dordenex.app.presentation.payments.report_payments_history;

import androidx.lifecycle.ViewModelProvider;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryPaymentFragmentMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.presentation.payments.report_payments_history.HistoryPaymentFragment.common")
  public static void injectCommon(HistoryPaymentFragment instance, Logger common) {
    instance.common = common;
  }

  @InjectedFieldSignature("com.dordenex.app.presentation.payments.report_payments_history.HistoryPaymentFragment.viewModelFactory")
  public static void injectViewModelFactory(HistoryPaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
