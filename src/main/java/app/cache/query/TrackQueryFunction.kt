/*
 * Runs a single SQL statement on a SQLite connection and, for some case numbers, turns the result
 * rows into CourseViewEntity objects. A caller builds an instance with a case number, the SQL text
 * and its text arguments, then calls invoke with a connection. Every branch prepares the
 * statement, binds each argument as text from index 1 in list order, and closes the statement in a
 * finally block. Cases 2, 3, 11, 12, 13 and 15 look up 55 named columns once, read every row and
 * return the list. Every other case value steps once and returns Unit.
 */
package app.cache.query

import androidx.room.util.getColumnIndexOrThrow
import kotlinx.datetime.Instant
import app.entity.CourseViewEntity
import androidx.sqlite.SQLiteConnection as SqlConnection
import converter.InstantConverter

/**
 * Runs [sql] with [args] bound as text parameters. Depending on [case], the statement is
 * either stepped once or its rows are read into [CourseViewEntity] objects.
 */
class TrackQueryFunction(
    val case: Int,
    val sql: String,
    val args: ArrayList<String>
) : Function1<SqlConnection, Any> {

    /**
     * Secondary constructor that takes the SQL text first and the case number last. It passes sql,
     * args and case on to the primary constructor, so an instance built either way takes the same
     * branch in invoke.
     */
    constructor(sql: String, args: ArrayList<String>, source: EpisodeRemoteSource, case: Int) : this(case, sql, args)

    /**
     * Picks a branch by case and returns either Unit or a MutableList<CourseViewEntity>. The
     * declared return type is Any, so callers must cast the result to the shape their case number
     * produces. For example, an instance with case 2 yields a list, which is empty if the query
     * matched no rows, while case 0 yields Unit. Exceptions from prepare, binding, column lookup,
     * row conversion or stepping are not caught here. They reach the caller, and any statement
     * prepared before the failure has been closed by then.
     */
    override fun invoke(connection: SqlConnection): Any {
        // Each branch prepares its own statement from sql, so nothing carries over between calls
        // or between branches. Values with no matching branch, including negative numbers and
        // anything above 16, fall to the else branch and are handled as a single-step statement.
        when(case) {
            // Case 0 runs the statement without reading any column. Only its effect on the
            // database matters, and the method returns Unit.
            0 -> {
                // prepare is called outside the try. If compiling the SQL fails, there is no
                // statement to close and the exception goes straight to the caller. Once prepare
                // succeeds, the finally block below is responsible for releasing the statement.
                val _stmt = connection.prepare(sql)
                  try {
                    // SQLite parameter indices start at 1, not 0, so the counter starts there.
                    // With args ["a", "b"], the loop binds "a" to index 1 and "b" to index 2. With
                    // an empty list, nothing is bound.
                    var _argIndex = 1
                    // Arguments are bound strictly in list order, so the order of args must match
                    // the order of the placeholders in sql.
                    for (_item in args) {
                      // Every value is bound as text, even for numeric comparisons. Any number a
                      // caller passes must already be a string in args, and SQLite's type affinity
                      // rules then decide how that text is compared or stored.
                      _stmt.bindText(_argIndex, _item)
                      // Moves on to the next placeholder position. After the loop, _argIndex
                      // equals args.size + 1, for example 3 for two arguments.
                      _argIndex++
                    }
                    // One step runs the statement. Its Boolean result, which tells whether a row
                    // is available, is discarded, so any rows the statement might produce are
                    // never read in this branch.
                    _stmt.step()
                     } finally {
                        // Closing in finally releases the native statement whether the step
                        // succeeded or threw.
                        _stmt.close()
                    }
                // Unit is reached only after the step and the close both finished without an
                // exception. A failure skips this return and propagates instead.
                return Unit
            }
            // Case 1 follows the same sequence as case 0: prepare, bind, one step, close. Only the
            // sql and args supplied by the caller separate the two.
            1 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    // The index is a local variable of this call, so each invocation of the same
                    // instance starts binding at position 1 again.
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // Only one step is taken even if the statement could yield several rows. Any
                    // further rows stay unread when the statement is closed.
                    _stmt.step()
                     } finally {
                        // The statement is closed before invoke returns, so nothing prepared here
                        // outlives the call.
                        _stmt.close()
                    }
                return Unit
            }
            // Case 2 is a read branch. It binds the arguments, maps every result row to a
            // CourseViewEntity and returns the list. The result set must expose each column name
            // looked up below, spelled exactly the same, or the lookup throws before any row is
            // read.
            2 -> {
                // The statement is prepared before the list and the try block, so a failure here
                // leaves nothing to close and allocates no list.
                val _stmt = connection.prepare(sql)
                  // The list is created before any row is read, so a query that matches nothing
                  // still returns an empty list rather than null. It is returned only after the
                  // loop finishes, so a failure partway through discards the partly filled list.
                  val _result = mutableListOf<CourseViewEntity>()
                                // Everything after prepare runs inside this try, so the statement
                                // is closed even if binding, a column lookup, a read or a
                                // timestamp conversion throws.
                                try {
                    // Binding happens before the first step, which is when SQLite starts
                    // evaluating the query with these values.
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // Column positions are resolved by name once, before the loop, so every row is
                    // then read by integer index. getColumnIndexOrThrow throws when the result has
                    // no column with that name. A renamed or missing column in sql therefore fails
                    // the whole call instead of producing entities with missing data.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
                    val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
                    // The columns with the Two suffix are looked up separately from their plain
                    // counterparts. Each of them fills its own constructor argument further down.
                    val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfDaily = getColumnIndexOrThrow(_stmt, "isDaily")
                    // Longer lookups are wrapped over two lines. The call is the same as the
                    // others and still throws if the column is absent.
                    val _columnIndexOfDailyRandomizationEnabled =
                      getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    val _columnIndexOfSessionAvailability =
                      getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmt, "durationTwo")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    // The variable is named _columnIndexOfType, but the column it resolves is
                    // courseType. The row loop reads that column into _tmpType and passes it on as
                    // a non-null String.
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmt, "playerTitle")
                    val _columnIndexOfShareable = getColumnIndexOrThrow(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmt, "colorDark")
                    val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmt, "colorLight")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    // courseSubtitle is a separate column from subtitle above. Its value ends up
                    // in _tmpSubtitle_1, not in _tmpSubtitle.
                    val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmt, "courseSubtitle")
                    val _columnIndexOfReadMoreExtended = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
                    val _columnIndexOfEphemeral = getColumnIndexOrThrow(_stmt, "isEphemeral")
                    val _columnIndexOfMoment = getColumnIndexOrThrow(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmt, "newUntil")
                    val _columnIndexOfEmbeddingBackgroundAudio =
                      getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                    val _columnIndexOfFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
                    val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
                    val _columnIndexOfProgressSync = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress =
                      getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
                    val _columnIndexOfProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                    val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
                    // Some variable names leave out part of the column name. _columnIndexOfDailyId
                    // reads backupDailyId, and _columnIndexOfMoreInfoId on the next line reads
                    // courseMoreInfoId.
                    val _columnIndexOfDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
                    val _columnIndexOfMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
                    // After this lookup, all 55 column positions are known. Each row below reads
                    // each of these 55 columns exactly once, and no other column.
                    val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
                    // step returns true while a row is available and false once the result is used
                    // up. The loop body therefore runs once per row, and zero times for an empty
                    // result, which leaves _result empty.
                    while (_stmt.step()) {
                      // id is read with getText and no isNull check, so the query must not return
                      // NULL in this column. The value fills the entity's non-null String id
                      // argument.
                      val _tmpId: String = _stmt.getText(_columnIndexOfId)
                      // Nullable text columns all follow one pattern: isNull is checked first, and
                      // getText reads the value only when it is not NULL. A NULL title therefore
                      // reaches the entity as a Kotlin null.
                      val _tmpTitle: String?
                      if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                      } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                      }
                      val _tmpSubtitle: String?
                      if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                      } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                      }
                      val _tmpFree: Boolean
                      // Booleans are stored as integers. The value is read as a Long, narrowed to
                      // Int and compared with 0: a stored 1 gives true, 0 gives false, and any
                      // other non-zero value such as 2 also gives true. No isNull check comes
                      // first, so the column is treated as non-nullable.
                      _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt() != 0
                      val _tmpAvailable: Boolean
                      _tmpAvailable = _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                      val _tmpImage: String?
                      if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                      } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                      }
                      val _tmpHeadImage: String?
                      if (_stmt.isNull(_columnIndexOfHeadImage)) {
                        _tmpHeadImage = null
                      } else {
                        _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                      }
                      val _tmpRemoteTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                        _tmpRemoteTrackUri = null
                      } else {
                        _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                      }
                      val _tmpHlsTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                        _tmpHlsTrackUri = null
                      } else {
                        _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                      }
                      val _tmpRemoteTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                      } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                      }
                      val _tmpHlsTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                      } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                      }
                      val _tmpDaily: Boolean
                      // isDaily and, on the next lines, isDailyRandomizationEnabled use the same
                      // integer-to-Boolean rule as isFree.
                      _tmpDaily = _stmt.getLong(_columnIndexOfDaily).toInt() != 0
                      val _tmpDailyRandomizationEnabled: Boolean
                      _tmpDailyRandomizationEnabled =
                        _stmt.getLong(_columnIndexOfDailyRandomizationEnabled).toInt() != 0
                      // number is optional: a NULL yields a null Int?, and otherwise the stored
                      // Long is narrowed with toInt(). Narrowing keeps only the low 32 bits, so a
                      // stored 3000000000 would come out as -1294967296.
                      val _tmpNumber: Int?
                      if (_stmt.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null
                      } else {
                        _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                      }
                      val _tmpSessionAvailability: Boolean
                      _tmpSessionAvailability =
                        _stmt.getLong(_columnIndexOfSessionAvailability).toInt() != 0
                      val _tmpThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                      } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                      }
                      val _tmpHeadThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                        _tmpHeadThumbnail = null
                      } else {
                        _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                      }
                      // duration keeps the full Long width, unlike number above. A NULL becomes
                      // null.
                      val _tmpDuration: Long?
                      if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                      } else {
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                      }
                      val _tmpDurationTwo: Long?
                      if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                        _tmpDurationTwo = null
                      } else {
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                      }
                      // Timestamps are read in two steps. The raw Long, or null for SQL NULL, goes
                      // into _tmpDate_1, and InstantConverter.toInstant then turns it into the
                      // Instant? the entity expects. The converter is handed null directly when
                      // the column is NULL, so its own null handling decides the result.
                      val _tmpDate: Instant?
                      val _tmpDate_1: Long?
                      if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate_1 = null
                      } else {
                        _tmpDate_1 = _stmt.getLong(_columnIndexOfDate)
                      }
                      // The same converter handles every timestamp column in the row: date,
                      // updatedAt, createdAt, newUntil, lastTimeListenedAt, finishedAt,
                      // downloadedAt and favoritedAt. All of them must be stored in the encoding
                      // that converter expects.
                      _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                      val _tmpType: String
                      // courseType, like id, is read without an isNull check and passed on as a
                      // non-null String.
                      _tmpType = _stmt.getText(_columnIndexOfType)
                      val _tmpPlayerTitle: String?
                      if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                        _tmpPlayerTitle = null
                      } else {
                        _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                      }
                      val _tmpShareable: Boolean
                      _tmpShareable = _stmt.getLong(_columnIndexOfShareable).toInt() != 0
                      val _tmpUpdatedAt: Instant?
                      val _tmpUpdatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_1 = null
                      } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                      }
                      _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                      val _tmpCreatedAt: Instant?
                      val _tmpCreatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_1 = null
                      } else {
                        _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfCreatedAt)
                      }
                      _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                      val _tmpColorDark: String?
                      if (_stmt.isNull(_columnIndexOfColorDark)) {
                        _tmpColorDark = null
                      } else {
                        _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                      }
                      val _tmpColorLight: String?
                      if (_stmt.isNull(_columnIndexOfColorLight)) {
                        _tmpColorLight = null
                      } else {
                        _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                      }
                      val _tmpDescription: String?
                      if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                      } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                      }
                      // _tmpSubtitle_1 holds courseSubtitle. The _1 suffix only keeps it apart
                      // from _tmpSubtitle, which holds the subtitle column.
                      val _tmpSubtitle_1: String?
                      if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                        _tmpSubtitle_1 = null
                      } else {
                        _tmpSubtitle_1 = _stmt.getText(_columnIndexOfCourseSubtitle)
                      }
                      val _tmpReadMoreExtended: Boolean
                      _tmpReadMoreExtended =
                        _stmt.getLong(_columnIndexOfReadMoreExtended).toInt() != 0
                      val _tmpEphemeral: Boolean
                      _tmpEphemeral = _stmt.getLong(_columnIndexOfEphemeral).toInt() != 0
                      val _tmpMoment: Boolean
                      _tmpMoment = _stmt.getLong(_columnIndexOfMoment).toInt() != 0
                      val _tmpNewUntil: Instant?
                      val _tmpNewUntil_1: Long?
                      if (_stmt.isNull(_columnIndexOfNewUntil)) {
                        _tmpNewUntil_1 = null
                      } else {
                        _tmpNewUntil_1 = _stmt.getLong(_columnIndexOfNewUntil)
                      }
                      _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                      val _tmpEmbeddingBackgroundAudio: Boolean
                      _tmpEmbeddingBackgroundAudio =
                        _stmt.getLong(_columnIndexOfEmbeddingBackgroundAudio).toInt() != 0
                      val _tmpAudioId: String?
                      if (_stmt.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                      } else {
                        _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                      }
                      // The three position columns are read as plain Long values with no isNull
                      // check, so the entity always receives a number for them.
                      val _tmpExtensionPositionInMillis: Long
                      _tmpExtensionPositionInMillis =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                      val _tmpExtensionPositionInMillisTwo: Long
                      _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                      val _tmpPlaybackPositionInMillis: Long
                      _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                      val _tmpLastTimeListenedAt: Instant?
                      val _tmpLastTimeListenedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLastTimeListenedAt_1 = null
                      } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                      }
                      _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                      val _tmpFinishedAt: Instant?
                      val _tmpFinishedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                        _tmpFinishedAt_1 = null
                      } else {
                        _tmpFinishedAt_1 = _stmt.getLong(_columnIndexOfFinishedAt)
                      }
                      _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                      // isFinished is the only nullable Boolean. The integer is first read into
                      // _tmp, which is null for SQL NULL, then mapped so that null stays null, 0
                      // becomes false and any other value becomes true. A NULL is thereby kept
                      // apart from a stored 0.
                      val _tmpFinished: Boolean?
                      val _tmp: Int?
                      if (_stmt.isNull(_columnIndexOfFinished)) {
                        _tmp = null
                      } else {
                        _tmp = _stmt.getLong(_columnIndexOfFinished).toInt()
                      }
                      _tmpFinished = _tmp?.let { it != 0 }
                      val _tmpFavoriteId: Int?
                      if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                        _tmpFavoriteId = null
                      } else {
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                      }
                      val _tmpCustomName: String?
                      if (_stmt.isNull(_columnIndexOfCustomName)) {
                        _tmpCustomName = null
                      } else {
                        _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                      }
                      val _tmpProgressId: String?
                      if (_stmt.isNull(_columnIndexOfProgressId)) {
                        _tmpProgressId = null
                      } else {
                        _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                      }
                      val _tmpProgressSync: Boolean
                      _tmpProgressSync =
                        _stmt.getLong(_columnIndexOfProgressSync).toInt() != 0
                      val _tmpLocalTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                      } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                      }
                      val _tmpLocalTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                      } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                      }
                      // fileDownloadProgress is read as a Double and narrowed to Float, so the
                      // stored value is rounded to the nearest Float. A NULL becomes null.
                      val _tmpFileDownloadProgress: Float?
                      if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                      } else {
                        _tmpFileDownloadProgress =
                          _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                      }
                      val _tmpProgressVisible: Boolean
                      _tmpProgressVisible =
                        _stmt.getLong(_columnIndexOfProgressVisible).toInt() != 0
                      val _tmpDownloadedAt: Instant?
                      val _tmpDownloadedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpDownloadedAt_1 = null
                      } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                      }
                      _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                      val _tmpSmartDownloaded: Boolean
                      _tmpSmartDownloaded =
                        _stmt.getLong(_columnIndexOfSmartDownloaded).toInt() != 0
                      // backupDailyId is narrowed from Long to Int the same way as number, and a
                      // NULL gives null.
                      val _tmpDailyId: Int?
                      if (_stmt.isNull(_columnIndexOfDailyId)) {
                        _tmpDailyId = null
                      } else {
                        _tmpDailyId = _stmt.getLong(_columnIndexOfDailyId).toInt()
                      }
                      val _tmpMoreInfoId: String?
                      if (_stmt.isNull(_columnIndexOfMoreInfoId)) {
                        _tmpMoreInfoId = null
                      } else {
                        _tmpMoreInfoId = _stmt.getText(_columnIndexOfMoreInfoId)
                      }
                      val _tmpFavoritedAt: Instant?
                      val _tmpFavoritedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt_1 = null
                      } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(_columnIndexOfFavoritedAt)
                      }
                      _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                      val _tmpUserSubscribed: Boolean
                      _tmpUserSubscribed =
                        _stmt.getLong(_columnIndexOfUserSubscribed).toInt() != 0
                      // The entity is built with positional arguments in an order that differs
                      // from the order the columns were read. For instance, id is read first but
                      // is the 31st argument, and title comes first. Any change to
                      // CourseViewEntity's parameter list must be mirrored here argument by
                      // argument, because swapping two neighbouring parameters of the same type
                      // would still compile.
                      _result.add(
                        CourseViewEntity(
                          _tmpTitle, _tmpSubtitle, _tmpFree, _tmpAvailable, _tmpImage,
                          _tmpHeadImage, _tmpFavoriteId, _tmpProgressId, _tmpProgressSync, _tmpRemoteTrackUri,
                          _tmpHlsTrackUri, _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo,
                          _tmpLocalTrackUri, _tmpLocalTrackUriTwo, _tmpDailyId, _tmpNumber,
                          _tmpSessionAvailability, _tmpThumbnail, _tmpHeadThumbnail,
                          _tmpDuration, _tmpDurationTwo, _tmpFinished, _tmpFinishedAt, _tmpDate, _tmpType,
                          _tmpFileDownloadProgress, _tmpProgressVisible,
                          _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId, _tmpShareable,
                          _tmpDaily, _tmpDailyRandomizationEnabled, _tmpPlayerTitle, _tmpFavoritedAt,
                          _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt, _tmpColorDark, _tmpColorLight,
                          _tmpDownloadedAt, _tmpSmartDownloaded, _tmpMoreInfoId, _tmpDescription,
                          _tmpSubtitle_1, _tmpReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                          _tmpMoment, _tmpUserSubscribed, _tmpEphemeral,
                          _tmpEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                          _tmpExtensionPositionInMillisTwo
                        )
                      )
                    }
                     } finally {
                        // The statement is closed after the loop finishes, or after any throw from
                        // binding, a lookup, a read or the converter.
                        _stmt.close()
                    }
                // The list is returned only after the statement is closed. Its order is the order
                // in which step produced the rows, so any ordering comes from sql.
                return _result
            }
            // Case 3 uses the same row mapping as case 2. Both build one CourseViewEntity per row
            // from the same 55 named columns, so the two differ only in the sql and args given to
            // the instance.
            3 -> {
                val _stmt = connection.prepare(sql)
                  // A new list is allocated on each call, so nothing from an earlier invocation of
                  // this instance carries into it.
                  val _result = mutableListOf<CourseViewEntity>()
                                try {
                    var _argIndex = 1
                    // The first entry of args fills the first placeholder, the second entry the
                    // next one, and so on, with no gaps.
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // These lookups run against the prepared statement's result columns, which are
                    // known before any row is fetched. A name mismatch therefore shows up even
                    // when the query would match no rows.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
                    val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfDaily = getColumnIndexOrThrow(_stmt, "isDaily")
                    val _columnIndexOfDailyRandomizationEnabled =
                      getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    // This lookup is written on one line here. It still resolves
                    // isExtendingSessionAvailable, which the loop turns into
                    // _tmpSessionAvailability.
                    val _columnIndexOfSessionAvailability = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmt, "durationTwo")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmt, "playerTitle")
                    val _columnIndexOfShareable = getColumnIndexOrThrow(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmt, "colorDark")
                    val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmt, "colorLight")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmt, "courseSubtitle")
                    val _columnIndexOfReadMoreExtended = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
                    val _columnIndexOfEphemeral = getColumnIndexOrThrow(_stmt, "isEphemeral")
                    val _columnIndexOfMoment = getColumnIndexOrThrow(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmt, "newUntil")
                    val _columnIndexOfEmbeddingBackgroundAudio =
                      getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                    // isFinished and finishedAt are separate columns. The first becomes the
                    // nullable Boolean, and the second a converted timestamp.
                    val _columnIndexOfFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
                    val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
                    val _columnIndexOfProgressSync = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress =
                      getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
                    val _columnIndexOfProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                    val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
                    val _columnIndexOfDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
                    val _columnIndexOfMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
                    val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
                    // Rows are used one at a time. Each pass reads everything it needs from the
                    // current row before the next step moves on, because column reads always refer
                    // to the row the last step produced.
                    while (_stmt.step()) {
                      // The id is read first here but placed 31st in the constructor call below.
                      val _tmpId: String = _stmt.getText(_columnIndexOfId)
                      val _tmpTitle: String?
                      if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                      } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                      }
                      // The two subtitle reads go to different constructor positions. subtitle is
                      // the 2nd argument, and courseSubtitle, read much later, is the 46th.
                      val _tmpSubtitle: String?
                      if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                      } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                      }
                      val _tmpFree: Boolean
                      // The comparison with 0 happens on the narrowed Int, after getLong and
                      // toInt().
                      _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt() != 0
                      val _tmpAvailable: Boolean
                      _tmpAvailable = _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                      val _tmpImage: String?
                      if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                      } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                      }
                      val _tmpHeadImage: String?
                      if (_stmt.isNull(_columnIndexOfHeadImage)) {
                        _tmpHeadImage = null
                      } else {
                        _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                      }
                      val _tmpRemoteTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                        _tmpRemoteTrackUri = null
                      } else {
                        _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                      }
                      val _tmpHlsTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                        _tmpHlsTrackUri = null
                      } else {
                        _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                      }
                      val _tmpRemoteTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                      } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                      }
                      val _tmpHlsTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                      } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                      }
                      val _tmpDaily: Boolean
                      _tmpDaily = _stmt.getLong(_columnIndexOfDaily).toInt() != 0
                      val _tmpDailyRandomizationEnabled: Boolean
                      _tmpDailyRandomizationEnabled =
                        _stmt.getLong(_columnIndexOfDailyRandomizationEnabled).toInt() != 0
                      // The optional integer number reaches the entity as Int?, as its 17th
                      // argument.
                      val _tmpNumber: Int?
                      if (_stmt.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null
                      } else {
                        _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                      }
                      val _tmpSessionAvailability: Boolean
                      _tmpSessionAvailability =
                        _stmt.getLong(_columnIndexOfSessionAvailability).toInt() != 0
                      val _tmpThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                      } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                      }
                      val _tmpHeadThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                        _tmpHeadThumbnail = null
                      } else {
                        _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                      }
                      // duration and durationTwo are both Long? and fill the 21st and 22nd
                      // constructor positions, in that order. Swapping them in the call would
                      // compile and mix the two values up.
                      val _tmpDuration: Long?
                      if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                      } else {
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                      }
                      val _tmpDurationTwo: Long?
                      if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                        _tmpDurationTwo = null
                      } else {
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                      }
                      // A stored date value passes unchanged to InstantConverter. This code does
                      // no unit conversion of its own.
                      val _tmpDate: Instant?
                      val _tmpDate_1: Long?
                      if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate_1 = null
                      } else {
                        _tmpDate_1 = _stmt.getLong(_columnIndexOfDate)
                      }
                      _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                      val _tmpType: String
                      _tmpType = _stmt.getText(_columnIndexOfType)
                      val _tmpPlayerTitle: String?
                      if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                        _tmpPlayerTitle = null
                      } else {
                        _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                      }
                      val _tmpShareable: Boolean
                      _tmpShareable = _stmt.getLong(_columnIndexOfShareable).toInt() != 0
                      // updatedAt and createdAt both go through InstantConverter and become the
                      // 38th and 39th constructor arguments.
                      val _tmpUpdatedAt: Instant?
                      val _tmpUpdatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_1 = null
                      } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                      }
                      _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                      val _tmpCreatedAt: Instant?
                      val _tmpCreatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_1 = null
                      } else {
                        _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfCreatedAt)
                      }
                      _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                      val _tmpColorDark: String?
                      if (_stmt.isNull(_columnIndexOfColorDark)) {
                        _tmpColorDark = null
                      } else {
                        _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                      }
                      val _tmpColorLight: String?
                      if (_stmt.isNull(_columnIndexOfColorLight)) {
                        _tmpColorLight = null
                      } else {
                        _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                      }
                      val _tmpDescription: String?
                      if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                      } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                      }
                      val _tmpSubtitle_1: String?
                      if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                        _tmpSubtitle_1 = null
                      } else {
                        _tmpSubtitle_1 = _stmt.getText(_columnIndexOfCourseSubtitle)
                      }
                      // The three integer flags read next, isReadMoreExtended, isEphemeral and
                      // isMoment, have no isNull check. Each maps 0 to false and anything else to
                      // true.
                      val _tmpReadMoreExtended: Boolean
                      _tmpReadMoreExtended =
                        _stmt.getLong(_columnIndexOfReadMoreExtended).toInt() != 0
                      val _tmpEphemeral: Boolean
                      _tmpEphemeral = _stmt.getLong(_columnIndexOfEphemeral).toInt() != 0
                      val _tmpMoment: Boolean
                      _tmpMoment = _stmt.getLong(_columnIndexOfMoment).toInt() != 0
                      val _tmpNewUntil: Instant?
                      val _tmpNewUntil_1: Long?
                      if (_stmt.isNull(_columnIndexOfNewUntil)) {
                        _tmpNewUntil_1 = null
                      } else {
                        _tmpNewUntil_1 = _stmt.getLong(_columnIndexOfNewUntil)
                      }
                      _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                      val _tmpEmbeddingBackgroundAudio: Boolean
                      _tmpEmbeddingBackgroundAudio =
                        _stmt.getLong(_columnIndexOfEmbeddingBackgroundAudio).toInt() != 0
                      val _tmpAudioId: String?
                      if (_stmt.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                      } else {
                        _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                      }
                      // extensionPositionInMillis and its Two variant are the last two constructor
                      // arguments, the 54th and 55th.
                      val _tmpExtensionPositionInMillis: Long
                      _tmpExtensionPositionInMillis =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                      val _tmpExtensionPositionInMillisTwo: Long
                      _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                      val _tmpPlaybackPositionInMillis: Long
                      _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                      val _tmpLastTimeListenedAt: Instant?
                      val _tmpLastTimeListenedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLastTimeListenedAt_1 = null
                      } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                      }
                      _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                      val _tmpFinishedAt: Instant?
                      val _tmpFinishedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                        _tmpFinishedAt_1 = null
                      } else {
                        _tmpFinishedAt_1 = _stmt.getLong(_columnIndexOfFinishedAt)
                      }
                      _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                      // _tmp is a temporary Int? used only for the isFinished value before it
                      // becomes a Boolean?.
                      val _tmpFinished: Boolean?
                      val _tmp: Int?
                      if (_stmt.isNull(_columnIndexOfFinished)) {
                        _tmp = null
                      } else {
                        _tmp = _stmt.getLong(_columnIndexOfFinished).toInt()
                      }
                      // let runs only for a non-null value. A stored 0 gives false, 1 gives true,
                      // and null gives null without calling the lambda.
                      _tmpFinished = _tmp?.let { it != 0 }
                      val _tmpFavoriteId: Int?
                      if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                        _tmpFavoriteId = null
                      } else {
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                      }
                      val _tmpCustomName: String?
                      if (_stmt.isNull(_columnIndexOfCustomName)) {
                        _tmpCustomName = null
                      } else {
                        _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                      }
                      val _tmpProgressId: String?
                      if (_stmt.isNull(_columnIndexOfProgressId)) {
                        _tmpProgressId = null
                      } else {
                        _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                      }
                      val _tmpProgressSync: Boolean
                      _tmpProgressSync =
                        _stmt.getLong(_columnIndexOfProgressSync).toInt() != 0
                      val _tmpLocalTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                      } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                      }
                      val _tmpLocalTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                      } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                      }
                      // A NULL download progress stays null rather than becoming 0.0f, so a
                      // missing value stays apart from zero progress.
                      val _tmpFileDownloadProgress: Float?
                      if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                      } else {
                        _tmpFileDownloadProgress =
                          _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                      }
                      val _tmpProgressVisible: Boolean
                      _tmpProgressVisible =
                        _stmt.getLong(_columnIndexOfProgressVisible).toInt() != 0
                      val _tmpDownloadedAt: Instant?
                      val _tmpDownloadedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpDownloadedAt_1 = null
                      } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                      }
                      _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                      val _tmpSmartDownloaded: Boolean
                      _tmpSmartDownloaded =
                        _stmt.getLong(_columnIndexOfSmartDownloaded).toInt() != 0
                      val _tmpDailyId: Int?
                      if (_stmt.isNull(_columnIndexOfDailyId)) {
                        _tmpDailyId = null
                      } else {
                        _tmpDailyId = _stmt.getLong(_columnIndexOfDailyId).toInt()
                      }
                      val _tmpMoreInfoId: String?
                      if (_stmt.isNull(_columnIndexOfMoreInfoId)) {
                        _tmpMoreInfoId = null
                      } else {
                        _tmpMoreInfoId = _stmt.getText(_columnIndexOfMoreInfoId)
                      }
                      val _tmpFavoritedAt: Instant?
                      val _tmpFavoritedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt_1 = null
                      } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(_columnIndexOfFavoritedAt)
                      }
                      _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                      val _tmpUserSubscribed: Boolean
                      _tmpUserSubscribed =
                        _stmt.getLong(_columnIndexOfUserSubscribed).toInt() != 0
                      // Each pass appends exactly one entity, so the size of the returned list
                      // equals the number of rows the statement produced. Duplicate rows produce
                      // duplicate entities, since nothing here removes repeats by id.
                      _result.add(
                        CourseViewEntity(
                          _tmpTitle, _tmpSubtitle, _tmpFree, _tmpAvailable, _tmpImage,
                          _tmpHeadImage, _tmpFavoriteId, _tmpProgressId, _tmpProgressSync, _tmpRemoteTrackUri,
                          _tmpHlsTrackUri, _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo,
                          _tmpLocalTrackUri, _tmpLocalTrackUriTwo, _tmpDailyId, _tmpNumber,
                          _tmpSessionAvailability, _tmpThumbnail, _tmpHeadThumbnail,
                          _tmpDuration, _tmpDurationTwo, _tmpFinished, _tmpFinishedAt, _tmpDate, _tmpType,
                          _tmpFileDownloadProgress, _tmpProgressVisible,
                          _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId, _tmpShareable,
                          _tmpDaily, _tmpDailyRandomizationEnabled, _tmpPlayerTitle, _tmpFavoritedAt,
                          _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt, _tmpColorDark, _tmpColorLight,
                          _tmpDownloadedAt, _tmpSmartDownloaded, _tmpMoreInfoId, _tmpDescription,
                          _tmpSubtitle_1, _tmpReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                          _tmpMoment, _tmpUserSubscribed, _tmpEphemeral,
                          _tmpEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                          _tmpExtensionPositionInMillisTwo
                        )
                      )
                    }
                     } finally {
                        // The release happens here on both the normal path and the exception path,
                        // before _result is returned or the error propagates.
                        _stmt.close()
                    }
                // The caller receives the list typed as Any and must cast it back to a list of
                // CourseViewEntity.
                return _result
            }
            // Case 4 follows the single-step pattern: bind, step once, close and return Unit.
            4 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // The step finishes normally even if the statement affects no rows. The number
                    // of affected rows is not reported to the caller.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 5 shares the single-step pattern. The sql text alone decides what the step
            // does.
            5 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // If SQLite reports an error during this step, step throws, finally closes the
                    // statement, and Unit is not returned.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 6 also binds every argument as text, steps once and returns Unit.
            6 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    // Binding reads the args list held by the instance at call time. If a caller
                    // changes that ArrayList between invocations, the next call binds the new
                    // contents.
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 7 is another single-step branch with no rows read.
            7 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // step is called exactly once, and control comes back here after that first
                    // step whatever the statement is.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 8 runs prepare, bind, one step and close in the same order as case 0.
            8 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // Any row this step might make available is never read, because no column
                    // access follows.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 9 is a single-step branch that returns Unit.
            9 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // The success or failure of this step is the only outcome. A failure shows up
                    // as an exception, not as a return value.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 10 binds, steps once, closes and returns Unit.
            10 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // After this step nothing else touches the statement except close in the
                    // finally block.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 11 is another row-mapping branch, with column lookups and per-row conversions
            // the same as case 2. A schema change to these columns needs the same edit in all six
            // read branches: 2, 3, 11, 12, 13 and 15.
            11 -> {
                val _stmt = connection.prepare(sql)
                  // _result is declared outside the try so that it is still in scope for the
                  // return after finally.
                  val _result = mutableListOf<CourseViewEntity>()
                                try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // Positions come from names, so the query may list its columns in any order.
                    // It may also include extra columns, which are never looked up and are simply
                    // ignored.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
                    val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfDaily = getColumnIndexOrThrow(_stmt, "isDaily")
                    val _columnIndexOfDailyRandomizationEnabled =
                      getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    val _columnIndexOfSessionAvailability =
                      getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmt, "durationTwo")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmt, "playerTitle")
                    val _columnIndexOfShareable = getColumnIndexOrThrow(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmt, "colorDark")
                    val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmt, "colorLight")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmt, "courseSubtitle")
                    val _columnIndexOfReadMoreExtended = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
                    val _columnIndexOfEphemeral = getColumnIndexOrThrow(_stmt, "isEphemeral")
                    val _columnIndexOfMoment = getColumnIndexOrThrow(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmt, "newUntil")
                    val _columnIndexOfEmbeddingBackgroundAudio =
                      getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                    val _columnIndexOfFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
                    val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
                    val _columnIndexOfProgressSync = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress =
                      getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
                    val _columnIndexOfProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                    val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
                    val _columnIndexOfDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
                    val _columnIndexOfMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
                    val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
                    // For an empty result, step returns false at once, so no entity is built and
                    // an empty list is returned.
                    while (_stmt.step()) {
                      val _tmpId: String = _stmt.getText(_columnIndexOfId)
                      val _tmpTitle: String?
                      if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                      } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                      }
                      val _tmpSubtitle: String?
                      if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                      } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                      }
                      val _tmpFree: Boolean
                      _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt() != 0
                      val _tmpAvailable: Boolean
                      _tmpAvailable = _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                      val _tmpImage: String?
                      if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                      } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                      }
                      val _tmpHeadImage: String?
                      if (_stmt.isNull(_columnIndexOfHeadImage)) {
                        _tmpHeadImage = null
                      } else {
                        _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                      }
                      val _tmpRemoteTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                        _tmpRemoteTrackUri = null
                      } else {
                        _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                      }
                      val _tmpHlsTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                        _tmpHlsTrackUri = null
                      } else {
                        _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                      }
                      val _tmpRemoteTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                      } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                      }
                      val _tmpHlsTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                      } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                      }
                      // isDaily fills the 33rd constructor argument, and
                      // isDailyRandomizationEnabled fills the 34th.
                      val _tmpDaily: Boolean
                      _tmpDaily = _stmt.getLong(_columnIndexOfDaily).toInt() != 0
                      val _tmpDailyRandomizationEnabled: Boolean
                      _tmpDailyRandomizationEnabled =
                        _stmt.getLong(_columnIndexOfDailyRandomizationEnabled).toInt() != 0
                      val _tmpNumber: Int?
                      if (_stmt.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null
                      } else {
                        _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                      }
                      // isExtendingSessionAvailable becomes _tmpSessionAvailability, the 18th
                      // argument.
                      val _tmpSessionAvailability: Boolean
                      _tmpSessionAvailability =
                        _stmt.getLong(_columnIndexOfSessionAvailability).toInt() != 0
                      val _tmpThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                      } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                      }
                      val _tmpHeadThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                        _tmpHeadThumbnail = null
                      } else {
                        _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                      }
                      val _tmpDuration: Long?
                      if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                      } else {
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                      }
                      val _tmpDurationTwo: Long?
                      if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                        _tmpDurationTwo = null
                      } else {
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                      }
                      val _tmpDate: Instant?
                      val _tmpDate_1: Long?
                      if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate_1 = null
                      } else {
                        _tmpDate_1 = _stmt.getLong(_columnIndexOfDate)
                      }
                      _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                      // courseType is required text and becomes the 26th argument.
                      val _tmpType: String
                      _tmpType = _stmt.getText(_columnIndexOfType)
                      val _tmpPlayerTitle: String?
                      if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                        _tmpPlayerTitle = null
                      } else {
                        _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                      }
                      // isShareable is a non-nullable flag passed as the 32nd argument.
                      val _tmpShareable: Boolean
                      _tmpShareable = _stmt.getLong(_columnIndexOfShareable).toInt() != 0
                      val _tmpUpdatedAt: Instant?
                      val _tmpUpdatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_1 = null
                      } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                      }
                      _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                      val _tmpCreatedAt: Instant?
                      val _tmpCreatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_1 = null
                      } else {
                        _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfCreatedAt)
                      }
                      _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                      // colorDark and colorLight are optional text and become the 40th and 41st
                      // arguments, dark first.
                      val _tmpColorDark: String?
                      if (_stmt.isNull(_columnIndexOfColorDark)) {
                        _tmpColorDark = null
                      } else {
                        _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                      }
                      val _tmpColorLight: String?
                      if (_stmt.isNull(_columnIndexOfColorLight)) {
                        _tmpColorLight = null
                      } else {
                        _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                      }
                      val _tmpDescription: String?
                      if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                      } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                      }
                      val _tmpSubtitle_1: String?
                      if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                        _tmpSubtitle_1 = null
                      } else {
                        _tmpSubtitle_1 = _stmt.getText(_columnIndexOfCourseSubtitle)
                      }
                      val _tmpReadMoreExtended: Boolean
                      _tmpReadMoreExtended =
                        _stmt.getLong(_columnIndexOfReadMoreExtended).toInt() != 0
                      val _tmpEphemeral: Boolean
                      _tmpEphemeral = _stmt.getLong(_columnIndexOfEphemeral).toInt() != 0
                      val _tmpMoment: Boolean
                      _tmpMoment = _stmt.getLong(_columnIndexOfMoment).toInt() != 0
                      val _tmpNewUntil: Instant?
                      val _tmpNewUntil_1: Long?
                      if (_stmt.isNull(_columnIndexOfNewUntil)) {
                        _tmpNewUntil_1 = null
                      } else {
                        _tmpNewUntil_1 = _stmt.getLong(_columnIndexOfNewUntil)
                      }
                      _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                      val _tmpEmbeddingBackgroundAudio: Boolean
                      _tmpEmbeddingBackgroundAudio =
                        _stmt.getLong(_columnIndexOfEmbeddingBackgroundAudio).toInt() != 0
                      // audioId is optional text and becomes the 48th argument.
                      val _tmpAudioId: String?
                      if (_stmt.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                      } else {
                        _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                      }
                      val _tmpExtensionPositionInMillis: Long
                      _tmpExtensionPositionInMillis =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                      val _tmpExtensionPositionInMillisTwo: Long
                      _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                      // playbackPositionInMillis is read without a NULL check and becomes the 29th
                      // argument.
                      val _tmpPlaybackPositionInMillis: Long
                      _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                      val _tmpLastTimeListenedAt: Instant?
                      val _tmpLastTimeListenedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLastTimeListenedAt_1 = null
                      } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                      }
                      _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                      val _tmpFinishedAt: Instant?
                      val _tmpFinishedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                        _tmpFinishedAt_1 = null
                      } else {
                        _tmpFinishedAt_1 = _stmt.getLong(_columnIndexOfFinishedAt)
                      }
                      _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                      // The nullable isFinished value becomes the 23rd argument, followed directly
                      // by finishedAt as the 24th.
                      val _tmpFinished: Boolean?
                      val _tmp: Int?
                      if (_stmt.isNull(_columnIndexOfFinished)) {
                        _tmp = null
                      } else {
                        _tmp = _stmt.getLong(_columnIndexOfFinished).toInt()
                      }
                      _tmpFinished = _tmp?.let { it != 0 }
                      val _tmpFavoriteId: Int?
                      if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                        _tmpFavoriteId = null
                      } else {
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                      }
                      val _tmpCustomName: String?
                      if (_stmt.isNull(_columnIndexOfCustomName)) {
                        _tmpCustomName = null
                      } else {
                        _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                      }
                      val _tmpProgressId: String?
                      if (_stmt.isNull(_columnIndexOfProgressId)) {
                        _tmpProgressId = null
                      } else {
                        _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                      }
                      // isProgressSynchronized becomes the non-null Boolean in the 9th position.
                      val _tmpProgressSync: Boolean
                      _tmpProgressSync =
                        _stmt.getLong(_columnIndexOfProgressSync).toInt() != 0
                      val _tmpLocalTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                      } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                      }
                      val _tmpLocalTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                      } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                      }
                      // The narrowed Float progress goes to the 27th constructor position.
                      val _tmpFileDownloadProgress: Float?
                      if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                      } else {
                        _tmpFileDownloadProgress =
                          _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                      }
                      val _tmpProgressVisible: Boolean
                      _tmpProgressVisible =
                        _stmt.getLong(_columnIndexOfProgressVisible).toInt() != 0
                      val _tmpDownloadedAt: Instant?
                      val _tmpDownloadedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpDownloadedAt_1 = null
                      } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                      }
                      _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                      val _tmpSmartDownloaded: Boolean
                      _tmpSmartDownloaded =
                        _stmt.getLong(_columnIndexOfSmartDownloaded).toInt() != 0
                      val _tmpDailyId: Int?
                      if (_stmt.isNull(_columnIndexOfDailyId)) {
                        _tmpDailyId = null
                      } else {
                        _tmpDailyId = _stmt.getLong(_columnIndexOfDailyId).toInt()
                      }
                      val _tmpMoreInfoId: String?
                      if (_stmt.isNull(_columnIndexOfMoreInfoId)) {
                        _tmpMoreInfoId = null
                      } else {
                        _tmpMoreInfoId = _stmt.getText(_columnIndexOfMoreInfoId)
                      }
                      val _tmpFavoritedAt: Instant?
                      val _tmpFavoritedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt_1 = null
                      } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(_columnIndexOfFavoritedAt)
                      }
                      _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                      val _tmpUserSubscribed: Boolean
                      _tmpUserSubscribed =
                        _stmt.getLong(_columnIndexOfUserSubscribed).toInt() != 0
                      // Each row is turned into an entity and appended before the next step. The
                      // arguments follow the same positional order as in every other read branch.
                      _result.add(
                        CourseViewEntity(
                          _tmpTitle, _tmpSubtitle, _tmpFree, _tmpAvailable, _tmpImage,
                          _tmpHeadImage, _tmpFavoriteId, _tmpProgressId, _tmpProgressSync, _tmpRemoteTrackUri,
                          _tmpHlsTrackUri, _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo,
                          _tmpLocalTrackUri, _tmpLocalTrackUriTwo, _tmpDailyId, _tmpNumber,
                          _tmpSessionAvailability, _tmpThumbnail, _tmpHeadThumbnail,
                          _tmpDuration, _tmpDurationTwo, _tmpFinished, _tmpFinishedAt, _tmpDate, _tmpType,
                          _tmpFileDownloadProgress, _tmpProgressVisible,
                          _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId, _tmpShareable,
                          _tmpDaily, _tmpDailyRandomizationEnabled, _tmpPlayerTitle, _tmpFavoritedAt,
                          _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt, _tmpColorDark, _tmpColorLight,
                          _tmpDownloadedAt, _tmpSmartDownloaded, _tmpMoreInfoId, _tmpDescription,
                          _tmpSubtitle_1, _tmpReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                          _tmpMoment, _tmpUserSubscribed, _tmpEphemeral,
                          _tmpEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                          _tmpExtensionPositionInMillisTwo
                        )
                      )
                    }
                     } finally {
                        // The statement is closed here whether the loop ended or something threw.
                        _stmt.close()
                    }
                // The returned list holds one entity per row in step order, or is empty if no row
                // matched.
                return _result
            }
            // Case 12 maps rows exactly like the other read branches. Which rows come back depends
            // only on sql and args.
            12 -> {
                val _stmt = connection.prepare(sql)
                  val _result = mutableListOf<CourseViewEntity>()
                                try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // Each name lookup runs once per call, not once per row.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
                    val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfDaily = getColumnIndexOrThrow(_stmt, "isDaily")
                    val _columnIndexOfDailyRandomizationEnabled =
                      getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    val _columnIndexOfSessionAvailability =
                      getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmt, "durationTwo")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmt, "playerTitle")
                    val _columnIndexOfShareable = getColumnIndexOrThrow(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmt, "colorDark")
                    val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmt, "colorLight")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmt, "courseSubtitle")
                    val _columnIndexOfReadMoreExtended = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
                    val _columnIndexOfEphemeral = getColumnIndexOrThrow(_stmt, "isEphemeral")
                    val _columnIndexOfMoment = getColumnIndexOrThrow(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmt, "newUntil")
                    val _columnIndexOfEmbeddingBackgroundAudio =
                      getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                    val _columnIndexOfFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
                    val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
                    val _columnIndexOfProgressSync = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress =
                      getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
                    val _columnIndexOfProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                    val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
                    val _columnIndexOfDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
                    val _columnIndexOfMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
                    val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
                    // Each pass through the loop produces exactly one entity for the current row.
                    while (_stmt.step()) {
                      val _tmpId: String = _stmt.getText(_columnIndexOfId)
                      val _tmpTitle: String?
                      if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                      } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                      }
                      val _tmpSubtitle: String?
                      if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                      } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                      }
                      // If isFree is stored as 0 and isAvailable as 1, this row gives _tmpFree =
                      // false and _tmpAvailable = true, which are the 3rd and 4th constructor
                      // arguments.
                      val _tmpFree: Boolean
                      _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt() != 0
                      val _tmpAvailable: Boolean
                      _tmpAvailable = _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                      val _tmpImage: String?
                      if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                      } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                      }
                      val _tmpHeadImage: String?
                      if (_stmt.isNull(_columnIndexOfHeadImage)) {
                        _tmpHeadImage = null
                      } else {
                        _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                      }
                      val _tmpRemoteTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                        _tmpRemoteTrackUri = null
                      } else {
                        _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                      }
                      val _tmpHlsTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                        _tmpHlsTrackUri = null
                      } else {
                        _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                      }
                      val _tmpRemoteTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                      } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                      }
                      val _tmpHlsTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                      } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                      }
                      val _tmpDaily: Boolean
                      _tmpDaily = _stmt.getLong(_columnIndexOfDaily).toInt() != 0
                      val _tmpDailyRandomizationEnabled: Boolean
                      _tmpDailyRandomizationEnabled =
                        _stmt.getLong(_columnIndexOfDailyRandomizationEnabled).toInt() != 0
                      // A stored number of 7 becomes the Int 7. A NULL leaves _tmpNumber null.
                      val _tmpNumber: Int?
                      if (_stmt.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null
                      } else {
                        _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                      }
                      val _tmpSessionAvailability: Boolean
                      _tmpSessionAvailability =
                        _stmt.getLong(_columnIndexOfSessionAvailability).toInt() != 0
                      val _tmpThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                      } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                      }
                      val _tmpHeadThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                        _tmpHeadThumbnail = null
                      } else {
                        _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                      }
                      val _tmpDuration: Long?
                      if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                      } else {
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                      }
                      val _tmpDurationTwo: Long?
                      if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                        _tmpDurationTwo = null
                      } else {
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                      }
                      // When date is NULL, _tmpDate_1 is null and toInstant is still called, with
                      // null as its argument.
                      val _tmpDate: Instant?
                      val _tmpDate_1: Long?
                      if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate_1 = null
                      } else {
                        _tmpDate_1 = _stmt.getLong(_columnIndexOfDate)
                      }
                      _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                      val _tmpType: String
                      _tmpType = _stmt.getText(_columnIndexOfType)
                      val _tmpPlayerTitle: String?
                      if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                        _tmpPlayerTitle = null
                      } else {
                        _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                      }
                      val _tmpShareable: Boolean
                      _tmpShareable = _stmt.getLong(_columnIndexOfShareable).toInt() != 0
                      val _tmpUpdatedAt: Instant?
                      val _tmpUpdatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_1 = null
                      } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                      }
                      _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                      val _tmpCreatedAt: Instant?
                      val _tmpCreatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_1 = null
                      } else {
                        _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfCreatedAt)
                      }
                      _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                      val _tmpColorDark: String?
                      if (_stmt.isNull(_columnIndexOfColorDark)) {
                        _tmpColorDark = null
                      } else {
                        _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                      }
                      val _tmpColorLight: String?
                      if (_stmt.isNull(_columnIndexOfColorLight)) {
                        _tmpColorLight = null
                      } else {
                        _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                      }
                      val _tmpDescription: String?
                      if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                      } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                      }
                      // courseSubtitle goes into _tmpSubtitle_1, which the constructor receives in
                      // position 46.
                      val _tmpSubtitle_1: String?
                      if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                        _tmpSubtitle_1 = null
                      } else {
                        _tmpSubtitle_1 = _stmt.getText(_columnIndexOfCourseSubtitle)
                      }
                      val _tmpReadMoreExtended: Boolean
                      _tmpReadMoreExtended =
                        _stmt.getLong(_columnIndexOfReadMoreExtended).toInt() != 0
                      val _tmpEphemeral: Boolean
                      _tmpEphemeral = _stmt.getLong(_columnIndexOfEphemeral).toInt() != 0
                      val _tmpMoment: Boolean
                      _tmpMoment = _stmt.getLong(_columnIndexOfMoment).toInt() != 0
                      val _tmpNewUntil: Instant?
                      val _tmpNewUntil_1: Long?
                      if (_stmt.isNull(_columnIndexOfNewUntil)) {
                        _tmpNewUntil_1 = null
                      } else {
                        _tmpNewUntil_1 = _stmt.getLong(_columnIndexOfNewUntil)
                      }
                      _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                      val _tmpEmbeddingBackgroundAudio: Boolean
                      _tmpEmbeddingBackgroundAudio =
                        _stmt.getLong(_columnIndexOfEmbeddingBackgroundAudio).toInt() != 0
                      val _tmpAudioId: String?
                      if (_stmt.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                      } else {
                        _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                      }
                      val _tmpExtensionPositionInMillis: Long
                      _tmpExtensionPositionInMillis =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                      val _tmpExtensionPositionInMillisTwo: Long
                      _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                      val _tmpPlaybackPositionInMillis: Long
                      _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                      val _tmpLastTimeListenedAt: Instant?
                      val _tmpLastTimeListenedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLastTimeListenedAt_1 = null
                      } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                      }
                      _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                      val _tmpFinishedAt: Instant?
                      val _tmpFinishedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                        _tmpFinishedAt_1 = null
                      } else {
                        _tmpFinishedAt_1 = _stmt.getLong(_columnIndexOfFinishedAt)
                      }
                      _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                      // With isFinished stored as 1, _tmp becomes 1 and _tmpFinished becomes true.
                      // With it stored as NULL, both stay null.
                      val _tmpFinished: Boolean?
                      val _tmp: Int?
                      if (_stmt.isNull(_columnIndexOfFinished)) {
                        _tmp = null
                      } else {
                        _tmp = _stmt.getLong(_columnIndexOfFinished).toInt()
                      }
                      _tmpFinished = _tmp?.let { it != 0 }
                      // favoriteId is narrowed from Long to Int like number, and is the 7th
                      // argument.
                      val _tmpFavoriteId: Int?
                      if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                        _tmpFavoriteId = null
                      } else {
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                      }
                      val _tmpCustomName: String?
                      if (_stmt.isNull(_columnIndexOfCustomName)) {
                        _tmpCustomName = null
                      } else {
                        _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                      }
                      val _tmpProgressId: String?
                      if (_stmt.isNull(_columnIndexOfProgressId)) {
                        _tmpProgressId = null
                      } else {
                        _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                      }
                      val _tmpProgressSync: Boolean
                      _tmpProgressSync =
                        _stmt.getLong(_columnIndexOfProgressSync).toInt() != 0
                      val _tmpLocalTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                      } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                      }
                      val _tmpLocalTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                      } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                      }
                      val _tmpFileDownloadProgress: Float?
                      if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                      } else {
                        _tmpFileDownloadProgress =
                          _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                      }
                      val _tmpProgressVisible: Boolean
                      _tmpProgressVisible =
                        _stmt.getLong(_columnIndexOfProgressVisible).toInt() != 0
                      val _tmpDownloadedAt: Instant?
                      val _tmpDownloadedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpDownloadedAt_1 = null
                      } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                      }
                      _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                      val _tmpSmartDownloaded: Boolean
                      _tmpSmartDownloaded =
                        _stmt.getLong(_columnIndexOfSmartDownloaded).toInt() != 0
                      // backupDailyId becomes the Int? in the 16th position.
                      val _tmpDailyId: Int?
                      if (_stmt.isNull(_columnIndexOfDailyId)) {
                        _tmpDailyId = null
                      } else {
                        _tmpDailyId = _stmt.getLong(_columnIndexOfDailyId).toInt()
                      }
                      val _tmpMoreInfoId: String?
                      if (_stmt.isNull(_columnIndexOfMoreInfoId)) {
                        _tmpMoreInfoId = null
                      } else {
                        _tmpMoreInfoId = _stmt.getText(_columnIndexOfMoreInfoId)
                      }
                      // favoritedAt is converted through InstantConverter and becomes the 36th
                      // argument.
                      val _tmpFavoritedAt: Instant?
                      val _tmpFavoritedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt_1 = null
                      } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(_columnIndexOfFavoritedAt)
                      }
                      _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                      val _tmpUserSubscribed: Boolean
                      _tmpUserSubscribed =
                        _stmt.getLong(_columnIndexOfUserSubscribed).toInt() != 0
                      // The positional call must stay aligned with CourseViewEntity's parameter
                      // list. It is the same list passed in every read branch.
                      _result.add(
                        CourseViewEntity(
                          _tmpTitle, _tmpSubtitle, _tmpFree, _tmpAvailable, _tmpImage,
                          _tmpHeadImage, _tmpFavoriteId, _tmpProgressId, _tmpProgressSync, _tmpRemoteTrackUri,
                          _tmpHlsTrackUri, _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo,
                          _tmpLocalTrackUri, _tmpLocalTrackUriTwo, _tmpDailyId, _tmpNumber,
                          _tmpSessionAvailability, _tmpThumbnail, _tmpHeadThumbnail,
                          _tmpDuration, _tmpDurationTwo, _tmpFinished, _tmpFinishedAt, _tmpDate, _tmpType,
                          _tmpFileDownloadProgress, _tmpProgressVisible,
                          _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId, _tmpShareable,
                          _tmpDaily, _tmpDailyRandomizationEnabled, _tmpPlayerTitle, _tmpFavoritedAt,
                          _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt, _tmpColorDark, _tmpColorLight,
                          _tmpDownloadedAt, _tmpSmartDownloaded, _tmpMoreInfoId, _tmpDescription,
                          _tmpSubtitle_1, _tmpReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                          _tmpMoment, _tmpUserSubscribed, _tmpEphemeral,
                          _tmpEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                          _tmpExtensionPositionInMillisTwo
                        )
                      )
                    }
                     } finally {
                        // The statement is released before the list is handed back or an exception
                        // leaves invoke.
                        _stmt.close()
                    }
                // The list is returned typed as Any, and the caller casts it.
                return _result
            }
            // Case 13 is a read branch with the same 55-column mapping, producing one entity per
            // row.
            13 -> {
                val _stmt = connection.prepare(sql)
                  val _result = mutableListOf<CourseViewEntity>()
                                try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // If any of these names is missing from the result, the call throws here and
                    // no row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
                    val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfDaily = getColumnIndexOrThrow(_stmt, "isDaily")
                    val _columnIndexOfDailyRandomizationEnabled =
                      getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    val _columnIndexOfSessionAvailability =
                      getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmt, "durationTwo")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmt, "playerTitle")
                    val _columnIndexOfShareable = getColumnIndexOrThrow(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmt, "colorDark")
                    val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmt, "colorLight")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmt, "courseSubtitle")
                    val _columnIndexOfReadMoreExtended = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
                    val _columnIndexOfEphemeral = getColumnIndexOrThrow(_stmt, "isEphemeral")
                    val _columnIndexOfMoment = getColumnIndexOrThrow(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmt, "newUntil")
                    val _columnIndexOfEmbeddingBackgroundAudio =
                      getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                    val _columnIndexOfFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
                    val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
                    val _columnIndexOfProgressSync = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress =
                      getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
                    val _columnIndexOfProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                    val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
                    val _columnIndexOfDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
                    val _columnIndexOfMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
                    val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
                    // The loop stops as soon as step reports that no row is left.
                    while (_stmt.step()) {
                      val _tmpId: String = _stmt.getText(_columnIndexOfId)
                      val _tmpTitle: String?
                      if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                      } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                      }
                      val _tmpSubtitle: String?
                      if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                      } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                      }
                      val _tmpFree: Boolean
                      _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt() != 0
                      val _tmpAvailable: Boolean
                      _tmpAvailable = _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                      // image and headImage are optional text and go into the 5th and 6th
                      // positions.
                      val _tmpImage: String?
                      if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                      } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                      }
                      val _tmpHeadImage: String?
                      if (_stmt.isNull(_columnIndexOfHeadImage)) {
                        _tmpHeadImage = null
                      } else {
                        _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                      }
                      // remoteTrackUri and hlsTrackUri are the 10th and 11th arguments, and their
                      // Two variants below are the 12th and 13th.
                      val _tmpRemoteTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                        _tmpRemoteTrackUri = null
                      } else {
                        _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                      }
                      val _tmpHlsTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                        _tmpHlsTrackUri = null
                      } else {
                        _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                      }
                      val _tmpRemoteTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                      } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                      }
                      val _tmpHlsTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                      } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                      }
                      val _tmpDaily: Boolean
                      _tmpDaily = _stmt.getLong(_columnIndexOfDaily).toInt() != 0
                      val _tmpDailyRandomizationEnabled: Boolean
                      _tmpDailyRandomizationEnabled =
                        _stmt.getLong(_columnIndexOfDailyRandomizationEnabled).toInt() != 0
                      val _tmpNumber: Int?
                      if (_stmt.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null
                      } else {
                        _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                      }
                      val _tmpSessionAvailability: Boolean
                      _tmpSessionAvailability =
                        _stmt.getLong(_columnIndexOfSessionAvailability).toInt() != 0
                      // thumbnail and headThumbnail are optional text in the 19th and 20th
                      // positions.
                      val _tmpThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                      } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                      }
                      val _tmpHeadThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                        _tmpHeadThumbnail = null
                      } else {
                        _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                      }
                      val _tmpDuration: Long?
                      if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                      } else {
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                      }
                      val _tmpDurationTwo: Long?
                      if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                        _tmpDurationTwo = null
                      } else {
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                      }
                      val _tmpDate: Instant?
                      val _tmpDate_1: Long?
                      if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate_1 = null
                      } else {
                        _tmpDate_1 = _stmt.getLong(_columnIndexOfDate)
                      }
                      _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                      val _tmpType: String
                      _tmpType = _stmt.getText(_columnIndexOfType)
                      // playerTitle is optional text, passed as the 35th argument.
                      val _tmpPlayerTitle: String?
                      if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                        _tmpPlayerTitle = null
                      } else {
                        _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                      }
                      val _tmpShareable: Boolean
                      _tmpShareable = _stmt.getLong(_columnIndexOfShareable).toInt() != 0
                      val _tmpUpdatedAt: Instant?
                      val _tmpUpdatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_1 = null
                      } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                      }
                      _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                      val _tmpCreatedAt: Instant?
                      val _tmpCreatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_1 = null
                      } else {
                        _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfCreatedAt)
                      }
                      _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                      val _tmpColorDark: String?
                      if (_stmt.isNull(_columnIndexOfColorDark)) {
                        _tmpColorDark = null
                      } else {
                        _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                      }
                      val _tmpColorLight: String?
                      if (_stmt.isNull(_columnIndexOfColorLight)) {
                        _tmpColorLight = null
                      } else {
                        _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                      }
                      val _tmpDescription: String?
                      if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                      } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                      }
                      val _tmpSubtitle_1: String?
                      if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                        _tmpSubtitle_1 = null
                      } else {
                        _tmpSubtitle_1 = _stmt.getText(_columnIndexOfCourseSubtitle)
                      }
                      val _tmpReadMoreExtended: Boolean
                      _tmpReadMoreExtended =
                        _stmt.getLong(_columnIndexOfReadMoreExtended).toInt() != 0
                      val _tmpEphemeral: Boolean
                      _tmpEphemeral = _stmt.getLong(_columnIndexOfEphemeral).toInt() != 0
                      val _tmpMoment: Boolean
                      _tmpMoment = _stmt.getLong(_columnIndexOfMoment).toInt() != 0
                      val _tmpNewUntil: Instant?
                      val _tmpNewUntil_1: Long?
                      if (_stmt.isNull(_columnIndexOfNewUntil)) {
                        _tmpNewUntil_1 = null
                      } else {
                        _tmpNewUntil_1 = _stmt.getLong(_columnIndexOfNewUntil)
                      }
                      _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                      val _tmpEmbeddingBackgroundAudio: Boolean
                      _tmpEmbeddingBackgroundAudio =
                        _stmt.getLong(_columnIndexOfEmbeddingBackgroundAudio).toInt() != 0
                      val _tmpAudioId: String?
                      if (_stmt.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                      } else {
                        _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                      }
                      val _tmpExtensionPositionInMillis: Long
                      _tmpExtensionPositionInMillis =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                      val _tmpExtensionPositionInMillisTwo: Long
                      _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                      val _tmpPlaybackPositionInMillis: Long
                      _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                      // lastTimeListenedAt is converted to Instant? and passed as the 30th
                      // argument.
                      val _tmpLastTimeListenedAt: Instant?
                      val _tmpLastTimeListenedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLastTimeListenedAt_1 = null
                      } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                      }
                      _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                      val _tmpFinishedAt: Instant?
                      val _tmpFinishedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                        _tmpFinishedAt_1 = null
                      } else {
                        _tmpFinishedAt_1 = _stmt.getLong(_columnIndexOfFinishedAt)
                      }
                      _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                      val _tmpFinished: Boolean?
                      val _tmp: Int?
                      if (_stmt.isNull(_columnIndexOfFinished)) {
                        _tmp = null
                      } else {
                        _tmp = _stmt.getLong(_columnIndexOfFinished).toInt()
                      }
                      _tmpFinished = _tmp?.let { it != 0 }
                      val _tmpFavoriteId: Int?
                      if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                        _tmpFavoriteId = null
                      } else {
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                      }
                      // customName becomes the 37th argument and progressId, next, the 8th.
                      val _tmpCustomName: String?
                      if (_stmt.isNull(_columnIndexOfCustomName)) {
                        _tmpCustomName = null
                      } else {
                        _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                      }
                      val _tmpProgressId: String?
                      if (_stmt.isNull(_columnIndexOfProgressId)) {
                        _tmpProgressId = null
                      } else {
                        _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                      }
                      val _tmpProgressSync: Boolean
                      _tmpProgressSync =
                        _stmt.getLong(_columnIndexOfProgressSync).toInt() != 0
                      // localTrackUri and localTrackUriTwo are optional text, passed in the 14th
                      // and 15th positions.
                      val _tmpLocalTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                      } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                      }
                      val _tmpLocalTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                      } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                      }
                      val _tmpFileDownloadProgress: Float?
                      if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                      } else {
                        _tmpFileDownloadProgress =
                          _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                      }
                      // isProgressVisible becomes the 28th argument.
                      val _tmpProgressVisible: Boolean
                      _tmpProgressVisible =
                        _stmt.getLong(_columnIndexOfProgressVisible).toInt() != 0
                      // downloadedAt, isSmartDownloaded, courseMoreInfoId and description fill
                      // positions 42 to 45 in that order.
                      val _tmpDownloadedAt: Instant?
                      val _tmpDownloadedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpDownloadedAt_1 = null
                      } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                      }
                      _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                      val _tmpSmartDownloaded: Boolean
                      _tmpSmartDownloaded =
                        _stmt.getLong(_columnIndexOfSmartDownloaded).toInt() != 0
                      val _tmpDailyId: Int?
                      if (_stmt.isNull(_columnIndexOfDailyId)) {
                        _tmpDailyId = null
                      } else {
                        _tmpDailyId = _stmt.getLong(_columnIndexOfDailyId).toInt()
                      }
                      val _tmpMoreInfoId: String?
                      if (_stmt.isNull(_columnIndexOfMoreInfoId)) {
                        _tmpMoreInfoId = null
                      } else {
                        _tmpMoreInfoId = _stmt.getText(_columnIndexOfMoreInfoId)
                      }
                      val _tmpFavoritedAt: Instant?
                      val _tmpFavoritedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt_1 = null
                      } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(_columnIndexOfFavoritedAt)
                      }
                      _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                      // isUserSubscribed is read last but passed 51st, between isMoment at 50 and
                      // isEphemeral at 52.
                      val _tmpUserSubscribed: Boolean
                      _tmpUserSubscribed =
                        _stmt.getLong(_columnIndexOfUserSubscribed).toInt() != 0
                      // isEmbeddingBackgroundAudio is placed 53rd, just before the two extension
                      // positions that end the argument list.
                      _result.add(
                        CourseViewEntity(
                          _tmpTitle, _tmpSubtitle, _tmpFree, _tmpAvailable, _tmpImage,
                          _tmpHeadImage, _tmpFavoriteId, _tmpProgressId, _tmpProgressSync, _tmpRemoteTrackUri,
                          _tmpHlsTrackUri, _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo,
                          _tmpLocalTrackUri, _tmpLocalTrackUriTwo, _tmpDailyId, _tmpNumber,
                          _tmpSessionAvailability, _tmpThumbnail, _tmpHeadThumbnail,
                          _tmpDuration, _tmpDurationTwo, _tmpFinished, _tmpFinishedAt, _tmpDate, _tmpType,
                          _tmpFileDownloadProgress, _tmpProgressVisible,
                          _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId, _tmpShareable,
                          _tmpDaily, _tmpDailyRandomizationEnabled, _tmpPlayerTitle, _tmpFavoritedAt,
                          _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt, _tmpColorDark, _tmpColorLight,
                          _tmpDownloadedAt, _tmpSmartDownloaded, _tmpMoreInfoId, _tmpDescription,
                          _tmpSubtitle_1, _tmpReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                          _tmpMoment, _tmpUserSubscribed, _tmpEphemeral,
                          _tmpEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                          _tmpExtensionPositionInMillisTwo
                        )
                      )
                    }
                     } finally {
                        // The statement is closed after the last row or after any exception.
                        _stmt.close()
                    }
                // An empty list here means the query matched no rows. Failures never come back as
                // an empty list; they propagate as exceptions.
                return _result
            }
            // Case 14 is a single-step branch that returns Unit.
            14 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // The Boolean result of this step is ignored, as in every single-step branch.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            // Case 15 is the last read branch, with the same lookups, conversions and positional
            // constructor call as case 2.
            15 -> {
                val _stmt = connection.prepare(sql)
                  val _result = mutableListOf<CourseViewEntity>()
                                try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // Lookups run before the first step and throw on any missing name.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
                    val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfDaily = getColumnIndexOrThrow(_stmt, "isDaily")
                    val _columnIndexOfDailyRandomizationEnabled =
                      getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                    val _columnIndexOfSessionAvailability =
                      getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmt, "durationTwo")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmt, "playerTitle")
                    val _columnIndexOfShareable = getColumnIndexOrThrow(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmt, "colorDark")
                    val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmt, "colorLight")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmt, "courseSubtitle")
                    val _columnIndexOfReadMoreExtended = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
                    val _columnIndexOfEphemeral = getColumnIndexOrThrow(_stmt, "isEphemeral")
                    val _columnIndexOfMoment = getColumnIndexOrThrow(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmt, "newUntil")
                    val _columnIndexOfEmbeddingBackgroundAudio =
                      getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo =
                      getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis =
                      getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                    val _columnIndexOfFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
                    val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
                    val _columnIndexOfProgressSync = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress =
                      getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
                    val _columnIndexOfProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                    val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
                    val _columnIndexOfDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
                    val _columnIndexOfMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
                    val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
                    // The loop runs once per result row and not at all for an empty result.
                    while (_stmt.step()) {
                      val _tmpId: String = _stmt.getText(_columnIndexOfId)
                      val _tmpTitle: String?
                      if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                      } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                      }
                      val _tmpSubtitle: String?
                      if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                      } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                      }
                      // A stored 1 gives true and 0 gives false. No NULL check precedes the read.
                      val _tmpFree: Boolean
                      _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt() != 0
                      val _tmpAvailable: Boolean
                      _tmpAvailable = _stmt.getLong(_columnIndexOfAvailable).toInt() != 0
                      val _tmpImage: String?
                      if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                      } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                      }
                      val _tmpHeadImage: String?
                      if (_stmt.isNull(_columnIndexOfHeadImage)) {
                        _tmpHeadImage = null
                      } else {
                        _tmpHeadImage = _stmt.getText(_columnIndexOfHeadImage)
                      }
                      val _tmpRemoteTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                        _tmpRemoteTrackUri = null
                      } else {
                        _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                      }
                      val _tmpHlsTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                        _tmpHlsTrackUri = null
                      } else {
                        _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                      }
                      val _tmpRemoteTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                      } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                      }
                      val _tmpHlsTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                      } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                      }
                      val _tmpDaily: Boolean
                      _tmpDaily = _stmt.getLong(_columnIndexOfDaily).toInt() != 0
                      val _tmpDailyRandomizationEnabled: Boolean
                      _tmpDailyRandomizationEnabled =
                        _stmt.getLong(_columnIndexOfDailyRandomizationEnabled).toInt() != 0
                      val _tmpNumber: Int?
                      if (_stmt.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null
                      } else {
                        _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
                      }
                      val _tmpSessionAvailability: Boolean
                      _tmpSessionAvailability =
                        _stmt.getLong(_columnIndexOfSessionAvailability).toInt() != 0
                      val _tmpThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                      } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                      }
                      val _tmpHeadThumbnail: String?
                      if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                        _tmpHeadThumbnail = null
                      } else {
                        _tmpHeadThumbnail = _stmt.getText(_columnIndexOfHeadThumbnail)
                      }
                      val _tmpDuration: Long?
                      if (_stmt.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                      } else {
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                      }
                      val _tmpDurationTwo: Long?
                      if (_stmt.isNull(_columnIndexOfDurationTwo)) {
                        _tmpDurationTwo = null
                      } else {
                        _tmpDurationTwo = _stmt.getLong(_columnIndexOfDurationTwo)
                      }
                      val _tmpDate: Instant?
                      val _tmpDate_1: Long?
                      if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate_1 = null
                      } else {
                        _tmpDate_1 = _stmt.getLong(_columnIndexOfDate)
                      }
                      _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                      val _tmpType: String
                      _tmpType = _stmt.getText(_columnIndexOfType)
                      val _tmpPlayerTitle: String?
                      if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                        _tmpPlayerTitle = null
                      } else {
                        _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                      }
                      val _tmpShareable: Boolean
                      _tmpShareable = _stmt.getLong(_columnIndexOfShareable).toInt() != 0
                      val _tmpUpdatedAt: Instant?
                      val _tmpUpdatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt_1 = null
                      } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
                      }
                      _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                      val _tmpCreatedAt: Instant?
                      val _tmpCreatedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt_1 = null
                      } else {
                        _tmpCreatedAt_1 = _stmt.getLong(_columnIndexOfCreatedAt)
                      }
                      _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                      val _tmpColorDark: String?
                      if (_stmt.isNull(_columnIndexOfColorDark)) {
                        _tmpColorDark = null
                      } else {
                        _tmpColorDark = _stmt.getText(_columnIndexOfColorDark)
                      }
                      val _tmpColorLight: String?
                      if (_stmt.isNull(_columnIndexOfColorLight)) {
                        _tmpColorLight = null
                      } else {
                        _tmpColorLight = _stmt.getText(_columnIndexOfColorLight)
                      }
                      val _tmpDescription: String?
                      if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                      } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                      }
                      val _tmpSubtitle_1: String?
                      if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                        _tmpSubtitle_1 = null
                      } else {
                        _tmpSubtitle_1 = _stmt.getText(_columnIndexOfCourseSubtitle)
                      }
                      val _tmpReadMoreExtended: Boolean
                      _tmpReadMoreExtended =
                        _stmt.getLong(_columnIndexOfReadMoreExtended).toInt() != 0
                      val _tmpEphemeral: Boolean
                      _tmpEphemeral = _stmt.getLong(_columnIndexOfEphemeral).toInt() != 0
                      val _tmpMoment: Boolean
                      _tmpMoment = _stmt.getLong(_columnIndexOfMoment).toInt() != 0
                      val _tmpNewUntil: Instant?
                      val _tmpNewUntil_1: Long?
                      if (_stmt.isNull(_columnIndexOfNewUntil)) {
                        _tmpNewUntil_1 = null
                      } else {
                        _tmpNewUntil_1 = _stmt.getLong(_columnIndexOfNewUntil)
                      }
                      _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                      val _tmpEmbeddingBackgroundAudio: Boolean
                      _tmpEmbeddingBackgroundAudio =
                        _stmt.getLong(_columnIndexOfEmbeddingBackgroundAudio).toInt() != 0
                      val _tmpAudioId: String?
                      if (_stmt.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                      } else {
                        _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                      }
                      val _tmpExtensionPositionInMillis: Long
                      _tmpExtensionPositionInMillis =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                      val _tmpExtensionPositionInMillisTwo: Long
                      _tmpExtensionPositionInMillisTwo =
                        _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                      val _tmpPlaybackPositionInMillis: Long
                      _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                      val _tmpLastTimeListenedAt: Instant?
                      val _tmpLastTimeListenedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLastTimeListenedAt_1 = null
                      } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                      }
                      _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                      val _tmpFinishedAt: Instant?
                      val _tmpFinishedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                        _tmpFinishedAt_1 = null
                      } else {
                        _tmpFinishedAt_1 = _stmt.getLong(_columnIndexOfFinishedAt)
                      }
                      _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                      // The three-way isFinished mapping keeps a NULL apart from a stored 0.
                      val _tmpFinished: Boolean?
                      val _tmp: Int?
                      if (_stmt.isNull(_columnIndexOfFinished)) {
                        _tmp = null
                      } else {
                        _tmp = _stmt.getLong(_columnIndexOfFinished).toInt()
                      }
                      _tmpFinished = _tmp?.let { it != 0 }
                      val _tmpFavoriteId: Int?
                      if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                        _tmpFavoriteId = null
                      } else {
                        _tmpFavoriteId = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                      }
                      val _tmpCustomName: String?
                      if (_stmt.isNull(_columnIndexOfCustomName)) {
                        _tmpCustomName = null
                      } else {
                        _tmpCustomName = _stmt.getText(_columnIndexOfCustomName)
                      }
                      val _tmpProgressId: String?
                      if (_stmt.isNull(_columnIndexOfProgressId)) {
                        _tmpProgressId = null
                      } else {
                        _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                      }
                      val _tmpProgressSync: Boolean
                      _tmpProgressSync =
                        _stmt.getLong(_columnIndexOfProgressSync).toInt() != 0
                      val _tmpLocalTrackUri: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                      } else {
                        _tmpLocalTrackUri = _stmt.getText(_columnIndexOfLocalTrackUri)
                      }
                      val _tmpLocalTrackUriTwo: String?
                      if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                      } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                      }
                      // The Double-to-Float narrowing rounds the stored progress to the nearest
                      // Float.
                      val _tmpFileDownloadProgress: Float?
                      if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                      } else {
                        _tmpFileDownloadProgress =
                          _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                      }
                      val _tmpProgressVisible: Boolean
                      _tmpProgressVisible =
                        _stmt.getLong(_columnIndexOfProgressVisible).toInt() != 0
                      val _tmpDownloadedAt: Instant?
                      val _tmpDownloadedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpDownloadedAt_1 = null
                      } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(_columnIndexOfDownloadedAt)
                      }
                      _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                      val _tmpSmartDownloaded: Boolean
                      _tmpSmartDownloaded =
                        _stmt.getLong(_columnIndexOfSmartDownloaded).toInt() != 0
                      val _tmpDailyId: Int?
                      if (_stmt.isNull(_columnIndexOfDailyId)) {
                        _tmpDailyId = null
                      } else {
                        _tmpDailyId = _stmt.getLong(_columnIndexOfDailyId).toInt()
                      }
                      val _tmpMoreInfoId: String?
                      if (_stmt.isNull(_columnIndexOfMoreInfoId)) {
                        _tmpMoreInfoId = null
                      } else {
                        _tmpMoreInfoId = _stmt.getText(_columnIndexOfMoreInfoId)
                      }
                      val _tmpFavoritedAt: Instant?
                      val _tmpFavoritedAt_1: Long?
                      if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpFavoritedAt_1 = null
                      } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(_columnIndexOfFavoritedAt)
                      }
                      _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                      val _tmpUserSubscribed: Boolean
                      _tmpUserSubscribed =
                        _stmt.getLong(_columnIndexOfUserSubscribed).toInt() != 0
                      // One entity per row is appended, in step order, with arguments in the fixed
                      // positional order the constructor expects.
                      _result.add(
                        CourseViewEntity(
                          _tmpTitle, _tmpSubtitle, _tmpFree, _tmpAvailable, _tmpImage,
                          _tmpHeadImage, _tmpFavoriteId, _tmpProgressId, _tmpProgressSync, _tmpRemoteTrackUri,
                          _tmpHlsTrackUri, _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo,
                          _tmpLocalTrackUri, _tmpLocalTrackUriTwo, _tmpDailyId, _tmpNumber,
                          _tmpSessionAvailability, _tmpThumbnail, _tmpHeadThumbnail,
                          _tmpDuration, _tmpDurationTwo, _tmpFinished, _tmpFinishedAt, _tmpDate, _tmpType,
                          _tmpFileDownloadProgress, _tmpProgressVisible,
                          _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId, _tmpShareable,
                          _tmpDaily, _tmpDailyRandomizationEnabled, _tmpPlayerTitle, _tmpFavoritedAt,
                          _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt, _tmpColorDark, _tmpColorLight,
                          _tmpDownloadedAt, _tmpSmartDownloaded, _tmpMoreInfoId, _tmpDescription,
                          _tmpSubtitle_1, _tmpReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                          _tmpMoment, _tmpUserSubscribed, _tmpEphemeral,
                          _tmpEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                          _tmpExtensionPositionInMillisTwo
                        )
                      )
                    }
                     } finally {
                        // The statement is closed here on every path out of the try.
                        _stmt.close()
                    }
                // The list is returned typed as Any.
                return _result
            }
            // Case 16 is the highest explicit case. It binds, steps once, closes and returns Unit.
            16 -> {
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // No column is read after this step.
                    _stmt.step()
                     } finally {
                        _stmt.close()
                    }
                return Unit
            }
            else -> {
                // Any case value not listed above ends up here, including negative numbers and
                // values above 16, and is run as a single-step statement.
                val _stmt = connection.prepare(sql)
                  try {
                    var _argIndex = 1
                    for (_item in args) {
                      _stmt.bindText(_argIndex, _item)
                      _argIndex++
                    }
                    // The statement is stepped once and its Boolean result is ignored.
                    _stmt.step()
                     } finally {
                        // The statement is closed whether the step succeeded or threw.
                        _stmt.close()
                    }
                // Unit is returned for every unlisted case value once the step completes.
                return Unit
            }
        }
    }
}
