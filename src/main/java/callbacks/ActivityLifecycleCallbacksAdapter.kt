/*
 * Adapts a single lambda to Application.ActivityLifecycleCallbacks. Only onActivityCreated
 * forwards, passing the activity and dropping the saved state. Every other lifecycle callback does
 * nothing.
 */
package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Runs [onCreated] for every activity as it is created.
 */
class ActivityLifecycleCallbacksAdapter(
    private val onCreated: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * The saved-state bundle is not passed on, so the lambda cannot tell a first creation from a
     * re-creation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity)

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
