/*
 * Checks that translations fetched from the PartnerServer replace built-in strings, both through
 * getString and on the screen's views. Before the load, the support label reads Support. After
 * translationsLoader().load() has completed under runBlocking, a new sign-in shows the fetched
 * texts on the support screen.
 */
package app

import android.view.ViewGroup
import android.widget.TextView
import app.AppDriver.app
import app.AppDriver.awaitStart
import app.AppDriver.connectTo
import app.AppDriver.openFromMenu
import app.AppDriver.signInToMain
import com.dordenex.application_melbetaffiliates.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class TranslationsTest {

    @Test
    fun fetchedTranslationsShowOnTheScreensAndBuiltInStringsWhereThereIsNone() {
        // awaitStart runs before connectTo, so the app's start has completed before this server's
        // address is set.
        awaitStart()
        PartnerServer().use { server ->
            connectTo(server.baseUrl)
            signInToMain().onActivity { assertEquals("Support", it.getString(R.string.support_work)) }

            // runBlocking holds the test until the load ends, so the next sign-in's activity
            // already reads the fetched strings.
            runBlocking { app.translationsFeature.translationsLoader().load() }
            signInToMain().onActivity {
                it.openFromMenu(R.string.support_work)
                assertEquals("Help desk", it.findViewById<TextView>(R.id.tvTitle).text.toString())
                assertEquals("Help desk", it.getString(R.string.support_work))
                val feedbackCard = it.findViewById<ViewGroup>(R.id.cvFeedback)
                assertEquals("Send us a message", (feedbackCard.getChildAt(0) as TextView).text.toString())
                assertEquals("support@partners.example", it.findViewById<TextView>(R.id.tvMail).text.toString())
            }
        }
    }
}
