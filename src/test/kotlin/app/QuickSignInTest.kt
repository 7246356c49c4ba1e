/*
 * Walks the quick sign-in flow through several app starts against a local partner server. A
 * password sign-in is followed by the PIN offer, later starts ask for the PIN, and a fingerprint
 * enabled after the PIN takes its place. State between starts lives in the app's private data,
 * read and written here by key: SP_TOKEN holds the session, alongside a fingerprint flag and a
 * counter of remaining PIN offers.
 */
package app

import android.view.View
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.idle
import app.AppDriver.launchApp
import app.AppDriver.settle
import app.AppDriver.signIn
import app.AppDriver.signInToMain
import app.AppDriver.typePin
import app.AppDriver.waitUntil
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.QuickPassFragment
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
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class QuickSignInTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    @Test
    fun pinSetAfterSignInSignsInOnTheNextStartThenTheFingerprintSetUpSignsInInItsPlace() {
        val first = launchApp()
        first.onActivity {
            it.signIn("quick@example.com", "meadow-1003")
            waitUntil { (it as AuthorizationActivity).hosted() is QuickPassFragment }
            // The PIN typed on the offer screen becomes the quick pass asked for on the next
            // start.
            it.typePin("2468")
            settle(it)
        }
        follow<MainActivity>(first)

        val next = launchApp()
        next.onActivity {
            assertTrue((it as AuthorizationActivity).hosted() is QuickPassFragment)
            assertEquals(it.getString(R.string.enter_pin), it.findViewById<TextView>(R.id.tvPinTitle).text)
            // A wrong PIN must leave no session: the expected toast carries 403 and SP_TOKEN stays
            // empty.
            it.typePin("1357")
            waitUntil { ShadowToast.getTextOfLatestToast().orEmpty().contains("403") }
            assertEquals("", app.privateDataSource.getString("SP_TOKEN", ""))
            it.typePin("2468")
            // After the right PIN the fingerprint prompt is shown, and its success here turns
            // fingerprint sign-in on.
            waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        follow<MainActivity>(next)
        val pinSession = app.privateDataSource.getString("SP_TOKEN", "")
        assertTrue(pinSession.isNotEmpty())
        assertTrue(app.privateDataSource.getBoolean("SP_USE_FINGERPRINT_PASSWORD", false))

        launchApp().onActivity {
            waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
            // Cancelling the prompt keeps the PIN screen and starts no other activity.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_USER_CANCELED, "")
            idle()
            assertTrue((it as AuthorizationActivity).hosted() is QuickPassFragment)
            assertNull(shadowOf(it).nextStartedActivity)
        }
        val byFingerprint = launchApp()
        byFingerprint.onActivity {
            waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        follow<MainActivity>(byFingerprint)
        val session = app.privateDataSource.getString("SP_TOKEN", "")
        // The fingerprint sign-in must open a new session that the server knows, not reuse the PIN
        // session.
        assertTrue(session != pinSession && server.sessions.containsKey(session))
    }

    @Test
    fun decliningCountsTheOffersDownUntilNoneRemain() {
        // One offer is left, so declining once should bring the counter to 0; the default 3 would
        // only show if the key were missing.
        app.privateDataSource.putInt("SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER", 1)
        val first = launchApp()
        first.onActivity {
            it.signIn("quick@example.com", "meadow-1003")
            waitUntil { (it as AuthorizationActivity).hosted() is QuickPassFragment }
            it.findViewById<View>(R.id.buttonExit).performClick()
        }
        follow<MainActivity>(first)
        assertEquals(0, app.privateDataSource.getInt("SP_QUICK_PASS_CREATE_REQUEST_REMAINS_COUNTER", 3))

        // Removing the session forces a password sign-in, which, with no offers left, must still
        // reach the main screen.
        app.privateDataSource.remove("SP_TOKEN")
        signInToMain("quick@example.com", "meadow-1003")
    }
}
