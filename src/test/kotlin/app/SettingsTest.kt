/*
 * Checks the settings screen against a local partner server: the PIN switch, the authenticator
 * dialog, the password change dialog and the theme switch. Tests tap rows found by title through
 * settingsRow, read each row's switch with isOn, and drive dialogs taken as the latest one shown.
 * Several tests then check the app's private data by key, or remove SP_TOKEN and sign in again to
 * see the change from a fresh start.
 */
package app

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.follow
import app.AppDriver.hosted
import app.AppDriver.idle
import app.AppDriver.launchApp
import app.AppDriver.openFromMenu
import app.AppDriver.sendCode
import app.AppDriver.settingsRow
import app.AppDriver.settle
import app.AppDriver.signIn
import app.AppDriver.signInToMain
import app.AppDriver.typePin
import app.AppDriver.waitUntil
import com.dordenex.app.presentation.auth.QuickPassFragment
import com.dordenex.app.presentation.auth.TwoFactorAuthFragment
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer
import partnerserver.totp

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    private fun Activity.isOn(@StringRes title: Int) = settingsRow(title).findViewById<Switch>(R.id.swSettings).isChecked

    /** Taps the row in the settings and returns the dialog it opens. */
    private fun Activity.openDialog(@StringRes title: Int): Dialog {
        settingsRow(title).performClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Local to this class and used on the authenticator dialog; the sign-in screen uses the
     * driver's sendCode instead.
     */
    private fun Dialog.sendCode(code: String) {
        findViewById<EditText>(R.id.tilAuthCode).setText(code)
        findViewById<View>(R.id.buttonSend).performClick()
        idle()
    }

    @Test
    fun pinSetUpFromSettingsIsShownOnAndSwitchedOff() {
        val main = signInToMain()
        main.onActivity {
            it.openFromMenu(R.string.settings_work)
            assertFalse(it.isOn(R.string.settings_pin))
            // With the PIN off, tapping the row opens the PIN set-up inside the main activity.
            it.settingsRow(R.string.settings_pin).performClick()
            waitUntil { it.hosted() is QuickPassFragment }
            it.typePin("2468")
            settle(it)
        }
        follow<MainActivity>(main).onActivity {
            it.openFromMenu(R.string.settings_work)
            assertTrue(it.isOn(R.string.settings_pin))
            // A second tap on an enabled PIN switches it off without further input.
            it.settingsRow(R.string.settings_pin).performClick()
            idle()
            assertFalse(it.isOn(R.string.settings_pin))
        }
        // The default true makes this fail if the flag was never written; with the empty-string
        // default, a removed PIN and a cleared one both pass.
        assertFalse(app.privateDataSource.getBoolean("SP_QUICK_PASSWORD_ENABLE", true))
        assertEquals("", app.privateDataSource.getString("SP_ENCRYPTED_QUICK_PASSWORD", ""))
    }

    @Test
    fun authenticatorTurnedOnWithACodeOfTheIssuedKeyAfterEmptyAndWrongCodesAreRefused() {
        signInToMain().onActivity {
            it.openFromMenu(R.string.settings_work)
            val dialog = it.openDialog(R.string.settings_authenticator)
            waitUntil { dialog.findViewById<TextView>(R.id.tvAuthKey).text.isNotEmpty() }
            dialog.findViewById<View>(R.id.buttonCopy).performClick()
            // The key is read back from the clipboard, so the copy button is checked along the
            // way.
            val key = it.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

            // A blank code gets the empty-code toast at once, without waiting on the server.
            dialog.sendCode(" ")
            assertEquals(it.getString(R.string.code_must_be_is_not_empty), ShadowToast.getTextOfLatestToast())
            // Adds 1 to the right code and wraps it to six digits, so 999999 becomes 000000 and
            // the code is always wrong but well formed.
            dialog.sendCode("%06d".format((totp(key).toInt() + 1) % 1_000_000))
            waitUntil { ShadowToast.getTextOfLatestToast() == "The code is wrong" }
            assertFalse(it.isOn(R.string.settings_authenticator))

            dialog.sendCode(totp(key))
            waitUntil { !dialog.isShowing }
            assertTrue(it.isOn(R.string.settings_authenticator))
        }
        // Dropping the session makes the next start sign in by password, which now must ask for
        // the authenticator code.
        app.privateDataSource.remove("SP_TOKEN")
        launchApp().onActivity {
            it.signIn("partner@example.com", "sunrise-1001")
            waitUntil { (it as FragmentActivity).hosted() is TwoFactorAuthFragment }
        }
    }

    @Test
    fun authenticatorTheServerHasOnIsShownOn() {
        val auth = launchApp()
        auth.onActivity {
            it.signIn("guarded@example.com", "harbour-1002")
            waitUntil { (it as FragmentActivity).hosted() is TwoFactorAuthFragment }
            // The code comes from the secret of the server's two-factor partner, as an
            // authenticator app would compute it.
            it.sendCode(totp(server.partners.first { it.twoFactor }.authenticatorSecret!!))
        }
        follow<MainActivity>(auth).onActivity {
            it.openFromMenu(R.string.settings_work)
            // Waited on because the switch follows the server's state, which arrives after the
            // screen opens.
            waitUntil { it.isOn(R.string.settings_authenticator) }
        }
    }

    @Test
    fun passwordChangedAfterRefusalsOnItsFieldsSwitchesThePinOffAndSignsIn() {
        signInToMain().onActivity {
            // The PIN flag is set by hand so the test can see the password change turn it off.
            app.privateDataSource.putBoolean("SP_QUICK_PASSWORD_ENABLE", true)
            it.openFromMenu(R.string.settings_work)
            val dialog = it.openDialog(R.string.change_password) as AlertDialog
            val errors = { listOf(R.id.tilOldPassword, R.id.tilNewPassword, R.id.tilNewPasswordRepeat).map { id -> dialog.findViewById<TextInputLayout>(id)!!.error?.toString() } }
            fun change(vararg passwords: String) {
                listOf(R.id.etOldPassword, R.id.etNewPassword, R.id.etNewPasswordRepeat)
                    .forEachIndexed { i, id -> dialog.findViewById<EditText>(id)!!.setText(passwords[i]) }
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle()
            }
            val empty = it.getString(R.string.field_must_not_be_empty)

            change("", "", "")
            assertEquals(listOf(empty, empty, empty), errors())
            // The old password is right here, but the repeat differs, so only the third field
            // shows an error.
            change("sunrise-1001", "dawn-2002", "dawn-2003")
            assertEquals(listOf(null, null, it.getString(R.string.passwords_do_not_match)), errors())
            // A wrong old password is caught only by the server, hence the wait for the error on
            // the first field.
            change("sunset-1001", "dawn-2002", "dawn-2002")
            waitUntil { errors()[0] == it.getString(R.string.wrong_password) }
            change("sunrise-1001", "dawn-2002", "dawn-2002")
            waitUntil { !dialog.isShowing }
        }
        assertFalse(app.privateDataSource.getBoolean("SP_QUICK_PASSWORD_ENABLE", true))
        app.privateDataSource.remove("SP_TOKEN")
        signInToMain("partner@example.com", "dawn-2002")
    }

    @Test
    fun themeSwitchTogglesEachTapAndTheThemeIsKeptOnTheNextStart() {
        val isLight = { activity: Activity ->
            activity.theme.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.isLightTheme)).getBoolean(0, false)
        }
        val main = signInToMain()
        main.onActivity { it.openFromMenu(R.string.settings_work) }
        // Dark is expected on at the start, and each tap flips it: true to false to true, and the
        // third tap leaves the light theme.
        listOf(true, false, true).forEach { dark ->
            main.onActivity {
                assertEquals(dark, it.isOn(R.string.dark_theme))
                assertEquals(dark, !isLight(it))
                it.settingsRow(R.string.dark_theme).performClick()
                idle()
            }
        }
        // The next start keeps the light theme that the last tap chose.
        launchApp().onActivity { assertTrue(isLight(it)) }
    }
}
