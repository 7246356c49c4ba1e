/*
 * Describes a table column by the string resource that labels it.
 */
package table.settings

import androidx.annotation.StringRes

interface TableColumn {
    @StringRes fun getStrId(): Int
}
