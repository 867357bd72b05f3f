/*
 * Converts a whole program between its data model and its stored entity. Scalar fields are copied
 * as they are. The enums category, type and interval are translated one-to-one between
 * ProgramCategory, CourseType and PeriodType on the model side and ContentPillar, CourseKind and
 * ProgramLevel on the entity side, with null kept as null. Parts and author relations go through
 * injected EntityMapper instances. The optional completion screen goes through
 * CompletionScreenEntityMapper tagged with CourseLevel.Program; the part and unit mappers use the
 * same type with their own levels.
 */
package app.mapper7

import app.author.AuthorRelationEntity
import app.entity.AuthorProgramEntity
import app.entity.ContentPillar
import app.entity.CourseKind
import app.entity.CourseLevel
import app.entity.ProgramEntity
import app.entity.ProgramLevel
import app.entity.ProgramPartEntity
import app.program.ProgramCategory
import app.program.ProgramDataModel
import app.program.ProgramPartDataModel
import app.program.CourseType
import app.program.PeriodType
import app.mapper.EntityMapper2 as EntityMapper

/**
 * Both list mappers are typed only as EntityMapper, so one that returns the wrong element type
 * shows up as a failed cast during mapping.
 */
class ProgramEntityMapper(
    private val partEntityMapper: EntityMapper,
    private val completionScreenEntityMapper: CompletionScreenEntityMapper,
    private val authorProgramRelationEntityMapper: EntityMapper,
) : EntityMapper {

    override fun toEntity(model: Any): ProgramEntity {
        model as ProgramDataModel

        return ProgramEntity(
            id = model.id,
            title = model.title,
            subtitle = model.subtitle,
            description = model.description,
            summary = model.summary,
            summaryTitle = model.summaryTitle,
            label = model.label,
            labelUntil = model.labelUntil,
            isNewUntil = model.isNewUntil,
            publishDate = model.publishDate,
            isAutoPlayEnabled = model.isAutoPlayEnabled,
            category = when (model.category) {
                // Each when lists null and every enum constant without else, so it is exhaustive
                // at compile time, and a new constant in any of these enums stops compilation
                // until its branch is added.
                null -> null
                ProgramCategory.Practice -> ContentPillar.Practice
                ProgramCategory.Theory -> ContentPillar.Theory
                ProgramCategory.Life -> ContentPillar.Life
            },
            type = when (model.type) {
                null -> null
                // Constant names match on both sides; for example, CourseType.CaldeLix becomes
                // CourseKind.CaldeLix here and maps back in toModel.
                CourseType.CaldeLix -> CourseKind.CaldeLix
                CourseType.Course -> CourseKind.Course
                CourseType.Challenge -> CourseKind.Challenge
            },
            interval = when (model.interval) {
                null -> null
                PeriodType.Day -> ProgramLevel.Day
                PeriodType.Phase -> ProgramLevel.Phase
                PeriodType.Unit -> ProgramLevel.Unit
            },
            imageUrl = model.imageUri,
            completionScreen = model.completionScreen?.let {
                // The screen entity is keyed with this program's id and CourseLevel.Program;
                // without a screen the field stays null.
                with(completionScreenEntityMapper) { it.toEntity(model.id, CourseLevel.Program) }
            },
            parts = model.parts.mapNotNull {
                // A null part result is dropped by mapNotNull, while a non-null result of another
                // type throws at the cast.
                partEntityMapper.toEntity(it) as ProgramPartEntity?
            },
            authors = model.authorRelations.mapNotNull {
                // Author relations follow the same drop-null rule.
                authorProgramRelationEntityMapper.toEntity(it) as AuthorProgramEntity?
            }
        )
    }

    /**
     * The enum translations mirror toEntity, but the lists use map with non-null casts, so a null
     * element result throws here instead of being skipped.
     */
    override fun toModel(entity: Any): ProgramDataModel {
        entity as ProgramEntity

        return ProgramDataModel(
            id = entity.id,
            title = entity.title,
            subtitle = entity.subtitle,
            description = entity.description,
            summary = entity.summary,
            summaryTitle = entity.summaryTitle,
            label = entity.label,
            labelUntil = entity.labelUntil,
            isNewUntil = entity.isNewUntil,
            publishDate = entity.publishDate,
            isAutoPlayEnabled = entity.isAutoPlayEnabled,
            category = when (entity.category) {
                // Because every branch mirrors toEntity one-to-one, a category that is stored and
                // read back returns as the same constant.
                null -> null
                ContentPillar.Practice -> ProgramCategory.Practice
                ContentPillar.Theory -> ProgramCategory.Theory
                ContentPillar.Life -> ProgramCategory.Life
            },
            type = when (entity.type) {
                null -> null
                CourseKind.CaldeLix -> CourseType.CaldeLix
                CourseKind.Course -> CourseType.Course
                CourseKind.Challenge -> CourseType.Challenge
            },
            interval = when (entity.interval) {
                null -> null
                ProgramLevel.Day -> PeriodType.Day
                ProgramLevel.Phase -> PeriodType.Phase
                ProgramLevel.Unit -> PeriodType.Unit
            },
            imageUri = entity.imageUrl,
            completionScreen = entity.completionScreen?.let {
                // The screen is read back without the id and level that were passed when it was
                // stored.
                with(completionScreenEntityMapper) { it.toModel() }
            },
            parts = entity.parts.map { partEntityMapper.toModel(it) as ProgramPartDataModel },
            authorRelations = entity.authors.map { authorProgramRelationEntityMapper.toModel(it) as AuthorRelationEntity }
        )
    }
}
