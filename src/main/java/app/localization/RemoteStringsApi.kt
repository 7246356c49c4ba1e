/*
 * Declares one suspending call that fetches strings and returns nothing.
 */
package app.localization

interface RemoteStringsApi {
	suspend fun fetchStrings()
}
