package datasource

import android.content.Context
import com.dordenex.app.common.extentions.appPreferences

/**
 * Settings that do not belong to a partner, in the application's settings file.
 */
class PublicDataSource(context: Context) {

    private val preferences = context.appPreferences()

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    companion object {
        /** Address of the partner server; the update and download hosts are read from it too. */
        const val BASE_URL = "base_url"
    }
}
