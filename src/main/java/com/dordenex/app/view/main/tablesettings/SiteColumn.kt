/*
 * Holds the two columns of a sites table, each with its heading resource id, and resolves them by
 * name.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class SiteColumn(private val strId: Int) : TableColumn {
    SITE_ID(R.string.site_id),
    SITE_URL(R.string.site_url);

    override fun getStrId(): Int {
        return strId
    }

    companion object {
        fun byName(str: String): TableColumn {
            // Only "SITE_ID" and "SITE_URL" resolve. Any other string throws.
            return SiteColumn.valueOf(str)
        }
    }
}
