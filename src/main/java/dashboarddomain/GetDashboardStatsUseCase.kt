package dashboarddomain

import auth.AuthRepository
import com.dordenex.core.common.exeption.BadDataResponseException
import dateformat.DateFormatter
import java.util.Calendar
import listing.ListingRepository
import listingmodels.Currency
import listings.model.PlayerReportItem
import partner.report.api.PartnerReportApi
import partner.report.model.ReportPeriodRequest
import report.ReportRow
import usecases.GetDefaultDashboardPeriodUseCase

/**
 * The dashboard's quick report, and the periods it can be asked for: the report settings'
 * dashboard periods, whose id is the number of days up to today.
 */
class GetDashboardStatsUseCase(
    private val api: PartnerReportApi,
    private val authRepository: AuthRepository,
    private val listingRepository: ListingRepository,
    private val getDefaultDashboardPeriodUseCase: GetDefaultDashboardPeriodUseCase
) {
    suspend fun periods(): List<Currency> =
        listingRepository.getReportSettings(authRepository.getToken()).general().dashboards()

    fun defaultPeriod(): Currency = getDefaultDashboardPeriodUseCase.execute()

    suspend operator fun invoke(currency: Currency, site: PlayerReportItem, period: Currency): List<ReportRow> =
        (api.getQuickReport(authRepository.getToken(), request = dashboardRequest(currency, site, period))
            ?: throw BadDataResponseException()).getOrThrow().rows
}

/** The last [period] days, today included, in [currency], on [site] or on every site if none. */
internal fun dashboardRequest(currency: Currency, site: PlayerReportItem, period: Currency): ReportPeriodRequest {
    val end = Calendar.getInstance()
    val start = (end.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1 - period.id.toInt()) }
    return ReportPeriodRequest(
        DateFormatter.format(start.time), DateFormatter.format(end.time), currency.id.toInt(), site.id.toIntOrNull(), null
    )
}
