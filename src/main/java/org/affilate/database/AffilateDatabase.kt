/*
 * Stores translated app strings in one SQLite table keyed by locale and key, behind the
 * AppStringsDataSource interface. saveStrings writes a batch inside a single transaction, then
 * returns what getStrings reads back for the main and default locales. getStrings returns the rows
 * of both locales together, in no set order, so choosing between a main-locale and a
 * default-locale value is up to the caller.
 */
package org.affilate.database

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.localization.AppStringsDataSource
import app.localization.domain.AppStringModel
import app.localization.model.AppString

/**
 * The app's local database: the translated strings, one [AppString] row per locale and key.
 */
class AffilateDatabase(context: Context) :
    SQLiteOpenHelper(context, NAME, null, VERSION), AppStringsDataSource {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE app_string (locale TEXT NOT NULL, key TEXT NOT NULL, value TEXT NOT NULL, " +
                "PRIMARY KEY (locale, key))"
        )
    }

    /**
     * Upgrades change nothing, so the table keeps the shape that onCreate gave it.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    override suspend fun saveStrings(
        strings: Collection<AppStringModel>,
        mainLocale: String,
        defaultLocale: String
    ): List<AppStringModel> {
        val db = writableDatabase
        db.beginTransaction()
        try {
            strings.map { AppString(it.locale, it.key, it.value) }.forEach {
                val values = ContentValues().apply {
                    put("locale", it.locale)
                    put("key", it.key)
                    put("value", it.value)
                }
                // With CONFLICT_REPLACE an existing (locale, key) row is overwritten, so when one
                // batch holds duplicates the last one wins.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // Without this mark endTransaction rolls back, so if any insert throws, none of the
            // batch is kept.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return getStrings(mainLocale, defaultLocale)
    }

    override suspend fun getStrings(mainLocale: String, defaultLocale: String): List<AppStringModel> =
        readableDatabase.query(
            TABLE, arrayOf("locale", "key", "value"), "locale IN (?, ?)",
            arrayOf(mainLocale, defaultLocale), null, null, null
        ).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }
                .map { AppString(it.getString(0), it.getString(1), it.getString(2)) }
                .map { AppStringModel(it.locale, it.key, it.value) }
                .toList()
        }

    override suspend fun hasStrings(): Boolean = DatabaseUtils.queryNumEntries(readableDatabase, TABLE) > 0

    private companion object {
        const val NAME = "affilate.db"
        const val VERSION = 1
        const val TABLE = "app_string"
    }
}
