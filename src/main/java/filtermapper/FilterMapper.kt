/*
 * Builds a payments-history request from a report filter's currency id and its dates, formatted as
 * yyyy-MM-dd.
 */
package filtermapper

import dateformat.DateFormatter
import paymentshistory.PaymentsHistoryRequest
import reportfilter.ReportFilter

fun ReportFilter.mapToDomain(): PaymentsHistoryRequest =
    PaymentsHistoryRequest(currency.id, DateFormatter.format(startDate), DateFormatter.format(endDate))
