/*
 * Holds the binding for the empty-summary item, whose update button SummaryAdapter wires up.
 */
package com.dordenex.app.presentation.reports.summary.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UpdateButtonBinding

class SummaryEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: UpdateButtonBinding = UpdateButtonBinding.bind(itemView)
}
