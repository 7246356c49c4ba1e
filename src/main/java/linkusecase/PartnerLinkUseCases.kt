package linkusecase

import auth.AuthRepository
import com.dordenex.app.domain.links.models.PartnerLinkModel
import javax.inject.Inject
import linkmodels.CreatedLink
import linkmodels.LinksResult
import links.network.ApiClient

/** Creates a partner link on the server. */
class GetPartnerLinkUseCase @Inject constructor(
    private val apiClient: ApiClient,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(params: PartnerLinkModel): CreatedLink =
        apiClient.createLink(authRepository.getToken(), params)
}

/** Fetches the partner's visible or hidden links, which the links list then shows. */
class ShowPartnerLinksUseCase @Inject constructor(
    private val apiClient: ApiClient,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(hidden: Boolean): LinksResult = apiClient.loadLinks(authRepository.getToken(), hidden)
}
