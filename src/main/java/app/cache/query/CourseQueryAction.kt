/*
 * Packs a SQL text, its text arguments and a kind selector into one function whose input type
 * depends on the kind. Kinds 0 through 7 treat the input as a SQLite connection. Six of them
 * prepare query, bind args and step once as a write. Kind 3 reads rows into CourseViewEntity
 * objects, and kind 4 reads rows into PartialCourseWithStatsEntity objects that wrap a
 * PartialCourseEntity. Any other kind, including the 8 set by the repository constructor, treats
 * the input as a list of PackCourseEntity and query as a course id, and returns Success or Empty.
 * Every connection branch closes its statement in a finally block.
 */
package app.cache.query

import app.cache2.IdMatchPredicate
import app.cache2.PackRepository
import app.entity.CourseViewEntity
import app.entity.PackCourseEntity
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithStatsEntity
import app.util.optional.Empty
import app.util.optional.Success
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * For kinds 0 to 7, query is SQL text and args are bound to its placeholders in order. In the else
 * branch, query is compared against course ids and args is passed on to
 * PackRepository.findFirstInTree. kind alone decides which branch invoke takes.
 */
internal class CourseQueryAction(val query: String, val args: List<String>, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Fixes kind at 8, which no numbered branch matches, so objects built this way always take the
     * else branch and expect a list of PackCourseEntity as input.
     */
    constructor(query: String, repository: PackRepository, args: List<String>) : this(query, args, 8)

    /**
     * Keeps the caller's kind unchanged, so the caller decides whether invoke takes a connection
     * branch or the pack-list branch.
     */
    constructor(query: String, args: List<String>, dao: CourseDao, kind: Int) : this(query, args, kind)

    /**
     * The input is untyped: branches 0 to 7 cast it to a SQLite connection and the else branch
     * casts it to a List of PackCourseEntity, so a mismatched input fails with a
     * ClassCastException before any SQL runs. The result is Unit for writes, an ArrayList for
     * reads, or Success/Empty for the pack lookup.
     */
    operator override fun invoke(it: Any?): Any? {
        // Only integer kinds 0 to 7 have their own branches. Any other value, negative or above 7,
        // falls to the pack lookup rather than failing.
        when (kind) {
            0 -> {
                // The statement is prepared outside the try block, so if prepare throws there is
                // nothing to close. Once it succeeds, the finally block below releases it on every
                // exit.
                val statement = (it as SqlConnection).prepare(query)
                try {
                    // Placeholders in SQLite are numbered from 1, and index++ returns the old
                    // value, so for args ["a", "b"] the first bind uses index 1 and the second
                    // uses index 2. args must match the placeholders in query in count and order.
                    var index = 1
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    // A single step runs the statement once. Any row it might produce is not read,
                    // because this branch only performs a write.
                    statement.step()
                    // The return happens inside try, but the finally block still runs afterwards,
                    // so the statement is closed before Unit reaches the caller.
                    return Unit
                } finally {
                // Closing here also covers failures from bindText or step. The exception still
                // propagates, and the prepared statement does not outlive the call.
                statement.close()
            }
            }
            // Kinds 1 and 2 repeat the prepare, bind, step and close sequence of kind 0 exactly,
            // so which write happens depends only on the SQL text in query.
            1 -> {
                val statement = (it as SqlConnection).prepare(query)
                try {
                    var index = 1
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    statement.step()
                    return Unit
                } finally {
                statement.close()
            }
            }
            2 -> {
                val statement = (it as SqlConnection).prepare(query)
                try {
                    var index = 1
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    statement.step()
                    return Unit
                } finally {
                statement.close()
            }
            }
            // Reads every row of query into a CourseViewEntity and returns them as a list. The
            // result set must contain all of the columns looked up below, and the ones read
            // without a null check must never be NULL.
            3 -> {
                val statement = (it as SqlConnection).prepare(query)
                try {
                    var index = 1
                    // Arguments are bound before any column lookup or step, because the first step
                    // runs the query with whatever values are bound at that moment.
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    // Each column position is looked up by name once, before the loop, and then
                    // reused for every row. If a named column is missing from the result set,
                    // getColumnIndexOrThrow throws, the finally block closes the statement, and no
                    // rows are read.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(statement, "subtitle")
                    val _columnIndexOfIsFree = getColumnIndexOrThrow(statement, "isFree")
                    val _columnIndexOfIsAvailable = getColumnIndexOrThrow(statement, "isAvailable")
                    val _columnIndexOfImage = getColumnIndexOrThrow(statement, "image")
                    val _columnIndexOfHeadImage = getColumnIndexOrThrow(statement, "headImage")
                    val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(statement, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(statement, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUri2 = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUri2 = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
                    val _columnIndexOfIsDaily = getColumnIndexOrThrow(statement, "isDaily")
                    val _columnIndexOfIsDailyRandomizationEnabled = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(statement, "number")
                    val _columnIndexOfIsExtendingSessionAvailable = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(statement, "thumbnail")
                    val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(statement, "headThumbnail")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(statement, "duration")
                    val _columnIndexOfDurationTwo = getColumnIndexOrThrow(statement, "durationTwo")
                    val _columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
                    val _columnIndexOfCourseType = getColumnIndexOrThrow(statement, "courseType")
                    val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(statement, "playerTitle")
                    val _columnIndexOfIsShareable = getColumnIndexOrThrow(statement, "isShareable")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(statement, "updatedAt")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
                    val _columnIndexOfColorDark = getColumnIndexOrThrow(statement, "colorDark")
                    val _columnIndexOfColorLight = getColumnIndexOrThrow(statement, "colorLight")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(statement, "description")
                    val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(statement, "courseSubtitle")
                    val _columnIndexOfIsReadMoreExtended = getColumnIndexOrThrow(statement, "isReadMoreExtended")
                    val _columnIndexOfIsEphemeral = getColumnIndexOrThrow(statement, "isEphemeral")
                    val _columnIndexOfIsMoment = getColumnIndexOrThrow(statement, "isMoment")
                    val _columnIndexOfNewUntil = getColumnIndexOrThrow(statement, "newUntil")
                    val _columnIndexOfIsEmbeddingBackgroundAudio = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = getColumnIndexOrThrow(statement, "audioId")
                    val _columnIndexOfExtensionPositionInMillis = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = getColumnIndexOrThrow(statement, "finishedAt")
                    val _columnIndexOfIsFinished = getColumnIndexOrThrow(statement, "isFinished")
                    val _columnIndexOfFavoriteId = getColumnIndexOrThrow(statement, "favoriteId")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(statement, "customName")
                    val _columnIndexOfProgressId = getColumnIndexOrThrow(statement, "progressId")
                    val _columnIndexOfIsProgressSynchronized = getColumnIndexOrThrow(statement, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(statement, "localTrackUri")
                    val _columnIndexOfLocalTrackUri2 = getColumnIndexOrThrow(statement, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress = getColumnIndexOrThrow(statement, "fileDownloadProgress")
                    val _columnIndexOfIsProgressVisible = getColumnIndexOrThrow(statement, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(statement, "downloadedAt")
                    val _columnIndexOfIsSmartDownloaded = getColumnIndexOrThrow(statement, "isSmartDownloaded")
                    val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(statement, "backupDailyId")
                    val _columnIndexOfCourseMoreInfoId = getColumnIndexOrThrow(statement, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(statement, "favoritedAt")
                    // Adding a field to CourseViewEntity needs three changes kept in step: a
                    // lookup here, a read in the loop, and an argument in the matching position of
                    // the constructor call.
                    val _columnIndexOfIsUserSubscribed = getColumnIndexOrThrow(statement, "isUserSubscribed")
                    // Starts empty, so a query that matches no rows returns an empty list rather
                    // than null.
                    val _result = ArrayList<CourseViewEntity>()
                    // step returns true while a row is available and false after the last one, so
                    // each pass builds exactly one entity from the current row.
                    while (statement.step()) {
                        val _item: CourseViewEntity
                        val _tmpId: String
                        // id is read without an isNull check, so the id column is expected never
                        // to be NULL in this result.
                        _tmpId = statement.getText(_columnIndexOfId)
                        // Nullable text columns are checked with isNull first and become null, so
                        // a missing title stays distinct from an empty string.
                        val _tmpTitle: String?
                        if (statement.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = statement.getText(_columnIndexOfTitle)
                        }
                        val _tmpSubtitle: String?
                        if (statement.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = statement.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpIsFree: Boolean
                        val _tmp: Int
                        // Booleans are stored as integers: any non-zero value reads as true and
                        // only 0 as false, so a stored 1 or 2 both give true.
                        _tmp = statement.getLong(_columnIndexOfIsFree).toInt()
                        _tmpIsFree = _tmp != 0
                        val _tmpIsAvailable: Boolean
                        val _tmp_1: Int
                        _tmp_1 = statement.getLong(_columnIndexOfIsAvailable).toInt()
                        _tmpIsAvailable = _tmp_1 != 0
                        val _tmpImage: String?
                        if (statement.isNull(_columnIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = statement.getText(_columnIndexOfImage)
                        }
                        val _tmpHeadImage: String?
                        if (statement.isNull(_columnIndexOfHeadImage)) {
                            _tmpHeadImage = null
                        } else {
                            _tmpHeadImage = statement.getText(_columnIndexOfHeadImage)
                        }
                        // The remote, HLS and local track URIs, in both their plain and Two forms,
                        // are each nullable on their own, so a row may carry any combination of
                        // them.
                        val _tmpRemoteTrackUri: String?
                        if (statement.isNull(_columnIndexOfRemoteTrackUri)) {
                            _tmpRemoteTrackUri = null
                        } else {
                            _tmpRemoteTrackUri = statement.getText(_columnIndexOfRemoteTrackUri)
                        }
                        val _tmpHlsTrackUri: String?
                        if (statement.isNull(_columnIndexOfHlsTrackUri)) {
                            _tmpHlsTrackUri = null
                        } else {
                            _tmpHlsTrackUri = statement.getText(_columnIndexOfHlsTrackUri)
                        }
                        val _tmpRemoteTrackUri2: String?
                        if (statement.isNull(_columnIndexOfRemoteTrackUri2)) {
                            _tmpRemoteTrackUri2 = null
                        } else {
                            _tmpRemoteTrackUri2 = statement.getText(_columnIndexOfRemoteTrackUri2)
                        }
                        val _tmpHlsTrackUri2: String?
                        if (statement.isNull(_columnIndexOfHlsTrackUri2)) {
                            _tmpHlsTrackUri2 = null
                        } else {
                            _tmpHlsTrackUri2 = statement.getText(_columnIndexOfHlsTrackUri2)
                        }
                        val _tmpIsDaily: Boolean
                        val _tmp_2: Int
                        _tmp_2 = statement.getLong(_columnIndexOfIsDaily).toInt()
                        _tmpIsDaily = _tmp_2 != 0
                        val _tmpIsDailyRandomizationEnabled: Boolean
                        val _tmp_3: Int
                        _tmp_3 = statement.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                        _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                        // number is read as a Long and narrowed with toInt, which keeps only the
                        // low 32 bits, so the column must hold values within Int range for the
                        // result to be meaningful.
                        val _tmpNumber: Int?
                        if (statement.isNull(_columnIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = statement.getLong(_columnIndexOfNumber).toInt()
                        }
                        val _tmpIsExtendingSessionAvailable: Boolean
                        val _tmp_4: Int
                        _tmp_4 = statement.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
                        _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                        val _tmpThumbnail: String?
                        if (statement.isNull(_columnIndexOfThumbnail)) {
                            _tmpThumbnail = null
                        } else {
                            _tmpThumbnail = statement.getText(_columnIndexOfThumbnail)
                        }
                        val _tmpHeadThumbnail: String?
                        if (statement.isNull(_columnIndexOfHeadThumbnail)) {
                            _tmpHeadThumbnail = null
                        } else {
                            _tmpHeadThumbnail = statement.getText(_columnIndexOfHeadThumbnail)
                        }
                        // Durations stay Long and are nullable, so a row without a second duration
                        // still loads, with durationTwo as null.
                        val _tmpDuration: Long?
                        if (statement.isNull(_columnIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = statement.getLong(_columnIndexOfDuration)
                        }
                        val _tmpDurationTwo: Long?
                        if (statement.isNull(_columnIndexOfDurationTwo)) {
                            _tmpDurationTwo = null
                        } else {
                            _tmpDurationTwo = statement.getLong(_columnIndexOfDurationTwo)
                        }
                        // Timestamp columns are read as nullable Long. A NULL cell passes null to
                        // InstantConverter.toInstant, whose nullable result is kept as it is.
                        val _tmpDate: o00.k_2?
                        val _tmp_5: Long?
                        if (statement.isNull(_columnIndexOfDate)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = statement.getLong(_columnIndexOfDate)
                        }
                        _tmpDate = InstantConverter.toInstant(_tmp_5)
                        val _tmpCourseType: String
                        // courseType is read with getText and no null check, so a NULL in this
                        // column would not pass through as null the way the optional text columns
                        // do.
                        _tmpCourseType = statement.getText(_columnIndexOfCourseType)
                        val _tmpPlayerTitle: String?
                        if (statement.isNull(_columnIndexOfPlayerTitle)) {
                            _tmpPlayerTitle = null
                        } else {
                            _tmpPlayerTitle = statement.getText(_columnIndexOfPlayerTitle)
                        }
                        val _tmpIsShareable: Boolean
                        val _tmp_6: Int
                        _tmp_6 = statement.getLong(_columnIndexOfIsShareable).toInt()
                        _tmpIsShareable = _tmp_6 != 0
                        // updatedAt and createdAt use the same nullable Long to converter path as
                        // date, so missing timestamps stay null in the entity.
                        val _tmpUpdatedAt: o00.k_2?
                        val _tmp_7: Long?
                        if (statement.isNull(_columnIndexOfUpdatedAt)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = statement.getLong(_columnIndexOfUpdatedAt)
                        }
                        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_7)
                        val _tmpCreatedAt: o00.k_2?
                        val _tmp_8: Long?
                        if (statement.isNull(_columnIndexOfCreatedAt)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = statement.getLong(_columnIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = InstantConverter.toInstant(_tmp_8)
                        val _tmpColorDark: String?
                        if (statement.isNull(_columnIndexOfColorDark)) {
                            _tmpColorDark = null
                        } else {
                            _tmpColorDark = statement.getText(_columnIndexOfColorDark)
                        }
                        val _tmpColorLight: String?
                        if (statement.isNull(_columnIndexOfColorLight)) {
                            _tmpColorLight = null
                        } else {
                            _tmpColorLight = statement.getText(_columnIndexOfColorLight)
                        }
                        val _tmpDescription: String?
                        if (statement.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = statement.getText(_columnIndexOfDescription)
                        }
                        val _tmpCourseSubtitle: String?
                        if (statement.isNull(_columnIndexOfCourseSubtitle)) {
                            _tmpCourseSubtitle = null
                        } else {
                            _tmpCourseSubtitle = statement.getText(_columnIndexOfCourseSubtitle)
                        }
                        // The read-more, ephemeral, moment and background-audio flags use the same
                        // non-zero rule as isFree, and they are read without null checks.
                        val _tmpIsReadMoreExtended: Boolean
                        val _tmp_9: Int
                        _tmp_9 = statement.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                        _tmpIsReadMoreExtended = _tmp_9 != 0
                        val _tmpIsEphemeral: Boolean
                        val _tmp_10: Int
                        _tmp_10 = statement.getLong(_columnIndexOfIsEphemeral).toInt()
                        _tmpIsEphemeral = _tmp_10 != 0
                        val _tmpIsMoment: Boolean
                        val _tmp_11: Int
                        _tmp_11 = statement.getLong(_columnIndexOfIsMoment).toInt()
                        _tmpIsMoment = _tmp_11 != 0
                        val _tmpNewUntil: o00.k_2?
                        val _tmp_12: Long?
                        if (statement.isNull(_columnIndexOfNewUntil)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = statement.getLong(_columnIndexOfNewUntil)
                        }
                        _tmpNewUntil = InstantConverter.toInstant(_tmp_12)
                        val _tmpIsEmbeddingBackgroundAudio: Boolean
                        val _tmp_13: Int
                        _tmp_13 = statement.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                        _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
                        val _tmpAudioId: String?
                        if (statement.isNull(_columnIndexOfAudioId)) {
                            _tmpAudioId = null
                        } else {
                            _tmpAudioId = statement.getText(_columnIndexOfAudioId)
                        }
                        // These positions are plain Long with no null check, so the three
                        // millisecond columns are expected to always hold a number.
                        val _tmpExtensionPositionInMillis: Long
                        _tmpExtensionPositionInMillis = statement.getLong(_columnIndexOfExtensionPositionInMillis)
                        val _tmpExtensionPositionInMillisTwo: Long
                        _tmpExtensionPositionInMillisTwo = statement.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                        val _tmpPlaybackPositionInMillis: Long
                        _tmpPlaybackPositionInMillis = statement.getLong(_columnIndexOfPlaybackPositionInMillis)
                        val _tmpLastTimeListenedAt: o00.k_2?
                        val _tmp_14: Long?
                        if (statement.isNull(_columnIndexOfLastTimeListenedAt)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = statement.getLong(_columnIndexOfLastTimeListenedAt)
                        }
                        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_14)
                        val _tmpFinishedAt: o00.k_2?
                        val _tmp_15: Long?
                        if (statement.isNull(_columnIndexOfFinishedAt)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = statement.getLong(_columnIndexOfFinishedAt)
                        }
                        _tmpFinishedAt = InstantConverter.toInstant(_tmp_15)
                        // isFinished has three states: NULL stays null, 0 becomes false, and any
                        // other integer becomes true, so a course with no progress record can be
                        // told apart from one that is unfinished.
                        val _tmpIsFinished: Boolean?
                        val _tmp_16: Int?
                        if (statement.isNull(_columnIndexOfIsFinished)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = statement.getLong(_columnIndexOfIsFinished).toInt()
                        }
                        _tmpIsFinished = _tmp_16?.let { it != 0 }
                        // favoriteId uses the same nullable Long to Int narrowing as number. A
                        // NULL means no favorite record is attached to the row.
                        val _tmpFavoriteId: Int?
                        if (statement.isNull(_columnIndexOfFavoriteId)) {
                            _tmpFavoriteId = null
                        } else {
                            _tmpFavoriteId = statement.getLong(_columnIndexOfFavoriteId).toInt()
                        }
                        val _tmpCustomName: String?
                        if (statement.isNull(_columnIndexOfCustomName)) {
                            _tmpCustomName = null
                        } else {
                            _tmpCustomName = statement.getText(_columnIndexOfCustomName)
                        }
                        val _tmpProgressId: String?
                        if (statement.isNull(_columnIndexOfProgressId)) {
                            _tmpProgressId = null
                        } else {
                            _tmpProgressId = statement.getText(_columnIndexOfProgressId)
                        }
                        val _tmpIsProgressSynchronized: Boolean
                        val _tmp_17: Int
                        _tmp_17 = statement.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                        _tmpIsProgressSynchronized = _tmp_17 != 0
                        val _tmpLocalTrackUri: String?
                        if (statement.isNull(_columnIndexOfLocalTrackUri)) {
                            _tmpLocalTrackUri = null
                        } else {
                            _tmpLocalTrackUri = statement.getText(_columnIndexOfLocalTrackUri)
                        }
                        val _tmpLocalTrackUri2: String?
                        if (statement.isNull(_columnIndexOfLocalTrackUri2)) {
                            _tmpLocalTrackUri2 = null
                        } else {
                            _tmpLocalTrackUri2 = statement.getText(_columnIndexOfLocalTrackUri2)
                        }
                        // Progress is read with getDouble and narrowed to Float, so values keep
                        // only single precision. For example, 0.123456789 comes back as about
                        // 0.12345679.
                        val _tmpFileDownloadProgress: Float?
                        if (statement.isNull(_columnIndexOfFileDownloadProgress)) {
                            _tmpFileDownloadProgress = null
                        } else {
                            _tmpFileDownloadProgress = statement.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                        }
                        val _tmpIsProgressVisible: Boolean
                        val _tmp_18: Int
                        _tmp_18 = statement.getLong(_columnIndexOfIsProgressVisible).toInt()
                        _tmpIsProgressVisible = _tmp_18 != 0
                        // downloadedAt is converted like the other timestamps and stays null for
                        // rows with no download time.
                        val _tmpDownloadedAt: o00.k_2?
                        val _tmp_19: Long?
                        if (statement.isNull(_columnIndexOfDownloadedAt)) {
                            _tmp_19 = null
                        } else {
                            _tmp_19 = statement.getLong(_columnIndexOfDownloadedAt)
                        }
                        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_19)
                        val _tmpIsSmartDownloaded: Boolean
                        val _tmp_20: Int
                        _tmp_20 = statement.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                        _tmpIsSmartDownloaded = _tmp_20 != 0
                        // backupDailyId follows the nullable Long to Int path, so it is null
                        // whenever the column is NULL.
                        val _tmpBackupDailyId: Int?
                        if (statement.isNull(_columnIndexOfBackupDailyId)) {
                            _tmpBackupDailyId = null
                        } else {
                            _tmpBackupDailyId = statement.getLong(_columnIndexOfBackupDailyId).toInt()
                        }
                        val _tmpCourseMoreInfoId: String?
                        if (statement.isNull(_columnIndexOfCourseMoreInfoId)) {
                            _tmpCourseMoreInfoId = null
                        } else {
                            _tmpCourseMoreInfoId = statement.getText(_columnIndexOfCourseMoreInfoId)
                        }
                        // favoritedAt is nullable on its own, separate from favoriteId above. Each
                        // is read from its own column, and neither read checks the other.
                        val _tmpFavoritedAt: o00.k_2?
                        val _tmp_21: Long?
                        if (statement.isNull(_columnIndexOfFavoritedAt)) {
                            _tmp_21 = null
                        } else {
                            _tmp_21 = statement.getLong(_columnIndexOfFavoritedAt)
                        }
                        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_21)
                        val _tmpIsUserSubscribed: Boolean
                        val _tmp_22: Int
                        _tmp_22 = statement.getLong(_columnIndexOfIsUserSubscribed).toInt()
                        _tmpIsUserSubscribed = _tmp_22 != 0
                        // Arguments follow the constructor's parameter order, not the order the
                        // columns were read in: for example, favoriteId is passed seventh although
                        // it is read near the end. Swapping two arguments of the same type, such
                        // as the Two URIs, would still compile but put values in the wrong fields.
                        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUri2,_tmpHlsTrackUri2,_tmpLocalTrackUri,_tmpLocalTrackUri2,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                        _result.add(_item)
                    }
                    // The finally block runs before the list is handed back, so the caller
                    // receives a fully built list and the statement is already closed.
                    return _result
                } finally {
                // Also runs when a read or error() throws partway through the rows. Rows built up
                // to that point are then discarded along with the exception.
                statement.close()
            }
            }
            // Reads every row into a PartialCourseWithStatsEntity: the course columns build a
            // nested PartialCourseEntity, and the listening and bookmark columns fill the outer
            // stats fields.
            4 -> {
                val statement = (it as SqlConnection).prepare(query)
                try {
                    var index = 1
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    // All thirteen columns must be present in the result set, otherwise
                    // getColumnIndexOrThrow throws before the first row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfContentId = getColumnIndexOrThrow(statement, "contentId")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(statement, "description")
                    val _columnIndexOfStartTimeMs = getColumnIndexOrThrow(statement, "startTimeMs")
                    val _columnIndexOfEndTimeMs = getColumnIndexOrThrow(statement, "endTimeMs")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(statement, "category")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
                    val _columnIndexOfPlaybackPositionInMillis = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                    val _columnIndexOfIsFinished = getColumnIndexOrThrow(statement, "isFinished")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                    val _columnIndexOfIsBookmarked = getColumnIndexOrThrow(statement, "isBookmarked")
                    val _columnIndexOfBookmarkedAt = getColumnIndexOrThrow(statement, "bookmarkedAt")
                    // As in kind 3, a query with no matching rows returns an empty list.
                    val _result = ArrayList<PartialCourseWithStatsEntity>()
                    while (statement.step()) {
                        // Declared without a nullable type: createdAt is the only timestamp in
                        // this branch that must be present, and it is checked below.
                        val _cursorInstantResult: o00.k_2
                        val _item: PartialCourseWithStatsEntity
                        val _tmpPlaybackPositionInMillis: Long
                        // The stats fields are read before the course fields. Because every read
                        // uses a fixed column position, the order of reads has no effect on the
                        // values.
                        _tmpPlaybackPositionInMillis = statement.getLong(_columnIndexOfPlaybackPositionInMillis)
                        val _tmpIsFinished: Boolean
                        val _tmp: Int
                        _tmp = statement.getLong(_columnIndexOfIsFinished).toInt()
                        // The same non-zero rule applies: a stored 0 gives false, and any other
                        // integer gives true.
                        _tmpIsFinished = _tmp != 0
                        val _tmpLastTimeListenedAt: o00.k_2?
                        val _tmp_1: Long?
                        if (statement.isNull((_columnIndexOfLastTimeListenedAt))) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = statement.getLong((_columnIndexOfLastTimeListenedAt))
                        }
                        // Unlike isFinished, a missing last-listened time is allowed and stays
                        // null.
                        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_1)
                        val _tmpIsBookmarked: Boolean
                        val _tmp_2: Int
                        _tmp_2 = statement.getLong(_columnIndexOfIsBookmarked).toInt()
                        // isBookmarked has no null check, while bookmarkedAt below is nullable, so
                        // a bookmarked row may still have no time recorded.
                        _tmpIsBookmarked = _tmp_2 != 0
                        val _tmpBookmarkedAt: o00.k_2?
                        val _tmp_3: Long?
                        if (statement.isNull((_columnIndexOfBookmarkedAt))) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = statement.getLong((_columnIndexOfBookmarkedAt))
                        }
                        _tmpBookmarkedAt = InstantConverter.toInstant(_tmp_3)
                        val _tmpAutoCourse: PartialCourseEntity
                        val _tmpId: String
                        // All course text fields, including description and category, are read
                        // without null checks, so each must be non-NULL in every row.
                        _tmpId = statement.getText(_columnIndexOfId)
                        val _tmpContentId: String
                        _tmpContentId = statement.getText(_columnIndexOfContentId)
                        val _tmpTitle: String
                        _tmpTitle = statement.getText(_columnIndexOfTitle)
                        val _tmpDescription: String
                        _tmpDescription = statement.getText(_columnIndexOfDescription)
                        val _tmpStartTimeMs: Long
                        // Start and end are raw millisecond Longs, passed through without
                        // conversion.
                        _tmpStartTimeMs = statement.getLong(_columnIndexOfStartTimeMs)
                        val _tmpEndTimeMs: Long
                        _tmpEndTimeMs = statement.getLong(_columnIndexOfEndTimeMs)
                        val _tmpCategory: String
                        _tmpCategory = statement.getText(_columnIndexOfCategory)
                        // createdAt is read as a nullable Long first, so that a NULL can be
                        // reported clearly instead of being silently read as a number.
                        val _tmp_5: Long?
                        if (statement.isNull((_columnIndexOfCreatedAt))) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = statement.getLong((_columnIndexOfCreatedAt))
                        }
                        // A NULL createdAt, or a converter result of null, makes error() throw an
                        // IllegalStateException with this message. That aborts the whole read, and
                        // the finally block closes the statement.
                        _cursorInstantResult = InstantConverter.toInstant(_tmp_5) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        // The nested course is built from the row's own columns plus the checked
                        // creation time, and its argument order must match PartialCourseEntity's
                        // constructor.
                        _tmpAutoCourse = PartialCourseEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpDescription,_tmpStartTimeMs,_tmpEndTimeMs,_tmpCategory,_cursorInstantResult)
                        // The outer entity pairs the nested course with the five stats values, in
                        // the order of PartialCourseWithStatsEntity's constructor rather than the
                        // order they were read.
                        _item = PartialCourseWithStatsEntity(_tmpAutoCourse,_tmpIsFinished,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpIsBookmarked,_tmpBookmarkedAt)
                        _result.add(_item)
                    }
                    // Returned after every row has been read. The statement is closed on the way
                    // out by the finally block.
                    return _result
                } finally {
                statement.close()
            }
            }
            // Kinds 5, 6 and 7 run the same single-step write as kind 0, with the effect set only
            // by query.
            5 -> {
                val statement = (it as SqlConnection).prepare(query)
                try {
                    var index = 1
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    statement.step()
                    return Unit
                } finally {
                statement.close()
            }
            }
            6 -> {
                val statement = (it as SqlConnection).prepare(query)
                try {
                    var index = 1
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    statement.step()
                    return Unit
                } finally {
                statement.close()
            }
            }
            7 -> {
                val statement = (it as SqlConnection).prepare(query)
                try {
                    var index = 1
                    args.forEach { arg -> statement.bindText(index++, arg) }
                    statement.step()
                    return Unit
                } finally {
                statement.close()
            }
            }
            else -> {
                // Finds the primary pack of the queried course and returns its first matching item
                val packCourses = it as List<PackCourseEntity>
                // Inside this lambda, it refers to each list element, not the invoke argument. The
                // first entry whose courseId equals query and whose isPrimaryPack is true wins, so
                // later matching entries are ignored. An empty list, or one with no primary entry
                // for that course, gives null.
                val primaryPack = packCourses.firstOrNull { it.courseId == query && it.isPrimaryPack }
                // Without a primary pack no lookup is made, so content is null and the result is
                // Empty.
                val content = if (primaryPack != null) {
                    // The matched pack is wrapped in IdMatchPredicate together with 0 and passed
                    // with args to findFirstInTree. A null result from the call, or an empty list,
                    // both leave content as null.
                    PackRepository.findFirstInTree(IdMatchPredicate(primaryPack, 0), args)?.firstOrNull()
                } else {
                    null
                }
                // A found item is wrapped in Success. Every path that finds nothing returns the
                // same Empty value, so callers only need to tell these two outcomes apart.
                return if (content != null) Success(content) else Empty
            }
        }
    }
}
