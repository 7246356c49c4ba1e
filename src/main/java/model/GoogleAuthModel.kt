/*
 * Carries one secret key string as an immutable value.
 */
package model

data class GoogleAuthModel(
    val secretKey: String
)
