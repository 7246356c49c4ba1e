package subpartnersdomain

import subpartnersmodels.AddSiteRequest
import subpartnersmodels.AddSiteResponse
import subpartnersmodels.SubPartner

/** The sub-partners report: generated first ([addSite]), then fetched by the id it was given. */
interface SubPartnersRepository {
    suspend fun fetchSubPartner(token: String, requestId: String): SubPartner

    suspend fun addSite(token: String, createSiteRequest: AddSiteRequest): AddSiteResponse
}
