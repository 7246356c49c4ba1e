package links.feature

import kotlinx.coroutines.flow.MutableStateFlow
import linkmodel.PartnerLinkItem

/** The partner's links as last fetched in this session: the visible ones and the hidden ones. */
class ContextModule {
    private val shown = MutableStateFlow(emptyList<PartnerLinkItem>())
    private val hidden = MutableStateFlow(emptyList<PartnerLinkItem>())

    fun links(hidden: Boolean) = if (hidden) this.hidden else shown
}
