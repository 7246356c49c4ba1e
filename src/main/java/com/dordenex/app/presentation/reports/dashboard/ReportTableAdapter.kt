/*
 * Shows report rows in a RecyclerView, or a single placeholder with an update button when there
 * are no rows. Each report item is built in code as a vertical table with one title/value line per
 * entry in columnTitleIds. Each value cell takes the title's string id as its view id. View
 * holders find those cells by id and bind each one to a function from attachFunFactory. Binding
 * runs those functions with the row, so the caller fills in the values. The update button calls
 * needUpdateListener.
 */
package com.dordenex.app.presentation.reports.dashboard

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordenex.app.presentation.reports.ItemType
import com.dordenex.application_melbetaffiliates.R.styleable
import com.dordenex.application_melbetaffiliates.R
import report.ReportRow

class ReportTableAdapter(
    private val attachFunFactory: (Int) -> ((View, ReportRow) -> Unit),
    private val needUpdateListener: () -> Unit
) : RecyclerView.Adapter<ReportTableAdapter.ReportRowViewHolder>() {

    /**
     * Adapter content
     *
     * When updated updates widget
     */
    var rows: List<ReportRow> = emptyList()
        set(value) {
            field = value
            // The item count and the view type both depend on rows, so the whole list is rebound.
            notifyDataSetChanged()
        }

    /**
     * This order sets the order of the table lines. Each id also becomes a value cell's view id
     * and gets its own attach function.
     */
    private val columnTitleIds = listOf(
        R.string.report_column_merchant,
        R.string.report_column_shows,
        R.string.report_column_clicks,
        R.string.report_column_regs,
        R.string.report_column_regs_with_deposit,
        R.string.report_column_profit,
        R.string.report_column_RS,
        R.string.report_column_cpa,
        R.string.report_column_commission
    )

    override fun onBindViewHolder(holder: ReportRowViewHolder, position: Int) {
        holder.bind(position)

        // Only the placeholder layout contains update_btn, so report rows skip this lookup.
        if (holder.itemViewType == 0) {
            holder.itemView
                .findViewById<Button>(R.id.update_btn)
                .setOnClickListener(::onUpdateClick)
        }
    }

    private fun onUpdateClick(view: View): Unit = needUpdateListener()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        @ItemType viewType: Int
    ): ReportRowViewHolder {
        val ctx = parent.context
        val inflater = LayoutInflater.from(ctx)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            ReportRowViewHolder(view, viewType)
        } // row with report data
        else {
            val rowStyleValue = TypedValue()
            // Resolves the theme's reportTableStyle to a style resource, then reads the
            // ReportTable attributes from that style.
            ctx.theme.resolveAttribute(R.attr.reportTableStyle, rowStyleValue, true)
            val styledAttrs = ctx.theme.obtainStyledAttributes(
                rowStyleValue.data,
                styleable.ReportTable
            )
            // These are fallbacks for when the style sets no row colors. The theme-aware getColor
            // exists only from API 23.
            val defaultOddColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ctx.resources.getColor(R.color.odd_row_background_dark, ctx.theme)
            } else {
                ContextCompat.getColor(ctx, R.color.odd_row_background_dark)
            }
            val defaultEvenColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ctx.resources.getColor(R.color.even_row_background_dark, ctx.theme)
            } else {
                ContextCompat.getColor(ctx, R.color.even_row_background_dark)
            }
            val oddRowBackground: Int
            val evenRowBackground: Int
            try {
                // Styleable index 1 is read as the odd color and index 0 as the even color. The
                // finally block recycles the TypedArray even if a read throws.
                oddRowBackground =
                    styledAttrs.getColor(1, defaultOddColor)
                evenRowBackground =
                    styledAttrs.getColor(0, defaultEvenColor)
            } finally {
                styledAttrs.recycle()
            }
            val textColorValue = TypedValue()
            ctx.theme.resolveAttribute(android.R.attr.textColor, textColorValue, true)
            val textColor = textColorValue.data

            val table = LinearLayoutCompat(ctx)
            val smallMarginSizePx = ctx.resources.getDimension(R.dimen.tiny_spacing).toInt()
            val paddingSizePx = ctx.resources.getDimension(R.dimen.small_spacing).toInt()

            // RecyclerView params are used because the table is the item view itself. The top
            // margin spaces items apart.
            table.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = smallMarginSizePx }

            table.orientation = LinearLayoutCompat.VERTICAL

            // Each title id produces one line: a title cell and a value cell whose view id is that
            // same title id.
            columnTitleIds.forEachIndexed { i, titleId ->
                val row = LinearLayoutCompat(ctx)
                row.orientation = LinearLayoutCompat.HORIZONTAL

                val rowColor = if ((i + 1) % 2 == 0) evenRowBackground else oddRowBackground

                // Column title
                TextView(ctx).let {
                    // setTextAppearance(int) needs API 23, so older versions use the Context
                    // overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        it.setTextAppearance(R.style.TextAppearance_AppCompat_Small)
                    } else {
                        it.setTextAppearance(ctx, R.style.TextAppearance_AppCompat_Small)
                    }
                    it.setTextColor(textColor)
                    it.setText(titleId)
                    it.setBackgroundColor(rowColor)
                    it.setPadding(paddingSizePx, paddingSizePx, paddingSizePx, paddingSizePx)
                    // Width 0 with weight 1 gives the title and value cells equal halves of the
                    // line. marginEnd separates the two cells.
                    row.addView(
                        it,
                        LinearLayoutCompat.LayoutParams(
                            0,
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            1F
                        ).apply {
                            topMargin = smallMarginSizePx
                            marginEnd = smallMarginSizePx
                        }
                    )
                }

                // Value
                TextView(ctx).also { tv ->
                    tv.id = titleId
                    tv.setBackgroundColor(rowColor)
                    tv.setPadding(paddingSizePx, paddingSizePx, paddingSizePx, paddingSizePx)
                    tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    row.addView(
                        tv,
                        LinearLayoutCompat.LayoutParams(
                            0,
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            1F
                        ).apply {
                            topMargin = smallMarginSizePx
                        }
                    )
                }
                table.addView(
                    row, LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            ReportRowViewHolder(
                table,
                viewType
            )
        }
    }

    /**
     * An empty list still yields one item, the placeholder. For example, 0 rows give 1 item of
     * type 0, and 5 rows give 5 items of type 1.
     */
    override fun getItemCount() =
        if (rows.isEmpty()) 1
        else rows.size

    // 0: empty placeholder with update button, 1: report row
    override fun getItemViewType(position: Int) =
        if (rows.isEmpty()) 0
        else 1

    inner class ReportRowViewHolder constructor(
        itemView: View,
        @ItemType viewType: Int,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * This runs once per holder. For each title id, the factory's function is bound to the
         * value view with that id. Placeholder holders get null instead.
         */
        private val listeners = if (viewType == 1) {
            columnTitleIds.map {
                val executeAttachment = attachFunFactory(it)
                val view = itemView.findViewById<View>(it)
                createListener(view, executeAttachment)
            }
        } else {
            null
        }

        private fun createListener(
            view: View,
            executeAttachment: ((View, ReportRow) -> Unit)
        ): (ReportRow) -> Unit {
            return { executeAttachment(view, it) }
        }

        /**
         * For placeholder holders, listeners is null, so rows[position] is never read from the
         * empty list.
         */
        fun bind(position: Int): Unit =
            listeners?.forEach { it.invoke(this@ReportTableAdapter.rows[position]) } ?: Unit
    }
}
