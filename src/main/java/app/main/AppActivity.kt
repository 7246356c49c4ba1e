/*
 * Base activity that maps navigation tokens either to fragment transactions on the flHost
 * container or to new activity tasks, and turns permission, file-chooser and rationale-dialog
 * results into coroutine deferreds. Each such request stores a CompletableDeferred in a
 * SparseArray under its request code; the matching result callback completes that entry and
 * deletes it. openScreen records the visible screen in currentScreenKey, and onBackStackChanged
 * re-reads it from the top fragment's tag. The update path runs from startApkDownload through the
 * download service and markUpgraded to installDownloadedApk, which refuses an APK whose signers
 * differ from the installed package's.
 */
package app.main

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.swipepanel.SwipePanel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.appPreferences
import com.dordenex.app.common.extentions.dpToPx
import com.dordenex.app.net.DownloadApkService
import com.dordenex.app.presentation.account.RestorePasswordFragment
import com.dordenex.app.presentation.addsite.fragments.AddSiteFragment
import com.dordenex.app.presentation.auth.AuthorizationActivity
import com.dordenex.app.presentation.auth.LoginFragment
import com.dordenex.app.presentation.auth.QuickPassFragment
import com.dordenex.app.presentation.auth.TwoFactorAuthFragment
import com.dordenex.app.presentation.links.LinksFragment
import com.dordenex.app.presentation.payments.report_payments_history.HistoryPaymentFragment
import com.dordenex.app.presentation.profile.ProfileFragment
import com.dordenex.app.presentation.promo.PromoCodesFragment
import com.dordenex.app.presentation.registration.RegistrationFragment
import com.dordenex.app.presentation.reports.dashboard.DashboardFragment
import com.dordenex.app.presentation.reports.fullreport.FullReportFragment
import com.dordenex.app.presentation.reports.players.PlayersFragment
import com.dordenex.app.presentation.reports.promomaterials.PromoMaterialsFragment
import com.dordenex.app.presentation.reports.subpartners.view.SubPartnersFragment
import com.dordenex.app.presentation.reports.summary.view.SummaryFragment
import com.dordenex.app.presentation.reportsettings.ReportsSettingsFragment
import com.dordenex.app.presentation.settings.SettingsFragment
import com.dordenex.app.presentation.support.ChatFragment
import com.dordenex.app.presentation.support.SupportFragment
import com.dordenex.app.presentation.test_section.TestSectionFragment
import com.dordenex.app.view.main.MainActivity
import com.dordenex.app.view.main.settings.AboutApplicationFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import delegate.DelegateWrapper
import download.DownloadControl
import localization.LocalizedContext
import logging.DefaultLogger
import permission.request.AndroidPermissionRequester
import permission.request.PermissionResult
import provider.AppStringsStorageProvider
import setup.ActivityConfigurator
import table.settings.BaseTableSettingsFragment
import theme.ThemeHelper
import app.ui.common.NavigationToken
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Base Activity class that handles many of application logic
 */
abstract class AppActivity @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId), FragmentManager.OnBackStackChangedListener, CoroutineScope, DownloadControl, AndroidPermissionRequester.SystemPermissionApi {

    companion object {
        private val APK_MIME_TYPE = "application/vnd.android.package-archive"

        /**
         * Because it sits in the companion, every instance shares it. onOptionsItemSelected resets
         * it to false after handling the home button.
         */
        var navigatingBack = false
    }

    /**
     * The Job is the parent of every coroutine launched from this activity, so cancelling it in
     * onDestroy stops them all. Work runs on the main thread, and uncaught exceptions go to
     * CoroutineErrorHandler, which passes them to errorLogger.
     */
    override val coroutineContext: CoroutineContext =
            Job() + Dispatchers.Main + CoroutineErrorHandler(this)

    /**
     * Holds the wrapped delegate. getDelegate builds it on first use and onDestroy drops it.
     */
    private var appCompatDelegate: AppCompatDelegate? = null
    /**
     * Assigned in onCreate after super.onCreate. Calling openScreen, clearFragmentStack or
     * onBackStackChanged before that throws UninitializedPropertyAccessException.
     */
    lateinit var fm: FragmentManager

    /**
     * Holds the token string of the last opened screen, or the top fragment's tag after a
     * back-stack change. openScreen ignores any request whose key equals it, and it stays empty
     * until a screen is recorded.
     */
    var currentScreenKey: String = ""
        private set

