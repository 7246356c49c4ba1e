package fullreport.usecase

import auth.AuthRepository
import fullreport.model.ReportFilter
import reportdomain.FullReportRepository
import reportmodel.ReportSummary

/** The full report in two steps: the filter is sent for a hash, the report fetched by it. */
class GetFullReportUseCase(private val repository: FullReportRepository, private val authRepository: AuthRepository) {
    suspend fun execute(filter: ReportFilter): ReportSummary {
        val token = authRepository.getToken()
        return repository.getFullReportByHash(token, repository.getFullReport(token, filter).hash)
    }
}
