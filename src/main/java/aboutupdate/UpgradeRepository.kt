/*
 * Session checking based on update data: isSessionActive only reads a stored "upgrade" flag, which
 * defaults to false when absent, and makes no network call. refreshSession fetches the about
 * response, parses its body with Gson and maps it to a model.
 */
package aboutupdate

import aboutmapping.toAboutModel
import apiclient.ApiResult
import about.model.AmazonApplicationAboutModel
import app.about.AmazonApplicationAboutResponse
import datasource.PublicDataSource
import com.google.gson.Gson
import com.dordenex.core.common.exeption.BadDataResponseException
import javax.inject.Inject
import sessionstate.SessionChecker

internal class UpgradeRepository @Inject constructor(
    private val updateRemoteDataSource: AboutRemoteDataSource,
    private val publicDataSource: PublicDataSource
) : SessionChecker {

    override fun isSessionActive(): Boolean = publicDataSource.getBoolean("upgrade", false)

    override suspend fun refreshSession(): AmazonApplicationAboutModel {
        val result = updateRemoteDataSource.fetchAboutResponse()
        // Any non-Success result, or an answer without a body (an HTTP error status has none),
        // throws BadDataResponseException, so callers never get a partial model.
        return if (result is ApiResult.Success) {
            val response = result.value
            val gson = Gson()
            // Gson returns null for a null or empty body string, and the elvis operator turns that
            // into BadDataResponseException. Malformed JSON instead makes Gson throw its own
            // exception, which is not converted here.
            val resultValue: AmazonApplicationAboutResponse =
                gson.fromJson(response.body()?.string(), AmazonApplicationAboutResponse::class.java)
                    ?: throw BadDataResponseException()
            resultValue.toAboutModel()
        } else {
            throw BadDataResponseException()
        }
    }

    companion object {
    }
}
