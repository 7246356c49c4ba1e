/*
 * Dagger component for the partner-links fragments. Its factory takes six ready-made objects and
 * binds each as an injectable instance, and the resulting component fills the fields of the two
 * fragment types.
 */
package app.di.links

import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.links.LinksFragment
import com.dordenex.app.presentation.links.LinksListFragment
import com.dordenex.core.common.Logger
import dagger.BindsInstance
import dagger.Component
import links.feature.ContextModule
import listing.ListingRepository
import reportssettings.ReportsSettings

@Component
interface LinksComponent {
    fun inject(fragment: LinksFragment)

    fun inject(fragment: LinksListFragment)

    @Component.Factory
    interface Builder {
        // Arguments are positional, and the first, named context, binds a Logger.
        fun build(@BindsInstance context: Logger,
                  @BindsInstance authRepository: AuthRepository,
                  @BindsInstance linksApi: LinksApi,
                  @BindsInstance linksRepository: ListingRepository,
                  @BindsInstance reportsSettings: ReportsSettings,
                  @BindsInstance contextModule: ContextModule): LinksComponent
    }
}
