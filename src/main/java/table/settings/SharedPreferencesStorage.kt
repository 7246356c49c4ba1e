/*
 * Persists column settings as JSON in the app preferences under one key. Columns are written with
 * Gson and read back as string/flag pairs, then turned into columns by fromString.
 */
package table.settings

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dordenex.app.common.extentions.appPreferences

class SharedPreferencesStorage(

    context: Context,

    private val fromString: (String) -> TableColumn,

    private val key: String
): TableSettingsState.Storage {

    private val preferences = context.appPreferences()
    private val gson = Gson()

    override fun save(settigs: List<Pair<TableColumn, Boolean>>) {

        // Save to storage
        preferences.edit().putString(key, gson.toJson(settigs)).apply()
    }

    override fun load(): List<Pair<TableColumn, Boolean>>? {

        // A missing key gives null, which TableSettingsState treats as nothing stored.
        val json = preferences.getString(key, null) ?: return null

        // Convert string keys to TableColumn
        return gson.fromJson<List<Pair<String, Boolean>>>(json, object : TypeToken<List<Pair<String, Boolean>>>() {}.type)

            .map { fromString(it.first) to it.second }

            .toMutableList()
    }

}
