/*
 * Holds one menu row's type, text and icon resource ids, navigation token and selectability.
 */
package app.menu

import app.ui.common.NavigationToken
import com.dordenex.app.common.adapter.TYPE

data class MenuSection(
         val type: TYPE,
         val idString: Int,
         val idImg: Int,
         val navigationToken: NavigationToken?,
         val isSelectable: Boolean
)
