/*
 * Checks two start-up tasks of the app: where translated strings come from, and how old preference
 * keys move into private data. Before each test the app's own start-up coroutines are joined, so
 * their work does not run while a test writes its data. The first test stores translations, then
 * reads one context before the initializer, after it and after the loader, showing which source
 * answers at each step. The second test seeds the old preferences, runs the migrator and checks
 * which keys moved and which stayed.
 */
package app

import androidx.test.core.app.ApplicationProvider
import app.data.PreferencesMigrator
import app.localization.domain.AppStringModel
import com.dordenex.app.AppDordenex
import com.dordenex.app.common.extentions.appPreferences
import com.dordenex.app.common.extentions.preferences
import com.dordenex.application_melbetaffiliates.R
import kotlinx.coroutines.runBlocking
import org.affilate.database.AffilateDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<AppDordenex>()

    /**
     * Joins the children of the app's start-up scope, so the start's background work cannot run
     * during the test.
     */
    @Before
    fun waitForTheStart() = AppDriver.awaitStart()

    @Test
    fun storedTranslationsComeFirstThenDefaultLanguageThenBuiltIn() = runBlocking {
        // commit() writes synchronously, so the chosen language is stored before the translation
        // code runs.
        app.appPreferences().edit().putString("language", "de").commit()
        // de holds only main_menu, while en holds main_menu and dashboard_work, so each assertion
        // below shows which source answered.
        AffilateDatabase(app).saveStrings(
            listOf(
                AppStringModel("de", "main_menu", "Hauptmenü"),
                AppStringModel("en", "main_menu", "Main"),
                AppStringModel("en", "dashboard_work", "Overview"),
            ),
            "de", "en"
        )
        val localized = AppDordenex.localizedContext
        // Nothing stored is in use yet, so the built-in resource answers "Dashboard".
        assertEquals("Dashboard", localized.getString(R.string.dashboard_work))

        app.translationsFeature.translationsInitializer().initialize()
        // After initialize, dashboard_work comes from the stored en value "Overview", because de
        // has no entry for it.
        assertEquals("Overview", localized.getString(R.string.dashboard_work))

        app.translationsFeature.translationsLoader().load()
        // After load, main_menu comes from de, dashboard_work is still the en value, and
        // profile_work, stored in neither language, falls back to the built-in "Profile".
        assertEquals("Hauptmenü", localized.getString(R.string.main_menu))
        assertEquals("Overview", localized.getString(R.string.dashboard_work))
        assertEquals("Profile", localized.getString(R.string.profile_work))
    }

    @Test
    fun legacyPreferencesMoveIntoPrivateData() {
        app.preferences().edit()
            .putString("sp_username", "anna")
            .putString("SP_ENCRYPTED_QUICK_PASSWORD", "")
            .putInt("SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER", 1)
            .putInt("SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER", 3)
            .putBoolean("SP_AUTHENTICATOR", true)
            .commit()

        PreferencesMigrator(app, app.privateDataSource, app.publicDataSource).migrate()

        val private = app.privateDataSource
        assertEquals("anna", private.getString("sp_username", ""))
        // The default 3 differs from the seeded 1, so a passing check shows that the value moved
        // and that the default was not simply returned.
        assertEquals(1, private.getInt("SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER", 3))
        assertTrue(private.getBoolean("SP_AUTHENTICATOR", false))
        assertFalse(app.preferences().contains("sp_username"))
        assertFalse(app.preferences().contains("SP_FINGERPRINT_CREATE_REQUEST_REMAINS_COUNTER"))
        // These two keys stay in the old file while the other seeded keys leave it, so the
        // migration moves only some of the keys.
        assertTrue(app.preferences().contains("SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER"))
        assertTrue(app.preferences().contains("SP_ENCRYPTED_QUICK_PASSWORD"))
    }
}
