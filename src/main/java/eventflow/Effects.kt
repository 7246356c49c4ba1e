package eventflow

import kotlinx.coroutines.flow.MutableSharedFlow

/** One-off events for the screen; tryEmit never suspends, and an event nobody collects is dropped. */
fun <T> createEffects(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 16)
