package pelbemex

import api.LinksApi
import app.data.ApiResponse
import galroren.HashRequest
import report.players.PelbeMex
import report.players.PelbeMexParamsModel
import report.players.ReportResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The players report calls of the partner server: generate with the parameters, then fetch by hash. */
internal interface PelbeMexApi {

    @POST("/mobile/Partner/GeneratePlayersReport")
    suspend fun generate(@Header("Authorization") token: String, @Body params: PelbeMexParamsModel): ApiResponse<PelbeMex>

    @POST("/mobile/Partner/GetPlayersReport")
    suspend fun fetch(@Header("Authorization") token: String, @Body request: HashRequest): ApiResponse<ReportResult>
}

class PelbeMexRepositoryImpl(linksApi: LinksApi) : PelbeMexRepository {

    private val api = linksApi.create(PelbeMexApi::class)

    override suspend fun fetchReportByHash(authToken: String, hash: String): ReportResult =
        api.fetch(authToken, HashRequest(hash)).getOrThrow()

    override suspend fun fetchPelbeMex(authToken: String, pelbeMexParamsModel: PelbeMexParamsModel): PelbeMex =
        api.generate(authToken, pelbeMexParamsModel).getOrThrow()
}
