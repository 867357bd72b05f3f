/*
 * Converts pinned-item references between entity and data model, storing the kind as its name
 * string. Reading matches pack, playlist and program without regard to case.
 */
package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.RecommendedPinnedItemEntity
import pinneditems.OtherPinnedItemId
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.ProgramKind
import pinneditems.RecommendedPinnedItemDataModel

class ReferenceMapper : EntityMapper2<RecommendedPinnedItemEntity, RecommendedPinnedItemDataModel> {
    override fun toEntity(model: RecommendedPinnedItemDataModel): RecommendedPinnedItemEntity {
        return model.run {
            // A kind maps back to a singleton only if its name equals pack, playlist or program,
            // ignoring case; any other name comes back as an OtherPinnedItemId.
            RecommendedPinnedItemEntity(
                id,
                type.name,
                number
            )
        }
    }

    override fun toModel(entity: RecommendedPinnedItemEntity): RecommendedPinnedItemDataModel {
        return entity.run {
            RecommendedPinnedItemDataModel(
                id,
                // Known kinds resolve to their singletons; anything else keeps the raw value.
                when {
                    // Example: a stored "PACK" or "Pack" gives PackKind.PACK, while "album" gives
                    // OtherPinnedItemId("album").
                    type.equals("pack", ignoreCase = true) -> PackKind.PACK
                    type.equals("playlist", ignoreCase = true) -> PlaylistKind.PLAYLIST
                    type.equals("program", ignoreCase = true) -> ProgramKind.PROGRAM
                    else -> OtherPinnedItemId(type)
                },
                number
            )
        }
    }
}
