/*
 * Drives the Add site screen of a signed-in app against a PartnerServer. The JUnit rule points the
 * app at the server before each test and closes the server after it. openAddSite opens the screen
 * from the menu and waits for the table's first three items. add types an address and taps the
 * button. The tests check that a new site is appended as a fourth row, and that blank, malformed
 * and already held addresses are refused.
 */
package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.AppDriver.connectedTo
import app.AppDriver.openFromMenu
import app.AppDriver.settle
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import com.dordenex.application_melbetaffiliates.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class AddSiteTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    /** Opens Add site once the partner's two sites are listed under the title line. */
    private fun Activity.openAddSite(): RecyclerView {
        openFromMenu(R.string.add_site_work)
        val table = findViewById<RecyclerView>(R.id.reportTable)
        waitUntil { table.adapter?.itemCount == 3 }
        return table
    }

    private fun Activity.add(address: String) {
        findViewById<EditText>(R.id.etSiteAddress).setText(address)
        findViewById<View>(R.id.buttonAddSite).performClick()
    }

    @Test
    fun addedSiteIsListed() {
        signInToMain().onActivity { main ->
            val table = main.openAddSite()
            main.add("derby-notes.example")
            // The add waits on the server's answer, so the test runs the main thread until the
            // adapter grows from three items to four.
            waitUntil { table.adapter!!.itemCount == 4 }
            // Drawing frames lays out the new row; without it findViewHolderForAdapterPosition(3)
            // can return null and the !! throws.
            settle(main)
            val row = table.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup
            assertEquals(listOf("13", "derby-notes.example"), row.children.map { (it as TextView).text.toString() }.toList())
        }
    }

    @Test
    fun emptyMalformedAndHeldAddressesAreRefused() {
        signInToMain().onActivity { main ->
            val table = main.openAddSite()
            val address = main.findViewById<EditText>(R.id.etSiteAddress)
            // Each error is read after settle alone, with no waitUntil, so the message has to
            // reach the field within the frames settle runs: " " expects the empty-address text
            // and "goal digest" the invalid-address text.
            for ((typed, message) in listOf(" " to R.string.site_address_empty, "goal digest" to R.string.site_address_invalid)) {
                main.add(typed)
                settle(main)
                assertEquals(main.getString(message), address.error)
            }
            // The test expects this address to count as a site the partner already holds: the
            // server's 409 reaches the user only as a toast, and the table keeps its three items.
            main.add("https://Goal-Digest.example/")
            waitUntil { ShadowToast.getTextOfLatestToast() == "ServerException code - 409" }
            assertEquals(3, table.adapter!!.itemCount)
        }
    }
}
