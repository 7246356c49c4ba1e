/*
 * Names two kinds of adapter item: TITLE and BUTTON.
 */
package com.dordenex.app.common.adapter

enum class TYPE {
    TITLE,
    BUTTON,
}
