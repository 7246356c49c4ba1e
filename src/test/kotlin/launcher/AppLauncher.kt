package launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.AppDriver.connectTo
import app.AppDriver.follow
import app.AppDriver.launchApp
import app.AppDriver.openFromMenu
import app.AppDriver.settle
import app.AppDriver.signIn
import app.AppDriver.waitUntil
import com.dordenex.application_melbetaffiliates.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import partnerserver.PartnerServer

/**
 * Starts the partner server stand-in and the app as a user would, from its manifest's launcher,
 * signs in with a seed partner and writes what the screen shows to target/screens/
 * (run: mvn test -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
class AppLauncher {

    @Test
    fun start() {
        PartnerServer().use { server ->
            connectTo(server.baseUrl)
            val signIn = launchApp()
            signIn.onActivity { snapshot(it, "1-sign-in") }
            signIn.onActivity {
                it.findViewById<View>(R.id.tvRegistration).performClick()
                waitUntil { it.findViewById<View>(R.id.numberWalletEit) != null }
                settle(it)
                snapshot(it, "1-registration")
                it.onBackPressed()
            }

            signIn.onActivity { it.signIn("partner@example.com", "sunrise-1001") }
            follow<Activity>(signIn).onActivity {
                settle(it)
                snapshot(it, "2-after-sign-in")
                it.findViewById<View>(R.id.rightDrawerButton).performClick()
                settle(it)
                snapshot(it, "3-main-menu")

                it.openFromMenu(R.string.settings_work)
                it.findViewById<View>(R.id.reportSettings).performClick()
                waitUntil { it.findViewById<View>(R.id.progress).visibility != View.VISIBLE }
                settle(it)
                snapshot(it, "4-report-settings")
            }
        }
    }

    private fun snapshot(activity: Activity, name: String) {
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }
}
