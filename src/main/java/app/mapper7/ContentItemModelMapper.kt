/*
 * Converts between ProgramUnitItemDataModel and ProgramUnitItemEntity through parameters typed
 * Any, so each method casts its input and throws ClassCastException for any other type. The three
 * item kinds map one to one, and a null type stays null in both directions.
 */
package app.mapper7

import app.mapper.EntityMapper2
import app.entity.ItemKind
import app.entity.ProgramUnitItemEntity
import app.program.ProgramUnitItemDataModel as ContentModel
import app.program.ContentType

class ContentItemModelMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        return (model as ContentModel).run {
            ProgramUnitItemEntity(
                id,
                programUnitId,
                hash,
                when (type) {
                    ContentType.Action -> ItemKind.Action
                    ContentType.Course -> ItemKind.Course
                    ContentType.Clip -> ItemKind.Clip
                    null -> null
                },
                position,
            )
        }
    }

    override fun toModel(entity: Any): Any {
        return (entity as ProgramUnitItemEntity).run {
            ContentModel(
                id,
                programUnitId,
                hash,
                position,
                when (type) {
                    ItemKind.Action -> ContentType.Action
                    ItemKind.Course -> ContentType.Course
                    ItemKind.Clip -> ContentType.Clip
                    null -> null
                },
            )
        }
    }
}
