/*
 * Returns the same SharedPreferences as context.appPreferences(), as a plain top-level function.
 */
package com.dordenex.app.common.extentions

import android.content.Context
import android.content.SharedPreferences

fun appPreferences(context: Context): SharedPreferences = context.appPreferences()
