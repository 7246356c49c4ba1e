package theme

import android.app.Activity
import android.content.Context
import androidx.annotation.StyleRes
import com.dordenex.application_melbetaffiliates.R

object ThemeHelper {
    fun applyTheme(activity: Activity) = activity.setTheme(getThemeRes(activity))

    @StyleRes
    fun getThemeRes(context: Context): Int = R.style.AppTheme_Dark
}
