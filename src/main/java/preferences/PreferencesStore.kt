/*
 * Holds a SharedPreferences instance, given at construction and kept private.
 */
package preferences

import android.content.SharedPreferences

class PreferencesStore(private val preferences: SharedPreferences)
