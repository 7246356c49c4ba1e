/*
 * Checks the main shell around the screens: the launch screen, the drawer, the highlight of menu
 * rows, window insets, logout, the back press and the test-section password. No server is
 * connected: openMain asks the sign-in activity to open the main screen directly and follows the
 * activity it starts. Each test then uses the main activity and reads which fragment the host
 * shows after each tap. Timing comes from the main looper's clock, set with idleFor, rather than
 * from real time.
 */
package app

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.dordenex.app.common.Activity as Screens
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.profile.ProfileFragment
import com.dordenex.app.presentation.reports.dashboard.DashboardFragment
import com.dordenex.app.presentation.addsite.fragments.AddSiteFragment
import com.dordenex.app.presentation.test_section.TestSectionPassDialog
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.AppDriver.app
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.idle
import app.AppDriver.launchApp
import app.AppDriver.openFromMenu
import app.AppDriver.settle
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /**
     * Skips sign-in: openScreen(Screens.Main) on the sign-in activity starts the main activity,
     * which follow then launches.
     */
    private fun openMain(): ActivityScenario<MainActivity> {
        val auth = launchApp()
        auth.onActivity { (it as AuthorizationActivity).openScreen(Screens.Main) }
        return follow(auth)
    }

    @Test
    fun launchShowsSignIn() {
        launchApp().onActivity {
            assertTrue(it is AuthorizationActivity)
            assertTrue((it as AuthorizationActivity).hosted() is LoginFragment)
        }
    }

    @Test
    fun mainOpensDashboardAndDrawerRowsOpenTheirScreens() {
        openMain().onActivity { main ->
            assertTrue(main.hosted() is DashboardFragment)
            // The drawer is the parent of the navMenu view, so its open state is read from that
            // parent.
            val drawer = main.findViewById<View>(R.id.navMenu).parent as DrawerLayout
            main.findViewById<View>(R.id.rightDrawerButton).performClick()
            settle(main)
            assertTrue(drawer.isDrawerOpen(GravityCompat.END))

            // Tapping a menu row must mark that row as selected, show its screen and close the
            // drawer.
            val row = main.openFromMenu(R.string.add_site_work)
            settle(main)
            assertTrue(row.isSelected)
            assertTrue(main.hosted() is AddSiteFragment)
            assertFalse(drawer.isDrawerOpen(GravityCompat.END))

            main.openFromMenu(R.string.profile_work)
            assertTrue(main.hosted() is ProfileFragment)

            // The logo button leads back to the dashboard from any screen, here from the profile.
            main.findViewById<View>(R.id.logoButton).performClick()
            idle()
            assertTrue(main.hosted() is DashboardFragment)
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun aMenuRowReusedForAnotherItemIsNotHighlightedForItsFormerOne() {
        openMain().onActivity { main ->
            val menu = main.findViewById<View>(R.id.navMenu).findViewById<RecyclerView>(R.id.recyclerView)
            // Twenty scrolls of 40 px move the menu far enough that its row views are reused for
            // other items.
            repeat(20) {
                menu.scrollBy(0, 40)
                settle(main)
            }
            val profile = main.getString(R.string.profile_work)
            // Profile is opened from the user list, so no row in the main menu should stay
            // highlighted.
            main.findViewById<View>(R.id.navUser).findViewById<RecyclerView>(R.id.recyclerView).children
                .first { it.findViewById<TextView>(R.id.title).text == profile }.performClick()
            idle()
            assertTrue(main.hosted() is ProfileFragment)
            assertEquals(emptyList<CharSequence>(), menu.children.filter { it.isSelected }.map { it.findViewById<TextView>(R.id.title).text }.toList())
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun installButtonKeepsItsMarginAboveTheBottomBar() {
        openMain().onActivity { main ->
            val bar = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 0, 0, 96)).build().toWindowInsets()
            main.findViewById<View>(R.id.coordinator).dispatchApplyWindowInsets(bar)
            assertEquals(96 + 32, (main.findViewById<View>(R.id.efab).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        }
    }

    @Test
    fun logoutAsksThenClearsDataAndOpensSignIn() {
        // A stored token lets the test see whether logout clears the private data.
        app.privateDataSource.putString("SP_TOKEN", "t")
        val main = openMain()
        main.onActivity {
            it.openFromMenu(R.string.exit_settings)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            idle()
            // Cancelling starts no activity and keeps the token.
            assertNull(shadowOf(it).nextStartedActivity)
            assertEquals("t", app.privateDataSource.getString("SP_TOKEN", ""))

            it.openFromMenu(R.string.exit_settings)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        // Confirming empties the stored token, so the getString default "" comes back.
        assertEquals("", app.privateDataSource.getString("SP_TOKEN", ""))
        follow<Activity>(main).onActivity {
            assertTrue(it is AuthorizationActivity)
            assertTrue((it as AuthorizationActivity).hosted() is LoginFragment)
        }
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        openMain().onActivity {
            it.onBackPressed()
            // The first back press only shows the toast and does not finish the activity.
            assertEquals(it.getString(R.string.press_again_to_exit_work), ShadowToast.getTextOfLatestToast())
            assertFalse(it.isFinishing)
            // Moves the looper 2.1 s on, past the two-second window, so the next press counts as a
            // first press again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
            it.onBackPressed()
            assertFalse(it.isFinishing)
            // This press falls within two seconds of the one before it, so the activity finishes.
            it.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun testSectionPasswordIsRefused() {
        openMain().onActivity { main ->
            val userButton = main.findViewById<View>(R.id.userButton)
            // Both an empty and a wrong password must be refused, and the dashboard stays in place
            // after each.
            for (password in listOf("", "wrong")) {
                // A press held 3.1 s on the looper's clock between down and up opens the password
                // dialog, which is found by its tag.
                userButton.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
                userButton.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP))
                idle()
                val dialog = main.supportFragmentManager.findFragmentByTag("SHOW_TEST_SECTION_ENTER_PASS_TAG") as TestSectionPassDialog
                // The dialog cannot be dismissed by cancelling; it closes only through its
                // buttons.
                assertFalse(dialog.isCancelable)
                val alert = dialog.dialog as AlertDialog
                alert.window!!.decorView.editTexts().first().setText(password)
                alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                idle()
                assertTrue(main.hosted() is DashboardFragment)
            }
        }
    }

    /**
     * Down time and event time are the same, the point is (10, 10), and no meta keys are set.
     */
    private fun touch(action: Int) = android.view.MotionEvent.obtain(
        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0
    )

    /**
     * Searches depth first and returns the EditTexts in child order, so first() is the topmost one
     * in the tree.
     */
    private fun View.editTexts(): List<EditText> =
        if (this is EditText) listOf(this)
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).editTexts() } }
            ?: emptyList()
}
