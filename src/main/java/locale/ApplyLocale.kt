/*
 * Switches both the JVM default locale and the context's resources to one language.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

@Suppress("DEPRECATION")
fun applyLocale(context: Context, language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    // Works on a copy, so the context's current configuration object is not edited in place.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
}
