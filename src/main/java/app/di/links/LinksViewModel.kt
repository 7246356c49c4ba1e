/*
 * Keeps the six objects the links component needs and builds that component on request through
 * createComponent.
 */
package app.di.links

import api.LinksApi
import auth.AuthRepository
import com.dordenex.core.common.ComponentProvider
import com.dordenex.core.common.Logger
import links.feature.ContextModule
import listing.ListingRepository
import reportssettings.ReportsSettings

/**
 * Provider-map entry: holds the graph singletons that the partner-links screens are built from.
 */
class LinksViewModel(
    private val logger: Logger,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi,
    private val linksRepository: ListingRepository,
    private val reportsSettings: ReportsSettings,
    private val contextModule: ContextModule
) : ComponentProvider {
    /**
     * Passes the fields in the order LinksComponent.Builder.build declares them, so logger fills
     * the parameter named context.
     */
    override fun createComponent(): LinksComponent =
        LinksComponentFactory.builder().build(logger, authRepository, linksApi, linksRepository, reportsSettings, contextModule)
}
