/*
 * Runs one of a fixed set of SQL statements against a SqlConnection and returns what that
 * statement yields. The statement is chosen by an integer fixed when the object is built. Results
 * are a count or a second total as Int or Int?, a list of CourseViewEntity or FileEntity rows, or
 * Unit after a write. The object is itself a one-argument function: a caller builds it with an
 * index and later invokes it with the connection. Every branch follows the same order: prepare the
 * statement, step or read it, convert columns to Kotlin values, and close the statement in a
 * finally block before returning. Several pairs of indices run the same SQL and differ only in
 * whether an absent or NULL result comes back as null or as 0.
 */
package app.cache.query

import app.entity.CourseViewEntity
import app.entity.FileEntity
import com.bumptech.glide.h_2
import converter.InstantConverter
import db.SqlConnection
import kotlinx.datetime.Instant as Timestamp

/**
 * Implements Function1 so an instance can be passed wherever a function from Any? to Any? is
 * expected. Because the declared return type is Any?, each caller has to cast the result to the
 * type its index produces, for example Int for index 0, Int? for index 1, a list of
 * CourseViewEntity for index 3 and Unit for index 4. queryIndex is read on every invoke and
 * decides everything the call does.
 */
class CourseQueries3(
  val queryIndex: Int
) : Function1<Any?, Any?> {
  constructor(
    anchorSuspendState: AnchorSuspendState,
    queryIndex: Int
  ) : this(queryIndex)

  /**
   * Casts the argument to a connection and evaluates the when expression; whichever branch runs,
   * its last expression becomes the return value. Nothing here begins or ends a transaction, so
   * each call is one statement's worth of work on the connection as given.
   */
  override fun invoke(p1: Any?): Any? {
    // The cast throws ClassCastException when p1 is null or is anything other than a
    // SqlConnection, and it happens before any statement is prepared, so in that case there is
    // nothing to close.
    val _connection = p1 as SqlConnection
    // Indices 0 to 28 each have their own branch; any other value, negative ones included, falls
    // through to else, which runs the same query as index 15 and returns the unavailable-course
    // file list.
    return when (queryIndex) {
      0 -> {
        // Counts CourseViewEntity rows that are marked finished or that have a progress id. A row
        // meeting both conditions is counted once, because the OR is tested per row. Example: with
        // three rows, one finished, one with only a progressId and one with neither, the result is
        // 2.
        val statement = _connection.prepare("SELECT COUNT(*) FROM CourseViewEntity WHERE isFinished = 1 OR progressId IS NOT NULL")
        // The count is read inside try so that the finally below can close the statement on every
        // path; the value of the try expression becomes result.
        val result: Int = try {
          if (statement.next()) {
            // COUNT comes back as a 64-bit value and is narrowed with toInt, which keeps only the
            // low 32 bits, so a count above Int.MAX_VALUE would wrap to a negative or smaller
            // number.
            statement.getLong(0).toInt()
          } else {
            // When the statement yields no row, 0 is used instead of null, which is why this
            // branch's result type is a non-null Int.
            0
          }
        } finally {
          // Closing in finally releases the statement whether reading succeeded or threw. An
          // exception from next or getLong still propagates to the caller, but the statement is
          // closed first.
          statement.close()
        }
        // The value computed inside try, before close ran, is what this branch returns.
        result
      }
      1 -> {
        // Sums seconds from two sources joined by UNION ALL. The first is user_progress rows not
        // yet refetched whose course type is meditation, contemplation, exercise or timer, or
        // whose id is 'SELFTIMER'; the LEFT JOIN lets that row through with no course. The second
        // is unsynchronized playback_history rows of meditation courses. Only totalDurationSeconds
        // is summed; the other columns give both halves the same width, as UNION ALL requires.
        // Identical rows are all kept. Example: progress rows of 600 and 300 plus one history row
        // of 120 give 1020.
        val statement = _connection.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            user_progress.id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            user_progress.isSynchronized,\n            user_progress.durationSeconds AS totalDurationSeconds\n        FROM user_progress as user_progress\n        LEFT JOIN course as course ON user_progress.id = course.id\n        WHERE user_progress.isUserRefetched = 0 AND ( \n        (\n        course.courseType = 'meditation' OR \n        course.courseType = 'contemplation' OR \n        course.courseType = 'exercise' OR\n        course.courseType = 'timer'\n        )\n     OR user_progress.id = 'SELFTIMER')\n    \n            UNION ALL\n            \n        SELECT \n            playback_history.id,\n            playback_history.courseId,\n            playback_history.partialCourseId,\n            playback_history.playedAt AS date,\n            playback_history.type,\n            playback_history.sessionDurationSeconds,\n            playback_history.isSynchronized,\n            playback_history.totalDurationSeconds\n        FROM playback_history as playback_history\n        LEFT JOIN course as course ON playback_history.courseId = course.id\n        WHERE isSynchronized = 0 AND course.courseType == 'meditation'\n    \n        )\n    ")
        val result: Int? = try {
          // Null is returned both when no row comes back and when the single column is NULL.
          // COALESCE in the SQL already turns the NULL sum of an empty union into 0, so an empty
          // set of source rows yields 0 here, not null.
          if (statement.next() && !statement.isNull(0)) {
            statement.getLong(0).toInt()
          } else {
            null
          }
        } finally {
          statement.close()
        }
        result
      }
      2 -> {
        // Runs the same summing SQL as index 1; only the handling of a missing value differs, as
        // the read below shows.
        val statement = _connection.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            user_progress.id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            user_progress.isSynchronized,\n            user_progress.durationSeconds AS totalDurationSeconds\n        FROM user_progress as user_progress\n        LEFT JOIN course as course ON user_progress.id = course.id\n        WHERE user_progress.isUserRefetched = 0 AND ( \n        (\n        course.courseType = 'meditation' OR \n        course.courseType = 'contemplation' OR \n        course.courseType = 'exercise' OR\n        course.courseType = 'timer'\n        )\n     OR user_progress.id = 'SELFTIMER')\n    \n            UNION ALL\n            \n        SELECT \n            playback_history.id,\n            playback_history.courseId,\n            playback_history.partialCourseId,\n            playback_history.playedAt AS date,\n            playback_history.type,\n            playback_history.sessionDurationSeconds,\n            playback_history.isSynchronized,\n            playback_history.totalDurationSeconds\n        FROM playback_history as playback_history\n        LEFT JOIN course as course ON playback_history.courseId = course.id\n        WHERE isSynchronized = 0 AND course.courseType == 'meditation'\n    \n        )\n    ")
        val result: Int = try {
          // The column is read without an isNull check, and a missing row gives 0, so the caller
          // always receives a non-null Int. As in index 1, an empty union already sums to 0
          // through COALESCE.
          if (statement.next()) {
            statement.getLong(0).toInt()
          } else {
            0
          }
        } finally {
          statement.close()
        }
        result
      }
      3 -> {
        // Selects CourseViewEntity rows whose file download progress equals 1, whose progress is
        // marked visible and which have no backupDailyId. Results are ordered newest date first,
        // and rows sharing a date are then ordered by downloadedAt, newest first. Example: a row
        // dated D2 comes before one dated D1 when D2 is later; two rows both dated D1 follow their
        // downloadedAt values in descending order.
        val statement = _connection.prepare("\n            SELECT * FROM CourseViewEntity \n            WHERE (fileDownloadProgress = 1 AND isProgressVisible = 1 AND backupDailyId IS NULL)\n            ORDER BY date DESC, downloadedAt DESC\n        ")
        val list: ArrayList<CourseViewEntity> = try {
          // Rows are appended in cursor order, so the list keeps the ORDER BY order from the SQL.
          // An empty result gives an empty list, not null.
          val arrayList = ArrayList<CourseViewEntity>()
          // Each column position is obtained by name once, before the row loop, and the stored
          // index is reused for every row. Because positions come from names, the order of columns
          // in the view does not matter here, but the mapping depends on every listed name
          // matching a column of the result set.
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfTitle =
              h_2.v(statement, "title")
          val _cursorIndexOfSubtitle =
              h_2.v(statement, "subtitle")
          val _cursorIndexOfIsFree =
              h_2.v(statement, "isFree")
          val _cursorIndexOfIsAvailable =
              h_2.v(statement, "isAvailable")
          val _cursorIndexOfImage =
              h_2.v(statement, "image")
          val _cursorIndexOfHeadImage =
              h_2.v(statement, "headImage")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfHlsTrackUri =
              h_2.v(statement, "hlsTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfHlsTrackUriTwo =
              h_2.v(statement, "hlsTrackUriTwo")
          val _cursorIndexOfIsDaily =
              h_2.v(statement, "isDaily")
          val _cursorIndexOfIsDailyRandomizationEnabled =
              h_2.v(statement, "isDailyRandomizationEnabled")
          val _cursorIndexOfNumber =
              h_2.v(statement, "number")
          val _cursorIndexOfIsExtendingSessionAvailable =
              h_2.v(statement, "isExtendingSessionAvailable")
          val _cursorIndexOfThumbnail =
              h_2.v(statement, "thumbnail")
          val _cursorIndexOfHeadThumbnail =
              h_2.v(statement, "headThumbnail")
          val _cursorIndexOfDuration =
              h_2.v(statement, "duration")
          val _cursorIndexOfDurationTwo =
              h_2.v(statement, "durationTwo")
          val _cursorIndexOfDate =
              h_2.v(statement, "date")
          val _cursorIndexOfCourseType =
              h_2.v(statement, "courseType")
          val _cursorIndexOfPlayerTitle =
              h_2.v(statement, "playerTitle")
          val _cursorIndexOfIsShareable =
              h_2.v(statement, "isShareable")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfCreatedAt =
              h_2.v(statement, "createdAt")
          val _cursorIndexOfColorDark =
              h_2.v(statement, "colorDark")
          val _cursorIndexOfColorLight =
              h_2.v(statement, "colorLight")
          val _cursorIndexOfDescription =
              h_2.v(statement, "description")
          val _cursorIndexOfCourseSubtitle =
              h_2.v(statement, "courseSubtitle")
          val _cursorIndexOfIsReadMoreExtended =
              h_2.v(statement, "isReadMoreExtended")
          val _cursorIndexOfIsEphemeral =
              h_2.v(statement, "isEphemeral")
          val _cursorIndexOfIsMoment =
              h_2.v(statement, "isMoment")
          val _cursorIndexOfNewUntil =
              h_2.v(statement, "newUntil")
          val _cursorIndexOfIsEmbeddingBackgroundAudio =
              h_2.v(statement, "isEmbeddingBackgroundAudio")
          val _cursorIndexOfAudioId =
              h_2.v(statement, "audioId")
          val _cursorIndexOfExtensionPositionInMillis =
              h_2.v(statement, "extensionPositionInMillis")
          val _cursorIndexOfExtensionPositionInMillisTwo =
              h_2.v(statement, "extensionPositionInMillisTwo")
          val _cursorIndexOfPlaybackPositionInMillis =
              h_2.v(statement, "playbackPositionInMillis")
          val _cursorIndexOfLastTimeListenedAt =
              h_2.v(statement, "lastTimeListenedAt")
          val _cursorIndexOfFinishedAt =
              h_2.v(statement, "finishedAt")
          val _cursorIndexOfIsFinished =
              h_2.v(statement, "isFinished")
          val _cursorIndexOfFavoriteId =
              h_2.v(statement, "favoriteId")
          val _cursorIndexOfCustomName =
              h_2.v(statement, "customName")
          val _cursorIndexOfProgressId =
              h_2.v(statement, "progressId")
          val _cursorIndexOfIsProgressSynchronized =
              h_2.v(statement, "isProgressSynchronized")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfFileDownloadProgress =
              h_2.v(statement, "fileDownloadProgress")
          val _cursorIndexOfIsProgressVisible =
              h_2.v(statement, "isProgressVisible")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownloaded =
              h_2.v(statement, "isSmartDownloaded")
          val _cursorIndexOfBackupDailyId =
              h_2.v(statement, "backupDailyId")
          val _cursorIndexOfCourseMoreInfoId =
              h_2.v(statement, "courseMoreInfoId")
          val _cursorIndexOfFavoritedAt =
              h_2.v(statement, "favoritedAt")
          val _cursorIndexOfIsUserSubscribed =
              h_2.v(statement, "isUserSubscribed")
          // next moves to the following row and returns false after the last one, which ends the
          // loop. Each pass builds exactly one CourseViewEntity from the current row.
          while (statement.next()) {
            val _tmpId: String
            // id is read with no NULL check because its local is declared as a non-null String.
            _tmpId = statement.getString(_cursorIndexOfId)
            // Nullable text columns all follow one pattern: isNull is checked first and null is
            // stored; otherwise getString is called. A NULL title therefore becomes a Kotlin null
            // without getString ever being called on it.
            val _tmpTitle: String?
            if (statement.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = statement.getString(_cursorIndexOfTitle)
            }
            val _tmpSubtitle: String?
            if (statement.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = statement.getString(_cursorIndexOfSubtitle)
            }
            val _tmpIsFree: Boolean
            // Flags are stored as integers and mapped with != 0, so 0 gives false and any other
            // value, 1 or 2 alike, gives true. Flags read this way have no NULL check and are
            // declared as non-null Boolean.
            _tmpIsFree = statement.getLong(_cursorIndexOfIsFree).toInt() != 0
            val _tmpIsAvailable: Boolean
            _tmpIsAvailable =
                statement.getLong(_cursorIndexOfIsAvailable).toInt() != 0
            val _tmpImage: String?
            if (statement.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = statement.getString(_cursorIndexOfImage)
            }
            val _tmpHeadImage: String?
            if (statement.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null
            } else {
              _tmpHeadImage = statement.getString(_cursorIndexOfHeadImage)
            }
            val _tmpRemoteTrackUri: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUri)) {
              _tmpRemoteTrackUri = null
            } else {
              _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            }
            val _tmpHlsTrackUri: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUri)) {
              _tmpHlsTrackUri = null
            } else {
              _tmpHlsTrackUri = statement.getString(_cursorIndexOfHlsTrackUri)
            }
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpHlsTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUriTwo)) {
              _tmpHlsTrackUriTwo = null
            } else {
              _tmpHlsTrackUriTwo = statement.getString(_cursorIndexOfHlsTrackUriTwo)
            }
            val _tmpIsDaily: Boolean
            _tmpIsDaily = statement.getLong(_cursorIndexOfIsDaily).toInt() != 0
            val _tmpIsDailyRandomizationEnabled: Boolean
            _tmpIsDailyRandomizationEnabled =
                statement.getLong(_cursorIndexOfIsDailyRandomizationEnabled).toInt() != 0
            // number is nullable, read as Long and narrowed to Int. A stored 7 becomes 7, while
            // NULL stays null instead of turning into 0.
            val _tmpNumber: Int?
            if (statement.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = statement.getLong(_cursorIndexOfNumber).toInt()
            }
            val _tmpIsExtendingSessionAvailable: Boolean
            _tmpIsExtendingSessionAvailable =
                statement.getLong(_cursorIndexOfIsExtendingSessionAvailable).toInt() != 0
            val _tmpThumbnail: String?
            if (statement.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = statement.getString(_cursorIndexOfThumbnail)
            }
            val _tmpHeadThumbnail: String?
            if (statement.isNull(_cursorIndexOfHeadThumbnail)) {
              _tmpHeadThumbnail = null
            } else {
              _tmpHeadThumbnail = statement.getString(_cursorIndexOfHeadThumbnail)
            }
            // Durations stay as Long with no narrowing, so large values are kept whole, unlike the
            // Int fields read through toInt.
            val _tmpDuration: Long?
            if (statement.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = statement.getLong(_cursorIndexOfDuration)
            }
            val _tmpDurationTwo: Long?
            if (statement.isNull(_cursorIndexOfDurationTwo)) {
              _tmpDurationTwo = null
            } else {
              _tmpDurationTwo = statement.getLong(_cursorIndexOfDurationTwo)
            }
            // Time columns are read into a nullable Long and passed to
            // InstantConverter.toTimestamp, which yields the Timestamp alias of
            // kotlinx.datetime.Instant. The NULL check is done here, before the converter is
            // called.
            val _tmpDate: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfDate)
            }
            _tmpDate = InstantConverter.toTimestamp(_tmp)
            val _tmpCourseType: String
            // courseType is read without an isNull check, like id, because its local is declared
            // as a non-null String.
            _tmpCourseType = statement.getString(_cursorIndexOfCourseType)
            val _tmpPlayerTitle: String?
            if (statement.isNull(_cursorIndexOfPlayerTitle)) {
              _tmpPlayerTitle = null
            } else {
              _tmpPlayerTitle = statement.getString(_cursorIndexOfPlayerTitle)
            }
            val _tmpIsShareable: Boolean
            _tmpIsShareable = statement.getLong(_cursorIndexOfIsShareable).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpCreatedAt: Timestamp?
            val _tmp_2: Long?
            if (statement.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = statement.getLong(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
            val _tmpColorDark: String?
            if (statement.isNull(_cursorIndexOfColorDark)) {
              _tmpColorDark = null
            } else {
              _tmpColorDark = statement.getString(_cursorIndexOfColorDark)
            }
            val _tmpColorLight: String?
            if (statement.isNull(_cursorIndexOfColorLight)) {
              _tmpColorLight = null
            } else {
              _tmpColorLight = statement.getString(_cursorIndexOfColorLight)
            }
            val _tmpDescription: String?
            if (statement.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = statement.getString(_cursorIndexOfDescription)
            }
            val _tmpCourseSubtitle: String?
            if (statement.isNull(_cursorIndexOfCourseSubtitle)) {
              _tmpCourseSubtitle = null
            } else {
              _tmpCourseSubtitle = statement.getString(_cursorIndexOfCourseSubtitle)
            }
            val _tmpIsReadMoreExtended: Boolean
            _tmpIsReadMoreExtended =
                statement.getLong(_cursorIndexOfIsReadMoreExtended).toInt() != 0
            val _tmpIsEphemeral: Boolean
            _tmpIsEphemeral = statement.getLong(_cursorIndexOfIsEphemeral).toInt() != 0
            val _tmpIsMoment: Boolean
            _tmpIsMoment = statement.getLong(_cursorIndexOfIsMoment).toInt() != 0
            val _tmpNewUntil: Timestamp?
            val _tmp_3: Long?
            if (statement.isNull(_cursorIndexOfNewUntil)) {
              _tmp_3 = null
            } else {
              _tmp_3 = statement.getLong(_cursorIndexOfNewUntil)
            }
            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
            val _tmpIsEmbeddingBackgroundAudio: Boolean
            _tmpIsEmbeddingBackgroundAudio =
                statement.getLong(_cursorIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
            val _tmpAudioId: String?
            if (statement.isNull(_cursorIndexOfAudioId)) {
              _tmpAudioId = null
            } else {
              _tmpAudioId = statement.getString(_cursorIndexOfAudioId)
            }
            // The two extension positions and the playback position are plain Long values with no
            // NULL check. No unit conversion is applied between reading them and passing them to
            // the constructor.
            val _tmpExtensionPositionInMillis: Long
            _tmpExtensionPositionInMillis = statement.getLong(_cursorIndexOfExtensionPositionInMillis)
            val _tmpExtensionPositionInMillisTwo: Long
            _tmpExtensionPositionInMillisTwo =
                statement.getLong(_cursorIndexOfExtensionPositionInMillisTwo)
            val _tmpPlaybackPositionInMillis: Long
            _tmpPlaybackPositionInMillis = statement.getLong(_cursorIndexOfPlaybackPositionInMillis)
            val _tmpLastTimeListenedAt: Timestamp?
            val _tmp_4: Long?
            if (statement.isNull(_cursorIndexOfLastTimeListenedAt)) {
              _tmp_4 = null
            } else {
              _tmp_4 = statement.getLong(_cursorIndexOfLastTimeListenedAt)
            }
            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
            val _tmpFinishedAt: Timestamp?
            val _tmp_5: Long?
            if (statement.isNull(_cursorIndexOfFinishedAt)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getLong(_cursorIndexOfFinishedAt)
            }
            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
            // isFinished keeps three states: NULL becomes null, 0 becomes false and any other
            // integer becomes true. The column is first read into an Int?, then mapped with let,
            // which skips the comparison when the value is null.
            val _tmpIsFinished: Boolean?
            val _tmp_6: Int?
            if (statement.isNull(_cursorIndexOfIsFinished)) {
              _tmp_6 = null
            } else {
              _tmp_6 = statement.getLong(_cursorIndexOfIsFinished).toInt()
            }
            _tmpIsFinished = _tmp_6?.let {
              it != 0
            }
            val _tmpFavoriteId: Int?
            if (statement.isNull(_cursorIndexOfFavoriteId)) {
              _tmpFavoriteId = null
            } else {
              _tmpFavoriteId = statement.getLong(_cursorIndexOfFavoriteId).toInt()
            }
            val _tmpCustomName: String?
            if (statement.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null
            } else {
              _tmpCustomName = statement.getString(_cursorIndexOfCustomName)
            }
            val _tmpProgressId: String?
            if (statement.isNull(_cursorIndexOfProgressId)) {
              _tmpProgressId = null
            } else {
              _tmpProgressId = statement.getString(_cursorIndexOfProgressId)
            }
            val _tmpIsProgressSynchronized: Boolean
            // isProgressSynchronized has no NULL check, so it is read as a required flag even for
            // rows whose progressId is null.
            _tmpIsProgressSynchronized =
                statement.getLong(_cursorIndexOfIsProgressSynchronized).toInt() != 0
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            // fileDownloadProgress is read as Double and narrowed with toFloat. This query keeps
            // only rows where the value equals 1, so every row in this branch yields 1.0f.
            val _tmpFileDownloadProgress: Float?
            val _tmp_7: Double?
            if (statement.isNull(_cursorIndexOfFileDownloadProgress)) {
              _tmp_7 = null
            } else {
              _tmp_7 = statement.getDouble(_cursorIndexOfFileDownloadProgress)
            }
            _tmpFileDownloadProgress = _tmp_7?.let {
              it.toFloat()
            }
            val _tmpIsProgressVisible: Boolean
            // The WHERE clause requires isProgressVisible = 1, so this flag is true for every row
            // returned by this branch.
            _tmpIsProgressVisible = statement.getLong(_cursorIndexOfIsProgressVisible).toInt() != 0
            val _tmpDownloadedAt: Timestamp?
            val _tmp_8: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_8 = null
            } else {
              _tmp_8 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            // downloadedAt is this query's secondary sort key: rows with the same date reach the
            // list in descending downloadedAt order.
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_8)
            val _tmpIsSmartDownloaded: Boolean
            _tmpIsSmartDownloaded =
                statement.getLong(_cursorIndexOfIsSmartDownloaded).toInt() != 0
            // The query keeps only rows whose backupDailyId is NULL, so every entity built in this
            // branch carries a null backupDailyId.
            val _tmpBackupDailyId: Int?
            if (statement.isNull(_cursorIndexOfBackupDailyId)) {
              _tmpBackupDailyId = null
            } else {
              _tmpBackupDailyId = statement.getLong(_cursorIndexOfBackupDailyId).toInt()
            }
            val _tmpCourseMoreInfoId: String?
            if (statement.isNull(_cursorIndexOfCourseMoreInfoId)) {
              _tmpCourseMoreInfoId = null
            } else {
              _tmpCourseMoreInfoId = statement.getString(_cursorIndexOfCourseMoreInfoId)
            }
            val _tmpFavoritedAt: Timestamp?
            val _tmp_9: Long?
            if (statement.isNull(_cursorIndexOfFavoritedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = statement.getLong(_cursorIndexOfFavoritedAt)
            }
            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_9)
            val _tmpIsUserSubscribed: Boolean
            _tmpIsUserSubscribed =
                statement.getLong(_cursorIndexOfIsUserSubscribed).toInt() != 0
            // Arguments are positional and follow the constructor's parameter order, not the order
            // in which the columns were read; id, for example, is the 31st argument. Adding or
            // reordering a CourseViewEntity parameter means updating this call in every branch
            // that builds the entity. Otherwise two values of the same type, such as two String?
            // fields, can swap places without any compile error.
            val _item: CourseViewEntity = CourseViewEntity(_tmpTitle,
                _tmpSubtitle,
                _tmpIsFree,
                _tmpIsAvailable,
                _tmpImage,
                _tmpHeadImage,
                _tmpFavoriteId,
                _tmpProgressId,
                _tmpIsProgressSynchronized,
                _tmpRemoteTrackUri,
                _tmpHlsTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpHlsTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpBackupDailyId,
                _tmpNumber,
                _tmpIsExtendingSessionAvailable,
                _tmpThumbnail,
                _tmpHeadThumbnail,
                _tmpDuration,
                _tmpDurationTwo,
                _tmpIsFinished,
                _tmpFinishedAt,
                _tmpDate,
                _tmpCourseType,
                _tmpFileDownloadProgress,
                _tmpIsProgressVisible,
                _tmpPlaybackPositionInMillis,
                _tmpLastTimeListenedAt,
                _tmpId,
                _tmpIsShareable,
                _tmpIsDaily,
                _tmpIsDailyRandomizationEnabled,
                _tmpPlayerTitle,
                _tmpFavoritedAt,
                _tmpCustomName,
                _tmpUpdatedAt,
                _tmpCreatedAt,
                _tmpColorDark,
                _tmpColorLight,
                _tmpDownloadedAt,
                _tmpIsSmartDownloaded,
                _tmpCourseMoreInfoId,
                _tmpDescription,
                _tmpCourseSubtitle,
                _tmpIsReadMoreExtended,
                _tmpAudioId,
                _tmpNewUntil,
                _tmpIsMoment,
                _tmpIsUserSubscribed,
                _tmpIsEphemeral,
                _tmpIsEmbeddingBackgroundAudio,
                _tmpExtensionPositionInMillis,
                _tmpExtensionPositionInMillisTwo)
            // Each row produces a new entity object. Nothing here merges rows, so two rows with
            // the same id would appear as two entries.
            arrayList.add(_item)
          }
          // The filled list becomes the value of the try expression. close in finally runs after
          // that value is computed but before the branch returns it.
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      4 -> {
        // Removes every row of backup_daily_course, because the statement has no WHERE clause.
        val statement = _connection.prepare("DELETE FROM backup_daily_course")
        try {
          // Calling next once steps the prepared DELETE, which is what makes it run. The boolean
          // it returns is discarded, because a DELETE produces no rows to read.
          statement.next()
        } finally {
          statement.close()
        }
        // The branch returns Unit, so a caller gets no count of deleted rows back.
        Unit
      }
      5 -> {
        // Lists the ids of courses that belong to at least one pack. The inner join drops courses
        // with no pack_course row, and GROUP BY id collapses a course linked to several packs into
        // one row. Example: course c1 in packs p1 and p2, plus course c2 in no pack, yields just
        // c1.
        val statement = _connection.prepare("\n        SELECT course.id FROM course as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ")
        val list: ArrayList<String> = try {
          val arrayList = ArrayList<String>()
          while (statement.next()) {
            // Only one column is selected, so position 0 is the id; it is read as a non-null
            // String with no isNull check.
            arrayList.add(statement.getString(0))
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      6 -> {
        // Counts playback_history rows that are either self-timer sessions or belong to an
        // existing course that is not ephemeral and not of type sleep_talk. The LEFT JOIN keeps
        // history rows with no matching course, so self-timer rows still count, while course.id IS
        // NOT NULL drops the other rows that have no course. Example: one selftimer row, one row
        // for a sleep_talk course and one for an ordinary course give 2.
        val statement = _connection.prepare("\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    ")
        val result: Int? = try {
          // This variant reports null when no row or a NULL value comes back. Index 12 runs the
          // same SQL and reports 0 in those cases.
          if (statement.next() && !statement.isNull(0)) {
            statement.getLong(0).toInt()
          } else {
            null
          }
        } finally {
          statement.close()
        }
        result
      }
      7 -> {
        // Selects every file row flagged both as a smart download and as visible. With no ORDER
        // BY, the order of rows is whatever the database returns.
        val statement = _connection.prepare("\n            SELECT * FROM file \n            WHERE isSmartDownload = 1 \n            AND isVisible = 1 \n        ")
        val list: ArrayList<FileEntity> = try {
          val arrayList = ArrayList<FileEntity>()
          // File rows resolve their eleven column positions by name once, before the loop, and
          // reuse them for every row.
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfIsVisible =
              h_2.v(statement, "isVisible")
          val _cursorIndexOfProgress =
              h_2.v(statement, "progress")
          val _cursorIndexOfIsDownloading =
              h_2.v(statement, "isDownloading")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownload =
              h_2.v(statement, "isSmartDownload")
          while (statement.next()) {
            val _tmpId: String
            // id and remoteTrackUri are the only text columns read without a NULL check, matching
            // their non-null locals; the other three URIs may be null.
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpRemoteTrackUri: String
            _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpIsVisible: Boolean
            _tmpIsVisible = statement.getLong(_cursorIndexOfIsVisible).toInt() != 0
            val _tmpProgress: Float
            // progress is non-null in the file table's mapping and is narrowed from Double to
            // Float; a stored 0.25 becomes 0.25f.
            _tmpProgress = statement.getDouble(_cursorIndexOfProgress).toFloat()
            val _tmpIsDownloading: Boolean
            _tmpIsDownloading = statement.getLong(_cursorIndexOfIsDownloading).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
            val _tmpDownloadedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpIsSmartDownload: Boolean
            // The query requires isSmartDownload = 1 and isVisible = 1, so both flags are true for
            // every row this branch returns.
            _tmpIsSmartDownload = statement.getLong(_cursorIndexOfIsSmartDownload).toInt() != 0
            // FileEntity takes its eleven arguments in the same order they are read here, with id
            // first and isSmartDownload last.
            val _item: FileEntity = FileEntity(_tmpId,
                _tmpRemoteTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpIsVisible,
                _tmpProgress,
                _tmpIsDownloading,
                _tmpUpdatedAt,
                _tmpDownloadedAt,
                _tmpIsSmartDownload)
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      8 -> {
        // Picks file rows that share an id with a course, are not currently downloading, are
        // visible and have no local track URI. The number of rows is capped by the bound LIMIT.
        val statement = _connection.prepare("\n            SELECT file.* FROM file as file\n            INNER JOIN course as course ON course.id = file.id\n            WHERE isDownloading = 0 AND isVisible = 1 AND localTrackUri IS NULL\n            LIMIT ?\n    ")
        // Everything from binding the parameter to reading the last row sits inside try, so an
        // error raised while binding still ends with the statement closed.
        try {
          // Binds the single LIMIT placeholder, position 1, to 4, so at most four files come back.
          // With ten candidates only four are returned, and with no ORDER BY the query does not
          // fix which four. Binding has to come before the first next, which is what runs the
          // query.
          statement.bindLong(1, 4L)
          val _cursorIndexOfId = h_2.v(statement, "id")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfIsVisible =
              h_2.v(statement, "isVisible")
          val _cursorIndexOfProgress = h_2.v(statement, "progress")
          val _cursorIndexOfIsDownloading =
              h_2.v(statement, "isDownloading")
          val _cursorIndexOfUpdatedAt = h_2.v(statement, "updatedAt")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownload =
              h_2.v(statement, "isSmartDownload")
          // Unlike the other list branches, the rows go into a MutableList, and the try expression
          // itself is this branch's value, with no separate local holding it after close.
          val _result: MutableList<FileEntity> = mutableListOf<FileEntity>()
          while (statement.next()) {
            val _item: FileEntity
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpRemoteTrackUri: String
            _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpIsVisible: Boolean
            _tmpIsVisible = statement.getLong(_cursorIndexOfIsVisible).toInt() != 0
            val _tmpProgress: Float
            _tmpProgress = statement.getDouble(_cursorIndexOfProgress).toFloat()
            val _tmpIsDownloading: Boolean
            _tmpIsDownloading = statement.getLong(_cursorIndexOfIsDownloading).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
            val _tmpDownloadedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpIsSmartDownload: Boolean
            _tmpIsSmartDownload = statement.getLong(_cursorIndexOfIsSmartDownload).toInt() != 0
            // _item is a val declared at the top of the loop body and assigned once here, after
            // every column of the current row has been read.
            _item = FileEntity(_tmpId,
                _tmpRemoteTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpIsVisible,
                _tmpProgress,
                _tmpIsDownloading,
                _tmpUpdatedAt,
                _tmpDownloadedAt,
                _tmpIsSmartDownload)
            // Rows are added in cursor order. Because of the bound LIMIT, the list never holds
            // more than four entries.
            _result.add(element = _item)
          }
          _result
        } finally {
          statement.close()
        }
      }
      9 -> {
        // Sums seconds like index 1 but with no course filter: every user_progress row with
        // isUserRefetched = 0 and every playback_history row with isSynchronized = 0 counts,
        // whatever its course type. isUserRefetched is renamed isSynchronized only so the columns
        // line up for UNION ALL. Example: progress rows of 600 and 300, plus history rows of 120
        // (synchronized) and 45 (not synchronized), give 945.
        val statement = _connection.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            isUserRefetched AS isSynchronized,\n            durationSeconds AS totalDurationSeconds\n        FROM\n            user_progress\n        WHERE\n            isUserRefetched = 0\n    \n            UNION ALL\n            \n         SELECT\n            id,\n            courseId,\n            partialCourseId,\n            playedAt AS date,\n            type,\n            sessionDurationSeconds,\n            isSynchronized,\n            totalDurationSeconds\n        FROM\n            playback_history\n        WHERE\n            isSynchronized = 0\n    \n        )\n    ")
        val result: Int? = try {
          // Null is returned when no row or a NULL total is read. Index 11 runs the same SQL and
          // gives 0 in those cases.
          if (statement.next() && !statement.isNull(0)) {
            statement.getLong(0).toInt()
          } else {
            null
          }
        } finally {
          statement.close()
        }
        result
      }
      10 -> {
        // Reads pack courses whose file download progress equals 1, most recently downloaded first
        // and then by date. The inner query joins the view to pack_course and groups by id, so a
        // course in several packs appears once; the outer WHERE and ORDER BY then work on that
        // de-duplicated set. Example: a fully downloaded course in two packs is returned once, and
        // one at progress 0.5 is left out.
        val statement = _connection.prepare("SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ) WHERE (fileDownloadProgress = 1) ORDER BY downloadedAt DESC, date DESC")
        val list: ArrayList<CourseViewEntity> = try {
          // An empty result, for instance when no pack course has finished downloading, gives an
          // empty list.
          val arrayList = ArrayList<CourseViewEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfTitle =
              h_2.v(statement, "title")
          val _cursorIndexOfSubtitle =
              h_2.v(statement, "subtitle")
          val _cursorIndexOfIsFree =
              h_2.v(statement, "isFree")
          val _cursorIndexOfIsAvailable =
              h_2.v(statement, "isAvailable")
          val _cursorIndexOfImage =
              h_2.v(statement, "image")
          val _cursorIndexOfHeadImage =
              h_2.v(statement, "headImage")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfHlsTrackUri =
              h_2.v(statement, "hlsTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfHlsTrackUriTwo =
              h_2.v(statement, "hlsTrackUriTwo")
          val _cursorIndexOfIsDaily =
              h_2.v(statement, "isDaily")
          val _cursorIndexOfIsDailyRandomizationEnabled =
              h_2.v(statement, "isDailyRandomizationEnabled")
          val _cursorIndexOfNumber =
              h_2.v(statement, "number")
          val _cursorIndexOfIsExtendingSessionAvailable =
              h_2.v(statement, "isExtendingSessionAvailable")
          val _cursorIndexOfThumbnail =
              h_2.v(statement, "thumbnail")
          val _cursorIndexOfHeadThumbnail =
              h_2.v(statement, "headThumbnail")
          val _cursorIndexOfDuration =
              h_2.v(statement, "duration")
          val _cursorIndexOfDurationTwo =
              h_2.v(statement, "durationTwo")
          val _cursorIndexOfDate =
              h_2.v(statement, "date")
          val _cursorIndexOfCourseType =
              h_2.v(statement, "courseType")
          val _cursorIndexOfPlayerTitle =
              h_2.v(statement, "playerTitle")
          val _cursorIndexOfIsShareable =
              h_2.v(statement, "isShareable")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfCreatedAt =
              h_2.v(statement, "createdAt")
          val _cursorIndexOfColorDark =
              h_2.v(statement, "colorDark")
          val _cursorIndexOfColorLight =
              h_2.v(statement, "colorLight")
          val _cursorIndexOfDescription =
              h_2.v(statement, "description")
          val _cursorIndexOfCourseSubtitle =
              h_2.v(statement, "courseSubtitle")
          val _cursorIndexOfIsReadMoreExtended =
              h_2.v(statement, "isReadMoreExtended")
          val _cursorIndexOfIsEphemeral =
              h_2.v(statement, "isEphemeral")
          val _cursorIndexOfIsMoment =
              h_2.v(statement, "isMoment")
          val _cursorIndexOfNewUntil =
              h_2.v(statement, "newUntil")
          val _cursorIndexOfIsEmbeddingBackgroundAudio =
              h_2.v(statement, "isEmbeddingBackgroundAudio")
          val _cursorIndexOfAudioId =
              h_2.v(statement, "audioId")
          val _cursorIndexOfExtensionPositionInMillis =
              h_2.v(statement, "extensionPositionInMillis")
          val _cursorIndexOfExtensionPositionInMillisTwo =
              h_2.v(statement, "extensionPositionInMillisTwo")
          val _cursorIndexOfPlaybackPositionInMillis =
              h_2.v(statement, "playbackPositionInMillis")
          val _cursorIndexOfLastTimeListenedAt =
              h_2.v(statement, "lastTimeListenedAt")
          val _cursorIndexOfFinishedAt =
              h_2.v(statement, "finishedAt")
          val _cursorIndexOfIsFinished =
              h_2.v(statement, "isFinished")
          val _cursorIndexOfFavoriteId =
              h_2.v(statement, "favoriteId")
          val _cursorIndexOfCustomName =
              h_2.v(statement, "customName")
          val _cursorIndexOfProgressId =
              h_2.v(statement, "progressId")
          val _cursorIndexOfIsProgressSynchronized =
              h_2.v(statement, "isProgressSynchronized")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfFileDownloadProgress =
              h_2.v(statement, "fileDownloadProgress")
          val _cursorIndexOfIsProgressVisible =
              h_2.v(statement, "isProgressVisible")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownloaded =
              h_2.v(statement, "isSmartDownloaded")
          val _cursorIndexOfBackupDailyId =
              h_2.v(statement, "backupDailyId")
          val _cursorIndexOfCourseMoreInfoId =
              h_2.v(statement, "courseMoreInfoId")
          val _cursorIndexOfFavoritedAt =
              h_2.v(statement, "favoritedAt")
          val _cursorIndexOfIsUserSubscribed =
              h_2.v(statement, "isUserSubscribed")
          // Column reads in this loop match the recent-downloads query. Entries here arrive
          // ordered by downloadedAt descending and then by date descending, the reverse priority
          // of that query.
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpTitle: String?
            if (statement.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = statement.getString(_cursorIndexOfTitle)
            }
            val _tmpSubtitle: String?
            if (statement.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = statement.getString(_cursorIndexOfSubtitle)
            }
            val _tmpIsFree: Boolean
            _tmpIsFree = statement.getLong(_cursorIndexOfIsFree).toInt() != 0
            val _tmpIsAvailable: Boolean
            _tmpIsAvailable =
                statement.getLong(_cursorIndexOfIsAvailable).toInt() != 0
            val _tmpImage: String?
            if (statement.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = statement.getString(_cursorIndexOfImage)
            }
            val _tmpHeadImage: String?
            if (statement.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null
            } else {
              _tmpHeadImage = statement.getString(_cursorIndexOfHeadImage)
            }
            val _tmpRemoteTrackUri: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUri)) {
              _tmpRemoteTrackUri = null
            } else {
              _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            }
            val _tmpHlsTrackUri: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUri)) {
              _tmpHlsTrackUri = null
            } else {
              _tmpHlsTrackUri = statement.getString(_cursorIndexOfHlsTrackUri)
            }
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpHlsTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUriTwo)) {
              _tmpHlsTrackUriTwo = null
            } else {
              _tmpHlsTrackUriTwo = statement.getString(_cursorIndexOfHlsTrackUriTwo)
            }
            val _tmpIsDaily: Boolean
            _tmpIsDaily = statement.getLong(_cursorIndexOfIsDaily).toInt() != 0
            val _tmpIsDailyRandomizationEnabled: Boolean
            _tmpIsDailyRandomizationEnabled =
                statement.getLong(_cursorIndexOfIsDailyRandomizationEnabled).toInt() != 0
            val _tmpNumber: Int?
            if (statement.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = statement.getLong(_cursorIndexOfNumber).toInt()
            }
            val _tmpIsExtendingSessionAvailable: Boolean
            _tmpIsExtendingSessionAvailable =
                statement.getLong(_cursorIndexOfIsExtendingSessionAvailable).toInt() != 0
            val _tmpThumbnail: String?
            if (statement.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = statement.getString(_cursorIndexOfThumbnail)
            }
            val _tmpHeadThumbnail: String?
            if (statement.isNull(_cursorIndexOfHeadThumbnail)) {
              _tmpHeadThumbnail = null
            } else {
              _tmpHeadThumbnail = statement.getString(_cursorIndexOfHeadThumbnail)
            }
            val _tmpDuration: Long?
            if (statement.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = statement.getLong(_cursorIndexOfDuration)
            }
            val _tmpDurationTwo: Long?
            if (statement.isNull(_cursorIndexOfDurationTwo)) {
              _tmpDurationTwo = null
            } else {
              _tmpDurationTwo = statement.getLong(_cursorIndexOfDurationTwo)
            }
            val _tmpDate: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfDate)
            }
            _tmpDate = InstantConverter.toTimestamp(_tmp)
            val _tmpCourseType: String
            _tmpCourseType = statement.getString(_cursorIndexOfCourseType)
            val _tmpPlayerTitle: String?
            if (statement.isNull(_cursorIndexOfPlayerTitle)) {
              _tmpPlayerTitle = null
            } else {
              _tmpPlayerTitle = statement.getString(_cursorIndexOfPlayerTitle)
            }
            val _tmpIsShareable: Boolean
            _tmpIsShareable = statement.getLong(_cursorIndexOfIsShareable).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpCreatedAt: Timestamp?
            val _tmp_2: Long?
            if (statement.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = statement.getLong(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
            val _tmpColorDark: String?
            if (statement.isNull(_cursorIndexOfColorDark)) {
              _tmpColorDark = null
            } else {
              _tmpColorDark = statement.getString(_cursorIndexOfColorDark)
            }
            val _tmpColorLight: String?
            if (statement.isNull(_cursorIndexOfColorLight)) {
              _tmpColorLight = null
            } else {
              _tmpColorLight = statement.getString(_cursorIndexOfColorLight)
            }
            val _tmpDescription: String?
            if (statement.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = statement.getString(_cursorIndexOfDescription)
            }
            val _tmpCourseSubtitle: String?
            if (statement.isNull(_cursorIndexOfCourseSubtitle)) {
              _tmpCourseSubtitle = null
            } else {
              _tmpCourseSubtitle = statement.getString(_cursorIndexOfCourseSubtitle)
            }
            val _tmpIsReadMoreExtended: Boolean
            _tmpIsReadMoreExtended =
                statement.getLong(_cursorIndexOfIsReadMoreExtended).toInt() != 0
            val _tmpIsEphemeral: Boolean
            _tmpIsEphemeral = statement.getLong(_cursorIndexOfIsEphemeral).toInt() != 0
            val _tmpIsMoment: Boolean
            _tmpIsMoment = statement.getLong(_cursorIndexOfIsMoment).toInt() != 0
            val _tmpNewUntil: Timestamp?
            val _tmp_3: Long?
            if (statement.isNull(_cursorIndexOfNewUntil)) {
              _tmp_3 = null
            } else {
              _tmp_3 = statement.getLong(_cursorIndexOfNewUntil)
            }
            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
            val _tmpIsEmbeddingBackgroundAudio: Boolean
            _tmpIsEmbeddingBackgroundAudio =
                statement.getLong(_cursorIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
            val _tmpAudioId: String?
            if (statement.isNull(_cursorIndexOfAudioId)) {
              _tmpAudioId = null
            } else {
              _tmpAudioId = statement.getString(_cursorIndexOfAudioId)
            }
            val _tmpExtensionPositionInMillis: Long
            _tmpExtensionPositionInMillis = statement.getLong(_cursorIndexOfExtensionPositionInMillis)
            val _tmpExtensionPositionInMillisTwo: Long
            _tmpExtensionPositionInMillisTwo =
                statement.getLong(_cursorIndexOfExtensionPositionInMillisTwo)
            val _tmpPlaybackPositionInMillis: Long
            _tmpPlaybackPositionInMillis = statement.getLong(_cursorIndexOfPlaybackPositionInMillis)
            val _tmpLastTimeListenedAt: Timestamp?
            val _tmp_4: Long?
            if (statement.isNull(_cursorIndexOfLastTimeListenedAt)) {
              _tmp_4 = null
            } else {
              _tmp_4 = statement.getLong(_cursorIndexOfLastTimeListenedAt)
            }
            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
            val _tmpFinishedAt: Timestamp?
            val _tmp_5: Long?
            if (statement.isNull(_cursorIndexOfFinishedAt)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getLong(_cursorIndexOfFinishedAt)
            }
            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
            val _tmpIsFinished: Boolean?
            val _tmp_6: Int?
            if (statement.isNull(_cursorIndexOfIsFinished)) {
              _tmp_6 = null
            } else {
              _tmp_6 = statement.getLong(_cursorIndexOfIsFinished).toInt()
            }
            _tmpIsFinished = _tmp_6?.let {
              it != 0
            }
            val _tmpFavoriteId: Int?
            if (statement.isNull(_cursorIndexOfFavoriteId)) {
              _tmpFavoriteId = null
            } else {
              _tmpFavoriteId = statement.getLong(_cursorIndexOfFavoriteId).toInt()
            }
            val _tmpCustomName: String?
            if (statement.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null
            } else {
              _tmpCustomName = statement.getString(_cursorIndexOfCustomName)
            }
            val _tmpProgressId: String?
            if (statement.isNull(_cursorIndexOfProgressId)) {
              _tmpProgressId = null
            } else {
              _tmpProgressId = statement.getString(_cursorIndexOfProgressId)
            }
            val _tmpIsProgressSynchronized: Boolean
            _tmpIsProgressSynchronized =
                statement.getLong(_cursorIndexOfIsProgressSynchronized).toInt() != 0
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpFileDownloadProgress: Float?
            val _tmp_7: Double?
            if (statement.isNull(_cursorIndexOfFileDownloadProgress)) {
              _tmp_7 = null
            } else {
              // The outer filter keeps only progress equal to 1, so each row here converts to
              // 1.0f.
              _tmp_7 = statement.getDouble(_cursorIndexOfFileDownloadProgress)
            }
            _tmpFileDownloadProgress = _tmp_7?.let {
              it.toFloat()
            }
            val _tmpIsProgressVisible: Boolean
            _tmpIsProgressVisible = statement.getLong(_cursorIndexOfIsProgressVisible).toInt() != 0
            val _tmpDownloadedAt: Timestamp?
            val _tmp_8: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_8 = null
            } else {
              _tmp_8 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            // downloadedAt is the primary sort key of this query, in descending order, and date
            // breaks ties.
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_8)
            val _tmpIsSmartDownloaded: Boolean
            _tmpIsSmartDownloaded =
                statement.getLong(_cursorIndexOfIsSmartDownloaded).toInt() != 0
            val _tmpBackupDailyId: Int?
            if (statement.isNull(_cursorIndexOfBackupDailyId)) {
              _tmpBackupDailyId = null
            } else {
              // backupDailyId is not filtered in this query, so, unlike the recent-downloads list,
              // entries here can carry a non-null backupDailyId.
              _tmpBackupDailyId = statement.getLong(_cursorIndexOfBackupDailyId).toInt()
            }
            val _tmpCourseMoreInfoId: String?
            if (statement.isNull(_cursorIndexOfCourseMoreInfoId)) {
              _tmpCourseMoreInfoId = null
            } else {
              _tmpCourseMoreInfoId = statement.getString(_cursorIndexOfCourseMoreInfoId)
            }
            val _tmpFavoritedAt: Timestamp?
            val _tmp_9: Long?
            if (statement.isNull(_cursorIndexOfFavoritedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = statement.getLong(_cursorIndexOfFavoritedAt)
            }
            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_9)
            val _tmpIsUserSubscribed: Boolean
            _tmpIsUserSubscribed =
                statement.getLong(_cursorIndexOfIsUserSubscribed).toInt() != 0
            val _item: CourseViewEntity = CourseViewEntity(_tmpTitle,
                _tmpSubtitle,
                _tmpIsFree,
                _tmpIsAvailable,
                _tmpImage,
                _tmpHeadImage,
                _tmpFavoriteId,
                _tmpProgressId,
                _tmpIsProgressSynchronized,
                _tmpRemoteTrackUri,
                _tmpHlsTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpHlsTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpBackupDailyId,
                _tmpNumber,
                _tmpIsExtendingSessionAvailable,
                _tmpThumbnail,
                _tmpHeadThumbnail,
                _tmpDuration,
                _tmpDurationTwo,
                _tmpIsFinished,
                _tmpFinishedAt,
                _tmpDate,
                _tmpCourseType,
                _tmpFileDownloadProgress,
                _tmpIsProgressVisible,
                _tmpPlaybackPositionInMillis,
                _tmpLastTimeListenedAt,
                _tmpId,
                _tmpIsShareable,
                _tmpIsDaily,
                _tmpIsDailyRandomizationEnabled,
                _tmpPlayerTitle,
                _tmpFavoritedAt,
                _tmpCustomName,
                _tmpUpdatedAt,
                _tmpCreatedAt,
                _tmpColorDark,
                _tmpColorLight,
                _tmpDownloadedAt,
                _tmpIsSmartDownloaded,
                _tmpCourseMoreInfoId,
                _tmpDescription,
                _tmpCourseSubtitle,
                _tmpIsReadMoreExtended,
                _tmpAudioId,
                _tmpNewUntil,
                _tmpIsMoment,
                _tmpIsUserSubscribed,
                _tmpIsEphemeral,
                _tmpIsEmbeddingBackgroundAudio,
                _tmpExtensionPositionInMillis,
                _tmpExtensionPositionInMillisTwo)
            // Rows are appended in the order produced by the SQL, and the list is returned without
            // any sorting in Kotlin.
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      11 -> {
        // Same SQL as index 9. Here a missing row yields 0 and the column is read without an
        // isNull check, so the caller gets a non-null Int.
        val statement = _connection.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            isUserRefetched AS isSynchronized,\n            durationSeconds AS totalDurationSeconds\n        FROM\n            user_progress\n        WHERE\n            isUserRefetched = 0\n    \n            UNION ALL\n            \n         SELECT\n            id,\n            courseId,\n            partialCourseId,\n            playedAt AS date,\n            type,\n            sessionDurationSeconds,\n            isSynchronized,\n            totalDurationSeconds\n        FROM\n            playback_history\n        WHERE\n            isSynchronized = 0\n    \n        )\n    ")
        val result: Int = try {
          if (statement.next()) {
            statement.getLong(0).toInt()
          } else {
            0
          }
        } finally {
          statement.close()
        }
        result
      }
      12 -> {
        // Same count as index 6, returned as a non-null Int, with 0 for a missing row.
        val statement = _connection.prepare("\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    ")
        val result: Int = try {
          if (statement.next()) {
            statement.getLong(0).toInt()
          } else {
            0
          }
        } finally {
          statement.close()
        }
        result
      }
      13 -> {
        // Marks every playback_history row as synchronized, with no WHERE clause. Afterwards the
        // summing queries at indices 1, 2, 9 and 11 see no history rows until new unsynchronized
        // rows are added, because those queries only take rows with isSynchronized = 0.
        val statement = _connection.prepare("\n        UPDATE playback_history SET isSynchronized = 1\n    ")
        try {
          // One next call executes the UPDATE; the statement is then closed in finally even if the
          // update throws.
          statement.next()
        } finally {
          statement.close()
        }
        Unit
      }
      14 -> {
        // Returns lesson courses from packs that are finished, or that have a progress id whose
        // progress is not yet synchronized. Rows are ordered ascending by lastTimeListenedAt, then
        // descending by number, then ascending by id. Example: two lessons with the same
        // lastTimeListenedAt and numbers 3 and 5 come out as 5, then 3; if their numbers are also
        // equal, id 'a' comes before 'b'.
        val statement = _connection.prepare("SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    )  WHERE courseType = 'lesson' AND (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) ORDER BY lastTimeListenedAt, number DESC, id ASC")
        val list: ArrayList<CourseViewEntity> = try {
          val arrayList = ArrayList<CourseViewEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfTitle =
              h_2.v(statement, "title")
          val _cursorIndexOfSubtitle =
              h_2.v(statement, "subtitle")
          val _cursorIndexOfIsFree =
              h_2.v(statement, "isFree")
          val _cursorIndexOfIsAvailable =
              h_2.v(statement, "isAvailable")
          val _cursorIndexOfImage =
              h_2.v(statement, "image")
          val _cursorIndexOfHeadImage =
              h_2.v(statement, "headImage")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfHlsTrackUri =
              h_2.v(statement, "hlsTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfHlsTrackUriTwo =
              h_2.v(statement, "hlsTrackUriTwo")
          val _cursorIndexOfIsDaily =
              h_2.v(statement, "isDaily")
          val _cursorIndexOfIsDailyRandomizationEnabled =
              h_2.v(statement, "isDailyRandomizationEnabled")
          val _cursorIndexOfNumber =
              h_2.v(statement, "number")
          val _cursorIndexOfIsExtendingSessionAvailable =
              h_2.v(statement, "isExtendingSessionAvailable")
          val _cursorIndexOfThumbnail =
              h_2.v(statement, "thumbnail")
          val _cursorIndexOfHeadThumbnail =
              h_2.v(statement, "headThumbnail")
          val _cursorIndexOfDuration =
              h_2.v(statement, "duration")
          val _cursorIndexOfDurationTwo =
              h_2.v(statement, "durationTwo")
          val _cursorIndexOfDate =
              h_2.v(statement, "date")
          val _cursorIndexOfCourseType =
              h_2.v(statement, "courseType")
          val _cursorIndexOfPlayerTitle =
              h_2.v(statement, "playerTitle")
          val _cursorIndexOfIsShareable =
              h_2.v(statement, "isShareable")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfCreatedAt =
              h_2.v(statement, "createdAt")
          val _cursorIndexOfColorDark =
              h_2.v(statement, "colorDark")
          val _cursorIndexOfColorLight =
              h_2.v(statement, "colorLight")
          val _cursorIndexOfDescription =
              h_2.v(statement, "description")
          val _cursorIndexOfCourseSubtitle =
              h_2.v(statement, "courseSubtitle")
          val _cursorIndexOfIsReadMoreExtended =
              h_2.v(statement, "isReadMoreExtended")
          val _cursorIndexOfIsEphemeral =
              h_2.v(statement, "isEphemeral")
          val _cursorIndexOfIsMoment =
              h_2.v(statement, "isMoment")
          val _cursorIndexOfNewUntil =
              h_2.v(statement, "newUntil")
          val _cursorIndexOfIsEmbeddingBackgroundAudio =
              h_2.v(statement, "isEmbeddingBackgroundAudio")
          val _cursorIndexOfAudioId =
              h_2.v(statement, "audioId")
          val _cursorIndexOfExtensionPositionInMillis =
              h_2.v(statement, "extensionPositionInMillis")
          val _cursorIndexOfExtensionPositionInMillisTwo =
              h_2.v(statement, "extensionPositionInMillisTwo")
          val _cursorIndexOfPlaybackPositionInMillis =
              h_2.v(statement, "playbackPositionInMillis")
          val _cursorIndexOfLastTimeListenedAt =
              h_2.v(statement, "lastTimeListenedAt")
          val _cursorIndexOfFinishedAt =
              h_2.v(statement, "finishedAt")
          val _cursorIndexOfIsFinished =
              h_2.v(statement, "isFinished")
          val _cursorIndexOfFavoriteId =
              h_2.v(statement, "favoriteId")
          val _cursorIndexOfCustomName =
              h_2.v(statement, "customName")
          val _cursorIndexOfProgressId =
              h_2.v(statement, "progressId")
          val _cursorIndexOfIsProgressSynchronized =
              h_2.v(statement, "isProgressSynchronized")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfFileDownloadProgress =
              h_2.v(statement, "fileDownloadProgress")
          val _cursorIndexOfIsProgressVisible =
              h_2.v(statement, "isProgressVisible")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownloaded =
              h_2.v(statement, "isSmartDownloaded")
          val _cursorIndexOfBackupDailyId =
              h_2.v(statement, "backupDailyId")
          val _cursorIndexOfCourseMoreInfoId =
              h_2.v(statement, "courseMoreInfoId")
          val _cursorIndexOfFavoritedAt =
              h_2.v(statement, "favoritedAt")
          val _cursorIndexOfIsUserSubscribed =
              h_2.v(statement, "isUserSubscribed")
          // Every row here satisfies the filter, so either isFinished reads as true, or progressId
          // is non-null and isProgressSynchronized is false. Rows that have a progressId but are
          // already synchronized, and are not finished, are not returned.
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpTitle: String?
            if (statement.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = statement.getString(_cursorIndexOfTitle)
            }
            val _tmpSubtitle: String?
            if (statement.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = statement.getString(_cursorIndexOfSubtitle)
            }
            val _tmpIsFree: Boolean
            _tmpIsFree = statement.getLong(_cursorIndexOfIsFree).toInt() != 0
            val _tmpIsAvailable: Boolean
            _tmpIsAvailable =
                statement.getLong(_cursorIndexOfIsAvailable).toInt() != 0
            val _tmpImage: String?
            if (statement.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = statement.getString(_cursorIndexOfImage)
            }
            val _tmpHeadImage: String?
            if (statement.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null
            } else {
              _tmpHeadImage = statement.getString(_cursorIndexOfHeadImage)
            }
            val _tmpRemoteTrackUri: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUri)) {
              _tmpRemoteTrackUri = null
            } else {
              _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            }
            val _tmpHlsTrackUri: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUri)) {
              _tmpHlsTrackUri = null
            } else {
              _tmpHlsTrackUri = statement.getString(_cursorIndexOfHlsTrackUri)
            }
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpHlsTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUriTwo)) {
              _tmpHlsTrackUriTwo = null
            } else {
              _tmpHlsTrackUriTwo = statement.getString(_cursorIndexOfHlsTrackUriTwo)
            }
            val _tmpIsDaily: Boolean
            _tmpIsDaily = statement.getLong(_cursorIndexOfIsDaily).toInt() != 0
            val _tmpIsDailyRandomizationEnabled: Boolean
            _tmpIsDailyRandomizationEnabled =
                statement.getLong(_cursorIndexOfIsDailyRandomizationEnabled).toInt() != 0
            val _tmpNumber: Int?
            if (statement.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = statement.getLong(_cursorIndexOfNumber).toInt()
            }
            val _tmpIsExtendingSessionAvailable: Boolean
            _tmpIsExtendingSessionAvailable =
                statement.getLong(_cursorIndexOfIsExtendingSessionAvailable).toInt() != 0
            val _tmpThumbnail: String?
            if (statement.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = statement.getString(_cursorIndexOfThumbnail)
            }
            val _tmpHeadThumbnail: String?
            if (statement.isNull(_cursorIndexOfHeadThumbnail)) {
              _tmpHeadThumbnail = null
            } else {
              _tmpHeadThumbnail = statement.getString(_cursorIndexOfHeadThumbnail)
            }
            val _tmpDuration: Long?
            if (statement.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = statement.getLong(_cursorIndexOfDuration)
            }
            val _tmpDurationTwo: Long?
            if (statement.isNull(_cursorIndexOfDurationTwo)) {
              _tmpDurationTwo = null
            } else {
              _tmpDurationTwo = statement.getLong(_cursorIndexOfDurationTwo)
            }
            val _tmpDate: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfDate)
            }
            _tmpDate = InstantConverter.toTimestamp(_tmp)
            val _tmpCourseType: String
            // The WHERE clause restricts this branch to courseType = 'lesson', so every row read
            // here carries that value.
            _tmpCourseType = statement.getString(_cursorIndexOfCourseType)
            val _tmpPlayerTitle: String?
            if (statement.isNull(_cursorIndexOfPlayerTitle)) {
              _tmpPlayerTitle = null
            } else {
              _tmpPlayerTitle = statement.getString(_cursorIndexOfPlayerTitle)
            }
            val _tmpIsShareable: Boolean
            _tmpIsShareable = statement.getLong(_cursorIndexOfIsShareable).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpCreatedAt: Timestamp?
            val _tmp_2: Long?
            if (statement.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = statement.getLong(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
            val _tmpColorDark: String?
            if (statement.isNull(_cursorIndexOfColorDark)) {
              _tmpColorDark = null
            } else {
              _tmpColorDark = statement.getString(_cursorIndexOfColorDark)
            }
            val _tmpColorLight: String?
            if (statement.isNull(_cursorIndexOfColorLight)) {
              _tmpColorLight = null
            } else {
              _tmpColorLight = statement.getString(_cursorIndexOfColorLight)
            }
            val _tmpDescription: String?
            if (statement.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = statement.getString(_cursorIndexOfDescription)
            }
            val _tmpCourseSubtitle: String?
            if (statement.isNull(_cursorIndexOfCourseSubtitle)) {
              _tmpCourseSubtitle = null
            } else {
              _tmpCourseSubtitle = statement.getString(_cursorIndexOfCourseSubtitle)
            }
            val _tmpIsReadMoreExtended: Boolean
            _tmpIsReadMoreExtended =
                statement.getLong(_cursorIndexOfIsReadMoreExtended).toInt() != 0
            val _tmpIsEphemeral: Boolean
            _tmpIsEphemeral = statement.getLong(_cursorIndexOfIsEphemeral).toInt() != 0
            val _tmpIsMoment: Boolean
            _tmpIsMoment = statement.getLong(_cursorIndexOfIsMoment).toInt() != 0
            val _tmpNewUntil: Timestamp?
            val _tmp_3: Long?
            if (statement.isNull(_cursorIndexOfNewUntil)) {
              _tmp_3 = null
            } else {
              _tmp_3 = statement.getLong(_cursorIndexOfNewUntil)
            }
            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
            val _tmpIsEmbeddingBackgroundAudio: Boolean
            _tmpIsEmbeddingBackgroundAudio =
                statement.getLong(_cursorIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
            val _tmpAudioId: String?
            if (statement.isNull(_cursorIndexOfAudioId)) {
              _tmpAudioId = null
            } else {
              _tmpAudioId = statement.getString(_cursorIndexOfAudioId)
            }
            val _tmpExtensionPositionInMillis: Long
            _tmpExtensionPositionInMillis = statement.getLong(_cursorIndexOfExtensionPositionInMillis)
            val _tmpExtensionPositionInMillisTwo: Long
            _tmpExtensionPositionInMillisTwo =
                statement.getLong(_cursorIndexOfExtensionPositionInMillisTwo)
            val _tmpPlaybackPositionInMillis: Long
            _tmpPlaybackPositionInMillis = statement.getLong(_cursorIndexOfPlaybackPositionInMillis)
            val _tmpLastTimeListenedAt: Timestamp?
            val _tmp_4: Long?
            if (statement.isNull(_cursorIndexOfLastTimeListenedAt)) {
              _tmp_4 = null
            } else {
              _tmp_4 = statement.getLong(_cursorIndexOfLastTimeListenedAt)
            }
            // lastTimeListenedAt is the first sort key of this list, so rows reach the loop
            // already ordered by it, ascending.
            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
            val _tmpFinishedAt: Timestamp?
            val _tmp_5: Long?
            if (statement.isNull(_cursorIndexOfFinishedAt)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getLong(_cursorIndexOfFinishedAt)
            }
            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
            val _tmpIsFinished: Boolean?
            val _tmp_6: Int?
            if (statement.isNull(_cursorIndexOfIsFinished)) {
              _tmp_6 = null
            } else {
              _tmp_6 = statement.getLong(_cursorIndexOfIsFinished).toInt()
            }
            _tmpIsFinished = _tmp_6?.let {
              it != 0
            }
            val _tmpFavoriteId: Int?
            if (statement.isNull(_cursorIndexOfFavoriteId)) {
              _tmpFavoriteId = null
            } else {
              _tmpFavoriteId = statement.getLong(_cursorIndexOfFavoriteId).toInt()
            }
            val _tmpCustomName: String?
            if (statement.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null
            } else {
              _tmpCustomName = statement.getString(_cursorIndexOfCustomName)
            }
            val _tmpProgressId: String?
            if (statement.isNull(_cursorIndexOfProgressId)) {
              _tmpProgressId = null
            } else {
              _tmpProgressId = statement.getString(_cursorIndexOfProgressId)
            }
            // A false value here, together with a non-null progressId, is one of the two ways a
            // row qualifies for this list.
            val _tmpIsProgressSynchronized: Boolean
            _tmpIsProgressSynchronized =
                statement.getLong(_cursorIndexOfIsProgressSynchronized).toInt() != 0
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpFileDownloadProgress: Float?
            val _tmp_7: Double?
            if (statement.isNull(_cursorIndexOfFileDownloadProgress)) {
              _tmp_7 = null
            } else {
              _tmp_7 = statement.getDouble(_cursorIndexOfFileDownloadProgress)
            }
            _tmpFileDownloadProgress = _tmp_7?.let {
              it.toFloat()
            }
            val _tmpIsProgressVisible: Boolean
            _tmpIsProgressVisible = statement.getLong(_cursorIndexOfIsProgressVisible).toInt() != 0
            val _tmpDownloadedAt: Timestamp?
            val _tmp_8: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_8 = null
            } else {
              _tmp_8 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_8)
            val _tmpIsSmartDownloaded: Boolean
            _tmpIsSmartDownloaded =
                statement.getLong(_cursorIndexOfIsSmartDownloaded).toInt() != 0
            val _tmpBackupDailyId: Int?
            if (statement.isNull(_cursorIndexOfBackupDailyId)) {
              _tmpBackupDailyId = null
            } else {
              _tmpBackupDailyId = statement.getLong(_cursorIndexOfBackupDailyId).toInt()
            }
            val _tmpCourseMoreInfoId: String?
            if (statement.isNull(_cursorIndexOfCourseMoreInfoId)) {
              _tmpCourseMoreInfoId = null
            } else {
              _tmpCourseMoreInfoId = statement.getString(_cursorIndexOfCourseMoreInfoId)
            }
            val _tmpFavoritedAt: Timestamp?
            val _tmp_9: Long?
            if (statement.isNull(_cursorIndexOfFavoritedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = statement.getLong(_cursorIndexOfFavoritedAt)
            }
            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_9)
            val _tmpIsUserSubscribed: Boolean
            _tmpIsUserSubscribed =
                statement.getLong(_cursorIndexOfIsUserSubscribed).toInt() != 0
            val _item: CourseViewEntity = CourseViewEntity(_tmpTitle,
                _tmpSubtitle,
                _tmpIsFree,
                _tmpIsAvailable,
                _tmpImage,
                _tmpHeadImage,
                _tmpFavoriteId,
                _tmpProgressId,
                _tmpIsProgressSynchronized,
                _tmpRemoteTrackUri,
                _tmpHlsTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpHlsTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpBackupDailyId,
                _tmpNumber,
                _tmpIsExtendingSessionAvailable,
                _tmpThumbnail,
                _tmpHeadThumbnail,
                _tmpDuration,
                _tmpDurationTwo,
                _tmpIsFinished,
                _tmpFinishedAt,
                _tmpDate,
                _tmpCourseType,
                _tmpFileDownloadProgress,
                _tmpIsProgressVisible,
                _tmpPlaybackPositionInMillis,
                _tmpLastTimeListenedAt,
                _tmpId,
                _tmpIsShareable,
                _tmpIsDaily,
                _tmpIsDailyRandomizationEnabled,
                _tmpPlayerTitle,
                _tmpFavoritedAt,
                _tmpCustomName,
                _tmpUpdatedAt,
                _tmpCreatedAt,
                _tmpColorDark,
                _tmpColorLight,
                _tmpDownloadedAt,
                _tmpIsSmartDownloaded,
                _tmpCourseMoreInfoId,
                _tmpDescription,
                _tmpCourseSubtitle,
                _tmpIsReadMoreExtended,
                _tmpAudioId,
                _tmpNewUntil,
                _tmpIsMoment,
                _tmpIsUserSubscribed,
                _tmpIsEphemeral,
                _tmpIsEmbeddingBackgroundAudio,
                _tmpExtensionPositionInMillis,
                _tmpExtensionPositionInMillisTwo)
            // The list keeps the ascending lastTimeListenedAt order produced by the SQL; no
            // sorting is done in Kotlin.
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      15 -> {
        // Lists files whose course row exists and is marked unavailable; the inner join on equal
        // ids drops files with no course. The else branch runs this same query, so unknown indices
        // return this list as well.
        val statement = _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE course.isAvailable = 0")
        val list: ArrayList<FileEntity> = try {
          val arrayList = ArrayList<FileEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfIsVisible =
              h_2.v(statement, "isVisible")
          val _cursorIndexOfProgress =
              h_2.v(statement, "progress")
          val _cursorIndexOfIsDownloading =
              h_2.v(statement, "isDownloading")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownload =
              h_2.v(statement, "isSmartDownload")
          // All rows come from the file table through file.*, so each one maps to a FileEntity
          // through the same eleven-column read as the other file queries.
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpRemoteTrackUri: String
            _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpIsVisible: Boolean
            _tmpIsVisible = statement.getLong(_cursorIndexOfIsVisible).toInt() != 0
            val _tmpProgress: Float
            _tmpProgress = statement.getDouble(_cursorIndexOfProgress).toFloat()
            val _tmpIsDownloading: Boolean
            _tmpIsDownloading = statement.getLong(_cursorIndexOfIsDownloading).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
            val _tmpDownloadedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpIsSmartDownload: Boolean
            _tmpIsSmartDownload = statement.getLong(_cursorIndexOfIsSmartDownload).toInt() != 0
            // The list is built fresh on each call. With no ORDER BY, the order of the files is
            // whatever the database yields.
            val _item: FileEntity = FileEntity(_tmpId,
                _tmpRemoteTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpIsVisible,
                _tmpProgress,
                _tmpIsDownloading,
                _tmpUpdatedAt,
                _tmpDownloadedAt,
                _tmpIsSmartDownload)
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      16 -> {
        // Counts files that are both smart downloads and visible, the same set index 7 returns as
        // a list. This variant gives 0 for a missing row instead of null. Example: three visible
        // smart downloads and one hidden one give 3.
        val statement = _connection.prepare("SELECT COUNT(*) FROM file WHERE isSmartDownload = 1 AND isVisible = 1")
        val result: Int = try {
          if (statement.next()) {
            statement.getLong(0).toInt()
          } else {
            0
          }
        } finally {
          statement.close()
        }
        result
      }
      17 -> {
        // Counts finished pack courses outside the intro pack tree. The tree is the first pack
        // with category 'intro' and no parent, plus packs whose parentId is that pack; deeper
        // levels are not included. Courses are first de-duplicated across packs with GROUP BY id.
        // If no intro pack exists, the subselect yields NULL, no course matches it, NOT IN over an
        // empty list is true, and every finished pack course is counted.
        val statement = _connection.prepare("SELECT COUNT(*) FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ) WHERE isFinished = 1 AND NOT (id IN (\n            SELECT course.id FROM CourseViewEntity as course\n            INNER JOIN pack_course ON pack_course.courseId = course.id\n            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId\n            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)\n            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC\n        ))")
        val result: Int? = try {
          // Null comes back for a missing row or a NULL count. Index 25 runs the same statement
          // but returns 0.
          if (statement.next() && !statement.isNull(0)) {
            statement.getLong(0).toInt()
          } else {
            null
          }
        } finally {
          statement.close()
        }
        result
      }
      18 -> {
        // Deletes every favorite_course row. next runs the statement once, and its return value is
        // not used.
        val statement = _connection.prepare("DELETE FROM favorite_course")
        try {
          statement.next()
        } finally {
          statement.close()
        }
        Unit
      }
      19 -> {
        // Same unconditional update as index 13: every playback_history row gets isSynchronized =
        // 1, including rows already at 1, which are simply written again.
        val statement = _connection.prepare("\n        UPDATE playback_history SET isSynchronized = 1\n    ")
        try {
          statement.next()
        } finally {
          statement.close()
        }
        Unit
      }
      20 -> {
        // Lists files whose updatedAt is earlier than the updatedAt of the course with the same
        // id. A comparison in which either side is NULL is not true in SQL, so such files are left
        // out. Example: a file updated at T1, whose course was updated at a later T2, is returned;
        // equal times are not.
        val statement = _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE file.updatedAt < course.updatedAt")
        val list: ArrayList<FileEntity> = try {
          val arrayList = ArrayList<FileEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfIsVisible =
              h_2.v(statement, "isVisible")
          val _cursorIndexOfProgress =
              h_2.v(statement, "progress")
          val _cursorIndexOfIsDownloading =
              h_2.v(statement, "isDownloading")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownload =
              h_2.v(statement, "isSmartDownload")
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpRemoteTrackUri: String
            _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpIsVisible: Boolean
            _tmpIsVisible = statement.getLong(_cursorIndexOfIsVisible).toInt() != 0
            val _tmpProgress: Float
            _tmpProgress = statement.getDouble(_cursorIndexOfProgress).toFloat()
            val _tmpIsDownloading: Boolean
            _tmpIsDownloading = statement.getLong(_cursorIndexOfIsDownloading).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            // Every row here passed the updatedAt comparison, so the value read is the older time
            // that made the file qualify.
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
            val _tmpDownloadedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpIsSmartDownload: Boolean
            _tmpIsSmartDownload = statement.getLong(_cursorIndexOfIsSmartDownload).toInt() != 0
            val _item: FileEntity = FileEntity(_tmpId,
                _tmpRemoteTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpIsVisible,
                _tmpProgress,
                _tmpIsDownloading,
                _tmpUpdatedAt,
                _tmpDownloadedAt,
                _tmpIsSmartDownload)
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      21 -> {
        // Counts finished courses in the intro pack or in one of its direct child packs. The intro
        // lookup is written twice, once for the pack itself and once for its children. If no intro
        // pack exists, the IN list is empty and the count is 0. Example: an intro pack holding
        // lessons a and b, plus a child pack holding c, where a and c are finished, gives 2.
        val statement = _connection.prepare("SELECT COUNT(*) FROM CourseViewEntity WHERE id IN (\n            SELECT course.id FROM CourseViewEntity as course\n            INNER JOIN pack_course ON pack_course.courseId = course.id\n            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId\n            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)\n            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC\n        ) AND (isFinished = 1)")
        val result: Int = try {
          // This variant returns 0 when no row is read; index 23 returns null in that case.
          if (statement.next()) {
            statement.getLong(0).toInt()
          } else {
            0
          }
        } finally {
          statement.close()
        }
        result
      }
      22 -> {
        // Same lesson query as index 14, with the same filter and ordering, mapped into a fresh
        // list on each call.
        val statement = _connection.prepare("SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    )  WHERE courseType = 'lesson' AND (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) ORDER BY lastTimeListenedAt, number DESC, id ASC")
        val list: ArrayList<CourseViewEntity> = try {
          val arrayList = ArrayList<CourseViewEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfTitle =
              h_2.v(statement, "title")
          val _cursorIndexOfSubtitle =
              h_2.v(statement, "subtitle")
          val _cursorIndexOfIsFree =
              h_2.v(statement, "isFree")
          val _cursorIndexOfIsAvailable =
              h_2.v(statement, "isAvailable")
          val _cursorIndexOfImage =
              h_2.v(statement, "image")
          val _cursorIndexOfHeadImage =
              h_2.v(statement, "headImage")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfHlsTrackUri =
              h_2.v(statement, "hlsTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfHlsTrackUriTwo =
              h_2.v(statement, "hlsTrackUriTwo")
          val _cursorIndexOfIsDaily =
              h_2.v(statement, "isDaily")
          val _cursorIndexOfIsDailyRandomizationEnabled =
              h_2.v(statement, "isDailyRandomizationEnabled")
          val _cursorIndexOfNumber =
              h_2.v(statement, "number")
          val _cursorIndexOfIsExtendingSessionAvailable =
              h_2.v(statement, "isExtendingSessionAvailable")
          val _cursorIndexOfThumbnail =
              h_2.v(statement, "thumbnail")
          val _cursorIndexOfHeadThumbnail =
              h_2.v(statement, "headThumbnail")
          val _cursorIndexOfDuration =
              h_2.v(statement, "duration")
          val _cursorIndexOfDurationTwo =
              h_2.v(statement, "durationTwo")
          val _cursorIndexOfDate =
              h_2.v(statement, "date")
          val _cursorIndexOfCourseType =
              h_2.v(statement, "courseType")
          val _cursorIndexOfPlayerTitle =
              h_2.v(statement, "playerTitle")
          val _cursorIndexOfIsShareable =
              h_2.v(statement, "isShareable")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfCreatedAt =
              h_2.v(statement, "createdAt")
          val _cursorIndexOfColorDark =
              h_2.v(statement, "colorDark")
          val _cursorIndexOfColorLight =
              h_2.v(statement, "colorLight")
          val _cursorIndexOfDescription =
              h_2.v(statement, "description")
          val _cursorIndexOfCourseSubtitle =
              h_2.v(statement, "courseSubtitle")
          val _cursorIndexOfIsReadMoreExtended =
              h_2.v(statement, "isReadMoreExtended")
          val _cursorIndexOfIsEphemeral =
              h_2.v(statement, "isEphemeral")
          val _cursorIndexOfIsMoment =
              h_2.v(statement, "isMoment")
          val _cursorIndexOfNewUntil =
              h_2.v(statement, "newUntil")
          val _cursorIndexOfIsEmbeddingBackgroundAudio =
              h_2.v(statement, "isEmbeddingBackgroundAudio")
          val _cursorIndexOfAudioId =
              h_2.v(statement, "audioId")
          val _cursorIndexOfExtensionPositionInMillis =
              h_2.v(statement, "extensionPositionInMillis")
          val _cursorIndexOfExtensionPositionInMillisTwo =
              h_2.v(statement, "extensionPositionInMillisTwo")
          val _cursorIndexOfPlaybackPositionInMillis =
              h_2.v(statement, "playbackPositionInMillis")
          val _cursorIndexOfLastTimeListenedAt =
              h_2.v(statement, "lastTimeListenedAt")
          val _cursorIndexOfFinishedAt =
              h_2.v(statement, "finishedAt")
          val _cursorIndexOfIsFinished =
              h_2.v(statement, "isFinished")
          val _cursorIndexOfFavoriteId =
              h_2.v(statement, "favoriteId")
          val _cursorIndexOfCustomName =
              h_2.v(statement, "customName")
          val _cursorIndexOfProgressId =
              h_2.v(statement, "progressId")
          val _cursorIndexOfIsProgressSynchronized =
              h_2.v(statement, "isProgressSynchronized")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfFileDownloadProgress =
              h_2.v(statement, "fileDownloadProgress")
          val _cursorIndexOfIsProgressVisible =
              h_2.v(statement, "isProgressVisible")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownloaded =
              h_2.v(statement, "isSmartDownloaded")
          val _cursorIndexOfBackupDailyId =
              h_2.v(statement, "backupDailyId")
          val _cursorIndexOfCourseMoreInfoId =
              h_2.v(statement, "courseMoreInfoId")
          val _cursorIndexOfFavoritedAt =
              h_2.v(statement, "favoritedAt")
          val _cursorIndexOfIsUserSubscribed =
              h_2.v(statement, "isUserSubscribed")
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpTitle: String?
            if (statement.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = statement.getString(_cursorIndexOfTitle)
            }
            val _tmpSubtitle: String?
            if (statement.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = statement.getString(_cursorIndexOfSubtitle)
            }
            val _tmpIsFree: Boolean
            _tmpIsFree = statement.getLong(_cursorIndexOfIsFree).toInt() != 0
            val _tmpIsAvailable: Boolean
            _tmpIsAvailable =
                statement.getLong(_cursorIndexOfIsAvailable).toInt() != 0
            val _tmpImage: String?
            if (statement.isNull(_cursorIndexOfImage)) {
              _tmpImage = null
            } else {
              _tmpImage = statement.getString(_cursorIndexOfImage)
            }
            val _tmpHeadImage: String?
            if (statement.isNull(_cursorIndexOfHeadImage)) {
              _tmpHeadImage = null
            } else {
              _tmpHeadImage = statement.getString(_cursorIndexOfHeadImage)
            }
            val _tmpRemoteTrackUri: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUri)) {
              _tmpRemoteTrackUri = null
            } else {
              _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            }
            val _tmpHlsTrackUri: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUri)) {
              _tmpHlsTrackUri = null
            } else {
              _tmpHlsTrackUri = statement.getString(_cursorIndexOfHlsTrackUri)
            }
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpHlsTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfHlsTrackUriTwo)) {
              _tmpHlsTrackUriTwo = null
            } else {
              _tmpHlsTrackUriTwo = statement.getString(_cursorIndexOfHlsTrackUriTwo)
            }
            val _tmpIsDaily: Boolean
            _tmpIsDaily = statement.getLong(_cursorIndexOfIsDaily).toInt() != 0
            val _tmpIsDailyRandomizationEnabled: Boolean
            _tmpIsDailyRandomizationEnabled =
                statement.getLong(_cursorIndexOfIsDailyRandomizationEnabled).toInt() != 0
            val _tmpNumber: Int?
            if (statement.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = statement.getLong(_cursorIndexOfNumber).toInt()
            }
            val _tmpIsExtendingSessionAvailable: Boolean
            _tmpIsExtendingSessionAvailable =
                statement.getLong(_cursorIndexOfIsExtendingSessionAvailable).toInt() != 0
            val _tmpThumbnail: String?
            if (statement.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null
            } else {
              _tmpThumbnail = statement.getString(_cursorIndexOfThumbnail)
            }
            val _tmpHeadThumbnail: String?
            if (statement.isNull(_cursorIndexOfHeadThumbnail)) {
              _tmpHeadThumbnail = null
            } else {
              _tmpHeadThumbnail = statement.getString(_cursorIndexOfHeadThumbnail)
            }
            val _tmpDuration: Long?
            if (statement.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = statement.getLong(_cursorIndexOfDuration)
            }
            val _tmpDurationTwo: Long?
            if (statement.isNull(_cursorIndexOfDurationTwo)) {
              _tmpDurationTwo = null
            } else {
              _tmpDurationTwo = statement.getLong(_cursorIndexOfDurationTwo)
            }
            val _tmpDate: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfDate)
            }
            _tmpDate = InstantConverter.toTimestamp(_tmp)
            val _tmpCourseType: String
            _tmpCourseType = statement.getString(_cursorIndexOfCourseType)
            val _tmpPlayerTitle: String?
            if (statement.isNull(_cursorIndexOfPlayerTitle)) {
              _tmpPlayerTitle = null
            } else {
              _tmpPlayerTitle = statement.getString(_cursorIndexOfPlayerTitle)
            }
            val _tmpIsShareable: Boolean
            _tmpIsShareable = statement.getLong(_cursorIndexOfIsShareable).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpCreatedAt: Timestamp?
            val _tmp_2: Long?
            if (statement.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null
            } else {
              _tmp_2 = statement.getLong(_cursorIndexOfCreatedAt)
            }
            _tmpCreatedAt = InstantConverter.toTimestamp(_tmp_2)
            val _tmpColorDark: String?
            if (statement.isNull(_cursorIndexOfColorDark)) {
              _tmpColorDark = null
            } else {
              _tmpColorDark = statement.getString(_cursorIndexOfColorDark)
            }
            val _tmpColorLight: String?
            if (statement.isNull(_cursorIndexOfColorLight)) {
              _tmpColorLight = null
            } else {
              _tmpColorLight = statement.getString(_cursorIndexOfColorLight)
            }
            val _tmpDescription: String?
            if (statement.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = statement.getString(_cursorIndexOfDescription)
            }
            val _tmpCourseSubtitle: String?
            if (statement.isNull(_cursorIndexOfCourseSubtitle)) {
              _tmpCourseSubtitle = null
            } else {
              _tmpCourseSubtitle = statement.getString(_cursorIndexOfCourseSubtitle)
            }
            val _tmpIsReadMoreExtended: Boolean
            _tmpIsReadMoreExtended =
                statement.getLong(_cursorIndexOfIsReadMoreExtended).toInt() != 0
            val _tmpIsEphemeral: Boolean
            _tmpIsEphemeral = statement.getLong(_cursorIndexOfIsEphemeral).toInt() != 0
            val _tmpIsMoment: Boolean
            _tmpIsMoment = statement.getLong(_cursorIndexOfIsMoment).toInt() != 0
            val _tmpNewUntil: Timestamp?
            val _tmp_3: Long?
            if (statement.isNull(_cursorIndexOfNewUntil)) {
              _tmp_3 = null
            } else {
              _tmp_3 = statement.getLong(_cursorIndexOfNewUntil)
            }
            _tmpNewUntil = InstantConverter.toTimestamp(_tmp_3)
            val _tmpIsEmbeddingBackgroundAudio: Boolean
            _tmpIsEmbeddingBackgroundAudio =
                statement.getLong(_cursorIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
            val _tmpAudioId: String?
            if (statement.isNull(_cursorIndexOfAudioId)) {
              _tmpAudioId = null
            } else {
              _tmpAudioId = statement.getString(_cursorIndexOfAudioId)
            }
            val _tmpExtensionPositionInMillis: Long
            _tmpExtensionPositionInMillis = statement.getLong(_cursorIndexOfExtensionPositionInMillis)
            val _tmpExtensionPositionInMillisTwo: Long
            _tmpExtensionPositionInMillisTwo =
                statement.getLong(_cursorIndexOfExtensionPositionInMillisTwo)
            val _tmpPlaybackPositionInMillis: Long
            _tmpPlaybackPositionInMillis = statement.getLong(_cursorIndexOfPlaybackPositionInMillis)
            val _tmpLastTimeListenedAt: Timestamp?
            val _tmp_4: Long?
            if (statement.isNull(_cursorIndexOfLastTimeListenedAt)) {
              _tmp_4 = null
            } else {
              _tmp_4 = statement.getLong(_cursorIndexOfLastTimeListenedAt)
            }
            _tmpLastTimeListenedAt = InstantConverter.toTimestamp(_tmp_4)
            val _tmpFinishedAt: Timestamp?
            val _tmp_5: Long?
            if (statement.isNull(_cursorIndexOfFinishedAt)) {
              _tmp_5 = null
            } else {
              _tmp_5 = statement.getLong(_cursorIndexOfFinishedAt)
            }
            _tmpFinishedAt = InstantConverter.toTimestamp(_tmp_5)
            val _tmpIsFinished: Boolean?
            val _tmp_6: Int?
            if (statement.isNull(_cursorIndexOfIsFinished)) {
              _tmp_6 = null
            } else {
              _tmp_6 = statement.getLong(_cursorIndexOfIsFinished).toInt()
            }
            // A lesson can qualify through isFinished = 1 alone, so for such rows this is true
            // while _tmpProgressId may still be null.
            _tmpIsFinished = _tmp_6?.let {
              it != 0
            }
            val _tmpFavoriteId: Int?
            if (statement.isNull(_cursorIndexOfFavoriteId)) {
              _tmpFavoriteId = null
            } else {
              _tmpFavoriteId = statement.getLong(_cursorIndexOfFavoriteId).toInt()
            }
            val _tmpCustomName: String?
            if (statement.isNull(_cursorIndexOfCustomName)) {
              _tmpCustomName = null
            } else {
              _tmpCustomName = statement.getString(_cursorIndexOfCustomName)
            }
            val _tmpProgressId: String?
            if (statement.isNull(_cursorIndexOfProgressId)) {
              _tmpProgressId = null
            } else {
              _tmpProgressId = statement.getString(_cursorIndexOfProgressId)
            }
            val _tmpIsProgressSynchronized: Boolean
            _tmpIsProgressSynchronized =
                statement.getLong(_cursorIndexOfIsProgressSynchronized).toInt() != 0
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpFileDownloadProgress: Float?
            val _tmp_7: Double?
            if (statement.isNull(_cursorIndexOfFileDownloadProgress)) {
              _tmp_7 = null
            } else {
              _tmp_7 = statement.getDouble(_cursorIndexOfFileDownloadProgress)
            }
            _tmpFileDownloadProgress = _tmp_7?.let {
              it.toFloat()
            }
            val _tmpIsProgressVisible: Boolean
            _tmpIsProgressVisible = statement.getLong(_cursorIndexOfIsProgressVisible).toInt() != 0
            val _tmpDownloadedAt: Timestamp?
            val _tmp_8: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_8 = null
            } else {
              _tmp_8 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_8)
            val _tmpIsSmartDownloaded: Boolean
            _tmpIsSmartDownloaded =
                statement.getLong(_cursorIndexOfIsSmartDownloaded).toInt() != 0
            val _tmpBackupDailyId: Int?
            if (statement.isNull(_cursorIndexOfBackupDailyId)) {
              _tmpBackupDailyId = null
            } else {
              _tmpBackupDailyId = statement.getLong(_cursorIndexOfBackupDailyId).toInt()
            }
            val _tmpCourseMoreInfoId: String?
            if (statement.isNull(_cursorIndexOfCourseMoreInfoId)) {
              _tmpCourseMoreInfoId = null
            } else {
              _tmpCourseMoreInfoId = statement.getString(_cursorIndexOfCourseMoreInfoId)
            }
            val _tmpFavoritedAt: Timestamp?
            val _tmp_9: Long?
            if (statement.isNull(_cursorIndexOfFavoritedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = statement.getLong(_cursorIndexOfFavoritedAt)
            }
            _tmpFavoritedAt = InstantConverter.toTimestamp(_tmp_9)
            val _tmpIsUserSubscribed: Boolean
            _tmpIsUserSubscribed =
                statement.getLong(_cursorIndexOfIsUserSubscribed).toInt() != 0
            val _item: CourseViewEntity = CourseViewEntity(_tmpTitle,
                _tmpSubtitle,
                _tmpIsFree,
                _tmpIsAvailable,
                _tmpImage,
                _tmpHeadImage,
                _tmpFavoriteId,
                _tmpProgressId,
                _tmpIsProgressSynchronized,
                _tmpRemoteTrackUri,
                _tmpHlsTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpHlsTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpBackupDailyId,
                _tmpNumber,
                _tmpIsExtendingSessionAvailable,
                _tmpThumbnail,
                _tmpHeadThumbnail,
                _tmpDuration,
                _tmpDurationTwo,
                _tmpIsFinished,
                _tmpFinishedAt,
                _tmpDate,
                _tmpCourseType,
                _tmpFileDownloadProgress,
                _tmpIsProgressVisible,
                _tmpPlaybackPositionInMillis,
                _tmpLastTimeListenedAt,
                _tmpId,
                _tmpIsShareable,
                _tmpIsDaily,
                _tmpIsDailyRandomizationEnabled,
                _tmpPlayerTitle,
                _tmpFavoritedAt,
                _tmpCustomName,
                _tmpUpdatedAt,
                _tmpCreatedAt,
                _tmpColorDark,
                _tmpColorLight,
                _tmpDownloadedAt,
                _tmpIsSmartDownloaded,
                _tmpCourseMoreInfoId,
                _tmpDescription,
                _tmpCourseSubtitle,
                _tmpIsReadMoreExtended,
                _tmpAudioId,
                _tmpNewUntil,
                _tmpIsMoment,
                _tmpIsUserSubscribed,
                _tmpIsEphemeral,
                _tmpIsEmbeddingBackgroundAudio,
                _tmpExtensionPositionInMillis,
                _tmpExtensionPositionInMillisTwo)
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      23 -> {
        // Same intro-tree finished count as index 21, except that a missing row or a NULL count is
        // returned as null rather than 0.
        val statement = _connection.prepare("SELECT COUNT(*) FROM CourseViewEntity WHERE id IN (\n            SELECT course.id FROM CourseViewEntity as course\n            INNER JOIN pack_course ON pack_course.courseId = course.id\n            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId\n            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)\n            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC\n        ) AND (isFinished = 1)")
        val result: Int? = try {
          if (statement.next() && !statement.isNull(0)) {
            statement.getLong(0).toInt()
          } else {
            null
          }
        } finally {
          statement.close()
        }
        result
      }
      24 -> {
        // Same smart-download count as index 16, returned as Int?, with null for a missing row or
        // a NULL value.
        val statement = _connection.prepare("SELECT COUNT(*) FROM file WHERE isSmartDownload = 1 AND isVisible = 1")
        val result: Int? = try {
          if (statement.next() && !statement.isNull(0)) {
            statement.getLong(0).toInt()
          } else {
            null
          }
        } finally {
          statement.close()
        }
        result
      }
      25 -> {
        // Same count of finished pack courses outside the intro tree as index 17, here returned as
        // a non-null Int with 0 for a missing row.
        val statement = _connection.prepare("SELECT COUNT(*) FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ) WHERE isFinished = 1 AND NOT (id IN (\n            SELECT course.id FROM CourseViewEntity as course\n            INNER JOIN pack_course ON pack_course.courseId = course.id\n            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId\n            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)\n            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC\n        ))")
        val result: Int = try {
          if (statement.next()) {
            statement.getLong(0).toInt()
          } else {
            0
          }
        } finally {
          statement.close()
        }
        result
      }
      26 -> {
        // Resets playback details on every row at once: position back to 0, finished flag cleared,
        // and both the listened and finished times set to null. With no WHERE clause, one call
        // clears this state for all rows of playback_details.
        val statement = _connection.prepare("\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 0,\n            lastTimeListenedAt = null,\n            finishedAt = null\n    ")
        try {
          statement.next()
        } finally {
          statement.close()
        }
        Unit
      }
      27 -> {
        // Same stale-file query as index 20, comparing file.updatedAt with course.updatedAt for
        // matching ids.
        val statement = _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE file.updatedAt < course.updatedAt")
        val list: ArrayList<FileEntity> = try {
          val arrayList = ArrayList<FileEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfIsVisible =
              h_2.v(statement, "isVisible")
          val _cursorIndexOfProgress =
              h_2.v(statement, "progress")
          val _cursorIndexOfIsDownloading =
              h_2.v(statement, "isDownloading")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownload =
              h_2.v(statement, "isSmartDownload")
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpRemoteTrackUri: String
            _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpIsVisible: Boolean
            _tmpIsVisible = statement.getLong(_cursorIndexOfIsVisible).toInt() != 0
            val _tmpProgress: Float
            _tmpProgress = statement.getDouble(_cursorIndexOfProgress).toFloat()
            val _tmpIsDownloading: Boolean
            _tmpIsDownloading = statement.getLong(_cursorIndexOfIsDownloading).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
            val _tmpDownloadedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpIsSmartDownload: Boolean
            _tmpIsSmartDownload = statement.getLong(_cursorIndexOfIsSmartDownload).toInt() != 0
            val _item: FileEntity = FileEntity(_tmpId,
                _tmpRemoteTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpIsVisible,
                _tmpProgress,
                _tmpIsDownloading,
                _tmpUpdatedAt,
                _tmpDownloadedAt,
                _tmpIsSmartDownload)
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      28 -> {
        // Finds files with no course of the same id, since the LEFT JOIN plus course.id IS NULL
        // keeps only unmatched files, and leaves out ids matching 'background_audio_%'. In LIKE, %
        // matches any run of characters and each underscore matches any single character. So
        // 'background_audio_1' is excluded, while 'track_1' with no course is returned.
        val statement = _connection.prepare("\n            SELECT file.* FROM file as file\n            LEFT JOIN course as course ON course.id = file.id\n            WHERE course.id IS NULL AND file.id NOT LIKE 'background_audio_%'\n        ")
        val list: ArrayList<FileEntity> = try {
          val arrayList = ArrayList<FileEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfIsVisible =
              h_2.v(statement, "isVisible")
          val _cursorIndexOfProgress =
              h_2.v(statement, "progress")
          val _cursorIndexOfIsDownloading =
              h_2.v(statement, "isDownloading")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownload =
              h_2.v(statement, "isSmartDownload")
          // Each unmatched file becomes one FileEntity; when every file has a course or matches
          // the excluded pattern, the list is empty.
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpRemoteTrackUri: String
            _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpIsVisible: Boolean
            _tmpIsVisible = statement.getLong(_cursorIndexOfIsVisible).toInt() != 0
            val _tmpProgress: Float
            _tmpProgress = statement.getDouble(_cursorIndexOfProgress).toFloat()
            val _tmpIsDownloading: Boolean
            _tmpIsDownloading = statement.getLong(_cursorIndexOfIsDownloading).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
            val _tmpDownloadedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpIsSmartDownload: Boolean
            _tmpIsSmartDownload = statement.getLong(_cursorIndexOfIsSmartDownload).toInt() != 0
            val _item: FileEntity = FileEntity(_tmpId,
                _tmpRemoteTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpIsVisible,
                _tmpProgress,
                _tmpIsDownloading,
                _tmpUpdatedAt,
                _tmpDownloadedAt,
                _tmpIsSmartDownload)
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
      else -> {
        // Reached for any index outside 0 to 28. Runs the unavailable-course file query also used
        // by index 15 and returns its list.
        val statement = _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE course.isAvailable = 0")
        val list: ArrayList<FileEntity> = try {
          val arrayList = ArrayList<FileEntity>()
          val _cursorIndexOfId =
              h_2.v(statement, "id")
          val _cursorIndexOfRemoteTrackUri =
              h_2.v(statement, "remoteTrackUri")
          val _cursorIndexOfRemoteTrackUriTwo =
              h_2.v(statement, "remoteTrackUriTwo")
          val _cursorIndexOfLocalTrackUri =
              h_2.v(statement, "localTrackUri")
          val _cursorIndexOfLocalTrackUriTwo =
              h_2.v(statement, "localTrackUriTwo")
          val _cursorIndexOfIsVisible =
              h_2.v(statement, "isVisible")
          val _cursorIndexOfProgress =
              h_2.v(statement, "progress")
          val _cursorIndexOfIsDownloading =
              h_2.v(statement, "isDownloading")
          val _cursorIndexOfUpdatedAt =
              h_2.v(statement, "updatedAt")
          val _cursorIndexOfDownloadedAt =
              h_2.v(statement, "downloadedAt")
          val _cursorIndexOfIsSmartDownload =
              h_2.v(statement, "isSmartDownload")
          // The mapping matches the other file branches; only the WHERE clause of the statement
          // decides which files appear.
          while (statement.next()) {
            val _tmpId: String
            _tmpId = statement.getString(_cursorIndexOfId)
            val _tmpRemoteTrackUri: String
            _tmpRemoteTrackUri = statement.getString(_cursorIndexOfRemoteTrackUri)
            val _tmpRemoteTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfRemoteTrackUriTwo)) {
              _tmpRemoteTrackUriTwo = null
            } else {
              _tmpRemoteTrackUriTwo = statement.getString(_cursorIndexOfRemoteTrackUriTwo)
            }
            val _tmpLocalTrackUri: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUri)) {
              _tmpLocalTrackUri = null
            } else {
              _tmpLocalTrackUri = statement.getString(_cursorIndexOfLocalTrackUri)
            }
            val _tmpLocalTrackUriTwo: String?
            if (statement.isNull(_cursorIndexOfLocalTrackUriTwo)) {
              _tmpLocalTrackUriTwo = null
            } else {
              _tmpLocalTrackUriTwo = statement.getString(_cursorIndexOfLocalTrackUriTwo)
            }
            val _tmpIsVisible: Boolean
            _tmpIsVisible = statement.getLong(_cursorIndexOfIsVisible).toInt() != 0
            val _tmpProgress: Float
            _tmpProgress = statement.getDouble(_cursorIndexOfProgress).toFloat()
            val _tmpIsDownloading: Boolean
            _tmpIsDownloading = statement.getLong(_cursorIndexOfIsDownloading).toInt() != 0
            val _tmpUpdatedAt: Timestamp?
            val _tmp: Long?
            if (statement.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null
            } else {
              _tmp = statement.getLong(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = InstantConverter.toTimestamp(_tmp)
            val _tmpDownloadedAt: Timestamp?
            val _tmp_1: Long?
            if (statement.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = statement.getLong(_cursorIndexOfDownloadedAt)
            }
            _tmpDownloadedAt = InstantConverter.toTimestamp(_tmp_1)
            val _tmpIsSmartDownload: Boolean
            _tmpIsSmartDownload = statement.getLong(_cursorIndexOfIsSmartDownload).toInt() != 0
            val _item: FileEntity = FileEntity(_tmpId,
                _tmpRemoteTrackUri,
                _tmpRemoteTrackUriTwo,
                _tmpLocalTrackUri,
                _tmpLocalTrackUriTwo,
                _tmpIsVisible,
                _tmpProgress,
                _tmpIsDownloading,
                _tmpUpdatedAt,
                _tmpDownloadedAt,
                _tmpIsSmartDownload)
            arrayList.add(_item)
          }
          arrayList
        } finally {
          statement.close()
        }
        list
      }
    }
  }
}
