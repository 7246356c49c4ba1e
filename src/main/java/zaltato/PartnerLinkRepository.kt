/*
 * Loads and creates partner links with a token in suspending calls, and streams link lists for a
 * hidden flag.
 */
package zaltato

import com.dordenex.app.domain.links.models.PartnerLinkModel
import kotlinx.coroutines.flow.Flow
import linkmodels.CreatedLink
import linkmodels.LinksResult
import linkmodels.PartnerLink

interface PartnerLinkRepository {
    suspend fun loadLinks(token: String, hidden: Boolean): LinksResult
    suspend fun createLink(token: String, request: PartnerLinkModel): CreatedLink
    /**
     * Unlike the other two calls, this stream takes no token and does not suspend.
     */
    fun observeLinks(hidden: Boolean): Flow<List<PartnerLink>>
}
