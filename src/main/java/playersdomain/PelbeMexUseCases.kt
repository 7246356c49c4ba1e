package playersdomain

import auth.AuthRepository
import pelbemex.PelbeMexRepository
import report.players.PelbeMexParamsModel
import report.players.ReportResult

/** Generates the players report of [PelbeMexParamsModel]; returns the hash to fetch it by. */
class GeneratePelbeMexUseCase(private val repository: PelbeMexRepository, private val authRepository: AuthRepository) {
    suspend fun execute(params: PelbeMexParamsModel): String = repository.fetchPelbeMex(authRepository.getToken(), params).hash
}

class GetPelbeMexUseCase(private val repository: PelbeMexRepository, private val authRepository: AuthRepository) {
    suspend fun execute(hash: String): ReportResult = repository.fetchReportByHash(authRepository.getToken(), hash)
}
