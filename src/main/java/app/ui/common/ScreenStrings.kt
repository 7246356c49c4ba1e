/*
 * Keeps one app-wide title and subtitle, both empty until set.
 */
package app.ui.common

object ScreenStrings {
    private var title: String = ""

    private var subtitle: String = ""

    fun setTitle(value: String) {
        title = value
    }

    fun setSubtitle(value: String) {
        subtitle = value
    }
}
