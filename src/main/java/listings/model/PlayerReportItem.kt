package listings.model

/**
 * A partner's site (callers also call it game, category or payout).
 */
data class PlayerReportItem(
    val id: String,
    val name: String,
) {
    /** empty(), default() and defaultValue() are all the unset site: empty id and name. */
    companion object {
        fun empty(): PlayerReportItem = PlayerReportItem(id = "", name = "")

        fun default(): PlayerReportItem = empty()

        fun defaultValue(): PlayerReportItem = empty()
    }
}
