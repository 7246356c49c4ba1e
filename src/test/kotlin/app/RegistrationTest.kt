/*
 * Checks registration against a local partner server. register opens the form from the sign-in
 * screen, waits for the server-fed region and payment fields, fills them and submits; the tests
 * then read field errors through error. A valid form leads back to sign-in with the new login,
 * while invalid ones show local and server errors on their fields.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import app.AppDriver.connectedTo
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.launchApp
import app.AppDriver.signIn
import app.AppDriver.waitUntil
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.reports.dashboard.DashboardFragment
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    /** Opens registration from sign-in and fills the form once its regions and payment fields have come; the first payment system is the e-wallet. */
    private fun Activity.register(login: String, password: String, wallet: String, terms: Boolean) {
        // The safe call lets register run again from the form itself, where the sign-in screen's
        // link is absent and findViewById returns null.
        findViewById<View>(R.id.tvRegistration)?.performClick()
        // Without this wait the wallet field could still be absent, and setText on it would throw.
        waitUntil { findViewById<EditText>(R.id.numberWalletEit) != null && findViewById<Spinner>(R.id.spinnerRegion).selectedItem != null }
        findViewById<EditText>(R.id.etEmail).setText(login)
        findViewById<EditText>(R.id.etSignUpPassword).setText(password)
        findViewById<EditText>(R.id.numberWalletEit).setText(wallet)
        findViewById<CheckBox>(R.id.cbTerms).isChecked = terms
        findViewById<View>(R.id.buttonRegister).performClick()
    }

    /**
     * Null when the layout shows no error.
     */
    private fun Activity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun validFormCreatesAPartnerWhoThenSignsIn() {
        val auth = launchApp()
        auth.onActivity {
            it.register("newcomer@example.com", "meadow-2024", "W12345678", terms = true)
            waitUntil { (it as AuthorizationActivity).hosted() is LoginFragment }
            it.signIn("newcomer@example.com", "meadow-2024")
        }
        follow<MainActivity>(auth).onActivity { assertTrue(it.hosted() is DashboardFragment) }
    }

    @Test
    fun weakPasswordAndServerFieldErrorsAreShownOnTheirFields() {
        launchApp().onActivity {
            it.register("partner@example.com", "short", "W1", terms = false)
            // The short password is refused on the form, while the taken email shows no error yet.
            assertEquals(it.getString(R.string.password_rules), it.error(R.id.tilSignUpPassword))
            assertNull(it.error(R.id.tilEmail))

            it.register("partner@example.com", "meadow-2024", "W1", terms = false)
            // Server errors come back asynchronously, so the test waits for the email error before
            // reading all fields.
            waitUntil { it.error(R.id.tilEmail) != null }
            assertEquals("This login is taken", it.error(R.id.tilEmail))
            assertEquals("A wallet number is W and 8 digits", it.error(R.id.numberWalletTil))
            assertEquals("Accept the terms", it.findViewById<CheckBox>(R.id.cbTerms).error)
            // The password error from the first submit is gone, now that the password passes.
            assertNull(it.error(R.id.tilSignUpPassword))
        }
    }
}
