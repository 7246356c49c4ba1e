package com.dordenex.app.presentation.reports.subpartners.view

import android.view.View
import com.dordenex.app.view.main.tablesettings.SubPartnersColumns
import table.settings.BaseTableSettingsFragment
import table.settings.SharedPreferencesStorage
import table.settings.TableSettingsState

class SubPartnersReportFragment: BaseTableSettingsFragment() {

    // cache of looked-up views, emptied when the view is destroyed
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createSettingsState(): TableSettingsState {
        val context = this.requireContext()
        // The column class's simple name is passed as the storage name, and byName turns
        // stored strings back into columns. Renaming the class therefore changes the name used.
        val storage = SharedPreferencesStorage(context, SubPartnersColumns.Companion::byName, SubPartnersColumns::class.java.simpleName)
        return SubPartnersTableSettings(storage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
