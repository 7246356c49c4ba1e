/*
 * Retrofit declarations that fetch about.json relative to the client's base URL and stream a file
 * from any absolute URL.
 */
package aboutupdate

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface AboutApi {
    @GET("about.json")
    fun getAboutInfo(): Deferred<Response<ResponseBody>>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String?): Call<ResponseBody>
}
