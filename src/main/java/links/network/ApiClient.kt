/*
 * Network calls and the observed lists are tied together by ContextModule: loadLinks writes a
 * fetched list into the flow for its visibility, and observeLinks maps that same flow to table
 * rows.
 */
package links.network

import com.dordenex.app.domain.links.models.PartnerLinkModel
import com.dordenex.core.common.exeption.BadDataResponseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import linkmodels.CreatedLink
import linkmodels.LinksResult
import linkmodels.PartnerLink
import links.feature.ContextModule
import partner.link.api.PartnerLinkApi
import zaltato.PartnerLinkRepository

/** The links remote source; the lists it fetches are kept in [store] for the screens observing them. */
class ApiClient(private val api: PartnerLinkApi, private val store: ContextModule) : PartnerLinkRepository {

    /**
     * A null response throws BadDataResponseException and a failed result rethrows its error; in
     * either case the stored list keeps its previous value.
     */
    override suspend fun loadLinks(token: String, hidden: Boolean): LinksResult =
        (api.showPartnerLink(token, hidden)?.getOrThrow() ?: throw BadDataResponseException())
            .also { store.links(hidden).value = it.links }

    override suspend fun createLink(token: String, request: PartnerLinkModel): CreatedLink =
        api.getPartnerLink(token, request = request)?.getOrThrow() ?: throw BadDataResponseException()

    /**
     * Emits an empty list until the first load for that visibility; campaignName becomes the row's
     * page and url becomes its link.
     */
    override fun observeLinks(hidden: Boolean): Flow<List<PartnerLink>> = store.links(hidden).map { links ->
        links.map { PartnerLink(it.currencyName, it.campaignName, it.siteName, it.subId, it.url) }
    }
}
