package app.pinned

import app.course.types.ProgramModel
import app.entity.PackEntity
import contentinfo.ContentItem as PlaylistModel

/**
 * One of the user's pinned items with its content, as the pinned items use case hands them on: a
 * pack, a playlist or a program.
 */
sealed class CuratedItemModelDomain {
    /** The id of the pinned content. */
    abstract val id: String

    data class Pack(val pack: PackEntity) : CuratedItemModelDomain() {
        override val id: String get() = pack.id
    }

    data class Playlist(val playlist: PlaylistModel) : CuratedItemModelDomain() {
        override val id: String get() = playlist.id
    }

    data class Program(val program: ProgramModel) : CuratedItemModelDomain() {
        override val id: String get() = program.id
    }
}
