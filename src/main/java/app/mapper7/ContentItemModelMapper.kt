package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.ItemKind
import app.entity.ProgramUnitItemEntity
import app.program.ContentModel
import app.program.ContentType

/**
 * Converts between ContentModel and ProgramUnitItemEntity; the field order differs between the two
 * constructors, with position and type swapped, so arguments are positional and must track each
 * side's own order.
 */
class ContentItemModelMapper : EntityMapper2<ContentModel, ProgramUnitItemEntity> {
    override fun toEntity(model: ContentModel): ProgramUnitItemEntity {
        return model.run {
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

    override fun toModel(entity: ProgramUnitItemEntity): ContentModel {
        return entity.run {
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
