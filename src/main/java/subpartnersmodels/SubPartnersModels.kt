package subpartnersmodels

import java.util.Date

/** The sub-partners report to generate: the whole days [startDate] to [endDate], in one currency. */
class AddSiteRequest(val startDate: Date, val endDate: Date, val currencyId: Int)

/** The generated report's id, under which it is fetched. */
class AddSiteResponse(val requestId: String)

/** The sub-partners report: one row per sub-partner active in the period. */
class SubPartner(val rows: List<SubPartnerRow>)

/**
 * A sub-partner's sums over the period. [site] is the partner's site the sub-partner registered
 * through, [registrationDate] yyyy-MM-dd; [referralCommission] is the partner's share of the
 * sub-partner's commission, [percent] of it.
 */
class SubPartnerRow(
    val site: String, val subPartnerId: Int, val level: Int, val registrationDate: String, val registrationSiteId: Int,
    val percent: Double, val shows: Int, val clicks: Int, val directLinks: Int, val registrations: Int,
    val registrationsWithDeposit: Int, val depositsSumWhoRegister: Double, val profit: Double, val cpa: Double,
    val referralCommission: Double,
)
