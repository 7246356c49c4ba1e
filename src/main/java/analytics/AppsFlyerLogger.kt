/*
 * Called as a function, it sends the LOGIN in-app event with an empty value map through
 * AppsFlyer's shared instance.
 */
package analytics

import android.content.Context
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

/**
 * Reports a completed sign-in to AppsFlyer.
 */
class AppsFlyerLogger(private val context: Context) {

    operator fun invoke() {
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN, emptyMap())
    }
}
