/*
 * Drives the sign-in flows under Robolectric against a PartnerServer that the standIn rule
 * connects the app to. Each test launches the sign-in activity, acts through the AppDriver
 * helpers, and then checks three things together: the fragment or activity shown, the latest
 * toast, and the SP_TOKEN entry in the app's private data source. An empty SP_TOKEN means there is
 * no session. Tests that expect a session follow the launched scenario into MainActivity before
 * checking the dashboard.
 */
package app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.idle
import app.AppDriver.launchApp
import app.AppDriver.sendCode
import app.AppDriver.signIn
import app.AppDriver.waitUntil
import com.dordenex.app.presentation.account.RestorePasswordFragment
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.auth.TwoFactorAuthFragment
import com.dordenex.app.presentation.reports.dashboard.DashboardFragment
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer
import partnerserver.totp

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server. Partners,
     * sessions and codes changed by one test do not reach the next.
     */
    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    @Test
    fun goodCredentialsOpenTheDashboard() {
        val auth = launchApp()
        auth.onActivity { it.signIn("partner@example.com", "sunrise-1001") }
        // Sign-in opens a second activity, so the dashboard is checked on the scenario that follow
        // returns, not on auth.
        follow<MainActivity>(auth).onActivity { assertTrue(it.hosted() is DashboardFragment) }
        // A non-empty token is the stored session. The empty default makes a missing entry read
        // the same as no session.
        assertTrue(app.privateDataSource.getString("SP_TOKEN", "").isNotEmpty())
        // The login field of a newly launched activity must still hold the login used in the
        // sign-in above.
        launchApp().onActivity {
            assertEquals("partner@example.com", it.findViewById<android.widget.EditText>(R.id.etLogin).text.toString())
        }
    }

    @Test
    fun refusedOrEmptyCredentialsStayOnSignIn() {
        launchApp().onActivity {
            // The empty-password toast is asserted at once, with no waitUntil, so this refusal
            // must appear without waiting on the server.
            it.signIn("partner@example.com", "")
            assertEquals(it.getString(R.string.enter_login_and_password), ShadowToast.getTextOfLatestToast())

            it.signIn("partner@example.com", "wrong")
            // The wrong password is answered by the server with a refusal whose code appears in
            // the toast. Waiting for it orders the three checks below after that answer.
            waitUntil { ShadowToast.getTextOfLatestToast().contains("403") }
            assertNull(shadowOf(it).nextStartedActivity)
            assertTrue((it as AuthorizationActivity).hosted() is LoginFragment)
            assertEquals("", app.privateDataSource.getString("SP_TOKEN", ""))
        }
    }

    @Test
    fun twoFactorPartnerGetsASessionForTheRightCodeOnly() {
        // This is the secret of the first partner flagged for two-factor. The login used below
        // must belong to that partner for the computed codes to match.
        val secret = server.partners.first { it.twoFactor }.authenticatorSecret!!
        val auth = launchApp()
        auth.onActivity {
            it.signIn("guarded@example.com", "harbour-1002")
            waitUntil { (it as AuthorizationActivity).hosted() is TwoFactorAuthFragment }
            // Adds one to the current code and keeps six digits with leading zeros. For example,
            // 123456 becomes 123457, and 999999 wraps to 000000.
            it.sendCode("%06d".format((totp(secret).toInt() + 1) % 1_000_000))
            waitUntil { ShadowToast.getTextOfLatestToast() == it.getString(R.string.wrong_code) }
            assertTrue((it as AuthorizationActivity).hosted() is TwoFactorAuthFragment)
            assertEquals("", app.privateDataSource.getString("SP_TOKEN", ""))
            // Back from the code screen must return to the login fragment. idle is called before
            // the check so the navigation has run.
            it.onBackPressed()
            idle()
            assertTrue((it as AuthorizationActivity).hosted() is LoginFragment)
            // A second sign-in is needed to reach the code screen again before the right code is
            // sent.
            it.signIn("guarded@example.com", "harbour-1002")
            waitUntil { (it as AuthorizationActivity).hosted() is TwoFactorAuthFragment }
            // The right code ends the flow. The scenario is then followed outside onActivity into
            // MainActivity.
            it.sendCode(totp(secret))
        }
        follow<MainActivity>(auth).onActivity { assertTrue(it.hosted() is DashboardFragment) }
        assertTrue(app.privateDataSource.getString("SP_TOKEN", "").isNotEmpty())
    }

    @Test
    fun restorePasswordAnswersKnownAndUnknownAccounts() {
        launchApp().onActivity {
            it.findViewById<View>(R.id.tvRestorePassword).performClick()
            idle()
            assertTrue((it as AuthorizationActivity).hosted() is RestorePasswordFragment)
            val message = it.findViewById<TextView>(R.id.tvRestoreMessage)
            // The unknown login comes first, then the known one, each paired with the message the
            // restore screen must show. The same message view is reused, so its text must change
            // between the two answers.
            for ((login, answer) in listOf("nobody@example.com" to R.string.reset_password_error, "partner@example.com" to R.string.reset_password_sent)) {
                it.findViewById<EditText>(R.id.etRestoreLogin).setText(login)
                it.findViewById<View>(R.id.buttonRestore).performClick()
                waitUntil { message.text == it.getString(answer) }
            }
        }
    }

    @Test
    fun expiredSessionReturnsToSignIn() {
        val first = launchApp()
        first.onActivity { it.signIn("partner@example.com", "sunrise-1001") }
        // Only the start of the next activity is awaited, not followed, so the token has been
        // stored before the server expires its sessions.
        waitUntil { shadowOf(app).nextStartedActivity != null } // the main screen that sign-in opens
        server.expireSessions()

        launchApp().onActivity {
            // On relaunch the app must find the stored token refused and clear it. It must then
            // stay on the login fragment and start no other activity.
            waitUntil { app.privateDataSource.getString("SP_TOKEN", "").isEmpty() }
            assertTrue((it as AuthorizationActivity).hosted() is LoginFragment)
            assertNull(shadowOf(it).nextStartedActivity)
        }
    }
}
