package translations

import android.content.Context
import api.LinksApi
import app.localization.AppStringsDataSource
import app.localization.AppStringsStorage
import app.localization.StringsCache
import app.localization.domain.AppStringModel
import com.dordenex.app.common.extentions.appPreferences
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.DefaultLogger
import provider.AppStringsStorageProvider

/**
 * Translated strings fetched from the partner server, kept in local storage ([dataSource]) and
 * served from the application's strings storage.
 */
class TranslationsFeature(
    private val context: Context,
    private val dataSource: AppStringsDataSource,
    linksApi: LinksApi
) : StringsCache {

    private val storage: AppStringsStorage
        get() = (context.applicationContext as AppStringsStorageProvider).appStringsStorage()

    private val languageProvider = LanguageProvider(context)

    private val remoteStrings = RemoteStrings(linksApi, dataSource, languageProvider)

    fun languageProvider() = languageProvider

    /**
     * Fetches the strings of the chosen language and of the default one; then puts the stored
     * ones in use, also when the server cannot be reached.
     */
    fun translationsLoader() = TranslationsLoader {
        runCatching { remoteStrings.fetchStrings() }.onFailure(DefaultLogger()::logError)
        getCachedStrings()
    }

    override suspend fun getCachedStrings() {
        val language = languageProvider.currentLanguage()
        val strings = withContext(Dispatchers.IO) { dataSource.getStrings(language, DEFAULT_LANGUAGE) }
        storage.putStrings(strings.pairsOf(language))
        storage.putDefaultStrings(strings.pairsOf(DEFAULT_LANGUAGE))
    }

    override fun clearCache() {
        storage.putStrings(emptyList())
        storage.putDefaultStrings(emptyList())
    }

    /** Puts the stored default-language strings in use as fallbacks, before anything is shown. */
    fun translationsInitializer() = TranslationsInitializer {
        val strings = runBlocking(Dispatchers.IO) { dataSource.getStrings(DEFAULT_LANGUAGE, DEFAULT_LANGUAGE) }
        storage.putFallbackStrings(strings.pairsOf(DEFAULT_LANGUAGE))
    }

    private fun List<AppStringModel>.pairsOf(locale: String) = filter { it.locale == locale }.map { it.key to it.value }

    companion object {
        const val DEFAULT_LANGUAGE = "en"
    }
}

fun interface TranslationsLoader {
    suspend fun load()
}

fun interface TranslationsInitializer {
    fun initialize()
}

/**
 * The language chosen in the app, else the device's.
 */
class LanguageProvider(private val context: Context) {
    fun currentLanguage(): String =
        context.appPreferences().getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    private companion object {
        const val KEY_LANGUAGE = "language"
    }
}
