/*
 * Keeps a Context and a PreferencesManager and declares no members of its own.
 */
package appearance

import android.content.Context
import manager.PreferencesManager

class AppearanceManager(
    private val context: Context,
    private val preferencesManager: PreferencesManager
)
