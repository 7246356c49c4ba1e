/*
 * Drives the partner-links and promo-code screens of a signed-in app against a PartnerServer
 * connected by the JUnit rule. openLinks opens the links screen and waits for the campaign spinner
 * to fill. The tests cover making a link and its copy, share and list paths, hiding links and a
 * column, a stored currency the listings lack, an out-of-range currency position, and the refusal
 * and addition of promo codes. Tables are read with rows, as the cell texts of each row.
 */
package app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TableLayout
import androidx.recyclerview.widget.RecyclerView
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.openFromMenu
import app.AppDriver.rows
import app.AppDriver.settle
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import app.AppDriver.hosted
import app.AppDriver.reportSettings
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.app.presentation.links.LinksFragment
import kotlinx.coroutines.flow.first
import listingmodels.Currency
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class PartnerLinksTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    private fun Activity.spinner(id: Int) = findViewById<Spinner>(id)

    /**
     * The campaign spinner fills only after the server answers, so the test waits for its first
     * item before using the form.
     */
    private fun Activity.openLinks() {
        openFromMenu(R.string.partner_links_work)
        waitUntil { spinner(R.id.spinnerCampaign).count > 0 }
        settle(this)
    }

    @Test
    fun generatedLinkIsShownCopiedSharedAndListed() {
        signInToMain().onActivity { main ->
            main.openLinks()
            // Site position 1 is match-radar.example, as the listed row below shows, and its id
            // appears as site=12 in the link.
            main.spinner(R.id.spinnerSite).setSelection(1)
            settle(main)
            main.findViewById<EditText>(R.id.etSubId).setText("autumn")
            main.findViewById<View>(R.id.buttonGenerate).performClick()
            waitUntil { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog()
            // The typed subId "autumn" comes back as the sub parameter.
            val link = "https://partners.example/go?tag=1001_501&site=12&cur=1&sub=autumn"
            assertEquals(link, dialog.findViewById<EditText>(R.id.linkEt).text.toString())
            dialog.findViewById<View>(R.id.btnCopy).performClick()
            assertEquals(link, (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
            dialog.findViewById<View>(R.id.btnShare).performClick()
            // Share starts a chooser whose EXTRA_INTENT carries the link as EXTRA_TEXT.
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
            dialog.dismiss()

            main.findViewById<View>(R.id.buttonMyLinks).performClick()
            // The list shows three rows before the new link and four after it.
            waitUntil { main.findViewById<TableLayout>(R.id.tableLinks)?.childCount == 4 }
            // The row's cells run currency, campaign, site, subId and link.
            assertEquals(listOf("US dollar", "Spring league", "match-radar.example", "autumn", link), main.rows(R.id.tableLinks).last())
        }
    }

    @Test
    fun listShowsTheHiddenLinksInTheVisibleColumns() {
        signInToMain().onActivity { main ->
            main.openLinks()
            main.findViewById<View>(R.id.buttonMyLinks).performClick()
            waitUntil { main.findViewById<TableLayout>(R.id.tableLinks)?.childCount == 3 }
            // Toggling hidden links drops the table from three rows to two.
            main.findViewById<View>(R.id.checkHidden).performClick()
            waitUntil { main.findViewById<TableLayout>(R.id.tableLinks).childCount == 2 }
            main.findViewById<View>(R.id.buttonColumns).performClick()
            settle(main)
            val columns = main.findViewById<RecyclerView>(R.id.tableSettingsRecycler)
            // Unchecks the first column; the row below has four cells instead of five and lacks
            // the currency.
            columns.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkbox).performClick()
            main.findViewById<View>(R.id.saveTableSettingsBtn).performClick()
            settle(main)
            assertEquals(listOf("Cup nights", "goal-digest.example", "old", "https://partners.example/go?tag=1001_502&site=11&cur=1&sub=old"), main.rows(R.id.tableLinks).last())
        }
    }

    @Test
    fun aStoredCurrencyTheListingsNoLongerHoldGivesTheCampaignsOfTheFirst() {
        // GBP is stored but the listings no longer hold it, so the campaigns shown are those of
        // the first currency.
        reportSettings.setMerchant(Currency("3", "Pound", "GBP"))
        signInToMain().onActivity { main ->
            main.openLinks()
            val campaigns = main.spinner(R.id.spinnerCampaign)
            assertEquals(listOf("Spring league", "Cup nights"), (0 until campaigns.count).map { campaigns.getItemAtPosition(it).toString() })
        }
    }

    @Test
    fun currencyPositionOutsideTheListIsIgnored() {
        signInToMain().onActivity { main ->
            main.openLinks()
            val links = (main.hosted() as LinksFragment).viewModel
            // -1 lies outside the currency list, so the stored position stays at 0.
            links.setCurrencyPosition(-1)
            assertEquals(0, runBlocking { links.getSpinnerPosition().first().currencyPosition })
        }
    }

    @Test
    fun refusedPromoCodeShowsWhyAndANewOneIsListed() {
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.promo_codes_work)
            waitUntil { main.findViewById<TableLayout>(R.id.tablePromoCodes).childCount == 3 }
            val code = main.findViewById<EditText>(R.id.etPromoCode)
            // "GOAL2024" is refused as taken and "ab" as invalid; each error arrives after the
            // server answers, so the test waits for its text.
            for ((typed, error) in listOf("GOAL2024" to R.string.promo_code_taken, "ab" to R.string.promo_code_invalid)) {
                code.setText(typed)
                main.findViewById<View>(R.id.buttonAdd).performClick()
                waitUntil { code.error?.toString() == main.getString(error) }
            }
            code.setText("AUTUMN25")
            main.findViewById<View>(R.id.buttonAdd).performClick()
            waitUntil { main.findViewById<TableLayout>(R.id.tablePromoCodes).childCount == 4 }
            // The new code is added as the last row, after the site, currency and code cells.
            assertEquals(listOf("goal-digest.example", "US dollar", "AUTUMN25", "1001_3", "3"), main.rows(R.id.tablePromoCodes).last())
        }
    }
}
