package mappers

import dto.ReportFilterDto
import listingmodels.Currency

object ReportFilterMapper {
    /** Null for an unset option (empty id), so the caller removes its key instead. */
    fun toDto(model: Currency): ReportFilterDto? {
        if (model.id.isEmpty()) return null
        return ReportFilterDto(id = model.id, name = model.name, code = model.code)
    }

    fun toModel(dto: ReportFilterDto): Currency {
        return Currency(id = dto.id.orEmpty(), name = dto.name.orEmpty(), code = dto.code.orEmpty())
    }
}
