/*
 * Holds the columns of a promo code table, each carrying its heading resource id and resolvable by
 * name through byName.
 */
package com.dordenex.app.view.main.tablesettings

import com.dordenex.application_melbetaffiliates.R
import table.settings.TableColumn

enum class PromoCodeColumn(private val strId: Int) : TableColumn {
    SITE(R.string.report_column_site),
    CURRENCY(R.string.report_column_merchant),
    PROMO_CODE(R.string.report_column_promo_code),
    PROMO_BTAG(R.string.btag),
    PROMO_ID(R.string.id_promo);

    override fun getStrId(): Int {
        return strId
    }

    companion object {
        fun byName(str: String): TableColumn {
            // Matching is case-sensitive, and unknown names throw IllegalArgumentException.
            return PromoCodeColumn.valueOf(str)
        }
    }
}
