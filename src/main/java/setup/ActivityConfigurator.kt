package setup

import android.app.Activity
import android.view.WindowManager

object ActivityConfigurator {
    /** The window shrinks above the keyboard, so forms stay reachable. */
    fun configure(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
