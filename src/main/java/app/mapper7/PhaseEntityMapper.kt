/*
 * Maps a program part between its data model and its entity. Each unit goes through an injected
 * unit mapper, and the optional completion screen goes through CompletionScreenEntityMapper with
 * CourseLevel.Part. Recommended content ids are a plain list in the model but separate entities in
 * storage, each carrying its list index as position.
 */
package app.mapper7

import app.entity.ButtonStyle
import app.entity.CourseLevel
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramUnitEntity
import app.program.FontColor
import app.program.ProgramPartDataModel
import app.program.ProgramUnitDataModel as UnitModel
import app.mapper.EntityMapper2 as EntityMapper

class PhaseEntityMapper(
    private val unitEntityMapper: EntityMapper,
    private val completionScreenEntityMapper: CompletionScreenEntityMapper,
) : EntityMapper {

    override fun toEntity(model: Any): ProgramPartEntity {
        model as ProgramPartDataModel

        // Each recommended id becomes an entity whose position is its index and whose
        // programPartId is this part's id; ids [a, b] give positions 0 and 1.
        return ProgramPartEntity(
            id = model.id,
            programId = model.programId,
            title = model.title,
            description = model.description,
            position = model.position,
            fontColor = when (model.fontColor) {
                // The when has no else branch, so adding a FontColor or ButtonStyle value fails
                // compilation until both directions map it.
                FontColor.Default -> ButtonStyle.Default
                FontColor.Secondary -> ButtonStyle.Secondary
            },
            imageUrl = model.imageUri,
            recommendedContents = model.recommendedContentIds.mapIndexed { index, id ->
                ProgramPartRecommendedContentEntity(
                    position = index,
                    programPartId = model.id,
                    contentId = id
                )
            },
            completionScreen = model.completionScreen?.let {
                // The screen is keyed by this part's id and CourseLevel.Part; a null screen stays
                // null.
                with(completionScreenEntityMapper) { it.toEntity(model.id, CourseLevel.Part) }
            },
            units = model.units.mapNotNull {
                (unitEntityMapper.toEntity(it) as ProgramUnitEntity?)
            }
        )
    }

    /**
     * Units are mapped with map and a non-null cast, so a null or wrongly typed result throws here
     * instead of being dropped as it is in toEntity.
     */
    override fun toModel(entity: Any): ProgramPartDataModel {
        entity as ProgramPartEntity
        return ProgramPartDataModel(
            id = entity.id,
            programId = entity.programId,
            title = entity.title,
            description = entity.description,
            position = entity.position,
            fontColor = when (entity.fontColor) {
                ButtonStyle.Default -> FontColor.Default
                ButtonStyle.Secondary -> FontColor.Secondary
            },
            imageUri = entity.imageUrl,
            recommendedContentIds = entity.recommendedContents.sortedWith(ItemOrderComparator(1)).map {
                it.contentId
            },
            completionScreen = entity.completionScreen?.let { with(completionScreenEntityMapper) { it.toModel() } },
            units = entity.units.map { unitEntityMapper.toModel(it) as UnitModel }
        )
    }
}
