/*
 * Copies login and unlock settings from the legacy preferences into the private data source, one
 * key at a time. Each key is read from the legacy store and compared with the private copy. When
 * they differ, a value is written to the private source and the legacy key is queued for removal
 * on one shared editor. All the removals are committed together by the final apply.
 */
package app.data

import android.content.Context
import com.dordenex.app.common.extentions.preferences
import datasource.PrivateDataSource
import datasource.PublicDataSource

class PreferencesMigrator(
    private val context: Context,
    private val privateDataSource: PrivateDataSource,
    private val publicDataSource: PublicDataSource
) {

    fun migrate() {
        migrateLegacyPreferences()
    }


    private fun migrateLegacyPreferences() {
        // A single editor collects every removal, so the legacy store changes only through the one
        // apply at the end.
        val preferencesEditor = context.preferences().edit()

        // For these boolean flags, a mismatch with the private copy stores true in the private
        // source and drops the legacy key.
        context.preferences().getBoolean(SP_AUTHENTICATOR, false).also {
            if (privateDataSource.getBoolean(SP_AUTHENTICATOR, false) != it) {
                privateDataSource.putBoolean(SP_AUTHENTICATOR, true)
                preferencesEditor.remove(SP_AUTHENTICATOR)
            }
        }

        context.preferences().getString(SP_ENCRYPTED_FINGER_PASSWORD, "").also {
            // Missing or empty passwords are skipped, so this key's private copy is never
            // overwritten with an empty string.
            if (!it.isNullOrEmpty() && privateDataSource.getString(SP_ENCRYPTED_FINGER_PASSWORD, "") != it) {
                privateDataSource.putString(SP_ENCRYPTED_FINGER_PASSWORD, it)
                preferencesEditor.remove(SP_ENCRYPTED_FINGER_PASSWORD)
            }
        }

        context.preferences().getString(SP_ENCRYPTED_QUICK_PASSWORD, "").also {
            if (!it.isNullOrEmpty() && privateDataSource.getString(SP_ENCRYPTED_QUICK_PASSWORD, "") != it) {
                privateDataSource.putString(SP_ENCRYPTED_QUICK_PASSWORD, it)
                preferencesEditor.remove(SP_ENCRYPTED_QUICK_PASSWORD)
            }
        }

        context.preferences().getInt(SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER, 3).also {
            // Both counters default to 3, so only a lowered legacy value is copied. A legacy 1
            // against a private 3 writes 1 and removes the key, while a legacy 3 is left in place.
            if (it < 3 && privateDataSource.getInt(SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER, 3) != it) {
                privateDataSource.putInt(SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER, it)
                preferencesEditor.remove(SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER)
            }
        }

        context.preferences().getInt(SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER, 3).also {
            if (it < 3 && privateDataSource.getInt(SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER, 3) != it) {
                privateDataSource.putInt(SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER, it)
                preferencesEditor.remove(SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER)
            }
        }

        context.preferences().getBoolean(SP_QUICK_PASSWORD_ENABLE, false).also {
            if (privateDataSource.getBoolean(SP_QUICK_PASSWORD_ENABLE, false) != it) {
                privateDataSource.putBoolean(SP_QUICK_PASSWORD_ENABLE, true)
                preferencesEditor.remove(SP_QUICK_PASSWORD_ENABLE)
            }
        }

        context.preferences().getString(SP_USERNAME, "").also {
            // Unlike the passwords, an empty legacy username is copied whenever the private value
            // differs. The null check only guards the nullable getString result.
            if (privateDataSource.getString(SP_USERNAME, "") != it) {
                it?.let { it ->
                    privateDataSource.putString(SP_USERNAME, it)
                    preferencesEditor.remove(SP_USERNAME)
                }
            }
        }

        context.preferences().getBoolean(SP_USE_FINGERPRINT_PASSWORD, false).also {
            if (privateDataSource.getBoolean(SP_USE_FINGERPRINT_PASSWORD, false) != it) {
                privateDataSource.putBoolean(SP_USE_FINGERPRINT_PASSWORD, true)
                preferencesEditor.remove(SP_USE_FINGERPRINT_PASSWORD)
            }
        }

        // This apply commits the queued removals, while keys whose values already matched stay in
        // the legacy store.
        preferencesEditor.apply()
    }

    /**
     * Both stores use the same key names, and only the username key is lowercase.
     */
    companion object {
        private const val SP_AUTHENTICATOR = "SP_AUTHENTICATOR"
        private const val SP_ENCRYPTED_FINGER_PASSWORD = "SP_ENCRYPTED_FINGER_PASSWORD"
        private const val SP_ENCRYPTED_QUICK_PASSWORD = "SP_ENCRYPTED_QUICK_PASSWORD"
        private const val SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER = "SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER"
        private const val SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER = "SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER"
        private const val SP_QUICK_PASSWORD_ENABLE = "SP_QUICK_PASSWORD_ENABLE"
        private const val SP_USERNAME = "sp_username"
        private const val SP_USE_FINGERPRINT_PASSWORD = "SP_USE_FINGERPRINT_PASSWORD"
    }
}
