package com.dordenex.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The area of a report screen that holds its table. */
class ReportContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
