package app.mapper7

import app.entity.TagEntity
import app.mapper.EntityMapper2
import data.tag.TagDataModel
import data.tag.TagTypeLookup

/**
 * Maps a tag between its data model and its `tag` row; the type is stored as its id and read back
 * by that id.
 */
class ProfileMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as TagDataModel
        return TagEntity(id = model.id, type = model.type.id, value = model.value)
    }

    override fun toModel(entity: Any): Any {
        entity as TagEntity
        return TagDataModel(
            id = entity.id,
            type = TagTypeLookup.fromId(entity.type),
            value = entity.value,
        )
    }
}
