package presentation.links.viewmodel

import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import zaltato.PartnerLinkRepository

/** The links list: the partner's visible links, or the hidden ones while [hidden] is set. */
@OptIn(ExperimentalCoroutinesApi::class)
class MainViewModel(repository: PartnerLinkRepository, logger: Logger) : BaseViewModel(logger) {
    val hidden = MutableStateFlow(false)

    val links = hidden.flatMapLatest { repository.observeLinks(it) }
}
