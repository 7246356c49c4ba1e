package com.dordenex.app.presentation.links

import com.dordenex.app.view.main.tablesettings.LinksReportColumn
import table.settings.TableColumn
import table.settings.TableSettingsState

/** The links table's columns: by default all shown, in LinksReportColumn's order. */
class ListScreenAdapter(storage: Storage) : TableSettingsState(storage) {
    override val defaults: List<Pair<TableColumn, Boolean>> = LinksReportColumn.values().map { it to true }
}
