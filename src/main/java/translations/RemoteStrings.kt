/*
 * Downloads translated strings from the partner server and hands them, tagged by locale, to local
 * storage through the strings data source.
 */
package translations

import api.LinksApi
import app.data.ApiResponse
import app.localization.AppStringsDataSource
import app.localization.RemoteStringsApi
import app.localization.domain.AppStringModel
import app.localization.model.AppStringKV
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Fetches the strings of the chosen language and of the default one from the partner server and
 * keeps them in [dataSource].
 */
class RemoteStrings(
    private val linksApi: LinksApi,
    private val dataSource: AppStringsDataSource,
    private val languageProvider: LanguageProvider
) : RemoteStringsApi {

    override suspend fun fetchStrings() {
        val api = linksApi.create(StringsApi::class)
        val language = languageProvider.currentLanguage()
        // The set drops a duplicate, so with the chosen language "en" only one request is made.
        // Otherwise two requests run one after the other, and each entry keeps the locale it was
        // fetched for.
        val strings = setOf(language, TranslationsFeature.DEFAULT_LANGUAGE).flatMap { locale ->
            api.getStrings(locale).getOrThrow().map { AppStringModel(locale, it.key, it.value) }
        }
        dataSource.saveStrings(strings, language, TranslationsFeature.DEFAULT_LANGUAGE)
    }
}

internal interface StringsApi {

    /**
     * The api-version header defaults to 7.0, so callers pass only the language.
     */
    @GET("/mobile/Partner/GetStrings")
    suspend fun getStrings(
        @Query("language") language: String,
        @Header("api-version") apiVersion: String = "7.0"
    ): ApiResponse<List<AppStringKV>>
}
