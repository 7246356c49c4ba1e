/*
 * Column settings screen for the payment statuses page. Its storage name and byName lookup must
 * match those PaymentsStatusesFragment.show uses, because both read the same saved choices.
 */
package com.dordenex.app.presentation.payments.payments_statuses

import com.dordenex.app.view.main.tablesettings.PaymentsStatusesColumn
import table.settings.BaseTableSettingsFragment
import table.settings.SharedPreferencesStorage
import table.settings.TableSettingsState

class PaymentsStatusesColumnsFragment : BaseTableSettingsFragment() {

    /**
     * Column settings are stored under PaymentsStatusesColumn's simple name and read back through
     * PaymentsStatusesColumn.byName.
     */
    override fun createSettingsState(): TableSettingsState = PaymentsStatusesTableSettingsState(
        SharedPreferencesStorage(
            requireContext(),
            PaymentsStatusesColumn.Companion::byName,
            PaymentsStatusesColumn::class.java.simpleName
        )
    )
}
