/*
 * Converts user info fragments into content info models one for one, keeping their order. The hash
 * becomes the id, and the progress type is looked up by the type's enum name.
 */
package app.module.flow

import app.content.info.UserContentInfoDataModel
import app.fragment.UserInfo
import app.mode.ProgressTypeLookup
import app.mapper.Mapper

class ItemMapper : Mapper<List<UserInfo>, List<UserContentInfoDataModel>> {

    override fun map(data: List<UserInfo>): List<UserContentInfoDataModel> {
        // A null position becomes 0, and seconds are widened to Long before multiplying, so 90 s
        // gives 90000 ms.
        return data.map { item ->
            UserContentInfoDataModel(
                id = item.hash,
                isFinished = item.isFinished,
                bookmarkedAt = item.bookmarkedAt,
                isBookmarked = item.bookmarked,
                progressType = ProgressTypeLookup.findByType(item.type.name),
                customName = item.customName,
                finishedAt = item.lastFinishedAt,
                lastPlayedAt = item.lastPlayedAt,
                playbackPositionInMillis = (item.positionSeconds?.toLong() ?: 0L) * 1000
            )
        }
    }
}
