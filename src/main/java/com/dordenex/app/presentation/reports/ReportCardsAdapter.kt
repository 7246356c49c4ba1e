/*
 * Shows a report as a list of cards, or one empty-state item when there are no rows. getItemCount
 * and getItemViewType both depend only on whether rows is empty, so the list never mixes the two
 * kinds of item. Each card is rebuilt on bind, with one horizontal line per title/value pair.
 */
package com.dordenex.app.presentation.reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordenex.application_melbetaffiliates.R

/**
 * A report's rows, each a card of title/value lines in the given order; an empty report shows the
 * empty state, whose Update button calls [update]. Put it in a view themed ReportTableTheme.
 */
class ReportCardsAdapter(private val update: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var rows: List<List<Pair<String, String>>> = emptyList()
        set(value) {
            field = value
            // A full refresh is needed because going from no rows to some rows changes both the
            // item count and the view type of position 0.
            notifyDataSetChanged()
        }

    /**
     * An empty list still yields one item, the empty state, while three rows yield three items.
     */
    override fun getItemCount() = rows.size.coerceAtLeast(1)

    @ItemType
    override fun getItemViewType(position: Int) = if (rows.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, @ItemType viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false).apply {
                findViewById<View>(R.id.update_btn).setOnClickListener { update() }
            }
        } else {
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = resources.getDimensionPixelSize(R.dimen.small_spacing) }
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) return
        val card = holder.itemView as LinearLayout
        val padding = card.resources.getDimensionPixelSize(R.dimen.small_spacing)
        // Holders are reused, so the previous row's lines are cleared before this row's lines are
        // added.
        card.removeAllViews()
        rows[position].forEachIndexed { i, (title, value) ->
            card.addView(LinearLayout(card.context).apply {
                // Lines alternate colors by index, so the first, third and later odd lines use the
                // odd-row color.
                setBackgroundColor(ContextCompat.getColor(context, if (i % 2 == 0) R.color.odd_row_background_dark else R.color.even_row_background_dark))
                listOf(title, value).forEach {
                    // Width 0 with weight 1 splits each line evenly between the title and the
                    // value.
                    addView(TextView(context).apply { text = it; setPadding(padding, padding, padding, padding) }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                }
            })
        }
    }
}
