/*
 * Converts report DTOs to domain models and replaces each missing field with a fixed default, so
 * the item id is the only required field. The nested code message and item group go through
 * private helpers.
 */
package reportmapping

import com.dordenex.core.common.exeption.BadDataResponseException
import reportmodel.CodeMessage
import reportmodel.ItemGroup
import reportmodel.NamedItem
import reportmodel.ReportItem
import reportresponse.CodeMessageResponse
import reportresponse.ItemGroupResponse
import reportresponse.NamedItemResponse
import reportresponse.ReportItemDto

/**
 * A missing code becomes -1 and a missing message becomes an empty string.
 */
private fun CodeMessageResponse.toCodeMessage(): CodeMessage = CodeMessage(
    code = code ?: -1,
    message = message ?: ""
)

private fun NamedItemResponse.toNamedItem(): NamedItem = NamedItem(
    id = id,
    name = name ?: "",
    title = title ?: ""
)

private fun ItemGroupResponse.toItemGroup(): ItemGroup = ItemGroup(
    id = id,
    name = name ?: "",
    items = items?.map { it.toNamedItem() } ?: emptyList()
)

/**
 * Only a null id throws BadDataResponseException. For example, a DTO with an id and nothing else
 * yields empty strings, zero counts, empty nested models and both flags false.
 */
internal fun ReportItemDto.toReportItem(): ReportItem = ReportItem(
    id = id ?: throw BadDataResponseException(),
    name = name ?: "",
    title = title ?: "",
    subtitle = subtitle ?: "",
    type = type ?: "",
    count = count ?: 0,
    size = size ?: 0,
    codeMessage = codeMessage?.toCodeMessage() ?: CodeMessage.empty(),
    itemGroup = itemGroup?.toItemGroup() ?: ItemGroup.empty(),
    isEnabled = isEnabled ?: false,
    isVisible = isVisible ?: false
)
