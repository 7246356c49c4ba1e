/*
 * Exposes the AppStringsStorage instance to code depending on this interface.
 */
package provider

import app.localization.AppStringsStorage

interface AppStringsStorageProvider {
    fun appStringsStorage(): AppStringsStorage
}
