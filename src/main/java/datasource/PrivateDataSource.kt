/*
 * Wraps the app-private shared-preferences file "private_data" with typed getters and setters
 * keyed by string.
 */
package datasource

import android.content.Context

/**
 * The signed-in partner's data: token, login, quick sign-in secrets and report defaults.
 */
class PrivateDataSource(context: Context) {

    private val preferences = context.getSharedPreferences("private_data", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * A stored null string also yields defValue, so the result is never null.
     */
    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    /**
     * The put and remove calls use apply, which returns at once and writes to disk in the
     * background.
     */
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    /**
     * Unlike the other writes, clear uses commit: it writes synchronously and returns whether it
     * succeeded.
     */
    fun clear() = preferences.edit().clear().commit()
}
