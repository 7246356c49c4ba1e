package eventflows

import events.DateRangeFlows
import kotlinx.coroutines.flow.MutableSharedFlow

/** A flow of one-off events that carry nothing. */
fun UnitEventFlow(): MutableSharedFlow<Unit> = DateRangeFlows.create()
