/*
 * Turns a single SQL statement into entity objects on an androidx SQLiteConnection. invoke looks
 * only at kind to pick a private reader. Every reader prepares sql, binds each args element as
 * text starting at index 1, steps, maps columns, and closes the statement in a finally block, so
 * no statement outlives the call. List readers find column positions by name before the first
 * step, while the statistics readers use fixed positions 0 to 7. All three properties are
 * read-only vals, so the instance carries no state between calls.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import kotlinx.datetime.Instant
import app.entity.CourseViewEntity
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithStatsEntity
import app.entity.PlaybackDetailsEntity
import app.entity.PlaybackHistoryStatisticsData

/**
 * Runs one prepared DAO statement on a connection, binding [args] as text in order.
 * [kind] selects how the rows are read back: a plain update, a list of entities,
 * or a single statistics row.
 */
@Suppress("CanBeVal", "ReplaceGetOrSet")
class QueryCallable(
    val sql: String,
    val args: List<String>,
    val kind: Int,
) : Function1<SQLiteConnection, Any?> {

  /**
   * Forwards sql, args and kind to the primary constructor; dispatch in invoke reads only those
   * three properties.
   */
  constructor(sql: String, args: List<String>, dao: CacheDao, kind: Int) : this(sql, args, kind)

  /**
   * Implements Function1, so an instance can be passed wherever a (SQLiteConnection) -> Any? is
   * expected. The static type is Any? because the branches return different things: Unit for the
   * write kinds, a List for the row kinds, a PlaybackHistoryStatisticsData for kinds 18 to 21, and
   * possibly null for kinds 22 to 25. The caller has to cast the result to the type that matches
   * the kind it passed; a mismatched cast fails at the call site, not here.
   */
  override operator fun invoke(`_connection`: SQLiteConnection): Any?  {
    // Kinds that share a branch behave identically. Kind 26, negative kinds and anything from 29
    // upward are not listed, so they land in the else branch and run the CourseViewEntity reader.
    // If the statement's result lacks one of that reader's column names, getColumnIndexOrThrow
    // throws before any row is read.
    return when (kind) {
      // Write kinds: the statement is stepped once and Unit is returned, so any rows a SELECT
      // might produce are never read.
      0,1,2,3,28 -> executeUpdate(_connection)
      // Kinds 4 and 10 produce List<PartialCourseWithStatsEntity>, each element wrapping a
      // PartialCourseEntity plus playback and bookmark fields.
      4,10 -> queryBookmarkedMoments(_connection)
      // Kind 5 produces List<CourseViewEntity> through a reader that maps the full set of course
      // columns.
      5 -> queryAudioTracksCopy(_connection)
      // Kinds 6 and 8 produce List<PartialCourseEntity>, using the same eight columns as kind 27.
      6,8 -> queryMomentsCopy(_connection)
      // Kinds 7 and 13 are write kinds, handled exactly like 0 to 3 and 28.
      7,13 -> executeUpdateCopy(_connection)
      // Kinds 9, 12, 14 and 15 all yield List<PlaybackDetailsEntity> with five columns per row;
      // each kind has its own reader method, but the mapping is the same.
      9 -> queryPlaybackHistory(_connection)
      // Kind 11 is a second CourseViewEntity kind; its reader maps the same columns as kind 5 and
      // the default branch.
      11 -> queryAudioTracksSecond(_connection)
      12 -> queryPlaybackHistoryCopy(_connection)
      14 -> queryPlaybackHistoryAlt(_connection)
      15 -> queryPlaybackHistoryThird(_connection)
      // Kinds 16 and 17 are further write kinds: one step, Unit result.
      16 -> executeUpdateSecond(_connection)
      17 -> executeUpdateThird(_connection)
      // Kinds 18 to 21 demand exactly one result row and throw IllegalStateException when the
      // statement returns none.
      18 -> queryPlaybackStatistics(_connection)
      19 -> queryPlaybackStatisticsCopy(_connection)
      20 -> queryPlaybackStatisticsSecond(_connection)
      21 -> queryPlaybackStatisticsThird(_connection)
      // Kinds 22 to 25 read the same eight positional columns but return null instead of throwing
      // when no row comes back.
      22 -> queryPlaybackStatisticsOrNull(_connection)
      23 -> queryPlaybackStatisticsOrNullCopy(_connection)
      24 -> queryPlaybackStatisticsOrNullSecond(_connection)
      25 -> queryPlaybackStatisticsOrNullThird(_connection)
      // Kind 27 is listed explicitly; without this line it would fall into the else branch and be
      // read as CourseViewEntity rows.
      27 -> queryMoments(_connection)
      else -> queryAudioTracks(_connection)
    }
  }

  /**
   * Maps every result row to a PartialCourseWithStatsEntity. Eight columns feed the nested
   * PartialCourseEntity and five more feed the outer playback and bookmark fields, so the SQL has
   * to expose all thirteen names. The list is fully built before the statement is closed. An empty
   * result gives an empty list rather than null.
   */
  private fun queryBookmarkedMoments(
    _connection: SQLiteConnection,
  ): List<PartialCourseWithStatsEntity> {
    // The args property is copied into a local before binding; since it is a val holding a List,
    // the same values are bound on every invocation.
    val _argsTypesAndValues = args
    // prepare compiles sql against this connection. Everything after it sits inside try, so close
    // in the finally block runs whether binding, column lookup, conversion or the createdAt check
    // throws.
    val _stmtImpl = _connection.prepare(sql)
    try {
      // SQLite parameter numbers start at 1, not 0. With args ["c-1", "3"], ?1 receives "c-1" and
      // ?2 receives "3". Both go in as text, so a numeric parameter reaches SQLite as a string.
      var _argIndex = 1
      // Binding follows list order only, so the order of args must match the order of placeholders
      // in sql. An empty args list binds nothing. Placeholders beyond args.size are left unbound,
      // and SQLite treats an unbound parameter as NULL.
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Column positions are looked up by name once, before the first step, so the SELECT may list
      // columns in any order. If a name is missing from the result, getColumnIndexOrThrow throws
      // here and no row is read.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfContentId = getColumnIndexOrThrow(_stmtImpl, "contentId")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_stmtImpl, "title")
      val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtImpl, "description")
      val _columnIndexOfStartTimeMs = getColumnIndexOrThrow(_stmtImpl, "startTimeMs")
      val _columnIndexOfEndTimeMs = getColumnIndexOrThrow(_stmtImpl, "endTimeMs")
      val _columnIndexOfCategory = getColumnIndexOrThrow(_stmtImpl, "category")
      val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmtImpl, "createdAt")
      // From here on, the names belong to the outer PartialCourseWithStatsEntity rather than the
      // nested moment; the SQL must still return them under these exact names.
      val _columnIndexOfPlaybackPositionInMillis =
        getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfIsBookmarked = getColumnIndexOrThrow(_stmtImpl, "isBookmarked")
      val _columnIndexOfBookmarkedAt = getColumnIndexOrThrow(_stmtImpl, "bookmarkedAt")
      // Rows are appended in the order step yields them, so the list keeps whatever ordering the
      // SQL imposes, and duplicate rows in the result stay duplicated.
      val _result = mutableListOf<PartialCourseWithStatsEntity>()
      // step returns true while a row is positioned and false once the result is exhausted; a
      // result with no rows skips the body entirely.
      while (_stmtImpl.step()) {
        val _tmp: PartialCourseWithStatsEntity
        val _tmpMoment: PartialCourseEntity
        val _tmpId: String
        // The text columns of the nested moment are read with getText and no isNull check, so they
        // are treated as never NULL in this result.
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpContentId: String
        _tmpContentId = _stmtImpl.getText(_columnIndexOfContentId)
        val _tmpTitle: String
        _tmpTitle = _stmtImpl.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmtImpl.getText(_columnIndexOfDescription)
        val _tmpStartTimeMs: Long
        // startTimeMs and endTimeMs are read straight as Long with no null check. SQLite's integer
        // conversion reads a NULL as 0, so a missing time would arrive as 0 rather than fail.
        _tmpStartTimeMs = _stmtImpl.getLong(_columnIndexOfStartTimeMs)
        val _tmpEndTimeMs: Long
        _tmpEndTimeMs = _stmtImpl.getLong(_columnIndexOfEndTimeMs)
        val _tmpCategory: String
        _tmpCategory = _stmtImpl.getText(_columnIndexOfCategory)
        // createdAt is read into a Long? first, so a NULL column stays null instead of becoming 0
        // before it reaches InstantConverter.
        val _tmp_1: Long?
        if (_stmtImpl.isNull(_columnIndexOfCreatedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtImpl.getLong(_columnIndexOfCreatedAt)
        }
        // Declared as Instant? so the result of InstantConverter can be checked for null before
        // use.
        val _tmpCreatedAt: Instant?
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_1)
        // PartialCourseEntity needs a non-null createdAt. A null here aborts the whole read with
        // IllegalStateException from error. The finally block still closes the statement, and the
        // rows gathered so far are dropped, since _result is never returned.
        if (_tmpCreatedAt == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        // The moment is complete at this point, yet it only reaches the list inside the wrapper,
        // so a failure in the remaining columns of this row also discards it.
        _tmpMoment = PartialCourseEntity(_tmpId, _tmpContentId, _tmpTitle, _tmpDescription,
            _tmpStartTimeMs, _tmpEndTimeMs, _tmpCategory, _tmpCreatedAt)
        // playbackPositionInMillis is a plain Long with no null check, so every row is expected to
        // carry a position.
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpIsFinished: Boolean
        val _tmp_2: Int
        // Booleans are stored as integers. The Long is narrowed with toInt, which keeps only the
        // low 32 bits, and any non-zero result counts as true: 1 and 2 give true, 0 gives false,
        // and 4294967296 narrows to 0 and so gives false.
        _tmp_2 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        _tmpIsFinished = _tmp_2 != 0
        // lastTimeListenedAt is allowed to be NULL: it is read through isNull and passed on
        // without the non-null check that createdAt gets.
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_3: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_3)
        // isBookmarked follows the same integer-to-Boolean rule as isFinished, with no null
        // handling.
        val _tmpIsBookmarked: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmtImpl.getLong(_columnIndexOfIsBookmarked).toInt()
        _tmpIsBookmarked = _tmp_4 != 0
        // bookmarkedAt stays nullable, so a bookmarked flag of true can coexist with a null
        // timestamp in the resulting entity; nothing here ties the two together.
        val _tmpBookmarkedAt: Instant?
        val _tmp_5: Long?
        if (_stmtImpl.isNull(_columnIndexOfBookmarkedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmtImpl.getLong(_columnIndexOfBookmarkedAt)
        }
        _tmpBookmarkedAt = InstantConverter.toInstant(_tmp_5)
        // Constructor order differs from read order: isFinished is passed before
        // playbackPositionInMillis. Keep the positional arguments aligned with the
        // PartialCourseWithStatsEntity signature when adding fields.
        _tmp = PartialCourseWithStatsEntity(_tmpMoment, _tmpIsFinished,
            _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpIsBookmarked,
            _tmpBookmarkedAt)
        _result.add(_tmp)
      }
      // Returning inside try still runs the finally block, so the statement is closed after the
      // list reference is taken and before the caller receives it.
      return _result
    } finally {
      // Closing releases the prepared statement; the entities hold their own String and Long
      // values, so the returned list does not depend on the statement.
      _stmtImpl.close()
    }
  }

  /**
   * Kind 27 reader. Each row becomes a PartialCourseEntity built from the same eight columns that
   * form the nested part of the bookmarked-moment rows, with no playback or bookmark fields.
   */
  private fun queryMoments(
    _connection: SQLiteConnection,
  ): List<PartialCourseEntity> {
    val _argsTypesAndValues = args
    // The statement's lifetime is scoped to this call: it is prepared here and closed in finally,
    // so nothing is kept on the instance between invocations.
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // All eight lookups happen before stepping, so a result missing any of these names fails at
      // once, even when it would have had zero rows.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfContentId = getColumnIndexOrThrow(_stmtImpl, "contentId")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_stmtImpl, "title")
      val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtImpl, "description")
      val _columnIndexOfStartTimeMs = getColumnIndexOrThrow(_stmtImpl, "startTimeMs")
      val _columnIndexOfEndTimeMs = getColumnIndexOrThrow(_stmtImpl, "endTimeMs")
      val _columnIndexOfCategory = getColumnIndexOrThrow(_stmtImpl, "category")
      val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmtImpl, "createdAt")
      // Starts empty; if step never returns true, the caller gets this empty list.
      val _result = mutableListOf<PartialCourseEntity>()
      while (_stmtImpl.step()) {
        val _tmp: PartialCourseEntity
        val _tmpId: String
        // id is read with getText and no isNull guard; the same applies to contentId, title,
        // description and category below.
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpContentId: String
        _tmpContentId = _stmtImpl.getText(_columnIndexOfContentId)
        val _tmpTitle: String
        _tmpTitle = _stmtImpl.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmtImpl.getText(_columnIndexOfDescription)
        val _tmpStartTimeMs: Long
        // The times are kept as raw Long values with no conversion to Instant, unlike createdAt.
        _tmpStartTimeMs = _stmtImpl.getLong(_columnIndexOfStartTimeMs)
        val _tmpEndTimeMs: Long
        _tmpEndTimeMs = _stmtImpl.getLong(_columnIndexOfEndTimeMs)
        val _tmpCategory: String
        _tmpCategory = _stmtImpl.getText(_columnIndexOfCategory)
        // createdAt goes through a Long?, so NULL is preserved and passed into InstantConverter as
        // null rather than as 0.
        val _tmp_1: Long?
        if (_stmtImpl.isNull(_columnIndexOfCreatedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtImpl.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpCreatedAt: Instant?
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_1)
        // A null Instant stops the read with IllegalStateException. Because the error is thrown
        // inside try, the statement is still closed, and no list is returned.
        if (_tmpCreatedAt == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        // Positional construction: the argument order must follow the PartialCourseEntity
        // constructor, which here matches the order the columns were read in.
        _tmp = PartialCourseEntity(_tmpId, _tmpContentId, _tmpTitle, _tmpDescription,
            _tmpStartTimeMs, _tmpEndTimeMs, _tmpCategory, _tmpCreatedAt)
        _result.add(_tmp)
      }
      // The MutableList filled in the loop is handed back typed as List.
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Default reader, used for kind 26 and for any kind the when does not list. It maps 55 named
   * columns into one CourseViewEntity per row. Nullable columns are checked with isNull first,
   * integer flags become Booleans, time columns pass through InstantConverter, and isFinished
   * keeps a third, null state. Kinds 5 and 11 use readers that map the same way.
   */
  private fun queryAudioTracks(
    _connection: SQLiteConnection,
  ): List<CourseViewEntity> {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      // Arguments bind as text in list order from index 1. The same loop appears in every reader,
      // so argument order is part of each kind's contract with its sql.
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Each lookup is by exact column name; if the SQL renames or drops a column, the read fails
      // here before any row is processed.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_stmtImpl, "title")
      val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmtImpl, "subtitle")
      val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmtImpl, "isFree")
      val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmtImpl, "isAvailable")
      val _columnIndexOfImage = getColumnIndexOrThrow(_stmtImpl, "image")
      val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmtImpl, "headImage")
      val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmtImpl, "remoteTrackUri")
      val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmtImpl, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "hlsTrackUriTwo")
      val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmtImpl, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled =
          getColumnIndexOrThrow(_stmtImpl, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber = getColumnIndexOrThrow(_stmtImpl, "number")
      val _columnIndexOfIsExtendingSessionAvailable =
          getColumnIndexOrThrow(_stmtImpl, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmtImpl, "thumbnail")
      val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmtImpl, "headThumbnail")
      val _columnIndexOfDuration = getColumnIndexOrThrow(_stmtImpl, "duration")
      val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmtImpl, "durationTwo")
      val _columnIndexOfDate = getColumnIndexOrThrow(_stmtImpl, "date")
      val _columnIndexOfCourseType = getColumnIndexOrThrow(_stmtImpl, "courseType")
      val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmtImpl, "playerTitle")
      // The result column is named isShareable, while the local is _tmpShareable; only the SQL
      // name has to match.
      val _columnIndexOfShareable = getColumnIndexOrThrow(_stmtImpl, "isShareable")
      val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmtImpl, "updatedAt")
      val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmtImpl, "createdAt")
      val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmtImpl, "colorDark")
      val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmtImpl, "colorLight")
      val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtImpl, "description")
      val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmtImpl, "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended =
          getColumnIndexOrThrow(_stmtImpl, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral = getColumnIndexOrThrow(_stmtImpl, "isEphemeral")
      val _columnIndexOfIsMoment = getColumnIndexOrThrow(_stmtImpl, "isMoment")
      val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmtImpl, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio =
          getColumnIndexOrThrow(_stmtImpl, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmtImpl, "audioId")
      val _columnIndexOfExtensionPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo =
          getColumnIndexOrThrow(_stmtImpl, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt =
          getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmtImpl, "finishedAt")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmtImpl, "favoriteId")
      val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmtImpl, "customName")
      val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmtImpl, "progressId")
      val _columnIndexOfIsProgressSynchronized =
          getColumnIndexOrThrow(_stmtImpl, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmtImpl, "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress =
          getColumnIndexOrThrow(_stmtImpl, "fileDownloadProgress")
      // Column isProgressVisible feeds the local _tmpVisibleProgress, which is passed as the
      // visible-progress argument of CourseViewEntity.
      val _columnIndexOfVisibleProgress = getColumnIndexOrThrow(_stmtImpl, "isProgressVisible")
      val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmtImpl, "downloadedAt")
      // isSmartDownloaded and, further down, isUserSubscribed are also read under their
      // is-prefixed SQL names into locals without the prefix.
      val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmtImpl, "isSmartDownloaded")
      val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmtImpl, "backupDailyId")
      val _columnIndexOfCourseMoreInfoId =
          getColumnIndexOrThrow(_stmtImpl, "courseMoreInfoId")
      val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmtImpl, "favoritedAt")
      // Last lookup. At this point every one of the 55 names has been resolved, so the loop below
      // only reads by position.
      val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmtImpl, "isUserSubscribed")
      // Collects one CourseViewEntity per row in step order; stays empty when the result has no
      // rows.
      val _result = mutableListOf<CourseViewEntity>()
      while (_stmtImpl.step()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        // Apart from courseType, id is the only text column in this entity read without an isNull
        // guard, so both are expected in every row.
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        // Optional text columns use the isNull-then-getText pattern, so NULL becomes Kotlin null
        // and never goes through getText.
        val _tmpTitle: String?
        if (_stmtImpl.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmtImpl.getText(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (_stmtImpl.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _stmtImpl.getText(_columnIndexOfSubtitle)
        }
        // Non-null flags: the integer is narrowed with toInt and compared to 0. A stored 1 gives
        // true and 0 gives false. Since only the low 32 bits survive, a stored 4294967297 narrows
        // to 1 and gives true.
        val _tmpIsFree: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmtImpl.getLong(_columnIndexOfIsFree).toInt()
        _tmpIsFree = _tmp_1 != 0
        val _tmpIsAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmtImpl.getLong(_columnIndexOfIsAvailable).toInt()
        _tmpIsAvailable = _tmp_2 != 0
        val _tmpImage: String?
        if (_stmtImpl.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _stmtImpl.getText(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (_stmtImpl.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = _stmtImpl.getText(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = _stmtImpl.getText(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = _stmtImpl.getText(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = _stmtImpl.getText(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = _stmtImpl.getText(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmtImpl.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_3 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmtImpl.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_4 != 0
        // number is optional: NULL stays null; otherwise the Long is narrowed to Int, so a stored
        // 2147483648 would come back as -2147483648.
        val _tmpNumber: Int?
        if (_stmtImpl.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = _stmtImpl.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmtImpl.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
        _tmpIsExtendingSessionAvailable = _tmp_5 != 0
        val _tmpThumbnail: String?
        if (_stmtImpl.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmtImpl.getText(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (_stmtImpl.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = _stmtImpl.getText(_columnIndexOfHeadThumbnail)
        }
        // duration and durationTwo stay as Long? with no unit conversion; a NULL column yields
        // null.
        val _tmpDuration: Long?
        if (_stmtImpl.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmtImpl.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (_stmtImpl.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = _stmtImpl.getLong(_columnIndexOfDurationTwo)
        }
        // date is read as Long? and converted through InstantConverter. The same two-step pattern
        // is used for updatedAt, createdAt, newUntil, lastTimeListenedAt, finishedAt, downloadedAt
        // and favoritedAt. None of these is checked for null afterwards, unlike createdAt in the
        // moment readers.
        val _tmpDate: Instant?
        val _tmp_6: Long?
        if (_stmtImpl.isNull(_columnIndexOfDate)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmtImpl.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_6)
        // courseType is non-nullable text, read without an isNull guard.
        val _tmpCourseType: String
        _tmpCourseType = _stmtImpl.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmtImpl.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmtImpl.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpShareable: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmtImpl.getLong(_columnIndexOfShareable).toInt()
        _tmpShareable = _tmp_7 != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_8: Long?
        if (_stmtImpl.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmtImpl.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpCreatedAt: Instant?
        val _tmp_9: Long?
        if (_stmtImpl.isNull(_columnIndexOfCreatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmtImpl.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpColorDark: String?
        if (_stmtImpl.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = _stmtImpl.getText(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (_stmtImpl.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = _stmtImpl.getText(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (_stmtImpl.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmtImpl.getText(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (_stmtImpl.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = _stmtImpl.getText(_columnIndexOfCourseSubtitle)
        }
        val _tmpIsReadMoreExtended: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmtImpl.getLong(_columnIndexOfIsReadMoreExtended).toInt()
        _tmpIsReadMoreExtended = _tmp_10 != 0
        val _tmpIsEphemeral: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmtImpl.getLong(_columnIndexOfIsEphemeral).toInt()
        _tmpIsEphemeral = _tmp_11 != 0
        val _tmpIsMoment: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmtImpl.getLong(_columnIndexOfIsMoment).toInt()
        _tmpIsMoment = _tmp_12 != 0
        val _tmpNewUntil: Instant?
        val _tmp_13: Long?
        if (_stmtImpl.isNull(_columnIndexOfNewUntil)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmtImpl.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_13)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmtImpl.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_14 != 0
        val _tmpAudioId: String?
        if (_stmtImpl.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmtImpl.getText(_columnIndexOfAudioId)
        }
        // extensionPositionInMillis, extensionPositionInMillisTwo and playbackPositionInMillis are
        // read straight as Long and are non-nullable in this entity.
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            _stmtImpl.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_15: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_15)
        val _tmpFinishedAt: Instant?
        val _tmp_16: Long?
        if (_stmtImpl.isNull(_columnIndexOfFinishedAt)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmtImpl.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_16)
        // Unlike the other flags, isFinished is tri-state: NULL maps to null, 0 to false and any
        // other value to true. It is the only Boolean in this reader read with an isNull check.
        val _tmpIsFinished: Boolean?
        val _tmp_17: Int?
        if (_stmtImpl.isNull(_columnIndexOfIsFinished)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        }
        // let runs only when the Int is non-null, so a null column skips the comparison and yields
        // null; a stored 5 would give true.
        _tmpIsFinished = _tmp_17?.let { it != 0 }
        // favoriteId is narrowed from Long to Int when present; NULL stays null.
        val _tmpFavoriteId: Int?
        if (_stmtImpl.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          _tmpFavoriteId = _stmtImpl.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (_stmtImpl.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = _stmtImpl.getText(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (_stmtImpl.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = _stmtImpl.getText(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmtImpl.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_18 != 0
        val _tmpLocalTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = _stmtImpl.getText(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = _stmtImpl.getText(_columnIndexOfLocalTrackUriTwo)
        }
        // fileDownloadProgress is read as a Double and then narrowed to Float, losing precision:
        // 0.1 becomes 0.1f, which widened back is 0.10000000149011612.
        val _tmpFileDownloadProgress: Float?
        if (_stmtImpl.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = _stmtImpl.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpVisibleProgress: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmtImpl.getLong(_columnIndexOfVisibleProgress).toInt()
        _tmpVisibleProgress = _tmp_19 != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_20: Long?
        if (_stmtImpl.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _stmtImpl.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_20)
        val _tmpSmartDownloaded: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmtImpl.getLong(_columnIndexOfSmartDownloaded).toInt()
        _tmpSmartDownloaded = _tmp_21 != 0
        // backupDailyId follows the same optional Long-to-Int narrowing as number and favoriteId.
        val _tmpBackupDailyId: Int?
        if (_stmtImpl.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = _stmtImpl.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (_stmtImpl.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = _stmtImpl.getText(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_22: Long?
        if (_stmtImpl.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _stmtImpl.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_22)
        val _tmpUserSubscribed: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmtImpl.getLong(_columnIndexOfUserSubscribed).toInt()
        _tmpUserSubscribed = _tmp_23 != 0
        // CourseViewEntity takes 55 positional arguments in an order unrelated to the read order;
        // for example, _tmpId is the 31st argument even though it was read first. When a column is
        // added, its value must go in at the matching constructor position, since adjacent
        // arguments of the same type would otherwise swap silently.
        _tmp = CourseViewEntity(_tmpTitle, _tmpSubtitle, _tmpIsFree, _tmpIsAvailable,
            _tmpImage, _tmpHeadImage, _tmpFavoriteId, _tmpProgressId,
            _tmpIsProgressSynchronized, _tmpRemoteTrackUri, _tmpHlsTrackUri,
            _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo, _tmpLocalTrackUri,
            _tmpLocalTrackUriTwo, _tmpBackupDailyId, _tmpNumber,
            _tmpIsExtendingSessionAvailable, _tmpThumbnail, _tmpHeadThumbnail,
            _tmpDuration, _tmpDurationTwo, _tmpIsFinished, _tmpFinishedAt, _tmpDate,
            _tmpCourseType, _tmpFileDownloadProgress, _tmpVisibleProgress,
            _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId,
            _tmpShareable, _tmpIsDaily, _tmpIsDailyRandomizationEnabled,
            _tmpPlayerTitle, _tmpFavoritedAt, _tmpCustomName, _tmpUpdatedAt,
            _tmpCreatedAt, _tmpColorDark, _tmpColorLight, _tmpDownloadedAt,
            _tmpSmartDownloaded, _tmpCourseMoreInfoId, _tmpDescription,
            _tmpCourseSubtitle, _tmpIsReadMoreExtended, _tmpAudioId, _tmpNewUntil,
            _tmpIsMoment, _tmpUserSubscribed, _tmpIsEphemeral,
            _tmpIsEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
            _tmpExtensionPositionInMillisTwo)
        _result.add(_tmp)
      }
      // Returned after the loop ends; the finally block closes the statement before control
      // reaches the caller.
      return _result
    } finally {
      // close runs on every exit path, including the exception from getColumnIndexOrThrow when a
      // column is missing.
      _stmtImpl.close()
    }
  }

  /**
   * Kind 11 reader. Lookups, null handling and constructor order are the same as in the default
   * CourseViewEntity reader. Any change to the course columns or to CourseViewEntity has to be
   * made in all three readers of that type to keep kinds 5, 11 and the default consistent.
   */
  private fun queryAudioTracksSecond(
    _connection: SQLiteConnection,
  ): List<CourseViewEntity> {
    val _argsTypesAndValues = args
    // A fresh statement is prepared on each call, so repeated invocations of the same instance
    // compile sql again each time.
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Name-based lookup makes this reader independent of column order in the SELECT, but not of
      // column names.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_stmtImpl, "title")
      val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmtImpl, "subtitle")
      val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmtImpl, "isFree")
      val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmtImpl, "isAvailable")
      val _columnIndexOfImage = getColumnIndexOrThrow(_stmtImpl, "image")
      val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmtImpl, "headImage")
      val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmtImpl, "remoteTrackUri")
      val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmtImpl, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "hlsTrackUriTwo")
      val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmtImpl, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled =
          getColumnIndexOrThrow(_stmtImpl, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber = getColumnIndexOrThrow(_stmtImpl, "number")
      val _columnIndexOfIsExtendingSessionAvailable =
          getColumnIndexOrThrow(_stmtImpl, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmtImpl, "thumbnail")
      val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmtImpl, "headThumbnail")
      val _columnIndexOfDuration = getColumnIndexOrThrow(_stmtImpl, "duration")
      val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmtImpl, "durationTwo")
      val _columnIndexOfDate = getColumnIndexOrThrow(_stmtImpl, "date")
      val _columnIndexOfCourseType = getColumnIndexOrThrow(_stmtImpl, "courseType")
      val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmtImpl, "playerTitle")
      val _columnIndexOfShareable = getColumnIndexOrThrow(_stmtImpl, "isShareable")
      val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmtImpl, "updatedAt")
      val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmtImpl, "createdAt")
      val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmtImpl, "colorDark")
      val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmtImpl, "colorLight")
      val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtImpl, "description")
      val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmtImpl, "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended =
          getColumnIndexOrThrow(_stmtImpl, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral = getColumnIndexOrThrow(_stmtImpl, "isEphemeral")
      val _columnIndexOfIsMoment = getColumnIndexOrThrow(_stmtImpl, "isMoment")
      val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmtImpl, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio =
          getColumnIndexOrThrow(_stmtImpl, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmtImpl, "audioId")
      val _columnIndexOfExtensionPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo =
          getColumnIndexOrThrow(_stmtImpl, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt =
          getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmtImpl, "finishedAt")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmtImpl, "favoriteId")
      val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmtImpl, "customName")
      val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmtImpl, "progressId")
      val _columnIndexOfIsProgressSynchronized =
          getColumnIndexOrThrow(_stmtImpl, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmtImpl, "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress =
          getColumnIndexOrThrow(_stmtImpl, "fileDownloadProgress")
      val _columnIndexOfVisibleProgress = getColumnIndexOrThrow(_stmtImpl, "isProgressVisible")
      val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmtImpl, "downloadedAt")
      val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmtImpl, "isSmartDownloaded")
      val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmtImpl, "backupDailyId")
      val _columnIndexOfCourseMoreInfoId =
          getColumnIndexOrThrow(_stmtImpl, "courseMoreInfoId")
      val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmtImpl, "favoritedAt")
      val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmtImpl, "isUserSubscribed")
      val _result = mutableListOf<CourseViewEntity>()
      // Loops until step reports no further row; each pass reads every column of the current row
      // before moving on.
      while (_stmtImpl.step()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpTitle: String?
        if (_stmtImpl.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmtImpl.getText(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (_stmtImpl.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _stmtImpl.getText(_columnIndexOfSubtitle)
        }
        val _tmpIsFree: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmtImpl.getLong(_columnIndexOfIsFree).toInt()
        _tmpIsFree = _tmp_1 != 0
        val _tmpIsAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmtImpl.getLong(_columnIndexOfIsAvailable).toInt()
        _tmpIsAvailable = _tmp_2 != 0
        val _tmpImage: String?
        if (_stmtImpl.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _stmtImpl.getText(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (_stmtImpl.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = _stmtImpl.getText(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = _stmtImpl.getText(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = _stmtImpl.getText(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = _stmtImpl.getText(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = _stmtImpl.getText(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmtImpl.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_3 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmtImpl.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_4 != 0
        // Nullable Int: isNull decides first, and only a present value is narrowed with toInt.
        val _tmpNumber: Int?
        if (_stmtImpl.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = _stmtImpl.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmtImpl.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
        _tmpIsExtendingSessionAvailable = _tmp_5 != 0
        val _tmpThumbnail: String?
        if (_stmtImpl.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmtImpl.getText(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (_stmtImpl.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = _stmtImpl.getText(_columnIndexOfHeadThumbnail)
        }
        val _tmpDuration: Long?
        if (_stmtImpl.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmtImpl.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (_stmtImpl.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = _stmtImpl.getLong(_columnIndexOfDurationTwo)
        }
        val _tmpDate: Instant?
        val _tmp_6: Long?
        if (_stmtImpl.isNull(_columnIndexOfDate)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmtImpl.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_6)
        // courseType and id are the two non-nullable text columns of this entity.
        val _tmpCourseType: String
        _tmpCourseType = _stmtImpl.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmtImpl.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmtImpl.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpShareable: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmtImpl.getLong(_columnIndexOfShareable).toInt()
        _tmpShareable = _tmp_7 != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_8: Long?
        if (_stmtImpl.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmtImpl.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpCreatedAt: Instant?
        val _tmp_9: Long?
        if (_stmtImpl.isNull(_columnIndexOfCreatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmtImpl.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpColorDark: String?
        if (_stmtImpl.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = _stmtImpl.getText(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (_stmtImpl.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = _stmtImpl.getText(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (_stmtImpl.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmtImpl.getText(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (_stmtImpl.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = _stmtImpl.getText(_columnIndexOfCourseSubtitle)
        }
        val _tmpIsReadMoreExtended: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmtImpl.getLong(_columnIndexOfIsReadMoreExtended).toInt()
        _tmpIsReadMoreExtended = _tmp_10 != 0
        val _tmpIsEphemeral: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmtImpl.getLong(_columnIndexOfIsEphemeral).toInt()
        _tmpIsEphemeral = _tmp_11 != 0
        val _tmpIsMoment: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmtImpl.getLong(_columnIndexOfIsMoment).toInt()
        _tmpIsMoment = _tmp_12 != 0
        val _tmpNewUntil: Instant?
        val _tmp_13: Long?
        if (_stmtImpl.isNull(_columnIndexOfNewUntil)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmtImpl.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_13)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmtImpl.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_14 != 0
        val _tmpAudioId: String?
        if (_stmtImpl.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmtImpl.getText(_columnIndexOfAudioId)
        }
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            _stmtImpl.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_15: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_15)
        val _tmpFinishedAt: Instant?
        val _tmp_16: Long?
        if (_stmtImpl.isNull(_columnIndexOfFinishedAt)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmtImpl.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_16)
        // isFinished has three outcomes: NULL gives null, 0 gives false, anything else true.
        // Callers must handle the null case separately from false.
        val _tmpIsFinished: Boolean?
        val _tmp_17: Int?
        if (_stmtImpl.isNull(_columnIndexOfIsFinished)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = _tmp_17?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (_stmtImpl.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          _tmpFavoriteId = _stmtImpl.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (_stmtImpl.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = _stmtImpl.getText(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (_stmtImpl.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = _stmtImpl.getText(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmtImpl.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_18 != 0
        val _tmpLocalTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = _stmtImpl.getText(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = _stmtImpl.getText(_columnIndexOfLocalTrackUriTwo)
        }
        // Download progress is optional; when present, it is a Double narrowed to Float.
        val _tmpFileDownloadProgress: Float?
        if (_stmtImpl.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = _stmtImpl.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpVisibleProgress: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmtImpl.getLong(_columnIndexOfVisibleProgress).toInt()
        _tmpVisibleProgress = _tmp_19 != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_20: Long?
        if (_stmtImpl.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _stmtImpl.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_20)
        val _tmpSmartDownloaded: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmtImpl.getLong(_columnIndexOfSmartDownloaded).toInt()
        _tmpSmartDownloaded = _tmp_21 != 0
        val _tmpBackupDailyId: Int?
        if (_stmtImpl.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = _stmtImpl.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (_stmtImpl.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = _stmtImpl.getText(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_22: Long?
        if (_stmtImpl.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _stmtImpl.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_22)
        val _tmpUserSubscribed: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmtImpl.getLong(_columnIndexOfUserSubscribed).toInt()
        _tmpUserSubscribed = _tmp_23 != 0
        // Same positional argument list as the default reader; keep the two in step when
        // CourseViewEntity changes.
        _tmp = CourseViewEntity(_tmpTitle, _tmpSubtitle, _tmpIsFree, _tmpIsAvailable,
            _tmpImage, _tmpHeadImage, _tmpFavoriteId, _tmpProgressId,
            _tmpIsProgressSynchronized, _tmpRemoteTrackUri, _tmpHlsTrackUri,
            _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo, _tmpLocalTrackUri,
            _tmpLocalTrackUriTwo, _tmpBackupDailyId, _tmpNumber,
            _tmpIsExtendingSessionAvailable, _tmpThumbnail, _tmpHeadThumbnail,
            _tmpDuration, _tmpDurationTwo, _tmpIsFinished, _tmpFinishedAt, _tmpDate,
            _tmpCourseType, _tmpFileDownloadProgress, _tmpVisibleProgress,
            _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId,
            _tmpShareable, _tmpIsDaily, _tmpIsDailyRandomizationEnabled,
            _tmpPlayerTitle, _tmpFavoritedAt, _tmpCustomName, _tmpUpdatedAt,
            _tmpCreatedAt, _tmpColorDark, _tmpColorLight, _tmpDownloadedAt,
            _tmpSmartDownloaded, _tmpCourseMoreInfoId, _tmpDescription,
            _tmpCourseSubtitle, _tmpIsReadMoreExtended, _tmpAudioId, _tmpNewUntil,
            _tmpIsMoment, _tmpUserSubscribed, _tmpIsEphemeral,
            _tmpIsEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
            _tmpExtensionPositionInMillisTwo)
        _result.add(_tmp)
      }
      // An empty result produces an empty list, never null.
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Reader for kinds 6 and 8. It maps the same eight columns and applies the same createdAt rule
   * as the kind 27 reader, so those three kinds return identically built PartialCourseEntity
   * lists.
   */
  private fun queryMomentsCopy(
    _connection: SQLiteConnection,
  ): List<PartialCourseEntity> {
    val _argsTypesAndValues = args
    // The statement is closed in finally even if the createdAt check throws partway through the
    // rows.
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfContentId = getColumnIndexOrThrow(_stmtImpl, "contentId")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_stmtImpl, "title")
      val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtImpl, "description")
      val _columnIndexOfStartTimeMs = getColumnIndexOrThrow(_stmtImpl, "startTimeMs")
      val _columnIndexOfEndTimeMs = getColumnIndexOrThrow(_stmtImpl, "endTimeMs")
      val _columnIndexOfCategory = getColumnIndexOrThrow(_stmtImpl, "category")
      val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmtImpl, "createdAt")
      val _result = mutableListOf<PartialCourseEntity>()
      // One PartialCourseEntity per row, appended in step order.
      while (_stmtImpl.step()) {
        val _tmp: PartialCourseEntity
        val _tmpId: String
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpContentId: String
        _tmpContentId = _stmtImpl.getText(_columnIndexOfContentId)
        val _tmpTitle: String
        _tmpTitle = _stmtImpl.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmtImpl.getText(_columnIndexOfDescription)
        val _tmpStartTimeMs: Long
        _tmpStartTimeMs = _stmtImpl.getLong(_columnIndexOfStartTimeMs)
        val _tmpEndTimeMs: Long
        _tmpEndTimeMs = _stmtImpl.getLong(_columnIndexOfEndTimeMs)
        val _tmpCategory: String
        _tmpCategory = _stmtImpl.getText(_columnIndexOfCategory)
        // createdAt is read as nullable, so the converter sees null for a NULL column.
        val _tmp_1: Long?
        if (_stmtImpl.isNull(_columnIndexOfCreatedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtImpl.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpCreatedAt: Instant?
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_1)
        // A row without a createdAt stops the whole read with IllegalStateException; individual
        // rows are never skipped.
        if (_tmpCreatedAt == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        _tmp = PartialCourseEntity(_tmpId, _tmpContentId, _tmpTitle, _tmpDescription,
            _tmpStartTimeMs, _tmpEndTimeMs, _tmpCategory, _tmpCreatedAt)
        _result.add(_tmp)
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 5 reader. Its column mapping is identical to the default and kind 11 readers: 55 named
   * columns become one CourseViewEntity per row.
   */
  private fun queryAudioTracksCopy(
    _connection: SQLiteConnection,
  ): List<CourseViewEntity> {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      // Arguments are bound before any column lookup; the lookups depend only on the prepared
      // statement's result columns, not on the bound values.
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // As in the other course readers, a missing column name throws here after the statement is
      // prepared, and the finally block closes it.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfTitle = getColumnIndexOrThrow(_stmtImpl, "title")
      val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmtImpl, "subtitle")
      val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmtImpl, "isFree")
      val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmtImpl, "isAvailable")
      val _columnIndexOfImage = getColumnIndexOrThrow(_stmtImpl, "image")
      val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmtImpl, "headImage")
      val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmtImpl, "remoteTrackUri")
      val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmtImpl, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "hlsTrackUriTwo")
      val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmtImpl, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled =
          getColumnIndexOrThrow(_stmtImpl, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber = getColumnIndexOrThrow(_stmtImpl, "number")
      val _columnIndexOfIsExtendingSessionAvailable =
          getColumnIndexOrThrow(_stmtImpl, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmtImpl, "thumbnail")
      val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmtImpl, "headThumbnail")
      val _columnIndexOfDuration = getColumnIndexOrThrow(_stmtImpl, "duration")
      val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmtImpl, "durationTwo")
      val _columnIndexOfDate = getColumnIndexOrThrow(_stmtImpl, "date")
      val _columnIndexOfCourseType = getColumnIndexOrThrow(_stmtImpl, "courseType")
      val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmtImpl, "playerTitle")
      // SQL column isShareable maps to the Kotlin local _tmpShareable.
      val _columnIndexOfShareable = getColumnIndexOrThrow(_stmtImpl, "isShareable")
      val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmtImpl, "updatedAt")
      val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmtImpl, "createdAt")
      val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmtImpl, "colorDark")
      val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmtImpl, "colorLight")
      val _columnIndexOfDescription = getColumnIndexOrThrow(_stmtImpl, "description")
      val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmtImpl, "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended =
          getColumnIndexOrThrow(_stmtImpl, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral = getColumnIndexOrThrow(_stmtImpl, "isEphemeral")
      val _columnIndexOfIsMoment = getColumnIndexOrThrow(_stmtImpl, "isMoment")
      val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmtImpl, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio =
          getColumnIndexOrThrow(_stmtImpl, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmtImpl, "audioId")
      val _columnIndexOfExtensionPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo =
          getColumnIndexOrThrow(_stmtImpl, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt =
          getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmtImpl, "finishedAt")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmtImpl, "favoriteId")
      val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmtImpl, "customName")
      val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmtImpl, "progressId")
      val _columnIndexOfIsProgressSynchronized =
          getColumnIndexOrThrow(_stmtImpl, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmtImpl, "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmtImpl, "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress =
          getColumnIndexOrThrow(_stmtImpl, "fileDownloadProgress")
      // SQL column isProgressVisible maps to the local _tmpVisibleProgress.
      val _columnIndexOfVisibleProgress = getColumnIndexOrThrow(_stmtImpl, "isProgressVisible")
      val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmtImpl, "downloadedAt")
      val _columnIndexOfSmartDownloaded = getColumnIndexOrThrow(_stmtImpl, "isSmartDownloaded")
      val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmtImpl, "backupDailyId")
      val _columnIndexOfCourseMoreInfoId =
          getColumnIndexOrThrow(_stmtImpl, "courseMoreInfoId")
      val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmtImpl, "favoritedAt")
      val _columnIndexOfUserSubscribed = getColumnIndexOrThrow(_stmtImpl, "isUserSubscribed")
      val _result = mutableListOf<CourseViewEntity>()
      // Reads rows until step returns false.
      while (_stmtImpl.step()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpTitle: String?
        if (_stmtImpl.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmtImpl.getText(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (_stmtImpl.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _stmtImpl.getText(_columnIndexOfSubtitle)
        }
        // Flag conversion: toInt, then compare with 0, so any non-zero stored value is true.
        val _tmpIsFree: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmtImpl.getLong(_columnIndexOfIsFree).toInt()
        _tmpIsFree = _tmp_1 != 0
        val _tmpIsAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmtImpl.getLong(_columnIndexOfIsAvailable).toInt()
        _tmpIsAvailable = _tmp_2 != 0
        val _tmpImage: String?
        if (_stmtImpl.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _stmtImpl.getText(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (_stmtImpl.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = _stmtImpl.getText(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = _stmtImpl.getText(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = _stmtImpl.getText(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = _stmtImpl.getText(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = _stmtImpl.getText(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmtImpl.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_3 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmtImpl.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_4 != 0
        // Optional integer; present values are narrowed from Long to Int, keeping the low 32 bits.
        val _tmpNumber: Int?
        if (_stmtImpl.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = _stmtImpl.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmtImpl.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
        _tmpIsExtendingSessionAvailable = _tmp_5 != 0
        val _tmpThumbnail: String?
        if (_stmtImpl.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmtImpl.getText(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (_stmtImpl.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = _stmtImpl.getText(_columnIndexOfHeadThumbnail)
        }
        val _tmpDuration: Long?
        if (_stmtImpl.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmtImpl.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (_stmtImpl.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = _stmtImpl.getLong(_columnIndexOfDurationTwo)
        }
        val _tmpDate: Instant?
        val _tmp_6: Long?
        if (_stmtImpl.isNull(_columnIndexOfDate)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmtImpl.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_6)
        val _tmpCourseType: String
        _tmpCourseType = _stmtImpl.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmtImpl.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmtImpl.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpShareable: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmtImpl.getLong(_columnIndexOfShareable).toInt()
        _tmpShareable = _tmp_7 != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_8: Long?
        if (_stmtImpl.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmtImpl.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpCreatedAt: Instant?
        val _tmp_9: Long?
        if (_stmtImpl.isNull(_columnIndexOfCreatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmtImpl.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpColorDark: String?
        if (_stmtImpl.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = _stmtImpl.getText(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (_stmtImpl.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = _stmtImpl.getText(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (_stmtImpl.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmtImpl.getText(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (_stmtImpl.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = _stmtImpl.getText(_columnIndexOfCourseSubtitle)
        }
        val _tmpIsReadMoreExtended: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmtImpl.getLong(_columnIndexOfIsReadMoreExtended).toInt()
        _tmpIsReadMoreExtended = _tmp_10 != 0
        val _tmpIsEphemeral: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmtImpl.getLong(_columnIndexOfIsEphemeral).toInt()
        _tmpIsEphemeral = _tmp_11 != 0
        val _tmpIsMoment: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmtImpl.getLong(_columnIndexOfIsMoment).toInt()
        _tmpIsMoment = _tmp_12 != 0
        val _tmpNewUntil: Instant?
        val _tmp_13: Long?
        if (_stmtImpl.isNull(_columnIndexOfNewUntil)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmtImpl.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_13)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmtImpl.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_14 != 0
        val _tmpAudioId: String?
        if (_stmtImpl.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmtImpl.getText(_columnIndexOfAudioId)
        }
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            _stmtImpl.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_15: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_15)
        val _tmpFinishedAt: Instant?
        val _tmp_16: Long?
        if (_stmtImpl.isNull(_columnIndexOfFinishedAt)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmtImpl.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_16)
        val _tmpIsFinished: Boolean?
        val _tmp_17: Int?
        if (_stmtImpl.isNull(_columnIndexOfIsFinished)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        }
        // A nullable Boolean built only from a non-null Int; null passes through unchanged.
        _tmpIsFinished = _tmp_17?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (_stmtImpl.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          _tmpFavoriteId = _stmtImpl.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (_stmtImpl.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = _stmtImpl.getText(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (_stmtImpl.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = _stmtImpl.getText(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmtImpl.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_18 != 0
        val _tmpLocalTrackUri: String?
        if (_stmtImpl.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = _stmtImpl.getText(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (_stmtImpl.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = _stmtImpl.getText(_columnIndexOfLocalTrackUriTwo)
        }
        // Precision drops from Double to Float when the value is present.
        val _tmpFileDownloadProgress: Float?
        if (_stmtImpl.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = _stmtImpl.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpVisibleProgress: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmtImpl.getLong(_columnIndexOfVisibleProgress).toInt()
        _tmpVisibleProgress = _tmp_19 != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_20: Long?
        if (_stmtImpl.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _stmtImpl.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_20)
        val _tmpSmartDownloaded: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmtImpl.getLong(_columnIndexOfSmartDownloaded).toInt()
        _tmpSmartDownloaded = _tmp_21 != 0
        val _tmpBackupDailyId: Int?
        if (_stmtImpl.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = _stmtImpl.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (_stmtImpl.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = _stmtImpl.getText(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_22: Long?
        if (_stmtImpl.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _stmtImpl.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_22)
        val _tmpUserSubscribed: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmtImpl.getLong(_columnIndexOfUserSubscribed).toInt()
        _tmpUserSubscribed = _tmp_23 != 0
        // Positional argument list shared with the other two course readers.
        _tmp = CourseViewEntity(_tmpTitle, _tmpSubtitle, _tmpIsFree, _tmpIsAvailable,
            _tmpImage, _tmpHeadImage, _tmpFavoriteId, _tmpProgressId,
            _tmpIsProgressSynchronized, _tmpRemoteTrackUri, _tmpHlsTrackUri,
            _tmpRemoteTrackUriTwo, _tmpHlsTrackUriTwo, _tmpLocalTrackUri,
            _tmpLocalTrackUriTwo, _tmpBackupDailyId, _tmpNumber,
            _tmpIsExtendingSessionAvailable, _tmpThumbnail, _tmpHeadThumbnail,
            _tmpDuration, _tmpDurationTwo, _tmpIsFinished, _tmpFinishedAt, _tmpDate,
            _tmpCourseType, _tmpFileDownloadProgress, _tmpVisibleProgress,
            _tmpPlaybackPositionInMillis, _tmpLastTimeListenedAt, _tmpId,
            _tmpShareable, _tmpIsDaily, _tmpIsDailyRandomizationEnabled,
            _tmpPlayerTitle, _tmpFavoritedAt, _tmpCustomName, _tmpUpdatedAt,
            _tmpCreatedAt, _tmpColorDark, _tmpColorLight, _tmpDownloadedAt,
            _tmpSmartDownloaded, _tmpCourseMoreInfoId, _tmpDescription,
            _tmpCourseSubtitle, _tmpIsReadMoreExtended, _tmpAudioId, _tmpNewUntil,
            _tmpIsMoment, _tmpUserSubscribed, _tmpIsEphemeral,
            _tmpIsEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
            _tmpExtensionPositionInMillisTwo)
        _result.add(_tmp)
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Write reader for kinds 0, 1, 2, 3 and 28. It binds args, steps once and returns Unit. One step
   * runs an INSERT, UPDATE or DELETE to completion. The Boolean that step returns is ignored, so
   * the caller learns neither whether a row was produced nor how many rows changed.
   */
  private fun executeUpdate(
    _connection: SQLiteConnection,
  ): Unit  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      // Same binding as the readers: text values, in list order, from index 1.
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Executes the statement. If sql were a SELECT, only its first row would be computed, and
      // none would be returned.
      _stmtImpl.step()
    } finally {
      // Closing after the single step releases the statement even when step throws, for example on
      // a constraint violation.
      _stmtImpl.close()
    }
  }

  /**
   * Write reader for kinds 7 and 13, with the same prepare, bind, single-step and close sequence
   * as the writer for kinds 0 to 3 and 28.
   */
  private fun executeUpdateCopy(
    _connection: SQLiteConnection,
  ): Unit  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // The step result is discarded; success is signalled only by returning normally.
      _stmtImpl.step()
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 9 reader. It maps five named columns into PlaybackDetailsEntity rows: id, playback
   * position, two optional timestamps and a non-null finished flag.
   */
  private fun queryPlaybackHistory(
    _connection: SQLiteConnection,
  ): List<PlaybackDetailsEntity> {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Lookups by name happen before stepping, and all five names must be present in the result.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfPlaybackPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt =
          getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmtImpl, "finishedAt")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _result = mutableListOf<PlaybackDetailsEntity>()
      // Each row produces one PlaybackDetailsEntity; no rows gives an empty list.
      while (_stmtImpl.step()) {
        val _tmp: PlaybackDetailsEntity
        val _tmpId: String
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpPlaybackPositionInMillis: Long
        // The position is a required Long and is not converted to any other unit.
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        // lastTimeListenedAt and finishedAt below are both optional: NULL stays null before
        // InstantConverter.
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_1: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_1)
        val _tmpFinishedAt: Instant?
        val _tmp_2: Long?
        if (_stmtImpl.isNull(_columnIndexOfFinishedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmtImpl.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_2)
        // Here isFinished is a plain Boolean, unlike the tri-state flag in CourseViewEntity. The
        // column is read without isNull, so NULL and 0 both end up false under SQLite's integer
        // conversion.
        val _tmpIsFinished: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        _tmpIsFinished = _tmp_3 != 0
        // Arguments follow read order: id, position, last listened, finished time, finished flag.
        _tmp = PlaybackDetailsEntity(_tmpId, _tmpPlaybackPositionInMillis,
            _tmpLastTimeListenedAt, _tmpFinishedAt, _tmpIsFinished)
        _result.add(_tmp)
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 12 reader. It uses the same five-column mapping as the kind 9 reader, so both return
   * lists built the same way.
   */
  private fun queryPlaybackHistoryCopy(
    _connection: SQLiteConnection,
  ): List<PlaybackDetailsEntity> {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Missing any of the five names throws before the first row.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfPlaybackPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt =
          getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmtImpl, "finishedAt")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _result = mutableListOf<PlaybackDetailsEntity>()
      // Rows are taken in the order the statement yields them.
      while (_stmtImpl.step()) {
        val _tmp: PlaybackDetailsEntity
        val _tmpId: String
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_1: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_1)
        val _tmpFinishedAt: Instant?
        val _tmp_2: Long?
        if (_stmtImpl.isNull(_columnIndexOfFinishedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmtImpl.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_2)
        // Non-null Boolean from an integer; 0 is false, any other value true.
        val _tmpIsFinished: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        _tmpIsFinished = _tmp_3 != 0
        _tmp = PlaybackDetailsEntity(_tmpId, _tmpPlaybackPositionInMillis,
            _tmpLastTimeListenedAt, _tmpFinishedAt, _tmpIsFinished)
        _result.add(_tmp)
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 14 reader, mapping the same five columns to PlaybackDetailsEntity as kinds 9 and 12.
   */
  private fun queryPlaybackHistoryAlt(
    _connection: SQLiteConnection,
  ): List<PlaybackDetailsEntity> {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfPlaybackPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt =
          getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmtImpl, "finishedAt")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _result = mutableListOf<PlaybackDetailsEntity>()
      // The loop ends when step returns false; the list is then returned from inside try.
      while (_stmtImpl.step()) {
        val _tmp: PlaybackDetailsEntity
        val _tmpId: String
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_1: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_1)
        // finishedAt may be NULL even when isFinished reads true; the two are not cross-checked
        // here.
        val _tmpFinishedAt: Instant?
        val _tmp_2: Long?
        if (_stmtImpl.isNull(_columnIndexOfFinishedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmtImpl.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_2)
        val _tmpIsFinished: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        _tmpIsFinished = _tmp_3 != 0
        _tmp = PlaybackDetailsEntity(_tmpId, _tmpPlaybackPositionInMillis,
            _tmpLastTimeListenedAt, _tmpFinishedAt, _tmpIsFinished)
        _result.add(_tmp)
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 15 reader, the fourth with the same PlaybackDetailsEntity mapping; a change to that
   * entity's columns applies to all four.
   */
  private fun queryPlaybackHistoryThird(
    _connection: SQLiteConnection,
  ): List<PlaybackDetailsEntity> {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _columnIndexOfId = getColumnIndexOrThrow(_stmtImpl, "id")
      val _columnIndexOfPlaybackPositionInMillis =
          getColumnIndexOrThrow(_stmtImpl, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt =
          getColumnIndexOrThrow(_stmtImpl, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmtImpl, "finishedAt")
      val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmtImpl, "isFinished")
      val _result = mutableListOf<PlaybackDetailsEntity>()
      // Every row of the result is read; no limit is applied in code.
      while (_stmtImpl.step()) {
        val _tmp: PlaybackDetailsEntity
        val _tmpId: String
        _tmpId = _stmtImpl.getText(_columnIndexOfId)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis =
            _stmtImpl.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_1: Long?
        if (_stmtImpl.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmtImpl.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_1)
        val _tmpFinishedAt: Instant?
        val _tmp_2: Long?
        if (_stmtImpl.isNull(_columnIndexOfFinishedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmtImpl.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_2)
        val _tmpIsFinished: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmtImpl.getLong(_columnIndexOfIsFinished).toInt()
        _tmpIsFinished = _tmp_3 != 0
        // Built positionally in the same order as in the other playback-history readers.
        _tmp = PlaybackDetailsEntity(_tmpId, _tmpPlaybackPositionInMillis,
            _tmpLastTimeListenedAt, _tmpFinishedAt, _tmpIsFinished)
        _result.add(_tmp)
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Write reader for kind 16, with the same single-step behaviour as the other writers.
   */
  private fun executeUpdateSecond(
    _connection: SQLiteConnection,
  ): Unit  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Any exception from step propagates to the caller after the finally block closes the
      // statement.
      _stmtImpl.step()
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Write reader for kind 17, with the same single-step behaviour as the other writers.
   */
  private fun executeUpdateThird(
    _connection: SQLiteConnection,
  ): Unit  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // One step only; a statement that would need several steps to finish is not driven further
      // here.
      _stmtImpl.step()
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 18 reader. It reads the first result row by column position, not by name, into a
   * PlaybackHistoryStatisticsData, and throws if the result is empty. Because positions are fixed,
   * the SELECT must return its eight counts in exactly the order read below. Renaming them has no
   * effect, but reordering them changes the meaning of every field.
   */
  private fun queryPlaybackStatistics(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _result: PlaybackHistoryStatisticsData
      // Only the first step is taken: one row is read, and any further rows are ignored.
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        // Positions 0 to 7 are read as Long and narrowed with toInt. A NULL, for example from a
        // SUM over no rows, reads as 0. A count above Int.MAX_VALUE wraps, so 3000000000 becomes
        // -1294967296.
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        // Position 4 is read into the in-progress-plus-hour value and position 5 into the
        // two-minute-plus-read value.
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        // The constructor receives columns 0 to 5 in order, then column 7, then column 6; keep
        // this mapping in mind when changing either the SELECT or the data class.
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        // An empty result is treated as a failure: error throws IllegalStateException, and the
        // finally block closes the statement.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
      }
      // Reached only when a row was read, so _result is always assigned at this point.
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 19 reader, identical to the kind 18 reader: it reads the first row by position and throws
   * when there is none.
   */
  private fun queryPlaybackStatisticsCopy(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _result: PlaybackHistoryStatisticsData
      // step returning false means the statement produced no row, which leads to the error branch
      // below.
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        // Throws IllegalStateException; the caller receives no partial object.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 20 reader, with the same positional mapping and empty-result exception as kinds 18 and
   * 19.
   */
  private fun queryPlaybackStatisticsSecond(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _result: PlaybackHistoryStatisticsData
      // A single step suffices; rows after the first are never examined.
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        // Same constructor mapping as the other statistics readers: column 7 is passed before
        // column 6.
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 21 reader, the last of the four non-nullable statistics readers.
   */
  private fun queryPlaybackStatisticsThird(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _result: PlaybackHistoryStatisticsData
      // The statement is stepped once; there is no loop.
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        // Throws when the statement yields no row; finally still closes the statement.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 22 reader. It does the same positional read of eight counts as the non-nullable readers,
   * but an empty result yields null, so the caller must handle a missing row explicitly.
   */
  private fun queryPlaybackStatisticsOrNull(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData?  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      // Declared nullable so that both branches can assign it exactly once.
      val _result: PlaybackHistoryStatisticsData?
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        // Column 0 comes first; the positional order here must match the SELECT, just as in the
        // throwing readers.
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        // With no row, null is returned instead of an exception being thrown.
        _result = null
      }
      // Returns either the built object or null; the statement is closed in both cases.
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 23 reader, with the same null-on-empty behaviour as kind 22.
   */
  private fun queryPlaybackStatisticsOrNullCopy(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData?  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _result: PlaybackHistoryStatisticsData?
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        // An empty result maps to null.
        _result = null
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 24 reader, with the same null-on-empty behaviour and column positions as kinds 22 and 23.
   */
  private fun queryPlaybackStatisticsOrNullSecond(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData?  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _result: PlaybackHistoryStatisticsData?
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        // Null when step returned false.
        _result = null
      }
      return _result
    } finally {
      _stmtImpl.close()
    }
  }

  /**
   * Kind 25 reader, the fourth nullable statistics reader.
   */
  private fun queryPlaybackStatisticsOrNullThird(
    _connection: SQLiteConnection,
  ): PlaybackHistoryStatisticsData?  {
    val _argsTypesAndValues = args
    val _stmtImpl = _connection.prepare(sql)
    try {
      var _argIndex = 1
      for (_arg in _argsTypesAndValues) {
        _stmtImpl.bindText(_argIndex, _arg)
        _argIndex++
      }
      val _result: PlaybackHistoryStatisticsData?
      if (_stmtImpl.step()) {
        val _tmpTotalFinished: Int
        _tmpTotalFinished = _stmtImpl.getLong(0).toInt()
        val _tmpTotalTimeUnderTwoMin: Int
        _tmpTotalTimeUnderTwoMin = _stmtImpl.getLong(1).toInt()
        val _tmpTotalRead: Int
        _tmpTotalRead = _stmtImpl.getLong(2).toInt()
        val _tmpTotalInProgress: Int
        _tmpTotalInProgress = _stmtImpl.getLong(3).toInt()
        val _tmpTotalInProgressPlusHour: Int
        _tmpTotalInProgressPlusHour = _stmtImpl.getLong(4).toInt()
        val _tmpTotalTwoMinPlusRead: Int
        _tmpTotalTwoMinPlusRead = _stmtImpl.getLong(5).toInt()
        val _tmpTotalTwoToTenMinutes: Int
        _tmpTotalTwoToTenMinutes = _stmtImpl.getLong(6).toInt()
        val _tmpTotalTenMinutesPlus: Int
        _tmpTotalTenMinutesPlus = _stmtImpl.getLong(7).toInt()
        _result = PlaybackHistoryStatisticsData(_tmpTotalFinished, _tmpTotalTimeUnderTwoMin,
            _tmpTotalRead, _tmpTotalInProgress, _tmpTotalInProgressPlusHour,
            _tmpTotalTwoMinPlusRead, _tmpTotalTenMinutesPlus, _tmpTotalTwoToTenMinutes)
      } else {
        // An empty result gives null.
        _result = null
      }
      return _result
    } finally {
      // Closing here covers both the row and no-row paths, as well as any exception from the
      // getLong reads.
      _stmtImpl.close()
    }
  }
}
