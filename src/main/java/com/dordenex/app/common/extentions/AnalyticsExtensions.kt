/*
 * Gets the FirebaseAnalytics instance for a context. Separately, turns on analytics collection
 * through the instance that AppDordenex holds.
 */
package com.dordenex.app.common.extentions

import android.app.Application
import android.content.Context
import com.dordenex.app.AppDordenex
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.firebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

fun Application.setupAnalytics() {
    AppDordenex.analytics.setAnalyticsCollectionEnabled(true)
}
