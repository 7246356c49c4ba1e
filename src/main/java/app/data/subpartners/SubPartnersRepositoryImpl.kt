/*
 * Forwards sub-partner requests to a PartnerReportSource and converts the results to domain
 * models. Each method builds or maps the request, passes the caller's token through, unwraps the
 * result with getOrThrow and maps it to the return type. No state is kept between calls.
 */
package app.data.subpartners

import com.dordenex.core.common.exeption.ServerException
import subpartnersdomain.SubPartnersRepository
import subpartnersmodels.AddSiteRequest
import subpartnersmodels.AddSiteResponse
import subpartnersmodels.SubPartner
import app.brarofen.PartnerReportSource
import subpartnersmappers.toAddSiteResponse
import subpartnersmappers.toPartnerReportRequest
import subpartnersmappers.toSubPartner
import subpartnersrequests.PartnerSummaryRequest
import javax.inject.Inject

class SubPartnersRepositoryImpl @Inject constructor(
    private val subPartnersRemoteDataSource: PartnerReportSource,
) : SubPartnersRepository {

    override suspend fun fetchSubPartner(
        token: String,
        requestId: String,
    ): SubPartner {
        return subPartnersRemoteDataSource.getPartnerSummary(
            token = token,
            request = PartnerSummaryRequest(requestId)
        ).getOrThrow().toSubPartner()
    }

    @Throws(ServerException::class)
    override suspend fun addSite(
        token: String,
        createSiteRequest: AddSiteRequest
    ): AddSiteResponse {
        // addSite maps its request with toPartnerReportRequest and sends it through
        // getPartnerReport; toAddSiteResponse then turns that reply into the add-site result.
        return subPartnersRemoteDataSource.getPartnerReport(
            token = token,
            request = createSiteRequest.toPartnerReportRequest()
        ).getOrThrow().toAddSiteResponse()
    }
}
