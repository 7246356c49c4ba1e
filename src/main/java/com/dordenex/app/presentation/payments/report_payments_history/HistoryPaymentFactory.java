package com.dordenex.app.presentation.payments.report_payments_history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.dordenex.core.common.Logger;

import javax.inject.Provider;

import b7.GetListingsUseCase;

import e7.PaymentsHistoryUseCase;

import e7.PaymentsSummaryUseCase;

import e7.PaymentsTransactionsUseCase;

import m8.PaymentsFormatter;

/**
 * Dagger factory for ReportPaymentsHistoryViewModel. It holds six providers and resolves all of
 * them on every get(), so each call returns a new view model with freshly requested dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryPaymentFactory implements Factory<ReportPaymentsHistoryViewModel> {
  private final Provider<PaymentsHistoryUseCase> paymentsHistoryUseCaseProvider;

  private final Provider<PaymentsSummaryUseCase> paymentsSummaryUseCaseProvider;

  private final Provider<PaymentsFormatter> paymentsFormatterProvider;

  private final Provider<PaymentsTransactionsUseCase> paymentsTransactionsUseCaseProvider;

  private final Provider<GetListingsUseCase> getListingsUseCaseProvider;

  private final Provider<Logger> coreProvider;

  public HistoryPaymentFactory(
      Provider<PaymentsHistoryUseCase> paymentsHistoryUseCaseProvider,
      Provider<PaymentsSummaryUseCase> paymentsSummaryUseCaseProvider,
      Provider<PaymentsFormatter> paymentsFormatterProvider,
      Provider<PaymentsTransactionsUseCase> paymentsTransactionsUseCaseProvider,
      Provider<GetListingsUseCase> getListingsUseCaseProvider, Provider<Logger> coreProvider) {
    this.paymentsHistoryUseCaseProvider = paymentsHistoryUseCaseProvider;
    this.paymentsSummaryUseCaseProvider = paymentsSummaryUseCaseProvider;
    this.paymentsFormatterProvider = paymentsFormatterProvider;
    this.paymentsTransactionsUseCaseProvider = paymentsTransactionsUseCaseProvider;
    this.getListingsUseCaseProvider = getListingsUseCaseProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public ReportPaymentsHistoryViewModel get() {
    // The order follows the view model constructor: history, summary, formatter, transactions,
    // listings, logger. All six types differ, so a misordered argument fails to compile instead of
    // wiring the wrong use case.
    return newInstance(paymentsHistoryUseCaseProvider.get(), paymentsSummaryUseCaseProvider.get(), paymentsFormatterProvider.get(), paymentsTransactionsUseCaseProvider.get(), getListingsUseCaseProvider.get(), coreProvider.get());
  }

  /**
   * Only stores the providers. No dependency is created until get() is called.
   */
  public static HistoryPaymentFactory create(
      Provider<PaymentsHistoryUseCase> paymentsHistoryUseCaseProvider,
      Provider<PaymentsSummaryUseCase> paymentsSummaryUseCaseProvider,
      Provider<PaymentsFormatter> paymentsFormatterProvider,
      Provider<PaymentsTransactionsUseCase> paymentsTransactionsUseCaseProvider,
      Provider<GetListingsUseCase> getListingsUseCaseProvider, Provider<Logger> coreProvider) {
    return new HistoryPaymentFactory(paymentsHistoryUseCaseProvider, paymentsSummaryUseCaseProvider, paymentsFormatterProvider, paymentsTransactionsUseCaseProvider, getListingsUseCaseProvider, coreProvider);
  }

  public static ReportPaymentsHistoryViewModel newInstance(
      PaymentsHistoryUseCase paymentsHistoryUseCase, PaymentsSummaryUseCase paymentsSummaryUseCase,
      PaymentsFormatter paymentsFormatter, PaymentsTransactionsUseCase paymentsTransactionsUseCase,
      GetListingsUseCase getListingsUseCase, Logger core) {
    return new ReportPaymentsHistoryViewModel(paymentsHistoryUseCase, paymentsSummaryUseCase, paymentsFormatter, paymentsTransactionsUseCase, getListingsUseCase, core);
  }
}
