/*
 * One localized text: the value shown for a key in a given locale.
 */
package app.localization.domain

data class AppStringModel(
    val locale: String,
    val key: String,
    val value: String,
)
