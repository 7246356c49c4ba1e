/*
 * Room entity for one string value, keyed jointly by locale and key, so each key has one row per
 * locale.
 */
package app.localization.model

import androidx.room.Entity

@Entity(primaryKeys = ["locale", "key"])
data class AppString(
	val locale: String,
	val key: String,
	val value: String,
)
