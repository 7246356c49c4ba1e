/*
 * Builds and fills the summary table. createTable takes row colours from the theme's
 * reportTableStyle and lays out, in a vertical container, one horizontal row per id, each with a
 * title cell and a value cell. The value cell gets the row id as its view id. bindSummary later
 * finds each value cell by that id and passes it, with the summary, to the function
 * attachFunFactory gives for the id, so createTable must have built the table first.
 */
package com.dordenex.app.presentation.reports.summary.view

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordenex.application_melbetaffiliates.R
import model.ReportSummary

class SummaryRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Captures the target view in a closure, so each row can then be filled with just the summary.
     */
    private fun createAttachListener(view: View, attach: (View, ReportSummary) -> Unit): (ReportSummary) -> Unit = { value -> attach(view, value) }

    fun bindSummary(attachFunFactory: (Int) -> (View, ReportSummary) -> Unit, summary: ReportSummary, rowsIds: List<Int>){
        // Every cell is looked up and paired with its writer before any writer runs. Each id must
        // name a value cell made by createTable.
        val attachers = rowsIds.map{ rowId ->
            createAttachListener(itemView.findViewById(rowId), attachFunFactory(rowId))
        }
        attachers.forEach{ attacher -> attacher.invoke(summary) }
    }

    fun createTable(context: Context, rowsIds: List<Int>): SummaryRowViewHolder{
        val themedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.reportTableStyle, themedValue, true)
        // The resolved attribute's data is taken as a style resource id, and the ReportTable
        // attributes are read from that style.
        val attrs = context.theme.obtainStyledAttributes(themedValue.data, com.dordenex.application_melbetaffiliates.R.styleable.ReportTable)
        // Fallback colours for when the style lacks the attribute. API 23+ resolves them against
        // the theme; older versions use ContextCompat.
        val oddDefault = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.resources.getColor(R.color.odd_row_background_dark, context.theme)
        }else{
            ContextCompat.getColor(context, R.color.odd_row_background_dark)
        }
        val evenDefault = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.resources.getColor(R.color.even_row_background_dark, context.theme)
        }else{
            ContextCompat.getColor(context, R.color.even_row_background_dark)
        }
        val oddRation: Int
        val evenRation: Int
        // The finally block recycles the typed array even if reading a colour throws.
        try {
            // style attribute 1 colours the odd rows, attribute 0 the even rows
            oddRation = attrs.getColor(1, oddDefault)
            evenRation = attrs.getColor(0, evenDefault)
        }finally {
            attrs.recycle()
        }
        TypedValue().let { typedVal ->
            context.theme.resolveAttribute(android.R.attr.textColor, typedVal, true)
            // The resolved data is used directly as the colour int for every title cell.
            val textColor = typedVal.data
            val table = LinearLayoutCompat(context).apply {
                val smallSpacing = context.resources.getDimension(R.dimen.small_spacing).toInt()
                val tinySpacing = context.resources.getDimension(R.dimen.tiny_spacing).toInt()
                // RecyclerView.LayoutParams are used because this table becomes the item view
                // placed straight into the RecyclerView.
                this.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    this.topMargin = tinySpacing
                }
                this.orientation = LinearLayoutCompat.VERTICAL
                rowsIds.forEachIndexed { index, rowId ->
                    val row = LinearLayoutCompat(context).apply {
                        this.orientation = LinearLayoutCompat.HORIZONTAL
                        // Rows count from 1. Index 0 is row 1 and gets the odd colour; index 1 is
                        // row 2 and gets the even colour.
                        val rowColor = if ((index + 1) % 2 == 0) {
                            evenRation
                        } else {
                            oddRation
                        }
                        TextView(context).also { titleCell ->
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                titleCell.setTextAppearance(R.style.TextAppearance_AppCompat_Small)
                            }else{
                                @Suppress("DEPRECATION")
                                titleCell.setTextAppearance(context, R.style.TextAppearance_AppCompat_Small)
                            }
                            titleCell.setTextColor(textColor)
                            titleCell.setText(rowId)
                            titleCell.setBackgroundColor(rowColor)
                            titleCell.setPadding(smallSpacing, smallSpacing, smallSpacing, smallSpacing)
                            // Width 0 with weight 1 in both cells splits the row in half.
                            // marginEnd leaves a gap before the value cell.
                            addView(titleCell, LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F).apply {
                                this.topMargin = tinySpacing
                                this.marginEnd = tinySpacing
                            })
                        }
                        TextView(context).also { valuesCell ->
                            valuesCell.id = rowId
                            valuesCell.setBackgroundColor(rowColor)
                            valuesCell.setPadding(smallSpacing, smallSpacing, smallSpacing, smallSpacing)
                            valuesCell.textAlignment = View.TEXT_ALIGNMENT_CENTER
                            addView(valuesCell, LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F).apply {
                                this.topMargin = tinySpacing
                            })
                        }
                    }
                    this.addView(row, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
            // Returns a new holder for the built table, not this one.
            return SummaryRowViewHolder(table)
        }
    }

}
