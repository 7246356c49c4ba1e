/*
 * Non-null domain shapes of report entries; the empty() helpers give placeholders for an absent
 * code message or item group.
 */
package reportmodel

/** A report entry as reportmapping reads it from its ReportItemDto twin. */
data class ReportItem(
    val id: Int, val name: String, val title: String, val subtitle: String, val type: String, val count: Int,
    val size: Int, val codeMessage: CodeMessage, val itemGroup: ItemGroup, val isEnabled: Boolean, val isVisible: Boolean
)

data class CodeMessage(val code: Int, val message: String) {
    companion object {
        /**
         * Placeholder with code -1 and an empty message; ItemGroup.empty() likewise uses id -1, an
         * empty name and no items.
         */
        fun empty() = CodeMessage(-1, "")
    }
}

data class ItemGroup(val id: Int, val name: String, val items: List<NamedItem>) {
    companion object {
        fun empty() = ItemGroup(-1, "", emptyList())
    }
}

data class NamedItem(val id: Int, val name: String, val title: String)

data class TotalResult(val total: Int)
