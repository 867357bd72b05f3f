/*
 * Runs one parameterized SQLite read or write against a connection it is handed, chosen by an
 * integer index, and turns the result rows into entity objects. invoke switches on queryIndex and
 * calls one private method. Each of those methods prepares its own statement, binds argument as
 * text to every placeholder, and closes the statement in a finally block; the read methods also
 * step through the rows and copy columns into entities. Results come back as a nullable entity, a
 * list, or Unit for updates and deletes, all typed as Any?. The only state an instance keeps is
 * its two constructor values, so one instance can be invoked more than once.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import converter.InstantConverter
import app.entity.*
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Runs one of several content queries, selected by [queryIndex], with [argument] bound to its placeholders.
 */
@OptIn(ExperimentalTime::class)
class ContentQuery(
    val argument: String,
    val queryIndex: Int,
) : Function1<SQLiteConnection, Any?> {

    /**
     * Takes the index first and passes argument and queryIndex to the primary constructor in that
     * constructor's own order, so an instance built either way runs the same query with the same
     * bound value.
     */
    constructor(queryIndex: Int, dao: EnumConverters, argument: String) : this(argument, queryIndex)

    /**
     * Each call runs exactly one statement on the given connection and returns that statement's
     * mapped result. The runtime type depends on the branch: index 0 yields a
     * PlaybackHistoryEntity or null, the update and delete branches yield Unit, and the others
     * yield a list that may be empty. Callers must cast the Any? to the type of the branch they
     * chose, and a wrong cast fails in the caller, not here. No transaction is opened here, so
     * grouping several calls atomically is left to whoever supplies the connection.
     */
    override operator fun invoke(db: SQLiteConnection): Any? = when (queryIndex) {
        0 -> getPlaybackHistory(db)
        // The branches that update or delete rows return Unit. Because invoke is typed Any?, that
        // Unit is what the caller gets back, so the result does not say whether any row was
        // actually changed.
        1 -> hidePlaylist(db)
        2 -> getFiles(db)
        3 -> getPlaylistSessions(db)
        4 -> getProgramParts(db)
        5 -> getPackMoreInfo(db)
        6 -> getPackAuthors(db)
        7 -> hidePlaylist(db)
        8 -> deleteFavoriteCourse(db)
        9 -> getProgramById(db)
        10 -> deletePlaylist(db)
        11 -> getUnitItems(db)
        12 -> getCompletionScreens(db)
        13 -> getPlaylistSessions(db)
        14 -> getProgramUnits(db)
        // The quote branch returns a list even though its SQL ends in LIMIT 1, so the caller
        // receives zero or one quote inside a list rather than a nullable value.
        15 -> getQuote(db)
        16 -> getProgramRecommendedContent(db)
        17 -> getPartialCourses(db)
        18 -> getCourseAuthors(db)
        19 -> getCourseMoreInfo(db)
        20 -> getPackMoreInfo(db)
        21 -> getPackAuthors(db)
        22 -> getCourseView(db)
        23 -> getAuthorCourses(db)
        24 -> getPartRecommendedContent(db)
        25 -> getPartUnits(db)
        26 -> getCourseAuthorList(db)
        27 -> getCompletionScreenList(db)
        // Any index past the last listed one, and any negative index, falls to the else branch
        // below and runs the program lookup. For example, queryIndex 29 or -1 reads the program
        // whose id equals argument instead of throwing.
        28 -> getUnitItems(db)
        else -> getProgramById(db)
    }

    /**
     * Looks up one playback history row by id and returns it, or null when there is none.
     * Together, LIMIT 1 and the single if on step() mean at most one row is read. The first step()
     * either lands on a row, and the entity is built, or returns false, and the method returns
     * null. The statement is closed in finally whether the mapping succeeds, throws on an absent
     * column name, or throws on a null playedAt.
     */
    private fun getPlaybackHistory(_connection: SQLiteConnection): PlaybackHistoryEntity? {
        val _sql: String = """
        SELECT * FROM playback_history WHERE id = ? LIMIT 1
    """
        // prepare runs before the try block. If preparing throws, there is no statement to close;
        // once it succeeds, the finally block is responsible for closing it.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Bind positions start at 1, while result-column positions start at 0. The single
            // placeholder receives argument as text, which matches the String id read back below.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // Column positions are looked up by name because the query uses SELECT *, which leaves
            // column order to the table definition. getColumnIndexOrThrow throws when a name is
            // not in the result set, so renaming a column without updating these lookups fails on
            // first use instead of quietly reading the wrong field.
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCourseId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "courseId")
            val _columnIndexOfPartialCourseId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "partialCourseId")
            val _columnIndexOfPlayedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "playedAt")
            val _columnIndexOfType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfSessionDurationSeconds: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "sessionDurationSeconds")
            val _columnIndexOfIsSynchronized: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isSynchronized")
            val _columnIndexOfTotalDurationSeconds: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "totalDurationSeconds")
            val _columnIndexOfTotalSessions: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "totalSessions")
            val _result: PlaybackHistoryEntity?
            if (_stmt.step()) {
                // Columns backing non-null fields are read directly with getText. Columns backing
                // nullable fields are checked with isNull first, so a SQL NULL becomes a Kotlin
                // null and is never handed to a typed getter.
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCourseId: String
                _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
                val _tmpPartialCourseId: String?
                if (_stmt.isNull(_columnIndexOfPartialCourseId)) {
                    _tmpPartialCourseId = null
                } else {
                    _tmpPartialCourseId = _stmt.getText(_columnIndexOfPartialCourseId)
                }
                val _tmpPlayedAt: Instant
                // playedAt is stored as a Long timestamp and goes through
                // InstantConverter.toInstant. The entity field is a non-null Instant, so the
                // converted value has to exist before the entity can be built.
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfPlayedAt)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfPlayedAt)
                }
                val _tmp_1: Instant?
                _tmp_1 = InstantConverter.toInstant(_tmp)
                // A null at this point, whether it comes from a NULL column or from the converter,
                // stops the mapping with an IllegalStateException raised by error. The finally
                // block still closes the statement, and no entity is returned.
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpPlayedAt = _tmp_1
                }
                val _tmpType: String
                _tmpType = _stmt.getText(_columnIndexOfType)
                val _tmpSessionDurationSeconds: Int?
                if (_stmt.isNull(_columnIndexOfSessionDurationSeconds)) {
                    _tmpSessionDurationSeconds = null
                } else {
                    // The nullable Int keeps NULL as null. A stored value is narrowed with toInt,
                    // which keeps only the low 32 bits: 90 reads as 90, but 4294967386, which is
                    // 2^32 + 90, would also read as 90.
                    _tmpSessionDurationSeconds = _stmt.getLong(_columnIndexOfSessionDurationSeconds).toInt()
                }
                val _tmpIsSynchronized: Boolean
                val _tmp_2: Int
                // Booleans are stored as integers and read back with a non-zero test, so 1 and 2
                // both give true and only 0 gives false.
                _tmp_2 = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
                _tmpIsSynchronized = _tmp_2 != 0
                val _tmpTotalDurationSeconds: Int
                _tmpTotalDurationSeconds = _stmt.getLong(_columnIndexOfTotalDurationSeconds).toInt()
                val _tmpTotalSessions: Int
                _tmpTotalSessions = _stmt.getLong(_columnIndexOfTotalSessions).toInt()
                // Every field is passed by name, so the order of columns in the table does not
                // have to match the order of the constructor parameters.
                _result = PlaybackHistoryEntity(
                    id = _tmpId,
                    courseId = _tmpCourseId,
                    partialCourseId = _tmpPartialCourseId,
                    playedAt = _tmpPlayedAt,
                    type = _tmpType,
                    sessionDurationSeconds = _tmpSessionDurationSeconds,
                    isSynchronized = _tmpIsSynchronized,
                    totalDurationSeconds = _tmpTotalDurationSeconds,
                    totalSessions = _tmpTotalSessions,
                )
            } else {
                // When no row matches, the method returns null instead of throwing, and invoke
                // hands that null to its caller unchanged.
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Hides a playlist by setting its isHidden flag to 1 and leaves the row in place, unlike
     * deletePlaylist, which removes it. If no row has the given id, the UPDATE changes nothing and
     * raises no error. Running it twice on the same id leaves the same result as running it once.
     */
    private fun hidePlaylist(_connection: SQLiteConnection) {
        val _sql: String = """
        UPDATE playlist
        SET isHidden = 1
        WHERE id = (?)
    """
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // A single step() runs the UPDATE to completion. There is no result row to read, so
            // the Boolean that step() returns is not needed.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes the favorite_course row whose id equals argument. getPartialCourses joins
     * favorite_course on this same id, so after the delete the matching partial course reads back
     * with isBookmarked false and a null bookmarkedAt.
     */
    private fun deleteFavoriteCourse(_connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM favorite_course WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // Deleting an id that is not present is not an error; step() finishes and nothing is
            // removed.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes the playlist row outright instead of flagging it as hidePlaylist does. Whether rows
     * in other tables that refer to this playlist are affected is decided by the schema's
     * constraints, not by this method.
     */
    private fun deletePlaylist(_connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM playlist WHERE id = (?)"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns every file row whose id equals argument. If id is unique, the list has zero or one
     * element. An empty list, not null, means no file was found.
     */
    private fun getFiles(_connection: SQLiteConnection): List<FileEntity> {
        val _sql: String = "SELECT * FROM file  WHERE id=(?)"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // Rows are added in the order SQLite returns them. The statement has no ORDER BY, so
            // when several rows match, that order is not guaranteed.
            val _result: MutableList<FileEntity> = mutableListOf()
            // step() returns true while a row is available and false once the rows run out, so the
            // loop body runs once per returned row and not at all for an empty result.
            while (_stmt.step()) {
                val _item: FileEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpRemoteTrackUri: String
                _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
                val _tmpRemoteTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                    _tmpRemoteTrackUriTwo = null
                } else {
                    _tmpRemoteTrackUriTwo = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                }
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
                val _tmpIsVisible: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                _tmpIsVisible = _tmp != 0
                val _tmpProgress: Float
                // progress is read as a Double and narrowed to Float. A stored 0.1 therefore comes
                // back as the nearest Float, about 0.10000000149, so exact equality checks against
                // the stored Double can fail.
                _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                val _tmpIsDownloading: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
                _tmpIsDownloading = _tmp_1 != 0
                // Both timestamps here are optional. NULL is passed to InstantConverter as null,
                // and whatever it returns is stored as is, without the non-null check applied to
                // playedAt and createdAt.
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpUpdatedAt: Instant?
                _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
                val _tmp_3: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
                }
                val _tmpDownloadedAt: Instant?
                _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
                val _tmpIsSmartDownload: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
                _tmpIsSmartDownload = _tmp_4 != 0
                _item = FileEntity(
                    id = _tmpId,
                    remoteTrackUri = _tmpRemoteTrackUri,
                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                    localTrackUri = _tmpLocalTrackUri,
                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                    isVisible = _tmpIsVisible,
                    progress = _tmpProgress,
                    isDownloading = _tmpIsDownloading,
                    updatedAt = _tmpUpdatedAt,
                    downloadedAt = _tmpDownloadedAt,
                    isSmartDownload = _tmpIsSmartDownload,
                )
                // Each row becomes its own FileEntity, and the list owns all of them once the loop
                // ends. The statement is not needed after the loop and is closed before the caller
                // sees the list.
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even if a lookup or conversion throws
            // partway through the rows. In that case the partly filled list is discarded along
            // with the exception.
            _stmt.close()
        }
    }

    /**
     * Lists the sessions of one playlist in ascending sessionPlaylistNumber order. For example,
     * numbers 3, 1, 2 come back as 1, 2, 3. Rows with equal numbers have no defined order between
     * them.
     */
    private fun getPlaylistSessions(_connection: SQLiteConnection): List<PlaylistSessionEntity> {
        val _sql: String = """
        SELECT * FROM playlist_session
        WHERE playlistId = (?)
        ORDER BY sessionPlaylistNumber ASC
    """
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfSessionId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "sessionId")
            val _columnIndexOfPlaylistId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "playlistId")
            val _columnIndexOfSessionType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "sessionType")
            val _columnIndexOfSessionPlaylistNumber: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "sessionPlaylistNumber")
            val _result: MutableList<PlaylistSessionEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: PlaylistSessionEntity
                val _tmpSessionId: String
                _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                val _tmpPlaylistId: String
                _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
                val _tmpSessionType: PlaylistSessionType
                val _tmp: String
                // sessionType is stored as text and turned into a PlaylistSessionType by
                // EnumConverters. It is read without an isNull check because the entity field is
                // non-null.
                _tmp = _stmt.getText(_columnIndexOfSessionType)
                _tmpSessionType = EnumConverters.toPlaylistSessionType(_tmp)
                val _tmpSessionPlaylistNumber: Int
                // The playlist number is narrowed from the stored Long to Int, matching the Int
                // field the ORDER BY above sorts on.
                _tmpSessionPlaylistNumber = _stmt.getLong(_columnIndexOfSessionPlaylistNumber).toInt()
                _item = PlaylistSessionEntity(
                    sessionId = _tmpSessionId,
                    playlistId = _tmpPlaylistId,
                    sessionType = _tmpSessionType,
                    sessionPlaylistNumber = _tmpSessionPlaylistNumber,
                )
                // Rows are appended in SQL order, so the list keeps the ascending session numbers
                // without sorting again in Kotlin.
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists a program's parts. The ORDER BY names programId first, but the WHERE clause fixes
     * programId, so only position decides the order. For example, positions 2, 0, 1 come back as
     * 0, 1, 2.
     */
    private fun getProgramParts(_connection: SQLiteConnection): List<ProgramPartEntity> {
        val _sql: String = "SELECT * FROM program_part WHERE programId = ? ORDER BY programId ASC, position ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfProgramId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "programId")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfPosition: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfFontColor: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "fontColor")
            val _columnIndexOfImageUrl: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "imageUrl")
            val _result: MutableList<ProgramPartEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramPartEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpProgramId: String
                _tmpProgramId = _stmt.getText(_columnIndexOfProgramId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpPosition: Int
                // position is narrowed to Int. Because ordering is done in SQL, the list order
                // follows the stored values even if two parts share a position.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpFontColor: ProgramPartFontColor
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFontColor)
                // fontColor is required text converted by EnumConverters. A NULL here is not
                // handled the way nullable columns are, because the entity expects a value.
                _tmpFontColor = EnumConverters.toProgramPartFontColor(_tmp)
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                _item = ProgramPartEntity(
                    id = _tmpId,
                    programId = _tmpProgramId,
                    title = _tmpTitle,
                    description = _tmpDescription,
                    position = _tmpPosition,
                    fontColor = _tmpFontColor,
                    imageUrl = _tmpImageUrl,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fetches the program whose id equals argument and returns it as a list, which is empty when
     * nothing matches. invoke also uses this lookup for every index it does not list, so an
     * unexpected index reads a program rather than failing.
     */
    private fun getProgramById(_connection: SQLiteConnection): List<ProgramEntity> {
        val _sql: String = "SELECT * FROM program WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfSummary: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "summary")
            val _columnIndexOfSummaryTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "summaryTitle")
            val _columnIndexOfLabel: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfLabelUntil: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "labelUntil")
            val _columnIndexOfIsNewUntil: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isNewUntil")
            val _columnIndexOfPublishDate: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "publishDate")
            val _columnIndexOfIsAutoPlayEnabled: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isAutoPlayEnabled")
            val _columnIndexOfCategory: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfInterval: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "interval")
            val _columnIndexOfImageUrl: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "imageUrl")
            // The result is a list although the WHERE clause targets id; callers that expect one
            // program normally take the first element and treat an empty list as not found.
            val _result: MutableList<ProgramEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpSummary: String?
                if (_stmt.isNull(_columnIndexOfSummary)) {
                    _tmpSummary = null
                } else {
                    _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                }
                val _tmpSummaryTitle: String?
                if (_stmt.isNull(_columnIndexOfSummaryTitle)) {
                    _tmpSummaryTitle = null
                } else {
                    _tmpSummaryTitle = _stmt.getText(_columnIndexOfSummaryTitle)
                }
                val _tmpLabel: String?
                if (_stmt.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                }
                // labelUntil, isNewUntil and publishDate are all optional timestamps. Each one
                // gets the same isNull check and InstantConverter call, and unlike playedAt, none
                // of them has to be present.
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfLabelUntil)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfLabelUntil)
                }
                val _tmpLabelUntil: Instant?
                _tmpLabelUntil = InstantConverter.toInstant(_tmp)
                val _tmp_1: Long?
                if (_stmt.isNull(_columnIndexOfIsNewUntil)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsNewUntil)
                }
                val _tmpIsNewUntil: Instant?
                _tmpIsNewUntil = InstantConverter.toInstant(_tmp_1)
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfPublishDate)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfPublishDate)
                }
                val _tmpPublishDate: Instant?
                _tmpPublishDate = InstantConverter.toInstant(_tmp_2)
                // isAutoPlayEnabled follows the same non-zero rule as the other stored booleans,
                // so only 0 turns autoplay off in the mapped entity.
                val _tmpIsAutoPlayEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsAutoPlayEnabled).toInt()
                _tmpIsAutoPlayEnabled = _tmp_3 != 0
                // category, type and interval are nullable, so text is handed to EnumConverters
                // only when the column is not NULL. A NULL never reaches the converter and becomes
                // a null field directly.
                val _tmpCategory: ProgramCategory?
                if (_stmt.isNull(_columnIndexOfCategory)) {
                    _tmpCategory = null
                } else {
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfCategory)
                    _tmpCategory = EnumConverters.toProgramCategory(_tmp_4)
                }
                val _tmpType: ProgramType?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    val _tmp_5: String
                    _tmp_5 = _stmt.getText(_columnIndexOfType)
                    _tmpType = EnumConverters.toProgramType(_tmp_5)
                }
                val _tmpInterval: SessionSchedulingInterval?
                if (_stmt.isNull(_columnIndexOfInterval)) {
                    _tmpInterval = null
                } else {
                    val _tmp_6: String
                    _tmp_6 = _stmt.getText(_columnIndexOfInterval)
                    _tmpInterval = EnumConverters.toSessionSchedulingInterval(_tmp_6)
                }
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                // The program entity is built only after every column of the row has been read, so
                // a failing conversion on any column drops the whole row instead of producing a
                // partly filled object.
                _item = ProgramEntity(
                    id = _tmpId,
                    title = _tmpTitle,
                    subtitle = _tmpSubtitle,
                    description = _tmpDescription,
                    summary = _tmpSummary,
                    summaryTitle = _tmpSummaryTitle,
                    label = _tmpLabel,
                    labelUntil = _tmpLabelUntil,
                    isNewUntil = _tmpIsNewUntil,
                    publishDate = _tmpPublishDate,
                    isAutoPlayEnabled = _tmpIsAutoPlayEnabled,
                    category = _tmpCategory,
                    type = _tmpType,
                    interval = _tmpInterval,
                    imageUrl = _tmpImageUrl,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Collects every unit item under one program by walking three levels with nested IN
     * subqueries: from the program to its parts, from those parts to their units, and from those
     * units to their items. Only one value is bound, the program id, and items belonging to other
     * programs' units are filtered out by the subqueries.
     */
    private fun getUnitItems(_connection: SQLiteConnection): List<ProgramUnitItemEntity> {
        // Rows are sorted by programUnitId compared as text, then by position. Items are therefore
        // grouped per unit, but the units appear in id order, not in their own position order. For
        // example, ids u10 and u2 sort with u10 first.
        val _sql: String = "SELECT * FROM program_unit_item WHERE programUnitId IN (SELECT id FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?)) ORDER BY programUnitId ASC, position ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfProgramUnitId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "programUnitId")
            val _columnIndexOfHash: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "hash")
            val _columnIndexOfType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfPosition: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "position")
            // An empty list means the program has no parts, its parts have no units, or those
            // units have no items; the result does not say which level was empty.
            val _result: MutableList<ProgramUnitItemEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramUnitItemEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpProgramUnitId: String
                _tmpProgramUnitId = _stmt.getText(_columnIndexOfProgramUnitId)
                val _tmpHash: String
                _tmpHash = _stmt.getText(_columnIndexOfHash)
                // type may be NULL and then stays null. Only a present value is converted to a
                // ProgramUnitItemType.
                val _tmpType: ProgramUnitItemType?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    _tmpType = EnumConverters.toProgramUnitItemType(_tmp)
                }
                val _tmpPosition: Int
                // position is used by the SQL ordering and is also kept on each item, so callers
                // can regroup items by unit and still keep their order within each unit.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                _item = ProgramUnitItemEntity(
                    id = _tmpId,
                    programUnitId = _tmpProgramUnitId,
                    hash = _tmpHash,
                    type = _tmpType,
                    position = _tmpPosition,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists the units of every part of a program. They are grouped by programPartId compared as
     * text and ordered by position inside each part. The grouping follows part ids, not the parts'
     * own position values.
     */
    private fun getProgramUnits(_connection: SQLiteConnection): List<ProgramUnitEntity> {
        // The subquery resolves argument as a program id into its part ids, so passing a part id
        // here returns an empty list.
        val _sql: String = "SELECT * FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?) ORDER BY programPartId ASC, position ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfProgramPartId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "programPartId")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfPosition: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "position")
            // Units are collected in SQL order, so units of the same part sit next to each other
            // in the list.
            val _result: MutableList<ProgramUnitEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramUnitEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpProgramPartId: String
                _tmpProgramPartId = _stmt.getText(_columnIndexOfProgramPartId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                // subtitle and description are optional. They are read through a temporary only
                // when the column is not NULL, otherwise they are set to null.
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSubtitle)
                    _tmpSubtitle = _tmp
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDescription)
                    _tmpDescription = _tmp_1
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                _item = ProgramUnitEntity(
                    id = _tmpId,
                    programPartId = _tmpProgramPartId,
                    title = _tmpTitle,
                    subtitle = _tmpSubtitle,
                    description = _tmpDescription,
                    position = _tmpPosition,
                )
                // Each unit is appended as soon as it is built; no deduplication happens, so two
                // stored rows with the same id would both appear.
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the recommended-content links for every part of a program. Each link carries a part
     * id, a content id and a position. Only ids are returned, and contentId is not resolved into a
     * course or any other object here.
     */
    private fun getProgramRecommendedContent(_connection: SQLiteConnection):
            List<ProgramPartRecommendedContentEntity> {
        // Links are grouped by part id compared as text and ordered by position inside each part.
        // With parts p1 and p2 and positions 1, 0 under p1, the result is p1 position 0, p1
        // position 1, then the p2 links.
        val _sql: String = "SELECT * FROM program_part_recommended_content WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?) ORDER BY programPartId ASC, position ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfProgramPartId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "programPartId")
            val _columnIndexOfContentId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "contentId")
            val _columnIndexOfPosition: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "position")
            val _result: MutableList<ProgramPartRecommendedContentEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramPartRecommendedContentEntity
                val _tmpProgramPartId: String
                _tmpProgramPartId = _stmt.getText(_columnIndexOfProgramPartId)
                val _tmpContentId: String
                _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                val _tmpPosition: Int
                // All three columns are required by the entity, so each is read directly without
                // an isNull check.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                _item = ProgramPartRecommendedContentEntity(
                    programPartId = _tmpProgramPartId,
                    contentId = _tmpContentId,
                    position = _tmpPosition,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the CourseViewEntity rows whose id equals argument. The ORDER BY sorts by number and
     * then by id. In SQLite, NULL sorts before any value in ascending order, so a row with a null
     * number comes before one numbered 1. With id fixed by the WHERE clause, the id sort key only
     * matters for rows that tie on number.
     */
    private fun getCourseView(_connection: SQLiteConnection): List<CourseViewEntity> {
        // The source is queried by its entity name, CourseViewEntity, rather than by a lower-case
        // table name like the other queries in this class. Any change to that name has to be made
        // here as well.
        val _sql: String = "SELECT * FROM CourseViewEntity WHERE id =?  ORDER BY number, id ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // All fifty-five column positions are looked up by name once, before the loop, so each
            // row reuses them instead of searching names again.
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfIsFree: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isFree")
            val _columnIndexOfIsAvailable: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isAvailable")
            val _columnIndexOfImage: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfHeadImage: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "headImage")
            val _columnIndexOfRemoteTrackUri: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfHlsTrackUri: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
            val _columnIndexOfIsDaily: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfHeadThumbnail: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "headThumbnail")
            val _columnIndexOfDuration: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDurationTwo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "durationTwo")
            val _columnIndexOfDate: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfCourseType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "courseType")
            val _columnIndexOfPlayerTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "playerTitle")
            val _columnIndexOfIsShareable: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isShareable")
            val _columnIndexOfUpdatedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfCreatedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfColorDark: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "colorDark")
            val _columnIndexOfColorLight: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "colorLight")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfCourseSubtitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "courseSubtitle")
            val _columnIndexOfIsReadMoreExtended: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
            val _columnIndexOfIsEphemeral: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isEphemeral")
            val _columnIndexOfIsMoment: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isMoment")
            val _columnIndexOfNewUntil: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "newUntil")
            val _columnIndexOfIsEmbeddingBackgroundAudio: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
            val _columnIndexOfAudioId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "audioId")
            val _columnIndexOfExtensionPositionInMillis: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
            val _columnIndexOfExtensionPositionInMillisTwo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
            val _columnIndexOfPlaybackPositionInMillis: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
            val _columnIndexOfLastTimeListenedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
            val _columnIndexOfFinishedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "finishedAt")
            val _columnIndexOfIsFinished: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isFinished")
            val _columnIndexOfFavoriteId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "favoriteId")
            val _columnIndexOfCustomName: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "customName")
            val _columnIndexOfProgressId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "progressId")
            val _columnIndexOfIsProgressSynchronized: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isProgressVisible")
            val _columnIndexOfDownloadedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownloaded: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "backupDailyId")
            val _columnIndexOfCourseMoreInfoId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
            val _columnIndexOfFavoritedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "favoritedAt")
            val _columnIndexOfIsUserSubscribed: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isUserSubscribed")
            // The mapping below is long but uniform: required columns are read directly, nullable
            // ones go through isNull, booleans use the non-zero test, and timestamps go through
            // InstantConverter.
            val _result: MutableList<CourseViewEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: CourseViewEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                // id is the only text column here that is read without a null check. Title and the
                // other descriptive text fields may be NULL and map to null.
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfTitle)
                    _tmpTitle = _tmp
                }
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfSubtitle)
                    _tmpSubtitle = _tmp_1
                }
                // isFree and isAvailable are stored integers, so a value of 0 means false and any
                // other value means true.
                val _tmpIsFree: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsFree).toInt()
                _tmpIsFree = _tmp_2 != 0
                val _tmpIsAvailable: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
                _tmpIsAvailable = _tmp_3 != 0
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) {
                    _tmpImage = null
                } else {
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfImage)
                    _tmpImage = _tmp_4
                }
                val _tmpHeadImage: String?
                if (_stmt.isNull(_columnIndexOfHeadImage)) {
                    _tmpHeadImage = null
                } else {
                    val _tmp_5: String
                    _tmp_5 = _stmt.getText(_columnIndexOfHeadImage)
                    _tmpHeadImage = _tmp_5
                }
                val _tmpRemoteTrackUri: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                    _tmpRemoteTrackUri = null
                } else {
                    val _tmp_6: String
                    _tmp_6 = _stmt.getText(_columnIndexOfRemoteTrackUri)
                    _tmpRemoteTrackUri = _tmp_6
                }
                val _tmpHlsTrackUri: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                    _tmpHlsTrackUri = null
                } else {
                    val _tmp_7: String
                    _tmp_7 = _stmt.getText(_columnIndexOfHlsTrackUri)
                    _tmpHlsTrackUri = _tmp_7
                }
                val _tmpRemoteTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                    _tmpRemoteTrackUriTwo = null
                } else {
                    val _tmp_8: String
                    _tmp_8 = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                    _tmpRemoteTrackUriTwo = _tmp_8
                }
                val _tmpHlsTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                    _tmpHlsTrackUriTwo = null
                } else {
                    val _tmp_9: String
                    _tmp_9 = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                    _tmpHlsTrackUriTwo = _tmp_9
                }
                val _tmpIsDaily: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
                _tmpIsDaily = _tmp_10 != 0
                val _tmpIsDailyRandomizationEnabled: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                _tmpIsDailyRandomizationEnabled = _tmp_11 != 0
                // number is a nullable Int. It is also the first sort key of the query, so rows
                // with a null number are the ones listed first.
                val _tmpNumber: Int?
                if (_stmt.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfNumber).toInt()
                    _tmpNumber = _tmp_12
                }
                val _tmpIsExtendingSessionAvailable: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
                _tmpIsExtendingSessionAvailable = _tmp_13 != 0
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    val _tmp_14: String
                    _tmp_14 = _stmt.getText(_columnIndexOfThumbnail)
                    _tmpThumbnail = _tmp_14
                }
                val _tmpHeadThumbnail: String?
                if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                    _tmpHeadThumbnail = null
                } else {
                    val _tmp_15: String
                    _tmp_15 = _stmt.getText(_columnIndexOfHeadThumbnail)
                    _tmpHeadThumbnail = _tmp_15
                }
                // duration values stay as Long with no narrowing, unlike the Int columns, so large
                // millisecond values are kept exactly.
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
                // date is optional and is converted only through InstantConverter, with no
                // non-null requirement.
                val _tmp_16: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmpDate: Instant?
                _tmpDate = InstantConverter.toInstant(_tmp_16)
                // courseType is kept as raw text rather than converted to an enum, so any stored
                // string passes through unchanged.
                val _tmpCourseType: String
                _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                val _tmpPlayerTitle: String?
                if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                    _tmpPlayerTitle = null
                } else {
                    _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                }
                val _tmpIsShareable: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
                _tmpIsShareable = _tmp_18 != 0
                val _tmp_19: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = _stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpUpdatedAt: Instant?
                _tmpUpdatedAt = InstantConverter.toInstant(_tmp_19)
                val _tmp_20: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_20 = null
                } else {
                    _tmp_20 = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                val _tmpCreatedAt: Instant?
                _tmpCreatedAt = InstantConverter.toInstant(_tmp_20)
                val _tmpColorDark: String?
                if (_stmt.isNull(_columnIndexOfColorDark)) {
                    _tmpColorDark = null
                } else {
                    val _tmp_21: String
                    _tmp_21 = _stmt.getText(_columnIndexOfColorDark)
                    _tmpColorDark = _tmp_21
                }
                val _tmpColorLight: String?
                if (_stmt.isNull(_columnIndexOfColorLight)) {
                    _tmpColorLight = null
                } else {
                    val _tmp_22: String
                    _tmp_22 = _stmt.getText(_columnIndexOfColorLight)
                    _tmpColorLight = _tmp_22
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    val _tmp_23: String
                    _tmp_23 = _stmt.getText(_columnIndexOfDescription)
                    _tmpDescription = _tmp_23
                }
                val _tmpCourseSubtitle: String?
                if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                    _tmpCourseSubtitle = null
                } else {
                    val _tmp_24: String
                    _tmp_24 = _stmt.getText(_columnIndexOfCourseSubtitle)
                    _tmpCourseSubtitle = _tmp_24
                }
                val _tmpIsReadMoreExtended: Boolean
                val _tmp_25: Int
                _tmp_25 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                _tmpIsReadMoreExtended = _tmp_25 != 0
                val _tmpIsEphemeral: Boolean
                val _tmp_26: Int
                _tmp_26 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
                _tmpIsEphemeral = _tmp_26 != 0
                val _tmpIsMoment: Boolean
                val _tmp_27: Int
                _tmp_27 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
                _tmpIsMoment = _tmp_27 != 0
                val _tmp_28: Long?
                if (_stmt.isNull(_columnIndexOfNewUntil)) {
                    _tmp_28 = null
                } else {
                    _tmp_28 = _stmt.getLong(_columnIndexOfNewUntil)
                }
                val _tmpNewUntil: Instant?
                _tmpNewUntil = InstantConverter.toInstant(_tmp_28)
                val _tmpIsEmbeddingBackgroundAudio: Boolean
                val _tmp_29: Int
                _tmp_29 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                _tmpIsEmbeddingBackgroundAudio = _tmp_29 != 0
                val _tmpAudioId: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) {
                    _tmpAudioId = null
                } else {
                    val _tmp_30: String
                    _tmp_30 = _stmt.getText(_columnIndexOfAudioId)
                    _tmpAudioId = _tmp_30
                }
                // The three position columns are read as plain Long values with no isNull check,
                // matching the non-null Long fields of the entity.
                val _tmpExtensionPositionInMillis: Long
                _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                val _tmpExtensionPositionInMillisTwo: Long
                _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                val _tmpPlaybackPositionInMillis: Long
                _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                val _tmp_31: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                    _tmp_31 = null
                } else {
                    _tmp_31 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                }
                val _tmpLastTimeListenedAt: Instant?
                _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_31)
                val _tmp_32: Long?
                if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                    _tmp_32 = null
                } else {
                    _tmp_32 = _stmt.getLong(_columnIndexOfFinishedAt)
                }
                val _tmpFinishedAt: Instant?
                _tmpFinishedAt = InstantConverter.toInstant(_tmp_32)
                // isFinished has three states. NULL maps to null, 0 to false, and any other value,
                // such as 1, to true, because the let only runs when the column held a number.
                val _tmpIsFinished: Boolean?
                val _tmp_33: Int?
                if (_stmt.isNull(_columnIndexOfIsFinished)) {
                    _tmp_33 = null
                } else {
                    _tmp_33 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                }
                _tmpIsFinished = _tmp_33?.let { it != 0 }
                val _tmpFavoriteId: Int?
                if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                    _tmpFavoriteId = null
                } else {
                    val _tmp_34: Int
                    _tmp_34 = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                    _tmpFavoriteId = _tmp_34
                }
                val _tmpCustomName: String?
                if (_stmt.isNull(_columnIndexOfCustomName)) {
                    _tmpCustomName = null
                } else {
                    val _tmp_35: String
                    _tmp_35 = _stmt.getText(_columnIndexOfCustomName)
                    _tmpCustomName = _tmp_35
                }
                val _tmpProgressId: String?
                if (_stmt.isNull(_columnIndexOfProgressId)) {
                    _tmpProgressId = null
                } else {
                    val _tmp_36: String
                    _tmp_36 = _stmt.getText(_columnIndexOfProgressId)
                    _tmpProgressId = _tmp_36
                }
                val _tmpIsProgressSynchronized: Boolean
                val _tmp_37: Int
                _tmp_37 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                _tmpIsProgressSynchronized = _tmp_37 != 0
                val _tmpLocalTrackUri: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                    _tmpLocalTrackUri = null
                } else {
                    val _tmp_38: String
                    _tmp_38 = _stmt.getText(_columnIndexOfLocalTrackUri)
                    _tmpLocalTrackUri = _tmp_38
                }
                val _tmpLocalTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                    _tmpLocalTrackUriTwo = null
                } else {
                    val _tmp_39: String
                    _tmp_39 = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                    _tmpLocalTrackUriTwo = _tmp_39
                }
                // fileDownloadProgress is a nullable Double narrowed to Float. A stored 0.5
                // becomes 0.5f, and NULL stays null, so callers can tell a NULL from a stored 0.0.
                val _tmpFileDownloadProgress: Float?
                if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                    _tmpFileDownloadProgress = null
                } else {
                    val _tmp_40: Double
                    _tmp_40 = _stmt.getDouble(_columnIndexOfFileDownloadProgress)
                    _tmpFileDownloadProgress = _tmp_40.toFloat()
                }
                val _tmpIsProgressVisible: Boolean
                val _tmp_41: Int
                _tmp_41 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
                _tmpIsProgressVisible = _tmp_41 != 0
                val _tmp_42: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                    _tmp_42 = null
                } else {
                    _tmp_42 = _stmt.getLong(_columnIndexOfDownloadedAt)
                }
                val _tmpDownloadedAt: Instant?
                _tmpDownloadedAt = InstantConverter.toInstant(_tmp_42)
                val _tmpIsSmartDownloaded: Boolean
                val _tmp_43: Int
                _tmp_43 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                _tmpIsSmartDownloaded = _tmp_43 != 0
                // backupDailyId and favoriteId are nullable Ints narrowed from Long, so they
                // follow the same low-32-bit rule as the other narrowed integers.
                val _tmpBackupDailyId: Int?
                if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
                    _tmpBackupDailyId = null
                } else {
                    val _tmp_44: Int
                    _tmp_44 = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                    _tmpBackupDailyId = _tmp_44
                }
                val _tmpCourseMoreInfoId: String?
                if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
                    _tmpCourseMoreInfoId = null
                } else {
                    val _tmp_45: String
                    _tmp_45 = _stmt.getText(_columnIndexOfCourseMoreInfoId)
                    _tmpCourseMoreInfoId = _tmp_45
                }
                val _tmp_46: Long?
                if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                    _tmp_46 = null
                } else {
                    _tmp_46 = _stmt.getLong(_columnIndexOfFavoritedAt)
                }
                val _tmpFavoritedAt: Instant?
                _tmpFavoritedAt = InstantConverter.toInstant(_tmp_46)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_47: Int
                _tmp_47 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
                _tmpIsUserSubscribed = _tmp_47 != 0
                // The entity is built with named arguments. Reordering its constructor parameters
                // does not affect this mapping, but adding a new required parameter does.
                _item = CourseViewEntity(
                    id = _tmpId,
                    title = _tmpTitle,
                    subtitle = _tmpSubtitle,
                    isFree = _tmpIsFree,
                    isAvailable = _tmpIsAvailable,
                    image = _tmpImage,
                    headImage = _tmpHeadImage,
                    remoteTrackUri = _tmpRemoteTrackUri,
                    hlsTrackUri = _tmpHlsTrackUri,
                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                    hlsTrackUriTwo = _tmpHlsTrackUriTwo,
                    isDaily = _tmpIsDaily,
                    isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
                    number = _tmpNumber,
                    isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
                    thumbnail = _tmpThumbnail,
                    headThumbnail = _tmpHeadThumbnail,
                    duration = _tmpDuration,
                    durationTwo = _tmpDurationTwo,
                    date = _tmpDate,
                    courseType = _tmpCourseType,
                    playerTitle = _tmpPlayerTitle,
                    isShareable = _tmpIsShareable,
                    updatedAt = _tmpUpdatedAt,
                    createdAt = _tmpCreatedAt,
                    colorDark = _tmpColorDark,
                    colorLight = _tmpColorLight,
                    description = _tmpDescription,
                    courseSubtitle = _tmpCourseSubtitle,
                    isReadMoreExtended = _tmpIsReadMoreExtended,
                    isEphemeral = _tmpIsEphemeral,
                    isMoment = _tmpIsMoment,
                    newUntil = _tmpNewUntil,
                    isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
                    audioId = _tmpAudioId,
                    extensionPositionInMillis = _tmpExtensionPositionInMillis,
                    extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                    finishedAt = _tmpFinishedAt,
                    isFinished = _tmpIsFinished,
                    favoriteId = _tmpFavoriteId,
                    customName = _tmpCustomName,
                    progressId = _tmpProgressId,
                    isProgressSynchronized = _tmpIsProgressSynchronized,
                    localTrackUri = _tmpLocalTrackUri,
                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                    fileDownloadProgress = _tmpFileDownloadProgress,
                    isProgressVisible = _tmpIsProgressVisible,
                    downloadedAt = _tmpDownloadedAt,
                    isSmartDownloaded = _tmpIsSmartDownloaded,
                    backupDailyId = _tmpBackupDailyId,
                    courseMoreInfoId = _tmpCourseMoreInfoId,
                    favoritedAt = _tmpFavoritedAt,
                    isUserSubscribed = _tmpIsUserSubscribed,
                )
                // One CourseViewEntity is appended per row. If several rows share the id, all of
                // them are returned in the order set by the ORDER BY.
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the course views linked to one author through author_course. The inner subquery
     * first narrows author_course to that author. The INNER JOIN then keeps only courses that have
     * such a link, producing one output row per matching link row. An author with no links yields
     * an empty list.
     */
    private fun getAuthorCourses(_connection: SQLiteConnection): List<CourseViewEntity> {
        // The outer SELECT names the view's columns one by one. This drops the joined
        // author_course columns and fixes each column's position, and the numeric indexes below
        // depend on exactly this order.
        val _sql: String = """SELECT `id`, `title`, `subtitle`, `isFree`, `isAvailable`, `image`, `headImage`, `remoteTrackUri`, `hlsTrackUri`, `remoteTrackUriTwo`, `hlsTrackUriTwo`, `isDaily`, `isDailyRandomizationEnabled`, `number`, `isExtendingSessionAvailable`, `thumbnail`, `headThumbnail`, `duration`, `durationTwo`, `date`, `courseType`, `playerTitle`, `isShareable`, `updatedAt`, `createdAt`, `colorDark`, `colorLight`, `description`, `courseSubtitle`, `isReadMoreExtended`, `isEphemeral`, `isMoment`, `newUntil`, `isEmbeddingBackgroundAudio`, `audioId`, `extensionPositionInMillis`, `extensionPositionInMillisTwo`, `playbackPositionInMillis`, `lastTimeListenedAt`, `finishedAt`, `isFinished`, `favoriteId`, `customName`, `progressId`, `isProgressSynchronized`, `localTrackUri`, `localTrackUriTwo`, `fileDownloadProgress`, `isProgressVisible`, `downloadedAt`, `isSmartDownloaded`, `backupDailyId`, `courseMoreInfoId`, `favoritedAt`, `isUserSubscribed` FROM (
            SELECT * FROM CourseViewEntity as courseView
            INNER JOIN 
                (
                SELECT * FROM author_course 
                WHERE authorId = ?
                ) as author on author.courseId = courseView.id            
        )"""
        // The statement is prepared once per call and closed in the finally below, like every
        // other query in this class.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // Column indexes are written as numbers because the projection order is fixed by the
            // SQL above. Inserting a column into that SELECT list without renumbering would shift
            // every later read; for example, one new column before title would make index 1 read
            // that new column instead of title.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfTitle: Int = 1
            val _columnIndexOfSubtitle: Int = 2
            val _columnIndexOfIsFree: Int = 3
            val _columnIndexOfIsAvailable: Int = 4
            val _columnIndexOfImage: Int = 5
            val _columnIndexOfHeadImage: Int = 6
            val _columnIndexOfRemoteTrackUri: Int = 7
            val _columnIndexOfHlsTrackUri: Int = 8
            val _columnIndexOfRemoteTrackUriTwo: Int = 9
            val _columnIndexOfHlsTrackUriTwo: Int = 10
            val _columnIndexOfIsDaily: Int = 11
            val _columnIndexOfIsDailyRandomizationEnabled: Int = 12
            val _columnIndexOfNumber: Int = 13
            val _columnIndexOfIsExtendingSessionAvailable: Int = 14
            val _columnIndexOfThumbnail: Int = 15
            val _columnIndexOfHeadThumbnail: Int = 16
            val _columnIndexOfDuration: Int = 17
            val _columnIndexOfDurationTwo: Int = 18
            val _columnIndexOfDate: Int = 19
            val _columnIndexOfCourseType: Int = 20
            val _columnIndexOfPlayerTitle: Int = 21
            val _columnIndexOfIsShareable: Int = 22
            val _columnIndexOfUpdatedAt: Int = 23
            val _columnIndexOfCreatedAt: Int = 24
            val _columnIndexOfColorDark: Int = 25
            val _columnIndexOfColorLight: Int = 26
            val _columnIndexOfDescription: Int = 27
            val _columnIndexOfCourseSubtitle: Int = 28
            val _columnIndexOfIsReadMoreExtended: Int = 29
            val _columnIndexOfIsEphemeral: Int = 30
            val _columnIndexOfIsMoment: Int = 31
            val _columnIndexOfNewUntil: Int = 32
            val _columnIndexOfIsEmbeddingBackgroundAudio: Int = 33
            val _columnIndexOfAudioId: Int = 34
            val _columnIndexOfExtensionPositionInMillis: Int = 35
            val _columnIndexOfExtensionPositionInMillisTwo: Int = 36
            val _columnIndexOfPlaybackPositionInMillis: Int = 37
            val _columnIndexOfLastTimeListenedAt: Int = 38
            val _columnIndexOfFinishedAt: Int = 39
            val _columnIndexOfIsFinished: Int = 40
            val _columnIndexOfFavoriteId: Int = 41
            val _columnIndexOfCustomName: Int = 42
            val _columnIndexOfProgressId: Int = 43
            val _columnIndexOfIsProgressSynchronized: Int = 44
            val _columnIndexOfLocalTrackUri: Int = 45
            val _columnIndexOfLocalTrackUriTwo: Int = 46
            val _columnIndexOfFileDownloadProgress: Int = 47
            val _columnIndexOfIsProgressVisible: Int = 48
            val _columnIndexOfDownloadedAt: Int = 49
            val _columnIndexOfIsSmartDownloaded: Int = 50
            val _columnIndexOfBackupDailyId: Int = 51
            val _columnIndexOfCourseMoreInfoId: Int = 52
            val _columnIndexOfFavoritedAt: Int = 53
            val _columnIndexOfIsUserSubscribed: Int = 54
            // The result list holds the same entity type as getCourseView, so both can feed the
            // same callers.
            val _result: MutableList<CourseViewEntity> = mutableListOf()
            // The row mapping below matches getCourseView field by field; only the source of the
            // column indexes differs.
            while (_stmt.step()) {
                val _item: CourseViewEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfTitle)
                    _tmpTitle = _tmp
                }
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfSubtitle)
                    _tmpSubtitle = _tmp_1
                }
                val _tmpIsFree: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsFree).toInt()
                _tmpIsFree = _tmp_2 != 0
                val _tmpIsAvailable: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
                _tmpIsAvailable = _tmp_3 != 0
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) {
                    _tmpImage = null
                } else {
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfImage)
                    _tmpImage = _tmp_4
                }
                val _tmpHeadImage: String?
                if (_stmt.isNull(_columnIndexOfHeadImage)) {
                    _tmpHeadImage = null
                } else {
                    val _tmp_5: String
                    _tmp_5 = _stmt.getText(_columnIndexOfHeadImage)
                    _tmpHeadImage = _tmp_5
                }
                val _tmpRemoteTrackUri: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) {
                    _tmpRemoteTrackUri = null
                } else {
                    val _tmp_6: String
                    _tmp_6 = _stmt.getText(_columnIndexOfRemoteTrackUri)
                    _tmpRemoteTrackUri = _tmp_6
                }
                val _tmpHlsTrackUri: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                    _tmpHlsTrackUri = null
                } else {
                    val _tmp_7: String
                    _tmp_7 = _stmt.getText(_columnIndexOfHlsTrackUri)
                    _tmpHlsTrackUri = _tmp_7
                }
                val _tmpRemoteTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                    _tmpRemoteTrackUriTwo = null
                } else {
                    val _tmp_8: String
                    _tmp_8 = _stmt.getText(_columnIndexOfRemoteTrackUriTwo)
                    _tmpRemoteTrackUriTwo = _tmp_8
                }
                val _tmpHlsTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) {
                    _tmpHlsTrackUriTwo = null
                } else {
                    val _tmp_9: String
                    _tmp_9 = _stmt.getText(_columnIndexOfHlsTrackUriTwo)
                    _tmpHlsTrackUriTwo = _tmp_9
                }
                val _tmpIsDaily: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
                _tmpIsDaily = _tmp_10 != 0
                val _tmpIsDailyRandomizationEnabled: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                _tmpIsDailyRandomizationEnabled = _tmp_11 != 0
                val _tmpNumber: Int?
                if (_stmt.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfNumber).toInt()
                    _tmpNumber = _tmp_12
                }
                val _tmpIsExtendingSessionAvailable: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt()
                _tmpIsExtendingSessionAvailable = _tmp_13 != 0
                val _tmpThumbnail: String?
                if (_stmt.isNull(_columnIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    val _tmp_14: String
                    _tmp_14 = _stmt.getText(_columnIndexOfThumbnail)
                    _tmpThumbnail = _tmp_14
                }
                val _tmpHeadThumbnail: String?
                if (_stmt.isNull(_columnIndexOfHeadThumbnail)) {
                    _tmpHeadThumbnail = null
                } else {
                    val _tmp_15: String
                    _tmp_15 = _stmt.getText(_columnIndexOfHeadThumbnail)
                    _tmpHeadThumbnail = _tmp_15
                }
                // duration and durationTwo stay as nullable Long values, with NULL kept as null
                // rather than turned into zero.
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
                val _tmp_16: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmpDate: Instant?
                _tmpDate = InstantConverter.toInstant(_tmp_16)
                val _tmpCourseType: String
                _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                val _tmpPlayerTitle: String?
                if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                    _tmpPlayerTitle = null
                } else {
                    _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                }
                val _tmpIsShareable: Boolean
                val _tmp_18: Int
                _tmp_18 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
                _tmpIsShareable = _tmp_18 != 0
                val _tmp_19: Long?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = _stmt.getLong(_columnIndexOfUpdatedAt)
                }
                val _tmpUpdatedAt: Instant?
                _tmpUpdatedAt = InstantConverter.toInstant(_tmp_19)
                val _tmp_20: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_20 = null
                } else {
                    _tmp_20 = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                val _tmpCreatedAt: Instant?
                _tmpCreatedAt = InstantConverter.toInstant(_tmp_20)
                val _tmpColorDark: String?
                if (_stmt.isNull(_columnIndexOfColorDark)) {
                    _tmpColorDark = null
                } else {
                    val _tmp_21: String
                    _tmp_21 = _stmt.getText(_columnIndexOfColorDark)
                    _tmpColorDark = _tmp_21
                }
                val _tmpColorLight: String?
                if (_stmt.isNull(_columnIndexOfColorLight)) {
                    _tmpColorLight = null
                } else {
                    val _tmp_22: String
                    _tmp_22 = _stmt.getText(_columnIndexOfColorLight)
                    _tmpColorLight = _tmp_22
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    val _tmp_23: String
                    _tmp_23 = _stmt.getText(_columnIndexOfDescription)
                    _tmpDescription = _tmp_23
                }
                val _tmpCourseSubtitle: String?
                if (_stmt.isNull(_columnIndexOfCourseSubtitle)) {
                    _tmpCourseSubtitle = null
                } else {
                    val _tmp_24: String
                    _tmp_24 = _stmt.getText(_columnIndexOfCourseSubtitle)
                    _tmpCourseSubtitle = _tmp_24
                }
                val _tmpIsReadMoreExtended: Boolean
                val _tmp_25: Int
                _tmp_25 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                _tmpIsReadMoreExtended = _tmp_25 != 0
                val _tmpIsEphemeral: Boolean
                val _tmp_26: Int
                _tmp_26 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
                _tmpIsEphemeral = _tmp_26 != 0
                val _tmpIsMoment: Boolean
                val _tmp_27: Int
                _tmp_27 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
                _tmpIsMoment = _tmp_27 != 0
                val _tmp_28: Long?
                if (_stmt.isNull(_columnIndexOfNewUntil)) {
                    _tmp_28 = null
                } else {
                    _tmp_28 = _stmt.getLong(_columnIndexOfNewUntil)
                }
                val _tmpNewUntil: Instant?
                _tmpNewUntil = InstantConverter.toInstant(_tmp_28)
                val _tmpIsEmbeddingBackgroundAudio: Boolean
                val _tmp_29: Int
                _tmp_29 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                _tmpIsEmbeddingBackgroundAudio = _tmp_29 != 0
                val _tmpAudioId: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) {
                    _tmpAudioId = null
                } else {
                    val _tmp_30: String
                    _tmp_30 = _stmt.getText(_columnIndexOfAudioId)
                    _tmpAudioId = _tmp_30
                }
                // Position columns are required Long values, so they are read directly at their
                // fixed indexes 35 to 37.
                val _tmpExtensionPositionInMillis: Long
                _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                val _tmpExtensionPositionInMillisTwo: Long
                _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                val _tmpPlaybackPositionInMillis: Long
                _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                val _tmp_31: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                    _tmp_31 = null
                } else {
                    _tmp_31 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                }
                val _tmpLastTimeListenedAt: Instant?
                _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_31)
                val _tmp_32: Long?
                if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                    _tmp_32 = null
                } else {
                    _tmp_32 = _stmt.getLong(_columnIndexOfFinishedAt)
                }
                val _tmpFinishedAt: Instant?
                _tmpFinishedAt = InstantConverter.toInstant(_tmp_32)
                val _tmpIsFinished: Boolean?
                val _tmp_33: Int?
                if (_stmt.isNull(_columnIndexOfIsFinished)) {
                    _tmp_33 = null
                } else {
                    _tmp_33 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                }
                // As in getCourseView, NULL maps to null and only a stored 0 maps to false.
                _tmpIsFinished = _tmp_33?.let { it != 0 }
                val _tmpFavoriteId: Int?
                if (_stmt.isNull(_columnIndexOfFavoriteId)) {
                    _tmpFavoriteId = null
                } else {
                    val _tmp_34: Int
                    _tmp_34 = _stmt.getLong(_columnIndexOfFavoriteId).toInt()
                    _tmpFavoriteId = _tmp_34
                }
                val _tmpCustomName: String?
                if (_stmt.isNull(_columnIndexOfCustomName)) {
                    _tmpCustomName = null
                } else {
                    val _tmp_35: String
                    _tmp_35 = _stmt.getText(_columnIndexOfCustomName)
                    _tmpCustomName = _tmp_35
                }
                val _tmpProgressId: String?
                if (_stmt.isNull(_columnIndexOfProgressId)) {
                    _tmpProgressId = null
                } else {
                    val _tmp_36: String
                    _tmp_36 = _stmt.getText(_columnIndexOfProgressId)
                    _tmpProgressId = _tmp_36
                }
                val _tmpIsProgressSynchronized: Boolean
                val _tmp_37: Int
                _tmp_37 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                _tmpIsProgressSynchronized = _tmp_37 != 0
                val _tmpLocalTrackUri: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUri)) {
                    _tmpLocalTrackUri = null
                } else {
                    val _tmp_38: String
                    _tmp_38 = _stmt.getText(_columnIndexOfLocalTrackUri)
                    _tmpLocalTrackUri = _tmp_38
                }
                val _tmpLocalTrackUriTwo: String?
                if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) {
                    _tmpLocalTrackUriTwo = null
                } else {
                    val _tmp_39: String
                    _tmp_39 = _stmt.getText(_columnIndexOfLocalTrackUriTwo)
                    _tmpLocalTrackUriTwo = _tmp_39
                }
                val _tmpFileDownloadProgress: Float?
                if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
                    _tmpFileDownloadProgress = null
                } else {
                    val _tmp_40: Double
                    _tmp_40 = _stmt.getDouble(_columnIndexOfFileDownloadProgress)
                    _tmpFileDownloadProgress = _tmp_40.toFloat()
                }
                val _tmpIsProgressVisible: Boolean
                val _tmp_41: Int
                _tmp_41 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
                _tmpIsProgressVisible = _tmp_41 != 0
                val _tmp_42: Long?
                if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                    _tmp_42 = null
                } else {
                    _tmp_42 = _stmt.getLong(_columnIndexOfDownloadedAt)
                }
                val _tmpDownloadedAt: Instant?
                _tmpDownloadedAt = InstantConverter.toInstant(_tmp_42)
                val _tmpIsSmartDownloaded: Boolean
                val _tmp_43: Int
                _tmp_43 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                _tmpIsSmartDownloaded = _tmp_43 != 0
                val _tmpBackupDailyId: Int?
                if (_stmt.isNull(_columnIndexOfBackupDailyId)) {
                    _tmpBackupDailyId = null
                } else {
                    val _tmp_44: Int
                    _tmp_44 = _stmt.getLong(_columnIndexOfBackupDailyId).toInt()
                    _tmpBackupDailyId = _tmp_44
                }
                val _tmpCourseMoreInfoId: String?
                if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) {
                    _tmpCourseMoreInfoId = null
                } else {
                    val _tmp_45: String
                    _tmp_45 = _stmt.getText(_columnIndexOfCourseMoreInfoId)
                    _tmpCourseMoreInfoId = _tmp_45
                }
                val _tmp_46: Long?
                if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                    _tmp_46 = null
                } else {
                    _tmp_46 = _stmt.getLong(_columnIndexOfFavoritedAt)
                }
                val _tmpFavoritedAt: Instant?
                _tmpFavoritedAt = InstantConverter.toInstant(_tmp_46)
                val _tmpIsUserSubscribed: Boolean
                val _tmp_47: Int
                _tmp_47 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
                _tmpIsUserSubscribed = _tmp_47 != 0
                // The entity is assembled from the fixed-index reads. A wrong index above would
                // place a value in the wrong field without any error, as long as the types happen
                // to line up.
                _item = CourseViewEntity(
                    id = _tmpId,
                    title = _tmpTitle,
                    subtitle = _tmpSubtitle,
                    isFree = _tmpIsFree,
                    isAvailable = _tmpIsAvailable,
                    image = _tmpImage,
                    headImage = _tmpHeadImage,
                    remoteTrackUri = _tmpRemoteTrackUri,
                    hlsTrackUri = _tmpHlsTrackUri,
                    remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
                    hlsTrackUriTwo = _tmpHlsTrackUriTwo,
                    isDaily = _tmpIsDaily,
                    isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
                    number = _tmpNumber,
                    isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
                    thumbnail = _tmpThumbnail,
                    headThumbnail = _tmpHeadThumbnail,
                    duration = _tmpDuration,
                    durationTwo = _tmpDurationTwo,
                    date = _tmpDate,
                    courseType = _tmpCourseType,
                    playerTitle = _tmpPlayerTitle,
                    isShareable = _tmpIsShareable,
                    updatedAt = _tmpUpdatedAt,
                    createdAt = _tmpCreatedAt,
                    colorDark = _tmpColorDark,
                    colorLight = _tmpColorLight,
                    description = _tmpDescription,
                    courseSubtitle = _tmpCourseSubtitle,
                    isReadMoreExtended = _tmpIsReadMoreExtended,
                    isEphemeral = _tmpIsEphemeral,
                    isMoment = _tmpIsMoment,
                    newUntil = _tmpNewUntil,
                    isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
                    audioId = _tmpAudioId,
                    extensionPositionInMillis = _tmpExtensionPositionInMillis,
                    extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                    finishedAt = _tmpFinishedAt,
                    isFinished = _tmpIsFinished,
                    favoriteId = _tmpFavoriteId,
                    customName = _tmpCustomName,
                    progressId = _tmpProgressId,
                    isProgressSynchronized = _tmpIsProgressSynchronized,
                    localTrackUri = _tmpLocalTrackUri,
                    localTrackUriTwo = _tmpLocalTrackUriTwo,
                    fileDownloadProgress = _tmpFileDownloadProgress,
                    isProgressVisible = _tmpIsProgressVisible,
                    downloadedAt = _tmpDownloadedAt,
                    isSmartDownloaded = _tmpIsSmartDownloaded,
                    backupDailyId = _tmpBackupDailyId,
                    courseMoreInfoId = _tmpCourseMoreInfoId,
                    favoritedAt = _tmpFavoritedAt,
                    isUserSubscribed = _tmpIsUserSubscribed,
                )
                // Rows are appended in the order SQLite returns them; the query has no ORDER BY,
                // so courses by the same author come back in no guaranteed order.
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists the authors of one course together with their details, ordered by each author's
     * position in author_course. Both joins are INNER, so an author with no author_details row, or
     * with no link to this course, is left out rather than returned with empty details.
     */
    private fun getCourseAuthors(_connection: SQLiteConnection): List<AuthorWithDetailsEntity> {
        // The columns are aliased with author_ and author_details_ prefixes so the two id columns
        // get distinct names. The code below reads them by position 0 to 4, so their order in this
        // SELECT list must stay as it is.
        val _sql: String = """
        SELECT 
        author.id AS author_id, author.name AS author_name
    , 
        author_details.id AS author_details_id,
        author_details.bio AS author_details_bio,
        author_details.imageUri AS author_details_imageUri 
     
        FROM author 
        INNER JOIN author_details ON author_details.id = author.id
     
        INNER JOIN author_course ON author_course.authorId = author.id
    
        WHERE author_course.courseId = (?)
        ORDER BY author_course.position
    """
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // No name lookup is done before the loop; every column is accessed by its fixed
            // position in the SELECT list.
            val _result: MutableList<AuthorWithDetailsEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: AuthorWithDetailsEntity
                val _tmpAuthor: AuthorEntity
                val _tmpId: String
                // Positions 0 and 1 build the AuthorEntity, and positions 2 to 4 build the
                // AuthorDetailsEntity. Position 2 holds the same value as position 0 because the
                // join condition makes the two ids equal.
                _tmpId = _stmt.getText(0)
                val _tmpName: String
                _tmpName = _stmt.getText(1)
                _tmpAuthor = AuthorEntity(
                    id = _tmpId,
                    name = _tmpName,
                )
                val _tmpDetails: AuthorDetailsEntity
                val _tmpId_1: String
                // The details id is read separately rather than copied from the author id, so the
                // details object is built only from its own columns.
                _tmpId_1 = _stmt.getText(2)
                val _tmpBio: String?
                if (_stmt.isNull(3)) {
                    _tmpBio = null
                } else {
                    _tmpBio = _stmt.getText(3)
                }
                // Only bio and imageUri may be NULL. The ids and the name are read directly
                // because the entities require them.
                val _tmpImageUri: String?
                if (_stmt.isNull(4)) {
                    _tmpImageUri = null
                } else {
                    _tmpImageUri = _stmt.getText(4)
                }
                _tmpDetails = AuthorDetailsEntity(
                    id = _tmpId_1,
                    bio = _tmpBio,
                    imageUri = _tmpImageUri,
                )
                // Each row becomes one pair of an author and its details. An author linked twice
                // to the same course would appear twice.
                _item = AuthorWithDetailsEntity(
                    author = _tmpAuthor,
                    details = _tmpDetails,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the course_more_info rows whose id equals argument. summary is non-null in the entity
     * and is read without a null check, so a row is expected to carry a summary.
     */
    private fun getCourseMoreInfo(_connection: SQLiteConnection): List<CourseMoreInfoEntity> {
        val _sql: String = "SELECT * FROM course_more_info  WHERE id=(?)"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSummary: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "summary")
            val _result: MutableList<CourseMoreInfoEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: CourseMoreInfoEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpSummary: String
                _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                // The entity takes just the two columns read above; any further columns in the
                // table are ignored because only these two positions are looked up.
                _item = CourseMoreInfoEntity(id = _tmpId, summary = _tmpSummary)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the pack_more_info rows whose id equals argument. Like course_more_info, only two
     * columns are mapped, and info must be present.
     */
    private fun getPackMoreInfo(_connection: SQLiteConnection): List<PackMoreInfoEntity> {
        val _sql: String = "SELECT * FROM pack_more_info  WHERE id=(?)"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfInfo: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "info")
            val _result: MutableList<PackMoreInfoEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: PackMoreInfoEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpInfo: String
                _tmpInfo = _stmt.getText(_columnIndexOfInfo)
                // The list is empty when no row has this id, so callers handle absence by checking
                // for an empty list.
                _item = PackMoreInfoEntity(id = _tmpId, info = _tmpInfo)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Has the same shape and column order as getCourseAuthors, but joins author_pack and filters
     * on packHash. argument must therefore be a pack hash, not a course id. Authors come back in
     * author_pack.position order.
     */
    private fun getPackAuthors(_connection: SQLiteConnection): List<AuthorWithDetailsEntity> {
        val _sql: String = """
        SELECT 
        author.id AS author_id, author.name AS author_name
    , 
        author_details.id AS author_details_id,
        author_details.bio AS author_details_bio,
        author_details.imageUri AS author_details_imageUri 
     
        FROM author 
        INNER JOIN author_details ON author_details.id = author.id
     
        INNER JOIN author_pack ON author_pack.authorId = author.id
    
        WHERE author_pack.packHash = (?)
        ORDER BY author_pack.position
    """
        // The fixed positions 0 to 4 used below follow the aliased SELECT list, exactly as in the
        // course variant.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _result: MutableList<AuthorWithDetailsEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: AuthorWithDetailsEntity
                val _tmpAuthor: AuthorEntity
                val _tmpId: String
                _tmpId = _stmt.getText(0)
                val _tmpName: String
                _tmpName = _stmt.getText(1)
                _tmpAuthor = AuthorEntity(
                    id = _tmpId,
                    name = _tmpName,
                )
                val _tmpDetails: AuthorDetailsEntity
                val _tmpId_1: String
                _tmpId_1 = _stmt.getText(2)
                val _tmpBio: String?
                if (_stmt.isNull(3)) {
                    _tmpBio = null
                } else {
                    _tmpBio = _stmt.getText(3)
                }
                val _tmpImageUri: String?
                if (_stmt.isNull(4)) {
                    _tmpImageUri = null
                } else {
                    _tmpImageUri = _stmt.getText(4)
                }
                _tmpDetails = AuthorDetailsEntity(
                    id = _tmpId_1,
                    bio = _tmpBio,
                    imageUri = _tmpImageUri,
                )
                _item = AuthorWithDetailsEntity(
                    author = _tmpAuthor,
                    details = _tmpDetails,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same statement and the same row mapping as getCourseAuthors: author_course filtered
     * by courseId, both joins INNER, and results ordered by link position.
     */
    private fun getCourseAuthorList(_connection: SQLiteConnection): List<AuthorWithDetailsEntity> {
        val _sql: String = """
        SELECT 
        author.id AS author_id, author.name AS author_name
    , 
        author_details.id AS author_details_id,
        author_details.bio AS author_details_bio,
        author_details.imageUri AS author_details_imageUri 
     
        FROM author 
        INNER JOIN author_details ON author_details.id = author.id
     
        INNER JOIN author_course ON author_course.authorId = author.id
    
        WHERE author_course.courseId = (?)
        ORDER BY author_course.position
    """
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _result: MutableList<AuthorWithDetailsEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: AuthorWithDetailsEntity
                val _tmpAuthor: AuthorEntity
                val _tmpId: String
                _tmpId = _stmt.getText(0)
                val _tmpName: String
                _tmpName = _stmt.getText(1)
                _tmpAuthor = AuthorEntity(
                    id = _tmpId,
                    name = _tmpName,
                )
                val _tmpDetails: AuthorDetailsEntity
                val _tmpId_1: String
                _tmpId_1 = _stmt.getText(2)
                val _tmpBio: String?
                if (_stmt.isNull(3)) {
                    _tmpBio = null
                } else {
                    _tmpBio = _stmt.getText(3)
                }
                val _tmpImageUri: String?
                if (_stmt.isNull(4)) {
                    _tmpImageUri = null
                } else {
                    _tmpImageUri = _stmt.getText(4)
                }
                _tmpDetails = AuthorDetailsEntity(
                    id = _tmpId_1,
                    bio = _tmpBio,
                    imageUri = _tmpImageUri,
                )
                _item = AuthorWithDetailsEntity(
                    author = _tmpAuthor,
                    details = _tmpDetails,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Gathers the completion screens attached anywhere in one program's tree: screens owned by the
     * program itself, by any of its parts, or by any unit of those parts. ownerType says which
     * level ownerId points to, so the same id column is matched against a different table in each
     * branch.
     */
    private fun getCompletionScreens(_connection: SQLiteConnection):
            List<ProgramCompletionScreenEntity> {
        // For argument p1, a Program row matches when its ownerId is p1. A Part row matches when
        // its ownerId is a part whose programId is p1. A Unit row matches when its unit's part has
        // programId p1. A row with any other ownerType text matches none of the three branches.
        val _sql: String = "SELECT * FROM program_completion_screen WHERE (ownerType = 'Program' AND ownerId = ?) OR (ownerType = 'Part' AND ownerId IN (SELECT id FROM program_part WHERE programId = ?)) OR (ownerType = 'Unit' AND ownerId IN (SELECT id FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?)))"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // The statement has three placeholders, and each one must be bound. An unbound
            // placeholder is NULL in SQLite, and comparing with programId = NULL matches nothing,
            // so leaving the second or third unbound would drop the part or unit screens without
            // any error.
            _stmt.bindText(_argIndex, argument)
            // All three positions receive the same argument, because each branch of the WHERE
            // clause starts from the same program id.
            _argIndex = 2
            _stmt.bindText(_argIndex, argument)
            _argIndex = 3
            _stmt.bindText(_argIndex, argument)
            // Columns are looked up by name because the query uses SELECT *; the order of columns
            // in program_completion_screen therefore does not matter here.
            val _columnIndexOfOwnerId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "ownerId")
            val _columnIndexOfOwnerType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "ownerType")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLabel: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfContentIds: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "contentIds")
            val _result: MutableList<ProgramCompletionScreenEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramCompletionScreenEntity
                val _tmpOwnerId: String
                _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
                val _tmpOwnerType: ProgramCompletionScreenOwnerType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfOwnerType)
                // ownerType is required text turned into a ProgramCompletionScreenOwnerType by
                // EnumConverters; the SQL only admits the three literal values it tests for.
                _tmpOwnerType = EnumConverters.toProgramCompletionScreenOwnerType(_tmp)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfTitle)
                    _tmpTitle = _tmp_1
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfDescription)
                    _tmpDescription = _tmp_2
                }
                val _tmpLabel: String?
                if (_stmt.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfLabel)
                    _tmpLabel = _tmp_3
                }
                // contentIds arrives as one nullable text value and is passed to the entity
                // unchanged; this method does not split it into separate ids.
                val _tmpContentIds: String?
                if (_stmt.isNull(_columnIndexOfContentIds)) {
                    _tmpContentIds = null
                } else {
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfContentIds)
                    _tmpContentIds = _tmp_4
                }
                // No ORDER BY is applied, so screens from the program, part and unit levels come
                // back mixed in whatever order SQLite produces.
                _item = ProgramCompletionScreenEntity(
                    ownerId = _tmpOwnerId,
                    ownerType = _tmpOwnerType,
                    title = _tmpTitle,
                    description = _tmpDescription,
                    label = _tmpLabel,
                    contentIds = _tmpContentIds,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same three-branch statement as getCompletionScreens, with the same three bindings,
     * and maps rows the same way.
     */
    private fun getCompletionScreenList(_connection: SQLiteConnection):
            List<ProgramCompletionScreenEntity> {
        // As in getCompletionScreens, the SQL compares ownerType against the literal strings
        // Program, Part and Unit, so stored values must be written in exactly that form to match.
        val _sql: String = "SELECT * FROM program_completion_screen WHERE (ownerType = 'Program' AND ownerId = ?) OR (ownerType = 'Part' AND ownerId IN (SELECT id FROM program_part WHERE programId = ?)) OR (ownerType = 'Unit' AND ownerId IN (SELECT id FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?)))"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // argument is bound three times, at positions 1, 2 and 3, one for each branch of the
            // WHERE clause.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            _argIndex = 2
            _stmt.bindText(_argIndex, argument)
            _argIndex = 3
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfOwnerId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "ownerId")
            val _columnIndexOfOwnerType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "ownerType")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLabel: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "label")
            val _columnIndexOfContentIds: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "contentIds")
            val _result: MutableList<ProgramCompletionScreenEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramCompletionScreenEntity
                val _tmpOwnerId: String
                _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
                val _tmpOwnerType: ProgramCompletionScreenOwnerType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfOwnerType)
                _tmpOwnerType = EnumConverters.toProgramCompletionScreenOwnerType(_tmp)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfTitle)
                    _tmpTitle = _tmp_1
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfDescription)
                    _tmpDescription = _tmp_2
                }
                val _tmpLabel: String?
                if (_stmt.isNull(_columnIndexOfLabel)) {
                    _tmpLabel = null
                } else {
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfLabel)
                    _tmpLabel = _tmp_3
                }
                val _tmpContentIds: String?
                if (_stmt.isNull(_columnIndexOfContentIds)) {
                    _tmpContentIds = null
                } else {
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfContentIds)
                    _tmpContentIds = _tmp_4
                }
                _item = ProgramCompletionScreenEntity(
                    ownerId = _tmpOwnerId,
                    ownerType = _tmpOwnerType,
                    title = _tmpTitle,
                    description = _tmpDescription,
                    label = _tmpLabel,
                    contentIds = _tmpContentIds,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The bound argument is matched against program_part.programId, so it must be a program id.
     * The statement and its ordering are identical to those of getProgramUnits.
     */
    private fun getPartUnits(_connection: SQLiteConnection): List<ProgramUnitEntity> {
        // Units are grouped by part id compared as text and ordered by position within each part.
        val _sql: String = "SELECT * FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?) ORDER BY programPartId ASC, position ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfProgramPartId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "programPartId")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfPosition: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "position")
            val _result: MutableList<ProgramUnitEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramUnitEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpProgramPartId: String
                _tmpProgramPartId = _stmt.getText(_columnIndexOfProgramPartId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfSubtitle)
                    _tmpSubtitle = _tmp
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDescription)
                    _tmpDescription = _tmp_1
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                _item = ProgramUnitEntity(
                    id = _tmpId,
                    programPartId = _tmpProgramPartId,
                    title = _tmpTitle,
                    subtitle = _tmpSubtitle,
                    description = _tmpDescription,
                    position = _tmpPosition,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The bound argument is a program id. The statement, the ordering by part id and position, and
     * the row mapping are identical to those of getProgramRecommendedContent.
     */
    private fun getPartRecommendedContent(_connection: SQLiteConnection):
            List<ProgramPartRecommendedContentEntity> {
        // The subquery turns the program id into its part ids, so links of every part in the
        // program are returned together in one list.
        val _sql: String = "SELECT * FROM program_part_recommended_content WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?) ORDER BY programPartId ASC, position ASC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            val _columnIndexOfProgramPartId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "programPartId")
            val _columnIndexOfContentId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "contentId")
            val _columnIndexOfPosition: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "position")
            val _result: MutableList<ProgramPartRecommendedContentEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: ProgramPartRecommendedContentEntity
                val _tmpProgramPartId: String
                _tmpProgramPartId = _stmt.getText(_columnIndexOfProgramPartId)
                val _tmpContentId: String
                _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                _item = ProgramPartRecommendedContentEntity(
                    programPartId = _tmpProgramPartId,
                    contentId = _tmpContentId,
                    position = _tmpPosition,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads one quote by id together with display names gathered from related tables, and returns
     * it in a list of at most one element.
     */
    private fun getQuote(_connection: SQLiteConnection): List<QuoteDetailsEntityData> {
        // Every join is a LEFT JOIN, so a quote with no author, reader, course or primary pack
        // still comes back, with the missing names and ids set to NULL. The author table is joined
        // twice, once as author and once as reader. The isPrimaryPack = 1 test sits in the ON
        // clause rather than in WHERE, so a course with no primary pack gives NULL pack columns
        // instead of removing the quote. The id filter is applied to the outer SELECT after the
        // joins.
        val _sql: String = """
        SELECT * FROM (
        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,
        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,
        course.title as courseTitle
        FROM quote as quote
        LEFT JOIN author as author ON quote.authorId = author.id
        LEFT JOIN author as reader ON quote.readerId = reader.id
        LEFT JOIN course as course on quote.courseId = course.id
        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1
        LEFT JOIN pack as pack on packCourse.packId = pack.id
    )
        WHERE id = (?)
        ORDER BY notificationDate ASC
        LIMIT 1
    """
        // If a course has more than one primary pack row, the joins produce several rows for the
        // same quote; ORDER BY notificationDate with LIMIT 1 then keeps only the earliest.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // Column names come from the inner SELECT, including aliases such as authorName and
            // packId. Renaming an alias there without changing the matching lookup here makes
            // getColumnIndexOrThrow throw.
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfAuthorId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "authorId")
            val _columnIndexOfReaderId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "readerId")
            val _columnIndexOfText: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfImageUri: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "imageUri")
            val _columnIndexOfImagePosition: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "imagePosition")
            val _columnIndexOfCourseId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "courseId")
            val _columnIndexOfQuoteType: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "quoteType")
            val _columnIndexOfNotificationDate: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "notificationDate")
            val _columnIndexOfAuthorName: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "authorName")
            val _columnIndexOfReaderName: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "readerName")
            val _columnIndexOfPackName: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "packName")
            val _columnIndexOfPackId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "packId")
            val _columnIndexOfCourseTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "courseTitle")
            // The list is sized by the LIMIT 1 in the SQL, so it ends up empty or with a single
            // element.
            val _result: MutableList<QuoteDetailsEntityData> = mutableListOf()
            // Because of LIMIT 1, this loop runs at most once.
            while (_stmt.step()) {
                val _item: QuoteDetailsEntityData
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpAuthorId: String?
                if (_stmt.isNull(_columnIndexOfAuthorId)) {
                    _tmpAuthorId = null
                } else {
                    _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId)
                }
                val _tmpReaderId: String?
                if (_stmt.isNull(_columnIndexOfReaderId)) {
                    _tmpReaderId = null
                } else {
                    _tmpReaderId = _stmt.getText(_columnIndexOfReaderId)
                }
                val _tmpText: String
                _tmpText = _stmt.getText(_columnIndexOfText)
                val _tmpImageUri: String?
                if (_stmt.isNull(_columnIndexOfImageUri)) {
                    _tmpImageUri = null
                } else {
                    _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
                }
                // imagePosition is required text, read and converted by EnumConverters in one
                // expression, with no NULL branch.
                val _tmpImagePosition: QuoteImagePosition
                _tmpImagePosition = EnumConverters.toQuoteImagePosition(_stmt.getText(_columnIndexOfImagePosition))
                val _tmpCourseId: String?
                if (_stmt.isNull(_columnIndexOfCourseId)) {
                    _tmpCourseId = null
                } else {
                    _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
                }
                val _tmpQuoteType: QuoteType
                _tmpQuoteType = EnumConverters.toQuoteType(_stmt.getText(_columnIndexOfQuoteType))
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfNotificationDate)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfNotificationDate)
                }
                // notificationDate goes through toDatetimeInstant, a different InstantConverter
                // function from the toInstant used elsewhere in this class, and its type is
                // inferred from that call.
                val _tmpNotificationDate = InstantConverter.toDatetimeInstant(_tmp)
                val _tmpAuthorName: String?
                if (_stmt.isNull(_columnIndexOfAuthorName)) {
                    _tmpAuthorName = null
                } else {
                    _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
                }
                val _tmpReaderName: String?
                if (_stmt.isNull(_columnIndexOfReaderName)) {
                    _tmpReaderName = null
                } else {
                    _tmpReaderName = _stmt.getText(_columnIndexOfReaderName)
                }
                // packName and packId are both NULL when the quote has no course, when the course
                // has no primary pack, or when that pack row is absent; all three cases map to
                // null here.
                val _tmpPackName: String?
                if (_stmt.isNull(_columnIndexOfPackName)) {
                    _tmpPackName = null
                } else {
                    _tmpPackName = _stmt.getText(_columnIndexOfPackName)
                }
                val _tmpPackId: String?
                if (_stmt.isNull(_columnIndexOfPackId)) {
                    _tmpPackId = null
                } else {
                    _tmpPackId = _stmt.getText(_columnIndexOfPackId)
                }
                val _tmpCourseTitle: String?
                if (_stmt.isNull(_columnIndexOfCourseTitle)) {
                    _tmpCourseTitle = null
                } else {
                    _tmpCourseTitle = _stmt.getText(_columnIndexOfCourseTitle)
                }
                // The fields are passed by name in an order that differs from the column order,
                // which is harmless because every argument is named.
                _item = QuoteDetailsEntityData(
                    id = _tmpId,
                    text = _tmpText,
                    imageUri = _tmpImageUri,
                    imagePosition = _tmpImagePosition,
                    authorId = _tmpAuthorId,
                    authorName = _tmpAuthorName,
                    readerId = _tmpReaderId,
                    readerName = _tmpReaderName,
                    courseId = _tmpCourseId,
                    courseTitle = _tmpCourseTitle,
                    packId = _tmpPackId,
                    packName = _tmpPackName,
                    notificationDate = _tmpNotificationDate,
                    quoteType = _tmpQuoteType,
                )
                _result.add(_item)
            }
            // The single-element list is returned to invoke under index 15.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the partial courses cut from one course, each combined with its playback and
     * bookmark data. The INNER JOIN to course keeps only partial courses whose contentId names an
     * existing course equal to argument. The two LEFT JOINs keep partial courses that have no
     * playback_details row or no favorite_course row.
     */
    private fun getPartialCourses(_connection: SQLiteConnection):
            List<PartialCourseWithStatsEntity> {
        // isBookmarked is computed in SQL as bookmark.id IS NOT NULL. It yields 1 when a
        // favorite_course row with the same id exists and 0 otherwise, so it is never NULL even
        // though it comes from a LEFT JOIN. The three playback columns get explicit aliases so
        // they can be found by name alongside partial_course.*.
        val _sql: String = """
        SELECT partial_course.*, playback.playbackPositionInMillis as playbackPositionInMillis,  playback.isFinished as isFinished, 
               playback.lastTimeListenedAt as lastTimeListenedAt, (bookmark.id IS NOT NULL) as isBookmarked, bookmark.bookmarkedAt as bookmarkedAt
        FROM partial_course 
        INNER JOIN course as course ON course.id = partial_course.contentId 
        LEFT JOIN playback_details as playback ON playback.id = partial_course.id 
        LEFT JOIN favorite_course as bookmark ON bookmark.id = partial_course.id
        WHERE course.id = ?
    """
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, argument)
            // Name lookups cover both the partial_course.* columns and the aliased extras. Any
            // column name shared between them has to stay unambiguous for these lookups to pick
            // the intended one.
            val _columnIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfContentId: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "contentId")
            val _columnIndexOfTitle: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfStartTimeMs: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "startTimeMs")
            val _columnIndexOfEndTimeMs: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "endTimeMs")
            val _columnIndexOfCategory: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfCreatedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfPlaybackPositionInMillis: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
            val _columnIndexOfIsFinished: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isFinished")
            val _columnIndexOfLastTimeListenedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
            val _columnIndexOfIsBookmarked: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "isBookmarked")
            val _columnIndexOfBookmarkedAt: Int = androidx.room.util.getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _result: MutableList<PartialCourseWithStatsEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: PartialCourseWithStatsEntity
                // The partial course columns are first assembled into a nested
                // PartialCourseEntity. The playback and bookmark columns are then read separately
                // and wrapped around it.
                val _tmpPartialCourse: PartialCourseEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpContentId: String
                _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpStartTimeMs: Long
                _tmpStartTimeMs = _stmt.getLong(_columnIndexOfStartTimeMs)
                val _tmpEndTimeMs: Long
                _tmpEndTimeMs = _stmt.getLong(_columnIndexOfEndTimeMs)
                val _tmpCategory: String
                _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                // createdAt is required. It is read as a nullable Long, converted, and must come
                // out non-null.
                val _tmpCreatedAt: Instant
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
                }
                val _tmp_1: Instant?
                _tmp_1 = InstantConverter.toInstant(_tmp)
                // A NULL createdAt, or a null from the converter, ends the mapping with an
                // IllegalStateException. The finally block still closes the statement, and none of
                // the rows read so far are returned.
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpCreatedAt = _tmp_1
                }
                _tmpPartialCourse = PartialCourseEntity(
                    id = _tmpId,
                    contentId = _tmpContentId,
                    title = _tmpTitle,
                    description = _tmpDescription,
                    startTimeMs = _tmpStartTimeMs,
                    endTimeMs = _tmpEndTimeMs,
                    category = _tmpCategory,
                    createdAt = _tmpCreatedAt,
                )
                // playbackPositionInMillis and isFinished come from playback_details through the
                // LEFT JOIN and fill the non-null fields of the stats wrapper.
                val _tmpPlaybackPositionInMillis: Long
                _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                val _tmpIsFinished: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                _tmpIsFinished = _tmp_2 != 0
                val _tmpLastTimeListenedAt: Instant?
                val _tmp_3: Long?
                if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                }
                // lastTimeListenedAt and bookmarkedAt are nullable, so a partial course with no
                // playback or bookmark row gets null for both.
                _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_3)
                // Because isBookmarked is computed by IS NOT NULL, it is always 0 or 1, and the
                // non-zero test turns 1 into true and 0 into false.
                val _tmpIsBookmarked: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                _tmpIsBookmarked = _tmp_4 != 0
                val _tmpBookmarkedAt: Instant?
                val _tmp_5: Long?
                if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarkedAt)
                }
                _tmpBookmarkedAt = InstantConverter.toInstant(_tmp_5)
                // The wrapper keeps the partial course and its stats together, so callers get
                // everything for one partial course from a single row.
                _item = PartialCourseWithStatsEntity(
                    partialCourse = _tmpPartialCourse,
                    isFinished = _tmpIsFinished,
                    playbackPositionInMillis = _tmpPlaybackPositionInMillis,
                    lastTimeListenedAt = _tmpLastTimeListenedAt,
                    isBookmarked = _tmpIsBookmarked,
                    bookmarkedAt = _tmpBookmarkedAt,
                )
                _result.add(_item)
            }
            // Rows come back without an ORDER BY, so partial courses of the same course are in no
            // guaranteed order.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
