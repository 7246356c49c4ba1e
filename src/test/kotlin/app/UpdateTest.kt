/*
 * Checks the update path. This covers the About screen's version text, the prompt shown when the
 * server offers a newer build, the APK download by DownloadApkService, and the install intent
 * through the file provider. It also covers a refused package and failed downloads. Each test sets
 * the build that the PartnerServer offers: 28 matches the installed app here, and 29 is newer.
 * Outcomes are read from the upgrade flag in the public data source, the visibility of the efab
 * install button, and posted notifications.
 */
package app

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.Signature
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import app.AppDriver.app
import app.AppDriver.connectedTo
import app.AppDriver.hosted
import app.AppDriver.idle
import app.AppDriver.openFromMenu
import app.AppDriver.signInToMain
import app.AppDriver.waitUntil
import com.dordenex.app.common.extentions.appPreferences
import com.dordenex.app.net.DownloadApkService
import com.dordenex.app.view.main.MainActivity
import com.dordenex.app.view.main.settings.AboutApplicationFragment
import com.dordenex.application_melbetaffiliates.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import partnerserver.PartnerServer

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    private val server = PartnerServer()

    @get:Rule
    val standIn = connectedTo(server)

    @Test
    fun aboutShowsBothVersionsAndTheSameVersionPromptsNothing() {
        signInToMain().onActivity { main ->
            main.openFromMenu(R.string.settings_work)
            main.findViewById<View>(R.id.about).performClick()
            idle()
            val text = main.findViewById<TextView>(R.id.textViewVersionCode)
            // The server's release text must appear before the version lines are checked, so both
            // versions are read after the server has answered.
            waitUntil { text.text.contains(server.release.text) }
            assertTrue(text.text.startsWith("Version 1.0 (28)"))
            assertTrue(text.text.contains("Newest version 1.0 (28)"))
            // With the same build offered as installed, no dialog opens and the install button
            // stays gone.
            assertNull(ShadowDialog.getLatestDialog())
            assertEquals(View.GONE, main.findViewById<View>(R.id.efab).visibility)

            // Raising the offered build to 29 makes the manual check answer with the update toast,
            // while About stays shown.
            server.release.version_build = 29
            main.findViewById<View>(R.id.btnCheckUpdate).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.application_update_is_available) }
            assertTrue(main.hosted() is AboutApplicationFragment)
        }
    }

    @Test
    fun newerVersionPromptsAndItsDownloadInstallsThroughTheFileProvider() {
        downloadNewerRelease().onActivity { main ->
            waitUntil { main.findViewById<View>(R.id.efab).visibility == View.VISIBLE }
            // The flag is set once the download has completed. signedAsTheApp comes after this,
            // because it reads the saved file.
            assertTrue(app.publicDataSource.getBoolean("upgrade", false))
            signedAsTheApp()
            main.findViewById<View>(R.id.efab).performClick()
            val install = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            // The install intent must carry the file provider's content URI for the saved app.apk,
            // built from the app's package name.
            assertEquals("content://${app.packageName}.provider/apk/app.apk", install.data.toString())
        }
    }

    @Test
    fun anApkOfAnotherPackageIsRefused() {
        // The release archive declares a different package. Even with matching certificates,
        // clicking install must start nothing.
        server.release.packageName = "com.example.other"
        downloadNewerRelease().onActivity { main ->
            waitUntil { main.findViewById<View>(R.id.efab).visibility == View.VISIBLE }
            signedAsTheApp()
            main.findViewById<View>(R.id.efab).performClick()
            assertNull(shadowOf(main).nextStartedActivity)
        }
    }

    @Test
    fun aDownloadThatCannotBeSavedShowsTheFailureAndSetsNoFlag() {
        // A directory at the APK's path makes saving the file fail. The service must then post a
        // failure notification, set no flag, and leave the install button gone.
        File(app.getExternalFilesDir(null), "app.apk").mkdirs()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        downloadNewerRelease().onActivity { main ->
            waitUntil { notifications.allNotifications.any { shadowOf(it).contentTitle == "Download failed" } }
            assertFalse(app.publicDataSource.getBoolean("upgrade", false))
            assertEquals(View.GONE, main.findViewById<View>(R.id.efab).visibility)
        }
    }

    @Test
    fun aDownloadTheServerCannotBeReachedForShowsTheFailure() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Closing the server after the prompt is accepted but before the service runs makes the
        // download's request fail.
        downloadNewerRelease(beforeDownload = server::close).onActivity {
            waitUntil { notifications.allNotifications.any { shadowOf(it).contentTitle == "Download failed" } }
            assertFalse(app.publicDataSource.getBoolean("upgrade", false))
        }
    }

    @Test
    fun theDownloadServiceStaysUntilItsDownloadEnds() {
        lateinit var service: DownloadApkService
        downloadNewerRelease { service = it }.onActivity { main ->
            Thread.sleep(500) // the service's thread runs; the answer waits for the main thread
            assertFalse(shadowOf(service).isStoppedBySelf)
            waitUntil { main.findViewById<View>(R.id.efab).visibility == View.VISIBLE }
            waitUntil { shadowOf(service).isStoppedBySelf }
        }
    }

    @Test
    fun aDownloadedApkShowsTheInstallButtonInsteadOfThePrompt() {
        // commit writes synchronously, so at sign-in the app already sees a downloaded APK. The
        // install button then shows, and no prompt is raised, even with build 29 offered.
        appPreferences(app).edit().putBoolean("upgrade", true).commit()
        server.release.version_build = 29
        signInToMain().onActivity { main ->
            waitUntil { main.findViewById<View>(R.id.efab).visibility == View.VISIBLE }
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    /** Signs in to a server offering a newer version, accepts the prompt and runs the download it starts. */
    private fun downloadNewerRelease(beforeDownload: () -> Unit = {}, started: (DownloadApkService) -> Unit = {}): ActivityScenario<MainActivity> {
        server.release.version_build = 29
        val main = signInToMain()
        main.onActivity {
            // The prompt appears after sign-in once the newer build is seen. Its message is
            // checked before the positive button is clicked.
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(it.getString(R.string.application_update_is_available), dialog.findViewById<TextView>(android.R.id.message)!!.text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        // Accepting only starts the service, and nothing has been downloaded yet, so the flag is
        // still false.
        assertFalse(app.publicDataSource.getBoolean("upgrade", false))
        // This hook runs after the prompt and before the service, so a test can change the server
        // in between.
        beforeDownload()
        // Robolectric does not run started services on its own. The service is built from the
        // intent the prompt started, created, and given one start command with start id 1. The
        // running instance is then passed to started.
        started(Robolectric.buildService(DownloadApkService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get())
        return main
    }

    /**
     * Robolectric reads the archive's manifest as a device does but cannot collect its certificates:
     * the downloaded file is given the certificate that the installed app is given.
     */
    private fun signedAsTheApp() {
        val apk = File(app.getExternalFilesDir(null), "app.apk").path
        // The same Signature object is set on both the installed package and the archive's info,
        // so their certificates compare equal.
        val certificate = Signature("3082")
        val packages = shadowOf(app.packageManager)
        packages.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(certificate)
        // The archive's info is read from the file first, which keeps its declared package name.
        // It is then stored back with the certificate attached.
        packages.setPackageArchiveInfo(apk, app.packageManager.getPackageArchiveInfo(apk, 0)!!.apply { signatures = arrayOf(certificate) })
    }
}
