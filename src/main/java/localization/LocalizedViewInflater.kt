package localization

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.theme.MaterialComponentsViewInflater

/**
 * Gives the text views and buttons of the app's layouts their android:text string as the
 * activity's resources give it: the stored translation first.
 */
class LocalizedViewInflater : MaterialComponentsViewInflater() {

    override fun createTextView(context: Context, attrs: AttributeSet) = super.createTextView(context, attrs).localized(attrs)

    override fun createButton(context: Context, attrs: AttributeSet) = super.createButton(context, attrs).localized(attrs)

    private fun <T : TextView> T.localized(attrs: AttributeSet) = apply {
        val id = attrs.getAttributeResourceValue(ANDROID, "text", 0)
        if (id != 0) setText(id)
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
