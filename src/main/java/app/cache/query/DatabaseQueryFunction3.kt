/*
 * Runs one fixed SQLite operation, chosen by the integer queryId, on the connection given to
 * invoke, and returns a mapped entity list, an Int count, or Unit for deletes and updates. Each
 * private helper prepares one statement, resolves column indexes (by name for SELECT * queries, by
 * fixed position for the explicit joins), steps through every row building an entity, and closes
 * the statement in a finally block. The only state is queryId, so an instance can be invoked
 * repeatedly on any connection. The caller receives Any? and must cast it to the type that matches
 * the id, and several ids reach the same SQL.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.AuthorCourseEntity
import app.entity.AuthorEntity2
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.AuthorPackEntity
import app.entity.CollectionEntity
import app.entity.CollectionItemEntity
import app.entity.CollectionItemType
import app.entity.CourseTagEntity
import app.entity.CourseTagWithDetailsEntity
import app.entity.CourseViewEntity
import app.entity.FeedItemType
import app.entity.PackCourseEntity
import app.entity.PlaylistSessionEntity
import app.entity.TagEntity
import app.entity.UserKind
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import kotlin.time.Instant
import playlist.PlaylistViewEntity

/**
 * Runs one of the cache queries on the given connection; [queryId] selects which one.
 */
