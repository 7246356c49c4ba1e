package storage

import app.localization.AppStringsStorage
import com.dordenex.app.AppDordenex

/**
 * The strings set [name] in memory, keyed by string resource name: the current language's
 * strings, the default language's, and the fallbacks read before the first load.
 */
class NamedStringsStorage(val name: String) : AppStringsStorage {

    @Volatile private var strings: Map<String, String> = emptyMap()
    @Volatile private var defaultStrings: Map<String, String> = emptyMap()
    @Volatile private var fallbackStrings: Map<String, String> = emptyMap()

    override fun putStrings(pairs: List<Pair<String, String>>) {
        strings = pairs.toMap()
    }

    override fun getString(stringId: Int): String? = keyOf(stringId)?.let { strings[it] ?: defaultStrings[it] }

    override fun putDefaultStrings(pairs: List<Pair<String, String>>) {
        defaultStrings = pairs.toMap()
    }

    override fun putFallbackStrings(pairs: List<Pair<String, String>>) {
        fallbackStrings = pairs.toMap()
    }

    override fun getFallbackString(stringId: Int): String? = keyOf(stringId)?.let { fallbackStrings[it] }

    private fun keyOf(stringId: Int): String? =
        runCatching { AppDordenex.instance.resources.getResourceEntryName(stringId) }.getOrNull()
}
