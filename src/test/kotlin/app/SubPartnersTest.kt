/*
 * Checks the sub-partners report: its cards for the default period, after a period change, with a
 * column hidden, and in the empty state with its reload. Each test signs in to MainActivity and
 * opens the report from the menu. It then reads every card as a list of strings through cards(),
 * which treats the presence of update_btn as the empty state. Dates in the expected cards are
 * computed from today, so the assertions hold whatever day they run.
 */
package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.AppDriver.connectedTo
import app.AppDriver.loaded
import app.AppDriver.openFromMenu
import app.AppDriver.settle
import app.AppDriver.signInToMain
import com.dordenex.application_melbetaffiliates.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partnerserver.PartnerServer
import partnerserver.StatisticsRow

@RunWith(RobolectricTestRunner::class)
class SubPartnersTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    /** Opens the report from the menu and waits until it has loaded. */
    private fun Activity.openReport() {
        openFromMenu(R.string.subpartners_report)
        loaded()
    }

    /** Each card's values, in column order, scrolled to as the user does; none for the empty state. */
    private fun Activity.cards(): List<List<String>> {
        val list = findViewById<RecyclerView>(R.id.subpartnersList)
        // The empty state's update button takes the list's place. Its presence means there are no
        // cards, and the adapter is then never read.
        if (findViewById<View>(R.id.update_btn) != null) return emptyList()
        // Cards are read one position at a time: each is scrolled to and settled so that the
        // RecyclerView binds a holder for it. findViewHolderForAdapterPosition returns null for
        // positions not laid out. In each card, every child is a row group whose second child
        // holds the value.
        return (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            settle(this)
            (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).children
                .map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }.toList()
        }
    }

    @Test
    fun listsTheSubPartnersWithTheSumsOfThePeriod() {
        signInToMain().onActivity { main ->
            main.openReport()
            // The expected dates are 400 and 90 days before today, written in LocalDate's ISO
            // form, for example 2024-01-05.
            val day = LocalDate.now()
            assertEquals(listOf(
                listOf("goal-digest.example", "2001", "1", day.minusDays(400).toString(), "11", "10.00", "800", "100", "17", "12", "4", "210.50", "290.00", "30.00", "10.25"),
                listOf("match-radar.example", "2002", "2", day.minusDays(90).toString(), "12", "5.00", "400", "30", "7", "5", "2", "80.00", "120.00", "15.00", "2.25"),
            ), main.cards())

            // Selecting the second period type reloads the report. Only the values at indices 6,
            // 7, 8, 13 and 14 of the single card are compared.
            main.findViewById<Spinner>(R.id.spinnerPeriodType).setSelection(1)
            main.loaded()
            assertEquals(listOf(listOf("200", "25", "3", "5.00", "1.75")), main.cards().map { it.slice(listOf(6, 7, 8, 13, 14)) })

            // The title bar's button opens the column settings; a hidden column leaves the cards.
            main.findViewById<View>(R.id.button).performClick()
            settle(main)
            // Unchecking the first column and saving drops that column from every card. The
            // remaining card then starts with 2001 and 1 instead of the site name.
            main.findViewById<RecyclerView>(R.id.tableSettingsRecycler).findViewHolderForAdapterPosition(0)!!
                .itemView.findViewById<View>(R.id.checkbox).performClick()
            main.findViewById<View>(R.id.saveTableSettingsBtn).performClick()
            settle(main)
            assertEquals(listOf("2001", "1"), main.cards().single().take(2))

            // Leaving the report closes its settings panel.
            main.findViewById<View>(R.id.button).performClick()
            // The panel is opened again, then two back presses leave both the panel and the
            // report. After that, the settings list must no longer be found in the view tree.
            main.onBackPressed()
            main.onBackPressed()
            settle(main)
            assertNull(main.findViewById<View>(R.id.tableSettingsRecycler))
        }
    }

    @Test
    fun emptyPeriodShowsTheEmptyStateWhoseUpdateReloads() {
        signInToMain().onActivity { main ->
            main.openReport()
            // The second currency has no statistics for the period, so the report must show the
            // empty state.
            main.findViewById<Spinner>(R.id.spinnerCurrency).setSelection(1)
            main.loaded()
            assertEquals(emptyList<List<String>>(), main.cards())

            // This adds a row for sub-partner 2002 that the reload must pick up. That id is the
            // card's second value.
            server.addStatistics(StatisticsRow(2002, 1, 2, 32, 704, 100, 10, 1, 0, 20.0, 5.0, 0.0))
            main.findViewById<View>(R.id.update_btn).performClick()
            main.loaded()
            assertEquals("2002", main.cards().single()[1])
        }
    }
}
