package pelbemex

import com.dordenex.core.common.exeption.ServerException
import report.players.PelbeMex
import report.players.PelbeMexParamsModel
import report.players.ReportResult

/**
 * Report data comes two ways: by hash, which returns a ReportResult, or by full parameters, which
 * returns a PelbeMex.
 */
interface PelbeMexRepository {
    suspend fun fetchReportByHash(authToken: String, hash: String): ReportResult

    @Throws(ServerException::class)
    suspend fun fetchPelbeMex(authToken: String, pelbeMexParamsModel: PelbeMexParamsModel): PelbeMex
}
