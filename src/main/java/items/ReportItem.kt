package items

/** A spinner item of the report screens: an option's numeric id and its name. */
data class ReportItem(val id: Int, val name: String) {
    companion object {
        /** No option chosen yet. */
        fun default(): ReportItem = ReportItem(id = -1, name = "")
    }
}
