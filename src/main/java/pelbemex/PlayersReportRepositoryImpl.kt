/*
 * Implements PlayersReportRepository over two POST calls to the partner server, both sending the
 * auth token as the Authorization header. Each method unwraps the ApiResponse with getOrThrow, so
 * a failed response reaches the caller as an exception instead of a value.
 */
package pelbemex

import api.LinksApi
import app.data.ApiResponse
import galroren.HashRequest
import report.players.PlayersReport
import report.players.PlayersReportParamsModel
import report.players.ReportResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The players report calls of the partner server: generate with the parameters, then fetch by hash. */
internal interface PlayersReportApi {

    @POST("/mobile/Partner/GeneratePlayersReport")
    suspend fun generate(@Header("Authorization") token: String, @Body params: PlayersReportParamsModel): ApiResponse<PlayersReport>

    @POST("/mobile/Partner/GetPlayersReport")
    suspend fun fetch(@Header("Authorization") token: String, @Body request: HashRequest): ApiResponse<ReportResult>
}

class PlayersReportRepositoryImpl(linksApi: LinksApi) : PlayersReportRepository {

    /**
     * The API object is created once, in the constructor, and both methods reuse it.
     */
    private val api = linksApi.create(PlayersReportApi::class)

    override suspend fun fetchReportByHash(authToken: String, hash: String): ReportResult =
        api.fetch(authToken, HashRequest(hash)).getOrThrow()

    override suspend fun fetchPlayersReport(authToken: String, playersReportParamsModel: PlayersReportParamsModel): PlayersReport =
        api.generate(authToken, playersReportParamsModel).getOrThrow()
}
