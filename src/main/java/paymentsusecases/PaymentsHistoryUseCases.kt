/*
 * Three thin use cases over one PaymentsHistoryRepository. One fetches a history from the server
 * with the current auth token, and the other two read or write the locally kept copy. Only the
 * fetch is suspending, so the cache calls run on the caller's thread.
 */
package paymentsusecases

import auth.AuthRepository
import javax.inject.Inject
import paymentshistory.PaymentsHistoryRepository
import paymentshistory.PaymentsHistoryRequest
import paymentshistory.ReportPaymentsHistory

class GetReportPaymentsHistoryUseCase @Inject constructor(
    private val repository: PaymentsHistoryRepository,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(request: PaymentsHistoryRequest): ReportPaymentsHistory =
        repository.getHistory(authRepository.getToken(), request)
}

class GetCachedReportPaymentsHistoryUseCase @Inject constructor(private val repository: PaymentsHistoryRepository) {
    operator fun invoke(): ReportPaymentsHistory = repository.getCached()
}

class SetCachedReportPaymentsHistoryUseCase @Inject constructor(private val repository: PaymentsHistoryRepository) {
    operator fun invoke(history: ReportPaymentsHistory) = repository.setCached(history)
}
