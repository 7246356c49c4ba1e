package delegate

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

/**
 * The delegate an activity works through; the platform one serves as it is.
 */
object DelegateWrapper {
    fun wrap(activity: Activity, delegate: AppCompatDelegate): AppCompatDelegate = delegate
}
