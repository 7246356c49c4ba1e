/*
 * Fetches full reports from the remote data source and converts the responses into domain models.
 * Each method builds a request, awaits the suspending remote call, and unwraps the result with
 * getOrThrow, so a failure surfaces as an exception. The unwrapped payload then goes to a mapper
 * object. The class keeps no state beyond the injected data source.
 */
package fullreport.repository

import reportsource.FullReportRemoteDataSource
import reportmapper.FullReportRequestMapper
import reportmapper.LinksComponentMapper
import reportmapper.ReportSummaryMapper
import reportdto.FullReportHashRequest
import reportdomain.FullReportRepository
import reportmodel.LinksComponent
import fullreport.model.ReportFilter
import reportmodel.ReportSummary
import javax.inject.Inject

class FullReportRepositoryImpl @Inject constructor(
    private val fullReportRemoteDataSource: FullReportRemoteDataSource
) :
    FullReportRepository {


    override suspend fun getFullReportByHash(token: String, hash: String): ReportSummary {
        return fullReportRemoteDataSource.getFullReportByHash(
            token = token,
            request = FullReportHashRequest(
                hash = hash
            )
        ).getOrThrow().let { ReportSummaryMapper.map(it) }
    }

    override suspend fun getFullReport(
        token: String,
        fullReportParamsModel: ReportFilter
    ): LinksComponent {

        // FullReportRequestMapper converts the ReportFilter before the call, and
        // LinksComponentMapper converts the response, so this path returns links rather than a
        // ReportSummary.
        return fullReportRemoteDataSource.getFullReport(
            token = token,
            request = FullReportRequestMapper.map(fullReportParamsModel)
        ).getOrThrow().let { LinksComponentMapper.map(it) }

    }
}
