/*
 * Keeps a Context and a PreferencesStore; it declares no behaviour of its own.
 */
package manager

import android.content.Context
import preferences.PreferencesStore

class PreferencesManager(
    private val context: Context,
    private val preferencesStore: PreferencesStore
)
