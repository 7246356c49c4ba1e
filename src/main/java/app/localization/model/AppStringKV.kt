/*
 * Pairs a string key with its value, with no locale attached.
 */
package app.localization.model

data class AppStringKV(
	val key: String,
	val value: String,
)
