package eventflows

import events.EventFlows
import kotlinx.coroutines.flow.MutableSharedFlow

/** A flow of one-off events that carry nothing. */
fun UnitEventFlow(): MutableSharedFlow<Unit> = EventFlows.create()
