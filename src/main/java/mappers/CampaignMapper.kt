package mappers

import dto.CampaignDto
import partner.dashboard.model.CampaignFilter

object CampaignMapper {
    /** Null for an unset campaign (empty id), so the caller removes its key instead. */
    fun toDto(model: CampaignFilter): CampaignDto? {
        if (model.id.isEmpty()) return null
        return CampaignDto(id = model.id, name = model.name)
    }

    fun toModel(dto: CampaignDto): CampaignFilter {
        return CampaignFilter(id = dto.id.orEmpty(), name = dto.name.orEmpty())
    }
}
