/*
 * Builds one ContentInfoEntity from a list of user content info and splits it into three parts.
 * Playback details cover every item, bookmarks cover only bookmarked items, and custom names cover
 * only DAILY and MOMENT items, with a missing name stored as an empty string. Reading back is not
 * supported.
 */
package app.mapper7

import app.content.info.UserContentInfoDataModel
import app.entity.BookmarkedEntity
import app.entity.ContentInfoEntity
import app.entity.ContentSource
import app.entity.CustomNameEntity
import app.entity.PlaybackDetailsEntity
import app.mapper.EntityMapper2
import app.mode.ContentType

class ListMapper : EntityMapper2 {

    override fun toModel(entity: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toEntity(model: Any): Any {
        // The element type is not checked by this cast, so a list holding other objects fails only
        // when an element is read.
        model as List<UserContentInfoDataModel>
        return ContentInfoEntity(
            playbackDetails = model.map { model ->
                PlaybackDetailsEntity(
                    id = model.id,
                    playbackPositionInMillis = model.playbackPositionInMillis,
                    lastTimeListenedAt = model.lastPlayedAt,
                    finishedAt = model.finishedAt,
                    isFinished = model.isFinished,
                )
            },
            bookmarks = model
                .filter { it.isBookmarked }
                .mapNotNull { model ->
                    model.bookmarkedAt?.let {
                        // An item flagged as bookmarked but with a null bookmarkedAt is dropped by
                        // mapNotNull. The source is found by matching names with case ignored, so
                        // a progress type named DAILY matches a source named Daily. When no name
                        // matches, the source falls back to Course.
                        BookmarkedEntity(
                            id = model.id,
                            type = ContentSource.entries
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
                        id = model.id,
                        name = model.customName ?: ""
                    )
                }
        )
    }
}
