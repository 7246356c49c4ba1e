/*
 * Three ways the app can be starting: after installation, after an update, or otherwise.
 */
package com.dordenex.app.common.utils

enum class StateStartingApp {
    START_AFTER_INSTALLATION,
    START_AFTER_UPDATE,
    START_DEFAULT,
}
