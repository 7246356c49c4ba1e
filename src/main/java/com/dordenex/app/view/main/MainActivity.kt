/*
 * Hosts the main screen: it injects its dependencies from the application's component provider,
 * fills two side drawers with menu lists, and turns menu picks, toolbar taps and back presses into
 * screen changes. Two view-model flows drive the UI. Update states show an update dialog or show
 * or hide the floating button, and test-section states show a password dialog or open the test
 * section. The password typed in that dialog comes back as a fragment result and goes to the view
 * model, closing the loop. onCreate injects before anything reads the view model, and onPostCreate
 * wires the drawers after the layout is set.
 */
package com.dordenex.app.view.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.dordenex.app.common.Action
import com.dordenex.app.common.Activity
import com.dordenex.app.common.adapter.TYPE
import com.dordenex.app.common.extentions.cleanUp
import com.dordenex.app.common.extentions.dp
import com.dordenex.app.common.extentions.setMargins
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.common.extentions.sharedPrefs
import app.di.main.MainComponentProvider
import app.main.AppActivity
import app.menu.MenuAdapter
import com.dordenex.app.presentation.test_section.TestSectionPassDialog
import app.ui.binding.MainActivityBinding
import app.ui.common.NavigationToken
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.DependenciesProvider
import datasource.PrivateDataSource
import config.FeatureFlags
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class MainActivity : AppActivity(), MenuNavigator {

    companion object

    /**
     * Wiped on confirmed logout, together with the shared preferences.
     */
    @Inject
    lateinit var privateDataSource: PrivateDataSource
    /**
     * The viewModels delegate reads this lateinit factory on first access to viewModel, so the
     * view model must not be touched before inject runs in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: MainActivityViewModel by viewModels { viewModelFactory }
    /**
     * Inflated on first access on the main thread; setContentView in onCreate is that first
     * access, and every later view lookup reuses the same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MainActivityBinding.inflate(layoutInflater) }
    /**
     * Both adapters stay null until onPostCreate, so navigateTo uses safe calls; a navigation
     * before then opens the screen but marks nothing as selected.
     */
    private var mainMenuAdapter: MenuAdapter? = null
    private var settingsMenuAdapter: MenuAdapter? = null

    /**
     * True for 2000 ms after a first back press; a second press inside that window really leaves
     * the screen.
     */
    var exitArmed = false

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    private fun setFabVisible(button: ExtendedFloatingActionButton, visible: Boolean) {
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showUpdateDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.application_update_is_available)
            .setTitle(R.string.update)
            .setPositiveButton(android.R.string.ok) { _, _ -> onUpdateConfirmed() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onUpdateCancelled() }
            .show()
    }

    /**
     * The permission request runs only when both permissions are missing and the device is below
     * API 33. On API 33 or later, or when either permission is held, the download starts at once.
     */
    private fun onUpdateConfirmed() {
        val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (writePermission != PackageManager.PERMISSION_GRANTED
            && readPermission != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                ), 101
            )
        } else {
            startApkDownload(this)
        }
    }

    private fun onUpdateCancelled() {
        // No action needed
    }

    /**
     * Shows the button, and a tap installs the downloaded APK.
     */
    private fun setupFab() {
        setFabVisible(binding.efab, true)
        binding.efab.setOnClickListener(::onFabClick)
    }

    private fun onFabClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        installDownloadedApk()
    }

    /**
     * Suppressed for the systemWindowInset getters and consumeSystemWindowInsets, which
     * applyWindowInsets uses.
     */
    @Suppress("DEPRECATION")
    private fun setupInsets() {
        binding.coordinator.setOnApplyWindowInsetsListener { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    /**
     * Each view gets only the insets of the screen edges it touches and keeps its own padding on
     * the other sides. For example, the toolbar takes top, left and right but keeps its bottom
     * padding, and the content area takes the bottom. With a 48 px bottom inset, the button's
     * bottom margin becomes 48 px plus 16.dp.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val top = insets.systemWindowInsetTop
        val right = insets.systemWindowInsetRight
        val bottom = insets.systemWindowInsetBottom
        val left = insets.systemWindowInsetLeft

        // Apply insets to toolbar
        binding.toolbar.root.setPadding(left, top, right, binding.toolbar.root.paddingBottom)

        // Apply insets to content area
        binding.content.root.setPadding(left, binding.content.root.paddingTop, right, bottom)

        // Apply insets to navigation drawer components
        binding.navUser.scrollView.setPadding(
            left, top, binding.navUser.scrollView.paddingRight, bottom
        )

        binding.navMenu.recyclerView.setPadding(
            binding.navMenu.recyclerView.paddingLeft, top, right, bottom
        )

        binding.navMenu.flClose.setPadding(
            binding.navMenu.flClose.paddingLeft, top, binding.navMenu.flClose.paddingRight, binding.navMenu.flClose.paddingBottom
        )

        // Apply insets to FAB
        binding.efab.setMargins(bottom = bottom + 16.dp)

        // Once consumed, these insets are not dispatched again to the coordinator's children, so
        // the padding set above is the only place they are applied.
        return insets.consumeSystemWindowInsets()
    }

    /**
     * Each test-section state maps to exactly one action, either the password dialog or
     * navigation.
     */
    private fun handleTestSectionState(state: MainActivityViewModel.TestSectionState) {
        when (state) {
            MainActivityViewModel.TestSectionState.ShowPassDialog -> {
                showTestSectionPassDialog()
            }
            MainActivityViewModel.TestSectionState.NavigateToTestSection -> {
                navigateToTestSection()
            }
        }
    }

    /**
     * Update states either prompt for an update or show or hide the install button.
     */
    private fun handleUpdateState(state: MainActivityViewModel.UpdateState) {
        when (state) {
            MainActivityViewModel.UpdateState.ShowUpdateDialog -> {
                showUpdateDialog()
            }
            MainActivityViewModel.UpdateState.SetupFab -> {
                setupFab()
            }
            MainActivityViewModel.UpdateState.HideFab -> {
                hideFab()
            }
        }
    }

    private fun hideFab() {
        setFabVisible(binding.efab, false)
    }

    private fun setupNavUserButtons() {
        binding.navUser.userButton.setOnClickListener(::onNavUserClick)
        binding.navUser.userButton.setOnTouchListener(::onNavUserTouch)
    }

    private fun onNavUserClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        viewModel.onUserClicked()
    }

    /**
     * Returns false so the touch is not consumed and the click listener set on the same button
     * still fires. Only DOWN and UP are reported, so a cancelled gesture sends a press with no
     * release.
     */
    private fun onNavUserTouch(@Suppress("UNUSED_PARAMETER") view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.onUserPressed()
            }
            MotionEvent.ACTION_UP -> {
                viewModel.onUserReleased()
            }
        }
        return false
    }

    /**
     * Registering with the activity as lifecycle owner delivers results only while it is at least
     * STARTED and removes the listener on destroy. The key must match the one the dialog sets.
     */
    private fun registerPassDismissListener() {
        supportFragmentManager.setFragmentResultListener(
            "TEST_SECTION_ENTER_PASS_DISMISS_KEY", this
        ) { _, bundle ->
            onPassDismissResult(bundle)
        }
    }

    private fun onPassDismissResult(bundle: Bundle) {
        // A missing value becomes an empty string, so submitPassword always gets a non-null
        // password.
        val password = bundle.getString("TEST_SECTION_ENTER_PASS_DISMISS_VALUE") ?: ""
        viewModel.submitPassword(password)
    }

    /**
     * Returns a new explicit intent on every call instead of the one that launched the activity,
     * so callers never see the launching intent's extras through it.
     */
    override fun getIntent(): Intent = Intent(this, MainActivity::class.java)

    /**
     * Action.EXIT asks for confirmation before logging out. Any other token opens that screen and
     * marks it in both menus, so an entry listed in both, such as profile, is highlighted twice.
     * The drawers close in both cases, even before the dialog is answered.
     */
    @SuppressLint("ApplySharedPref")
    override fun navigateTo(tag: NavigationToken) {
        if (tag == Action.EXIT) {
            MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.are_you_sure_you_want_to_log_out_of_your_account_and_application))
                .setPositiveButton(android.R.string.ok) { _, _ -> onLogoutConfirmed() }
                .setNegativeButton(getString(android.R.string.cancel)) { _, _ -> onLogoutCancelled() }
                .show()
        } else {
            openScreen(tag)
            mainMenuAdapter?.select(tag)
            settingsMenuAdapter?.select(tag)
        }
        binding.root.closeDrawers()
    }

    @SuppressLint("ApplySharedPref")
    private fun onLogoutConfirmed() {
        privateDataSource.clear()
        // commit writes synchronously, so the preferences are already empty when the auth screen
        // opens; this is why ApplySharedPref is suppressed.
        sharedPrefs(this).edit().clear().commit()
        openScreen(Activity.Auth)
    }

    private fun onLogoutCancelled() {
        // No action needed
    }

    private fun resetExitArmed() {
        exitArmed = false
    }

    /**
     * The first press only arms the exit and shows a toast. Handler() binds to this thread's
     * looper and clears the flag after 2000 ms, so two presses 2.5 s apart give two toasts and no
     * exit.
     */
    override fun onBackPressed() {
        if (exitArmed) {
            super.onBackPressed()
            navigatingBack = false
        } else {
            exitArmed = true
            showToast(this, R.string.press_again_to_exit_work)
            Handler().postDelayed({ resetExitArmed() }, 2000)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("MainActivity", "onCreate $savedInstanceState")

        // Any broken link in this chain ends in the same IllegalStateException: an application
        // that is not a DependenciesProvider, no MainComponentProvider entry, or an entry of
        // another type.
        val mainComponentProvider =
            (application as? DependenciesProvider)?.dependencies()?.get(MainComponentProvider::class.java)?.get() as? MainComponentProvider
                ?: throw IllegalStateException("Cannot create dependency ${MainComponentProvider::class.java}")

        // Runs before super.onCreate and before any access to viewModel, because viewModelFactory
        // is lateinit.
        mainComponentProvider.createComponent().inject(this)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The update flow is collected only when the flag is on and navigatingBack is false.
        // Setting navigatingBack here keeps a later onCreate from collecting again until onDestroy
        // or an exiting back press clears it.
        if (!navigatingBack) {
            if (FeatureFlags.testSectionEnabled) {
                lifecycleScope.launch {
                    // flowWithLifecycle pauses collection below STARTED and resumes it on the next
                    // start, so dialogs are shown only while the screen is visible.
                    viewModel.updateState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { handleUpdateState(it) }
                }
                navigatingBack = true
            }
        }

        // Unlike updates, test-section states are collected on every creation.
        lifecycleScope.launch {
            viewModel.testSectionState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { handleTestSectionState(it) }
        }

        binding.toolbar.logoButton.setOnClickListener(::onDashboardClick)

        setupInsets()
    }

    private fun onDashboardClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        openScreen(Activity.Main.Fragment.DASHBOARD)
    }

    override fun onDestroy() {
        super.onDestroy()
        navigatingBack = false
        cleanUp(this)
    }

    /**
     * savedInstanceState is null only on a fresh start, so the dashboard opens once and is not
     * reopened after recreation.
     */
    @SuppressLint("WrongConstant")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (savedInstanceState == null) {
            openScreen(Activity.Main.Fragment.DASHBOARD)
        }

        binding.toolbar.leftDrawerButton.setOnClickListener(::onOpenLeftDrawer)
        binding.toolbar.rightDrawerButton.setOnClickListener(::onOpenRightDrawer)
        binding.navUser.closeButton.setOnClickListener(::onCloseLeftDrawer)
        binding.navMenu.flClose.setOnClickListener(::onCloseRightDrawer)

        binding.navMenu.recyclerView.layoutManager = LinearLayoutManager(this)
        // The main drawer holds three titled groups, each followed by buttons carrying the
        // navigation token for their screen.
        mainMenuAdapter = MenuAdapter(this).apply {
            addItem(TYPE.TITLE, R.string.main_menu)
            addItem(TYPE.BUTTON, R.string.dashboard_work, R.drawable.ic_home, Activity.Main.Fragment.DASHBOARD)
            addItem(TYPE.BUTTON, R.string.add_site_work, R.drawable.ic_add_site, Activity.Main.Fragment.ADD_SITE)
            addItem(TYPE.BUTTON, R.string.history_payment_work, R.drawable.ic_money, Activity.Main.Fragment.HISTORY_PAYMENT)
            addItem(TYPE.BUTTON, R.string.profile_work, R.drawable.ic_person_black_24dp, Activity.Main.Fragment.PROFILE)
            addItem(TYPE.BUTTON, R.string.support_work, R.drawable.ic_envelope, Activity.Main.Fragment.CONTACTS)

            addItem(TYPE.TITLE, R.string.marketing_tools)
            addItem(TYPE.BUTTON, R.string.partner_links_work, R.drawable.ic_links, Activity.Main.Fragment.GEN_LINK)
            addItem(TYPE.BUTTON, R.string.promo_codes_work, R.drawable.ic_code_24dp, Activity.Main.Fragment.GEN_PROMO)

            addItem(TYPE.TITLE, R.string.report)
            addItem(TYPE.BUTTON, R.string.summary_report, R.drawable.ic_summary, Activity.Main.Fragment.SUMMARY)
            addItem(TYPE.BUTTON, R.string.full_report, R.drawable.ic_area_chart, Activity.Main.Fragment.REPORTS)
            addItem(TYPE.BUTTON, R.string.players_report, R.drawable.ic_address_card_o, Activity.Main.Fragment.PLAYERS)
            addItem(TYPE.BUTTON, R.string.promo_materials, R.drawable.ic_bullhorn, Activity.Main.Fragment.PROMO_MATERIALS)
            addItem(TYPE.BUTTON, R.string.subpartners_report, R.drawable.ic_affilates, Activity.Main.Fragment.SUB_PARTNERS)
        }

        binding.navMenu.recyclerView.adapter = mainMenuAdapter

        binding.navUser.recyclerView.layoutManager = LinearLayoutManager(this)
        settingsMenuAdapter = MenuAdapter(this).apply {
            addItem(TYPE.BUTTON, R.string.profile_work, R.drawable.ic_person_black_24dp, Activity.Main.Fragment.PROFILE)
            addItem(TYPE.BUTTON, R.string.settings_work, R.drawable.ic_settings, Activity.Main.Fragment.SETTINGS)
            // Carries Action.EXIT, which navigateTo turns into the logout confirmation rather than
            // a screen.
            addItem(TYPE.BUTTON, R.string.exit_settings, R.drawable.ic_settings_exit, Action.EXIT, false)
        }

        binding.navUser.recyclerView.adapter = settingsMenuAdapter

        ArrayList<View>().apply {
            add(binding.toolbar.root)
            add(binding.navUser.userHeader)
            add(binding.navMenu.recyclerView)
        }

        ArrayList<View>().apply {
            add(binding.navUser.recyclerView)
            add(binding.navMenu.recyclerView)
        }

        // Registered after the adapters are built, once the drawer views are in place.
        setupNavUserButtons()
        registerPassDismissListener()
    }

    private fun onOpenLeftDrawer(@Suppress("UNUSED_PARAMETER") view: View?) {
        binding.root.openDrawer(GravityCompat.START)
    }

    private fun onOpenRightDrawer(@Suppress("UNUSED_PARAMETER") view: View?) {
        binding.root.openDrawer(GravityCompat.END)
    }

    private fun onCloseLeftDrawer(@Suppress("UNUSED_PARAMETER") view: View?) {
        binding.root.closeDrawers()
    }

    private fun onCloseRightDrawer(@Suppress("UNUSED_PARAMETER") view: View?) {
        binding.root.closeDrawers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("MainActivity", "onSaveInstanceState $outState")
        super.onSaveInstanceState(outState)
    }

    /**
     * The tag check stops a repeated ShowPassDialog state from stacking a second dialog. Because
     * the dialog is not cancelable, the only way out is its own result.
     */
    private fun showTestSectionPassDialog() {
        if (supportFragmentManager.findFragmentByTag("SHOW_TEST_SECTION_ENTER_PASS_TAG") == null) {
            TestSectionPassDialog.newInstance()
                .apply { isCancelable = false }
                .show(supportFragmentManager, "SHOW_TEST_SECTION_ENTER_PASS_TAG")
        }
    }

    /**
     * Goes through navigateTo so the menu selection and drawer closing apply as they do for a menu
     * tap.
     */
    private fun navigateToTestSection() {
        navigateTo(Activity.Main.Fragment.TEST_SECTION)
    }
}
