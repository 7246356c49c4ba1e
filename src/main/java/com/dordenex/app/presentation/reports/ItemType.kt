package com.dordenex.app.presentation.reports

import androidx.annotation.IntDef

/** The kind of a report list item: 0 the empty state with its Update button, 1 a row of data. */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class ItemType
