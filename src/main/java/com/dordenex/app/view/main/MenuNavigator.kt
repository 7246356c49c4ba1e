/*
 * A single-method contract: callers pass a NavigationToken and the implementer decides how to
 * reach that destination.
 */
package com.dordenex.app.view.main

import app.ui.common.NavigationToken

interface MenuNavigator {
    fun navigateTo(tag: NavigationToken)
}
