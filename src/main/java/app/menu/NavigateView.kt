/*
 * Pairs a navigation token with the view currently bound to show it.
 */
package app.menu

import android.view.View
import app.ui.common.NavigationToken

internal data class NavigateView(
        var tagNav: NavigationToken,
        val v: View
)
