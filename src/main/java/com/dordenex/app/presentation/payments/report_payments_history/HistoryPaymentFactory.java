/*
 * Builds ReportPaymentsHistoryViewModel objects from six providers, for
 * GetReportPaymentsHistoryUseCase, GetCachedReportPaymentsHistoryUseCase,
 * GetDefaultPaymentPeriodUseCase, SetCachedReportPaymentsHistoryUseCase, GetListingsUseCase and
 * Logger. Instances come from get(), which resolves every provider and calls newInstance. create()
 * and the constructor only capture the providers. newInstance can also build the view model
 * directly from objects that are already resolved.
 */
package com.dordenex.app.presentation.payments.report_payments_history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.dordenex.core.common.Logger;

import javax.inject.Provider;

import listings.GetListingsUseCase;

import paymentsusecases.GetReportPaymentsHistoryUseCase;

import paymentsusecases.GetCachedReportPaymentsHistoryUseCase;

import paymentsusecases.SetCachedReportPaymentsHistoryUseCase;

import usecases.GetDefaultPaymentPeriodUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryPaymentFactory implements Factory<ReportPaymentsHistoryViewModel> {
  private final Provider<GetReportPaymentsHistoryUseCase> paymentsHistoryUseCaseProvider;

  /**
   * Supplies the GetCachedReportPaymentsHistoryUseCase, which newInstance passes as the view
   * model's second constructor argument.
   */
  private final Provider<GetCachedReportPaymentsHistoryUseCase> paymentsSummaryUseCaseProvider;

  /**
   * Supplies the GetDefaultPaymentPeriodUseCase, passed third.
   */
  private final Provider<GetDefaultPaymentPeriodUseCase> paymentsFormatterProvider;

  /**
   * Supplies the SetCachedReportPaymentsHistoryUseCase, passed fourth, right after the
   * default-period use case.
   */
  private final Provider<SetCachedReportPaymentsHistoryUseCase> paymentsTransactionsUseCaseProvider;

  private final Provider<GetListingsUseCase> getListingsUseCaseProvider;

  private final Provider<Logger> coreProvider;

  public HistoryPaymentFactory(
      Provider<GetReportPaymentsHistoryUseCase> paymentsHistoryUseCaseProvider,
      Provider<GetCachedReportPaymentsHistoryUseCase> paymentsSummaryUseCaseProvider,
      Provider<GetDefaultPaymentPeriodUseCase> paymentsFormatterProvider,
      Provider<SetCachedReportPaymentsHistoryUseCase> paymentsTransactionsUseCaseProvider,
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
    // Resolves the six providers left to right: GetReportPaymentsHistory, GetCached,
    // GetDefaultPaymentPeriod, SetCached, GetListings, then Logger. It returns a new view model on
    // every call, and if one provider throws, the ones after it are never queried.
    return newInstance(paymentsHistoryUseCaseProvider.get(), paymentsSummaryUseCaseProvider.get(), paymentsFormatterProvider.get(), paymentsTransactionsUseCaseProvider.get(), getListingsUseCaseProvider.get(), coreProvider.get());
  }

  public static HistoryPaymentFactory create(
      Provider<GetReportPaymentsHistoryUseCase> paymentsHistoryUseCaseProvider,
      Provider<GetCachedReportPaymentsHistoryUseCase> paymentsSummaryUseCaseProvider,
      Provider<GetDefaultPaymentPeriodUseCase> paymentsFormatterProvider,
      Provider<SetCachedReportPaymentsHistoryUseCase> paymentsTransactionsUseCaseProvider,
      Provider<GetListingsUseCase> getListingsUseCaseProvider, Provider<Logger> coreProvider) {
    return new HistoryPaymentFactory(paymentsHistoryUseCaseProvider, paymentsSummaryUseCaseProvider, paymentsFormatterProvider, paymentsTransactionsUseCaseProvider, getListingsUseCaseProvider, coreProvider);
  }

  public static ReportPaymentsHistoryViewModel newInstance(
      GetReportPaymentsHistoryUseCase paymentsHistoryUseCase, GetCachedReportPaymentsHistoryUseCase paymentsSummaryUseCase,
      GetDefaultPaymentPeriodUseCase paymentsFormatter, SetCachedReportPaymentsHistoryUseCase paymentsTransactionsUseCase,
      GetListingsUseCase getListingsUseCase, Logger core) {
    // The argument order must follow the view model constructor. Reordering the parameters here
    // without changing the constructor would hand a use case to the wrong slot or fail to compile.
    return new ReportPaymentsHistoryViewModel(paymentsHistoryUseCase, paymentsSummaryUseCase, paymentsFormatter, paymentsTransactionsUseCase, getListingsUseCase, core);
  }
}
