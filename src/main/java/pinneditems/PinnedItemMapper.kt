/*
 * Converts recommended pinned items between the app.content.kind model and
 * RecommendedPinnedItemDataModel. Each direction reads the id and the type's name, picks the
 * matching constant from the target package, and builds the other class.
 */
package pinneditems

import app.content.kind.PackKind as PackContentKind
import app.content.kind.PlaylistKind as PlaylistContentKind
import app.content.kind.ProgramKind as ProgramContentKind
import app.content.kind.RecommendedPinnedItem as KindModel
import app.zenmetro.NamedEntry
import app.mapping5.DataMapper

class PinnedItemMapper(): DataMapper<KindModel, RecommendedPinnedItemDataModel> {

    override fun toEntity(model: KindModel): RecommendedPinnedItemDataModel {
        val id: String = model.id
        val kind: NamedEntry = model.type
        // The match ignores case, so "Pack" and "PACK" both give PackKind.PACK, while any other
        // name, such as "clip", becomes OtherPinnedItemId("clip") and keeps its text.
        val type: NamedEntry = if (kind.name.equals("pack", ignoreCase = true)) {
            PackKind.PACK
        } else if (kind.name.equals("playlist", ignoreCase = true)) {
            PlaylistKind.PLAYLIST
        } else if (kind.name.equals("program", ignoreCase = true)) {
            ProgramKind.PROGRAM
        } else OtherPinnedItemId(kind.name)
        // number is always set to 0, and toModel drops it again, so it does not survive a round
        // trip.
        return RecommendedPinnedItemDataModel(
            id = id,
            type = type,
            number = 0
        )
    }

    override fun toModel(entity: RecommendedPinnedItemDataModel): KindModel {
        val id: String = entity.id
        val type: NamedEntry = entity.type
        val kind: NamedEntry = if (type.name.equals("pack", ignoreCase = true)) {
            PackContentKind.PACK
        } else if (type.name.equals("playlist", ignoreCase = true)) {
            PlaylistContentKind.PLAYLIST
        } else if (type.name.equals("program", ignoreCase = true)) {
            ProgramContentKind.PROGRAM
        } else OtherPinnedItemId(type.name)
        return KindModel(
            id = id,
            type = kind
        )
    }

}
