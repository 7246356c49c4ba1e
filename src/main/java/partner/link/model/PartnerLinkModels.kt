/*
 * Gives the partner-link request and result types local names by aliasing existing link models.
 */
package partner.link.model

import com.dordenex.app.domain.links.models.PartnerLinkModel
import linkmodels.CreatedLink
import linkmodels.LinksResult

typealias PartnerLinkRequest = PartnerLinkModel

typealias PartnerLinkResult = CreatedLink

typealias PartnerLinksResult = LinksResult
