package reportresponse

/** The wire twins of reportmodel's entries; Gson leaves an absent key null. */
class ReportItemDto(
    val id: Int?, val name: String?, val title: String?, val subtitle: String?, val type: String?, val count: Int?,
    val size: Int?, val codeMessage: CodeMessageResponse?, val itemGroup: ItemGroupResponse?, val isEnabled: Boolean?,
    val isVisible: Boolean?
)

class CodeMessageResponse(val code: Int?, val message: String?)

class ItemGroupResponse(val id: Int, val name: String?, val items: List<NamedItemResponse>?)

class NamedItemResponse(val id: Int, val name: String?, val title: String?)

class TotalResponse(val total: Int?)
