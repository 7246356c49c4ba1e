/*
 * Fetches the dashboard widget data for the request that dashboardRequest builds, and keeps only
 * its list of days.
 */
package dashboarddomain

import auth.AuthRepository
import com.dordenex.core.common.exeption.BadDataResponseException
import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.report.api.PartnerReportApi
import partner.report.model.DayCommission

/** The dashboard chart: the commission of each day of the period. */
class GetDashboardChartUseCase(
    private val api: PartnerReportApi,
    private val authRepository: AuthRepository
) {
    /**
     * A null response throws BadDataResponseException. period.id is the day count: with id 7, the
     * request runs from six days ago to today.
     */
    suspend operator fun invoke(currency: Currency, site: PlayerReportItem, period: Currency): List<DayCommission> =
        (api.getDashboardWidgetsData(authRepository.getToken(), dataRequest = dashboardRequest(currency, site, period))
            ?: throw BadDataResponseException()).getOrThrow().days
}
