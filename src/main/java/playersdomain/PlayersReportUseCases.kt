/*
 * The two steps of the players report: generating from parameters to obtain a hash, then fetching
 * the finished result by that hash. Both steps read a fresh token from AuthRepository and pass on
 * any exception the repository throws.
 */
package playersdomain

import auth.AuthRepository
import pelbemex.PlayersReportRepository
import report.players.PlayersReportParamsModel
import report.players.ReportResult

/** Generates the players report of [PlayersReportParamsModel]; returns the hash to fetch it by. */
class GeneratePlayersReportUseCase(private val repository: PlayersReportRepository, private val authRepository: AuthRepository) {
    suspend fun execute(params: PlayersReportParamsModel): String = repository.fetchPlayersReport(authRepository.getToken(), params).hash
}

class GetPlayersReportUseCase(private val repository: PlayersReportRepository, private val authRepository: AuthRepository) {
    suspend fun execute(hash: String): ReportResult = repository.fetchReportByHash(authRepository.getToken(), hash)
}
