/*
 * Converts user pinned items between model and stored form. The kind is written as its name and
 * read back by matching that text.
 */
package app.mapper7

import app.entity.UserPinnedItemEntity
import app.mapping5.DataMapper as EntityMapper2
import pinneditems.OtherPinnedItemId
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.ProgramKind
import pinneditems.UserPinnedItemDataModel

class ContentRefMapper : EntityMapper2<Any, Any> {

    override fun toEntity(model: Any): Any {
        model as UserPinnedItemDataModel
        return UserPinnedItemEntity(
            number = model.number,
            id = model.id,
            type = model.type.name
        )
    }

    override fun toModel(entity: Any): Any {
        entity as UserPinnedItemEntity
        // Matching ignores case, so "PACK" and "pack" both give PackKind.PACK. Any text other than
        // pack, playlist or program becomes an OtherPinnedItemId holding that text.
        val type = when {
            "pack".equals(entity.type, true) -> PackKind.PACK
            "playlist".equals(entity.type, true) -> PlaylistKind.PLAYLIST
            "program".equals(entity.type, true) -> ProgramKind.PROGRAM
            else -> OtherPinnedItemId(entity.type)
        }
        return UserPinnedItemDataModel(
            id = entity.id,
            type = type,
            number = entity.number
        )
    }
}
