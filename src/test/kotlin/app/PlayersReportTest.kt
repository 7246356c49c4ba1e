/*
 * Checks the players report against a local partner server. A test may first add statistics or
 * store report settings, then signs in, opens the report from the menu and reads the table through
 * rows, where row 0 is the header. Between actions, loaded waits for the screen's data before the
 * next step reads it.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.loaded
import app.AppDriver.openFromMenu
import app.AppDriver.rows
import app.AppDriver.signInToMain
import app.AppDriver.reportSettings
import com.dordenex.app.common.ReportPeriod
import com.dordenex.application_melbetaffiliates.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partner.dashboard.model.CampaignFilter
import partnerserver.PartnerServer
import partnerserver.StatisticsRow

@RunWith(RobolectricTestRunner::class)
class PlayersReportTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    private fun Activity.openPlayers() {
        openFromMenu(R.string.players_report)
        loaded()
    }

    /**
     * ISO date the given number of days before today, the form the table's date cells are expected
     * in; daysAgo(1) is yesterday.
     */
    private fun daysAgo(days: Long) = LocalDate.now().minusDays(days).toString()

    @Test
    fun showsThePlayersOfTheChosenFilterAndTheirTotalInTheVisibleColumns() {
        // Adds a second player to the server's statistics; its row is expected beside the seeded
        // one.
        server.addStatistics(StatisticsRow(1001, 0, 1, 12, 502, 100, 10, 1, 1, 50.0, 12.5, 10.0, 3102, "cup", 7004, 40.0, 0.0, 4.0))
        signInToMain().onActivity { main ->
            main.openPlayers()
            // Spinners are set by position, so the expected rows hold only while the lists keep
            // their order.
            main.findViewById<Spinner>(R.id.spinnerPeriodType).setSelection(1)
            main.findViewById<Spinner>(R.id.spinnerCompany).setSelection(1)
            main.findViewById<Spinner>(R.id.spinnerPromoType).setSelection(2)
            main.findViewById<View>(R.id.buttonGenerate).performClick()
            main.loaded()
            // The total sums the money columns, 100.00 + 40.00 = 140.00 and 10.00 + 4.00 = 14.00,
            // and leaves every other cell blank.
            assertEquals(
                listOf(
                    listOf("12", "match-radar.example", "cup", "7003", daysAgo(1), "IN", "100.00", "10.00", "7", "false", "k-7003", "1", daysAgo(1)),
                    listOf("12", "match-radar.example", "cup", "7004", daysAgo(50), "DE", "40.00", "4.00", "", "false", "", "0", ""),
                    listOf("Total", "", "", "", "", "", "140.00", "14.00", "", "", "", "", ""),
                ),
                main.rows(R.id.tablePlayers).drop(1)
            )

            main.findViewById<View>(R.id.buttonColumns).performClick()
            main.loaded()
            // Ticking the checkbox at position 0 hides the first column, so after saving, the
            // header starts one title later.
            main.findViewById<RecyclerView>(R.id.tableSettingsRecycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkbox).performClick()
            main.findViewById<View>(R.id.saveTableSettingsBtn).performClick()
            main.loaded()
            assertEquals(listOf("Site", "Sub ID"), main.rows(R.id.tablePlayers).first().take(2))
        }
    }

    @Test
    fun aPlayerIdBeyondTheNumbersRangeIsIgnored() {
        reportSettings.setPlayersReportsPeriod(ReportPeriod.TODAY)
        signInToMain().onActivity { main ->
            main.openPlayers()
            val playerId = main.findViewById<EditText>(R.id.etPlayerId)
            playerId.setText("7001")
            // 30000000000 is above Int.MAX_VALUE, 2147483647; the expected rows show the report
            // still filtered by 7001.
            playerId.setText("30000000000")
            main.findViewById<View>(R.id.buttonGenerate).performClick()
            main.loaded()
            // Column 3 holds the player ID; the total row has it blank, so its first cell,
            // "Total", is taken instead.
            assertEquals(listOf("7001", "Total"), main.rows(R.id.tablePlayers).drop(1).map { it[3].ifEmpty { it[0] } })
        }
    }

    @Test
    fun aStoredCampaignTheListsNoLongerHoldGivesWayToTheFirst() {
        reportSettings.run {
            setPlayersReportsPeriod(ReportPeriod.TODAY)
            // Campaign 599 is not among the server's campaigns, so the screen is expected to
            // select the first listed one, Spring league.
            setPlayersReportsCampaign(CampaignFilter("599", "Ended campaign"))
        }
        signInToMain().onActivity { main ->
            main.openPlayers()
            assertEquals("Spring league", (main.findViewById<Spinner>(R.id.spinnerCompany).selectedView as TextView).text)
            assertEquals(listOf("7001", "250.00"), main.rows(R.id.tablePlayers)[1].let { listOf(it[3], it[6]) })
        }
    }
}
