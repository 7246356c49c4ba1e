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

    /**
     * Shares [base]'s implementation and class loader, as the platform's own Resources objects
     * do, so that drawables, configuration and caches stay those of [base].
     */
    private class LocalizedResources(base: Resources, private val strings: AppStringsStorage) :
        Resources(base.classLoader) {

        init {
            impl = base.impl
        }

        override fun getText(id: Int): CharSequence = lookup(id) ?: super.getText(id)

        override fun getString(id: Int): String = lookup(id) ?: super.getString(id)

        private fun lookup(id: Int): String? = strings.getString(id) ?: strings.getFallbackString(id)
    }
}
