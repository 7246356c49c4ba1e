package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the partner server reads them: the day, or the first or last second of the day. */
object DateFormatter {
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    fun formatStart(date: Date): String = format(date) + "T00:00:00"

    fun formatEnd(date: Date): String = format(date) + "T23:59:59"
}
