/*
 * Adapts AdapterView's selection listener to a single lambda: each selection forwards all four
 * arguments to the callback.
 */
package app.ui.common

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener(
    private val callback: (parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        callback(parent, view, position, id)
    }

    /**
     * Clearing the selection is ignored; the callback does not run for it.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
