/*
 * Converts between the app.content.kind PinnedItem model and UserPinnedItemDataModel in both
 * directions. It maps the kind by its case-insensitive name to the constant of the target package
 * and copies id and number unchanged.
 */
package pinneditems

import app.content.kind.PackKind as PackContentKind
import app.content.kind.PinnedItem as RecommendedKindModel
import app.content.kind.PlaylistKind as PlaylistContentKind
import app.content.kind.ProgramKind as ProgramContentKind
import app.zenmetro.NamedEntry
import app.mapping5.DataMapper

/**
 * Maps between RecommendedKindModel and UserPinnedItemDataModel.
 */

class RecommendedPinnedItemMapper(): DataMapper<RecommendedKindModel, UserPinnedItemDataModel> {

    override fun toEntity(model: RecommendedKindModel): UserPinnedItemDataModel {
        val id: String = model.id
        val kind: NamedEntry = model.type
        // The checks run in the order pack, playlist, program, and a name matching none of them,
        // for example "episode", is kept as OtherPinnedItemId("episode").
        val type: NamedEntry = if (kind.name.equals("pack", ignoreCase = true)) {
            PackKind.PACK
        } else if (kind.name.equals("playlist", ignoreCase = true)) {
            PlaylistKind.PLAYLIST
        } else if (kind.name.equals("program", ignoreCase = true)) {
            ProgramKind.PROGRAM
        } else OtherPinnedItemId(kind.name)
        // Unlike PinnedItemMapper, this mapper carries number across in both directions, so the
        // value survives a round trip.
        val number: Int = model.number
        return UserPinnedItemDataModel(
            id = id,
            type = type,
            number = number
        )
    }

    override fun toModel(entity: UserPinnedItemDataModel): RecommendedKindModel {
        val id: String = entity.id
        val type: NamedEntry = entity.type
        // The reverse match turns data-layer kinds back into content kinds, and a name outside the
        // three is wrapped again in OtherPinnedItemId.
        val kind: NamedEntry = if (type.name.equals("pack", ignoreCase = true)) {
            PackContentKind.PACK
        }
        else if (type.name.equals("playlist", ignoreCase = true)) {
            PlaylistContentKind.PLAYLIST
        }
        else if (type.name.equals("program", ignoreCase = true)) {
            ProgramContentKind.PROGRAM
        }
        else OtherPinnedItemId(type.name)
        val number: Int = entity.number
        return RecommendedKindModel(
            id = id,
            type = kind,
            number = number
        )
    }

}
