package app.ui.common

class OneShotValue<T>(val value: T) {
    /**
     * Flips to true once and is never reset, so only the first takeOnce call returns the value.
     */
    private var wasAlreadyConsumed = false

    /**
     * Returns null if the value was consumed
     */
    fun takeOnce(): T? = if (wasAlreadyConsumed) {
        null
    } else {
        wasAlreadyConsumed = true
        value
    }
}
