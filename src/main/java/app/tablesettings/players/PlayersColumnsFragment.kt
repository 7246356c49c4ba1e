/*
 * Settings screen for the players table: it builds its state from PlayersColumnsSettings over a
 * SharedPreferencesStorage and empties its view cache when its view is destroyed.
 */
package app.tablesettings.players

import android.view.View
import com.dordenex.app.view.main.tablesettings.PlayersColumns
import table.settings.BaseTableSettingsFragment
import table.settings.SharedPreferencesStorage
import table.settings.TableSettingsState

class PlayersColumnsFragment : BaseTableSettingsFragment() {

	@JvmField
	var viewCache = mutableMapOf<Int, View>()

	/**
	 * requireContext() throws if the fragment is not attached, so this must only be called while
	 * it is attached.
	 */
	override fun createSettingsState(): TableSettingsState = PlayersColumnsSettings(
			SharedPreferencesStorage(
				requireContext(),
				PlayersColumns.Companion::byName,
				PlayersColumns::class.java.simpleName
			)
		)

	override fun clearViewCache() {
		viewCache.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing after super keeps cached views from outliving the destroyed view hierarchy.
		clearViewCache()
	}
}
