package com.dordenex.app.common.extentions

import android.content.Context
import android.content.SharedPreferences

/** The application's own settings file; PublicDataSource reads the same file. */
fun Context.appPreferences(): SharedPreferences =
    getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)

/** The settings file of earlier versions, which PreferencesMigrator moves into PrivateDataSource. */
fun Context.preferences(): SharedPreferences =
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun sharedPrefs(context: Context): SharedPreferences = context.preferences()

const val APP_PREFERENCES = "app_preferences"
