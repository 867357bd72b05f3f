package app.mapper7

import app.content.info.UserContentInfoDataModel
import app.entity.BookmarkedEntity
import app.entity.ContentInfoEntity
import app.entity.ContentSource
import app.entity.CustomNameEntity
import app.entity.PlaybackDetailsEntity
import app.mapping5.DataMapper as EntityMapper2
import app.mode.ContentType

class ListMapper : EntityMapper2 {

    override fun toModel(entity: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * The cast is unchecked because of erasure. A list holding other elements fails only later, on
     * first field access.
     */
    override fun toEntity(model: Any): Any {
        model as List<UserContentInfoDataModel>
        return ContentInfoEntity(
            playbackDetails = model.map { model ->
                PlaybackDetailsEntity(
                    contentId = model.contentId,
                    playbackPositionInMillis = model.playbackPositionInMillis,
                    lastPlayedAt = model.lastPlayedAt,
                    finishedAt = model.finishedAt,
                    finished = model.finished,
                )
            },
            bookmarks = model
                .filter { it.bookmarked }
                .mapNotNull { model ->
                    model.bookmarkedAt?.let {
                        BookmarkedEntity(
                            contentId = model.contentId,
                            contentSource = ContentSource.entries
                                .firstOrNull { source ->
                                    source.name.equals(model.progressType.name, ignoreCase = true)
                                } ?: ContentSource.Course,
                            bookmarkedAt = it
                        )
                    }
                },
            customNames = model
                .filter { it.progressType == ContentType.DAILY || it.progressType == ContentType.MOMENT }
                .map { model ->
                    CustomNameEntity(
                        contentId = model.contentId,
                        customName = model.customName ?: ""
                    )
                }
        )
    }
}
