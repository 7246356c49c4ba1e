/*
 * Declares synchronous storage for key/value string pairs in main, default and fallback sets, with
 * lookup by integer id.
 */
package app.localization

interface AppStringsStorage {
    fun putStrings(pairs: List<Pair<String, String>>)
    fun getString(stringId: Int): String?
    fun putDefaultStrings(pairs: List<Pair<String, String>>)
    fun putFallbackStrings(pairs: List<Pair<String, String>>)
    fun getFallbackString(stringId: Int): String?
}
