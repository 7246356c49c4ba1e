package localization

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import app.localization.AppStringsStorage

/**
 * A Context whose strings come from [strings] first, then its fallbacks, then the app's own
 * resources.
 */
class LocalizedContext(base: Context, private val strings: AppStringsStorage) : ContextWrapper(base) {

    private val localizedResources by lazy { LocalizedResources(base.resources, strings) }

    override fun getResources(): Resources = localizedResources

    @Suppress("DEPRECATION")
    private class LocalizedResources(base: Resources, private val strings: AppStringsStorage) :
        Resources(base.assets, base.displayMetrics, base.configuration) {

        override fun getText(id: Int): CharSequence = lookup(id) ?: super.getText(id)

        override fun getString(id: Int): String = lookup(id) ?: super.getString(id)

        private fun lookup(id: Int): String? = strings.getString(id) ?: strings.getFallbackString(id)
    }
}
