package mappers

import dto.SiteDto
import listings.model.PlayerReportItem

object SiteMapper {
    /** Null for an unset site (empty id), so the caller removes its key instead. */
    fun toDto(model: PlayerReportItem): SiteDto? {
        if (model.id.isEmpty()) return null
        return SiteDto(id = model.id, name = model.name)
    }

    fun toModel(dto: SiteDto): PlayerReportItem {
        return PlayerReportItem(id = dto.id.orEmpty(), name = dto.name.orEmpty())
    }
}
