package app

import android.app.Activity
import app.AppDriver.app
import app.AppDriver.connectTo
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.launchApp
import app.AppDriver.signIn
import app.AppDriver.waitUntil
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.auth.TwoFactorAuthFragment
import com.dordenex.app.presentation.reports.dashboard.DashboardFragment
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var server: PartnerServer

    @Before
    fun startServer() {
        server = PartnerServer()
        connectTo(server.baseUrl)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun goodCredentialsOpenTheDashboard() {
        val auth = launchApp()
        auth.onActivity { it.signIn("partner@example.com", "sunrise-1001") }
        follow<MainActivity>(auth).onActivity { assertTrue(it.hosted() is DashboardFragment) }
        assertTrue(app.privateDataSource.getString("SP_TOKEN", "").isNotEmpty())
        launchApp().onActivity {
            assertEquals("partner@example.com", it.findViewById<android.widget.EditText>(R.id.etLogin).text.toString())
        }
    }

    @Test
    fun refusedOrEmptyCredentialsStayOnSignIn() {
        launchApp().onActivity {
            it.signIn("partner@example.com", "")
            assertEquals(it.getString(R.string.enter_login_and_password), ShadowToast.getTextOfLatestToast())

            it.signIn("partner@example.com", "wrong")
            waitUntil { ShadowToast.getTextOfLatestToast().contains("403") }
            assertNull(shadowOf(it).nextStartedActivity)
            assertTrue((it as AuthorizationActivity).hosted() is LoginFragment)
            assertEquals("", app.privateDataSource.getString("SP_TOKEN", ""))
        }
    }

    @Test
    fun twoFactorPartnerGoesOnToTheCodeStepWithoutASession() {
        launchApp().onActivity {
            it.signIn("guarded@example.com", "harbour-1002")
            waitUntil { (it as AuthorizationActivity).hosted() is TwoFactorAuthFragment }
        }
        assertEquals("", app.privateDataSource.getString("SP_TOKEN", ""))
    }

    @Test
    fun expiredSessionReturnsToSignIn() {
        val first = launchApp()
        first.onActivity { it.signIn("partner@example.com", "sunrise-1001") }
        waitUntil { app.privateDataSource.getString("SP_TOKEN", "").isNotEmpty() }
        server.expireSessions()

        val again = launchApp()
        follow<Activity>(again).onActivity {
            assertTrue(it is AuthorizationActivity)
            assertTrue((it as AuthorizationActivity).hosted() is LoginFragment)
        }
        assertEquals("", app.privateDataSource.getString("SP_TOKEN", ""))
    }
}
