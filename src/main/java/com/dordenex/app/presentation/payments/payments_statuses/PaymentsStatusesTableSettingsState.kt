package com.dordenex.app.presentation.payments.payments_statuses

import com.dordenex.app.view.main.tablesettings.PaymentsStatusesColumn
import table.settings.TableColumn
import table.settings.TableSettingsState

/** Columns of the payment statuses table: every column starts visible, in the enum's order. */
internal class PaymentsStatusesTableSettingsState(storage: TableSettingsState.Storage) : TableSettingsState(storage) {
    override val defaults: List<Pair<TableColumn, Boolean>> get() = PaymentsStatusesColumn.values().map { it to true }
}