public class DatabaseQueryFunction3(
  public val queryId: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Returns the id of the most recently played playback_history row whose isSynchronized flag is
   * 1, wrapped in a list. LIMIT 1 caps the list at one element, and an empty table or one with no
   * synchronized rows gives an empty list. Ordering by playedAt DESC picks the latest row; when
   * two rows share the same playedAt, SQLite may return either one. Reached from id 27.
   */
  private fun getSynchronizedPlaybackIds(_connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM playback_history WHERE isSynchronized = 1 ORDER BY playedAt DESC LIMIT 1")
    try {
      val _result: MutableList<String> = mutableListOf()
      // step() returns true while a row is ready and false once the result set is exhausted, so
      // with LIMIT 1 this body runs zero or one times.
      while (_stmt.step()) {
        val _item: String
        // Column 0 is the only selected column, id. It is read as text with no null check, so the
        // column is expected to hold a value.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the prepared statement even when reading a row throws, so the
      // connection is never left holding an open statement from this call.
      _stmt.close()
    }
  }

  /**
   * Removes every row from favorite_course in one statement. There is no WHERE clause, so the
   * table always ends up empty, and running it on an empty table is harmless. Returns Unit, which
   * invoke hands back for id 28.
   */
  private fun deleteAllFavoriteCourses(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM favorite_course")
    try {
      // A single step() executes the DELETE. Its Boolean result is ignored because a DELETE
      // produces no result rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads all playlist_session rows without an ORDER BY, so list order follows whatever order
   * SQLite scans the table and must not be relied on. Both id 6 and id 8 route here and return
   * identical results.
   */
  private fun getPlaylistSessions(_connection: SQLiteConnection): List<PlaylistSessionEntity> {
    // trimMargin drops the blank first and last lines and strips everything up to and including
    // each leading '|', leaving only surrounding whitespace that SQLite ignores. Keep the '|'
    // prefix on any new line added to this SQL, or the indentation stays in the text.
    val _sql: String = """
        |
        |        SELECT * FROM playlist_session
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column indexes are looked up by name once, before the loop, because SELECT * fixes no
      // column order. getColumnIndexOrThrow throws if the result lacks one of these four names, so
      // a renamed column fails here, before any row is built.
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
      val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
      val _columnIndexOfSessionType: Int = getColumnIndexOrThrow(_stmt, "sessionType")
      val _columnIndexOfSessionPlaylistNumber: Int = getColumnIndexOrThrow(_stmt, "sessionPlaylistNumber")
      val _result: MutableList<PlaylistSessionEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PlaylistSessionEntity
        val _tmpSessionId: String
        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
        val _tmpPlaylistId: String
        _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
        val _tmp: FeedItemType
        // sessionType is stored as text and converted by CacheDaoImpl.toFeedItemType. That
        // converter decides what happens with text it does not recognise, and any exception it
        // throws ends the whole query.
        _tmp = CacheDaoImpl.toFeedItemType(_stmt.getText(_columnIndexOfSessionType))
        val _tmpSessionPlaylistNumber: Int
        // sessionPlaylistNumber is read as a 64-bit value and narrowed with toInt, which keeps
        // only the low 32 bits. For example, 4294967298 becomes 2, so out-of-range values wrap
        // instead of failing.
        _tmpSessionPlaylistNumber = _stmt.getLong(_columnIndexOfSessionPlaylistNumber).toInt()
        // The arguments are positional: session id, playlist id, converted session type, and
        // playlist number. This is the same order in which they were read.
        _item = PlaylistSessionEntity(_tmpSessionId,_tmpPlaylistId,_tmp,_tmpSessionPlaylistNumber)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists every pack_course link ordered by packId descending and maps the integer isPrimaryPack
   * column to a Boolean. Reached from id 9. Id 10 goes through getPackCourseRelations, which runs
   * the same SQL and mapping, so editing one does not change the other.
   */
  private fun getPackCourses(_connection: SQLiteConnection): List<PackCourseEntity> {
    val _sql: String = "SELECT * FROM pack_course ORDER BY packId DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The four name lookups run before stepping. A table with no rows still needs these columns,
      // otherwise getColumnIndexOrThrow throws before the empty list is returned.
      val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
      val _columnIndexOfPackId: Int = getColumnIndexOrThrow(_stmt, "packId")
      val _columnIndexOfIsPrimaryPack: Int = getColumnIndexOrThrow(_stmt, "isPrimaryPack")
      val _columnIndexOfCoursePackNumber: Int = getColumnIndexOrThrow(_stmt, "coursePackNumber")
      val _result: MutableList<PackCourseEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PackCourseEntity
        val _tmpCourseId: String
        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
        val _tmpPackId: String
        _tmpPackId = _stmt.getText(_columnIndexOfPackId)
        val _tmpIsPrimaryPack: Boolean
        val _tmp: Int
        // isPrimaryPack becomes true for any nonzero integer. For example, 1 and 2 both give true,
        // and only 0 gives false. The column is read with no null check.
        _tmp = _stmt.getLong(_columnIndexOfIsPrimaryPack).toInt()
        _tmpIsPrimaryPack = _tmp != 0
        val _tmpCoursePackNumber: Int
        _tmpCoursePackNumber = _stmt.getLong(_columnIndexOfCoursePackNumber).toInt()
        // The constructor takes coursePackNumber first, then courseId, packId and the flag, which
        // differs from the lookup order above. Swapping the two String arguments here would still
        // compile and would silently exchange course and pack ids.
        _item = PackCourseEntity(_tmpCoursePackNumber,_tmpCourseId,_tmpPackId,_tmpIsPrimaryPack)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same query, ordering and row mapping as getPackCourses and is reached from id 10.
   * Both lists come out identical for the same table contents.
   */
  private fun getPackCourseRelations(_connection: SQLiteConnection): List<PackCourseEntity> {
    // Ordering by packId DESC keeps all links of one pack adjacent. The order of courses within a
    // single pack is left to SQLite, because no second sort key is given.
    val _sql: String = "SELECT * FROM pack_course ORDER BY packId DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfCourseId: Int = getColumnIndexOrThrow(_stmt, "courseId")
      val _columnIndexOfPackId: Int = getColumnIndexOrThrow(_stmt, "packId")
      val _columnIndexOfIsPrimaryPack: Int = getColumnIndexOrThrow(_stmt, "isPrimaryPack")
      val _columnIndexOfCoursePackNumber: Int = getColumnIndexOrThrow(_stmt, "coursePackNumber")
      val _result: MutableList<PackCourseEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PackCourseEntity
        val _tmpCourseId: String
        _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
        val _tmpPackId: String
        _tmpPackId = _stmt.getText(_columnIndexOfPackId)
        val _tmpIsPrimaryPack: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsPrimaryPack).toInt()
        _tmpIsPrimaryPack = _tmp != 0
        val _tmpCoursePackNumber: Int
        _tmpCoursePackNumber = _stmt.getLong(_columnIndexOfCoursePackNumber).toInt()
        _item = PackCourseEntity(_tmpCoursePackNumber,_tmpCourseId,_tmpPackId,_tmpIsPrimaryPack)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Joins author_pack with author and returns one pair per link, ordered by author_pack.position
   * ascending. The INNER JOIN drops any link whose authorId has no author row, and an author
   * linked to three packs appears in three pairs. Reached from id 11.
   */
  private fun getAuthorPacks(_connection: SQLiteConnection): List<AuthorForPackEntity> {
    // The aliases are never consulted: the loop reads columns by position. Indexes 0–3 are the
    // author_pack fields (authorId, packHash, type, position) and 4–5 are author id and name, so
    // reordering or inserting a column in this SELECT shifts every read below.
    val _sql: String = """
        |
        |        SELECT 
        |        author_pack.authorId AS author_pack_authorId,
        |        author_pack.packHash AS author_pack_packHash,
        |        author_pack.type AS author_pack_type,
        |        author_pack.position AS author_pack_position
        |    , 
        |        author.id AS author_id, author.name AS author_name
        |     FROM author_pack
        |        INNER JOIN author on author.id = author_pack.authorId
        |        ORDER BY author_pack.position
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<AuthorForPackEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: AuthorForPackEntity
        val _tmpAuthorPack: AuthorPackEntity?
        val _tmpEntity_authorId: String
        // Columns are fetched by fixed index because this explicit SELECT has a known shape. No
        // getColumnIndexOrThrow check runs, so a mismatch shows up as wrong values or a type error
        // rather than a missing-column exception.
        _tmpEntity_authorId = _stmt.getText(0)
        val _tmpEntity_packHash: String
        _tmpEntity_packHash = _stmt.getText(1)
        val _tmpEntity_type: String
        _tmpEntity_type = _stmt.getText(2)
        val _tmpEntity_position: Int
        // position is narrowed from Long to Int, so values outside the Int range wrap. For
        // example, 2147483648 becomes -2147483648, which would sort differently from the SQL ORDER
        // BY.
        _tmpEntity_position = _stmt.getLong(3).toInt()
        // AuthorPackEntity takes authorId, position, packHash and type in that order. Position
        // moves ahead of packHash compared with the SELECT, and packHash and type are both
        // Strings, so swapping them would still compile.
        _tmpAuthorPack = AuthorPackEntity(_tmpEntity_authorId,_tmpEntity_position,_tmpEntity_packHash,_tmpEntity_type)
        val _tmpAuthor: AuthorEntity2?
        val _tmpId: String
        _tmpId = _stmt.getText(4)
        val _tmpName: String
        _tmpName = _stmt.getText(5)
        // Although the variables are declared nullable, both are assigned constructed objects
        // here, so every pair in the result carries a non-null link and a non-null author.
        _tmpAuthor = AuthorEntity2(_tmpId,_tmpName)
        _item = AuthorForPackEntity(_tmpAuthorPack,_tmpAuthor)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns at most one CourseViewEntity: among rows with a non-null backupDailyId, the one with
   * the latest date, then the lowest number, then the lowest id. The result is an empty list when
   * no row qualifies. Reached from id 12. Id 19 uses getFirstBackupDailyCourseDetails, which runs
   * the identical SQL.
   */
  private fun getFirstBackupDailyCourse(_connection: SQLiteConnection): List<CourseViewEntity> {
    // SQLite sorts NULLs first when ascending and last when descending. A row with a NULL date
    // therefore loses to any dated row, and among rows with equal dates a NULL number wins over
    // numbered ones. Example: date 7 with number 2 beats date 5 with number 1, because date is
    // compared first.
    val _sql: String = "SELECT * FROM CourseViewEntity WHERE backupDailyId IS NOT NULL  ORDER BY date DESC, number ASC, id ASC LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // All 55 columns are resolved by name before stepping. A single renamed or dropped column in
      // CourseViewEntity makes the call throw even when the WHERE clause would match nothing.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
      val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "isFree")
      val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAvailable")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfHeadImage: Int = getColumnIndexOrThrow(_stmt, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = getColumnIndexOrThrow(_stmt, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = getColumnIndexOrThrow(_stmt, "headThumbnail")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDurationTwo: Int = getColumnIndexOrThrow(_stmt, "durationTwo")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfCourseType: Int = getColumnIndexOrThrow(_stmt, "courseType")
      val _columnIndexOfPlayerTitle: Int = getColumnIndexOrThrow(_stmt, "playerTitle")
      val _columnIndexOfIsShareable: Int = getColumnIndexOrThrow(_stmt, "isShareable")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfColorDark: Int = getColumnIndexOrThrow(_stmt, "colorDark")
      val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(_stmt, "colorLight")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfCourseSubtitle: Int = getColumnIndexOrThrow(_stmt, "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = getColumnIndexOrThrow(_stmt, "isEphemeral")
      val _columnIndexOfIsMoment: Int = getColumnIndexOrThrow(_stmt, "isMoment")
      val _columnIndexOfNewUntil: Int = getColumnIndexOrThrow(_stmt, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int = getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int = getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int = getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int = getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(_stmt, "finishedAt")
      val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "isFinished")
      val _columnIndexOfFavoriteId: Int = getColumnIndexOrThrow(_stmt, "favoriteId")
      val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
      val _columnIndexOfProgressId: Int = getColumnIndexOrThrow(_stmt, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = getColumnIndexOrThrow(_stmt, "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = getColumnIndexOrThrow(_stmt, "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = getColumnIndexOrThrow(_stmt, "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = getColumnIndexOrThrow(_stmt, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CourseViewEntity
        val _tmpId: String
        // id and courseType are read without an isNull check, unlike most text columns, because
        // the entity types them as non-null. The other text columns go through the null guard
        // below.
        _tmpId = _stmt.getText(_columnIndexOfId)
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
        val _tmpIsFree: Boolean
        val _tmp: Int
        // Flag columns such as isFree are turned into Booleans by comparing with zero and have no
        // null check, so they are expected to hold integers; 0 gives false and any other value,
        // such as 1 or -1, gives true.
        _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
        _tmpIsFree = _tmp != 0
        val _tmpIsAvailable: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
        _tmpIsAvailable = _tmp_1 != 0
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
        val _tmpIsDaily: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_2 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
        val _tmpNumber: Int?
        if (_stmt.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          // number is nullable in both the database and the entity. When present, it is narrowed
          // with toInt, so a stored 4294967297 would reach the entity as 1.
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
        _tmpIsExtendingSessionAvailable = _tmp_4 != 0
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
        // Timestamp columns are read as nullable Long and passed to
        // InstantConverter.fromTimestamp, which builds the Instant. A NULL column reaches the
        // converter as null, and because the entity field here accepts null, no check follows the
        // conversion.
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfDate)
        }
        val _tmpDate: Instant?
        _tmpDate = InstantConverter.fromTimestamp(_tmp_5)
        val _tmpCourseType: String
        _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
        _tmpIsShareable = _tmp_6 != 0
        val _tmp_7: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        val _tmpUpdatedAt: Instant?
        _tmpUpdatedAt = InstantConverter.fromTimestamp(_tmp_7)
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpCreatedAt: Instant?
        _tmpCreatedAt = InstantConverter.fromTimestamp(_tmp_8)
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
        val _tmpCourseSubtitle: String?
        if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
        }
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
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        val _tmpNewUntil: Instant?
        _tmpNewUntil = InstantConverter.fromTimestamp(_tmp_12)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
        val _tmpAudioId: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
        }
        // The two extension positions and the playback position are non-null Long columns read
        // with no isNull check. They are not narrowed, so they keep the full 64-bit range of
        // milliseconds.
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmp_14: Long?
        if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
        }
        val _tmpLastTimeListenedAt: Instant?
        _tmpLastTimeListenedAt = InstantConverter.fromTimestamp(_tmp_14)
        val _tmp_15: Long?
        if (_stmt.isNull(_columnIndexOfFinishedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfFinishedAt)
        }
        val _tmpFinishedAt: Instant?
        _tmpFinishedAt = InstantConverter.fromTimestamp(_tmp_15)
        // isFinished keeps three states: NULL gives null, 0 gives false, and any other integer
        // gives true. This keeps "unknown" distinct from "not finished", unlike the plain Boolean
        // flags.
        val _tmpIsFinished: Boolean?
        val _tmp_16: Int?
        if (_stmt.isNull(_columnIndexOfIsFinished)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = if (_tmp_16 == null) null else _tmp_16 != 0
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
        val _tmpIsProgressSynchronized: Boolean
        val _tmp_17: Int
        _tmp_17 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_17 != 0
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
          // fileDownloadProgress is read as a Double and narrowed to Float, which keeps about
          // seven significant digits. For example, 0.123456789 becomes roughly 0.12345679.
          _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
        _tmpIsProgressVisible = _tmp_18 != 0
        val _tmp_19: Long?
        if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_19 = null
        } else {
          _tmp_19 = _stmt.getLong(_columnIndexOfDownloadedAt)
        }
        val _tmpDownloadedAt: Instant?
        _tmpDownloadedAt = InstantConverter.fromTimestamp(_tmp_19)
        val _tmpIsSmartDownloaded: Boolean
        val _tmp_20: Int
        _tmp_20 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
        _tmpIsSmartDownloaded = _tmp_20 != 0
        val _tmpBackupDailyId: Int?
        if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
        }
        val _tmp_21: Long?
        if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_21 = null
        } else {
          _tmp_21 = _stmt.getLong(_columnIndexOfFavoritedAt)
        }
        val _tmpFavoritedAt: Instant?
        _tmpFavoritedAt = InstantConverter.fromTimestamp(_tmp_21)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_22: Int
        _tmp_22 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
        _tmpIsUserSubscribed = _tmp_22 != 0
        // CourseViewEntity receives its 55 arguments positionally, in an order unrelated to the
        // reads above: title comes first and id is thirty-first. Any change to the entity's
        // parameters must be mirrored here argument by argument, since many neighbours share a
        // type and a swap still compiles.
        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Joins course_tag with tag and returns one pair per course–tag link, with no ORDER BY, so order
   * is unspecified. Links pointing to a missing tag are dropped by the INNER JOIN. Reached from id
   * 13. getCourseTagPairs, used by id 18, runs the same SQL and mapping.
   */
  private fun getCourseTags(_connection: SQLiteConnection): List<CourseTagWithDetailsEntity> {
    // Reads are positional: 0–2 are course_tag tagId, courseId and type, and 3–5 are tag id, type
    // and value. Both tables contribute a column called type, and only its position tells them
    // apart, because the aliases are ignored by the loop.
    val _sql: String = """
        |
        |        SELECT 
        |        course_tag.tagId as course_tag_tagId,
        |        course_tag.courseId as course_tag_courseId,
        |        course_tag.type as course_tag_type
        |    , 
        |        tag.id as tag_id,
        |        tag.type as tag_type,
        |        tag.value as tag_value
        |     
        |        FROM course_tag
        |        INNER JOIN tag on tag.id = course_tag.tagId
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<CourseTagWithDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CourseTagWithDetailsEntity
        val _tmpCourseTag: CourseTagEntity?
        val _tmpEntity_tagId: String
        _tmpEntity_tagId = _stmt.getText(0)
        val _tmpEntity_courseId: String
        _tmpEntity_courseId = _stmt.getText(1)
        val _tmpEntity_type: String
        _tmpEntity_type = _stmt.getText(2)
        // CourseTagEntity takes tagId, courseId and type, the same order as the SELECT. All three
        // are Strings, so the order cannot be checked by the type system.
        _tmpCourseTag = CourseTagEntity(_tmpEntity_tagId,_tmpEntity_courseId,_tmpEntity_type)
        val _tmpTag: TagEntity?
        val _tmpId: String
        _tmpId = _stmt.getText(3)
        val _tmpType: String
        _tmpType = _stmt.getText(4)
        val _tmpValue: String
        _tmpValue = _stmt.getText(5)
        // By the join condition, the tag id read from column 3 always equals the tagId read from
        // column 0 of the same row.
        _tmpTag = TagEntity(_tmpId,_tmpType,_tmpValue)
        _item = CourseTagWithDetailsEntity(_tmpCourseTag,_tmpTag)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Joins author_course with author and returns one pair per link, ordered by
   * author_course.position ascending. Links to authors without an author row are dropped, and an
   * author on several courses repeats. Reached from both id 2 and id 14.
   */
  private fun getAuthorCourses(_connection: SQLiteConnection): List<AuthorForCourseEntity> {
    // Positions 0–3 carry author_course authorId, courseId, type and position, and 4–5 carry
    // author id and name. The loop below depends on exactly this order, not on the aliases.
    val _sql: String = """
        |
        |        SELECT 
        |        author_course.authorId AS author_course_authorId,
        |        author_course.courseId AS author_course_courseId,
        |        author_course.type AS author_course_type,
        |        author_course.position AS author_course_position
        |    , 
        |        author.id AS author_id, author.name AS author_name
        |     FROM author_course
        |        INNER JOIN author on author.id = author_course.authorId
        |        ORDER BY author_course.position
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<AuthorForCourseEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: AuthorForCourseEntity
        val _tmpAuthorCourse: AuthorCourseEntity?
        val _tmpEntity_authorId: String
        _tmpEntity_authorId = _stmt.getText(0)
        val _tmpEntity_courseId: String
        _tmpEntity_courseId = _stmt.getText(1)
        val _tmpEntity_type: String
        _tmpEntity_type = _stmt.getText(2)
        val _tmpEntity_position: Int
        // position is narrowed with toInt, so it can wrap for values outside the Int range even
        // though the SQL sorted on the full stored value.
        _tmpEntity_position = _stmt.getLong(3).toInt()
        // AuthorCourseEntity is built as authorId, position, courseId, type. Position moves
        // second, unlike the SELECT order.
        _tmpAuthorCourse = AuthorCourseEntity(_tmpEntity_authorId,_tmpEntity_position,_tmpEntity_courseId,_tmpEntity_type)
        val _tmpAuthor: AuthorEntity2?
        val _tmpId: String
        _tmpId = _stmt.getText(4)
        val _tmpName: String
        _tmpName = _stmt.getText(5)
        _tmpAuthor = AuthorEntity2(_tmpId,_tmpName)
        _item = AuthorForCourseEntity(_tmpAuthorCourse,_tmpAuthor)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns playlists whose isHidden equals 0, with the highest id first. A NULL isHidden fails
   * the comparison too, so such rows are excluded, as are rows with any nonzero value. Reached
   * from id 7 and id 15.
   */
  private fun getVisiblePlaylists(_connection: SQLiteConnection): List<PlaylistViewEntity> {
    // The ORDER BY compares ids as stored. If they are stored as text, the order is lexical, so
    // "9" sorts before "10" in descending order.
    val _sql: String = """
        |
        |        SELECT * FROM PlaylistViewEntity 
        |        WHERE isHidden = 0
        |        ORDER BY id DESC
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Thirteen columns are resolved by name before the loop, and any missing one throws before
      // rows are read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "imageUri")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfNewUntil: Int = getColumnIndexOrThrow(_stmt, "newUntil")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "isBookmarked")
      val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
      val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
      val _result: MutableList<PlaylistViewEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PlaylistViewEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpClientId: String?
        if (_stmt.isNull(_columnIndexOfClientId)) {
          _tmpClientId = null
        } else {
          _tmpClientId = _stmt.getText(_columnIndexOfClientId)
        }
        val _tmpTitle: String
        // title and description are read as non-null text with no isNull check. Only clientId and
        // imageUri are allowed to be NULL among the text columns.
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpImageUri: String?
        if (_stmt.isNull(_columnIndexOfImageUri)) {
          _tmpImageUri = null
        } else {
          _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
        }
        val _tmpIsHidden: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        // The WHERE clause admits only isHidden = 0, so in this query the flag always maps to
        // false. It is still read so the entity is filled from the row.
        _tmpIsHidden = _tmp != 0
        val _tmpType: UserKind
        // The type column is converted by CacheDaoImpl.toUserKind. Its handling of unknown text
        // determines whether a row can fail here.
        _tmpType = CacheDaoImpl.toUserKind(_stmt.getText(_columnIndexOfType))
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpCreatedAt: Instant
        val _tmpCreatedAt_1: Instant?
        _tmpCreatedAt_1 = InstantConverter.fromTimestamp(_tmp_1)
        // createdAt is required by the entity. When the converter yields null, error() throws
        // IllegalStateException with the message below. The whole call fails with no partial list,
        // and the finally block still closes the statement.
        if (_tmpCreatedAt_1 == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        } else {
          _tmpCreatedAt = _tmpCreatedAt_1
        }
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        val _tmpUpdatedAt: Instant
        val _tmpUpdatedAt_1: Instant?
        _tmpUpdatedAt_1 = InstantConverter.fromTimestamp(_tmp_2)
        // updatedAt gets the same required check, so one row with an unconvertible updatedAt makes
        // the entire playlist query throw instead of skipping that row.
        if (_tmpUpdatedAt_1 == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        } else {
          _tmpUpdatedAt = _tmpUpdatedAt_1
        }
        val _tmp_3: Long?
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        // newUntil and, further down, bookmarkedAt are optional, so a null from the converter
        // passes straight into the entity.
        val _tmpNewUntil: Instant?
        _tmpNewUntil = InstantConverter.fromTimestamp(_tmp_3)
        val _tmpIsBookmarked: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        _tmpIsBookmarked = _tmp_4 != 0
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfBookmarkedAt)
        }
        val _tmpBookmarkedAt: Instant?
        _tmpBookmarkedAt = InstantConverter.fromTimestamp(_tmp_5)
        val _tmpIsPinned: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
        _tmpIsPinned = _tmp_6 != 0
        // Arguments are positional, and isHidden and isPinned go at the end, after bookmarkedAt,
        // rather than where they were read. The five timestamps and Booleans interleave, so keep
        // this order in step with the entity.
        _item = PlaylistViewEntity(_tmpId,_tmpClientId,_tmpTitle,_tmpDescription,_tmpImageUri,_tmpType,_tmpCreatedAt,_tmpUpdatedAt,_tmpNewUntil,_tmpIsBookmarked,_tmpBookmarkedAt,_tmpIsHidden,_tmpIsPinned)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns ids of courses that belong to the top-level pack with category 'intro', or to any pack
   * whose parent is that pack. Reached from id 16. getCaldeLixIdList, used by id 23, runs the same
   * SQL.
   */
  private fun getCaldeLixIds(_connection: SQLiteConnection): List<String> {
    // Each subquery takes one parentless 'intro' pack; with several such packs, LIMIT 1 lets
    // SQLite pick any one. With none, the subquery yields NULL, both comparisons are never true,
    // and the list is empty. A course linked to two matching packs appears once per link, since
    // there is no DISTINCT.
    val _sql: String = """
        |
        |            SELECT course.id FROM CourseViewEntity as course
        |            INNER JOIN pack_course ON pack_course.courseId = course.id
        |            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId
        |            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)
        |            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC
        |        
        """.trimMargin()
    // Results put free courses first, then available ones, then order by number ascending with
    // NULL numbers first, then by id. Example: a free but unavailable course precedes a paid
    // available one, because isFree is compared before isAvailable.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        // Only column 0, course.id, is selected, read as non-null text.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets isReadMoreExtended to 0 on every course where it is 1. Rows holding other values, such as
   * NULL or 2, are left unchanged. Reached from id 17. resetCourseReadMoreFlags, used by id 24,
   * issues the same UPDATE.
   */
  private fun clearCourseReadMoreExtended(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE course SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
    try {
      // One step() executes the UPDATE. It returns no rows, and the number of changed rows is not
      // reported back to the caller.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same join, column positions and mapping as getCourseTags, reached from id 18. Row order is
   * unspecified because there is no ORDER BY, so two calls need not list pairs in the same order.
   */
  private fun getCourseTagPairs(_connection: SQLiteConnection): List<CourseTagWithDetailsEntity> {
    val _sql: String = """
        |
        |        SELECT 
        |        course_tag.tagId as course_tag_tagId,
        |        course_tag.courseId as course_tag_courseId,
        |        course_tag.type as course_tag_type
        |    , 
        |        tag.id as tag_id,
        |        tag.type as tag_type,
        |        tag.value as tag_value
        |     
        |        FROM course_tag
        |        INNER JOIN tag on tag.id = course_tag.tagId
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<CourseTagWithDetailsEntity> = mutableListOf()
      // Each step yields one joined row, so the result size equals the number of course_tag rows
      // that have a matching tag, and it is zero for an empty course_tag table.
      while (_stmt.step()) {
        val _item: CourseTagWithDetailsEntity
        val _tmpCourseTag: CourseTagEntity?
        val _tmpEntity_tagId: String
        _tmpEntity_tagId = _stmt.getText(0)
        val _tmpEntity_courseId: String
        _tmpEntity_courseId = _stmt.getText(1)
        val _tmpEntity_type: String
        _tmpEntity_type = _stmt.getText(2)
        _tmpCourseTag = CourseTagEntity(_tmpEntity_tagId,_tmpEntity_courseId,_tmpEntity_type)
        val _tmpTag: TagEntity?
        val _tmpId: String
        _tmpId = _stmt.getText(3)
        val _tmpType: String
        _tmpType = _stmt.getText(4)
        val _tmpValue: String
        _tmpValue = _stmt.getText(5)
        _tmpTag = TagEntity(_tmpId,_tmpType,_tmpValue)
        _item = CourseTagWithDetailsEntity(_tmpCourseTag,_tmpTag)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same SQL and mapping as getFirstBackupDailyCourse, reached from id 19. The list holds the
   * single best backup daily course or is empty.
   */
  private fun getFirstBackupDailyCourseDetails(_connection: SQLiteConnection): List<CourseViewEntity> {
    val _sql: String = "SELECT * FROM CourseViewEntity WHERE backupDailyId IS NOT NULL  ORDER BY date DESC, number ASC, id ASC LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The name lookups cost one pass over the result's column names per call. They run before
      // the first step, so a schema mismatch throws even when LIMIT 1 would return nothing.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
      val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "isFree")
      val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAvailable")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfHeadImage: Int = getColumnIndexOrThrow(_stmt, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = getColumnIndexOrThrow(_stmt, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = getColumnIndexOrThrow(_stmt, "headThumbnail")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDurationTwo: Int = getColumnIndexOrThrow(_stmt, "durationTwo")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfCourseType: Int = getColumnIndexOrThrow(_stmt, "courseType")
      val _columnIndexOfPlayerTitle: Int = getColumnIndexOrThrow(_stmt, "playerTitle")
      val _columnIndexOfIsShareable: Int = getColumnIndexOrThrow(_stmt, "isShareable")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfColorDark: Int = getColumnIndexOrThrow(_stmt, "colorDark")
      val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(_stmt, "colorLight")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfCourseSubtitle: Int = getColumnIndexOrThrow(_stmt, "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = getColumnIndexOrThrow(_stmt, "isEphemeral")
      val _columnIndexOfIsMoment: Int = getColumnIndexOrThrow(_stmt, "isMoment")
      val _columnIndexOfNewUntil: Int = getColumnIndexOrThrow(_stmt, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int = getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int = getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int = getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int = getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(_stmt, "finishedAt")
      val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "isFinished")
      val _columnIndexOfFavoriteId: Int = getColumnIndexOrThrow(_stmt, "favoriteId")
      val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
      val _columnIndexOfProgressId: Int = getColumnIndexOrThrow(_stmt, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = getColumnIndexOrThrow(_stmt, "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = getColumnIndexOrThrow(_stmt, "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = getColumnIndexOrThrow(_stmt, "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = getColumnIndexOrThrow(_stmt, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CourseViewEntity
        val _tmpId: String
        // id is the primary key of the view row and is read as non-null text. It is passed
        // thirty-first to the constructor below.
        _tmpId = _stmt.getText(_columnIndexOfId)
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
        val _tmpIsFree: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
        _tmpIsFree = _tmp != 0
        val _tmpIsAvailable: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
        _tmpIsAvailable = _tmp_1 != 0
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
        val _tmpIsDaily: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_2 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
        val _tmpNumber: Int?
        if (_stmt.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          // number narrows with toInt, matching the Int? type of the entity. The SQL ORDER BY has
          // already used the full stored value to choose the row.
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
        _tmpIsExtendingSessionAvailable = _tmp_4 != 0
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
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfDate)
        }
        val _tmpDate: Instant?
        _tmpDate = InstantConverter.fromTimestamp(_tmp_5)
        val _tmpCourseType: String
        _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
        _tmpIsShareable = _tmp_6 != 0
        val _tmp_7: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        val _tmpUpdatedAt: Instant?
        _tmpUpdatedAt = InstantConverter.fromTimestamp(_tmp_7)
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpCreatedAt: Instant?
        _tmpCreatedAt = InstantConverter.fromTimestamp(_tmp_8)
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
        val _tmpCourseSubtitle: String?
        if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
        }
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
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        val _tmpNewUntil: Instant?
        _tmpNewUntil = InstantConverter.fromTimestamp(_tmp_12)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
        val _tmpAudioId: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
        }
        // The extension and playback positions are read directly as Long with no null handling, so
        // the view is expected to supply a value for each.
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmp_14: Long?
        if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
        }
        val _tmpLastTimeListenedAt: Instant?
        _tmpLastTimeListenedAt = InstantConverter.fromTimestamp(_tmp_14)
        val _tmp_15: Long?
        if (_stmt.isNull(_columnIndexOfFinishedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfFinishedAt)
        }
        val _tmpFinishedAt: Instant?
        _tmpFinishedAt = InstantConverter.fromTimestamp(_tmp_15)
        val _tmpIsFinished: Boolean?
        val _tmp_16: Int?
        if (_stmt.isNull(_columnIndexOfIsFinished)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        }
        // NULL stays null, 0 becomes false and anything else true, giving the entity a tri-state
        // isFinished.
        _tmpIsFinished = if (_tmp_16 == null) null else _tmp_16 != 0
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
        val _tmpIsProgressSynchronized: Boolean
        val _tmp_17: Int
        _tmp_17 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_17 != 0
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
          // The Double-to-Float narrowing applies here as in the other course mappings, so tiny
          // differences in stored progress can vanish.
          _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
        _tmpIsProgressVisible = _tmp_18 != 0
        val _tmp_19: Long?
        if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_19 = null
        } else {
          _tmp_19 = _stmt.getLong(_columnIndexOfDownloadedAt)
        }
        val _tmpDownloadedAt: Instant?
        _tmpDownloadedAt = InstantConverter.fromTimestamp(_tmp_19)
        val _tmpIsSmartDownloaded: Boolean
        val _tmp_20: Int
        _tmp_20 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
        _tmpIsSmartDownloaded = _tmp_20 != 0
        val _tmpBackupDailyId: Int?
        if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
        }
        val _tmp_21: Long?
        if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_21 = null
        } else {
          _tmp_21 = _stmt.getLong(_columnIndexOfFavoritedAt)
        }
        val _tmpFavoritedAt: Instant?
        _tmpFavoritedAt = InstantConverter.fromTimestamp(_tmp_21)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_22: Int
        _tmp_22 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
        _tmpIsUserSubscribed = _tmp_22 != 0
        // This constructor call must stay identical in argument order to the other
        // CourseViewEntity builds, which pass the same 55 values positionally.
        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets isReadMoreExtended to 0 on every pack row where it is 1, leaving other values as they
   * are. Reached from id 21. resetPackReadMoreFlags, used by id 26, runs the same UPDATE.
   */
  private fun clearPackReadMoreExtended(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE pack SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
    try {
      // step() runs the UPDATE once and returns Unit through the when expression in invoke.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same SQL and positional mapping as getAuthorPacks, reached from id 20. Pairs come ordered by
   * author_pack.position, and links without an author row are dropped.
   */
  private fun getAuthorPackEntries(_connection: SQLiteConnection): List<AuthorForPackEntity> {
    val _sql: String = """
        |
        |        SELECT 
        |        author_pack.authorId AS author_pack_authorId,
        |        author_pack.packHash AS author_pack_packHash,
        |        author_pack.type AS author_pack_type,
        |        author_pack.position AS author_pack_position
        |    , 
        |        author.id AS author_id, author.name AS author_name
        |     FROM author_pack
        |        INNER JOIN author on author.id = author_pack.authorId
        |        ORDER BY author_pack.position
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<AuthorForPackEntity> = mutableListOf()
      // Each joined row becomes one AuthorForPackEntity, so the result length equals the number of
      // author_pack rows whose author exists.
      while (_stmt.step()) {
        val _item: AuthorForPackEntity
        val _tmpAuthorPack: AuthorPackEntity?
        val _tmpEntity_authorId: String
        _tmpEntity_authorId = _stmt.getText(0)
        val _tmpEntity_packHash: String
        _tmpEntity_packHash = _stmt.getText(1)
        val _tmpEntity_type: String
        _tmpEntity_type = _stmt.getText(2)
        val _tmpEntity_position: Int
        _tmpEntity_position = _stmt.getLong(3).toInt()
        _tmpAuthorPack = AuthorPackEntity(_tmpEntity_authorId,_tmpEntity_position,_tmpEntity_packHash,_tmpEntity_type)
        val _tmpAuthor: AuthorEntity2?
        val _tmpId: String
        _tmpId = _stmt.getText(4)
        val _tmpName: String
        _tmpName = _stmt.getText(5)
        _tmpAuthor = AuthorEntity2(_tmpId,_tmpName)
        _item = AuthorForPackEntity(_tmpAuthorPack,_tmpAuthor)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every course flagged isMoment = 1, ordered by lastTimeListenedAt ascending, so
   * never-listened courses (NULL) come first and the oldest listens follow. Reached from id 3 and
   * id 22.
   */
  private fun getMomentCourses(_connection: SQLiteConnection): List<CourseViewEntity> {
    // The LEFT JOIN keeps courses with no MomentViewEntity row. A course matched by two moment
    // rows is returned twice. Selecting course.* keeps only course columns, so the name lookups
    // below see one set of CourseViewEntity columns.
    val _sql: String = """
        |
        |        SELECT course.* FROM CourseViewEntity as course 
        |        LEFT JOIN MomentViewEntity ON course.id = MomentViewEntity.courseId
        |        WHERE course.isMoment = 1
        |        ORDER BY course.lastTimeListenedAt
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The same 55 names are required as in the other CourseViewEntity queries. Adding a column
      // to the view is harmless here, but removing or renaming one throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
      val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "isFree")
      val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt, "isAvailable")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfHeadImage: Int = getColumnIndexOrThrow(_stmt, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = getColumnIndexOrThrow(_stmt, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = getColumnIndexOrThrow(_stmt, "headThumbnail")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDurationTwo: Int = getColumnIndexOrThrow(_stmt, "durationTwo")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfCourseType: Int = getColumnIndexOrThrow(_stmt, "courseType")
      val _columnIndexOfPlayerTitle: Int = getColumnIndexOrThrow(_stmt, "playerTitle")
      val _columnIndexOfIsShareable: Int = getColumnIndexOrThrow(_stmt, "isShareable")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfColorDark: Int = getColumnIndexOrThrow(_stmt, "colorDark")
      val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(_stmt, "colorLight")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfCourseSubtitle: Int = getColumnIndexOrThrow(_stmt, "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = getColumnIndexOrThrow(_stmt, "isEphemeral")
      val _columnIndexOfIsMoment: Int = getColumnIndexOrThrow(_stmt, "isMoment")
      val _columnIndexOfNewUntil: Int = getColumnIndexOrThrow(_stmt, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int = getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int = getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int = getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int = getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(_stmt, "finishedAt")
      val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "isFinished")
      val _columnIndexOfFavoriteId: Int = getColumnIndexOrThrow(_stmt, "favoriteId")
      val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(_stmt, "customName")
      val _columnIndexOfProgressId: Int = getColumnIndexOrThrow(_stmt, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = getColumnIndexOrThrow(_stmt, "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = getColumnIndexOrThrow(_stmt, "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = getColumnIndexOrThrow(_stmt, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = getColumnIndexOrThrow(_stmt, "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = getColumnIndexOrThrow(_stmt, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CourseViewEntity
        val _tmpId: String
        // id is read without a null check. Because the join is keyed on course.id, the course
        // columns are never NULL from the left side.
        _tmpId = _stmt.getText(_columnIndexOfId)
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
        val _tmpIsFree: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
        _tmpIsFree = _tmp != 0
        val _tmpIsAvailable: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
        _tmpIsAvailable = _tmp_1 != 0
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
        val _tmpIsDaily: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_2 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
        val _tmpNumber: Int?
        if (_stmt.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
        _tmpIsExtendingSessionAvailable = _tmp_4 != 0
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
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfDate)
        }
        val _tmpDate: Instant?
        _tmpDate = InstantConverter.fromTimestamp(_tmp_5)
        val _tmpCourseType: String
        _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
        _tmpIsShareable = _tmp_6 != 0
        val _tmp_7: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        val _tmpUpdatedAt: Instant?
        _tmpUpdatedAt = InstantConverter.fromTimestamp(_tmp_7)
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        val _tmpCreatedAt: Instant?
        _tmpCreatedAt = InstantConverter.fromTimestamp(_tmp_8)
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
        val _tmpCourseSubtitle: String?
        if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = _stmt.getText(_columnIndexOfCourseSubtitle)
        }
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
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        val _tmpNewUntil: Instant?
        _tmpNewUntil = InstantConverter.fromTimestamp(_tmp_12)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
        val _tmpAudioId: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
        }
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmp_14: Long?
        if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
        }
        val _tmpLastTimeListenedAt: Instant?
        _tmpLastTimeListenedAt = InstantConverter.fromTimestamp(_tmp_14)
        val _tmp_15: Long?
        if (_stmt.isNull(_columnIndexOfFinishedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfFinishedAt)
        }
        val _tmpFinishedAt: Instant?
        _tmpFinishedAt = InstantConverter.fromTimestamp(_tmp_15)
        val _tmpIsFinished: Boolean?
        val _tmp_16: Int?
        if (_stmt.isNull(_columnIndexOfIsFinished)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        }
        // A course with isFinished NULL stays null here, so callers can tell it apart from a
        // course explicitly marked unfinished.
        _tmpIsFinished = if (_tmp_16 == null) null else _tmp_16 != 0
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
        val _tmpIsProgressSynchronized: Boolean
        val _tmp_17: Int
        _tmp_17 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_17 != 0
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
          _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
        _tmpIsProgressVisible = _tmp_18 != 0
        val _tmp_19: Long?
        if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_19 = null
        } else {
          _tmp_19 = _stmt.getLong(_columnIndexOfDownloadedAt)
        }
        val _tmpDownloadedAt: Instant?
        _tmpDownloadedAt = InstantConverter.fromTimestamp(_tmp_19)
        val _tmpIsSmartDownloaded: Boolean
        val _tmp_20: Int
        _tmp_20 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
        _tmpIsSmartDownloaded = _tmp_20 != 0
        val _tmpBackupDailyId: Int?
        if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = _stmt.getText(_columnIndexOfCourseMoreInfoId)
        }
        val _tmp_21: Long?
        if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_21 = null
        } else {
          _tmp_21 = _stmt.getLong(_columnIndexOfFavoritedAt)
        }
        val _tmpFavoritedAt: Instant?
        _tmpFavoritedAt = InstantConverter.fromTimestamp(_tmp_21)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_22: Int
        _tmp_22 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
        _tmpIsUserSubscribed = _tmp_22 != 0
        // The positional argument order matches the other two CourseViewEntity builds, so one
        // entity definition serves all three queries.
        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same 'intro' pack course-id query as getCaldeLixIds and is reached from id 23. It has
   * the same ordering, the same repetition of courses linked to more than one matching pack, and
   * an empty result when no parentless 'intro' pack exists.
   */
  private fun getCaldeLixIdList(_connection: SQLiteConnection): List<String> {
    val _sql: String = """
        |
        |            SELECT course.id FROM CourseViewEntity as course
        |            INNER JOIN pack_course ON pack_course.courseId = course.id
        |            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId
        |            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)
        |            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resets isReadMoreExtended from 1 to 0 on course rows, the same statement as
   * clearCourseReadMoreExtended. Reached from id 24.
   */
  private fun resetCourseReadMoreFlags(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE course SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears listening state on every playback_details row, since there is no WHERE clause: position
   * becomes 0, isFinished 0, and both timestamps NULL. The number of rows is unchanged. Reached
   * from id 25, which returns Unit.
   */
  private fun resetPlaybackDetails(_connection: SQLiteConnection) {
    val _sql: String = """
        |
        |        UPDATE playback_details 
        |        SET
        |            playbackPositionInMillis = 0,
        |            isFinished = 0,
        |            lastTimeListenedAt = null,
        |            finishedAt = null
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step() applies the UPDATE to all rows at once. Running it again leaves the same
      // values, so repeating the call has no further effect.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resets isReadMoreExtended from 1 to 0 on pack rows, the same statement as
   * clearPackReadMoreExtended. Reached from id 26.
   */
  private fun resetPackReadMoreFlags(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE pack SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Dispatches on queryId and returns the branch value as Any?: lists for reads, Int for the
   * counts, and Unit for deletes and updates. Every call prepares fresh statements, and nothing is
   * cached between calls. A caller that casts to the wrong type gets a ClassCastException at its
   * own cast, not here.
   */
  override fun invoke(_connection: SQLiteConnection): Any? {
    return when (queryId) {
      // Id 0 deletes every row from course. The trailing Unit makes Unit the value of this branch,
      // because the try block's last expression is the step() result.
      0 -> {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM course")
        try {
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      // Id 1 counts backup_daily_course rows. COUNT(*) without GROUP BY returns one row even for
      // an empty table, so the 0 fallback applies only if step() reports no row. The count is
      // narrowed to Int.
      1 -> {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM backup_daily_course")
        try {
          val _result: Int
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          // The try block is an expression whose value is _result. The finally close runs after
          // the value is computed and does not replace it.
          _result
        } finally {
          _stmt.close()
        }
      }
      2 -> getAuthorCourses(_connection)
      3 -> getMomentCourses(_connection)
      // Id 4 lists all collection items, ordered by collectionId and then position, so the items
      // of one collection are contiguous and in position order. Ties on position keep SQLite's
      // order.
      4 -> {
        val _sql: String = "SELECT * FROM collection_item ORDER BY collectionId ASC, position ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
          val _result: MutableList<CollectionItemEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: CollectionItemEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCollectionId: String
            _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
            val _tmpType: CollectionItemType
            // The type text is converted by CacheDaoImpl.toCollectionItemType. A value it cannot
            // handle fails the whole list, and the finally block still closes the statement.
            _tmpType = CacheDaoImpl.toCollectionItemType(_stmt.getText(_columnIndexOfType))
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpCaption: String
            // caption is read as non-null text, so the collection_item table is expected to store
            // a value in every row.
            _tmpCaption = _stmt.getText(_columnIndexOfCaption)
            // The constructor order (id, collectionId, type, position, caption) matches the read
            // order. id and collectionId are both Strings, so a swap would still compile.
            _item = CollectionItemEntity(_tmpId,_tmpCollectionId,_tmpType,_tmpPosition,_tmpCaption)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      // Id 5 lists every collection row with no ORDER BY, so order is unspecified. Only imageUrl
      // may be NULL.
      5 -> {
        val _sql: String = "SELECT * FROM collection"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
          val _result: MutableList<CollectionEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: CollectionEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            // Positional arguments are id, title, description and imageUrl, in the same order as
            // the lookups.
            _item = CollectionEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      // Ids 6 and 8 both call getPlaylistSessions and return identical lists. Likewise, 7/15, 2/14
      // and 3/22 share a helper.
      6 -> getPlaylistSessions(_connection)
      7 -> getVisiblePlaylists(_connection)
      8 -> getPlaylistSessions(_connection)
      9 -> getPackCourses(_connection)
      10 -> getPackCourseRelations(_connection)
      11 -> getAuthorPacks(_connection)
      12 -> getFirstBackupDailyCourse(_connection)
      13 -> getCourseTags(_connection)
      14 -> getAuthorCourses(_connection)
      15 -> getVisiblePlaylists(_connection)
      16 -> getCaldeLixIds(_connection)
      // Ids 17, 21, 24, 25, 26 and 28 call helpers returning Unit, so the when yields Unit for
      // them, as it does for id 0.
      17 -> clearCourseReadMoreExtended(_connection)
      18 -> getCourseTagPairs(_connection)
      19 -> getFirstBackupDailyCourseDetails(_connection)
      20 -> getAuthorPackEntries(_connection)
      21 -> clearPackReadMoreExtended(_connection)
      22 -> getMomentCourses(_connection)
      23 -> getCaldeLixIdList(_connection)
      24 -> resetCourseReadMoreFlags(_connection)
      25 -> resetPlaybackDetails(_connection)
      26 -> resetPackReadMoreFlags(_connection)
      // Id 27 returns a list with at most one playback id.
      27 -> getSynchronizedPlaybackIds(_connection)
      28 -> deleteAllFavoriteCourses(_connection)
      else -> {
        // Any id outside 0–28, such as -1 or 29, falls here and returns the backup_daily_course
        // count exactly as id 1 does. An unexpected id therefore yields an Int rather than an
        // exception.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM backup_daily_course")
        try {
          val _result: Int
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          // When step() returns false, the count falls back to 0. The value is produced before the
          // statement closes in finally.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  // The DAO instance is not kept; only the query id matters.
  constructor(dao: CacheDaoImpl, queryId: Int) : this(queryId)
}
