package com.dordenex.app.common

import androidx.annotation.StringRes
import com.dordenex.application_melbetaffiliates.R
import java.util.Calendar
import java.util.Date

/**
 * A report period. The ordinal is used as a spinner id and the name is what Gson stores, so the
 * order and the names must stay. Dates are whole days (midnight, local time); the end day is
 * included.
 */
enum class ReportPeriod(@StringRes val stringId: Int) {
    CUSTOM(R.string.report_period_custom),
    TODAY(R.string.report_period_today),
    YESTERDAY(R.string.report_period_yesterday),
    CURRENT_MONTH(R.string.report_period_current_month),
    PREV_MONTH(R.string.report_period_prev_month),
    CURRENT_YEAR(R.string.report_period_current_year),
    PREV_YEAR(R.string.report_period_prev_year);

    /** The first day; today for CUSTOM, whose dates the user picks. */
    fun startDate(): Date = range().first

    /** The last day; today for CUSTOM, whose dates the user picks. */
    fun endDate(): Date = range().second

    /** Null for CUSTOM. */
    fun dates(): Pair<Date, Date>? = if (this == CUSTOM) null else range()

    private fun range(): Pair<Date, Date> {
        val start = today()
        val end = today()
        when (this) {
            CUSTOM, TODAY -> Unit
            YESTERDAY -> {
                start.add(Calendar.DAY_OF_MONTH, -1)
                end.add(Calendar.DAY_OF_MONTH, -1)
            }
            CURRENT_MONTH -> start.set(Calendar.DAY_OF_MONTH, 1)
            PREV_MONTH -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                start.add(Calendar.MONTH, -1)
                end.set(Calendar.DAY_OF_MONTH, 1)
                end.add(Calendar.DAY_OF_MONTH, -1)
            }
            CURRENT_YEAR -> start.set(Calendar.DAY_OF_YEAR, 1)
            PREV_YEAR -> {
                start.set(Calendar.DAY_OF_YEAR, 1)
                start.add(Calendar.YEAR, -1)
                end.set(Calendar.DAY_OF_YEAR, 1)
                end.add(Calendar.DAY_OF_YEAR, -1)
            }
        }
        return start.time to end.time
    }

    private fun today(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
