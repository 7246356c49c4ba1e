/*
 * Declares suspending save, load and presence checks for app strings, where each save or load
 * takes a main and a default locale.
 */
package app.localization

import app.localization.domain.AppStringModel

interface AppStringsDataSource {
    suspend fun saveStrings(strings: Collection<AppStringModel>, mainLocale: String, defaultLocale: String): List<AppStringModel>
    suspend fun getStrings(mainLocale: String, defaultLocale: String): List<AppStringModel>
    suspend fun hasStrings(): Boolean
}
