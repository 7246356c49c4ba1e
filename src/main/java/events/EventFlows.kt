package events

import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow

/** Flows of a view model's one-off events: tryEmit hands each to the collectors there are. */
object EventFlows {
    fun <T> create(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1)
}

fun createDateRangeFlow() = EventFlows.create<Pair<Date, Date>>()
