package com.dordenex.app.presentation.reports.summary.view

import android.view.View
import com.dordenex.app.view.main.tablesettings.SummaryColumn
import table.settings.BaseTableSettingsFragment
import table.settings.SharedPreferencesStorage
import table.settings.TableSettingsState

class SummaryReportFragment: BaseTableSettingsFragment() {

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
        val storage = SharedPreferencesStorage(context, SummaryColumn.Companion::byName, SummaryColumn::class.java.simpleName)
        return SummaryTableSettings(storage)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
