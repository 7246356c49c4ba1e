package listingmodels

/**
 * A currency, and the generic id/name option (dashboard period, language, site category, promo
 * type, country). [code] is set only where the option has one, e.g. a country code.
 */
data class Currency(
    val id: String,
    val name: String,
    val code: String = "",
) {
    /** empty(), default() and defaultValue() are all the unset option: empty id and name. */
    companion object {
        fun empty(): Currency = Currency(id = "", name = "")

        fun default(): Currency = empty()

        fun defaultValue(): Currency = empty()
    }
}
