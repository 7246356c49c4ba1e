/*
 * Backs Kotlin's Random with java.util.Random.
 */
package app.compat.fallback

import kotlin.random.Random

/** A Random over java.util.Random. */
class FallbackRandom : Random() {
    private val random = java.util.Random()

    /**
     * Keeps nextInt's top bitCount bits; zero is handled apart because a shift by 32 shifts by
     * nothing.
     */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else random.nextInt().ushr(32 - bitCount)
}
