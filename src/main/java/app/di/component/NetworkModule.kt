/*
 * Provides the HTTP stack: an OkHttp client on an injected dispatcher, Retrofit objects for the
 * partner and updates addresses, and AboutApi services on a given Retrofit. All Retrofit objects
 * come from one private builder with a Gson converter. The links API instead keeps its own Gson
 * and client and builds a Retrofit each time a service is requested.
 */
package app.di.component

import aboutupdate.AboutApi
import api.LinksApi
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import datasource.PublicDataSource
import kotlin.reflect.KClass
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class NetworkModule {

    @Provides
    fun provideDispatcher(): Dispatcher = Dispatcher()

    @Provides
    fun provideOkHttpClient(dispatcher: Dispatcher): OkHttpClient =
        OkHttpClient.Builder().dispatcher(dispatcher).build()

    /**
     * The partner server's services; the address is read from [PublicDataSource.BASE_URL] each
     * time a service is created.
     */
    @Provides
    fun provideLinksApi(config: PublicDataSource): LinksApi {
        // Made once per provided LinksApi and reused by every create call.
        val gson = Gson()
        val client = OkHttpClient.Builder().build()
        return object : LinksApi {
            // A new Retrofit is built for each service, so a change to the stored address reaches
            // services created afterwards, but not ones already made.
            override fun <T : Any> create(service: KClass<T>): T =
                retrofit(config.getString(PublicDataSource.BASE_URL, PARTNER_URL), gson, client).create(service.java)
        }
    }

    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = retrofit(PARTNER_URL, gson, okHttpClient)

    @Provides
    fun provideSecondaryRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit =
        retrofit(UPDATES_URL, gson, okHttpClient)

    @Provides
    fun provideAboutApi(retrofit: Retrofit): AboutApi = retrofit.create(AboutApi::class.java)

    @Provides
    fun provideSecondaryAboutApi(retrofit: Retrofit): AboutApi = retrofit.create(AboutApi::class.java)

    /**
     * Shared by every Retrofit here; each call yields a separate instance.
     */
    private fun retrofit(baseUrl: String, gson: Gson, okHttpClient: OkHttpClient) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    private companion object {
        const val PARTNER_URL = "https://partners.example/"
        const val UPDATES_URL = "https://updates.example/android/"
    }
}
