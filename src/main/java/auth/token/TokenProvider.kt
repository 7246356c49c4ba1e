/*
 * Single-method functional interface that returns a string value whenever called.
 */
package auth.token

fun interface TokenProvider {
    fun getValue(): String
}
