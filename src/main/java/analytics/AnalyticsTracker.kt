/*
 * Logs Firebase Analytics' standard LOGIN event, with no parameters, through the instance fetched
 * for the given Context.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(context: Context) {

    private val analytics = FirebaseAnalytics.getInstance(context)

    fun trackLogin() = analytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)
}
