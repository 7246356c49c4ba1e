/*
 * Adapts a no-argument lambda to ComponentCallbacks. It fires on each configuration change without
 * the new Configuration, and low-memory calls are ignored.
 */
package callbacks

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Runs [onChanged] after every configuration change.
 */
class ComponentCallbacksAdapter(private val onChanged: () -> Unit) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) = onChanged()

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = Unit
}
