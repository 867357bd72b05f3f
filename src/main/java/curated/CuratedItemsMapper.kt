package curated

import app.content.kind.PackKind
import app.content.kind.PinnedItem
import app.content.kind.PlaylistKind
import app.content.kind.ProgramKind
import app.course.types.ProgramModel
import app.entity.PackEntity
import app.pinned.CuratedItemModelDomain
import contentinfo.ContentItem as PlaylistModel

/**
 * Pairs the pinned [items] with their content, given as the packs, playlists and programs found for
 * their ids. [kind] is the mapper's slot among the app's merged mappers (14: pinned items).
 */
class CuratedItemsMapper(@JvmField val items: List<PinnedItem>, @JvmField val kind: Int) :
    (Triple<List<*>, List<*>, List<*>>) -> List<CuratedItemModelDomain> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Triple<List<*>, List<*>, List<*>>): List<CuratedItemModelDomain> {
        val packs = (content.first as List<PackEntity>).associateBy { it.id }
        val playlists = (content.second as List<PlaylistModel>).associateBy { it.id }
        val programs = (content.third as List<ProgramModel>).associateBy { it.id }
        // The items keep their pinned order; one whose content isn't stored, or of another kind, is
        // left out.
        return items.mapNotNull { item ->
            when (item.type) {
                PackKind.PACK -> packs[item.id]?.let { CuratedItemModelDomain.Pack(it) }
                PlaylistKind.PLAYLIST -> playlists[item.id]?.let { CuratedItemModelDomain.Playlist(it) }
                ProgramKind.PROGRAM -> programs[item.id]?.let { CuratedItemModelDomain.Program(it) }
                else -> null
            }
        }
    }
}
