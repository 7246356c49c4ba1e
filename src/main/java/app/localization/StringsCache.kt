/*
 * Declares a suspending read of cached strings and a synchronous cache clear.
 */
package app.localization

interface StringsCache {
	suspend fun getCachedStrings()
	fun clearCache()
}
