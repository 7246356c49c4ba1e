/*
 * An ArrayAdapter whose rows show the text that represent returns for each item, which may be
 * null. Dropdown rows reuse getView, so both use layout_id.
 */
package app.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.R

class RepresentAdapter<T>(context: Context?, items: List<T>, layout_id: Int = R.layout.support_simple_spinner_dropdown_item, private val represent: (T?) -> String) : ArrayAdapter<T>(context!!, layout_id, items) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the root of layout_id to be a TextView.
        val rt = super.getView(position, convertView, parent)
        (rt as TextView).text = represent(getItem(position))
        return rt
    }
}
