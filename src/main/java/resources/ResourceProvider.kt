/*
 * Resolves an Android string resource id to its text.
 */
package resources

import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes id: Int): String
}
