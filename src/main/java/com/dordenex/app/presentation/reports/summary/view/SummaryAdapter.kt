/*
 * Shows a report summary as the only item of a RecyclerView. If the summary equals
 * ReportSummary.empty(), the item is an empty layout whose button calls needUpdateListener;
 * otherwise it is a two-column table built by SummaryRowViewHolder. rowsIds gives each row its
 * title and the id of its value cell, and attachFunFactory gives, per row id, the function that
 * writes the summary into that cell. New data arrives only through setSummary.
 */
package com.dordenex.app.presentation.reports.summary.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordenex.app.presentation.reports.ItemType
import com.dordenex.application_melbetaffiliates.R
import model.ReportSummary

class SummaryAdapter(
    private val attachFunFactory: (Int) -> (View, ReportSummary) -> Unit,
    private val needUpdateListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // region Private properties

    private var summary: ReportSummary = ReportSummary.empty()
    /**
     * String resource ids, used both as row titles and as the view ids of the value cells. A table
     * is built from the list as it stands at creation, so each id bound later must still exist in
     * that table.
     */
    var rowsIds = listOf(
        R.string.report_column_shows,
        R.string.report_column_clicks,
        R.string.report_column_direct_link,
        R.string.report_column_CTR,
        R.string.report_column_regs,
        R.string.report_column_regs_clicks_ratio,
        R.string.report_column_regs_with_deposit,
        R.string.report_column_reg_with_depo_regs_ratio,
        R.string.total_new_deposit_amount,
        R.string.new_depositors,
        R.string.report_column_accounts_with_deposits,
        R.string.report_column_deposits_sum,
        R.string.report_column_profit,
        R.string.report_column_deposits_counts,
        R.string.report_column_active_players,
        R.string.report_column_average_profit_per_player,
        R.string.report_column_bonus_amount,
        R.string.commission_amount,
        R.string.report_column_cpa,
        R.string.report_column_referral_commission,
        R.string.report_column_overall_commission
    )

    // endregion

    // region RecyclerView.Adapter methods

    override fun getItemViewType(position: Int): Int {
        // Compared with == against a fresh empty(), so the result depends on ReportSummary's
        // equals.
        return when (summary) {
            ReportSummary.empty() -> {
                0
            }
            else -> {
                1
            }
        }
    }

    /**
     * Always one item; the view type alone switches between the empty layout and the table.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            0 ->{
                (holder as SummaryEmptyViewHolder).binding.updateButton.setOnClickListener { needUpdateListener.invoke() }
            }
            1 ->{
                (holder as SummaryRowViewHolder).bindSummary(attachFunFactory, summary, rowsIds)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, @ItemType viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                SummaryEmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false))
            }
            else -> {
                // createTable builds its own table and returns a new holder around it, and that
                // returned holder is the one used.
                val table = LinearLayoutCompat(context)
                val holder = SummaryRowViewHolder(table)
                holder.createTable(context, rowsIds)
            }
        }
    }

    // endregion

    // region Public methods

    fun setSummary(value: ReportSummary){
        this.summary = value
        // Rebinding everything makes getItemViewType run again, so moving to or from an empty
        // summary swaps the holder type.
        this.notifyDataSetChanged()
    }

    // endregion
}
