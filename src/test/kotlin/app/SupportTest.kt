/*
 * Checks the support screen reached from the main menu. Each contact card must start the matching
 * intent, and the feedback form must refuse an empty message and send a typed one. Intents are
 * read from the activity's Robolectric shadow rather than launched. A sent message is checked on
 * the PartnerServer's feedback record, keyed by partner id.
 */
package app

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.AppDriver.connectedTo
import app.AppDriver.idle
import app.AppDriver.openFromMenu
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import com.dordenex.application_melbetaffiliates.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class SupportTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    @Test
    fun contactCardsOpenMailToTheShownAddressAndViewTheOthers() {
        signInToMain().onActivity {
            it.openFromMenu(R.string.support_work)
            it.findViewById<View>(R.id.cvMail).performClick()
            // nextStartedActivity takes the latest started intent off the shadow's queue, so each
            // card's intent is read right after its click.
            val mail = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            // The mail intent must address whatever text the screen displays, so the test holds
            // for any configured address.
            assertEquals("mailto:${it.findViewById<TextView>(R.id.tvMail).text}", mail.dataString)

            it.findViewById<View>(R.id.cvTelegram).performClick()
            val telegram = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, telegram.action)
            assertEquals("https://t.me/partners_support", telegram.dataString)
        }
    }

    @Test
    fun feedbackMessageIsSentAndAnEmptyOneRefused() {
        signInToMain().onActivity {
            it.openFromMenu(R.string.support_work)
            it.findViewById<View>(R.id.cvFeedback).performClick()
            idle()
            val input = it.findViewById<EditText>(R.id.etMessage)
            val send = it.findViewById<View>(R.id.buttonSend)

            // Sending with nothing typed must show the enter_message toast at once, before any
            // request.
            send.performClick()
            assertEquals(it.getString(R.string.enter_message), ShadowToast.getTextOfLatestToast())

            input.setText("Payouts arrive late")
            // The counter shows the typed length over 1000. The 19 characters of this message give
            // 19/1000.
            assertEquals("19/1000", it.findViewById<TextView>(R.id.tvCounter).text.toString())
            send.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == it.getString(R.string.message_sent) }
            assertEquals("", input.text.toString())
            // After sending, the input is cleared, and the server holds exactly this message under
            // partner id 1001.
            assertEquals(listOf("Payouts arrive late"), server.feedback[1001])
        }
    }
}
