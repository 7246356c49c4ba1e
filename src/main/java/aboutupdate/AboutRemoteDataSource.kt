/*
 * Builds an AboutApi client against a base URL read from stored settings, falling back to a
 * built-in default, and wraps the outcome of the about request in ApiResult.
 */
package aboutupdate

import apiclient.ApiFactory
import apiclient.ApiResult
import com.dordenex.app.AppDordenex
import datasource.PublicDataSource
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

internal class AboutRemoteDataSource {

    private val baseUrl: String =
        PublicDataSource(AppDordenex.instance).getString(PublicDataSource.BASE_URL, "https://updates.example/android/")

    private val aboutApi: AboutApi = ApiFactory.create(baseUrl)

    /**
     * Only IOException becomes ApiResult.Error; any other exception thrown by await reaches the
     * caller.
     */
    suspend fun fetchAboutResponse(): ApiResult<Response<ResponseBody>> = try {
        ApiResult.Success(aboutApi.getAboutInfo().await())
    } catch (e: IOException) {
        ApiResult.Error(e, "Error fetching data")
    }

    companion object {
    }
}
