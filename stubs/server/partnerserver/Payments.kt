// Payment history of the partner server stand-in: the signed-in partner's payments in seed.json's
// "payments" (each dated some days before today), filtered by the request's currency and days,
// with one summary per month summed from them.
package partnerserver

import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

internal class Payment(val currencyId: Int, val daysAgo: Long, val commission: Double, val bonuses: Double, val payment: Double, val status: String)
internal class PaymentsQuery(val currencyId: Int, val startDate: String, val endDate: String)

internal fun paymentsHistory(payments: List<Payment>, currencies: List<Option>, query: PaymentsQuery): Map<String, Any> {
    val currency = currencies.firstOrNull { it.id == query.currencyId.toString() }?.code.orEmpty()
    val days = LocalDate.parse(query.startDate)..LocalDate.parse(query.endDate)
    val paid = payments.filter { it.currencyId == query.currencyId }
        .map { LocalDate.now().minusDays(it.daysAgo) to it }
        .filter { it.first in days }
        .sortedBy { it.first }
    val amount = { value: Double -> String.format(Locale.US, "%.2f", value) }
    val transactions = paid.map { (day, it) ->
        mapOf("currency" to currency, "date" to day.toString(), "payment" to amount(it.payment), "status" to it.status)
    }
    val summaries = paid.groupBy { YearMonth.from(it.first) }.map { (month, rows) ->
        val commission = rows.sumOf { it.second.commission }
        val bonuses = rows.sumOf { it.second.bonuses }
        val transfer = rows.filter { it.second.status == "Paid" }.sumOf { it.second.payment }
        mapOf(
            "currency" to currency, "period" to month.toString(), "commission" to amount(commission),
            "payment" to amount(rows.sumOf { it.second.payment }), "bonuses" to amount(bonuses),
            "income" to amount(commission + bonuses), "transfer" to amount(transfer),
            "paymentDate" to rows.last().first.toString(), "availableSum" to amount(commission + bonuses - transfer),
        )
    }
    return mapOf("transactions" to transactions, "summaries" to summaries)
}
