/*
 * Runs one SQL query against a connection and maps every result row into a CourseViewEntity.
 * invoke is the Function1 entry point and passes the connection to readTracks. readTracks takes
 * the value returned by connection.Y0(query) as the statement and binds args twice. It then looks
 * up each column's index by name once and builds one entity each time statement.U0() returns true.
 * The column indices are fixed before the loop and shared by every row. The statement is closed in
 * a finally block however reading ends, so the caller only supplies the connection.
 */
package app.cache.query

import converter.InstantConverter
import app.entity.CourseViewEntity
import kotlin.jvm.functions.Function1

/**
 * The query text, args and bindOffset are fixed at construction, so every invocation binds the
 * same values into the same placeholder positions.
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
     * Each call returns a new list. When the query yields no rows, the list is empty rather than
     * null.
     */
    override fun invoke(p1: gc.a): List<CourseViewEntity> {
        return readTracks(p1)
    }

    private fun readTracks(connection: gc.a): List<CourseViewEntity> {
        // The statement is obtained before the try block, so if this call throws, no statement
        // exists for the finally block to close.
        val statement = connection.Y0(query)
        // Binding, column lookup and row mapping all sit inside this try, so a throw from any of
        // them still reaches close().
        try {
            // The same arguments fill the placeholders from 1 and again from bindOffset + 1.
            var index = 1
            // Placeholder indices start at 1, so this first pass covers positions 1 to args.size.
            // An empty args list binds nothing in either pass.
            args.forEach { value ->
                statement.Z(index, value)
                index += 1
            }
            // Example: with two args and bindOffset 5, the first pass binds 1 and 2 and the second
            // binds 6 and 7 with the same two values. With bindOffset 1 the passes would overlap,
            // and index 2 would be rebound with args[0]. Each placeholder keeps its first-pass
            // value only when bindOffset is at least args.size.
            index = bindOffset + 1
            args.forEach { value ->
                statement.Z(index, value)
                index += 1
            }
            // Indices are resolved by column name, not position, so the column order in the query
            // text does not matter. getColumnIndexOrThrow throws if a name is absent, which
            // happens before any row is read and aborts the whole query. id is read later through
            // y0 with no isNull check.
            val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
            val titleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "subtitle")
            // Flags like this one are stored as integers. The value is read as a Long, cut by
            // toInt() to its low 32 bits and compared with 0, so 1 or -1 gives true. 4294967296
            // gives false because its low 32 bits are all zero. This applies to every flag except
            // isFinished.
            val isFreeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = androidx.room.util.getColumnIndexOrThrow(statement, "image")
            val headImageIndex = androidx.room.util.getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = androidx.room.util.getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = androidx.room.util.getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = androidx.room.util.getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = androidx.room.util.getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = androidx.room.util.getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = androidx.room.util.getColumnIndexOrThrow(statement, "headThumbnail")
            // duration and durationTwo stay Long with no narrowing, and a NULL column becomes
            // null.
            val durationIndex = androidx.room.util.getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = androidx.room.util.getColumnIndexOrThrow(statement, "durationTwo")
            // date and the other timestamp columns (finishedAt, lastTimeListenedAt, favoritedAt,
            // updatedAt, createdAt, downloadedAt, newUntil) are read as a nullable Long. That Long
            // is passed to InstantConverter.fromTimestamp, with null handed over when the column
            // is NULL.
            val dateIndex = androidx.room.util.getColumnIndexOrThrow(statement, "date")
            // courseType, like id, is read through y0 with no isNull check. The other columns read
            // through y0 are guarded and become null when the stored value is NULL.
            val courseTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = androidx.room.util.getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = androidx.room.util.getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = androidx.room.util.getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = androidx.room.util.getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = androidx.room.util.getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = androidx.room.util.getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            // playbackPositionInMillis and both extension positions are non-null Long fields read
            // with no isNull check, so whatever getLong gives for a NULL column is stored.
            val playbackPositionInMillisIndex = androidx.room.util.getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "finishedAt")
            // Unlike the other flags, isFinished keeps a SQL NULL as null. This gives three
            // states: null, false for 0, and true for any other integer whose low 32 bits are
            // nonzero.
            val isFinishedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isFinished")
            // favoriteId, backupDailyId and number are read as Long and narrowed with toInt(), so
            // a stored value above Int.MAX_VALUE wraps. For example, 2147483648 becomes
            // -2147483648.
            val favoriteIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = androidx.room.util.getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = androidx.room.util.getColumnIndexOrThrow(statement, "localTrackUriTwo")
            // fileDownloadProgress is read as a Double and narrowed to Float, keeping roughly
            // seven significant digits. NULL stays null.
            val fileDownloadProgressIndex = androidx.room.util.getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = androidx.room.util.getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "isUserSubscribed")
            // Rows are appended in the order the statement produces them, and the list keeps that
            // order.
            val items = ArrayList<CourseViewEntity>()
            // Each true result from statement.U0() yields exactly one entity, and the loop stops
            // at the first false.
            while (statement.U0()) {
                // Arguments are passed by name, so their order here can differ from the lookups
                // above. Every value comes from the current row through the indices resolved
                // before the loop.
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
                // Each entity is added right after it is built. If a later row throws, the partial
                // list is never returned, though the finally block still closes the statement.
                items.add(_item)
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the caller receives the list.
            return items
        } finally {
            // close() runs after a successful read and after any exception raised once the
            // statement exists.
            statement.close()
        }
    }
}
