package com.dordenex.app.common.extentions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

val Int.dp: Int
    get() = dpToPx(this)

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

fun showToast(context: Context, @StringRes message: Int) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Hides the keyboard so that the closing window keeps no input connection. */
fun cleanUp(activity: Activity) {
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}

/** Appends a row of plain text cells to the table; returns the row. */
fun TableLayout.addRow(cells: List<String>): TableRow = TableRow(context).apply {
    cells.forEach { addView(TextView(context).apply { text = it; setPadding(0, 0, 24, 8) }) }
    this@addRow.addView(this)
}

/** A report cell's text: amounts with two decimals, nothing where the value is missing. */
fun cellText(value: Any?): String = if (value is Double) "%.2f".format(value) else value?.toString().orEmpty()
