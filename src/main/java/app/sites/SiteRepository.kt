/*
 * Implements SiteListApi on top of the remote source, turning its responses into SiteItem and
 * Site.
 */
package app.sites

import app.sitelist.AddSiteParams
import app.sitelist.Site
import app.sitelist.SiteItem
import app.sitelist.SiteListApi
import partnersites.AddSiteRequest

/** The partner's sites from the partner server. */
class SiteRepository(private val remoteSource: SiteRemoteSource) : SiteListApi {

    /**
     * A failed fetch is rethrown by getOrThrow; otherwise each returned site keeps only its id and
     * url.
     */
    override suspend fun getSiteList(accessToken: String): List<SiteItem> =
        remoteSource.getSites(accessToken).getOrThrow().sites.map { SiteItem(it.id, it.url) }

    /**
     * Copies the params into an AddSiteRequest field by field and maps the reply the same way.
     */
    override suspend fun addSite(accessToken: String, addSiteParams: AddSiteParams): Site =
        remoteSource.addSite(accessToken, addSiteParams.run { AddSiteRequest(url, categoryId, languageId) }).getOrThrow()
            .let { Site(it.id, it.url) }
}
