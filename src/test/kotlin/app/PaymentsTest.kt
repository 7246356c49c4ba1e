/*
 * Drives the payment history screen under Robolectric against a local partner server. Each test
 * signs in, opens the history from the menu, then checks one of three things: the statuses and
 * monthly summary, the column settings, or the PDF export. The export tests lower
 * Build.VERSION.SDK_INT through reflection and point external storage at Downloads before tapping
 * export; restoreSdk puts the saved level back after each test. On-screen text is checked through
 * shows, which needs a view whose whole text equals the string.
 */
package app

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.idle
import app.AppDriver.openFromMenu
import app.AppDriver.settle
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import com.dordenex.app.common.ReportPeriod
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import java.io.File
import java.time.YearMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh server and
     * nothing a test adds carries over.
     */
    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    /**
     * Read when the instance is built, before any test lowers it, so restoreSdk has the original
     * level to put back.
     */
    private val sdk = Build.VERSION.SDK_INT
    /**
     * A getter, so each use asks the Environment again instead of keeping a File taken before the
     * external storage directory was changed.
     */
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /**
     * findViewsWithText collects views whose text contains the string, ignoring case, so the any
     * keeps only exact matches; without it "100.00" would also be found inside "1100.00".
     */
    private fun Activity.shows(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .any { (it as TextView).text.toString() == text }

    /** Opens the history from the menu and waits for the seed's payment of today (default: current month, US dollar). */
    private fun MainActivity.openHistory() {
        openFromMenu(R.string.history_payment_work)
        waitUntil { shows("Pending") }
        settle(this)
    }

    /**
     * Exports as on Android 10-12, where the PDF goes to Downloads after storage access is asked
     * for; Downloads is in the external storage, as on a device.
     */
    private fun MainActivity.exportOnAndroid12() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        // External storage becomes the parent of Downloads, so a file saved under Download in
        // external storage lands in the folder the tests list.
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        // FileProvider keeps the storage roots of the first test that used it
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
        findViewById<View>(R.id.export).performClick()
        idle()
    }

    @Test
    fun historyShowsTheServersPaymentsAndMonthlySummaryForEachPeriod() {
        signInToMain().onActivity { main ->
            main.openHistory()
            assertTrue(main.shows("100.00"))
            assertTrue(main.shows(YearMonth.now().toString()))

            // Chosen by ReportPeriod ordinal, so the spinner's entries must follow the enum's
            // order.
            main.findViewById<Spinner>(R.id.spinnerPeriod).setSelection(ReportPeriod.YESTERDAY.ordinal)
            settle(main)
            main.findViewById<View>(R.id.update).performClick()
            // Waiting for Pending to vanish shows that the reply for the new period has replaced
            // today's payment.
            waitUntil { !main.shows("Pending") }
            // Yesterday's payment, and its month: commission, bonuses, income, transfer, available sum
            listOf("Paid", "250.00", "275.40", "24.60", "300.00", "50.00").forEach { assertTrue(it, main.shows(it)) }
        }
    }

    @Test
    fun statusesTableShowsTheColumnsChosenInItsSettings() {
        signInToMain().onActivity { main ->
            main.openHistory()
            main.findViewById<View>(R.id.columns).performClick()
            settle(main)
            // Status, the last column, is hidden and the choice saved
            main.findViewById<RecyclerView>(R.id.tableSettingsRecycler).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
            main.findViewById<View>(R.id.saveTableSettingsBtn).performClick()
            settle(main)
            // Pending gone while 100.00 stays shows that only the status column was hidden, not
            // the whole table.
            assertFalse(main.shows("Pending"))
            assertTrue(main.shows("100.00"))
        }
    }

    @Test
    fun exportWritesThePdfOfTheLoadedHistory() {
        // Both permissions are granted up front, so the export needs no dialog step before the PDF
        // is written.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        signInToMain().onActivity { main ->
            main.openHistory()
            main.exportOnAndroid12()
            waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("PDF saved to Download/") == true }
        }
        // single fails on zero or several files, so the export must write exactly one PDF into
        // Downloads.
        val pdf = PdfReader(downloads.listFiles()!!.single().path)
        // Page numbers run from 1 to numberOfPages; the text of all pages is joined, so the checks
        // need not know where a table breaks.
        val text = (1..pdf.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(pdf, it) }
        listOf("Payment statuses", "Pending", "100.00", "Monthly summary", YearMonth.now().toString()).forEach { assertTrue(it, it in text) }
    }

    @Test
    fun refusedStorageAccessWritesNothing() {
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        // With the rationale flag on, the test expects an AlertDialog before the request, and its
        // negative button declines access.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true)
        signInToMain().onActivity { main ->
            main.openHistory()
            main.exportOnAndroid12()
            waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.pdf_no_permission) }
        }
        // listFiles gives null when Downloads does not exist; orEmpty turns that into an empty
        // list, so that case passes too.
        assertEquals(emptyList<File>(), downloads.listFiles().orEmpty().toList())
    }
}
