/*
 * Maps a program unit between its data model and its entity, passing each item to an injected item
 * mapper and the optional completion screen to CompletionScreenEntityMapper with CourseLevel.Unit.
 */
package app.mapper7

import app.entity.CourseLevel
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.program.ProgramUnitDataModel as UnitModel
import app.program.ProgramUnitItemDataModel as ContentModel
import app.mapper.EntityMapper2 as EntityMapper

class UnitEntityMapper(
    private val itemEntityMapper: EntityMapper,
    private val completionScreenEntityMapper: CompletionScreenEntityMapper,
) : EntityMapper {

    override fun toEntity(model: Any): ProgramUnitEntity {
        model as UnitModel

        return ProgramUnitEntity(
            id = model.id,
            programPartId = model.programPartId,
            title = model.title,
            subtitle = model.subtitle,
            description = model.description,
            position = model.position,
            completionScreen = model.completionScreen?.let {
                // The screen is keyed by this unit's id and CourseLevel.Unit; a null screen stays
                // null.
                with(completionScreenEntityMapper) { it.toEntity(model.id, CourseLevel.Unit) }
            },
            items = model.items.mapNotNull {
                // Items that map to null are skipped rather than stored.
                itemEntityMapper.toEntity(it) as ProgramUnitItemEntity?
            }
        )
    }

    /**
     * Items are unwrapped with !!, so a null entry in the entity list throws, and each mapped item
     * must be an item data model or the cast fails. Items keep their loaded order, since none are
     * sorted here.
     */
    override fun toModel(entity: Any): UnitModel {
        entity as ProgramUnitEntity

        return UnitModel(
            id = entity.id,
            programPartId = entity.programPartId,
            title = entity.title,
            subtitle = entity.subtitle,
            description = entity.description,
            position = entity.position,
            completionScreen = entity.completionScreen?.let { with(completionScreenEntityMapper) { it.toModel() } },
            items = entity.items.map { itemEntityMapper.toModel(it!!) as ContentModel }
        )
    }
}
