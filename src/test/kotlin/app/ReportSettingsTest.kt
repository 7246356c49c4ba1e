/*
 * Checks the default report settings against a local partner server. The screen is opened from the
 * settings menu and its spinners are found by content description. Stored choices are checked both
 * on screen and through the use cases that read reportSettings.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.Spinner
import androidx.annotation.StringRes
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.openFromMenu
import app.AppDriver.settle
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import app.AppDriver.reportSettings
import com.dordenex.app.common.ReportPeriod
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.app.view.main.MainActivity
import listingmodels.Currency
import listings.model.PlayerReportItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partnerserver.PartnerServer
import usecases.GetDefaultCurrencyUseCase
import usecases.GetDefaultReportPeriodUseCase

@RunWith(RobolectricTestRunner::class)
class ReportSettingsTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    /**
     * Content-description matching is a case-insensitive substring test; single then demands
     * exactly one view whose description equals the title, and fails otherwise.
     */
    private fun Activity.selector(@StringRes title: Int): Spinner =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, getString(title), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .single { it.contentDescription == getString(title) } as Spinner

    /** Opens the report settings from the settings screen and waits for the partner's listings. */
    private fun MainActivity.openReportSettings() {
        openFromMenu(R.string.settings_work)
        findViewById<View>(R.id.reportSettings).performClick()
        // Two entries in the currency spinner are taken as the sign that the listings have
        // arrived.
        waitUntil { selector(R.string.default_currency).count == 2 }
        settle(this)
    }

    @Test
    fun chosenDefaultsAreStoredShownAgainAndStartTheReports() {
        signInToMain().onActivity { main ->
            main.openReportSettings()
            main.selector(R.string.default_currency).setSelection(1)
            main.selector(R.string.default_reports_period).setSelection(ReportPeriod.PREV_MONTH.ordinal)
            settle(main)

            // Reopening the screen shows the choices as read back, not the spinners just set.
            main.openReportSettings()
            assertEquals("Euro", main.selector(R.string.default_currency).selectedItem)
            assertEquals("Previous month", main.selector(R.string.default_reports_period).selectedItem)
        }
        // The use cases read the same settings store, so the choice reaches the reports as well as
        // the screen.
        assertEquals(Currency("2", "Euro", "EUR"), GetDefaultCurrencyUseCase(reportSettings)())
        assertEquals(ReportPeriod.PREV_MONTH, GetDefaultReportPeriodUseCase(reportSettings).execute())
    }

    @Test
    fun storedChoiceTheListingsNoLongerHoldFallsBackToTheFirstListed() {
        // Site 99 is not in the listings, so the spinner is expected to show the first listed
        // site.
        reportSettings.setSite(PlayerReportItem("99", "closed-site.example"))
        signInToMain().onActivity { main ->
            main.openReportSettings()
            assertEquals("goal-digest.example", main.selector(R.string.default_site).selectedItem)
        }
    }
}
