/*
 * Shows the links report table through the shared table-settings base, with column settings kept
 * in shared preferences. A flag passed in the arguments picks which preferences key is used.
 */
package com.dordenex.app.presentation.links

import android.os.Bundle
import android.view.View
import com.dordenex.app.view.main.tablesettings.LinksReportColumn
import table.settings.BaseTableSettingsFragment
import table.settings.SharedPreferencesStorage
import table.settings.TableSettingsState

class LinksReportFragment : BaseTableSettingsFragment() {
    /**
     * Stays false until onViewCreated reads it from the arguments.
     */
    private var hidden: Boolean = false

    companion object {
        private const val _HIDDEN_KEY = "_HIDDEN_KEY"
        /**
         * Puts the flag in the arguments bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(hidden : Boolean): LinksReportFragment {
            return LinksReportFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(_HIDDEN_KEY, hidden)
                }
            }
        }
    }

    // Hidden mode keeps its column settings under a separate key
    override fun createSettingsState(): TableSettingsState = with(requireContext()) {
        ListScreenAdapter(
            SharedPreferencesStorage(
                this,
                LinksReportColumn.Companion::byName,
                LinksReportColumn::class.java.simpleName + if (hidden) {
                    _HIDDEN_KEY
                } else ""
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is read before the base call, so the base setup sees the passed value and not
        // the default.
        hidden = arguments?.getBoolean(_HIDDEN_KEY, false) ?: false
        super.onViewCreated(view, savedInstanceState)
    }

}
