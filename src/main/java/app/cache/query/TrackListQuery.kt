package app.cache.query

import app.cache.converter.InstantConverter
import app.entity.CourseViewEntity
import kotlin.jvm.functions.Function1

/**
 * Maps every row of a prepared query to a CourseViewEntity. The query text must hold each argument
 * placeholder twice: once starting at index 1 and once starting at bindOffset + 1. The converters
 * parameter is neither stored nor read here, and caseIndex is kept without being used in this
 * file.
 */
class TrackListQuery(
    val query: String,
    val args: List<String>,
    val bindOffset: Int,
    converters: EnumConverters,
    val caseIndex: Int
) :
    Function1<gc.a, List<CourseViewEntity>> {
    /**
     * Runs the whole read against the connection it is given and hands back a fresh list on every
     * call; an empty result set gives an empty list, never null.
     */
    override fun invoke(p1: gc.a): List<CourseViewEntity> {
        return readTracks(p1)
    }

    /**
     * Column positions are looked up by name once, before the row loop, so the columns may come in
     * any order in the SELECT. Each lookup goes through h_2.v, so what happens when a named column
     * is absent depends on that call.
     */
    private fun readTracks(connection: gc.a): List<CourseViewEntity> {
        // The statement is prepared outside the try block. If preparing it throws, there is
        // nothing to close, and the finally block never runs against a statement that does not
        // exist.
        val statement = connection.Y0(query)
        try {
            // The same arguments fill the placeholders from 1 and again from bindOffset + 1.
            var index = 1
            // Binding is one-based. Three args with a bindOffset of 10 fill placeholders 1, 2 and
            // 3, then 11, 12 and 13. If bindOffset is smaller than args.size, the second pass
            // writes over values from the first pass.
            args.forEach { value ->
                statement.Z(index, value)
                index += 1
            }
            // The index resets to the offset rather than carrying on from the first pass, so the
            // second group of placeholders lines up with bindOffset and not with the end of the
            // first group.
            index = bindOffset + 1
            args.forEach { value ->
                statement.Z(index, value)
                index += 1
            }
            // All of these lookups must finish before the first U0 step, because the row loop
            // reads every column on every row by the positions found here.
            val idIndex = com.bumptech.glide.h_2.v(statement, "id")
            val titleIndex = com.bumptech.glide.h_2.v(statement, "title")
            val subtitleIndex = com.bumptech.glide.h_2.v(statement, "subtitle")
            val isFreeIndex = com.bumptech.glide.h_2.v(statement, "isFree")
            val isAvailableIndex = com.bumptech.glide.h_2.v(statement, "isAvailable")
            val imageIndex = com.bumptech.glide.h_2.v(statement, "image")
            val headImageIndex = com.bumptech.glide.h_2.v(statement, "headImage")
            val remoteTrackUriIndex = com.bumptech.glide.h_2.v(statement, "remoteTrackUri")
            val hlsTrackUriIndex = com.bumptech.glide.h_2.v(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(statement, "hlsTrackUriTwo")
            val isDailyIndex = com.bumptech.glide.h_2.v(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(statement, "isDailyRandomizationEnabled")
            val numberIndex = com.bumptech.glide.h_2.v(statement, "number")
            val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = com.bumptech.glide.h_2.v(statement, "thumbnail")
            val headThumbnailIndex = com.bumptech.glide.h_2.v(statement, "headThumbnail")
            val durationIndex = com.bumptech.glide.h_2.v(statement, "duration")
            val durationTwoIndex = com.bumptech.glide.h_2.v(statement, "durationTwo")
            val dateIndex = com.bumptech.glide.h_2.v(statement, "date")
            val courseTypeIndex = com.bumptech.glide.h_2.v(statement, "courseType")
            val playerTitleIndex = com.bumptech.glide.h_2.v(statement, "playerTitle")
            val isShareableIndex = com.bumptech.glide.h_2.v(statement, "isShareable")
            val updatedAtIndex = com.bumptech.glide.h_2.v(statement, "updatedAt")
            val createdAtIndex = com.bumptech.glide.h_2.v(statement, "createdAt")
            val colorDarkIndex = com.bumptech.glide.h_2.v(statement, "colorDark")
            val colorLightIndex = com.bumptech.glide.h_2.v(statement, "colorLight")
            val descriptionIndex = com.bumptech.glide.h_2.v(statement, "description")
            val courseSubtitleIndex = com.bumptech.glide.h_2.v(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(statement, "isReadMoreExtended")
            val isEphemeralIndex = com.bumptech.glide.h_2.v(statement, "isEphemeral")
            val isMomentIndex = com.bumptech.glide.h_2.v(statement, "isMoment")
            val newUntilIndex = com.bumptech.glide.h_2.v(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = com.bumptech.glide.h_2.v(statement, "audioId")
            val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(statement, "lastTimeListenedAt")
            val finishedAtIndex = com.bumptech.glide.h_2.v(statement, "finishedAt")
            val isFinishedIndex = com.bumptech.glide.h_2.v(statement, "isFinished")
            val favoriteIdIndex = com.bumptech.glide.h_2.v(statement, "favoriteId")
            val customNameIndex = com.bumptech.glide.h_2.v(statement, "customName")
            val progressIdIndex = com.bumptech.glide.h_2.v(statement, "progressId")
            val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(statement, "isProgressSynchronized")
            val localTrackUriIndex = com.bumptech.glide.h_2.v(statement, "localTrackUri")
            val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(statement, "localTrackUriTwo")
            val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = com.bumptech.glide.h_2.v(statement, "isProgressVisible")
            val downloadedAtIndex = com.bumptech.glide.h_2.v(statement, "downloadedAt")
            val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(statement, "isSmartDownloaded")
            val backupDailyIdIndex = com.bumptech.glide.h_2.v(statement, "backupDailyId")
            val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(statement, "courseMoreInfoId")
            val favoritedAtIndex = com.bumptech.glide.h_2.v(statement, "favoritedAt")
            val isUserSubscribedIndex = com.bumptech.glide.h_2.v(statement, "isUserSubscribed")
            // Rows are added in the order the cursor returns them; nothing here sorts or removes
            // duplicates.
            val items = ArrayList<CourseViewEntity>()
            // Each U0 call moves to the next row and returns false once the rows run out, which
            // ends the loop.
            while (statement.U0()) {
                // Nullable columns are checked with isNull before reading, because getLong on a
                // NULL reads as 0 and would make a missing value look like a real zero. Flags
                // stored as integers count as true for any nonzero value, so 2 also reads as true.
                // Some columns are read with no null check: courseType, id,
                // playbackPositionInMillis, extensionPositionInMillis,
                // extensionPositionInMillisTwo and the non-null flags. For these columns the
                // entity expects a value on every row. Timestamps go through
                // InstantConverter.fromTimestamp with a null epoch when the column is NULL.
                // fileDownloadProgress is read as a double and narrowed to a float, so it can lose
                // precision.
                val _item = CourseViewEntity(
                    title = if (statement.isNull(titleIndex)) null else statement.y0(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.y0(subtitleIndex),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.y0(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.y0(headImageIndex),
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(favoriteIdIndex)
                        .toInt(),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.y0(progressIdIndex),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex).toInt() != 0,
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.y0(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.y0(hlsTrackUriIndex),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.y0(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.y0(
                        hlsTrackUriTwoIndex
                    ),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.y0(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.y0(
                        localTrackUriTwoIndex
                    ),
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(
                        backupDailyIdIndex
                    ).toInt(),
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(numberIndex).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex).toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.y0(thumbnailIndex),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.y0(
                        headThumbnailIndex
                    ),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(durationIndex),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(
                        durationTwoIndex
                    ),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(isFinishedIndex)
                        .toInt() != 0,
                    finishedAt = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(finishedAtIndex)) null else statement.getLong(finishedAtIndex)
                    ),
                    date = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(dateIndex)) null else statement.getLong(dateIndex)
                    ),
                    courseType = statement.y0(courseTypeIndex),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(
                        fileDownloadProgressIndex
                    ).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    lastTimeListenedAt = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(
                            lastTimeListenedAtIndex
                        )
                    ),
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    id = statement.y0(idIndex),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex)
                        .toInt() != 0,
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.y0(
                        playerTitleIndex
                    ),
                    favoritedAt = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(favoritedAtIndex)) null else statement.getLong(
                            favoritedAtIndex
                        )
                    ),
                    customName = if (statement.isNull(customNameIndex)) null else statement.y0(
                        customNameIndex
                    ),
                    updatedAt = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(updatedAtIndex)) null else statement.getLong(
                            updatedAtIndex
                        )
                    ),
                    createdAt = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(createdAtIndex)) null else statement.getLong(
                            createdAtIndex
                        )
                    ),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.y0(
                        colorDarkIndex
                    ),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.y0(
                        colorLightIndex
                    ),
                    downloadedAt = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(downloadedAtIndex)) null else statement.getLong(
                            downloadedAtIndex
                        )
                    ),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.y0(
                        courseMoreInfoIdIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.y0(
                        descriptionIndex
                    ),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.y0(
                        courseSubtitleIndex
                    ),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.y0(audioIdIndex),
                    newUntil = InstantConverter.fromTimestamp(
                        epoch = if (statement.isNull(newUntilIndex)) null else statement.getLong(
                            newUntilIndex
                        )
                    ),
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioIndex)
                        .toInt() != 0,
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex)
                )
                // Every row that maps produces one entity; no row is skipped.
                items.add(_item)
            }
            return items
        } finally {
            // The statement is closed on the normal return and also when binding or mapping
            // throws, so a failed read does not leave the statement open.
            statement.close()
        }
    }
}
