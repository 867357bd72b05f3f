/*
 * Runs one of several read-only lookups tied to a single day against the SqlConnection passed to
 * invoke. The constructor fixes the day and an integer selector, and invoke uses the selector to
 * pick a reader. Each reader prepares its own statement, binds the day after InstantConverter
 * turns it into a Long, steps the rows and closes the statement in a finally block. Two readers
 * report whether a qualifying playback or progress row exists at or after the day, one as an Int
 * and one as an Int?. The other three fetch the daily CourseViewEntity for that exact date as a
 * list of at most one element, so a caller of invoke must know which result shape its selector
 * produces.
 */
package app.cache.query

import app.entity.CourseViewEntity
import com.bumptech.glide.h_2
import converter.InstantConverter
import db.SqlConnection
import db.SqlStatement
import kotlinx.datetime.Instant as Timestamp

/**
 * A query object that is invoked with a connection: the day and the selector are fixed when it is
 * constructed, and the connection arrives only when invoke runs. The same instance can therefore
 * be run against any SqlConnection, and it keeps nothing between runs except those two values.
 * `$day` feeds every bound parameter of every reader. `$arity` only chooses which reader runs and,
 * with it, whether the result is an Int, an Int? or a list.
 */
class DailyCourseQuery(
    dao: CourseDao,
    val `$day`: Timestamp,
    val `$arity`: Int
) : Function1<SqlConnection, Any?> {
    /**
     * Returns one of three shapes, chosen by `$arity`: a boxed Int that is 0 or 1, an Int? that
     * may be null, or a MutableList<CourseViewEntity> with zero or one element. No branch throws,
     * and the else arm takes every value not listed, so each Int selector, negative values
     * included, gets a result. The declared type is Any?, so the caller has to cast to the shape
     * its selector produces.
     */
    override fun invoke(p1: SqlConnection): Any? {
        // The branches are tried from top to bottom and no value appears in more than one list.
        // Moving a value to another list changes the Kotlin type the caller receives as well as
        // the SQL that runs, so any caller that casts the result must change with it.
        when(this.`$arity`) {
            // Example: a selector of 6 lands here, and the caller receives an Int that is 1 when a
            // matching playback or progress row exists for the day and 0 when none does.
            0, 6, 8, 11 -> {
                // The connection is passed straight through, and the reader prepares and closes
                // its own statement on it.
                return readDailyCourse(p1)
            }
            // Example: a selector of 9 lands here. The caller receives an Int? and must handle
            // null, which this reader returns only when the statement yields no row or the value
            // in the column is NULL.
            1, 7, 9, 12 -> {
                // This reader runs the same SQL as the branch above, so for the same day and data
                // the two branches give the same number. They differ only in returning null
                // instead of 0 when no row is read.
                return readDailyCourseAlt(p1)
            }
            // Selectors 2, 3 and 4 each have their own reader, but the three readers run the same
            // SQL, binding and row mapping. For the same day and database state they therefore
            // return equal lists.
            2 -> {
                // The result is a MutableList<CourseViewEntity>. It is empty when no daily row
                // exists for the exact day.
                return readDailyCourseBackup(p1)
            }
            3 -> {
                // Reached only by selector 3.
                return readDailyCourseSecondary(p1)
            }
            4 -> {
                // Reached only by selector 4. The else arm below calls the same reader, so
                // selector 4 and every unlisted selector behave alike.
                return readDailyCourseTertiary(p1)
            }
            // every remaining id runs the same daily course lookup
            else -> {
                // Example: selectors 5, 10, 13 and -1 all arrive here and receive the same list
                // shape as selector 4.
                return readDailyCourseTertiary(p1)
            }
        }
    }

    // 1 when a synchronized playback or a refetched finished progress exists at or after the day, else 0
    private fun readDailyCourse(p1: SqlConnection): Any {
        // The SQL has two placeholders, the playback cutoff and the progress cutoff, and both are
        // bound below to the same day. Because the CASE has an ELSE 0 arm, the statement produces
        // one row whose single column is 1 or 0, never NULL. In LIKE the underscore matches any
        // one character, so the filter excludes ids such as temp_1 and also ids such as tempA1.
        val _stmt: SqlStatement = p1.prepare("\n        SELECT CASE\n            WHEN EXISTS (\n                SELECT 1 FROM playback_history WHERE (isSynchronized = 1 AND id NOT LIKE 'temp_%') AND playedAt >= ?\n            ) OR EXISTS (\n                SELECT 1 FROM user_progress WHERE isUserRefetched = 1 AND finishedAt >= ?\n            ) THEN 1 ELSE 0 END\n    ")
        // The try starts only after prepare has returned. If prepare throws, there is nothing to
        // close. A failure while binding or stepping still reaches the close in finally.
        try {
            // fromTimestamp returns a Long?, and the null case is handled by binding SQL NULL.
            // Since playedAt >= NULL and finishedAt >= NULL are never true in SQL, a null day
            // makes both EXISTS tests fail, and this method then returns 0.
            val _tmpDay: Long? = InstantConverter.fromTimestamp(this.`$day`)
            // Bind positions start at 1, while the value read below uses column index 0. Anyone
            // adding a parameter or a selected column has to keep these two numbering schemes
            // apart.
            if (_tmpDay == null) _stmt.bindNull(1) else _stmt.bindLong(1,
                _tmpDay
            )
            // The day is converted again for the second placeholder instead of reusing _tmpDay,
            // and both calls get the same input. Example: if the converter yields 1000, playedAt
            // >= 1000 and finishedAt >= 1000 are both tested against that same cutoff.
            val _tmpDay_1: Long? = InstantConverter.fromTimestamp(this.`$day`)
            // Position 2 matches the second question mark, which belongs to the user_progress
            // subquery. Swapping the binds would change nothing here only because both positions
            // carry the same value.
            if (_tmpDay_1 == null) _stmt.bindNull(2) else _stmt.bindLong(2,
                _tmpDay_1
            )
            // Declared as a non-null Int, so this reader always hands back a number, even when no
            // row was read.
            val _result: Int
            // The CASE query always yields exactly one row, so next() is expected to return true.
            // The else branch below is a fallback, and it reports 0 in the same way as a negative
            // answer.
            if (_stmt.next()) {
                val _tmp: Long
                // Column 0 is read without an isNull check. The ELSE 0 arm guarantees a value, so
                // no NULL reaches this read.
                _tmp = _stmt.getLong(0)
                // toInt keeps only the low 32 bits of the Long. The query can only produce 0 or 1,
                // so the narrowing never changes the value.
                _result = _tmp.toInt()
            } else  {
                // With no row there is nothing to report, and the answer is treated as 0, the same
                // result as no match.
                _result = 0
            }
            // The Int is returned boxed as Any through invoke. A caller has to cast it back to Int
            // and compare it with 1 or 0; it is not a Boolean.
            return _result
        } finally {
            // Closing in finally releases the statement both on a normal return and when binding
            // or reading throws.
            _stmt.close()
        }
    }

    /**
     * Runs the same existence query as readDailyCourse but reports its answer as an Int?. The
     * result is null when no row comes back or when the column is NULL, and otherwise 0 or 1.
     * Because the CASE always supplies a value, a row that is read never carries NULL. In
     * practice, then, null appears only when next() finds no row.
     */
    private fun readDailyCourseAlt(p1: SqlConnection): Any? {
        // This SQL is its own copy of the string in readDailyCourse. A change to one string does
        // not reach the other, so after an edit to only one of them the two selector groups could
        // answer differently for the same day.
        val _stmt: SqlStatement = p1.prepare("\n        SELECT CASE\n            WHEN EXISTS (\n                SELECT 1 FROM playback_history WHERE (isSynchronized = 1 AND id NOT LIKE 'temp_%') AND playedAt >= ?\n            ) OR EXISTS (\n                SELECT 1 FROM user_progress WHERE isUserRefetched = 1 AND finishedAt >= ?\n            ) THEN 1 ELSE 0 END\n    ")
        try {
            // A null day is bound as NULL, as in readDailyCourse. The CASE then still returns a
            // row holding 0, so this reader reports 0 for a null day, not null.
            val _tmpDay: Long? = InstantConverter.fromTimestamp(this.`$day`)
            if (_tmpDay == null) _stmt.bindNull(1) else _stmt.bindLong(1,
                _tmpDay
            )
            // The second placeholder again gets the same converted day, so the playback and
            // progress tests share one cutoff.
            val _tmpDay_1: Long? = InstantConverter.fromTimestamp(this.`$day`)
            if (_tmpDay_1 == null) _stmt.bindNull(2) else _stmt.bindLong(2,
                _tmpDay_1
            )
            // Nullable so that the missing-row case and the NULL-column case can both be reported
            // as null, kept apart from a real 0.
            val _result: Int?
            if (_stmt.next()) {
                // The value is checked with isNull before it is read, so a stored 0 comes back as
                // 0 and only a true NULL becomes null.
                val _tmp: Int?
                if (_stmt.isNull(0)) _tmp = null else _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else  {
                // With no row the result is null. readDailyCourse reports 0 for the same
                // situation, and this is the only point where the two readers differ.
                _result = null
            }
            return _result
        } finally {
            // The statement is closed whichever way the method leaves, including when the isNull
            // check or the read throws.
            _stmt.close()
        }
    }

    /**
     * Fetches the daily course for exactly the given day: rows whose date equals the bound Long
     * and whose isDaily is 1. The rows are ordered so that the lowest number wins, then the lowest
     * id, and LIMIT 1 keeps one. The result is a mutable list that is empty when nothing matches
     * and holds at most one entity.
     */
    private fun readDailyCourseBackup(p1: SqlConnection): Any {
        // Example: two daily rows share the day, one with number 3 and one with number 1, so the
        // row with number 1 is returned. If both had number 1, the smaller id decides. Every
        // matching row has the same date, so the date DESC key never separates candidates.
        val _stmt: SqlStatement = p1.prepare("SELECT * FROM CourseViewEntity WHERE date =? AND isDaily=1  ORDER BY date DESC, number ASC, id ASC LIMIT 1")
        try {
            // A null day is bound as NULL, and date = NULL matches no row in SQL, so the method
            // returns an empty list rather than throwing.
            val _tmpDay: Long? = InstantConverter.fromTimestamp(this.`$day`)
            if (_tmpDay == null) _stmt.bindNull(1) else _stmt.bindLong(1,
                _tmpDay
            )
            // Every index variable is computed once here, before any row is stepped, and then
            // reused unchanged for each row. Adding a field to the mapping therefore needs both a
            // lookup in this block and a read in the loop.
            val _columnIndexOfId: Int = h_2.v(_stmt, "id")
            val _columnIndexOfTitle: Int = h_2.v(_stmt, "title")
            val _columnIndexOfSubtitle: Int = h_2.v(_stmt, "subtitle")
            val _columnIndexOfIsFree: Int = h_2.v(_stmt, "isFree")
            val _columnIndexOfIsAvailable: Int = h_2.v(_stmt,
                    "isAvailable")
            val _columnIndexOfImage: Int = h_2.v(_stmt, "image")
            val _columnIndexOfHeadImage: Int = h_2.v(_stmt,
                    "headImage")
            val _columnIndexOfRemoteTrackUri: Int = h_2.v(_stmt,
                    "remoteTrackUri")
            val _columnIndexOfHlsTrackUri: Int = h_2.v(_stmt,
                    "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(_stmt,
                    "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(_stmt,
                    "hlsTrackUriTwo")
            val _columnIndexOfIsDaily: Int = h_2.v(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled: Int =
                    h_2.v(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber: Int = h_2.v(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable: Int =
                    h_2.v(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail: Int = h_2.v(_stmt,
                    "thumbnail")
            val _columnIndexOfHeadThumbnail: Int = h_2.v(_stmt,
                    "headThumbnail")
            val _columnIndexOfDuration: Int = h_2.v(_stmt, "duration")
            val _columnIndexOfDurationTwo: Int = h_2.v(_stmt,
                    "durationTwo")
            // The date column is selected by the WHERE clause, so each returned row holds the same
            // stored Long that was bound for the day.
            val _columnIndexOfDate: Int = h_2.v(_stmt, "date")
            val _columnIndexOfCourseType: Int = h_2.v(_stmt,
                    "courseType")
            val _columnIndexOfPlayerTitle: Int = h_2.v(_stmt,
                    "playerTitle")
            val _columnIndexOfIsShareable: Int = h_2.v(_stmt,
                    "isShareable")
            val _columnIndexOfUpdatedAt: Int = h_2.v(_stmt,
                    "updatedAt")
            val _columnIndexOfCreatedAt: Int = h_2.v(_stmt,
                    "createdAt")
            val _columnIndexOfColorDark: Int = h_2.v(_stmt,
                    "colorDark")
            val _columnIndexOfColorLight: Int = h_2.v(_stmt,
                    "colorLight")
            val _columnIndexOfDescription: Int = h_2.v(_stmt,
                    "description")
            val _columnIndexOfCourseSubtitle: Int = h_2.v(_stmt,
                    "courseSubtitle")
            val _columnIndexOfIsReadMoreExtended: Int = h_2.v(_stmt,
                    "isReadMoreExtended")
            val _columnIndexOfIsEphemeral: Int = h_2.v(_stmt,
                    "isEphemeral")
            val _columnIndexOfIsMoment: Int = h_2.v(_stmt, "isMoment")
            val _columnIndexOfNewUntil: Int = h_2.v(_stmt, "newUntil")
            val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
                    h_2.v(_stmt, "isEmbeddingBackgroundAudio")
            val _columnIndexOfAudioId: Int = h_2.v(_stmt, "audioId")
            val _columnIndexOfExtensionPositionInMillis: Int =
                    h_2.v(_stmt, "extensionPositionInMillis")
            val _columnIndexOfExtensionPositionInMillisTwo: Int =
                    h_2.v(_stmt, "extensionPositionInMillisTwo")
            val _columnIndexOfPlaybackPositionInMillis: Int =
                    h_2.v(_stmt, "playbackPositionInMillis")
            val _columnIndexOfLastTimeListenedAt: Int =
                    h_2.v(_stmt, "lastTimeListenedAt")
            val _columnIndexOfFinishedAt: Int = h_2.v(_stmt,
                    "finishedAt")
            val _columnIndexOfIsFinished: Int = h_2.v(_stmt,
                    "isFinished")
            val _columnIndexOfFavoriteId: Int = h_2.v(_stmt,
                    "favoriteId")
            val _columnIndexOfCustomName: Int = h_2.v(_stmt,
                    "customName")
            val _columnIndexOfProgressId: Int = h_2.v(_stmt,
                    "progressId")
            val _columnIndexOfIsProgressSynchronized: Int =
                    h_2.v(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri: Int = h_2.v(_stmt,
                    "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(_stmt,
                    "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress: Int =
                    h_2.v(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible: Int = h_2.v(_stmt,
                    "isProgressVisible")
            val _columnIndexOfDownloadedAt: Int = h_2.v(_stmt,
                    "downloadedAt")
            val _columnIndexOfIsSmartDownloaded: Int =
                    h_2.v(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId: Int = h_2.v(_stmt,
                    "backupDailyId")
            val _columnIndexOfCourseMoreInfoId: Int = h_2.v(_stmt,
                    "courseMoreInfoId")
            val _columnIndexOfFavoritedAt: Int = h_2.v(_stmt,
                    "favoritedAt")
            // This is the last lookup. The loop below reads every index computed in this block,
            // and none is skipped.
            val _columnIndexOfIsUserSubscribed: Int =
                    h_2.v(_stmt, "isUserSubscribed")
            // The list is created before stepping, so a day with no daily row yields an empty
            // list, not null.
            val _result: MutableList<CourseViewEntity> = mutableListOf()
            // The loop can handle many rows, but LIMIT 1 means its body runs at most once.
            while(_stmt.next()) {
                val _item: CourseViewEntity
                val _tmpId: String
                // The id is read without an isNull check into a non-null String. The mapping
                // relies on every matched row holding an id.
                _tmpId = _stmt.getString(_columnIndexOfId)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) _tmpTitle = null else _tmpTitle =
                        _stmt.getString(_columnIndexOfTitle)
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) _tmpSubtitle = null else _tmpSubtitle =
                        _stmt.getString(_columnIndexOfSubtitle)
                val _tmpIsFree: Boolean
                val _tmp: Int
                // Flags are stored as integers. The Long is narrowed with toInt, and any non-zero
                // result counts as true: 1 and 2 both read true, 0 reads false. Because toInt
                // keeps only the low 32 bits, a stored 4294967296 would narrow to 0 and read
                // false.
                _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
                _tmpIsFree = _tmp != 0
                val _tmpIsAvailable: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
                _tmpIsAvailable = _tmp_1 != 0
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) _tmpImage = null else _tmpImage =
                        _stmt.getString(_columnIndexOfImage)
                val _tmpHeadImage: String?
                if (_stmt.isNull(_columnIndexOfHeadImage)) _tmpHeadImage = null else _tmpHeadImage =
                        _stmt.getString(_columnIndexOfHeadImage)
                val _tmpRemoteTrackUri: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) _tmpRemoteTrackUri = null else
                        _tmpRemoteTrackUri = _stmt.getString(_columnIndexOfRemoteTrackUri)
                val _tmpHlsTrackUri: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUri)) _tmpHlsTrackUri = null else
                        _tmpHlsTrackUri = _stmt.getString(_columnIndexOfHlsTrackUri)
                val _tmpRemoteTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) _tmpRemoteTrackUriTwo = null else
                        _tmpRemoteTrackUriTwo = _stmt.getString(_columnIndexOfRemoteTrackUriTwo)
                val _tmpHlsTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) _tmpHlsTrackUriTwo = null else
                        _tmpHlsTrackUriTwo = _stmt.getString(_columnIndexOfHlsTrackUriTwo)
                val _tmpIsDaily: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
                _tmpIsDaily = _tmp_2 != 0
                val _tmpIsDailyRandomizationEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                // The number column is nullable. A NULL stays null, and any other value is
                // narrowed from Long to Int by toInt.
                val _tmpNumber: Int?
                if (_stmt.isNull(_columnIndexOfNumber)) _tmpNumber = null else _tmpNumber =
                        _stmt.getLong(_columnIndexOfNumber).toInt()
                val _tmpIsExtendingSessionAvailable: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
                _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) _tmpThumbnail = null else _tmpThumbnail =
                        _stmt.getString(_columnIndexOfThumbnail)
                val _tmpHeadThumbnail: String?
                if (_stmt.isNull(_columnIndexOfHeadThumbnail)) _tmpHeadThumbnail = null else
                        _tmpHeadThumbnail = _stmt.getString(_columnIndexOfHeadThumbnail)
                // Durations stay as Long? with no narrowing, so their full stored range is kept.
                val _tmpDuration: Long?
                if (_stmt.isNull(_columnIndexOfDuration)) _tmpDuration = null else _tmpDuration =
                        _stmt.getLong(_columnIndexOfDuration)
                val _tmpDurationTwo: Long?
                if (_stmt.isNull(_columnIndexOfDurationTwo)) _tmpDurationTwo = null else
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                // The date is first read into a Long? that is null for a NULL column. It is then
                // handed to InstantConverter.toTimestamp, whose result is kept as a non-null
                // Timestamp. How a NULL converts is decided inside that converter.
                val _tmp_5: Long?
                if (_stmt.isNull(_columnIndexOfDate)) _tmp_5 = null else _tmp_5 =
                        _stmt.getLong(_columnIndexOfDate)
                val _tmpDate: Timestamp = InstantConverter.toTimestamp(_tmp_5)
                val _tmpCourseType: String
                // courseType is read without an isNull check into a non-null String, so every
                // matched row is expected to carry a value.
                _tmpCourseType = _stmt.getString(_columnIndexOfCourseType)
                val _tmpPlayerTitle: String?
                if (_stmt.isNull(_columnIndexOfPlayerTitle)) _tmpPlayerTitle = null else
                        _tmpPlayerTitle = _stmt.getString(_columnIndexOfPlayerTitle)
                val _tmpIsShareable: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
                _tmpIsShareable = _tmp_6 != 0
                val _tmp_7: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) _tmp_7 = null else _tmp_7 =
                        _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpUpdatedAt: Timestamp = InstantConverter.toTimestamp(_tmp_7)
                val _tmp_8: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) _tmp_8 = null else _tmp_8 =
                        _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpCreatedAt: Timestamp = InstantConverter.toTimestamp(_tmp_8)
                val _tmpColorDark: String?
                if (_stmt.isNull(_columnIndexOfColorDark)) _tmpColorDark = null else _tmpColorDark =
                        _stmt.getString(_columnIndexOfColorDark)
                val _tmpColorLight: String?
                if (_stmt.isNull(_columnIndexOfColorLight)) _tmpColorLight = null else
                        _tmpColorLight = _stmt.getString(_columnIndexOfColorLight)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) _tmpDescription = null else
                        _tmpDescription = _stmt.getString(_columnIndexOfDescription)
                val _tmpCourseSubtitle: String?
                if (_stmt.isNull(_columnIndexOfCourseSubtitle)) _tmpCourseSubtitle = null else
                        _tmpCourseSubtitle = _stmt.getString(_columnIndexOfCourseSubtitle)
                val _tmpIsReadMoreExtended: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                _tmpIsReadMoreExtended = _tmp_9 != 0
                val _tmpIsEphemeral: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
                _tmpIsEphemeral = _tmp_10 != 0
                val _tmpIsMoment: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
                _tmpIsMoment = _tmp_11 != 0
                val _tmp_12: Long?
                if (_stmt.isNull(_columnIndexOfNewUntil)) _tmp_12 = null else _tmp_12 =
                        _stmt.getLong(_columnIndexOfNewUntil)
                val _tmpNewUntil: Timestamp = InstantConverter.toTimestamp(_tmp_12)
                val _tmpIsEmbeddingBackgroundAudio: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
                val _tmpAudioId: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) _tmpAudioId = null else _tmpAudioId =
                        _stmt.getString(_columnIndexOfAudioId)
                // The two extension positions and the playback position are read as plain Long
                // values without isNull checks, unlike the nullable columns around them.
                val _tmpExtensionPositionInMillis: Long
                _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                val _tmpExtensionPositionInMillisTwo: Long
                _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                val _tmpPlaybackPositionInMillis: Long
                _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                val _tmp_14: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) _tmp_14 = null else _tmp_14 =
                        _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                val _tmpLastTimeListenedAt: Timestamp = InstantConverter.toTimestamp(_tmp_14)
                val _tmp_15: Long?
                if (_stmt.isNull(_columnIndexOfFinishedAt)) _tmp_15 = null else _tmp_15 =
                        _stmt.getLong(_columnIndexOfFinishedAt)
                val _tmpFinishedAt: Timestamp = InstantConverter.toTimestamp(_tmp_15)
                // isFinished is three-valued. A NULL column stays null through the let, 0 becomes
                // false, and any other narrowed value becomes true.
                val _tmpIsFinished: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(_columnIndexOfIsFinished)) _tmp_16 = null else _tmp_16 =
                        _stmt.getLong(_columnIndexOfIsFinished).toInt()
                _tmpIsFinished = _tmp_16?.let{ it != 0 }
                val _tmpFavoriteId: Int?
                if (_stmt.isNull(_columnIndexOfFavoriteId)) _tmpFavoriteId = null else
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                val _tmpCustomName: String?
                if (_stmt.isNull(_columnIndexOfCustomName)) _tmpCustomName = null else
                        _tmpCustomName = _stmt.getString(_columnIndexOfCustomName)
                val _tmpProgressId: String?
                if (_stmt.isNull(_columnIndexOfProgressId)) _tmpProgressId = null else
                        _tmpProgressId = _stmt.getString(_columnIndexOfProgressId)
                val _tmpIsProgressSynchronized: Boolean
                val _tmp_17: Int
                _tmp_17 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                _tmpIsProgressSynchronized = _tmp_17 != 0
                val _tmpLocalTrackUri: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUri)) _tmpLocalTrackUri = null else
                        _tmpLocalTrackUri = _stmt.getString(_columnIndexOfLocalTrackUri)
                val _tmpLocalTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) _tmpLocalTrackUriTwo = null else
                        _tmpLocalTrackUriTwo = _stmt.getString(_columnIndexOfLocalTrackUriTwo)
                // The progress is read as a Double and narrowed to Float, so a value such as 0.1
                // is stored as the nearest Float rather than exactly.
                val _tmpFileDownloadProgress: Float?
                if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) _tmpFileDownloadProgress =
                        null else _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                val _tmpIsProgressVisible: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
                _tmpIsProgressVisible = _tmp_18 != 0
                val _tmp_19: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) _tmp_19 = null else _tmp_19 =
                        _stmt.getLong(_columnIndexOfDownloadedAt)
                val _tmpDownloadedAt: Timestamp = InstantConverter.toTimestamp(_tmp_19)
                val _tmpIsSmartDownloaded: Boolean
                val _tmp_20: Int
                _tmp_20 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                _tmpIsSmartDownloaded = _tmp_20 != 0
                val _tmpBackupDailyId: Int?
                if (_stmt.isNull(_columnIndexOfBackupDailyId)) _tmpBackupDailyId = null else
                        _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                val _tmpCourseMoreInfoId: String?
                if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) _tmpCourseMoreInfoId = null else
                        _tmpCourseMoreInfoId = _stmt.getString(_columnIndexOfCourseMoreInfoId)
                val _tmp_21: Long?
                if (_stmt.isNull(_columnIndexOfFavoritedAt)) _tmp_21 = null else _tmp_21 =
                        _stmt.getLong(_columnIndexOfFavoritedAt)
                val _tmpFavoritedAt: Timestamp = InstantConverter.toTimestamp(_tmp_21)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_22: Int
                _tmp_22 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
                _tmpIsUserSubscribed = _tmp_22 != 0
                // The constructor is called with positional arguments in an order that differs
                // from the order the columns are read. Many neighbouring arguments share a type
                // (String?, Boolean, Timestamp), so if CourseViewEntity's parameters are
                // reordered, this call must be updated to match, or values will land in the wrong
                // fields without a compile error.
                _item =
                        CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                _result.add(_item)
            }
            // The list holds zero or one entity and is returned through invoke as Any. Callers
            // cast it back to a list of CourseViewEntity.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The SQL, binding and mapping match readDailyCourseBackup step for step. Only selector 3
     * reaches this method, and it returns the same zero-or-one element list for the same day.
     */
    private fun readDailyCourseSecondary(p1: SqlConnection): Any {
        val _stmt: SqlStatement = p1.prepare("SELECT * FROM CourseViewEntity WHERE date =? AND isDaily=1  ORDER BY date DESC, number ASC, id ASC LIMIT 1")
        try {
            // The day is converted to a Long once, because this query has a single placeholder. A
            // null conversion binds NULL and leads to an empty list.
            val _tmpDay: Long? = InstantConverter.fromTimestamp(this.`$day`)
            if (_tmpDay == null) _stmt.bindNull(1) else _stmt.bindLong(1,
                _tmpDay
            )
            // The indexes are computed from the prepared statement, before the first call to
            // next(). Each index is used for every row read in the loop.
            val _columnIndexOfId: Int = h_2.v(_stmt, "id")
            val _columnIndexOfTitle: Int = h_2.v(_stmt, "title")
            val _columnIndexOfSubtitle: Int = h_2.v(_stmt, "subtitle")
            val _columnIndexOfIsFree: Int = h_2.v(_stmt, "isFree")
            val _columnIndexOfIsAvailable: Int = h_2.v(_stmt,
                    "isAvailable")
            val _columnIndexOfImage: Int = h_2.v(_stmt, "image")
            val _columnIndexOfHeadImage: Int = h_2.v(_stmt,
                    "headImage")
            val _columnIndexOfRemoteTrackUri: Int = h_2.v(_stmt,
                    "remoteTrackUri")
            val _columnIndexOfHlsTrackUri: Int = h_2.v(_stmt,
                    "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(_stmt,
                    "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(_stmt,
                    "hlsTrackUriTwo")
            val _columnIndexOfIsDaily: Int = h_2.v(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled: Int =
                    h_2.v(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber: Int = h_2.v(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable: Int =
                    h_2.v(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail: Int = h_2.v(_stmt,
                    "thumbnail")
            val _columnIndexOfHeadThumbnail: Int = h_2.v(_stmt,
                    "headThumbnail")
            val _columnIndexOfDuration: Int = h_2.v(_stmt, "duration")
            val _columnIndexOfDurationTwo: Int = h_2.v(_stmt,
                    "durationTwo")
            // The date index feeds the later Long? read that becomes the row's Timestamp through
            // InstantConverter.
            val _columnIndexOfDate: Int = h_2.v(_stmt, "date")
            val _columnIndexOfCourseType: Int = h_2.v(_stmt,
                    "courseType")
            val _columnIndexOfPlayerTitle: Int = h_2.v(_stmt,
                    "playerTitle")
            val _columnIndexOfIsShareable: Int = h_2.v(_stmt,
                    "isShareable")
            val _columnIndexOfUpdatedAt: Int = h_2.v(_stmt,
                    "updatedAt")
            val _columnIndexOfCreatedAt: Int = h_2.v(_stmt,
                    "createdAt")
            val _columnIndexOfColorDark: Int = h_2.v(_stmt,
                    "colorDark")
            val _columnIndexOfColorLight: Int = h_2.v(_stmt,
                    "colorLight")
            val _columnIndexOfDescription: Int = h_2.v(_stmt,
                    "description")
            val _columnIndexOfCourseSubtitle: Int = h_2.v(_stmt,
                    "courseSubtitle")
            val _columnIndexOfIsReadMoreExtended: Int = h_2.v(_stmt,
                    "isReadMoreExtended")
            val _columnIndexOfIsEphemeral: Int = h_2.v(_stmt,
                    "isEphemeral")
            val _columnIndexOfIsMoment: Int = h_2.v(_stmt, "isMoment")
            val _columnIndexOfNewUntil: Int = h_2.v(_stmt, "newUntil")
            val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
                    h_2.v(_stmt, "isEmbeddingBackgroundAudio")
            val _columnIndexOfAudioId: Int = h_2.v(_stmt, "audioId")
            val _columnIndexOfExtensionPositionInMillis: Int =
                    h_2.v(_stmt, "extensionPositionInMillis")
            val _columnIndexOfExtensionPositionInMillisTwo: Int =
                    h_2.v(_stmt, "extensionPositionInMillisTwo")
            val _columnIndexOfPlaybackPositionInMillis: Int =
                    h_2.v(_stmt, "playbackPositionInMillis")
            val _columnIndexOfLastTimeListenedAt: Int =
                    h_2.v(_stmt, "lastTimeListenedAt")
            val _columnIndexOfFinishedAt: Int = h_2.v(_stmt,
                    "finishedAt")
            val _columnIndexOfIsFinished: Int = h_2.v(_stmt,
                    "isFinished")
            val _columnIndexOfFavoriteId: Int = h_2.v(_stmt,
                    "favoriteId")
            val _columnIndexOfCustomName: Int = h_2.v(_stmt,
                    "customName")
            val _columnIndexOfProgressId: Int = h_2.v(_stmt,
                    "progressId")
            val _columnIndexOfIsProgressSynchronized: Int =
                    h_2.v(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri: Int = h_2.v(_stmt,
                    "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(_stmt,
                    "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress: Int =
                    h_2.v(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible: Int = h_2.v(_stmt,
                    "isProgressVisible")
            val _columnIndexOfDownloadedAt: Int = h_2.v(_stmt,
                    "downloadedAt")
            val _columnIndexOfIsSmartDownloaded: Int =
                    h_2.v(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId: Int = h_2.v(_stmt,
                    "backupDailyId")
            val _columnIndexOfCourseMoreInfoId: Int = h_2.v(_stmt,
                    "courseMoreInfoId")
            val _columnIndexOfFavoritedAt: Int = h_2.v(_stmt,
                    "favoritedAt")
            val _columnIndexOfIsUserSubscribed: Int =
                    h_2.v(_stmt, "isUserSubscribed")
            // Starting from an empty list makes a missing daily course visible to callers as an
            // empty collection.
            val _result: MutableList<CourseViewEntity> = mutableListOf()
            while(_stmt.next()) {
                val _item: CourseViewEntity
                val _tmpId: String
                // The id is read unconditionally into a non-null String, so this mapping assumes
                // that every daily row has an id.
                _tmpId = _stmt.getString(_columnIndexOfId)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) _tmpTitle = null else _tmpTitle =
                        _stmt.getString(_columnIndexOfTitle)
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) _tmpSubtitle = null else _tmpSubtitle =
                        _stmt.getString(_columnIndexOfSubtitle)
                val _tmpIsFree: Boolean
                val _tmp: Int
                // The same integer-to-flag rule applies here: a non-zero value after toInt is
                // true, and 0 is false.
                _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
                _tmpIsFree = _tmp != 0
                val _tmpIsAvailable: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
                _tmpIsAvailable = _tmp_1 != 0
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) _tmpImage = null else _tmpImage =
                        _stmt.getString(_columnIndexOfImage)
                val _tmpHeadImage: String?
                if (_stmt.isNull(_columnIndexOfHeadImage)) _tmpHeadImage = null else _tmpHeadImage =
                        _stmt.getString(_columnIndexOfHeadImage)
                val _tmpRemoteTrackUri: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) _tmpRemoteTrackUri = null else
                        _tmpRemoteTrackUri = _stmt.getString(_columnIndexOfRemoteTrackUri)
                val _tmpHlsTrackUri: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUri)) _tmpHlsTrackUri = null else
                        _tmpHlsTrackUri = _stmt.getString(_columnIndexOfHlsTrackUri)
                val _tmpRemoteTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) _tmpRemoteTrackUriTwo = null else
                        _tmpRemoteTrackUriTwo = _stmt.getString(_columnIndexOfRemoteTrackUriTwo)
                val _tmpHlsTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) _tmpHlsTrackUriTwo = null else
                        _tmpHlsTrackUriTwo = _stmt.getString(_columnIndexOfHlsTrackUriTwo)
                val _tmpIsDaily: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
                _tmpIsDaily = _tmp_2 != 0
                val _tmpIsDailyRandomizationEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                // A NULL number becomes null, and any stored value is narrowed to Int. The number
                // is also the first tie-breaker in the ORDER BY.
                val _tmpNumber: Int?
                if (_stmt.isNull(_columnIndexOfNumber)) _tmpNumber = null else _tmpNumber =
                        _stmt.getLong(_columnIndexOfNumber).toInt()
                val _tmpIsExtendingSessionAvailable: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
                _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) _tmpThumbnail = null else _tmpThumbnail =
                        _stmt.getString(_columnIndexOfThumbnail)
                val _tmpHeadThumbnail: String?
                if (_stmt.isNull(_columnIndexOfHeadThumbnail)) _tmpHeadThumbnail = null else
                        _tmpHeadThumbnail = _stmt.getString(_columnIndexOfHeadThumbnail)
                val _tmpDuration: Long?
                if (_stmt.isNull(_columnIndexOfDuration)) _tmpDuration = null else _tmpDuration =
                        _stmt.getLong(_columnIndexOfDuration)
                val _tmpDurationTwo: Long?
                if (_stmt.isNull(_columnIndexOfDurationTwo)) _tmpDurationTwo = null else
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                val _tmp_5: Long?
                if (_stmt.isNull(_columnIndexOfDate)) _tmp_5 = null else _tmp_5 =
                        _stmt.getLong(_columnIndexOfDate)
                // The row's date is turned back into a Timestamp from the stored Long, the reverse
                // of the conversion used for the bound parameter.
                val _tmpDate: Timestamp = InstantConverter.toTimestamp(_tmp_5)
                val _tmpCourseType: String
                _tmpCourseType = _stmt.getString(_columnIndexOfCourseType)
                val _tmpPlayerTitle: String?
                if (_stmt.isNull(_columnIndexOfPlayerTitle)) _tmpPlayerTitle = null else
                        _tmpPlayerTitle = _stmt.getString(_columnIndexOfPlayerTitle)
                val _tmpIsShareable: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
                _tmpIsShareable = _tmp_6 != 0
                val _tmp_7: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) _tmp_7 = null else _tmp_7 =
                        _stmt.getLong(_columnIndexOfUpdatedAt)
                // updatedAt and createdAt each go through a nullable Long and then
                // InstantConverter.toTimestamp, like every other timestamp column in the row.
                val _tmpUpdatedAt: Timestamp = InstantConverter.toTimestamp(_tmp_7)
                val _tmp_8: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) _tmp_8 = null else _tmp_8 =
                        _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpCreatedAt: Timestamp = InstantConverter.toTimestamp(_tmp_8)
                val _tmpColorDark: String?
                if (_stmt.isNull(_columnIndexOfColorDark)) _tmpColorDark = null else _tmpColorDark =
                        _stmt.getString(_columnIndexOfColorDark)
                val _tmpColorLight: String?
                if (_stmt.isNull(_columnIndexOfColorLight)) _tmpColorLight = null else
                        _tmpColorLight = _stmt.getString(_columnIndexOfColorLight)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) _tmpDescription = null else
                        _tmpDescription = _stmt.getString(_columnIndexOfDescription)
                val _tmpCourseSubtitle: String?
                if (_stmt.isNull(_columnIndexOfCourseSubtitle)) _tmpCourseSubtitle = null else
                        _tmpCourseSubtitle = _stmt.getString(_columnIndexOfCourseSubtitle)
                val _tmpIsReadMoreExtended: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                _tmpIsReadMoreExtended = _tmp_9 != 0
                val _tmpIsEphemeral: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
                _tmpIsEphemeral = _tmp_10 != 0
                val _tmpIsMoment: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
                _tmpIsMoment = _tmp_11 != 0
                val _tmp_12: Long?
                if (_stmt.isNull(_columnIndexOfNewUntil)) _tmp_12 = null else _tmp_12 =
                        _stmt.getLong(_columnIndexOfNewUntil)
                val _tmpNewUntil: Timestamp = InstantConverter.toTimestamp(_tmp_12)
                val _tmpIsEmbeddingBackgroundAudio: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
                val _tmpAudioId: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) _tmpAudioId = null else _tmpAudioId =
                        _stmt.getString(_columnIndexOfAudioId)
                val _tmpExtensionPositionInMillis: Long
                _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                val _tmpExtensionPositionInMillisTwo: Long
                _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                val _tmpPlaybackPositionInMillis: Long
                _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                val _tmp_14: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) _tmp_14 = null else _tmp_14 =
                        _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                val _tmpLastTimeListenedAt: Timestamp = InstantConverter.toTimestamp(_tmp_14)
                val _tmp_15: Long?
                if (_stmt.isNull(_columnIndexOfFinishedAt)) _tmp_15 = null else _tmp_15 =
                        _stmt.getLong(_columnIndexOfFinishedAt)
                val _tmpFinishedAt: Timestamp = InstantConverter.toTimestamp(_tmp_15)
                val _tmpIsFinished: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(_columnIndexOfIsFinished)) _tmp_16 = null else _tmp_16 =
                        _stmt.getLong(_columnIndexOfIsFinished).toInt()
                // A NULL isFinished stays null, and the let only runs for a non-null value.
                // Example: 0 gives false, 1 gives true and NULL gives null.
                _tmpIsFinished = _tmp_16?.let{ it != 0 }
                val _tmpFavoriteId: Int?
                if (_stmt.isNull(_columnIndexOfFavoriteId)) _tmpFavoriteId = null else
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                val _tmpCustomName: String?
                if (_stmt.isNull(_columnIndexOfCustomName)) _tmpCustomName = null else
                        _tmpCustomName = _stmt.getString(_columnIndexOfCustomName)
                val _tmpProgressId: String?
                if (_stmt.isNull(_columnIndexOfProgressId)) _tmpProgressId = null else
                        _tmpProgressId = _stmt.getString(_columnIndexOfProgressId)
                val _tmpIsProgressSynchronized: Boolean
                val _tmp_17: Int
                _tmp_17 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                _tmpIsProgressSynchronized = _tmp_17 != 0
                val _tmpLocalTrackUri: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUri)) _tmpLocalTrackUri = null else
                        _tmpLocalTrackUri = _stmt.getString(_columnIndexOfLocalTrackUri)
                val _tmpLocalTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) _tmpLocalTrackUriTwo = null else
                        _tmpLocalTrackUriTwo = _stmt.getString(_columnIndexOfLocalTrackUriTwo)
                val _tmpFileDownloadProgress: Float?
                if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) _tmpFileDownloadProgress =
                        null else _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                val _tmpIsProgressVisible: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
                _tmpIsProgressVisible = _tmp_18 != 0
                val _tmp_19: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) _tmp_19 = null else _tmp_19 =
                        _stmt.getLong(_columnIndexOfDownloadedAt)
                val _tmpDownloadedAt: Timestamp = InstantConverter.toTimestamp(_tmp_19)
                val _tmpIsSmartDownloaded: Boolean
                val _tmp_20: Int
                _tmp_20 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                _tmpIsSmartDownloaded = _tmp_20 != 0
                val _tmpBackupDailyId: Int?
                if (_stmt.isNull(_columnIndexOfBackupDailyId)) _tmpBackupDailyId = null else
                        _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                val _tmpCourseMoreInfoId: String?
                if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) _tmpCourseMoreInfoId = null else
                        _tmpCourseMoreInfoId = _stmt.getString(_columnIndexOfCourseMoreInfoId)
                val _tmp_21: Long?
                if (_stmt.isNull(_columnIndexOfFavoritedAt)) _tmp_21 = null else _tmp_21 =
                        _stmt.getLong(_columnIndexOfFavoritedAt)
                val _tmpFavoritedAt: Timestamp = InstantConverter.toTimestamp(_tmp_21)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_22: Int
                _tmp_22 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
                _tmpIsUserSubscribed = _tmp_22 != 0
                // The argument order here must match CourseViewEntity's parameter list exactly,
                // just as in readDailyCourseBackup. The two calls are separate, so a change to one
                // does not carry over to the other.
                _item =
                        CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                _result.add(_item)
            }
            // Returned through invoke as Any, holding the zero or one daily entity for the bound
            // day.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same query and mapping as readDailyCourseBackup. It is reached by selector 4 and by every
     * selector that invoke does not list, so it is the default reader for unknown selectors.
     */
    private fun readDailyCourseTertiary(p1: SqlConnection): Any {
        // Example: on a day with no row where isDaily is 1, the WHERE clause matches nothing and
        // the method returns an empty list. A row for the day with isDaily 0 is never returned.
        val _stmt: SqlStatement = p1.prepare("SELECT * FROM CourseViewEntity WHERE date =? AND isDaily=1  ORDER BY date DESC, number ASC, id ASC LIMIT 1")
        try {
            // One placeholder, one bind. A null conversion binds NULL, so the equality test
            // matches nothing.
            val _tmpDay: Long? = InstantConverter.fromTimestamp(this.`$day`)
            if (_tmpDay == null) _stmt.bindNull(1) else _stmt.bindLong(1,
                _tmpDay
            )
            // The indexes are computed before stepping and are never refreshed, so they stay valid
            // for the single row this query can return.
            val _columnIndexOfId: Int = h_2.v(_stmt, "id")
            val _columnIndexOfTitle: Int = h_2.v(_stmt, "title")
            val _columnIndexOfSubtitle: Int = h_2.v(_stmt, "subtitle")
            val _columnIndexOfIsFree: Int = h_2.v(_stmt, "isFree")
            val _columnIndexOfIsAvailable: Int = h_2.v(_stmt,
                    "isAvailable")
            val _columnIndexOfImage: Int = h_2.v(_stmt, "image")
            val _columnIndexOfHeadImage: Int = h_2.v(_stmt,
                    "headImage")
            val _columnIndexOfRemoteTrackUri: Int = h_2.v(_stmt,
                    "remoteTrackUri")
            val _columnIndexOfHlsTrackUri: Int = h_2.v(_stmt,
                    "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(_stmt,
                    "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(_stmt,
                    "hlsTrackUriTwo")
            val _columnIndexOfIsDaily: Int = h_2.v(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled: Int =
                    h_2.v(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber: Int = h_2.v(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable: Int =
                    h_2.v(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail: Int = h_2.v(_stmt,
                    "thumbnail")
            val _columnIndexOfHeadThumbnail: Int = h_2.v(_stmt,
                    "headThumbnail")
            val _columnIndexOfDuration: Int = h_2.v(_stmt, "duration")
            val _columnIndexOfDurationTwo: Int = h_2.v(_stmt,
                    "durationTwo")
            val _columnIndexOfDate: Int = h_2.v(_stmt, "date")
            val _columnIndexOfCourseType: Int = h_2.v(_stmt,
                    "courseType")
            val _columnIndexOfPlayerTitle: Int = h_2.v(_stmt,
                    "playerTitle")
            val _columnIndexOfIsShareable: Int = h_2.v(_stmt,
                    "isShareable")
            val _columnIndexOfUpdatedAt: Int = h_2.v(_stmt,
                    "updatedAt")
            val _columnIndexOfCreatedAt: Int = h_2.v(_stmt,
                    "createdAt")
            val _columnIndexOfColorDark: Int = h_2.v(_stmt,
                    "colorDark")
            val _columnIndexOfColorLight: Int = h_2.v(_stmt,
                    "colorLight")
            val _columnIndexOfDescription: Int = h_2.v(_stmt,
                    "description")
            val _columnIndexOfCourseSubtitle: Int = h_2.v(_stmt,
                    "courseSubtitle")
            val _columnIndexOfIsReadMoreExtended: Int = h_2.v(_stmt,
                    "isReadMoreExtended")
            val _columnIndexOfIsEphemeral: Int = h_2.v(_stmt,
                    "isEphemeral")
            val _columnIndexOfIsMoment: Int = h_2.v(_stmt, "isMoment")
            val _columnIndexOfNewUntil: Int = h_2.v(_stmt, "newUntil")
            val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
                    h_2.v(_stmt, "isEmbeddingBackgroundAudio")
            val _columnIndexOfAudioId: Int = h_2.v(_stmt, "audioId")
            val _columnIndexOfExtensionPositionInMillis: Int =
                    h_2.v(_stmt, "extensionPositionInMillis")
            val _columnIndexOfExtensionPositionInMillisTwo: Int =
                    h_2.v(_stmt, "extensionPositionInMillisTwo")
            val _columnIndexOfPlaybackPositionInMillis: Int =
                    h_2.v(_stmt, "playbackPositionInMillis")
            val _columnIndexOfLastTimeListenedAt: Int =
                    h_2.v(_stmt, "lastTimeListenedAt")
            val _columnIndexOfFinishedAt: Int = h_2.v(_stmt,
                    "finishedAt")
            val _columnIndexOfIsFinished: Int = h_2.v(_stmt,
                    "isFinished")
            val _columnIndexOfFavoriteId: Int = h_2.v(_stmt,
                    "favoriteId")
            val _columnIndexOfCustomName: Int = h_2.v(_stmt,
                    "customName")
            val _columnIndexOfProgressId: Int = h_2.v(_stmt,
                    "progressId")
            val _columnIndexOfIsProgressSynchronized: Int =
                    h_2.v(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri: Int = h_2.v(_stmt,
                    "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(_stmt,
                    "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress: Int =
                    h_2.v(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible: Int = h_2.v(_stmt,
                    "isProgressVisible")
            val _columnIndexOfDownloadedAt: Int = h_2.v(_stmt,
                    "downloadedAt")
            val _columnIndexOfIsSmartDownloaded: Int =
                    h_2.v(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId: Int = h_2.v(_stmt,
                    "backupDailyId")
            val _columnIndexOfCourseMoreInfoId: Int = h_2.v(_stmt,
                    "courseMoreInfoId")
            val _columnIndexOfFavoritedAt: Int = h_2.v(_stmt,
                    "favoritedAt")
            val _columnIndexOfIsUserSubscribed: Int =
                    h_2.v(_stmt, "isUserSubscribed")
            // An empty list is the result when nothing matches. Callers should not expect null
            // from this reader.
            val _result: MutableList<CourseViewEntity> = mutableListOf()
            while(_stmt.next()) {
                val _item: CourseViewEntity
                val _tmpId: String
                // A non-null String is read for the id without an isNull check, which is a
                // precondition on every stored daily row.
                _tmpId = _stmt.getString(_columnIndexOfId)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) _tmpTitle = null else _tmpTitle =
                        _stmt.getString(_columnIndexOfTitle)
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) _tmpSubtitle = null else _tmpSubtitle =
                        _stmt.getString(_columnIndexOfSubtitle)
                val _tmpIsFree: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
                _tmpIsFree = _tmp != 0
                val _tmpIsAvailable: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
                _tmpIsAvailable = _tmp_1 != 0
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) _tmpImage = null else _tmpImage =
                        _stmt.getString(_columnIndexOfImage)
                val _tmpHeadImage: String?
                if (_stmt.isNull(_columnIndexOfHeadImage)) _tmpHeadImage = null else _tmpHeadImage =
                        _stmt.getString(_columnIndexOfHeadImage)
                val _tmpRemoteTrackUri: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) _tmpRemoteTrackUri = null else
                        _tmpRemoteTrackUri = _stmt.getString(_columnIndexOfRemoteTrackUri)
                val _tmpHlsTrackUri: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUri)) _tmpHlsTrackUri = null else
                        _tmpHlsTrackUri = _stmt.getString(_columnIndexOfHlsTrackUri)
                val _tmpRemoteTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) _tmpRemoteTrackUriTwo = null else
                        _tmpRemoteTrackUriTwo = _stmt.getString(_columnIndexOfRemoteTrackUriTwo)
                val _tmpHlsTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) _tmpHlsTrackUriTwo = null else
                        _tmpHlsTrackUriTwo = _stmt.getString(_columnIndexOfHlsTrackUriTwo)
                val _tmpIsDaily: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
                _tmpIsDaily = _tmp_2 != 0
                val _tmpIsDailyRandomizationEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                val _tmpNumber: Int?
                if (_stmt.isNull(_columnIndexOfNumber)) _tmpNumber = null else _tmpNumber =
                        _stmt.getLong(_columnIndexOfNumber).toInt()
                val _tmpIsExtendingSessionAvailable: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
                _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) _tmpThumbnail = null else _tmpThumbnail =
                        _stmt.getString(_columnIndexOfThumbnail)
                val _tmpHeadThumbnail: String?
                if (_stmt.isNull(_columnIndexOfHeadThumbnail)) _tmpHeadThumbnail = null else
                        _tmpHeadThumbnail = _stmt.getString(_columnIndexOfHeadThumbnail)
                val _tmpDuration: Long?
                if (_stmt.isNull(_columnIndexOfDuration)) _tmpDuration = null else _tmpDuration =
                        _stmt.getLong(_columnIndexOfDuration)
                val _tmpDurationTwo: Long?
                if (_stmt.isNull(_columnIndexOfDurationTwo)) _tmpDurationTwo = null else
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                val _tmp_5: Long?
                if (_stmt.isNull(_columnIndexOfDate)) _tmp_5 = null else _tmp_5 =
                        _stmt.getLong(_columnIndexOfDate)
                // The date goes from a nullable Long through InstantConverter into a non-null
                // Timestamp, as every timestamp column does in this mapping.
                val _tmpDate: Timestamp = InstantConverter.toTimestamp(_tmp_5)
                val _tmpCourseType: String
                _tmpCourseType = _stmt.getString(_columnIndexOfCourseType)
                val _tmpPlayerTitle: String?
                if (_stmt.isNull(_columnIndexOfPlayerTitle)) _tmpPlayerTitle = null else
                        _tmpPlayerTitle = _stmt.getString(_columnIndexOfPlayerTitle)
                val _tmpIsShareable: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
                _tmpIsShareable = _tmp_6 != 0
                val _tmp_7: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) _tmp_7 = null else _tmp_7 =
                        _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpUpdatedAt: Timestamp = InstantConverter.toTimestamp(_tmp_7)
                val _tmp_8: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) _tmp_8 = null else _tmp_8 =
                        _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpCreatedAt: Timestamp = InstantConverter.toTimestamp(_tmp_8)
                val _tmpColorDark: String?
                if (_stmt.isNull(_columnIndexOfColorDark)) _tmpColorDark = null else _tmpColorDark =
                        _stmt.getString(_columnIndexOfColorDark)
                val _tmpColorLight: String?
                if (_stmt.isNull(_columnIndexOfColorLight)) _tmpColorLight = null else
                        _tmpColorLight = _stmt.getString(_columnIndexOfColorLight)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) _tmpDescription = null else
                        _tmpDescription = _stmt.getString(_columnIndexOfDescription)
                val _tmpCourseSubtitle: String?
                if (_stmt.isNull(_columnIndexOfCourseSubtitle)) _tmpCourseSubtitle = null else
                        _tmpCourseSubtitle = _stmt.getString(_columnIndexOfCourseSubtitle)
                val _tmpIsReadMoreExtended: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                _tmpIsReadMoreExtended = _tmp_9 != 0
                val _tmpIsEphemeral: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
                _tmpIsEphemeral = _tmp_10 != 0
                val _tmpIsMoment: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
                _tmpIsMoment = _tmp_11 != 0
                val _tmp_12: Long?
                if (_stmt.isNull(_columnIndexOfNewUntil)) _tmp_12 = null else _tmp_12 =
                        _stmt.getLong(_columnIndexOfNewUntil)
                val _tmpNewUntil: Timestamp = InstantConverter.toTimestamp(_tmp_12)
                val _tmpIsEmbeddingBackgroundAudio: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
                val _tmpAudioId: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) _tmpAudioId = null else _tmpAudioId =
                        _stmt.getString(_columnIndexOfAudioId)
                val _tmpExtensionPositionInMillis: Long
                // Both extension positions and the playback position are read without isNull
                // checks, so the mapping expects these columns to hold numbers for every daily
                // row.
                _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                val _tmpExtensionPositionInMillisTwo: Long
                _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                val _tmpPlaybackPositionInMillis: Long
                _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                val _tmp_14: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) _tmp_14 = null else _tmp_14 =
                        _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                val _tmpLastTimeListenedAt: Timestamp = InstantConverter.toTimestamp(_tmp_14)
                val _tmp_15: Long?
                if (_stmt.isNull(_columnIndexOfFinishedAt)) _tmp_15 = null else _tmp_15 =
                        _stmt.getLong(_columnIndexOfFinishedAt)
                val _tmpFinishedAt: Timestamp = InstantConverter.toTimestamp(_tmp_15)
                val _tmpIsFinished: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(_columnIndexOfIsFinished)) _tmp_16 = null else _tmp_16 =
                        _stmt.getLong(_columnIndexOfIsFinished).toInt()
                // This is the only Boolean in the row that can be null. The let leaves a NULL
                // column as null instead of forcing it to false.
                _tmpIsFinished = _tmp_16?.let{ it != 0 }
                val _tmpFavoriteId: Int?
                if (_stmt.isNull(_columnIndexOfFavoriteId)) _tmpFavoriteId = null else
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                val _tmpCustomName: String?
                if (_stmt.isNull(_columnIndexOfCustomName)) _tmpCustomName = null else
                        _tmpCustomName = _stmt.getString(_columnIndexOfCustomName)
                val _tmpProgressId: String?
                if (_stmt.isNull(_columnIndexOfProgressId)) _tmpProgressId = null else
                        _tmpProgressId = _stmt.getString(_columnIndexOfProgressId)
                val _tmpIsProgressSynchronized: Boolean
                val _tmp_17: Int
                _tmp_17 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                _tmpIsProgressSynchronized = _tmp_17 != 0
                val _tmpLocalTrackUri: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUri)) _tmpLocalTrackUri = null else
                        _tmpLocalTrackUri = _stmt.getString(_columnIndexOfLocalTrackUri)
                val _tmpLocalTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) _tmpLocalTrackUriTwo = null else
                        _tmpLocalTrackUriTwo = _stmt.getString(_columnIndexOfLocalTrackUriTwo)
                val _tmpFileDownloadProgress: Float?
                if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) _tmpFileDownloadProgress =
                        null else _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                val _tmpIsProgressVisible: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
                _tmpIsProgressVisible = _tmp_18 != 0
                val _tmp_19: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) _tmp_19 = null else _tmp_19 =
                        _stmt.getLong(_columnIndexOfDownloadedAt)
                val _tmpDownloadedAt: Timestamp = InstantConverter.toTimestamp(_tmp_19)
                val _tmpIsSmartDownloaded: Boolean
                val _tmp_20: Int
                _tmp_20 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                _tmpIsSmartDownloaded = _tmp_20 != 0
                // backupDailyId is nullable and narrowed from Long to Int when present, like
                // number and favoriteId.
                val _tmpBackupDailyId: Int?
                if (_stmt.isNull(_columnIndexOfBackupDailyId)) _tmpBackupDailyId = null else
                        _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                val _tmpCourseMoreInfoId: String?
                if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) _tmpCourseMoreInfoId = null else
                        _tmpCourseMoreInfoId = _stmt.getString(_columnIndexOfCourseMoreInfoId)
                val _tmp_21: Long?
                if (_stmt.isNull(_columnIndexOfFavoritedAt)) _tmp_21 = null else _tmp_21 =
                        _stmt.getLong(_columnIndexOfFavoritedAt)
                val _tmpFavoritedAt: Timestamp = InstantConverter.toTimestamp(_tmp_21)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_22: Int
                _tmp_22 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
                _tmpIsUserSubscribed = _tmp_22 != 0
                // The positional argument list must follow CourseViewEntity's parameter order.
                // Several neighbouring arguments share a type, so a mismatch would compile but put
                // values in the wrong fields.
                _item =
                        CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                _result.add(_item)
            }
            // The list holds at most one entity because of LIMIT 1 and is returned through invoke
            // as Any.
            return _result
        } finally {
            // The statement is closed even if a column read or the constructor call throws partway
            // through the row.
            _stmt.close()
        }
    }
}
