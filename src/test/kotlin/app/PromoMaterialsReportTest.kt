/*
 * Checks the promo materials report against a local partner server. The test signs in, opens the
 * report, picks filters and reads the table, taking cells by the ordinals of the
 * PromoMaterialsColumns entries.
 */
package app

import android.view.View
import android.widget.Spinner
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.loaded
import app.AppDriver.openFromMenu
import app.AppDriver.rows
import app.AppDriver.signInToMain
import app.AppDriver.reportSettings
import com.dordenex.app.view.main.tablesettings.PromoMaterialsColumns.*
import com.dordenex.app.common.ReportPeriod
import com.dordenex.application_melbetaffiliates.R
import listings.model.PlayerReportItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partnerserver.PartnerServer
import partnerserver.StatisticsRow

@RunWith(RobolectricTestRunner::class)
class PromoMaterialsReportTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    @Test
    fun showsTheRowsOfTheChosenFilterAndATotalWithItsOwnRatios() {
        server.addStatistics(StatisticsRow(1001, 0, 1, 11, 501, 800, 60, 6, 3, 100.0, 25.0, 20.0, 3101, "news", 7001, 50.0, directLinks = 4))
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.promo_materials)
            main.loaded()
            main.findViewById<Spinner>(R.id.spinnerPeriodType).setSelection(1)
            main.findViewById<View>(R.id.buttonGenerate).performClick()
            main.loaded()
            // Cells are read by enum ordinal, so the table's columns must stay in the enum's
            // order.
            val shown = listOf(MEDIA_ID, SUB_ID, VIEWS, CLICKS, DIRECT_LINK, CTR, REGS, REGS_CLICKS_RATIO, REGS_WITH_DEPOSIT, REG_WITH_DEPO_REGS_RATIO)
            // Ratios are percentages: 140 clicks on 1200 views give a CTR of 11.67. The total
            // recomputes its ratios from its own sums, 200 / 2000 = 10.00 and 9 / 24 = 37.50,
            // rather than averaging the rows' 11.67 and 7.50.
            assertEquals(
                listOf(
                    listOf("3101", "spring", "1200", "140", "0", "11.67", "18", "12.86", "6", "33.33"),
                    listOf("3101", "news", "800", "60", "4", "7.50", "6", "10.00", "3", "50.00"),
                    listOf("Total", "", "2000", "200", "4", "10.00", "24", "12.00", "9", "37.50"),
                ),
                main.rows(R.id.tablePromo).drop(1).map { row -> shown.map { row[it.ordinal] } }
            )
        }
    }

    @Test
    fun aStoredSiteTheListsNoLongerHoldGivesWayToTheFirst() {
        reportSettings.run {
            setPromoMaterialsPeriod(ReportPeriod.TODAY)
            // Site 99 is not among the listed sites, so the report is expected to fall back to the
            // first site and show only its row and the total.
            setPromoMaterialsSite(PlayerReportItem("99", "closed.example"))
        }
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.promo_materials)
            main.loaded()
            assertEquals(listOf(listOf("3101", "spring", "1200"), listOf("Total", "", "1200")),
                main.rows(R.id.tablePromo).drop(1).map { row -> listOf(MEDIA_ID, SUB_ID, VIEWS).map { row[it.ordinal] } })
        }
    }
}
