/*
 * Builds an AppComponent from the objects Dagger injects into this provider, passing each
 * constructor value to the generated factory under the same parameter name.
 */
package app.di

import com.google.gson.Gson
import com.dordenex.core.common.ComponentProvider
import com.dordenex.core.common.Logger
import datasource.PrivateDataSource
import api.LinksApi
import reportssettings.ReportsSettings
import auth.AuthRepository
import listing.ListingRepository
import javax.inject.Inject

class AppComponentProvider @Inject constructor(
    private val analyticsLogger: Logger,
    private val authRepository: AuthRepository,
    private val serviceGenerator: LinksApi,
    private val listingRepository: ListingRepository,
    private val reportsSettingsRepository: ReportsSettings,
    private val privateDataSource: PrivateDataSource,
    private val gson: Gson
) : ComponentProvider {

    /**
     * Each call creates a new component through DaggerAppComponent, the class Dagger generates for
     * AppComponent. The seven objects are passed by reference, so every component built here
     * shares the same instances.
     */
    override fun createComponent(): AppComponent = DaggerAppComponent.factory().create(
        analyticsLogger = analyticsLogger,
        authRepository = authRepository,
        serviceGenerator = serviceGenerator,
        listingRepository = listingRepository,
        reportsSettingsRepository = reportsSettingsRepository,
        privateDataSource = privateDataSource,
        gson = gson
    )
}
