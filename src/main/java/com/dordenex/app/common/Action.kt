/*
 * Navigation token enum that holds a single EXIT action.
 */
package com.dordenex.app.common

import app.ui.common.NavigationToken

enum class Action : NavigationToken {

    EXIT,

}
