/*
 * Sets up the process-wide application. A lazily built dependency component is injected into the
 * instance, stored preferences are migrated, translations are loaded in the background and
 * initialized, analytics is configured and the launch kind is recorded. The companion's static
 * handles can be read only after the constructor or onCreate has assigned them. Locale
 * re-application for activities and configuration changes is wired up only when the device
 * language differs from the app's current language.
 */
package com.dordenex.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import callbacks.ActivityLifecycleCallbacksAdapter
import callbacks.ComponentCallbacksAdapter
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.dordenex.app.common.extentions.appPreferences
import com.dordenex.app.common.extentions.firebaseAnalytics
import com.dordenex.app.common.extentions.setupAnalytics
import com.dordenex.app.common.utils.StateStartingApp
import com.dordenex.core.common.DependenciesProvider
import datasource.PrivateDataSource
import datasource.PublicDataSource
import app.di.component.AppComponent
import app.di.component.ApplicationComponent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import locale.applyLocale
import localization.GlobalHandler
import localization.LocalizedContext
import app.data.PreferencesMigrator
import provider.AppStringsStorageProvider
import storage.NamedStringsStorage
import app.localization.AppStringsStorage
import translations.TranslationsFeature

class AppDordenex: Application(), DependenciesProvider, AppStringsStorageProvider {

    @Inject lateinit var publicDataSource: PublicDataSource
    @Inject lateinit var privateDataSource: PrivateDataSource
    @Inject lateinit var translationsFeature: TranslationsFeature

    companion object {
        /**
         * Assigned in onCreate before setupAnalytics runs; reading it earlier throws because it is
         * lateinit.
         */
        lateinit var analytics: FirebaseAnalytics

        val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

        /**
         * Set from the init block, so it can be read as soon as the application object is
         * constructed, before onCreate.
         */
        lateinit var instance: AppDordenex
            private set

        lateinit var localizedContext: LocalizedContext
            private set

        /**
         * Written on every onCreate by recordLaunchState, the last step of startup.
         */
        lateinit var startingState: StateStartingApp
    }

    /**
     * Stays false unless registerCallbacks gets past its language check; while it is false,
     * applyLocaleAndRun does nothing.
     */
    private var initialized = false

    /**
     * Built on first access from localizedContextLazy, which in turn creates affiliatesSiteLazy;
     * both the inject call in onCreate and dependencies() use this single instance.
     */
    val settingsComponent: ApplicationComponent by lazy {
        AppComponent.builder()
            .create(localizedContextLazy)
    }

    /**
     * With no dispatcher given, launches on this scope run on Dispatchers.Default; the
     * SupervisorJob stops one failed child from cancelling the scope.
     */
    private val appScope = CoroutineScope(SupervisorJob())

    private val localizedContextLazy: LocalizedContext by lazy {
        LocalizedContext(
            this,
            affiliatesSiteLazy
        )
    }

    private val affiliatesSiteLazy: AppStringsStorage by lazy {
        NamedStringsStorage("_melbetaffiliatesSite")
    }
    init {
        instance = this
    }

    override fun appStringsStorage(): AppStringsStorage = affiliatesSiteLazy

    /**
     * Exposes the provider map of the same component used for injection.
     */
    override fun dependencies() = settingsComponent.getProviderMap()

    override fun onCreate() {
        super.onCreate()
        initAppsFlyer()
        // Must come before the migrator below, which reads the injected data sources; reading them
        // before injection throws UninitializedPropertyAccessException.
        settingsComponent.inject(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        PreferencesMigrator(
            this,
            privateDataSource,
            publicDataSource,
        ).migrate()
        Thread.setDefaultUncaughtExceptionHandler(GlobalHandler())

        // Published before registerCallbacks, and it is the same lazily created context the
        // component was built with.
        localizedContext = localizedContextLazy
        registerCallbacks(this)

        // The load runs asynchronously, and the initializer call below does not wait for it to
        // finish.
        appScope.launch {
            translationsFeature.translationsLoader().load()
        }

        translationsFeature.translationsInitializer().initialize()

        analytics = firebaseAnalytics()
        setupAnalytics()
        recordLaunchState()
    }

    @SuppressLint("ApplySharedPref")
    private fun recordLaunchState() {
        // Example: no stored "version" gives START_AFTER_INSTALLATION; a stored 30 gives
        // START_AFTER_UPDATE and is rewritten to 28; a stored 28 or 5 gives START_DEFAULT.
        when {
            !appPreferences()
                .contains("version") -> {
                startingState = StateStartingApp.START_AFTER_INSTALLATION
            }
            appPreferences().getLong("version", 0L) > 28L -> {
                startingState = StateStartingApp.START_AFTER_UPDATE
                // commit writes synchronously, so the rewritten value is persisted before onCreate
                // returns.
                appPreferences()
                    .edit()
                    .putLong("version", 28L)
                    .commit()
            }
            else -> {
                startingState = StateStartingApp.START_DEFAULT
            }
        }
    }

    private fun initAppsFlyer() {
        // Skipped while no AppsFlyer dev key is configured
        if ("".isEmpty()) return

        appsFlyer.apply {
            init(
                "",
                object : AppsFlyerConversionListener {
                    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {}

                    override fun onConversionDataFail(errorMessage: String?) {}

                    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {}

                    override fun onAttributionFailure(errorMessage: String?) {}
                },
                applicationContext,
            )
            setDebugLog(false)
            start(this@AppDordenex)
        }
    }

    private fun registerCallbacks(application: Application) {
        val defaultLanguage = Locale.getDefault().language
        // If the device language already matches the app's current language, nothing is registered
        // and initialized stays false.
        if (defaultLanguage == translationsFeature.languageProvider().currentLanguage()) {
            return
        }
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleCallbacksAdapter { activity ->
                applyLocaleAndRun(activity) {
                    updateActivityTitle(activity)
                }
            }
        )
        application.registerComponentCallbacks(
            ComponentCallbacksAdapter {
                applyLocaleAndRun(application)
            }
        )
        // Set before the call below, because applyLocaleAndRun returns at once while initialized
        // is false.
        initialized = true
        applyLocaleAndRun(application)
    }

    /**
     * Reads the activity's manifest label; a labelRes of 0 means none was declared, so the current
     * title is kept.
     */
    private fun updateActivityTitle(activity: Activity) {
        try {
            val activityInfo: ActivityInfo = activity.packageManager.getActivityInfo(
                activity.componentName,
                PackageManager.GET_META_DATA
            )
            val labelRes = activityInfo.labelRes
            if (labelRes != 0) {
                activity.setTitle(labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the app's current language to the given context, then runs the optional action; both
     * are skipped until registerCallbacks has set initialized.
     */
    private fun applyLocaleAndRun(
        context: Context,
        doAfterApplyingLocale: () -> Unit = {},
    ) {
        if (!initialized) return
        applyLocale(context, translationsFeature.languageProvider().currentLanguage())
        doAfterApplyingLocale()
    }


}
