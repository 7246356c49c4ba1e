/*
 * Supplies the players table's default column list and passes the given storage to
 * TableSettingsState.
 */
package app.tablesettings.players

import com.dordenex.app.view.main.tablesettings.PlayersColumns
import table.settings.TableColumn
import table.settings.TableSettingsState

class PlayersColumnsSettings(
	storage: TableSettingsState.Storage,
) : TableSettingsState(storage) {

	/**
	 * A custom getter, so every read builds a new list; 13 of the 19 columns are on by default,
	 * with MEDIA_ID, BETS_AMOUNT, COMPANY_PROFIT_TOTAL, RS, CPA and COMISSION_AMOUNT off.
	 */
	override val defaults: List<Pair<TableColumn, Boolean>>
		get() {
			return listOf(
				PlayersColumns.SITE_ID to true,
				PlayersColumns.SITE to true,
				PlayersColumns.MEDIA_ID to false,
				PlayersColumns.SUB_ID to true,
				PlayersColumns.PLAYER_ID to true,
				PlayersColumns.REGISTRATION_DATE to true,
				PlayersColumns.COUNTRY to true,
				PlayersColumns.DEPOSIT_AMOUNT to true,
				PlayersColumns.BETS_AMOUNT to false,
				PlayersColumns.BONUS_AMOUNT to true,
				PlayersColumns.COMPANY_PROFIT_TOTAL to false,
				PlayersColumns.RS to false,
				PlayersColumns.CPA to false,
				PlayersColumns.COMISSION_AMOUNT to false,
				PlayersColumns.HOLD_TIME to true,
				PlayersColumns.BLOCKED to true,
				PlayersColumns.CLICK_ID to true,
				PlayersColumns.UNIQUE_TASK to true,
				PlayersColumns.DATE_TASK_INSTALL to true,
			)
		}
}
