/*
 * Declares a Dagger component that injects AddSiteFragment. It lists no modules, so it can only
 * supply what is built from the seven instances given to its factory, each bound by its own type.
 * AppComponentProvider is the class that calls this factory.
 */
package app.di

import com.google.gson.Gson
import com.dordenex.app.presentation.addsite.fragments.AddSiteFragment
import com.dordenex.core.common.Logger
import datasource.PrivateDataSource
import dagger.BindsInstance
import dagger.Component
import api.LinksApi
import reportssettings.ReportsSettings
import auth.AuthRepository
import listing.ListingRepository

@Component
interface AppComponent {

    fun inject(addSiteFragment: AddSiteFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance analyticsLogger: Logger,
            @BindsInstance authRepository: AuthRepository,
            @BindsInstance serviceGenerator: LinksApi,
            @BindsInstance listingRepository: ListingRepository,
            @BindsInstance reportsSettingsRepository: ReportsSettings,
            @BindsInstance privateDataSource: PrivateDataSource,
            @BindsInstance gson: Gson
        ): AppComponent
    }
}
