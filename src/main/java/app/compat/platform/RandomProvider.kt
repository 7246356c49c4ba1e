/*
 * Returns Kotlin's shared default Random; open, so a subclass can supply another.
 */
package app.compat.platform

import kotlin.random.Random

open class RandomProvider {
    open fun createRandom(): Random = Random.Default
}
