/*
 * Runs one of a fixed set of SQLite statements on a connection it is handed and turns the rows
 * into entity objects, so an instance can be passed around as a plain function from connection to
 * result. A caller builds the instance with a selector and one text argument, then invokes it with
 * an open SQLiteConnection. invoke picks the SQL by selector, binds the argument, steps through
 * the rows and closes the statement in a finally block before returning. Reads return a
 * MutableList of entities or of course ids, possibly empty, and writes step once and return Unit,
 * so the caller must cast the Any result to the type its selector produces. Several selectors run
 * identical SQL and mapping, and any selector outside 0 to 28 runs the recommended-content query.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.AuthorDetailsEntity
import app.entity.AuthorEntity2
import app.entity.AuthorWithDetailsEntity
import app.entity.ButtonStyle
import app.entity.ContentPillar
import app.entity.CourseKind
import app.entity.CourseMoreInfoEntity
import app.entity.CourseViewEntity
import app.entity.FeedItemType
import app.entity.FileEntity
import app.entity.ItemKind
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithStatsEntity
import app.entity.PlaylistSessionEntity
import app.entity.ProgramEntity
import app.entity.ProgramLevel
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramUnitItemEntity
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import kotlinx.datetime.Instant as Timestamp

// Room query bodies that take a single String argument. `selector` picks the
// query and `argument` is bound to every `?` in its SQL.
class DaoQueryFunction(@JvmField val argument: String, @JvmField val selector: Int) :
    Function1<SQLiteConnection, Any> {

    /**
     * Takes the selector before the argument and hands both to the primary constructor, so the
     * instance behaves exactly like one built with the primary constructor from the same selector
     * and argument.
     */
    constructor(selector: Int, owner: Any?, argument: String) : this(argument, selector)

    /**
     * Each call prepares a fresh statement on the connection it receives and closes it before
     * returning, so an instance holds no database state between calls and can be invoked again,
     * even on a different connection. An error raised after prepare, from binding, stepping, a
     * column lookup or a conversion, propagates only after the finally block has closed the
     * statement; an error from prepare itself leaves nothing to close.
     */
    override fun invoke(_connection: SQLiteConnection): Any {
        // The when expression is the return value: each branch ends in either its filled list or
        // Unit, and that value is returned as Any. Selector values 0 to 28 have their own
        // branches, and every other Int, negatives included, reaches the else branch.
        return when (selector) {
            // Selector 0 loads the file rows whose id equals the argument and maps each one into a
            // FileEntity. An id that matches nothing gives an empty list, not an error, so callers
            // must handle the empty case themselves.
            0 -> {
            // The parentheses around the placeholder do not change the comparison; the statement
            // has one parameter, bound at index 1 below.
            val _function = """SELECT * FROM file  WHERE id=(?)"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                // SQLite numbers placeholders from 1, so index 1 is the single ? in this
                // statement; binding at 0 would be out of range.
                _stmt.bindText(_argIndex, argument)
                // Column positions are looked up by name once, before stepping, because SELECT *
                // leaves their order to the table definition. A name missing from the result makes
                // getColumnIndexOrThrow throw before any row is read, so renaming a column in the
                // table without changing these strings breaks the query on every call, even when
                // no row would match.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                // remoteTrackUri is read as always present, while the second remote URI and both
                // local URIs are optional and are checked for NULL before reading.
                val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                // isVisible, isDownloading and isSmartDownload are stored as integers and turned
                // into Booleans after reading, with no NULL check.
                val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
                val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
                // Rows are added in the order SQLite steps through them; there is no ORDER BY in
                // this query.
                val _result = mutableListOf<FileEntity>()
                // step returns true while a row is available and false once the result is
                // exhausted, so zero matching rows skip the loop entirely and the empty list is
                // returned.
                while (_stmt.step()) {
                    val _item: FileEntity
                    val _tmpId: String
                    // id is read without an isNull check, so the mapping treats it as always
                    // present.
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
                    // SQLite has no Boolean type, so flags are stored as integers and any nonzero
                    // value reads as true: 1 or 5 give true, 0 gives false. The Long is narrowed
                    // to Int before the test, which keeps only its low 32 bits.
                    _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    // progress comes back as a double and is narrowed to Float, which keeps
                    // roughly seven significant digits.
                    _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    // Timestamps are stored as epoch-millisecond integers. A NULL column is passed
                    // on as a null Long, and InstantConverter.fromEpochMillis produces the
                    // nullable Timestamp that is stored on the entity; downloadedAt below follows
                    // the same path.
                    val _tmpUpdatedAt: Timestamp?
                    val _tmpLong__updatedAt: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpLong__updatedAt = null
                    } else {
                        _tmpLong__updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.fromEpochMillis(_tmpLong__updatedAt)
                    val _tmpDownloadedAt: Timestamp?
                    val _tmpLong__downloadedAt: Long?
                    if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpLong__downloadedAt = null
                    } else {
                        _tmpLong__downloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.fromEpochMillis(_tmpLong__downloadedAt)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_2 != 0
                    // FileEntity receives its values positionally in the order the columns were
                    // read, so adding or reordering a constructor parameter means changing this
                    // call and the column lookups together.
                    _item =
                        FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,
                     _tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                    _result.add(_item)
                }
                // The list is the value of the try block and therefore of this branch; the finally
                // block still runs before it is returned.
                _result
            } finally {
                // Closing in finally releases the prepared statement whether the loop finished
                // normally or a read threw, so a failing row does not leave the statement open on
                // the connection.
                _stmt.close()
            }
        }

            // Selector 1 returns the ids of courses linked to a pack, matching the pack whose id
            // is the argument or any pack whose parentId is the argument, so a parent pack's own
            // courses and those of its child packs come back together. A course linked to more
            // than one matching pack appears once per link, because the inner joins yield one row
            // per pack_course match.
            1 -> {
            // The ordering puts free courses first and then available ones, since DESC on a 0/1
            // flag places 1 before 0; ties fall to coursePackNumber and then to course.id.
            // Example: a free but unavailable course precedes a paid available one, and two free
            // available courses are ordered by their number within the pack.
            val _function =
                """
            SELECT course.id FROM course as course
            INNER JOIN pack_course as packCourse ON packCourse.courseId = course.id
            INNER JOIN PackViewEntity as pack ON pack.id = packCourse.packId
            WHERE pack.id = ? OR pack.parentId = ?
            ORDER BY course.isFree DESC, course.isAvailable DESC, packCourse.coursePackNumber, course.id ASC
        """
            // The line breaks and indentation inside the SQL string are plain whitespace to SQLite
            // and do not affect the query.
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                // The same argument is bound to both placeholders, index 1 for pack.id and index 2
                // for pack.parentId. They are separate parameters, so leaving the second unbound
                // would leave it NULL, and parentId = NULL is never true, so child packs would no
                // longer match.
                _argIndex = 2
                _stmt.bindText(_argIndex, argument)
                // Only course ids are collected, as Strings, in the order set by the ORDER BY
                // clause.
                val _result = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    // Only course.id is selected, so the value is read by position 0 rather than
                    // looked up by name.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 2 deletes the playlist row whose id is the argument. Deleting an id that
            // does not exist changes nothing and is not reported as an error.
            2 -> {
            val _function = """DELETE FROM playlist WHERE id = (?)"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                // A write statement runs with a single step; its Boolean result is ignored because
                // no rows are expected back.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Unit is produced after the finally block so that the write branch has a value for
            // the when; the caller receives no count of affected rows.
            Unit
        }

            // Selector 3 hides a playlist instead of deleting it, setting isHidden to 1 for the
            // row whose id is the argument and leaving its other columns as they are.
            3 -> {
            val _function = """
        UPDATE playlist
        SET isHidden = 1
        WHERE id = (?)
    """
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 4 lists the authors attached to a pack, identified by the pack hash given
            // as the argument, in ascending author_pack.position. The inner join on author_details
            // drops any author without a details row of the same id, so the list can be shorter
            // than the pack's author links.
            4 -> {
            // Columns are aliased with author_ and author_details_ prefixes so that the two id
            // columns do not clash in the result. The code reads them by positions 0 to 4 in the
            // order of this SELECT list, so reordering the list means changing the getText indexes
            // below.
            val _function =
                """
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
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                // One AuthorWithDetailsEntity is added per joined row, so an author linked to the
                // same pack twice in author_pack appears twice.
                val _result = mutableListOf<AuthorWithDetailsEntity>()
                while (_stmt.step()) {
                    val _item: AuthorWithDetailsEntity
                    // Each row produces two objects: the author from positions 0 and 1 and its
                    // details from positions 2 to 4, which are then wrapped together.
                    _item = run {
                        val _tmpAuthor: AuthorEntity2
                        _tmpAuthor = run {
                            val _tmpId: String
                            // Positions 0 and 2 always hold the same value, because the join
                            // condition is author_details.id = author.id.
                            _tmpId = _stmt.getText(0)
                            val _tmpName: String
                            _tmpName = _stmt.getText(1)
                            AuthorEntity2(_tmpId,_tmpName)
                        }
                        val _tmpDetails: AuthorDetailsEntity
                        _tmpDetails = run {
                            val _tmpId_1: String
                            _tmpId_1 = _stmt.getText(2)
                            // bio and imageUri may be NULL and are tested before reading; the id
                            // and name at positions 0 to 2 are read as always present.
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
                            AuthorDetailsEntity(_tmpId_1,_tmpBio,_tmpImageUri)
                        }
                        AuthorWithDetailsEntity(_tmpAuthor,_tmpDetails)
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 5 removes the favorite_course row whose id is the argument; selector 14
            // runs the same statement.
            5 -> {
            val _function = """DELETE FROM favorite_course WHERE id = ?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 6 returns the sessions of one playlist in ascending sessionPlaylistNumber,
            // so the list follows the stored sequence; sessions that share a number come back in
            // no guaranteed relative order.
            6 -> {
            val _function =
                """
        SELECT * FROM playlist_session
        WHERE playlistId = (?)
        ORDER BY sessionPlaylistNumber ASC
    """
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                // All four columns are looked up by name because the query uses SELECT *.
                val _columnIndexOfSessionId = getColumnIndexOrThrow(_stmt, "sessionId")
                val _columnIndexOfPlaylistId = getColumnIndexOrThrow(_stmt, "playlistId")
                // sessionType is stored as text and turned into a FeedItemType by
                // FeedItemTypeConverter during the row loop; its column is read without a NULL
                // check.
                val _columnIndexOfSessionType = getColumnIndexOrThrow(_stmt, "sessionType")
                val _columnIndexOfSessionPlaylistNumber =
                    getColumnIndexOrThrow(_stmt, "sessionPlaylistNumber")
                val _result = mutableListOf<PlaylistSessionEntity>()
                while (_stmt.step()) {
                    val _item: PlaylistSessionEntity
                    val _tmpSessionId: String
                    _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                    val _tmpPlaylistId: String
                    _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
                    val _tmpSessionType: FeedItemType
                    _tmpSessionType =
                        FeedItemTypeConverter.__FeedItemType_stringToEnum(_stmt.getText(_columnIndexOfSessionType))
                    val _tmpSessionPlaylistNumber: Int
                    // sessionPlaylistNumber is narrowed from Long to Int, so a value outside Int
                    // range would wrap: 2147483648 becomes -2147483648.
                    _tmpSessionPlaylistNumber = _stmt.getLong(_columnIndexOfSessionPlaylistNumber).toInt()
                    _item =
                        PlaylistSessionEntity(_tmpSessionId,_tmpPlaylistId,_tmpSessionType,_tmpSessionPlaylistNumber)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 7 reads the CourseViewEntity rows whose id is the argument, ordered by
            // number and then id. It maps 55 columns onto the entity by name, so it still works if
            // the view's column order changes, but any renamed column makes the first failing
            // lookup throw.
            7 -> {
            val _function = """SELECT * FROM CourseViewEntity WHERE id =?  ORDER BY number, id ASC"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                // All 55 lookups run before the first step, so a missing column fails the call
                // even when the id matches nothing.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "isFree")
                val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
                // Several view columns feed entity values under other names: image becomes the
                // cover URI and headImage the head cover URI, thumbnail and headThumbnail the
                // thumbnail URIs, fileDownloadProgress the progress and isProgressVisible the
                // visibility flag.
                val _columnIndexOfCoverUri = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfHeadCoverUri = getColumnIndexOrThrow(_stmt, "headImage")
                // remoteTrackUri becomes the track URI and remoteTrackUriTwo the second track URI,
                // each alongside its HLS counterpart.
                val _columnIndexOfTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
                val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
                val _columnIndexOfTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
                val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
                val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmt, "isDaily")
                val _columnIndexOfIsDailyRandomizationEnabled = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
                val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
                val _columnIndexOfIsExtendingSessionAvailable = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
                val _columnIndexOfThumbnailUri = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfThumbnailHeadUri = getColumnIndexOrThrow(_stmt, "headThumbnail")
                val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfDurationTwo = getColumnIndexOrThrow(_stmt, "durationTwo")
                val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfCourseType = getColumnIndexOrThrow(_stmt, "courseType")
                val _columnIndexOfPlayerTitle = getColumnIndexOrThrow(_stmt, "playerTitle")
                val _columnIndexOfIsShareable = getColumnIndexOrThrow(_stmt, "isShareable")
                val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfColorDark = getColumnIndexOrThrow(_stmt, "colorDark")
                val _columnIndexOfColorLight = getColumnIndexOrThrow(_stmt, "colorLight")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCourseSubtitle = getColumnIndexOrThrow(_stmt, "courseSubtitle")
                val _columnIndexOfIsReadMoreExtended = getColumnIndexOrThrow(_stmt, "isReadMoreExtended")
                val _columnIndexOfIsEphemeral = getColumnIndexOrThrow(_stmt, "isEphemeral")
                val _columnIndexOfIsMoment = getColumnIndexOrThrow(_stmt, "isMoment")
                val _columnIndexOfNewUntil = getColumnIndexOrThrow(_stmt, "newUntil")
                val _columnIndexOfIsEmbeddingBackgroundAudio = getColumnIndexOrThrow(_stmt, "isEmbeddingBackgroundAudio")
                val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audioId")
                val _columnIndexOfExtensionPositionInMillis = getColumnIndexOrThrow(_stmt, "extensionPositionInMillis")
                val _columnIndexOfExtensionPositionInMillisTwo = getColumnIndexOrThrow(_stmt, "extensionPositionInMillisTwo")
                val _columnIndexOfPlaybackPositionInMillis = getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                val _columnIndexOfLastTimeListenedAt = getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                // favoriteId is held in _tmpId_1 and read as an integer, unlike the text course id
                // held in _tmpId; keeping the two apart matters because both reach the
                // constructor.
                val _columnIndexOfId_1 = getColumnIndexOrThrow(_stmt, "favoriteId")
                val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
                val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
                val _columnIndexOfIsProgressSynchronized = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
                val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
                val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
                val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
                val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
                val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
                val _columnIndexOfIsSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
                val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
                val _columnIndexOfCourseMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
                val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
                val _columnIndexOfIsUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
                // Rows arrive sorted by number and then id; rows whose number is NULL come before
                // numbered ones, because SQLite sorts NULL lowest in ascending order.
                val _result = mutableListOf<CourseViewEntity>()
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    // The course id is read without an isNull check; title, subtitle and the URI
                    // columns that follow may all be NULL and are tested first.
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
                    // isFree and isAvailable are integer flags where any nonzero value maps to
                    // true.
                    _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpCoverUri: String?
                    if (_stmt.isNull(_columnIndexOfCoverUri)) {
                        _tmpCoverUri = null
                    } else {
                        _tmpCoverUri = _stmt.getText(_columnIndexOfCoverUri)
                    }
                    val _tmpHeadCoverUri: String?
                    if (_stmt.isNull(_columnIndexOfHeadCoverUri)) {
                        _tmpHeadCoverUri = null
                    } else {
                        _tmpHeadCoverUri = _stmt.getText(_columnIndexOfHeadCoverUri)
                    }
                    val _tmpTrackUri: String?
                    if (_stmt.isNull(_columnIndexOfTrackUri)) {
                        _tmpTrackUri = null
                    } else {
                        _tmpTrackUri = _stmt.getText(_columnIndexOfTrackUri)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(_columnIndexOfHlsTrackUri)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(_columnIndexOfHlsTrackUri)
                    }
                    val _tmpTrackUriTwo: String?
                    if (_stmt.isNull(_columnIndexOfTrackUriTwo)) {
                        _tmpTrackUriTwo = null
                    } else {
                        _tmpTrackUriTwo = _stmt.getText(_columnIndexOfTrackUriTwo)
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
                    val _tmpThumbnailUri: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailUri)) {
                        _tmpThumbnailUri = null
                    } else {
                        _tmpThumbnailUri = _stmt.getText(_columnIndexOfThumbnailUri)
                    }
                    val _tmpThumbnailHeadUri: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailHeadUri)) {
                        _tmpThumbnailHeadUri = null
                    } else {
                        _tmpThumbnailHeadUri = _stmt.getText(_columnIndexOfThumbnailHeadUri)
                    }
                    // Both durations are kept as Long with no unit conversion, and a NULL stays
                    // null rather than becoming 0.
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
                    // date, updatedAt, createdAt, newUntil, lastTimeListenedAt, finishedAt,
                    // downloadedAt and favoritedAt all follow the same millisecond-to-Timestamp
                    // path, each allowing NULL.
                    val _tmpDate: Timestamp?
                    val _tmpLong__date: Long?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpLong__date = null
                    } else {
                        _tmpLong__date = _stmt.getLong(_columnIndexOfDate)
                    }
                    _tmpDate = InstantConverter.fromEpochMillis(_tmpLong__date)
                    val _tmpCourseType: String
                    // courseType is read as plain text with no NULL check and no enum conversion,
                    // so the entity receives whatever string is stored.
                    _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Timestamp?
                    val _tmpLong__updatedAt: Long?
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpLong__updatedAt = null
                    } else {
                        _tmpLong__updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.fromEpochMillis(_tmpLong__updatedAt)
                    val _tmpCreatedAt: Timestamp?
                    val _tmpLong__createdAt: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpLong__createdAt = null
                    } else {
                        _tmpLong__createdAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    _tmpCreatedAt = InstantConverter.fromEpochMillis(_tmpLong__createdAt)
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
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Timestamp?
                    val _tmpLong__newUntil: Long?
                    if (_stmt.isNull(_columnIndexOfNewUntil)) {
                        _tmpLong__newUntil = null
                    } else {
                        _tmpLong__newUntil = _stmt.getLong(_columnIndexOfNewUntil)
                    }
                    _tmpNewUntil = InstantConverter.fromEpochMillis(_tmpLong__newUntil)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
                    }
                    // The two extension positions and the playback position are read as non-null
                    // Longs without an isNull check, while the timestamps around them are
                    // nullable.
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                    val _tmpLastTimeListenedAt: Timestamp?
                    val _tmpLong__lastTimeListenedAt: Long?
                    if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLong__lastTimeListenedAt = null
                    } else {
                        _tmpLong__lastTimeListenedAt = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.fromEpochMillis(_tmpLong__lastTimeListenedAt)
                    val _tmpFinishedAt: Timestamp?
                    val _tmpLong__finishedAt: Long?
                    if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                        _tmpLong__finishedAt = null
                    } else {
                        _tmpLong__finishedAt = _stmt.getLong(_columnIndexOfFinishedAt)
                    }
                    _tmpFinishedAt = InstantConverter.fromEpochMillis(_tmpLong__finishedAt)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(_columnIndexOfIsFinished)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                    }
                    // isFinished has three outcomes: NULL gives null, 0 gives false and any other
                    // integer gives true. The let keeps the null instead of turning it into false.
                    _tmpIsFinished = _tmp_10?.let { it != 0 }
                    val _tmpId_1: Int?
                    if (_stmt.isNull(_columnIndexOfId_1)) {
                        _tmpId_1 = null
                    } else {
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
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
                    // isProgressSynchronized, isProgressVisible, isSmartDownloaded and
                    // isUserSubscribed are non-null flags read without an isNull check.
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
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
                    // fileDownloadProgress is nullable here, whereas selector 0 reads the file
                    // table's progress as non-null.
                    val _tmpProgress: Float?
                    if (_stmt.isNull(_columnIndexOfProgress)) {
                        _tmpProgress = null
                    } else {
                        _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp_12 != 0
                    val _tmpDownloadedAt: Timestamp?
                    val _tmpLong__downloadedAt: Long?
                    if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
                        _tmpLong__downloadedAt = null
                    } else {
                        _tmpLong__downloadedAt = _stmt.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.fromEpochMillis(_tmpLong__downloadedAt)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                    _tmpIsSmartDownloaded = _tmp_13 != 0
                    // backupDailyId is an optional integer, narrowed to Int when present.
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
                    val _tmpFavoritedAt: Timestamp?
                    val _tmpLong__favoritedAt: Long?
                    if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
                        _tmpLong__favoritedAt = null
                    } else {
                        _tmpLong__favoritedAt = _stmt.getLong(_columnIndexOfFavoritedAt)
                    }
                    _tmpFavoritedAt = InstantConverter.fromEpochMillis(_tmpLong__favoritedAt)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
                    _tmpIsUserSubscribed = _tmp_14 != 0
                    // CourseViewEntity takes its 55 arguments in an order different from the
                    // column reads: the title comes first, favoriteId seventh and the course id
                    // thirty-first. Arguments are positional, so swapping two values of the same
                    // type here would compile and put them in the wrong fields.
                    _item =
                        CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpCoverUri,_tmpHeadCoverUri,_tmpId_1,_tmpProgressId,_tmpIsProgressSynchronized,_tmpTrackUri,_tmpHlsTrackUri,_tmpTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnailUri,_tmpThumbnailHeadUri,
                     _tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpProgress,_tmpIsVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)

                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 8 loads the course_more_info rows whose id is the argument, reading both id
            // and summary as non-null text; selector 20 runs the same query.
            8 -> {
            val _function = """SELECT * FROM course_more_info  WHERE id=(?)"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSummary = getColumnIndexOrThrow(_stmt, "summary")
                // Both columns are looked up by name, and the list gets one entry per matching
                // row.
                val _result = mutableListOf<CourseMoreInfoEntity>()
                while (_stmt.step()) {
                    val _item: CourseMoreInfoEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSummary: String
                    _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                    _item = CourseMoreInfoEntity(_tmpId,_tmpSummary)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 9 returns every partial course whose contentId names the course given by
            // the argument, each with its playback state and bookmark. The INNER JOIN on course
            // drops partial courses whose contentId has no course row, while the two LEFT JOINs
            // keep a partial course that has no playback_details or favorite_course row, leaving
            // those joined columns NULL.
            9 -> {
            // PartialCourseWithStatsEntity
            val _sql =
            """
        SELECT partial_course.*, playback.playbackPositionInMillis as playbackPositionInMillis,  playback.isFinished as isFinished, 
               playback.lastTimeListenedAt as lastTimeListenedAt, (bookmark.id IS NOT NULL) as isBookmarked, bookmark.bookmarkedAt as bookmarkedAt
        FROM partial_course 
        INNER JOIN course as course ON course.id = partial_course.contentId 
        LEFT JOIN playback_details as playback ON playback.id = partial_course.id 
        LEFT JOIN favorite_course as bookmark ON bookmark.id = partial_course.id
        WHERE course.id = ?
    """
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                // partial_course.* supplies id, contentId and the other base columns; the playback
                // and bookmark values are selected under aliases so they can be found by name
                // alongside them.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfContentId = getColumnIndexOrThrow(_stmt, "contentId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfStartTimeMs = getColumnIndexOrThrow(_stmt, "startTimeMs")
                val _columnIndexOfEndTimeMs = getColumnIndexOrThrow(_stmt, "endTimeMs")
                val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfPlaybackPositionInMillis =
                    getColumnIndexOrThrow(_stmt, "playbackPositionInMillis")
                val _columnIndexOfIsFinished = getColumnIndexOrThrow(_stmt, "isFinished")
                val _columnIndexOfLastTimeListenedAt =
                    getColumnIndexOrThrow(_stmt, "lastTimeListenedAt")
                // isBookmarked is computed in SQL as (bookmark.id IS NOT NULL): 1 when a
                // favorite_course row shares the partial course's id and 0 otherwise, so it is
                // never NULL even without a bookmark.
                val _columnIndexOfIsBookmarked = getColumnIndexOrThrow(_stmt, "isBookmarked")
                val _columnIndexOfBookmarkedAt = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
                val _result = mutableListOf<PartialCourseWithStatsEntity>()
                while (_stmt.step()) {
                    val _item: PartialCourseWithStatsEntity
                    val _tmpPartialCourse: PartialCourseEntity
                    // The base PartialCourseEntity is built first from the partial_course columns
                    // and then nested inside the stats entity.
                    _tmpPartialCourse = run {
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
                        val _tmpCreatedAt: Timestamp
                        val _tmpLong__createdAt: Long?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpLong__createdAt = null
                        } else {
                            _tmpLong__createdAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        }
                        // createdAt must yield a non-null Timestamp: whatever InstantConverter
                        // returns is passed to checkNotNull, which throws IllegalStateException
                        // with the given message when it is null. That exception ends the whole
                        // query, and the rows already collected are lost.
                        _tmpCreatedAt = run {
                            val _tmp = InstantConverter.fromEpochMillis(_tmpLong__createdAt)
                            checkNotNull(_tmp) {
                                "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
                            }
                        }
                        PartialCourseEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpDescription,_tmpStartTimeMs,_tmpEndTimeMs,_tmpCategory,_tmpCreatedAt)
                    }
                    val _tmpIsFinished: Boolean
                    val _tmp_2: Int
                    // isFinished is read with getLong and no isNull check, and any nonzero integer
                    // becomes true.
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                    _tmpIsFinished = _tmp_2 != 0
                    val _tmpPlaybackPositionInMillis: Long
                    // playbackPositionInMillis is likewise read as a non-null Long without a NULL
                    // test.
                    _tmpPlaybackPositionInMillis =
                        _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
                    val _tmpLastTimeListenedAt: Timestamp?
                    val _tmpLong__lastTimeListenedAt: Long?
                    if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmpLong__lastTimeListenedAt = null
                    } else {
                        _tmpLong__lastTimeListenedAt =
                            _stmt.getLong(_columnIndexOfLastTimeListenedAt)
                    }
                    // lastTimeListenedAt is tested for NULL, which covers both an unset time and a
                    // partial course with no playback_details row.
                    _tmpLastTimeListenedAt = InstantConverter.fromEpochMillis(_tmpLong__lastTimeListenedAt)
                    val _tmpIsBookmarked: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                    _tmpIsBookmarked = _tmp_3 != 0
                    val _tmpBookmarkedAt: Timestamp?
                    val _tmpLong__bookmarkedAt: Long?
                    if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
                        _tmpLong__bookmarkedAt = null
                    } else {
                        _tmpLong__bookmarkedAt = _stmt.getLong(_columnIndexOfBookmarkedAt)
                    }
                    // bookmarkedAt is NULL whenever isBookmarked is false, because both come from
                    // the same LEFT JOIN on favorite_course.
                    _tmpBookmarkedAt = InstantConverter.fromEpochMillis(_tmpLong__bookmarkedAt)
                    _item =
                        PartialCourseWithStatsEntity(_tmpPartialCourse,_tmpIsFinished,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpIsBookmarked,_tmpBookmarkedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 10 lists a course's authors, with the course id as the argument, ordered by
            // author_course.position. The positional mapping of columns 0 to 4 matches selector 4,
            // and selector 16 runs this same query.
            10 -> {
            val _function =
                """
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
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _result = mutableListOf<AuthorWithDetailsEntity>()
                while (_stmt.step()) {
                    val _item: AuthorWithDetailsEntity
                    _item = run {
                        val _tmpAuthor: AuthorEntity2
                        _tmpAuthor = run {
                            val _tmpId: String
                            _tmpId = _stmt.getText(0)
                            val _tmpName: String
                            _tmpName = _stmt.getText(1)
                            AuthorEntity2(_tmpId,_tmpName)
                        }
                        val _tmpDetails: AuthorDetailsEntity
                        _tmpDetails = run {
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
                            AuthorDetailsEntity(_tmpId_1,_tmpBio,_tmpImageUri)
                        }
                        AuthorWithDetailsEntity(_tmpAuthor,_tmpDetails)
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 11 returns the CourseViewEntity rows of every course linked through
            // author_course to the author whose id is the argument. The inner query joins the view
            // to that author's author_course rows, and the outer SELECT narrows the joined columns
            // back to the view's 55, fixing positions 0 to 54 for the reads below.
            11 -> {
            // CourseViewEntity rows of one author; the columns are read by their position in the SELECT list
            val _sql =
            """SELECT `id`, `title`, `subtitle`, `isFree`, `isAvailable`, `image`, `headImage`, `remoteTrackUri`, `hlsTrackUri`, `remoteTrackUriTwo`, `hlsTrackUriTwo`, `isDaily`, `isDailyRandomizationEnabled`, `number`, `isExtendingSessionAvailable`, `thumbnail`, `headThumbnail`, `duration`, `durationTwo`, `date`, `courseType`, `playerTitle`, `isShareable`, `updatedAt`, `createdAt`, `colorDark`, `colorLight`, `description`, `courseSubtitle`, `isReadMoreExtended`, `isEphemeral`, `isMoment`, `newUntil`, `isEmbeddingBackgroundAudio`, `audioId`, `extensionPositionInMillis`, `extensionPositionInMillisTwo`, `playbackPositionInMillis`, `lastTimeListenedAt`, `finishedAt`, `isFinished`, `favoriteId`, `customName`, `progressId`, `isProgressSynchronized`, `localTrackUri`, `localTrackUriTwo`, `fileDownloadProgress`, `isProgressVisible`, `downloadedAt`, `isSmartDownloaded`, `backupDailyId`, `courseMoreInfoId`, `favoritedAt`, `isUserSubscribed` FROM (
            SELECT * FROM CourseViewEntity as courseView
            INNER JOIN 
                (
                SELECT * FROM author_course 
                WHERE authorId = ?
                ) as author on author.courseId = courseView.id            
        )"""
            // There is no ORDER BY, so courses come back in whatever order SQLite produces for the
            // join, and a course linked to the author twice in author_course comes back twice.
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // The only placeholder sits in the innermost SELECT, on author_course.authorId.
                _stmt.bindText(_argIndex, argument)
                val _result = mutableListOf<CourseViewEntity>()
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    // Position 0 is id, and each following index matches the next name in the
                    // SELECT list; nullability and conversions are the same as in selector 7, only
                    // the lookup differs.
                    _tmpId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(2)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(2)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(3).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(4).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpCoverUri: String?
                    if (_stmt.isNull(5)) {
                        _tmpCoverUri = null
                    } else {
                        _tmpCoverUri = _stmt.getText(5)
                    }
                    val _tmpHeadCoverUri: String?
                    if (_stmt.isNull(6)) {
                        _tmpHeadCoverUri = null
                    } else {
                        _tmpHeadCoverUri = _stmt.getText(6)
                    }
                    val _tmpTrackUri: String?
                    if (_stmt.isNull(7)) {
                        _tmpTrackUri = null
                    } else {
                        _tmpTrackUri = _stmt.getText(7)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(8)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(8)
                    }
                    val _tmpTrackUriTwo: String?
                    if (_stmt.isNull(9)) {
                        _tmpTrackUriTwo = null
                    } else {
                        _tmpTrackUriTwo = _stmt.getText(9)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(10)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(10)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    // Index 11 is isDaily and index 12 isDailyRandomizationEnabled, both integer
                    // flags where any nonzero value is true.
                    _tmp_2 = _stmt.getLong(11).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(12).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(13)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(13).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(14).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnailUri: String?
                    if (_stmt.isNull(15)) {
                        _tmpThumbnailUri = null
                    } else {
                        _tmpThumbnailUri = _stmt.getText(15)
                    }
                    val _tmpThumbnailHeadUri: String?
                    if (_stmt.isNull(16)) {
                        _tmpThumbnailHeadUri = null
                    } else {
                        _tmpThumbnailHeadUri = _stmt.getText(16)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(17)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(17)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(18)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(18)
                    }
                    val _tmpDate: Timestamp?
                    val _tmpLong__date: Long?
                    if (_stmt.isNull(19)) {
                        _tmpLong__date = null
                    } else {
                        _tmpLong__date = _stmt.getLong(19)
                    }
                    _tmpDate = InstantConverter.fromEpochMillis(_tmpLong__date)
                    val _tmpCourseType: String
                    // Index 20 is courseType; besides the id at 0, it is the only text column here
                    // read without an isNull check.
                    _tmpCourseType = _stmt.getText(20)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(21)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(21)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(22).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Timestamp?
                    val _tmpLong__updatedAt: Long?
                    if (_stmt.isNull(23)) {
                        _tmpLong__updatedAt = null
                    } else {
                        _tmpLong__updatedAt = _stmt.getLong(23)
                    }
                    _tmpUpdatedAt = InstantConverter.fromEpochMillis(_tmpLong__updatedAt)
                    val _tmpCreatedAt: Timestamp?
                    val _tmpLong__createdAt: Long?
                    if (_stmt.isNull(24)) {
                        _tmpLong__createdAt = null
                    } else {
                        _tmpLong__createdAt = _stmt.getLong(24)
                    }
                    _tmpCreatedAt = InstantConverter.fromEpochMillis(_tmpLong__createdAt)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(25)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(25)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(26)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(26)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(27)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(27)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(28)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(28)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(29).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(30).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(31).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Timestamp?
                    val _tmpLong__newUntil: Long?
                    if (_stmt.isNull(32)) {
                        _tmpLong__newUntil = null
                    } else {
                        _tmpLong__newUntil = _stmt.getLong(32)
                    }
                    _tmpNewUntil = InstantConverter.fromEpochMillis(_tmpLong__newUntil)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(33).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(34)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(34)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    // Indexes 35 to 37 hold the two extension positions and the playback position,
                    // read as non-null Longs.
                    _tmpExtensionPositionInMillis = _stmt.getLong(35)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(36)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(37)
                    val _tmpLastTimeListenedAt: Timestamp?
                    val _tmpLong__lastTimeListenedAt: Long?
                    if (_stmt.isNull(38)) {
                        _tmpLong__lastTimeListenedAt = null
                    } else {
                        _tmpLong__lastTimeListenedAt = _stmt.getLong(38)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.fromEpochMillis(_tmpLong__lastTimeListenedAt)
                    val _tmpFinishedAt: Timestamp?
                    val _tmpLong__finishedAt: Long?
                    if (_stmt.isNull(39)) {
                        _tmpLong__finishedAt = null
                    } else {
                        _tmpLong__finishedAt = _stmt.getLong(39)
                    }
                    _tmpFinishedAt = InstantConverter.fromEpochMillis(_tmpLong__finishedAt)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(40)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(40).toInt()
                    }
                    // Index 40 keeps the three-way reading of isFinished: null, false or true.
                    _tmpIsFinished = _tmp_10?.let { it != 0 }
                    val _tmpId_1: Int?
                    if (_stmt.isNull(41)) {
                        _tmpId_1 = null
                    } else {
                        // Index 41 is favoriteId, read as an integer into _tmpId_1 and passed
                        // seventh to the constructor.
                        _tmpId_1 = _stmt.getLong(41).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(42)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(42)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(43)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(43)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(44).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(45)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(45)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(46)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(46)
                    }
                    val _tmpProgress: Float?
                    if (_stmt.isNull(47)) {
                        _tmpProgress = null
                    } else {
                        // Index 47 is fileDownloadProgress, narrowed from double to Float when
                        // present.
                        _tmpProgress = _stmt.getDouble(47).toFloat()
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(48).toInt()
                    _tmpIsVisible = _tmp_12 != 0
                    val _tmpDownloadedAt: Timestamp?
                    val _tmpLong__downloadedAt: Long?
                    if (_stmt.isNull(49)) {
                        _tmpLong__downloadedAt = null
                    } else {
                        _tmpLong__downloadedAt = _stmt.getLong(49)
                    }
                    _tmpDownloadedAt = InstantConverter.fromEpochMillis(_tmpLong__downloadedAt)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(50).toInt()
                    _tmpIsSmartDownloaded = _tmp_13 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(51)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(51).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(52)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(52)
                    }
                    val _tmpFavoritedAt: Timestamp?
                    val _tmpLong__favoritedAt: Long?
                    if (_stmt.isNull(53)) {
                        _tmpLong__favoritedAt = null
                    } else {
                        _tmpLong__favoritedAt = _stmt.getLong(53)
                    }
                    _tmpFavoritedAt = InstantConverter.fromEpochMillis(_tmpLong__favoritedAt)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(54).toInt()
                    _tmpIsUserSubscribed = _tmp_14 != 0
                    // The constructor call matches selector 7's, so the same argument-order rules
                    // apply here.
                    _item =
                        CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpCoverUri,_tmpHeadCoverUri,_tmpId_1,_tmpProgressId,_tmpIsProgressSynchronized,_tmpTrackUri,_tmpHlsTrackUri,_tmpTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnailUri,_tmpThumbnailHeadUri,
                     _tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpProgress,_tmpIsVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)

                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 12 runs the same pack-author query and row mapping as selector 4, so the
            // two have to be changed together for their callers to see the same results.
            12 -> {
            val _function =
                """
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
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _result = mutableListOf<AuthorWithDetailsEntity>()
                while (_stmt.step()) {
                    val _item: AuthorWithDetailsEntity
                    _item = run {
                        val _tmpAuthor: AuthorEntity2
                        _tmpAuthor = run {
                            val _tmpId: String
                            _tmpId = _stmt.getText(0)
                            val _tmpName: String
                            _tmpName = _stmt.getText(1)
                            AuthorEntity2(_tmpId,_tmpName)
                        }
                        val _tmpDetails: AuthorDetailsEntity
                        _tmpDetails = run {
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
                            AuthorDetailsEntity(_tmpId_1,_tmpBio,_tmpImageUri)
                        }
                        AuthorWithDetailsEntity(_tmpAuthor,_tmpDetails)
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 13 loads partial_course rows by their own id, not by contentId, and maps
            // them without playback or bookmark data; selector 24 is identical.
            13 -> {
            val _function = """SELECT * FROM partial_course WHERE id = ?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                // The text and time columns are read as non-null, and startTimeMs and endTimeMs
                // are kept as raw Long values with no check between them.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfContentId = getColumnIndexOrThrow(_stmt, "contentId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfStartTimeMs = getColumnIndexOrThrow(_stmt, "startTimeMs")
                val _columnIndexOfEndTimeMs = getColumnIndexOrThrow(_stmt, "endTimeMs")
                val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                // The loop repeats the base-entity part of selector 9, reading straight from
                // partial_course instead of through the joins.
                val _result = mutableListOf<PartialCourseEntity>()
                while (_stmt.step()) {
                    val _item: PartialCourseEntity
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
                    val _tmpCreatedAt: Timestamp
                    val _tmpLong__createdAt: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpLong__createdAt = null
                    } else {
                        _tmpLong__createdAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    // As in selector 9, createdAt must convert to a non-null Timestamp, or
                    // checkNotNull throws IllegalStateException and the list built so far is
                    // discarded.
                    _tmpCreatedAt = run {
                        val _tmp = InstantConverter.fromEpochMillis(_tmpLong__createdAt)
                        checkNotNull(_tmp) {
                            "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
                        }
                    }
                    _item = PartialCourseEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpDescription,_tmpStartTimeMs,_tmpEndTimeMs,_tmpCategory,_tmpCreatedAt)

                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 14 is the same favorite_course delete as selector 5.
            14 -> {
            val _function = """DELETE FROM favorite_course WHERE id = ?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 15 repeats selector 11 exactly: the author's CourseViewEntity rows, read by
            // position and returned with no ORDER BY.
            15 -> {
            // CourseViewEntity rows of one author; the columns are read by their position in the SELECT list
            val _function =
                """SELECT `id`, `title`, `subtitle`, `isFree`, `isAvailable`, `image`, `headImage`, `remoteTrackUri`, `hlsTrackUri`, `remoteTrackUriTwo`, `hlsTrackUriTwo`, `isDaily`, `isDailyRandomizationEnabled`, `number`, `isExtendingSessionAvailable`, `thumbnail`, `headThumbnail`, `duration`, `durationTwo`, `date`, `courseType`, `playerTitle`, `isShareable`, `updatedAt`, `createdAt`, `colorDark`, `colorLight`, `description`, `courseSubtitle`, `isReadMoreExtended`, `isEphemeral`, `isMoment`, `newUntil`, `isEmbeddingBackgroundAudio`, `audioId`, `extensionPositionInMillis`, `extensionPositionInMillisTwo`, `playbackPositionInMillis`, `lastTimeListenedAt`, `finishedAt`, `isFinished`, `favoriteId`, `customName`, `progressId`, `isProgressSynchronized`, `localTrackUri`, `localTrackUriTwo`, `fileDownloadProgress`, `isProgressVisible`, `downloadedAt`, `isSmartDownloaded`, `backupDailyId`, `courseMoreInfoId`, `favoritedAt`, `isUserSubscribed` FROM (
            SELECT * FROM CourseViewEntity as courseView
            INNER JOIN 
                (
                SELECT * FROM author_course 
                WHERE authorId = ?
                ) as author on author.courseId = courseView.id            
        )"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _result = mutableListOf<CourseViewEntity>()
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    // The index layout is that of selector 11: 0 is id, 20 courseType, 40
                    // isFinished, 41 favoriteId, 47 fileDownloadProgress and 54 isUserSubscribed.
                    _tmpId = _stmt.getText(0)
                    val _tmpTitle: String?
                    if (_stmt.isNull(1)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(1)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(2)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(2)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(3).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(4).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpCoverUri: String?
                    if (_stmt.isNull(5)) {
                        _tmpCoverUri = null
                    } else {
                        _tmpCoverUri = _stmt.getText(5)
                    }
                    val _tmpHeadCoverUri: String?
                    if (_stmt.isNull(6)) {
                        _tmpHeadCoverUri = null
                    } else {
                        _tmpHeadCoverUri = _stmt.getText(6)
                    }
                    val _tmpTrackUri: String?
                    if (_stmt.isNull(7)) {
                        _tmpTrackUri = null
                    } else {
                        _tmpTrackUri = _stmt.getText(7)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(8)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(8)
                    }
                    val _tmpTrackUriTwo: String?
                    if (_stmt.isNull(9)) {
                        _tmpTrackUriTwo = null
                    } else {
                        _tmpTrackUriTwo = _stmt.getText(9)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(10)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(10)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(11).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(12).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(13)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(13).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(14).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnailUri: String?
                    if (_stmt.isNull(15)) {
                        _tmpThumbnailUri = null
                    } else {
                        _tmpThumbnailUri = _stmt.getText(15)
                    }
                    val _tmpThumbnailHeadUri: String?
                    if (_stmt.isNull(16)) {
                        _tmpThumbnailHeadUri = null
                    } else {
                        _tmpThumbnailHeadUri = _stmt.getText(16)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(17)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(17)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(18)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(18)
                    }
                    val _tmpDate: Timestamp?
                    val _tmpLong__date: Long?
                    if (_stmt.isNull(19)) {
                        _tmpLong__date = null
                    } else {
                        _tmpLong__date = _stmt.getLong(19)
                    }
                    _tmpDate = InstantConverter.fromEpochMillis(_tmpLong__date)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(20)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(21)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(21)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(22).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Timestamp?
                    val _tmpLong__updatedAt: Long?
                    if (_stmt.isNull(23)) {
                        _tmpLong__updatedAt = null
                    } else {
                        _tmpLong__updatedAt = _stmt.getLong(23)
                    }
                    _tmpUpdatedAt = InstantConverter.fromEpochMillis(_tmpLong__updatedAt)
                    val _tmpCreatedAt: Timestamp?
                    val _tmpLong__createdAt: Long?
                    if (_stmt.isNull(24)) {
                        _tmpLong__createdAt = null
                    } else {
                        _tmpLong__createdAt = _stmt.getLong(24)
                    }
                    _tmpCreatedAt = InstantConverter.fromEpochMillis(_tmpLong__createdAt)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(25)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(25)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(26)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(26)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(27)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(27)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(28)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(28)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(29).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(30).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(31).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Timestamp?
                    val _tmpLong__newUntil: Long?
                    if (_stmt.isNull(32)) {
                        _tmpLong__newUntil = null
                    } else {
                        _tmpLong__newUntil = _stmt.getLong(32)
                    }
                    _tmpNewUntil = InstantConverter.fromEpochMillis(_tmpLong__newUntil)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(33).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(34)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(34)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(35)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(36)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(37)
                    val _tmpLastTimeListenedAt: Timestamp?
                    val _tmpLong__lastTimeListenedAt: Long?
                    if (_stmt.isNull(38)) {
                        _tmpLong__lastTimeListenedAt = null
                    } else {
                        _tmpLong__lastTimeListenedAt = _stmt.getLong(38)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.fromEpochMillis(_tmpLong__lastTimeListenedAt)
                    val _tmpFinishedAt: Timestamp?
                    val _tmpLong__finishedAt: Long?
                    if (_stmt.isNull(39)) {
                        _tmpLong__finishedAt = null
                    } else {
                        _tmpLong__finishedAt = _stmt.getLong(39)
                    }
                    _tmpFinishedAt = InstantConverter.fromEpochMillis(_tmpLong__finishedAt)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(40)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(40).toInt()
                    }
                    _tmpIsFinished = _tmp_10?.let { it != 0 }
                    val _tmpId_1: Int?
                    if (_stmt.isNull(41)) {
                        _tmpId_1 = null
                    } else {
                        _tmpId_1 = _stmt.getLong(41).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(42)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(42)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(43)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(43)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(44).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(45)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(45)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(46)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(46)
                    }
                    val _tmpProgress: Float?
                    if (_stmt.isNull(47)) {
                        _tmpProgress = null
                    } else {
                        _tmpProgress = _stmt.getDouble(47).toFloat()
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _stmt.getLong(48).toInt()
                    _tmpIsVisible = _tmp_12 != 0
                    val _tmpDownloadedAt: Timestamp?
                    val _tmpLong__downloadedAt: Long?
                    if (_stmt.isNull(49)) {
                        _tmpLong__downloadedAt = null
                    } else {
                        _tmpLong__downloadedAt = _stmt.getLong(49)
                    }
                    _tmpDownloadedAt = InstantConverter.fromEpochMillis(_tmpLong__downloadedAt)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(50).toInt()
                    _tmpIsSmartDownloaded = _tmp_13 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(51)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(51).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(52)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(52)
                    }
                    val _tmpFavoritedAt: Timestamp?
                    val _tmpLong__favoritedAt: Long?
                    if (_stmt.isNull(53)) {
                        _tmpLong__favoritedAt = null
                    } else {
                        _tmpLong__favoritedAt = _stmt.getLong(53)
                    }
                    _tmpFavoritedAt = InstantConverter.fromEpochMillis(_tmpLong__favoritedAt)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(54).toInt()
                    _tmpIsUserSubscribed = _tmp_14 != 0
                    // Same argument order as selectors 7 and 11: favoriteId goes seventh and the
                    // course id thirty-first.
                    _item =
                        CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpCoverUri,_tmpHeadCoverUri,_tmpId_1,_tmpProgressId,_tmpIsProgressSynchronized,_tmpTrackUri,_tmpHlsTrackUri,_tmpTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnailUri,_tmpThumbnailHeadUri,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpProgress,_tmpIsVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)

                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 16 is the course-author query of selector 10, with the same ordering by
            // author_course.position and the same positional reads.
            16 -> {
            val _function = """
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
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _result = mutableListOf<AuthorWithDetailsEntity>()
                while (_stmt.step()) {
                    val _item: AuthorWithDetailsEntity
                    _item = run {
                        val _tmpAuthor: AuthorEntity2
                        _tmpAuthor = run {
                            val _tmpId: String
                            _tmpId = _stmt.getText(0)
                            val _tmpName: String
                            _tmpName = _stmt.getText(1)
                            AuthorEntity2(_tmpId,_tmpName)
                        }
                        val _tmpDetails: AuthorDetailsEntity
                        _tmpDetails = run {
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
                            AuthorDetailsEntity(_tmpId_1,_tmpBio,_tmpImageUri)
                        }
                        AuthorWithDetailsEntity(_tmpAuthor,_tmpDetails)
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 17 marks a file as downloading by setting isDownloading to 1 for the id
            // given as the argument, leaving isVisible and progress as they are; selector 19 runs
            // the same statement.
            17 -> {
            val _function = """UPDATE file SET isDownloading=1 WHERE id=?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 18 ends a download for the file whose id is the argument, making it visible
            // and clearing isDownloading in a single UPDATE, so both flags change together.
            18 -> {
            val _function =
                """UPDATE file SET isVisible=?, isDownloading=0 WHERE id=(?)"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                // isVisible is a placeholder bound from the constant true, converted by the same
                // rule used when reading flags: true becomes 1 and false 0. The argument only
                // carries the id, so this constant fixes the value written.
                val _tmpIsVisible: Boolean = true
                val _tmp: Int = if (_tmpIsVisible) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                // The id goes to placeholder 2 because the visibility value takes placeholder 1;
                // swapping the indexes would compare id against 1 and write the id into isVisible.
                _argIndex = 2
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 19 repeats selector 17, setting isDownloading to 1 for the argument's id.
            19 -> {
            val _function = """UPDATE file SET isDownloading=1 WHERE id=?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 20 repeats selector 8's course_more_info lookup by id.
            20 -> {
            val _function = """SELECT * FROM course_more_info  WHERE id=(?)"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSummary = getColumnIndexOrThrow(_stmt, "summary")
                val _result = mutableListOf<CourseMoreInfoEntity>()
                while (_stmt.step()) {
                    val _item: CourseMoreInfoEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSummary: String
                    _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                    _item = CourseMoreInfoEntity(_tmpId,_tmpSummary)

                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 21 repeats selector 18, binding true to isVisible and the argument to the
            // id.
            21 -> {
            val _function =
                """UPDATE file SET isVisible=?, isDownloading=0 WHERE id=(?)"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                val _tmpIsVisible: Boolean = true
                val _tmp: Int = if (_tmpIsVisible) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 22 resets the playback_details row whose id is the argument to an unplayed
            // state: position 0, not finished and no finish time. lastTimeListenedAt is not
            // touched, so the row keeps its last listening time.
            22 -> {
            val _function =
                """
        UPDATE playback_details 
        SET
            playbackPositionInMillis = 0,
            isFinished = 0,
            finishedAt = null
        WHERE id = (?)
    """
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 23 deletes the custom_name row for the argument's id; a missing row is not
            // an error.
            23 -> {
            val _function = """DELETE FROM custom_name WHERE id = ?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

            // Selector 24 is the same partial_course lookup by id as selector 13, including the
            // non-null requirement on createdAt.
            24 -> {
            val _function = """SELECT * FROM partial_course WHERE id = ?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfContentId = getColumnIndexOrThrow(_stmt, "contentId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfStartTimeMs = getColumnIndexOrThrow(_stmt, "startTimeMs")
                val _columnIndexOfEndTimeMs = getColumnIndexOrThrow(_stmt, "endTimeMs")
                val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
                val _result = mutableListOf<PartialCourseEntity>()
                while (_stmt.step()) {
                    val _item: PartialCourseEntity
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
                    val _tmpCreatedAt: Timestamp
                    val _tmpLong__createdAt: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpLong__createdAt = null
                    } else {
                        _tmpLong__createdAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    _tmpCreatedAt = run {
                        val _tmp = InstantConverter.fromEpochMillis(_tmpLong__createdAt)
                        checkNotNull(_tmp) {
                            "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
                        }
                    }
                    _item = PartialCourseEntity(_tmpId,_tmpContentId,_tmpTitle,_tmpDescription,_tmpStartTimeMs,_tmpEndTimeMs,_tmpCategory,_tmpCreatedAt)

                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 25 takes a program id and returns the recommended content of all that
            // program's parts. The subquery gathers the program's part ids, and rows come back
            // grouped by ascending programPartId and by position within each part: part a at
            // positions 0, 1 and 2, then part b at 0 and 1.
            25 -> {
            // The IN subquery uses the one bound argument, so a program with no parts yields an
            // empty list without error.
            val _function = """SELECT * FROM program_part_recommended_content WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?) ORDER BY programPartId ASC, position ASC"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfProgramPartId = getColumnIndexOrThrow(_stmt, "programPartId")
                val _columnIndexOfContentId = getColumnIndexOrThrow(_stmt, "contentId")
                val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                val _result = mutableListOf<ProgramPartRecommendedContentEntity>()
                while (_stmt.step()) {
                    val _item: ProgramPartRecommendedContentEntity
                    val _tmpProgramPartId: String
                    _tmpProgramPartId = _stmt.getText(_columnIndexOfProgramPartId)
                    val _tmpContentId: String
                    _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    // ProgramPartRecommendedContentEntity takes position first, then the part id
                    // and the content id, which differs from the order the columns were read.
                    _item = ProgramPartRecommendedContentEntity(_tmpPosition,_tmpProgramPartId,_tmpContentId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 26 lists the parts of the program whose id is the argument. Every row
            // shares that programId, so the first sort key has no effect and parts come back in
            // ascending position.
            26 -> {
            val _function = """SELECT * FROM program_part WHERE programId = ? ORDER BY programId ASC, position ASC"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfProgramId = getColumnIndexOrThrow(_stmt, "programId")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfFontColor = getColumnIndexOrThrow(_stmt, "fontColor")
                val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _result = mutableListOf<ProgramPartEntity>()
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
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpFontColor: ButtonStyle
                    // fontColor is stored as text and mapped to a ButtonStyle by
                    // ProgramEnumConverters; it is read with no NULL check, unlike description and
                    // imageUrl.
                    _tmpFontColor = ProgramEnumConverters.__ButtonStyle_stringToEnum(_stmt.getText(_columnIndexOfFontColor))
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    _item = ProgramPartEntity(_tmpId,_tmpProgramId,_tmpTitle,_tmpDescription,_tmpPosition,_tmpFontColor,_tmpImageUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 27 walks down three levels from a program id: program parts, then their
            // program units, then those units' items. Items are ordered by programUnitId and then
            // position, so each unit's items sit together in position order, while units follow
            // the order of their ids rather than any position of their own.
            27 -> {
            // The only placeholder is the programId in the innermost subquery; a program whose
            // parts have no units, or whose units have no items, returns an empty list.
            val _function = """SELECT * FROM program_unit_item WHERE programUnitId IN (SELECT id FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?)) ORDER BY programUnitId ASC, position ASC"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfProgramUnitId = getColumnIndexOrThrow(_stmt, "programUnitId")
                // hash is required text on every item, and position orders the items within a
                // unit.
                val _columnIndexOfHash = getColumnIndexOrThrow(_stmt, "hash")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                val _result = mutableListOf<ProgramUnitItemEntity>()
                while (_stmt.step()) {
                    val _item: ProgramUnitItemEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpProgramUnitId: String
                    _tmpProgramUnitId = _stmt.getText(_columnIndexOfProgramUnitId)
                    val _tmpHash: String
                    _tmpHash = _stmt.getText(_columnIndexOfHash)
                    // type is nullable: NULL stays null, and only a stored string is passed to the
                    // ItemKind converter.
                    val _tmpType: ItemKind?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = ProgramEnumConverters.__ItemKind_stringToEnum(_stmt.getText(_columnIndexOfType))
                    }
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    _item = ProgramUnitItemEntity(_tmpId,_tmpProgramUnitId,_tmpHash,_tmpType,_tmpPosition)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            // Selector 28 loads the program whose id is the argument as a list of ProgramEntity,
            // empty when the id is unknown. It reads 15 columns, and only id, title and
            // isAutoPlayEnabled are read as non-null.
            28 -> {
            val _function = """SELECT * FROM program WHERE id = ?"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfSummary = getColumnIndexOrThrow(_stmt, "summary")
                val _columnIndexOfSummaryTitle = getColumnIndexOrThrow(_stmt, "summaryTitle")
                val _columnIndexOfLabel = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfLabelUntil = getColumnIndexOrThrow(_stmt, "labelUntil")
                val _columnIndexOfIsNewUntil = getColumnIndexOrThrow(_stmt, "isNewUntil")
                val _columnIndexOfPublishDate = getColumnIndexOrThrow(_stmt, "publishDate")
                val _columnIndexOfIsAutoPlayEnabled = getColumnIndexOrThrow(_stmt, "isAutoPlayEnabled")
                val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfInterval = getColumnIndexOrThrow(_stmt, "interval")
                val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "imageUrl")
                // Only the columns looked up above reach the entity; any other column in the table
                // is returned by SELECT * but never read.
                val _result = mutableListOf<ProgramEntity>()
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
                    // labelUntil, isNewUntil and publishDate are epoch-millisecond integers passed
                    // through InstantConverter; isNewUntil is read as a timestamp, not a flag.
                    val _tmpLabelUntil: Timestamp?
                    val _tmpLong__labelUntil: Long?
                    if (_stmt.isNull(_columnIndexOfLabelUntil)) {
                        _tmpLong__labelUntil = null
                    } else {
                        _tmpLong__labelUntil = _stmt.getLong(_columnIndexOfLabelUntil)
                    }
                    _tmpLabelUntil = InstantConverter.fromEpochMillis(_tmpLong__labelUntil)
                    val _tmpIsNewUntil: Timestamp?
                    val _tmpLong__isNewUntil: Long?
                    if (_stmt.isNull(_columnIndexOfIsNewUntil)) {
                        _tmpLong__isNewUntil = null
                    } else {
                        _tmpLong__isNewUntil = _stmt.getLong(_columnIndexOfIsNewUntil)
                    }
                    _tmpIsNewUntil = InstantConverter.fromEpochMillis(_tmpLong__isNewUntil)
                    val _tmpPublishDate: Timestamp?
                    val _tmpLong__publishDate: Long?
                    if (_stmt.isNull(_columnIndexOfPublishDate)) {
                        _tmpLong__publishDate = null
                    } else {
                        _tmpLong__publishDate = _stmt.getLong(_columnIndexOfPublishDate)
                    }
                    _tmpPublishDate = InstantConverter.fromEpochMillis(_tmpLong__publishDate)
                    val _tmpIsAutoPlayEnabled: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsAutoPlayEnabled).toInt()
                    _tmpIsAutoPlayEnabled = _tmp != 0
                    // category, type and interval are nullable enums: NULL stays null, and a
                    // stored string is mapped through ProgramEnumConverters to ContentPillar,
                    // CourseKind and ProgramLevel respectively.
                    val _tmpCategory: ContentPillar?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = ProgramEnumConverters.__ContentPillar_stringToEnum(_stmt.getText(_columnIndexOfCategory))
                    }
                    val _tmpType: CourseKind?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = ProgramEnumConverters.__CourseKind_stringToEnum(_stmt.getText(_columnIndexOfType))
                    }
                    val _tmpInterval: ProgramLevel?
                    if (_stmt.isNull(_columnIndexOfInterval)) {
                        _tmpInterval = null
                    } else {
                        _tmpInterval = ProgramEnumConverters.__ProgramLevel_stringToEnum(_stmt.getText(_columnIndexOfInterval))
                    }
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    // ProgramEntity receives its arguments in the same order the columns were
                    // read.
                    _item = ProgramEntity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpSummary,_tmpSummaryTitle,_tmpLabel,_tmpLabelUntil,_tmpIsNewUntil,_tmpPublishDate,_tmpIsAutoPlayEnabled,_tmpCategory,_tmpType,_tmpInterval,_tmpImageUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

            else -> {
            // Any selector without its own branch runs selector 25's recommended-content query, so
            // an out-of-range selector still returns a list of ProgramPartRecommendedContentEntity
            // instead of failing; the argument is then treated as a program id.
            val _function = """SELECT * FROM program_part_recommended_content WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?) ORDER BY programPartId ASC, position ASC"""
            val _stmt = _connection.prepare(_function)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, argument)
                val _columnIndexOfProgramPartId = getColumnIndexOrThrow(_stmt, "programPartId")
                val _columnIndexOfContentId = getColumnIndexOrThrow(_stmt, "contentId")
                val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                val _result = mutableListOf<ProgramPartRecommendedContentEntity>()
                while (_stmt.step()) {
                    val _item: ProgramPartRecommendedContentEntity
                    val _tmpProgramPartId: String
                    _tmpProgramPartId = _stmt.getText(_columnIndexOfProgramPartId)
                    val _tmpContentId: String
                    _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    _item = ProgramPartRecommendedContentEntity(_tmpPosition,_tmpProgramPartId,_tmpContentId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        }
    }
}
