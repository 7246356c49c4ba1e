/*
 * Checks the summary and full reports against a local partner server. Tests open a report from the
 * menu and change spinners or search fields through choose and editor actions. After loaded, they
 * read the summary lines or the table rows. changeColumns opens the column panel, may reorder
 * through the adapter's move callback, toggles checkboxes and saves; the last test checks that
 * these choices persist separately for each screen.
 */
package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.AppDriver.connectedTo
import app.AppDriver.loaded
import app.AppDriver.openFromMenu
import app.AppDriver.rows
import app.AppDriver.settle
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import com.dordenex.app.common.ReportPeriod
import com.dordenex.application_melbetaffiliates.R
import dragdrop.ItemMoveCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    /** The summary's lines, each as its title and value. */
    private fun Activity.summary() = (findViewById<RecyclerView>(R.id.summaryTable).getChildAt(0) as ViewGroup).children
        .map { line -> (line as ViewGroup).children.map { (it as TextView).text.toString() }.toList() }.toList()

    private fun Activity.choose(spinner: Int, position: Int) {
        findViewById<Spinner>(spinner).setSelection(position)
        loaded()
    }

    /** Opens the screen's column settings, drags the column at [move].first to .second, ticks those at [ticked], saves. */
    private fun Activity.changeColumns(ticked: List<Int>, move: Pair<Int, Int>? = null) {
        findViewById<View>(R.id.button).performClick()
        settle(this)
        val columns = findViewById<RecyclerView>(R.id.tableSettingsRecycler)
        // onItemMove is called on the adapter directly, in place of a drag from one position to
        // another.
        move?.let { (from, to) -> (columns.adapter as ItemMoveCallback.ItemMoveListener).onItemMove(from, to) }
        ticked.forEach {
            // A RecyclerView has holders only for laid-out items, so each position is scrolled to
            // and settled first; otherwise findViewHolderForAdapterPosition could return null and
            // the !! would throw.
            columns.scrollToPosition(it)
            settle(this)
            columns.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.checkbox).performClick()
        }
        findViewById<View>(R.id.saveTableSettingsBtn).performClick()
        settle(this)
    }

    @Test
    fun summaryShowsTheSumsOfTheChosenPeriodAndSite() {
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.summary_report)
            main.loaded()
            main.choose(R.id.spinnerSite, 1)
            // Ratios are percentages of the counts: 110 / 950 gives 11.58, 14 / 110 gives 12.73
            // and 4 / 14 gives 28.57.
            assertEquals(
                listOf("950", "110", "0", "11.58", "14", "12.73", "4", "28.57", "50.00", "1", "1", "50.00", "260.40", "1", "1",
                    "260.40", "5.00", "65.10", "40.00", "10.25", "115.35"),
                main.summary().map { it[1] }
            )
            // Choosing by ReportPeriod ordinal relies on the spinner following the enum's order.
            main.choose(R.id.spinnerPeriodType, ReportPeriod.TODAY.ordinal)
            assertEquals(listOf("1200", "140"), main.summary().take(2).map { it[1] })

            // The media ID filter is applied through the keyboard's done action rather than a
            // button.
            main.findViewById<EditText>(R.id.etMediaId).apply { setText("3102") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
            main.loaded()
            assertNotNull(main.findViewById<View>(R.id.update_btn))
        }
    }

    @Test
    fun fullReportShowsOneRowPerSiteAndTheTotal() {
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.full_report)
            main.loaded()
            main.findViewById<View>(R.id.periodFilter).performClick()
            settle(main)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
            main.loaded()
            val header = listOf("Site ID", "Site", "Registrations", "Registrations with deposit", "Deposits sum", "Bonuses", "Profit", "Commission")
            val radar = listOf("12", "match-radar.example", "11", "3", "100.00", "10.00", "180.00", "45.00")
            // The total adds the two sites: 18 + 11 = 29 registrations, 420.50 + 180.00 = 600.50
            // profit and 105.13 + 45.00 = 150.13 commission, with its label in the Site column and
            // the ID left blank.
            assertEquals(
                listOf(header, listOf("11", "goal-digest.example", "18", "6", "250.00", "20.00", "420.50", "105.13"), radar,
                    listOf("", "Total", "29", "9", "350.00", "30.00", "600.50", "150.13")),
                main.rows(R.id.tableReport)
            )

            main.choose(R.id.spinnerSite, 2)
            // With one site chosen, the total repeats that site's figures after its two label
            // cells.
            assertEquals(listOf(header, radar, listOf("", "Total") + radar.drop(2)), main.rows(R.id.tableReport))
            main.choose(R.id.spinnerSite, 0)
            // Searching RADAR in capitals finds match-radar.example, so the search ignores case.
            main.findViewById<EditText>(R.id.etSearch).apply { setText("RADAR") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            main.loaded()
            assertEquals(listOf(header, radar, listOf("", "Total") + radar.drop(2)), main.rows(R.id.tableReport))
        }
    }

    @Test
    fun fullReportRefreshListsASiteAddedMeanwhile() {
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.add_site_work)
            val added = main.findViewById<RecyclerView>(R.id.reportTable)
            waitUntil { added.adapter?.itemCount == 3 }
            main.findViewById<EditText>(R.id.etSiteAddress).setText("derby-notes.example")
            main.findViewById<View>(R.id.buttonAddSite).performClick()
            waitUntil { added.adapter!!.itemCount == 4 }

            main.openFromMenu(R.string.full_report)
            main.loaded()
            val sites = main.findViewById<Spinner>(R.id.spinnerSite)
            // The site list on this screen does not yet hold the added site; choosing a period
            // reloads it to four.
            assertEquals(3, sites.count)
            main.choose(R.id.spinnerPeriodType, ReportPeriod.TODAY.ordinal)
            assertEquals(4, sites.count)
        }
    }

    @Test
    fun columnSettingsPersistAndAnAllHiddenTableIsRefused() {
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.full_report)
            main.loaded()
            // These toggles would leave no column visible, which is refused with a toast, so the
            // panel is then closed without saving.
            main.changeColumns(listOf(0, 1, 6, 7, 10, 14, 15, 17))
            assertEquals(main.getString(R.string.at_least_one_column_must_be_visible), ShadowToast.getTextOfLatestToast())
            main.findViewById<View>(R.id.closeTableSettingsBtn).performClick()
            main.changeColumns(listOf(0, 2))
            main.findViewById<View>(R.id.button).performClick() // left open, the next screen's panel opens all the same
            main.openFromMenu(R.string.summary_report)
            main.loaded()
            // Moving position 0 to 1 and ticking position 2 gives the summary order asserted next.
            main.changeColumns(listOf(2), move = 0 to 1)
            assertEquals(listOf("Clicks", "Shows", "CTR"), main.summary().take(3).map { it[0] })

            main.openFromMenu(R.string.full_report)
            main.loaded()
            // The full report keeps its own earlier settings, separate from the summary's.
            assertEquals(listOf("Site", "Shows", "Registrations"), main.rows(R.id.tableReport)[0].take(3))
        }
    }
}
