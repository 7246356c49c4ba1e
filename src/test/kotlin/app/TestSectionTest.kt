/*
 * Checks that the test section keeps its test-user switch when the screen is left and reopened. It
 * also checks that turning that switch on leaves the without-password switch off. The server is
 * created in a use block and connected by its baseUrl rather than through a rule, so it is closed
 * when the block ends.
 */
package app

import android.widget.CompoundButton
import app.AppDriver.idle
import app.AppDriver.signInToMain
import app.AppDriver.connectTo
import com.dordenex.app.common.Activity
import com.dordenex.application_melbetaffiliates.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class TestSectionTest {

    /** The password gate refuses every value, so the screen is opened directly. */
    @Test
    fun testUserSettingIsStoredAndShownAgainWhileThePasswordStaysRequired() {
        PartnerServer().use { server ->
            connectTo(server.baseUrl)
            signInToMain().onActivity {
                it.openScreen(Activity.Main.Fragment.TEST_SECTION)
                idle()
                val testUser = it.findViewById<CompoundButton>(R.id.switchTestUser)
                assertFalse(testUser.isChecked)
                testUser.performClick()
                // Turning on the test user must not also turn on the without-password switch.
                assertFalse(it.findViewById<CompoundButton>(R.id.switchWithoutPassword).isChecked)

                // Popping the back stack leaves the screen. Reopening it must therefore show the
                // stored value, not the old view's state.
                it.supportFragmentManager.popBackStackImmediate()
                it.openScreen(Activity.Main.Fragment.TEST_SECTION)
                idle()
                assertTrue(it.findViewById<CompoundButton>(R.id.switchTestUser).isChecked)
            }
        }
    }
}
