package theme

import android.app.Activity
import android.content.Context
import androidx.annotation.StyleRes
import com.dordenex.app.common.extentions.appPreferences
import com.dordenex.application_melbetaffiliates.R

/** The theme the user chose in the settings (dark unless chosen otherwise), set on each activity as it starts. */
object ThemeHelper {
    fun applyTheme(activity: Activity) = activity.setTheme(getThemeRes(activity))

    @StyleRes
    fun getThemeRes(context: Context): Int = if (isDarkTheme(context)) R.style.AppTheme_Dark else R.style.AppTheme_Light

    fun isDarkTheme(context: Context) = context.appPreferences().getBoolean(KEY_DARK_THEME, true)

    fun setDarkTheme(context: Context, enabled: Boolean) =
        context.appPreferences().edit().putBoolean(KEY_DARK_THEME, enabled).apply()

    private const val KEY_DARK_THEME = "dark_theme"
}
