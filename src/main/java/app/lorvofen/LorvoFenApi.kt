/*
 * Declares two suspending, token-authenticated calls, one by merchant id and one by period;
 * @Throws exposes ServerException to Java callers.
 */
package app.lorvofen

import com.dordenex.core.common.exeption.ServerException

interface LorvoFenApi {

    @Throws(ServerException::class)
    suspend fun getLorvoFen(
        merchantId: Int,
        token: String
    ): LorvoFenResponse

    @Throws(ServerException::class)
    suspend fun getPeriodStats(
        period: Int,
        token: String
    ): LorvoFenPeriodResponse
}
