/*
 * Checks that profile changes reach the server and come back. The test opens the profile from the
 * menu, changes country and language, and saves. It then leaves for the dashboard and opens the
 * profile again to read what was stored.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.AppDriver.connectedTo
import app.AppDriver.openFromMenu
import app.AppDriver.settle
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import com.dordenex.application_melbetaffiliates.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    private fun Activity.openProfile(): Pair<Spinner, Spinner> {
        openFromMenu(R.string.profile_work)
        val spinners = findViewById<Spinner>(R.id.spinnerCountry) to findViewById<Spinner>(R.id.spinnerLanguage)
        // Only the language spinner is waited on, so the country spinner is taken to have loaded
        // by then as well.
        waitUntil { spinners.second.count > 0 }
        settle(this)
        return spinners
    }

    @Test
    fun changedCountryAndLanguageAreSavedAndShownAgain() {
        signInToMain().onActivity { main ->
            val (country, language) = main.openProfile()
            assertEquals("partner@example.com", main.findViewById<TextView>(R.id.tvLogin).text)
            assertEquals("Germany" to "English", country.selectedItem to language.selectedItem)
            val save = main.findViewById<View>(R.id.buttonSave)
            // Save starts disabled while nothing has been changed.
            assertFalse(save.isEnabled)
            country.setSelection(1)
            settle(main)
            language.setSelection(2)
            settle(main)
            save.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.profile_saved) }

            // Leaving for the dashboard and reopening makes the screen load the profile again,
            // instead of showing the selections just made.
            main.openFromMenu(R.string.dashboard_work)
            val (shownCountry, shownLanguage) = main.openProfile()
            assertEquals("Brazil" to "Portuguese", shownCountry.selectedItem to shownLanguage.selectedItem)
        }
    }
}
