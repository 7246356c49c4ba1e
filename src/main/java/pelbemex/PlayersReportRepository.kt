/*
 * Declares suspending calls that fetch a players report by hash or by a parameter model, each
 * passing an auth token.
 */
package pelbemex

import com.dordenex.core.common.exeption.ServerException
import report.players.PlayersReport
import report.players.PlayersReportParamsModel
import report.players.ReportResult

interface PlayersReportRepository {
    suspend fun fetchReportByHash(authToken: String, hash: String): ReportResult

    /**
     * The annotation lets Java callers see ServerException as a checked exception.
     */
    @Throws(ServerException::class)
    suspend fun fetchPlayersReport(authToken: String, playersReportParamsModel: PlayersReportParamsModel): PlayersReport
}
