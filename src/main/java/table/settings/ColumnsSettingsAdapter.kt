/*
 * Binds each column/visibility pair to a checkbox row and edits the list in place. Ticking a box
 * flips that pair's flag, and a drag move swaps two entries. The fragment reads the edited list
 * back through getItems.
 */
package table.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dordenex.application_melbetaffiliates.R
import dragdrop.ItemMoveCallback

class ColumnsSettingsAdapter(
    private val context: Context,
    private val value: MutableList<Pair<TableColumn, Boolean>>
) : RecyclerView.Adapter<ColumnsSettingsAdapter.ViewHolder>(), ItemMoveCallback.ItemMoveListener {

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The right side reads value[fromPosition] before also overwrites it, so [A,B] moved 0→1
        // becomes [B,A].
        value[toPosition] = value[fromPosition].also { value[fromPosition] = value[toPosition] }

        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Returns the live list, not a copy, so callers see every toggle and move.
     */
    fun getItems() = value

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.checkBox.text = context.getString(value[position].first.getStrId())

        holder.checkBox.isChecked = value[position].second
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_table_columns_settings, parent, false)

        return ViewHolder(itemView)
    }

    override fun getItemCount() = value.size

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val checkBox = view.findViewById<CheckBox>(R.id.checkbox).apply {

            setOnClickListener {

                // Pair is immutable, so the entry is replaced with its flag inverted; the checkbox
                // has already toggled its own checked state.
                this@ColumnsSettingsAdapter.value[adapterPosition] =
                    this@ColumnsSettingsAdapter.value[adapterPosition].let {
                        it.first to !it.second
                    }
            }
        }
    }
}
