/*
 * Walks the app through its screens in two runs and writes a PNG of each step. Drawing uses
 * Robolectric's native graphics on a 360 by 640 dp portrait xhdpi screen. start() signs in, visits
 * each screen from the main menu, then covers password restore, the two-factor step, and quick
 * sign-in with a PIN and a fingerprint. update() covers the update prompt, its download and About.
 * The steps depend on their order: each waits for its screen's data before drawing, SP_TOKEN is
 * removed to return to sign-in, and the PIN and fingerprint set up in one launch are used by the
 * launches after it.
 */
package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.AppDriver.app
import androidx.appcompat.app.AlertDialog
import app.AppDriver.signInToMain
import com.dordenex.app.net.DownloadApkService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.AppDriver.connectTo
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.idle
import app.AppDriver.launchApp
import app.AppDriver.loaded
import app.AppDriver.openFromMenu
import app.AppDriver.sendCode
import app.AppDriver.settingsRow
import app.AppDriver.settle
import app.AppDriver.signIn
import app.AppDriver.typePin
import app.AppDriver.waitUntil
import com.dordenex.app.presentation.auth.QuickPassFragment
import com.dordenex.app.presentation.auth.TwoFactorAuthFragment
import app.main.AppActivity
import com.dordenex.app.common.Activity.Main.Fragment.TEST_SECTION
import com.dordenex.application_melbetaffiliates.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt
import partnerserver.PartnerServer
import partnerserver.totp