    /**
     * Holds pending permission requests keyed by request code. A second request with the same code
     * replaces the stored entry, and the entry is deleted once its result arrives.
     */
    private var permissionCallbacks: SparseArray<CompletableDeferred<PermissionResult>>
    /**
     * Holds pending file-chooser requests. onActivityResult only looks here for codes with bit
     * 0x100 set, and completes an entry with the returned Uri, with null, or with a
     * CancellationException.
     */
    private var fileChooserCallbacks: SparseArray<CompletableDeferred<Uri?>>

    private var isStarted: Boolean? = false

    /**
     * Holds the table-settings overlay currently shown, if any. showTableSettings sets it and
     * clearTableSettings removes the fragment and resets it to null.
     */
    private var tableSettingsFragment: BaseTableSettingsFragment? = null

    init {
        permissionCallbacks = SparseArray()
        fileChooserCallbacks = SparseArray()
    }

    private val mainHandler by lazy { Handler(mainLooper) }
    private var pendingScreen = ""

    /**
     * Reads isLightTheme from the context's theme and returns false when the attribute is absent.
     * The finally block recycles the TypedArray even if getBoolean throws.
     */
    private fun isLightTheme(context: Context): Boolean {
        val a: TypedArray =
            context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.isLightTheme))
        try {
            return a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
    }

    /**
     * OK in the rationale dialog completes its deferred with true, and onNegativeClick completes
     * it with false. The dialog and button index are not used.
     */
    private fun onPositiveClick(result: CompletableDeferred<Boolean>, di: DialogInterface, i: Int) {
        result.complete(true)
    }

    private fun onNegativeClick(result: CompletableDeferred<Boolean>, di: DialogInterface, i: Int) {
        result.complete(false)
    }

    /**
     * Wraps the content view in a panel with a 96 dp left-edge zone. A full swipe from that edge
     * acts as a back press. onCreate enables it only for AuthorizationActivity.
     */
    private fun enableSwipeBack() {
        val swipeBack = SwipePanel(this)
        swipeBack.setLeftEdgeSize(dpToPx(96))
        swipeBack.setLeftSwipeColor(ContextCompat.getColor(this, R.color.colorAccent))
        swipeBack.setLeftDrawable(R.drawable.ic_chevron_left_black_24dp)
        swipeBack.wrapView(findViewById(android.R.id.content))
        swipeBack.setOnFullSwipeListener { onSwipeBack(swipeBack, it) }
    }

    /**
     * The panel is closed for the swiped direction after the back press, so it is ready for the
     * next swipe.
     */
    private fun onSwipeBack(swipeBack: SwipePanel, it: Int) {
        onBackPressed()
        swipeBack.close(it)
    }

    /**
     * The count is read before the loop, so 3 back-stack entries mean exactly 3 synchronous pops.
     * Then every fragment still added is removed, including a root added without the back stack,
     * going from the last in the list to the first. These removals are asynchronous commits,
     * queued ahead of the replace that replaceFragment commits next.
     */
    private fun clearFragmentStack() {
        val entryCount = fm.backStackEntryCount
        if (entryCount > 0) {
            for (i in 0 until entryCount) {
                fm.popBackStackImmediate()
            }
        }

        if (fm.fragments.size > 0) {
            for (i in fm.fragments.size - 1 downTo 0) {
                fm.fragments[i]?.let { fragment ->
                    fm.beginTransaction().remove(fragment).commit()
                }
            }
        }
    }

    /**
     * Click handler for the install button that markUpgraded reveals.
     */
    private fun onInstallClick(view: View) {
        installDownloadedApk()
    }

    @Suppress("DEPRECATION")
    private fun hasAppSignature(apk: File): Boolean {
        val archive = packageManager.getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != packageName) return false
        val expected = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: return false
        val actual = archive.signatures ?: return false
        return expected.isNotEmpty() && expected.toSet() == actual.toSet()
    }

    /**
     * Pushes a screen on top of the current one: Back pops it and returns to the previous screen.
     * The token string becomes the fragment tag, which onBackStackChanged later copies into
     * currentScreenKey. Args only replace the fragment's arguments when non-null.
     */
    private fun showFragment(fragment: Fragment, args: Bundle?, token: NavigationToken) {
        args?.let { fragment.arguments = it }
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.flHost, fragment, token.toString())
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Shows a root screen: the stack is cleared first and the replace is not added to the back
     * stack, so Back from this screen does not return to earlier screens.
     */
    private fun replaceFragment(fragment: Fragment, args: Bundle?, token: NavigationToken) {
        args?.let { fragment.arguments = it }
        clearFragmentStack()
        fm.beginTransaction().replace(R.id.flHost, fragment, token.toString()).commit()
    }

    /**
     * Installs a fixed file, app.apk in the app-specific external files directory. The signature
     * check runs before any installer is started. Any exception, for example from FileProvider
     * resolution or startActivity, is logged and not rethrown.
     */
    fun installDownloadedApk() {
        try {
            val rootDir = getExternalFilesDir(null)
            val outputFile = File(rootDir, "app.apk")

            if (!hasAppSignature(outputFile)) {
                errorLogger.logError(SecurityException("Downloaded APK is not signed with the application certificate"))
                return
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                val contentUri = FileProvider.getUriForFile(this, "com.dordenex.application_melbetaffiliates.provider", outputFile)

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                    data = contentUri
                }

                startActivity(intent)
            } else {
                // Older releases accept a plain file URI. The APK MIME type is set explicitly so
                // the package installer resolves the intent.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    setDataAndType(Uri.fromFile(outputFile), APK_MIME_TYPE)
                }

                startActivity(intent)
            }
        } catch (e: Exception) {
            errorLogger.logError(e)
        }
    }

    /**
     * Activity tokens are matched with == and fragment tokens with ===, so only the exact token
     * instance reaches a fragment branch. Requesting the current key again does nothing.
     */
    fun openScreen(key: NavigationToken, args: Bundle? = null) {
        if (key.toString() == currentScreenKey) {
            return
        }
        // Removes the overlay before any navigation, so it never stays on top of the next screen.
        clearTableSettings()

        Log.d("AppActivity", "navigateToScreen $key")
        when {
            key == Activity.Auth -> {
                val authIntent = Intent(this, com.dordenex.app.presentation.auth.AuthorizationActivity::class.java)
                args?.let { authIntent.putExtra("KEY_PARAMS", it) }
                // The new task replaces the whole current task, so Back from the auth screen
                // cannot return here. Args travel under KEY_PARAMS. Activity.Main below uses the
                // same flags but no args.
                authIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(authIntent)
            }

            key === Activity.Auth.Fragment.LOGIN -> {
                replaceFragment(LoginFragment(), args, key)
            }

            key === Activity.Auth.Fragment.QUICK_PASS -> {
                showFragment(QuickPassFragment(), args, key)
            }

            key === Activity.Auth.Fragment.AUTHENTICATOR_2FA -> {
                showFragment(TwoFactorAuthFragment(), args, key)
            }

            key === Activity.Auth.Fragment.REGISTRATION -> {
                showFragment(RegistrationFragment(), args, key)
            }

            key === Activity.Auth.Fragment.RESTORE_PASSWORD -> {
                showFragment(RestorePasswordFragment(), args, key)
            }

            key == Activity.Main -> {
                val mainIntent = Intent(this, com.dordenex.app.view.main.MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mainIntent)
            }

            key === Activity.Main.Fragment.DASHBOARD -> {
                replaceFragment(DashboardFragment(), args, key)
            }

            key === Activity.Main.Fragment.GEN_LINK -> {
                replaceFragment(LinksFragment(), args, key)
            }

            key === Activity.Main.Fragment.HISTORY_PAYMENT -> {
                replaceFragment(HistoryPaymentFragment(), args, key)
            }
            key === Activity.Main.Fragment.CONTACTS -> {
                replaceFragment(SupportFragment(), args, key)
            }
            key === Activity.Main.Fragment.ADD_SITE -> {
                replaceFragment(AddSiteFragment(), args, key)
            }
            key === Activity.Main.Fragment.PROFILE -> {
                replaceFragment(ProfileFragment(), args, key)
            }
            key === Activity.Main.Fragment.GEN_PROMO -> {
                replaceFragment(PromoCodesFragment(), args, key)
            }

            key === Activity.Main.Fragment.REPORTS -> {
                replaceFragment(FullReportFragment(), args, key)
            }

            key === Activity.Main.Fragment.SUMMARY -> {
                replaceFragment(SummaryFragment(), args, key)
            }

            key === Activity.Main.Fragment.PROMO_MATERIALS -> {
                replaceFragment(PromoMaterialsFragment(), args, key)
            }

            key === Activity.Main.Fragment.PLAYERS -> {
                replaceFragment(PlayersFragment(), args, key)
            }

            key === Activity.Main.Fragment.SETTINGS -> {
                replaceFragment(SettingsFragment(), args, key)
            }

            key === Activity.Main.Fragment.TEST_SECTION -> {
                showFragment(TestSectionFragment(), args, key)
            }

            key === Activity.Main.Fragment.REPORTS_SETTINGS -> {
                showFragment(ReportsSettingsFragment(), args, key)
            }

            key === Activity.Main.Fragment.SUB_PARTNERS -> {
                showFragment(SubPartnersFragment(), args, key)
            }

            key === Activity.Main.Fragment.ABOUT -> {
                showFragment(AboutApplicationFragment(), args, key)
            }
            key === Activity.Main.Fragment.FEEDBACK -> {
                showFragment(ChatFragment(), args, key)
            }
        }

        // Runs for every key, including activity switches and tokens that match no branch. For
        // fragment screens the value equals the fragment tag, so onBackStackChanged can restore
        // it.
        currentScreenKey = key.toString()
    }

    /**
     * Built on the first getResources call from the base context and the app's string storage,
     * then cached. The application object must implement AppStringsStorageProvider, or the cast
     * throws ClassCastException.
     */
    private val localizedResources by lazy {
        LocalizedContext(baseContext, (applicationContext as AppStringsStorageProvider).appStringsStorage()).resources
    }

    /** Strings come from the stored translations first, as in the application's context. */
    override fun getResources(): Resources = localizedResources

    /**
     * Wraps super's delegate once and caches it, so every caller gets the same wrapped instance
     * until onDestroy clears it.
     */
    override fun getDelegate(): AppCompatDelegate {
        var delegate = this.appCompatDelegate
        if (delegate == null) {
            delegate = DelegateWrapper.wrap(this, super.getDelegate())
            this.appCompatDelegate = delegate
        }
        return delegate
    }

    /**
     * The returned deferred completes with true on OK and false on Cancel. If the dialog is
     * dismissed some other way, such as Back or a tap outside, no listener runs and it stays
     * incomplete.
     */
    override fun shouldShowRationale(rationale: String): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        MaterialAlertDialogBuilder(this)
            .setMessage(rationale)
            .setPositiveButton(android.R.string.ok) { di, i ->
                onPositiveClick(
                    result,
                    di,
                    i
                )
            }
            .setNegativeButton(android.R.string.cancel) { di, i ->
                onNegativeClick(
                    result,
                    di,
                    i
                )
            }
            .create()
            .show()
        return result
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.uiMode = overrideConfiguration?.uiMode!!
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * commit() writes synchronously, so a later startApkDownload reads the flag and installs the
     * file instead of downloading it again. Only in MainActivity does it also reveal the install
     * button.
     */
    @SuppressLint("ApplySharedPref")
    override fun markUpgraded() {
        appPreferences(this).edit().putBoolean("upgrade", true).commit()
        if (this is MainActivity) {
            findViewById<ExtendedFloatingActionButton>(R.id.efab)
                    .run {
                        visibility = View.VISIBLE
                        setOnClickListener { onInstallClick(it) }
                    }
        }
    }

    /**
     * Only request codes with bit 0x100 set are treated as file-chooser results. For example,
     * 0x101 and 0x100 gives 0x100 and matches, while 0x0FF gives 0 and is ignored. Codes with no
     * stored deferred are ignored as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode and 0x100 == 0x100) {
            val result = fileChooserCallbacks[requestCode, null] ?: return
            // A result other than OK completes the deferred with CancellationException. An OK
            // result with no Uri completes it with null.
            if (resultCode == RESULT_OK) {
                result.complete(data?.data)
            } else {
                result.completeExceptionally(CancellationException())
            }
            // The entry is deleted after completion, so a later result with the same code finds
            // nothing.
            fileChooserCallbacks.delete(requestCode)
        }
    }

    /**
     * Removes the overlay and takes the key from the last fragment in fm.fragments. A fragment
     * without a tag makes the key empty. With no fragments, the key is left unchanged.
     */
    override fun onBackStackChanged() {
        clearTableSettings()
        if (fm.fragments.size > 0) {
            val index = fm.fragments.size - 1

            Log.d("AppActivity", "fragments size = ${fm.fragments.size}")
            Log.d("AppActivity", "fragment tag = ${fm.fragments[0].tag}")
            currentScreenKey = fm.fragments.getOrNull(index)?.tag.orEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i("onCreate", "Current screen: ${this::class.java.name}")

        // The configurator and theme run before super.onCreate so the theme is in place when the
        // window and views are created.
        ActivityConfigurator.configure(this)

        ThemeHelper.applyTheme(this)
        if (ThemeHelper.getThemeRes(this) != R.style.AppTheme_Dark) {
            // No per-activity theme is set for non-dark themes
            if (this is AuthorizationActivity) {
            } else {
            }
        }

        super.onCreate(savedInstanceState)

        Log.d("AppActivity", "theme is light = ${isLightTheme(this)}")
        val localFragmentManager = supportFragmentManager
        fm = localFragmentManager
        // Keeps currentScreenKey in step with pops from Back, swipe and the home button.
        fm.addOnBackStackChangedListener(this)
        if (this is AuthorizationActivity) {
            enableSwipeBack()
        }
        // Lets the content lay out behind the navigation bar while the layout insets stay stable.
        val contentView = findViewById<View>(android.R.id.content)
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        contentView.setSystemUiVisibility(uiOptions)
    }

    override fun onDestroy() {
        // Cancels every coroutine of this activity before teardown, so pending awaits stop with
        // CancellationException.
        coroutineContext.cancel(CancellationException("Activity was destroyed"))
        super.onDestroy()

        appCompatDelegate = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home/up button behaves exactly like Back.
            android.R.id.home -> {
                onBackPressed()
                navigatingBack = false
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Request code 101 is handled apart from the stored deferreds: the download starts only if
        // the first result is granted. Denial, or an empty result from an interrupted request,
        // starts nothing.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startApkDownload(this)
            }
        } else {
            val result = permissionCallbacks[requestCode]
            if (result != null) {
                val grantedPermissions: MutableList<String> = mutableListOf()
                val deniedPermissions: MutableList<String> = mutableListOf()
                val data = mapOf(
                    PackageManager.PERMISSION_DENIED to deniedPermissions,
                    PackageManager.PERMISSION_GRANTED to grantedPermissions
                )
                // Each permission goes to the list for its result by index. For example,
                // permissions [A, B] with results [GRANTED, DENIED] give granted [A] and denied
                // [B]. A result code that is neither is skipped by the null-safe add.
                grantResults.forEachIndexed { index, it -> data[it]?.add(permissions[index]) }
                result.complete(PermissionResult(data))
            }
            // Deleted even when no deferred was stored, so a repeated code never meets an old
            // entry.
            permissionCallbacks.delete(requestCode)
        }
    }

    override fun onStart() {
        isStarted = true

        super.onStart()
    }

    override fun onStop() {
        isStarted = false

        super.onStop()
    }

    @RequiresApi
    override fun requestPermissions2(
            permissions: List<String>,
            requestCode: Int
    ): Deferred<PermissionResult> {
        val result = CompletableDeferred<PermissionResult>()
        // The deferred is stored before requesting, so the result callback always finds it. The
        // platform requestPermissions call needs API 23 or later.
        permissionCallbacks.put(requestCode, result)
        requestPermissions(permissions.toTypedArray(), requestCode)
        return result
    }

    /**
     * Returns true when some installed activity handles creating an openable PDF document.
     */
    fun canCreateDocument(): Boolean {
        val pickIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickIntent.type = "application/pdf"

        return pickIntent.resolveActivity(packageManager) != null
    }

    /**
     * Does nothing when no overlay is tracked. The removal is an asynchronous commit.
     */
    fun clearTableSettings() {
        tableSettingsFragment?.run {
            supportFragmentManager.beginTransaction().remove(this).commit()
            tableSettingsFragment = null
        }
    }

    /**
     * Ignored while an overlay is tracked. Any fragment already under the table_settings tag but
     * not tracked is removed first. The new one is added over flHost without the back stack, so
     * Back does not pop it; navigation and back-stack changes remove it through
     * clearTableSettings.
     */
    fun showTableSettings(fragment: BaseTableSettingsFragment) {
        if (tableSettingsFragment != null) return
        tableSettingsFragment = fragment

        supportFragmentManager.findFragmentByTag("table_settings")?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.flHost, fragment, "table_settings").commit()
    }

    fun startApkDownload(downloadControl: DownloadControl) {
        // The upgrade flag is set by markUpgraded once a download has finished, so later calls
        // install the saved file instead of downloading again.
        if (appPreferences(this).getBoolean("upgrade", false)) {
            installDownloadedApk()
        } else {
            // The service receives downloadControl, which it can use to report back, such as
            // through markUpgraded.
            val intent = DownloadApkService.createIntent(this, downloadControl)
            startService(intent)
        }
    }

    @TargetApi(23)
    override fun shouldShowRequestPermissionRationale2(permission: String): Boolean {
        return shouldShowRequestPermissionRationale(permission)
    }

    @TargetApi(23)
    override fun getPermissionCategory(permission: String): Int {
        return ContextCompat.checkSelfPermission(this, permission)
    }

    /**
     * Created on first use. installDownloadedApk and CoroutineErrorHandler log through it.
     */
    val errorLogger: Logger by lazy { DefaultLogger() }
}
