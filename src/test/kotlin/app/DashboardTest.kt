/*
 * Drives the signed-in main screen's quick report against a PartnerServer that the JUnit rule
 * connects before each test and closes after it. card reads the nine report cells in column order
 * and gives null while any of them is missing. The tests check the sums for two periods, an empty
 * state that an update turns into figures, and a session that expires and leads back to sign-in.
 * loaded waits until the refresh stops before each read.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.loaded
import app.AppDriver.settle
import app.AppDriver.signInToMain
import app.AppDriver.reportSettings
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.application_melbetaffiliates.R
import listingmodels.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partnerserver.PartnerServer
import partnerserver.StatisticsRow

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    /**
     * The ids follow the order of the expected lists below, from the currency code to the
     * commission.
     */
    private val columns = listOf(
        R.string.report_column_merchant, R.string.report_column_shows, R.string.report_column_clicks,
        R.string.report_column_regs, R.string.report_column_regs_with_deposit, R.string.report_column_profit,
        R.string.report_column_RS, R.string.report_column_cpa, R.string.report_column_commission
    )

    /** The quick report's card, or null while none is shown. */
    private fun Activity.card(): List<String>? = columns.map { findViewById<TextView>(it)?.text?.toString() ?: return null }

    @Test
    fun showsTheSumsOfTheChosenPeriod() {
        signInToMain().onActivity { main ->
            main.loaded()
            // The commission is RS plus CPA: 150.13 + 90.00 = 240.13.
            assertEquals(listOf("USD", "2000", "235", "29", "9", "600.50", "150.13", "90.00", "240.13"), main.card())

            // Choosing period position 1 starts a new load, and loaded waits for it; the sums here
            // give 361.68 + 220.00 = 581.68.
            main.findViewById<Spinner>(R.id.spinnerPeriodType).setSelection(1)
            main.loaded()
            assertEquals(listOf("USD", "5050", "580", "71", "22", "1446.70", "361.68", "220.00", "581.68"), main.card())
        }
    }

    @Test
    fun updateOnTheEmptyStateReloads() {
        // EUR is stored before sign-in, so the dashboard asks for EUR, has no figures to show, and
        // card returns null.
        reportSettings.setMerchant(Currency("2", "Euro", "EUR"))
        signInToMain().onActivity { main ->
            main.loaded()
            assertEquals(null, main.card())

            // Read against the card below, this row gives shows 300, clicks 40, registrations 5,
            // with deposit 2, profit 80.0, RS 20.0 and CPA 10.0, and the commission is 20.00 +
            // 10.00 = 30.00.
            server.addStatistics(StatisticsRow(1001, 0, 2, 11, 503, 300, 40, 5, 2, 80.0, 20.0, 10.0))
            main.findViewById<View>(R.id.update_btn).performClick()
            main.loaded()
            assertEquals(listOf("EUR", "300", "40", "5", "2", "80.00", "20.00", "10.00", "30.00"), main.card())
        }
    }

    @Test
    fun expiredSessionReturnsToSignIn() {
        val main = signInToMain()
        main.onActivity { it.loaded() }
        // The sessions expire after the first load, so the request that the currency change starts
        // is the one the server refuses.
        server.expireSessions()

        main.onActivity {
            it.findViewById<Spinner>(R.id.spinnerCurrency).setSelection(1)
            settle(it)
        }
        // follow launches whichever activity the main screen starts; the test expects it to host
        // the sign-in fragment.
        follow<FragmentActivity>(main).onActivity { assertTrue(it.hosted() is LoginFragment) }
    }
}