/**
 * Starts the partner server stand-in and the app as a user would, from its manifest's launcher,
 * signs in with a seed partner and writes what the screen shows to target/screens/
 * (run: mvn test -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        // The server lives for the whole walk, and use closes it at the end even if a step throws.
        PartnerServer().use { server ->
            connectTo(server.baseUrl)
            // The start's translations load, again now that the stand-in's address is set.
            runBlocking { app.translationsFeature.translationsLoader().load() }
            val signIn = launchApp()
            // The sign-in screen is drawn in its own onActivity call, before any click changes it.
            signIn.onActivity { snapshot(it, "1-sign-in") }
            signIn.onActivity {
                it.findViewById<View>(R.id.tvRegistration).performClick()
                // The registration screen is drawn only once its wallet field exists. Back then
                // returns to sign-in for the next step.
                waitUntil { it.findViewById<View>(R.id.numberWalletEit) != null }
                settle(it)
                snapshot(it, "1-registration")
                it.onBackPressed()
            }

            signIn.onActivity { it.signIn("partner@example.com", "sunrise-1001") }
            follow<Activity>(signIn).onActivity {
                settle(it)
                snapshot(it, "2-after-sign-in")
                // The right drawer button opens the main menu, which is drawn before the first
                // menu item is chosen.
                it.findViewById<View>(R.id.rightDrawerButton).performClick()
                settle(it)
                snapshot(it, "3-main-menu")

                it.openFromMenu(R.string.settings_work)
                settle(it)
                snapshot(it, "4-settings")
                it.settingsRow(R.string.settings_authenticator).performClick()
                // The authenticator dialog fills its key field after loading, so it is drawn once
                // the key is not empty. Each dialog is dismissed before the next row is clicked,
                // because getLatestDialog must then point at the new one.
                waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAuthKey).text.isNotEmpty() }
                snapshot(ShadowDialog.getLatestDialog().window!!.decorView, "4-settings-authenticator")
                ShadowDialog.getLatestDialog().dismiss()
                it.settingsRow(R.string.change_password).performClick()
                idle()
                snapshot(ShadowDialog.getLatestDialog().window!!.decorView, "4-settings-change-password")
                ShadowDialog.getLatestDialog().dismiss()
                it.findViewById<View>(R.id.reportSettings).performClick()
                // Report settings show a progress view while loading, and the screen is drawn once
                // that view is no longer visible.
                waitUntil { it.findViewById<View>(R.id.progress).visibility != View.VISIBLE }
                settle(it)
                snapshot(it, "4-report-settings")
                it.openFromMenu(R.string.support_work)
                settle(it)
                snapshot(it, "4a-support")
                it.findViewById<View>(R.id.cvFeedback).performClick()
                settle(it)
                it.findViewById<EditText>(R.id.etMessage).setText("Payouts arrive late")
                settle(it)
                snapshot(it, "4b-feedback")
                // Behind the password gate, which refuses every value: opened directly.
                (it as AppActivity).openScreen(TEST_SECTION)
                settle(it)
                snapshot(it, "4c-test-section")

                it.openFromMenu(R.string.partner_links_work)
                // The campaign spinner fills from the server. A sub id is typed before drawing,
                // and generating opens a dialog that holds the link field.
                waitUntil { it.findViewById<Spinner>(R.id.spinnerCampaign).count > 0 }
                it.findViewById<EditText>(R.id.etSubId).setText("launch")
                settle(it)
                snapshot(it, "4d-partner-links")
                it.findViewById<View>(R.id.buttonGenerate).performClick()
                waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.linkEt) != null }
                snapshot(ShadowDialog.getLatestDialog().window!!.decorView, "4e-partner-link")
                ShadowDialog.getLatestDialog().dismiss()
                it.findViewById<View>(R.id.buttonMyLinks).performClick()
                // The links table is drawn once it has 4 rows, and the promo codes table once it
                // has 3.
                waitUntil { it.findViewById<TableLayout>(R.id.tableLinks)?.childCount == 4 }
                snapshot(it, "4f-links-list")
                it.openFromMenu(R.string.promo_codes_work)
                waitUntil { it.findViewById<TableLayout>(R.id.tablePromoCodes)?.childCount == 3 }
                settle(it)
                snapshot(it, "4g-promo-codes")
                it.openFromMenu(R.string.dashboard_work)
                // settle runs inside each try of the condition, so the screen keeps laying out
                // while it is waited on.
                waitUntil { settle(it); it.findViewById<View>(R.string.report_column_commission) != null }
                it.findViewById<Spinner>(R.id.spinnerPeriodType).setSelection(2)
                // After the third period type is selected, the chart is drawn once it holds 30
                // children.
                waitUntil { settle(it); it.findViewById<ViewGroup>(R.id.chart).childCount == 30 }
                snapshot(it, "4h-dashboard")

                it.openFromMenu(R.string.history_payment_work)
                waitUntil { it.findViewById<View>(R.id.progress).visibility != View.VISIBLE }
                settle(it)
                snapshot(it, "4i-payment-history")
                // The pager's second page holds the payment summary.
                it.findViewById<ViewPager>(R.id.pager).currentItem = 1
                settle(it)
                snapshot(it, "4j-payment-summary")
                it.openFromMenu(R.string.profile_work)
                waitUntil { it.findViewById<Spinner>(R.id.spinnerLanguage).count > 0 }
                settle(it)
                snapshot(it, "4k-profile")
                it.openFromMenu(R.string.add_site_work)
                // The add-site table must reach 3 rows before the address is typed and the screen
                // drawn.
                waitUntil { settle(it); it.findViewById<ViewGroup>(R.id.reportTable).childCount == 3 }
                it.findViewById<EditText>(R.id.etSiteAddress).setText("derby-notes.example")
                settle(it)
                snapshot(it, "4l-add-site")
                it.openFromMenu(R.string.players_report)
                it.loaded()
                // Players and promo materials are regenerated for the fourth period type, and
                // loaded is awaited both before and after generating.
                it.findViewById<Spinner>(R.id.spinnerPeriodType).setSelection(3)
                it.findViewById<View>(R.id.buttonGenerate).performClick()
                it.loaded()
                snapshot(it, "4m-players")
                it.findViewById<View>(R.id.buttonColumns).performClick()
                settle(it)
                snapshot(it, "4n-players-columns")
                // Each columns panel is closed before the next menu item, so the next screen is
                // drawn without it.
                it.findViewById<View>(R.id.closeTableSettingsBtn).performClick()
                it.openFromMenu(R.string.promo_materials)
                it.loaded()
                it.findViewById<Spinner>(R.id.spinnerPeriodType).setSelection(3)
                it.findViewById<View>(R.id.buttonGenerate).performClick()
                it.loaded()
                snapshot(it, "4o-promo-materials")
                it.openFromMenu(R.string.subpartners_report)
                it.loaded()
                snapshot(it, "4p-sub-partners")
                it.findViewById<View>(R.id.button).performClick()
                settle(it)
                snapshot(it, "4q-sub-partners-columns")
                it.findViewById<View>(R.id.closeTableSettingsBtn).performClick()
                // The period filter opens a dates dialog, which is drawn from its own window and
                // then dismissed.
                it.findViewById<View>(R.id.periodFilter).performClick()
                settle(it)
                snapshot(ShadowDialog.getLatestDialog().window!!.decorView, "4r-sub-partners-dates")
                ShadowDialog.getLatestDialog().dismiss()
                it.openFromMenu(R.string.summary_report)
                it.loaded()
                snapshot(it, "4s-summary-report")
                it.openFromMenu(R.string.full_report)
                it.loaded()
                snapshot(it, "4t-full-report")
                it.findViewById<View>(R.id.button).performClick()
                settle(it)
                snapshot(it, "4u-full-report-columns")
                it.findViewById<View>(R.id.closeTableSettingsBtn).performClick()
            }

            // Once the session has ended: restore password, through the sign-in screen's link.
            app.privateDataSource.remove("SP_TOKEN")
            launchApp().onActivity {
                it.findViewById<View>(R.id.tvRestorePassword).performClick()
                idle()
                it.findViewById<EditText>(R.id.etRestoreLogin).setText("partner@example.com")
                it.findViewById<View>(R.id.buttonRestore).performClick()
                waitUntil { it.findViewById<TextView>(R.id.tvRestoreMessage).text.isNotEmpty() }
                snapshot(it, "5-restore-password")
            }

            // The two-factor step.
            val guarded = launchApp()
            guarded.onActivity {
                it.signIn("guarded@example.com", "harbour-1002")
                waitUntil { (it as FragmentActivity).hosted() is TwoFactorAuthFragment }
                snapshot(it, "6-two-factor")
                // This sends the current code of the first two-factor partner, whose login is the
                // one above. Following the scenario completes the sign-in before the next launch.
                it.sendCode(totp(server.partners.first { it.twoFactor }.authenticatorSecret!!))
            }
            follow<Activity>(guarded)

            // Quick sign-in: the PIN offered after sign-in, then asked for on the next start, with the fingerprint offered.
            app.privateDataSource.remove("SP_TOKEN")
            val quick = launchApp()
            quick.onActivity {
                it.signIn("quick@example.com", "meadow-1003")
                waitUntil { (it as FragmentActivity).hosted() is QuickPassFragment }
                // The offer is drawn with two digits entered. The last two digits complete the PIN
                // 2468 that the next start asks for.
                it.typePin("24")
                snapshot(it, "7-quick-sign-in-offer")
                it.typePin("68")
                settle(it)
            }
            follow<Activity>(quick)
            val next = launchApp()
            next.onActivity {
                snapshot(it, "8-quick-sign-in")
                // Entering the same PIN on the next start brings up the fingerprint prompt. The
                // shadow answers it as a success, which sets up the fingerprint used on the launch
                // after.
                it.typePin("2468")
                waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            }
            follow<Activity>(next).onActivity { snapshot(it, "9-after-quick-sign-in") }
            // The fingerprint, set up above, signs in on the start after.
            val byFingerprint = launchApp()
            byFingerprint.onActivity {
                // This launch starts at the fingerprint prompt with no PIN typed. The resulting
                // activity is drawn after following it.
                waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            }
            follow<Activity>(byFingerprint).onActivity { snapshot(it, "10-after-fingerprint-sign-in") }
        }
    }

    /** With a newer version on the server: the update prompt, its download and About. */
    @Test
    fun update() {
        PartnerServer().use { server ->
            connectTo(server.baseUrl)
            // Build 29 is newer than the installed one, so the prompt appears after sign-in.
            server.release.version_build = 29
            val main = signInToMain()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            snapshot(dialog.window!!.decorView, "update-1-prompt")
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Accepting the prompt starts DownloadApkService, which is built and given one start
            // command here because Robolectric does not run started services.
            Robolectric.buildService(DownloadApkService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            main.onActivity {
                // The install button becomes visible once the download has completed.
                waitUntil { it.findViewById<View>(R.id.efab).visibility == View.VISIBLE }
                settle(it)
                snapshot(it, "update-2-downloaded")
                it.openFromMenu(R.string.settings_work)
                it.findViewById<View>(R.id.about).performClick()
                // About is drawn once the server's release text appears in its version view.
                waitUntil { it.findViewById<TextView>(R.id.textViewVersionCode).text.contains(server.release.text) }
                settle(it)
                snapshot(it, "update-3-about")
            }
        }
    }

    /**
     * The window's decor view is drawn, so the whole window is captured and not only the content
     * area.
     */
    private fun snapshot(activity: Activity, name: String) = snapshot(activity.window.decorView, name)

    private fun snapshot(view: View, name: String) {
        // The bitmap takes the view's laid-out size, so the view must already be measured and laid
        // out. A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // target/screens is created when missing. A file with the same name is overwritten by the
        // new drawing.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }
}
