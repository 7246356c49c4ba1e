package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.main.AppActivity
import com.dordenex.app.AppDordenex
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import app.di.component.GsonFactory
import datasource.PublicDataSource
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import partnerserver.PartnerServer
import reports.settings.ReportsSettingsRepository

/** Drives the app as its user would: launches it, follows the activities it starts, types. */
object AppDriver {

    val app: AppDordenex
        get() = ApplicationProvider.getApplicationContext()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the start's own background work (the translation load), so a test begins after it. */
    fun awaitStart() = runBlocking {
        val scope = AppDordenex::class.java.getDeclaredField("appScope").apply { isAccessible = true }.get(app)
        (scope as CoroutineScope).coroutineContext.job.children.forEach { it.join() }
    }

    /** The report settings the app keeps, as its settings screen writes them. */
    val reportSettings: ReportsSettingsRepository
        get() = ReportsSettingsRepository(app.privateDataSource, GsonFactory.newInstance())

    /** Points the app at the partner server stand-in. */
    fun connectTo(baseUrl: String) = app.publicDataSource.putString(PublicDataSource.BASE_URL, baseUrl)

    /** Points the app at [server] for one test, and stops the server after it. */
    fun connectedTo(server: PartnerServer) = object : ExternalResource() {
        override fun before() = connectTo(server.baseUrl)
        override fun after() = server.close()
    }

    fun launchApp(): ActivityScenario<Activity> {
        AppActivity.navigatingBack = false // as in a new process: the main screen checks for updates
        val scenario = ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle()
        return scenario
    }

    /** Waits for the activity that [from] starts and launches it, as the system would. */
    fun <T : Activity> follow(from: ActivityScenario<*>): ActivityScenario<T> {
        var started: Intent? = null
        waitUntil {
            from.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        val scenario = ActivityScenario.launch<T>(started!!)
        idle()
        return scenario
    }

    /** Runs the main thread until [done], while the app waits for the server. */
    fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out")
    }

    /** Lets animations run: each frame is drawn, as on the screen. */
    fun settle(activity: Activity) {
        val frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        repeat(40) {
            activity.window.decorView.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    fun FragmentActivity.hosted() = supportFragmentManager.findFragmentById(R.id.flHost)

    fun Activity.signIn(login: String, password: String) {
        findViewById<EditText>(R.id.etLogin).setText(login)
        findViewById<EditText>(R.id.etPassword).setText(password)
        findViewById<android.view.View>(R.id.buttonSignIn).performClick()
    }

    /** Sends [code] on the two-factor step. */
    fun Activity.sendCode(code: String) {
        findViewById<EditText>(R.id.tilConfirmationCode).setText(code)
        findViewById<View>(R.id.buttonSend).performClick()
    }

    /** Types [pin] on the quick sign-in keypad. */
    fun Activity.typePin(pin: String) = pin.forEach {
        findViewById<View>(resources.getIdentifier("button$it", "id", packageName)).performClick()
    }

    /** Launches the app and signs in; returns the main screen that sign-in opens. */
    fun signInToMain(login: String = "partner@example.com", password: String = "sunrise-1001"): ActivityScenario<MainActivity> {
        val auth = launchApp()
        auth.onActivity { it.signIn(login, password) }
        return follow(auth)
    }

    /** Taps the row titled [title] in the main or the user menu, as the user does; returns the row. */
    fun Activity.openFromMenu(@StringRes title: Int): View {
        val text = getString(title)
        val row = listOf(R.id.navMenu, R.id.navUser).asSequence()
            .map { findViewById<View>(it).findViewById<RecyclerView>(R.id.recyclerView) }
            .flatMap { list ->
                (0 until list.adapter!!.itemCount).asSequence().mapNotNull { position ->
                    list.scrollToPosition(position)
                    settle(this)
                    list.findViewHolderForAdapterPosition(position)?.itemView
                }
            }
            .first { it.findViewById<TextView>(R.id.title).text == text }
        row.performClick()
        idle()
        return row
    }

    /** Waits until the report screen has loaded (its swipe_container no longer refreshes) and drawn its answer. */
    fun Activity.loaded() {
        waitUntil {
            settle(this)
            findViewById<SwipeRefreshLayout>(R.id.swipe_container)?.isRefreshing == false
        }
        settle(this)
    }

    /** The cells' texts of each row of the table [id]. */
    fun Activity.rows(@IdRes id: Int) =
        findViewById<TableLayout>(id).children.map { row -> (row as TableRow).children.map { (it as TextView).text.toString() }.toList() }.toList()

    /** The settings row titled [title]. */
    fun Activity.settingsRow(@StringRes title: Int): View =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, getString(title), View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == getString(title) }.parent as View
}
