/*
 * Runs one SQL statement, chosen by the id fixed at construction, on the SqlConnection given to
 * invoke, and maps the result rows into entity objects. As a function from SqlConnection to Any?,
 * an instance can be passed wherever such a function is expected and invoked repeatedly, since it
 * keeps only its two constructor values. Every branch prepares a statement, binds arguments, steps
 * with next() and closes the statement in finally; reads also map each row. Reads return a list,
 * possibly empty, the playback_history lookups return one entity or null, and writes return Unit,
 * so callers cast the result to the type their id yields.
 */
package app.cache.query

import app.entity.AuthorDetailsEntity
import app.entity.AuthorEntity
import app.entity.AuthorWithDetailsEntity
import app.entity.CourseMoreInfoEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithStatsEntity
import app.entity.PlaybackHistoryEntity
import converter.InstantConverter
import com.bumptech.glide.h_2
import db.SqlConnection

/**
 * Runs one of several fixed queries, chosen by [id], on a connection; [arguments] is bound to every placeholder.
 */
class DatabaseQuery(
    val arguments: String,
    val id: Int
) : (SqlConnection) -> Any? {

    /**
     * Secondary constructor that takes the id first; it passes id and arguments on to the primary
     * constructor, which expects them in the order arguments, id.
     */
    constructor(id: Int, dao: CourseDao, arguments: String) : this(arguments, id)

    /**
     * Dispatches on id to one fixed statement, runs it with arguments bound and returns the mapped
     * result. The caller owns the connection: this method only prepares and closes statements on
     * it and does not close the connection itself. A fresh statement is prepared on every call, so
     * two calls with the same instance do the full prepare, bind and step sequence twice.
     */
    override fun invoke(connection: SqlConnection): Any? {
        // Several ids share a statement. Ids 0, 1, 23 and 27 run the author-by-course query; 17
        // and 21 the author-by-pack query; 2 and 3 the background audio reset; 4, 5, 18 and 28 the
        // favorite_course delete; 6 and 9 the custom_name delete; and 7/12, 8/13, 11/15, 14/20 and
        // 22/24 are pairs. Id 25 and the else branch share the author's-courses query. For
        // example, id 5 and id 28 both delete one favorite_course row.
        when (id) {
            // Id 0 lists the authors of one course, with arguments taken as the course id, and
            // returns them as AuthorWithDetailsEntity objects.
            0 -> {
                // The INNER JOIN on author_details drops any author without a details row sharing
                // its id, and the join on author_course keeps only authors linked to the bound
                // course. Rows come back in author_course.position order, so an author at position
                // 1 precedes one at position 2. The explicit select list yields exactly five
                // columns in a fixed order, which the mapping below reads by position.
                val _stmt =
                    connection.prepare(
                        "\n" +
                                "        SELECT \n" +
                                "        author.id AS author_id, author.name AS author_name\n" +
                                "    , \n" +
                                "        author_details.id AS author_details_id,\n" +
                                "        author_details.bio AS author_details_bio,\n" +
                                "        author_details.imageUri AS author_details_imageUri \n" +
                                "     \n" +
                                "        FROM author \n" +
                                "        INNER JOIN author_details ON author_details.id = author.id\n" +
                                "     \n" +
                                "        INNER JOIN author_course ON author_course.authorId = author.id\n" +
                                "    \n" +
                                "        WHERE author_course.courseId = (?)\n" +
                                "        ORDER BY author_course.position\n" +
                                "    "
                    )
                // Everything after prepare sits inside try, so the finally block closes the
                // statement even when binding, stepping or building an entity throws.
                try {
                    // Placeholders are numbered from 1 here, while result columns below are read
                    // from 0; the single (?) receives the course id as text.
                    _stmt.bindString(1, arguments)
                    // When the course has no linked authors the loop never runs and this empty
                    // list, not null, is returned.
                    val _result = mutableListOf<AuthorWithDetailsEntity>()
                    // Each next() moves to the following row and the loop ends once it returns
                    // false, so one entity is built per joined row. The query has no DISTINCT, so
                    // an author linked to the course by two author_course rows would be listed
                    // twice.
                    while (_stmt.next()) {
                        // Positions 0 to 4 follow the select list: author_id, author_name,
                        // author_details_id, author_details_bio and author_details_imageUri. Only
                        // bio and imageUri are checked with isNull and may become null; the two
                        // ids and the name are read directly as strings.
                        _result.add(
                            AuthorWithDetailsEntity(
                                author = AuthorEntity(
                                    id = _stmt.getString(0),
                                    name = _stmt.getString(1)
                                ),
                                details = AuthorDetailsEntity(
                                    id = _stmt.getString(2),
                                    bio = if (_stmt.isNull(3)) null else _stmt.getString(3),
                                    imageUri = if (_stmt.isNull(4)) null else _stmt.getString(4)
                                )
                            )
                        )
                    }
                    // The list is returned from inside try; the finally block still runs before
                    // control leaves, so the statement is closed by the time the caller receives
                    // the list.
                    return _result
                } finally {
                    // Closing here releases the statement prepared for this call; nothing is
                    // cached on the instance for later calls.
                    _stmt.close()
                }
            }
            // Id 1 has the same SQL, binding and AuthorWithDetailsEntity mapping as id 0, so both
            // ids return the authors of the course named by arguments in position order.
            1 -> {
                val _stmt =
                    connection.prepare(
                        "\n" +
                                "        SELECT \n" +
                                "        author.id AS author_id, author.name AS author_name\n" +
                                "    , \n" +
                                "        author_details.id AS author_details_id,\n" +
                                "        author_details.bio AS author_details_bio,\n" +
                                "        author_details.imageUri AS author_details_imageUri \n" +
                                "     \n" +
                                "        FROM author \n" +
                                "        INNER JOIN author_details ON author_details.id = author.id\n" +
                                "     \n" +
                                "        INNER JOIN author_course ON author_course.authorId = author.id\n" +
                                "    \n" +
                                "        WHERE author_course.courseId = (?)\n" +
                                "        ORDER BY author_course.position\n" +
                                "    "
                    )
                try {
                    // The course id goes into the single placeholder exactly as in id 0; editing
                    // the SQL or mapping of one of these branches without the others would make
                    // ids 0, 1, 23 and 27 return different results.
                    _stmt.bindString(1, arguments)
                    val _result = mutableListOf<AuthorWithDetailsEntity>()
                    // One AuthorWithDetailsEntity per joined row; the loop stops when next()
                    // returns false.
                    while (_stmt.next()) {
                        _result.add(
                            AuthorWithDetailsEntity(
                                author = AuthorEntity(
                                    id = _stmt.getString(0),
                                    name = _stmt.getString(1)
                                ),
                                details = AuthorDetailsEntity(
                                    id = _stmt.getString(2),
                                    bio = if (_stmt.isNull(3)) null else _stmt.getString(3),
                                    imageUri = if (_stmt.isNull(4)) null else _stmt.getString(4)
                                )
                            )
                        )
                    }
                    // As in id 0, the return happens inside try and the finally closes the
                    // statement first.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 2 clears the selection and progress of every background_audios_details row whose
            // category equals arguments; id 3 runs the identical update.
            2 -> {
                // Both columns are set to 0 in one statement, so for a category with three rows
                // all three become unselected with progress 0 together; rows in other categories
                // keep their values.
                val _stmt = connection.prepare(
                    "\n" +
                            "        UPDATE background_audios_details SET isCurrentlySelected = 0, progress = 0\n" +
                            "        WHERE category = ?\n" +
                            "    "
                )
                try {
                    // Here arguments is compared with the category column, so the caller passes a
                    // category value rather than a row id.
                    _stmt.bindString(1, arguments)
                    // The single next() is what executes the UPDATE; its Boolean result is
                    // discarded and no changed-row count is read, so an unknown category passes
                    // silently.
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                // Write branches return Unit rather than a row count, so callers cannot tell from
                // the result whether any row matched.
                return Unit
            }
            // Id 3 repeats id 2: the same UPDATE on background_audios_details filtered by
            // category.
            3 -> {
                val _stmt =
                    connection.prepare(
                        "\n" +
                                "        UPDATE background_audios_details SET isCurrentlySelected = 0, progress = 0\n" +
                                "        WHERE category = ?\n" +
                                "    "
                    )
                try {
                    _stmt.bindString(1, arguments)
                    // Same one-step execution as id 2; zero matching rows is not treated as an
                    // error.
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 4 deletes the favorite_course row whose id equals arguments; ids 5, 18 and 28
            // issue the same DELETE.
            4 -> {
                val _stmt = connection.prepare("DELETE FROM favorite_course WHERE id = ?")
                try {
                    _stmt.bindString(1, arguments)
                    // Deleting an id that has no row changes nothing and still returns Unit, so
                    // calling this twice with the same id leaves the table as calling it once
                    // would.
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 5 is the same favorite_course DELETE by id as id 4.
            5 -> {
                val _stmt = connection.prepare("DELETE FROM favorite_course WHERE id = ?")
                try {
                    _stmt.bindString(1, arguments)
                    // Execution happens on this one next() call; the finally closes the statement
                    // whether or not a row was removed.
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 6 removes the custom_name row keyed by arguments; id 9 does the same.
            6 -> {
                val _stmt = connection.prepare("DELETE FROM custom_name WHERE id = ?")
                try {
                    _stmt.bindString(1, arguments)
                    // As with the other writes, the statement runs on the single next() call and a
                    // missing id is ignored.
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 7 returns only the course ids that belong to a pack or to its direct child packs,
            // as a list of strings; id 12 is the same query.
            7 -> {
                // pack.id = ? OR pack.parentId = ? matches the pack itself and each pack whose
                // parentId is that pack, one level down only. The ORDER BY puts free courses
                // first, then available ones, then sorts by coursePackNumber and id; for example,
                // a free course with number 5 comes before a paid but available course with number
                // 1. Without DISTINCT, a course linked through two matching packs is listed twice.
                val _stmt =
                    connection.prepare(
                        "\n" +
                                "            SELECT course.id FROM course as course\n" +
                                "            INNER JOIN pack_course as packCourse ON packCourse.courseId = course.id\n" +
                                "            INNER JOIN PackViewEntity as pack ON pack.id = packCourse.packId\n" +
                                "            WHERE pack.id = ? OR pack.parentId = ?\n" +
                                "            ORDER BY course.isFree DESC, course.isAvailable DESC, packCourse.coursePackNumber, course.id ASC\n" +
                                "        "
                    )
                try {
                    // Both placeholders receive the same string because the query compares one
                    // pack id against two columns, pack.id and pack.parentId.
                    _stmt.bindString(1, arguments)
                    _stmt.bindString(2, arguments)
                    // The result holds plain ids; a caller that needs full course rows looks them
                    // up with another query, such as id 14.
                    val _result = mutableListOf<String>()
                    while (_stmt.next()) {
                        // Column 0 is course.id, the only selected column; getString is used
                        // without an isNull check, so the id is treated as never NULL.
                        _result.add(_stmt.getString(0))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 8 reads the file rows with the given id and returns a list with one FileEntity
            // per matching row, empty when no file has that id; id 13 is identical.
            8 -> {
                // SELECT * leaves column positions to the table definition, so this branch does
                // not hard-code positions; it stores one index per column in the variables below,
                // each derived from the statement and the column's name, and reads every field
                // through them.
                val _stmt = connection.prepare("SELECT * FROM file  WHERE id=(?)")
                try {
                    _stmt.bindString(1, arguments)
                    // These indexes are computed once per call, before the first next(), and then
                    // reused for each row in the loop.
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfRemoteTrackUri = h_2.v(_stmt, "remoteTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = h_2.v(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfLocalTrackUri = h_2.v(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = h_2.v(_stmt, "localTrackUriTwo")
                    val _columnIndexOfIsVisible = h_2.v(_stmt, "isVisible")
                    val _columnIndexOfProgress = h_2.v(_stmt, "progress")
                    val _columnIndexOfIsDownloading = h_2.v(_stmt, "isDownloading")
                    val _columnIndexOfUpdatedAt = h_2.v(_stmt, "updatedAt")
                    val _columnIndexOfDownloadedAt = h_2.v(_stmt, "downloadedAt")
                    val _columnIndexOfIsSmartDownload = h_2.v(_stmt, "isSmartDownload")
                    // Empty when no row matches; the method never returns null for this id.
                    val _result = mutableListOf<FileEntity>()
                    while (_stmt.next()) {
                        val _item: FileEntity
                        // remoteTrackUriTwo, localTrackUri and localTrackUriTwo are checked with
                        // isNull and may become null; remoteTrackUri is read directly. Flags use
                        // getLong().toInt() != 0, so 0 gives false and 1 gives true; toInt keeps
                        // only the low 32 bits, so a stored 4294967296 reads as false. progress is
                        // read as a Double and narrowed to Float, e.g. 0.123456789 becomes about
                        // 0.12345679. A NULL updatedAt or downloadedAt is passed to
                        // InstantConverter as null.
                        _item =
                            FileEntity(
                                id = _stmt.getString(_columnIndexOfId),
                                remoteTrackUri = _stmt.getString(_columnIndexOfRemoteTrackUri),
                                remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getString(_columnIndexOfRemoteTrackUriTwo),
                                localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getString(_columnIndexOfLocalTrackUri),
                                localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getString(_columnIndexOfLocalTrackUriTwo),
                                isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                                progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                                isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                                updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                                downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                                isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0
                            )
                        _result.add(_item)
                    }
                    // Returned from inside try; the finally still closes the statement before the
                    // caller receives the list.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 9 repeats id 6, deleting the custom_name row with the given id.
            9 -> {
                val _stmt = connection.prepare("DELETE FROM custom_name WHERE id = ?")
                try {
                    _stmt.bindString(1, arguments)
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 10 resets the playback state of the playback_details row with the given id so it
            // reads as not started and not finished.
            10 -> {
                // Only playbackPositionInMillis, isFinished and finishedAt change; the row's other
                // columns keep their values. A finished row at 125000 ms ends up with position 0,
                // isFinished 0 and finishedAt NULL. An id with no row updates nothing.
                val _stmt =
                    connection.prepare(
                        "\n" +
                                "        UPDATE playback_details \n" +
                                "        SET\n" +
                                "            playbackPositionInMillis = 0,\n" +
                                "            isFinished = 0,\n" +
                                "            finishedAt = null\n" +
                                "        WHERE id = (?)\n" +
                                "    "
                    )
                try {
                    _stmt.bindString(1, arguments)
                    // The single next() executes the UPDATE; its return value is not used.
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 11 fetches at most one playback_history row and returns a PlaybackHistoryEntity,
            // or null when the id has no row; id 15 is the same.
            11 -> {
                // LIMIT 1 caps the result at one row, which is why the mapping below steps once
                // instead of looping.
                val _stmt = connection.prepare(
                    "\n        SELECT * FROM playback_history WHERE id = ? LIMIT 1\n    "
                )
                try {
                    _stmt.bindString(1, arguments)
                    // Indexes are stored before stepping, as in the file query, and used for the
                    // single row read below.
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfCourseId = h_2.v(_stmt, "courseId")
                    val _columnIndexOfPartialCourseId =
                        h_2.v(_stmt, "partialCourseId")
                    val _columnIndexOfPlayedAt = h_2.v(_stmt, "playedAt")
                    val _columnIndexOfType = h_2.v(_stmt, "type")
                    val _columnIndexOfSessionDurationSeconds =
                        h_2.v(_stmt, "sessionDurationSeconds")
                    val _columnIndexOfIsSynchronized =
                        h_2.v(_stmt, "isSynchronized")
                    val _columnIndexOfTotalDurationSeconds =
                        h_2.v(_stmt, "totalDurationSeconds")
                    val _columnIndexOfTotalSessions =
                        h_2.v(_stmt, "totalSessions")
                    // The if on next() chooses between mapping the first row and returning null.
                    // playedAt goes through InstantConverter and then checkNotNull, so a row whose
                    // converted playedAt is null throws IllegalStateException with the given
                    // message instead of returning an entity. partialCourseId and
                    // sessionDurationSeconds may be null; id, courseId, type, isSynchronized and
                    // the two totals are read directly. A sessionDurationSeconds of 90 stays 90
                    // after toInt.
                    return if (_stmt.next()) {
                        PlaybackHistoryEntity(
                            id =
                                _stmt.getString(_columnIndexOfId),
                            courseId =
                                _stmt.getString(_columnIndexOfCourseId),
                            partialCourseId =
                                if (_stmt.isNull(_columnIndexOfPartialCourseId)) null else
                                    _stmt.getString(_columnIndexOfPartialCourseId),
                            playedAt =
                                checkNotNull(InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfPlayedAt)) null else _stmt.getLong(_columnIndexOfPlayedAt))) {
                                    "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
                                },
                            type = _stmt.getString(_columnIndexOfType),
                            sessionDurationSeconds =
                                if (_stmt.isNull(_columnIndexOfSessionDurationSeconds))
                                    null else
                                    _stmt.getLong(_columnIndexOfSessionDurationSeconds).toInt(),
                            isSynchronized =
                                _stmt.getLong(_columnIndexOfIsSynchronized).toInt() != 0,
                            totalDurationSeconds =
                                _stmt.getLong(_columnIndexOfTotalDurationSeconds).toInt(),
                            totalSessions =
                                _stmt.getLong(_columnIndexOfTotalSessions).toInt()
                        )
                    } else {
                        // No matching row yields null rather than an empty list, unlike the
                        // list-returning reads.
                        null
                    }
                } finally {
                    // The finally still closes the statement when checkNotNull throws, so a null
                    // playedAt does not leave it open.
                    _stmt.close()
                }
            }
            // Id 12 is the same pack-course id query as id 7, returning a list of course id
            // strings in the same free, available, number, id order.
            12 -> {
                val _stmt =
                    connection.prepare(
                        "\n" +
                                "            SELECT course.id FROM course as course\n" +
                                "            INNER JOIN pack_course as packCourse ON packCourse.courseId = course.id\n" +
                                "            INNER JOIN PackViewEntity as pack ON pack.id = packCourse.packId\n" +
                                "            WHERE pack.id = ? OR pack.parentId = ?\n" +
                                "            ORDER BY course.isFree DESC, course.isAvailable DESC, packCourse.coursePackNumber, course.id ASC\n" +
                                "        "
                    )
                try {
                    // Same double binding as id 7: one value serves both pack.id and
                    // pack.parentId.
                    _stmt.bindString(1, arguments)
                    _stmt.bindString(2, arguments)
                    val _result = mutableListOf<String>()
                    while (_stmt.next()) {
                        _result.add(_stmt.getString(0))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 13 is the same file lookup and FileEntity mapping as id 8.
            13 -> {
                val _stmt = connection.prepare("SELECT * FROM file  WHERE id=(?)")
                try {
                    // As in id 8, the file id is the only bound value.
                    _stmt.bindString(1, arguments)
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfRemoteTrackUri = h_2.v(_stmt, "remoteTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = h_2.v(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfLocalTrackUri = h_2.v(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = h_2.v(_stmt, "localTrackUriTwo")
                    val _columnIndexOfIsVisible = h_2.v(_stmt, "isVisible")
                    val _columnIndexOfProgress = h_2.v(_stmt, "progress")
                    val _columnIndexOfIsDownloading = h_2.v(_stmt, "isDownloading")
                    val _columnIndexOfUpdatedAt = h_2.v(_stmt, "updatedAt")
                    val _columnIndexOfDownloadedAt = h_2.v(_stmt, "downloadedAt")
                    val _columnIndexOfIsSmartDownload = h_2.v(_stmt, "isSmartDownload")
                    val _result = mutableListOf<FileEntity>()
                    // Builds one FileEntity per row with the same null checks and flag conversions
                    // as id 8.
                    while (_stmt.next()) {
                        val _item: FileEntity
                        _item =
                            FileEntity(
                                id = _stmt.getString(_columnIndexOfId),
                                remoteTrackUri = _stmt.getString(_columnIndexOfRemoteTrackUri),
                                remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getString(_columnIndexOfRemoteTrackUriTwo),
                                localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getString(_columnIndexOfLocalTrackUri),
                                localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getString(_columnIndexOfLocalTrackUriTwo),
                                isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                                progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                                isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                                updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                                downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                                isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 14 reads the CourseViewEntity rows with the given id and maps each into a
            // CourseViewEntity with fifty-five fields; id 20 is identical.
            14 -> {
                // Because rows are filtered on id, the ORDER BY number, id only matters when more
                // than one row shares that id; such rows come out by number, then id.
                val _stmt = connection.prepare(
                    "SELECT * FROM CourseViewEntity WHERE id =?  ORDER BY number, id ASC"
                )
                try {
                    // The course id fills the single placeholder.
                    _stmt.bindString(1, arguments)
                    // With SELECT * the column positions are not fixed by this code, so each of
                    // the fifty-five index variables is filled before the loop and every getter
                    // below goes through its variable.
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfTitle = h_2.v(_stmt, "title")
                    val _columnIndexOfSubtitle = h_2.v(_stmt, "subtitle")
                    val _columnIndexOfIsFree = h_2.v(_stmt, "isFree")
                    val _columnIndexOfIsAvailable = h_2.v(_stmt, "isAvailable")
                    val _columnIndexOfImage = h_2.v(_stmt, "image")
                    val _columnIndexOfHeadImage = h_2.v(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = h_2.v(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = h_2.v(_stmt, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = h_2.v(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = h_2.v(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfIsDaily = h_2.v(_stmt, "isDaily")
                    val _columnIndexOfIsDailyRandomizationEnabled = h_2.v(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = h_2.v(_stmt, "number")
                    val _columnIndexOfIsExtendingSessionAvailable = h_2.v(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = h_2.v(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = h_2.v(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = h_2.v(_stmt, "duration")
                    val _columnIndexOfDurationTwo = h_2.v(_stmt, "durationTwo")
                    val _columnIndexOfDate = h_2.v(_stmt, "date")
                    val _columnIndexOfCourseType = h_2.v(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = h_2.v(_stmt, "playerTitle")
                    val _columnIndexOfIsShareable = h_2.v(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = h_2.v(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = h_2.v(_stmt, "createdAt")
                    val _columnIndexOfColorDark = h_2.v(_stmt, "colorDark")
                    val _columnIndexOfColorLight = h_2.v(_stmt, "colorLight")
                    val _columnIndexOfDescription = h_2.v(_stmt, "description")
                    val _columnIndexOfCourseSubtitle = h_2.v(_stmt, "courseSubtitle")
                    val _columnIndexOfIsReadMoreExtended = h_2.v(_stmt, "isReadMoreExtended")
                    val _columnIndexOfIsEphemeral = h_2.v(_stmt, "isEphemeral")
                    val _columnIndexOfIsMoment = h_2.v(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = h_2.v(_stmt, "newUntil")
                    val _columnIndexOfIsEmbeddingBackgroundAudio = h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = h_2.v(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis = h_2.v(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo = h_2.v(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis = h_2.v(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = h_2.v(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = h_2.v(_stmt, "finishedAt")
                    val _columnIndexOfIsFinished = h_2.v(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = h_2.v(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = h_2.v(_stmt, "customName")
                    val _columnIndexOfProgressId = h_2.v(_stmt, "progressId")
                    val _columnIndexOfIsProgressSynchronized = h_2.v(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = h_2.v(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = h_2.v(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress = h_2.v(_stmt, "fileDownloadProgress")
                    val _columnIndexOfIsProgressVisible = h_2.v(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = h_2.v(_stmt, "downloadedAt")
                    val _columnIndexOfIsSmartDownloaded = h_2.v(_stmt, "isSmartDownloaded")
                    val _columnIndexOfBackupDailyId = h_2.v(_stmt, "backupDailyId")
                    val _columnIndexOfCourseMoreInfoId = h_2.v(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = h_2.v(_stmt, "favoritedAt")
                    val _columnIndexOfIsUserSubscribed = h_2.v(_stmt, "isUserSubscribed")
                    // Empty when the view has no row with this id.
                    val _result = mutableListOf<CourseViewEntity>()
                    // One CourseViewEntity is built per returned row; the loop ends when next()
                    // returns false.
                    while (_stmt.next()) {
                        val _item: CourseViewEntity
                        // Nullable text columns get an isNull check first; flags use
                        // getLong().toInt() != 0. number, favoriteId and backupDailyId are
                        // nullable and narrowed to Int, while duration and durationTwo stay Long.
                        // isFinished is a nullable Boolean: NULL stays null, 0 gives false and any
                        // other value, e.g. 1 or 2, gives true. The three position columns and
                        // courseType are read without isNull. The eight time columns pass null to
                        // InstantConverter when NULL.
                        _item =
                            CourseViewEntity(
                                id = _stmt.getString(_columnIndexOfId),
                                title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getString(_columnIndexOfTitle),
                                subtitle = if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getString(_columnIndexOfSubtitle),
                                isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                                isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
                                image = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getString(_columnIndexOfImage),
                                headImage = if (_stmt.isNull(_columnIndexOfHeadImage)) null else _stmt.getString(_columnIndexOfHeadImage),
                                remoteTrackUri = if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) null else _stmt.getString(_columnIndexOfRemoteTrackUri),
                                hlsTrackUri = if (_stmt.isNull(_columnIndexOfHlsTrackUri)) null else _stmt.getString(_columnIndexOfHlsTrackUri),
                                remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getString(_columnIndexOfRemoteTrackUriTwo),
                                hlsTrackUriTwo = if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) null else _stmt.getString(_columnIndexOfHlsTrackUriTwo),
                                isDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0,
                                isDailyRandomizationEnabled = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0,
                                number = if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getLong(_columnIndexOfNumber).toInt(),
                                isExtendingSessionAvailable = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0,
                                thumbnail = if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getString(_columnIndexOfThumbnail),
                                headThumbnail = if (_stmt.isNull(_columnIndexOfHeadThumbnail)) null else _stmt.getString(_columnIndexOfHeadThumbnail),
                                duration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getLong(_columnIndexOfDuration),
                                durationTwo = if (_stmt.isNull(_columnIndexOfDurationTwo)) null else _stmt.getLong(_columnIndexOfDurationTwo),
                                date = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)),
                                courseType = _stmt.getString(_columnIndexOfCourseType),
                                playerTitle = if (_stmt.isNull(_columnIndexOfPlayerTitle)) null else _stmt.getString(_columnIndexOfPlayerTitle),
                                isShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0,
                                updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                                createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)),
                                colorDark = if (_stmt.isNull(_columnIndexOfColorDark)) null else _stmt.getString(_columnIndexOfColorDark),
                                colorLight = if (_stmt.isNull(_columnIndexOfColorLight)) null else _stmt.getString(_columnIndexOfColorLight),
                                description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getString(_columnIndexOfDescription),
                                courseSubtitle = if (_stmt.isNull(_columnIndexOfCourseSubtitle)) null else _stmt.getString(_columnIndexOfCourseSubtitle),
                                isReadMoreExtended = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0,
                                isEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0,
                                isMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0,
                                newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfNewUntil)) null else _stmt.getLong(_columnIndexOfNewUntil)),
                                isEmbeddingBackgroundAudio = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0,
                                audioId = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getString(_columnIndexOfAudioId),
                                extensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis),
                                extensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo),
                                playbackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                                lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                                finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFinishedAt)) null else _stmt.getLong(_columnIndexOfFinishedAt)),
                                isFinished = (if (_stmt.isNull(_columnIndexOfIsFinished)) null else _stmt.getLong(_columnIndexOfIsFinished).toInt())?.let { it != 0 },
                                favoriteId = if (_stmt.isNull(_columnIndexOfFavoriteId)) null else _stmt.getLong(_columnIndexOfFavoriteId).toInt(),
                                customName = if (_stmt.isNull(_columnIndexOfCustomName)) null else _stmt.getString(_columnIndexOfCustomName),
                                progressId = if (_stmt.isNull(_columnIndexOfProgressId)) null else _stmt.getString(_columnIndexOfProgressId),
                                isProgressSynchronized = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0,
                                localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getString(_columnIndexOfLocalTrackUri),
                                localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getString(_columnIndexOfLocalTrackUriTwo),
                                fileDownloadProgress = if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) null else _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat(),
                                isProgressVisible = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0,
                                downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                                isSmartDownloaded = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0,
                                backupDailyId = if (_stmt.isNull(_columnIndexOfBackupDailyId)) null else _stmt.getLong(_columnIndexOfBackupDailyId).toInt(),
                                courseMoreInfoId = if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) null else _stmt.getString(_columnIndexOfCourseMoreInfoId),
                                favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFavoritedAt)) null else _stmt.getLong(_columnIndexOfFavoritedAt)),
                                isUserSubscribed = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
                            )
                        // Each mapped row is appended in the order the query returned it.
                        _result.add(_item)
                    }
                    // Returned inside try; the statement is closed in finally before the caller
                    // gets the list.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 15 repeats id 11: one playback_history row by id, or null.
            15 -> {
                val _stmt = connection.prepare(
                    "\n        SELECT * FROM playback_history WHERE id = ? LIMIT 1\n    "
                )
                try {
                    // The history id is the only bound value.
                    _stmt.bindString(1, arguments)
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfCourseId = h_2.v(_stmt, "courseId")
                    val _columnIndexOfPartialCourseId = h_2.v(_stmt, "partialCourseId")
                    val _columnIndexOfPlayedAt = h_2.v(_stmt, "playedAt")
                    val _columnIndexOfType = h_2.v(_stmt, "type")
                    val _columnIndexOfSessionDurationSeconds = h_2.v(_stmt, "sessionDurationSeconds")
                    val _columnIndexOfIsSynchronized = h_2.v(_stmt, "isSynchronized")
                    val _columnIndexOfTotalDurationSeconds = h_2.v(_stmt, "totalDurationSeconds")
                    val _columnIndexOfTotalSessions = h_2.v(_stmt, "totalSessions")
                    // Same single-step mapping as id 11: a playedAt that converts to null makes
                    // checkNotNull throw, and the statement is still closed by the finally.
                    return if (_stmt.next()) {
                        PlaybackHistoryEntity(
                            id = _stmt.getString(_columnIndexOfId),
                            courseId = _stmt.getString(_columnIndexOfCourseId),
                            partialCourseId = if (_stmt.isNull(_columnIndexOfPartialCourseId)) null else _stmt.getString(_columnIndexOfPartialCourseId),
                            playedAt = checkNotNull(InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfPlayedAt)) null else _stmt.getLong(_columnIndexOfPlayedAt))) { "Expected NON-NULL 'kotlin.time.Instant', but it was NULL." },
                            type = _stmt.getString(_columnIndexOfType),
                            sessionDurationSeconds = if (_stmt.isNull(_columnIndexOfSessionDurationSeconds)) null else _stmt.getLong(_columnIndexOfSessionDurationSeconds).toInt(),
                            isSynchronized = _stmt.getLong(_columnIndexOfIsSynchronized).toInt() != 0,
                            totalDurationSeconds = _stmt.getLong(_columnIndexOfTotalDurationSeconds).toInt(),
                            totalSessions = _stmt.getLong(_columnIndexOfTotalSessions).toInt()
                        )
                    } else {
                        // No row means null, not an empty list, so callers of ids 11 and 15 check
                        // for null.
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
            // Id 16 marks the file row with the given id as downloading by setting isDownloading
            // to 1.
            16 -> {
                val _stmt = connection.prepare("UPDATE file SET isDownloading=1 WHERE id=?")
                try {
                    _stmt.bindString(1, arguments)
                    // Setting an already-downloading row to 1 again leaves it unchanged, and a
                    // missing id changes nothing; either way Unit is returned.
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 17 lists the authors linked to a pack, with arguments taken as the packHash; id
            // 21 is identical.
            17 -> {
                // Same five-column author and author_details select as id 0, but joined through
                // author_pack and ordered by author_pack.position; the bound value is compared
                // with packHash, not with a pack id.
                val _stmt = connection.prepare(
                    "\n" +
                            "        SELECT \n" +
                            "        author.id AS author_id, author.name AS author_name\n" +
                            "    , \n" +
                            "        author_details.id AS author_details_id,\n" +
                            "        author_details.bio AS author_details_bio,\n" +
                            "        author_details.imageUri AS author_details_imageUri \n" +
                            "     \n" +
                            "        FROM author \n" +
                            "        INNER JOIN author_details ON author_details.id = author.id\n" +
                            "     \n" +
                            "        INNER JOIN author_pack ON author_pack.authorId = author.id\n" +
                            "    \n" +
                            "        WHERE author_pack.packHash = (?)\n" +
                            "        ORDER BY author_pack.position\n" +
                            "    "
                )
                try {
                    // The single placeholder receives the pack hash as text.
                    _stmt.bindString(1, arguments)
                    val _result = mutableListOf<AuthorWithDetailsEntity>()
                    // Loop mirrors id 0: one entity per author row linked to the pack, ending when
                    // next() returns false.
                    while (_stmt.next()) {
                        // Positions 0 to 4 follow the select list: author id and name, details id,
                        // then the nullable bio and imageUri.
                        _result.add(
                            AuthorWithDetailsEntity(
                                author =
                                    AuthorEntity(
                                        id = _stmt.getString(0),
                                        name = _stmt.getString(1)
                                    ),
                                details =
                                    AuthorDetailsEntity(
                                        id = _stmt.getString(2),
                                        bio = if (_stmt.isNull(3)) null else _stmt.getString(3),
                                        imageUri =
                                            if (_stmt.isNull(4)) null else _stmt.getString(4)
                                    )
                            )
                        )
                    }
                    // Empty list when no author is linked to that pack hash.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 18 is again the favorite_course DELETE by id shared with ids 4, 5 and 28.
            18 -> {
                val _stmt = connection.prepare("DELETE FROM favorite_course WHERE id = ?")
                try {
                    _stmt.bindString(1, arguments)
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // Id 19 reads the course_more_info rows with the given id into a list of
            // CourseMoreInfoEntity.
            19 -> {
                // Only id and summary are mapped; any other columns returned by SELECT * are not
                // read.
                val _stmt = connection.prepare("SELECT * FROM course_more_info  WHERE id=(?)")
                try {
                    _stmt.bindString(1, arguments)
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfSummary = h_2.v(_stmt, "summary")
                    // Empty when the id has no row.
                    val _result = mutableListOf<CourseMoreInfoEntity>()
                    while (_stmt.next()) {
                        // summary is read with getString and no isNull check, so the mapping
                        // treats it, like id, as never NULL.
                        val _item =
                            CourseMoreInfoEntity(
                                id =
                                    _stmt.getString(_columnIndexOfId),
                                summary =
                                    _stmt.getString(_columnIndexOfSummary)
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 20 is the same CourseViewEntity lookup by id as id 14.
            20 -> {
                val _stmt = connection.prepare(
                    "SELECT * FROM CourseViewEntity WHERE id =?  ORDER BY number, id ASC"
                )
                try {
                    // The course id is the one bound value, as in id 14.
                    _stmt.bindString(1, arguments)
                    // Same per-call index setup as id 14, done before the first next().
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfTitle = h_2.v(_stmt, "title")
                    val _columnIndexOfSubtitle = h_2.v(_stmt, "subtitle")
                    val _columnIndexOfIsFree = h_2.v(_stmt, "isFree")
                    val _columnIndexOfIsAvailable = h_2.v(_stmt, "isAvailable")
                    val _columnIndexOfImage = h_2.v(_stmt, "image")
                    val _columnIndexOfHeadImage = h_2.v(_stmt, "headImage")
                    val _columnIndexOfRemoteTrackUri = h_2.v(_stmt, "remoteTrackUri")
                    val _columnIndexOfHlsTrackUri = h_2.v(_stmt, "hlsTrackUri")
                    val _columnIndexOfRemoteTrackUriTwo = h_2.v(_stmt, "remoteTrackUriTwo")
                    val _columnIndexOfHlsTrackUriTwo = h_2.v(_stmt, "hlsTrackUriTwo")
                    val _columnIndexOfIsDaily = h_2.v(_stmt, "isDaily")
                    val _columnIndexOfIsDailyRandomizationEnabled = h_2.v(_stmt, "isDailyRandomizationEnabled")
                    val _columnIndexOfNumber = h_2.v(_stmt, "number")
                    val _columnIndexOfIsExtendingSessionAvailable = h_2.v(_stmt, "isExtendingSessionAvailable")
                    val _columnIndexOfThumbnail = h_2.v(_stmt, "thumbnail")
                    val _columnIndexOfHeadThumbnail = h_2.v(_stmt, "headThumbnail")
                    val _columnIndexOfDuration = h_2.v(_stmt, "duration")
                    val _columnIndexOfDurationTwo = h_2.v(_stmt, "durationTwo")
                    val _columnIndexOfDate = h_2.v(_stmt, "date")
                    val _columnIndexOfCourseType = h_2.v(_stmt, "courseType")
                    val _columnIndexOfPlayerTitle = h_2.v(_stmt, "playerTitle")
                    val _columnIndexOfIsShareable = h_2.v(_stmt, "isShareable")
                    val _columnIndexOfUpdatedAt = h_2.v(_stmt, "updatedAt")
                    val _columnIndexOfCreatedAt = h_2.v(_stmt, "createdAt")
                    val _columnIndexOfColorDark = h_2.v(_stmt, "colorDark")
                    val _columnIndexOfColorLight = h_2.v(_stmt, "colorLight")
                    val _columnIndexOfDescription = h_2.v(_stmt, "description")
                    val _columnIndexOfCourseSubtitle = h_2.v(_stmt, "courseSubtitle")
                    val _columnIndexOfIsReadMoreExtended = h_2.v(_stmt, "isReadMoreExtended")
                    val _columnIndexOfIsEphemeral = h_2.v(_stmt, "isEphemeral")
                    val _columnIndexOfIsMoment = h_2.v(_stmt, "isMoment")
                    val _columnIndexOfNewUntil = h_2.v(_stmt, "newUntil")
                    val _columnIndexOfIsEmbeddingBackgroundAudio = h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                    val _columnIndexOfAudioId = h_2.v(_stmt, "audioId")
                    val _columnIndexOfExtensionPositionInMillis = h_2.v(_stmt, "extensionPositionInMillis")
                    val _columnIndexOfExtensionPositionInMillisTwo = h_2.v(_stmt, "extensionPositionInMillisTwo")
                    val _columnIndexOfPlaybackPositionInMillis = h_2.v(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfLastTimeListenedAt = h_2.v(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfFinishedAt = h_2.v(_stmt, "finishedAt")
                    val _columnIndexOfIsFinished = h_2.v(_stmt, "isFinished")
                    val _columnIndexOfFavoriteId = h_2.v(_stmt, "favoriteId")
                    val _columnIndexOfCustomName = h_2.v(_stmt, "customName")
                    val _columnIndexOfProgressId = h_2.v(_stmt, "progressId")
                    val _columnIndexOfIsProgressSynchronized = h_2.v(_stmt, "isProgressSynchronized")
                    val _columnIndexOfLocalTrackUri = h_2.v(_stmt, "localTrackUri")
                    val _columnIndexOfLocalTrackUriTwo = h_2.v(_stmt, "localTrackUriTwo")
                    val _columnIndexOfFileDownloadProgress = h_2.v(_stmt, "fileDownloadProgress")
                    val _columnIndexOfIsProgressVisible = h_2.v(_stmt, "isProgressVisible")
                    val _columnIndexOfDownloadedAt = h_2.v(_stmt, "downloadedAt")
                    val _columnIndexOfIsSmartDownloaded = h_2.v(_stmt, "isSmartDownloaded")
                    val _columnIndexOfBackupDailyId = h_2.v(_stmt, "backupDailyId")
                    val _columnIndexOfCourseMoreInfoId = h_2.v(_stmt, "courseMoreInfoId")
                    val _columnIndexOfFavoritedAt = h_2.v(_stmt, "favoritedAt")
                    val _columnIndexOfIsUserSubscribed = h_2.v(_stmt, "isUserSubscribed")
                    val _result = mutableListOf<CourseViewEntity>()
                    // One CourseViewEntity per row, with the same nullable handling as id 14.
                    while (_stmt.next()) {
                        val _item: CourseViewEntity
                        // This field mapping matches id 14's; a column added to the view has to be
                        // added to both branches and to both index lists to keep the two ids
                        // returning the same data.
                        _item =
                            CourseViewEntity(
                                id = _stmt.getString(_columnIndexOfId),
                                title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getString(_columnIndexOfTitle),
                                subtitle = if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getString(_columnIndexOfSubtitle),
                                isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                                isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
                                image = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getString(_columnIndexOfImage),
                                headImage = if (_stmt.isNull(_columnIndexOfHeadImage)) null else _stmt.getString(_columnIndexOfHeadImage),
                                remoteTrackUri = if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) null else _stmt.getString(_columnIndexOfRemoteTrackUri),
                                hlsTrackUri = if (_stmt.isNull(_columnIndexOfHlsTrackUri)) null else _stmt.getString(_columnIndexOfHlsTrackUri),
                                remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getString(_columnIndexOfRemoteTrackUriTwo),
                                hlsTrackUriTwo = if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) null else _stmt.getString(_columnIndexOfHlsTrackUriTwo),
                                isDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0,
                                isDailyRandomizationEnabled = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0,
                                number = if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getLong(_columnIndexOfNumber).toInt(),
                                isExtendingSessionAvailable = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0,
                                thumbnail = if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getString(_columnIndexOfThumbnail),
                                headThumbnail = if (_stmt.isNull(_columnIndexOfHeadThumbnail)) null else _stmt.getString(_columnIndexOfHeadThumbnail),
                                duration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getLong(_columnIndexOfDuration),
                                durationTwo = if (_stmt.isNull(_columnIndexOfDurationTwo)) null else _stmt.getLong(_columnIndexOfDurationTwo),
                                date = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)),
                                courseType = _stmt.getString(_columnIndexOfCourseType),
                                playerTitle = if (_stmt.isNull(_columnIndexOfPlayerTitle)) null else _stmt.getString(_columnIndexOfPlayerTitle),
                                isShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0,
                                updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                                createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)),
                                colorDark = if (_stmt.isNull(_columnIndexOfColorDark)) null else _stmt.getString(_columnIndexOfColorDark),
                                colorLight = if (_stmt.isNull(_columnIndexOfColorLight)) null else _stmt.getString(_columnIndexOfColorLight),
                                description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getString(_columnIndexOfDescription),
                                courseSubtitle = if (_stmt.isNull(_columnIndexOfCourseSubtitle)) null else _stmt.getString(_columnIndexOfCourseSubtitle),
                                isReadMoreExtended = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0,
                                isEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0,
                                isMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0,
                                newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfNewUntil)) null else _stmt.getLong(_columnIndexOfNewUntil)),
                                isEmbeddingBackgroundAudio = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0,
                                audioId = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getString(_columnIndexOfAudioId),
                                extensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis),
                                extensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo),
                                playbackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                                lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                                finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFinishedAt)) null else _stmt.getLong(_columnIndexOfFinishedAt)),
                                isFinished = (if (_stmt.isNull(_columnIndexOfIsFinished)) null else _stmt.getLong(_columnIndexOfIsFinished).toInt())?.let { it != 0 },
                                favoriteId = if (_stmt.isNull(_columnIndexOfFavoriteId)) null else _stmt.getLong(_columnIndexOfFavoriteId).toInt(),
                                customName = if (_stmt.isNull(_columnIndexOfCustomName)) null else _stmt.getString(_columnIndexOfCustomName),
                                progressId = if (_stmt.isNull(_columnIndexOfProgressId)) null else _stmt.getString(_columnIndexOfProgressId),
                                isProgressSynchronized = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0,
                                localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getString(_columnIndexOfLocalTrackUri),
                                localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getString(_columnIndexOfLocalTrackUriTwo),
                                fileDownloadProgress = if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) null else _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat(),
                                isProgressVisible = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0,
                                downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                                isSmartDownloaded = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0,
                                backupDailyId = if (_stmt.isNull(_columnIndexOfBackupDailyId)) null else _stmt.getLong(_columnIndexOfBackupDailyId).toInt(),
                                courseMoreInfoId = if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) null else _stmt.getString(_columnIndexOfCourseMoreInfoId),
                                favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFavoritedAt)) null else _stmt.getLong(_columnIndexOfFavoritedAt)),
                                isUserSubscribed = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 21 repeats id 17: authors of a pack selected by packHash, in author_pack.position
            // order.
            21 -> {
                val _stmt = connection.prepare(
                    "\n" +
                            "        SELECT \n" +
                            "        author.id AS author_id, author.name AS author_name\n" +
                            "    , \n" +
                            "        author_details.id AS author_details_id,\n" +
                            "        author_details.bio AS author_details_bio,\n" +
                            "        author_details.imageUri AS author_details_imageUri \n" +
                            "     \n" +
                            "        FROM author \n" +
                            "        INNER JOIN author_details ON author_details.id = author.id\n" +
                            "     \n" +
                            "        INNER JOIN author_pack ON author_pack.authorId = author.id\n" +
                            "    \n" +
                            "        WHERE author_pack.packHash = (?)\n" +
                            "        ORDER BY author_pack.position\n" +
                            "    "
                )
                try {
                    // The pack hash is bound to the one placeholder.
                    _stmt.bindString(1, arguments)
                    val _result = mutableListOf<AuthorWithDetailsEntity>()
                    // Builds author entities from positions 0 to 4 as in id 17.
                    while (_stmt.next()) {
                        _result.add(
                            AuthorWithDetailsEntity(
                                author =
                                    AuthorEntity(
                                        id = _stmt.getString(0),
                                        name = _stmt.getString(1)
                                    ),
                                details =
                                    AuthorDetailsEntity(
                                        id = _stmt.getString(2),
                                        bio = if (_stmt.isNull(3)) null else _stmt.getString(3),
                                        imageUri =
                                            if (_stmt.isNull(4)) null else _stmt.getString(4)
                                    )
                            )
                        )
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 22 lists the partial courses of one course, each paired with its playback and
            // bookmark state; id 24 runs the same query.
            22 -> {
                // partial_course.contentId is joined to course.id, so a partial course whose
                // contentId has no course row is not returned. The two LEFT JOINs keep a partial
                // course even without a playback_details or favorite_course row sharing its id.
                // isBookmarked is computed in SQL as bookmark.id IS NOT NULL, giving 1 when a
                // favorite row matched and 0 otherwise, in which case bookmarkedAt is NULL. No
                // ORDER BY is given, so row order is left to the database.
                val _stmt = connection.prepare(
                    "\n" +
                            "        SELECT partial_course.*, playback.playbackPositionInMillis as playbackPositionInMillis,  playback.isFinished as isFinished, \n" +
                            "               playback.lastTimeListenedAt as lastTimeListenedAt, (bookmark.id IS NOT NULL) as isBookmarked, bookmark.bookmarkedAt as bookmarkedAt\n" +
                            "        FROM partial_course \n" +
                            "        INNER JOIN course as course ON course.id = partial_course.contentId \n" +
                            "        LEFT JOIN playback_details as playback ON playback.id = partial_course.id \n" +
                            "        LEFT JOIN favorite_course as bookmark ON bookmark.id = partial_course.id\n" +
                            "        WHERE course.id = ?\n" +
                            "    "
                )
                // The course id is bound once; WHERE course.id = ? restricts the rows to that
                // course.
                try {
                    _stmt.bindString(1, arguments)
                    // The select returns partial_course.* plus aliased playback and bookmark
                    // columns; each index is stored before the loop so the mapping can read the
                    // partial course fields and the extra stats by variable.
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfContentId = h_2.v(_stmt, "contentId")
                    val _columnIndexOfTitle = h_2.v(_stmt, "title")
                    val _columnIndexOfDescription = h_2.v(_stmt, "description")
                    val _columnIndexOfStartTimeMs = h_2.v(_stmt, "startTimeMs")
                    val _columnIndexOfEndTimeMs = h_2.v(_stmt, "endTimeMs")
                    val _columnIndexOfCategory = h_2.v(_stmt, "category")
                    val _columnIndexOfCreatedAt = h_2.v(_stmt, "createdAt")
                    val _columnIndexOfPlaybackPositionInMillis =
                        h_2.v(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfIsFinished = h_2.v(_stmt, "isFinished")
                    val _columnIndexOfLastTimeListenedAt =
                        h_2.v(_stmt, "lastTimeListenedAt")
                    // isBookmarked and bookmarkedAt come from the aliases in the select list, not
                    // from columns of partial_course.
                    val _columnIndexOfIsBookmarked = h_2.v(_stmt, "isBookmarked")
                    val _columnIndexOfBookmarkedAt = h_2.v(_stmt, "bookmarkedAt")
                    val _result = mutableListOf<PartialCourseWithStatsEntity>()
                    // One PartialCourseWithStatsEntity per partial course; an empty list when the
                    // course has none or does not exist.
                    while (_stmt.next()) {
                        // The nested PartialCourseEntity reads its text and millisecond columns
                        // directly and requires createdAt: checkNotNull throws when the converted
                        // value is null, which ends the whole call and discards rows read so far.
                        // isBookmarked turns the SQL 0 or 1 into false or true.
                        _result.add(
                            PartialCourseWithStatsEntity(
                                partialCourse =
                                    PartialCourseEntity(
                                        id =
                                            _stmt.getString(_columnIndexOfId),
                                        contentId =
                                            _stmt.getString(_columnIndexOfContentId),
                                        title =
                                            _stmt.getString(_columnIndexOfTitle),
                                        description =
                                            _stmt.getString(_columnIndexOfDescription),
                                        startTimeMs =
                                            _stmt.getLong(_columnIndexOfStartTimeMs),
                                        endTimeMs =
                                            _stmt.getLong(_columnIndexOfEndTimeMs),
                                        category =
                                            _stmt.getString(_columnIndexOfCategory),
                                        createdAt =
                                            checkNotNull(InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))) {
                                                "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
                                            }
                                    ),
                                isFinished =
                                    _stmt.getLong(_columnIndexOfIsFinished).toInt() != 0,
                                playbackPositionInMillis =
                                    _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                                lastTimeListenedAt =
                                    InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                                isBookmarked =
                                    _stmt.getLong(_columnIndexOfIsBookmarked)
                                        .toInt() != 0,
                                bookmarkedAt =
                                    InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
                            )
                        )
                    }
                    // Returned inside try; the finally closes the statement before the list leaves
                    // this method.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 23 is the author-by-course query of id 0 again, returning AuthorWithDetailsEntity
            // objects in position order.
            23 -> {
                val _stmt = connection.prepare(
                    "\n" +
                            "        SELECT \n" +
                            "        author.id AS author_id, author.name AS author_name\n" +
                            "    , \n" +
                            "        author_details.id AS author_details_id,\n" +
                            "        author_details.bio AS author_details_bio,\n" +
                            "        author_details.imageUri AS author_details_imageUri \n" +
                            "     \n" +
                            "        FROM author \n" +
                            "        INNER JOIN author_details ON author_details.id = author.id\n" +
                            "     \n" +
                            "        INNER JOIN author_course ON author_course.authorId = author.id\n" +
                            "    \n" +
                            "        WHERE author_course.courseId = (?)\n" +
                            "        ORDER BY author_course.position\n" +
                            "    "
                )
                try {
                    // The course id is bound to the single placeholder, as in id 0.
                    _stmt.bindString(1, arguments)
                    val _result = mutableListOf<AuthorWithDetailsEntity>()
                    // One entity per author row, positions 0 to 4 as in id 0.
                    while (_stmt.next()) {
                        _result.add(
                            AuthorWithDetailsEntity(
                                author =
                                    AuthorEntity(
                                        id = _stmt.getString(0),
                                        name = _stmt.getString(1)
                                    ),
                                details =
                                    AuthorDetailsEntity(
                                        id = _stmt.getString(2),
                                        bio = if (_stmt.isNull(3)) null else _stmt.getString(3),
                                        imageUri =
                                            if (_stmt.isNull(4)) null else _stmt.getString(4)
                                    )
                            )
                        )
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 24 is the partial-course-with-stats query of id 22 with the same mapping, written
            // in two steps.
            24 -> {
                val _stmt = connection.prepare(
                    "\n" +
                            "        SELECT partial_course.*, playback.playbackPositionInMillis as playbackPositionInMillis,  playback.isFinished as isFinished, \n" +
                            "               playback.lastTimeListenedAt as lastTimeListenedAt, (bookmark.id IS NOT NULL) as isBookmarked, bookmark.bookmarkedAt as bookmarkedAt\n" +
                            "        FROM partial_course \n" +
                            "        INNER JOIN course as course ON course.id = partial_course.contentId \n" +
                            "        LEFT JOIN playback_details as playback ON playback.id = partial_course.id \n" +
                            "        LEFT JOIN favorite_course as bookmark ON bookmark.id = partial_course.id\n" +
                            "        WHERE course.id = ?\n" +
                            "    "
                )
                try {
                    // The course id is the only bound value.
                    _stmt.bindString(1, arguments)
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfContentId = h_2.v(_stmt, "contentId")
                    val _columnIndexOfTitle = h_2.v(_stmt, "title")
                    val _columnIndexOfDescription = h_2.v(_stmt, "description")
                    val _columnIndexOfStartTimeMs = h_2.v(_stmt, "startTimeMs")
                    val _columnIndexOfEndTimeMs = h_2.v(_stmt, "endTimeMs")
                    val _columnIndexOfCategory = h_2.v(_stmt, "category")
                    val _columnIndexOfCreatedAt = h_2.v(_stmt, "createdAt")
                    val _columnIndexOfPlaybackPositionInMillis = h_2.v(_stmt, "playbackPositionInMillis")
                    val _columnIndexOfIsFinished = h_2.v(_stmt, "isFinished")
                    val _columnIndexOfLastTimeListenedAt = h_2.v(_stmt, "lastTimeListenedAt")
                    val _columnIndexOfIsBookmarked = h_2.v(_stmt, "isBookmarked")
                    val _columnIndexOfBookmarkedAt = h_2.v(_stmt, "bookmarkedAt")
                    // Empty when the course has no partial courses or the course id does not
                    // exist.
                    val _result = mutableListOf<PartialCourseWithStatsEntity>()
                    while (_stmt.next()) {
                        val _item: PartialCourseWithStatsEntity
                        val _tmpPartialCourse: PartialCourseEntity
                        // The partial course is built first into a temporary so it can be wrapped
                        // below; createdAt is mandatory, and a converted null makes checkNotNull
                        // throw.
                        _tmpPartialCourse =
                            PartialCourseEntity(
                                id = _stmt.getString(_columnIndexOfId),
                                contentId = _stmt.getString(_columnIndexOfContentId),
                                title = _stmt.getString(_columnIndexOfTitle),
                                description = _stmt.getString(_columnIndexOfDescription),
                                startTimeMs = _stmt.getLong(_columnIndexOfStartTimeMs),
                                endTimeMs = _stmt.getLong(_columnIndexOfEndTimeMs),
                                category = _stmt.getString(_columnIndexOfCategory),
                                createdAt = checkNotNull(InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))) { "Expected NON-NULL 'kotlin.time.Instant', but it was NULL." }
                            )
                        // The wrapper adds the joined stats to the temporary; for a row with
                        // isBookmarked 1 and bookmarkedAt set, isBookmarked becomes true and
                        // bookmarkedAt carries the converted time.
                        _item =
                            PartialCourseWithStatsEntity(
                                partialCourse = _tmpPartialCourse,
                                isFinished = _stmt.getLong(_columnIndexOfIsFinished).toInt() != 0,
                                playbackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                                lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                                isBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt() != 0,
                                bookmarkedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfBookmarkedAt)) null else _stmt.getLong(_columnIndexOfBookmarkedAt))
                            )
                        _result.add(_item)
                    }
                    // Returned inside try; the finally closes the statement first.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 25 lists each CourseViewEntity row linked to one author through author_course,
            // with arguments taken as the author id; the else branch runs the same query.
            25 -> {
                // The inner SELECT * joins the view with the author's author_course rows, so it
                // also carries the author_course columns; the outer select list names only the
                // fifty-five view columns in a fixed order, which lets the mapping below read them
                // by position 0 to 54. No ORDER BY is given, so row order is not fixed by the
                // query, and a course linked to the author twice appears twice.
                val _stmt = connection.prepare(
                    "SELECT `id`, `title`, `subtitle`, `isFree`, `isAvailable`, `image`, `headImage`, `remoteTrackUri`, `hlsTrackUri`, `remoteTrackUriTwo`, `hlsTrackUriTwo`, `isDaily`, `isDailyRandomizationEnabled`, `number`, `isExtendingSessionAvailable`, `thumbnail`, `headThumbnail`, `duration`, `durationTwo`, `date`, `courseType`, `playerTitle`, `isShareable`, `updatedAt`, `createdAt`, `colorDark`, `colorLight`, `description`, `courseSubtitle`, `isReadMoreExtended`, `isEphemeral`, `isMoment`, `newUntil`, `isEmbeddingBackgroundAudio`, `audioId`, `extensionPositionInMillis`, `extensionPositionInMillisTwo`, `playbackPositionInMillis`, `lastTimeListenedAt`, `finishedAt`, `isFinished`, `favoriteId`, `customName`, `progressId`, `isProgressSynchronized`, `localTrackUri`, `localTrackUriTwo`, `fileDownloadProgress`, `isProgressVisible`, `downloadedAt`, `isSmartDownloaded`, `backupDailyId`, `courseMoreInfoId`, `favoritedAt`, `isUserSubscribed` FROM (\n" +
                            "            SELECT * FROM CourseViewEntity as courseView\n" +
                            "            INNER JOIN \n" +
                            "                (\n" +
                            "                SELECT * FROM author_course \n" +
                            "                WHERE authorId = ?\n" +
                            "                ) as author on author.courseId = courseView.id            \n" +
                            "        )"
                )
                try {
                    // The author id fills the one placeholder inside the subquery.
                    _stmt.bindString(1, arguments)
                    val _result = mutableListOf<CourseViewEntity>()
                    while (_stmt.next()) {
                        // Positions follow the outer select list: 0 is id, 20 courseType, 40
                        // isFinished, 54 isUserSubscribed. Inserting a column in the SQL list
                        // without shifting every later index here would misread all fields after
                        // it. Nullable handling matches id 14, including the three-way isFinished.
                        _result.add(
                            CourseViewEntity(
                                id = _stmt.getString(0),
                                title = if (_stmt.isNull(1)) null else _stmt.getString(1),
                                subtitle = if (_stmt.isNull(2)) null else _stmt.getString(2),
                                isFree = _stmt.getLong(3).toInt() != 0,
                                isAvailable = _stmt.getLong(4).toInt() != 0,
                                image = if (_stmt.isNull(5)) null else _stmt.getString(5),
                                headImage = if (_stmt.isNull(6)) null else _stmt.getString(6),
                                remoteTrackUri = if (_stmt.isNull(7)) null else _stmt.getString(7),
                                hlsTrackUri = if (_stmt.isNull(8)) null else _stmt.getString(8),
                                remoteTrackUriTwo = if (_stmt.isNull(9)) null else _stmt.getString(9),
                                hlsTrackUriTwo = if (_stmt.isNull(10)) null else _stmt.getString(10),
                                isDaily = _stmt.getLong(11).toInt() != 0,
                                isDailyRandomizationEnabled = _stmt.getLong(12).toInt() != 0,
                                number = if (_stmt.isNull(13)) null else _stmt.getLong(13).toInt(),
                                isExtendingSessionAvailable = _stmt.getLong(14).toInt() != 0,
                                thumbnail = if (_stmt.isNull(15)) null else _stmt.getString(15),
                                headThumbnail = if (_stmt.isNull(16)) null else _stmt.getString(16),
                                duration = if (_stmt.isNull(17)) null else _stmt.getLong(17),
                                durationTwo = if (_stmt.isNull(18)) null else _stmt.getLong(18),
                                date = InstantConverter.toTimestamp(if (_stmt.isNull(19)) null else _stmt.getLong(19)),
                                courseType = _stmt.getString(20),
                                playerTitle = if (_stmt.isNull(21)) null else _stmt.getString(21),
                                isShareable = _stmt.getLong(22).toInt() != 0,
                                updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(23)) null else _stmt.getLong(23)),
                                createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(24)) null else _stmt.getLong(24)),
                                colorDark = if (_stmt.isNull(25)) null else _stmt.getString(25),
                                colorLight = if (_stmt.isNull(26)) null else _stmt.getString(26),
                                description = if (_stmt.isNull(27)) null else _stmt.getString(27),
                                courseSubtitle = if (_stmt.isNull(28)) null else _stmt.getString(28),
                                isReadMoreExtended = _stmt.getLong(29).toInt() != 0,
                                isEphemeral = _stmt.getLong(30).toInt() != 0,
                                isMoment = _stmt.getLong(31).toInt() != 0,
                                newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(32)) null else _stmt.getLong(32)),
                                isEmbeddingBackgroundAudio = _stmt.getLong(33).toInt() != 0,
                                audioId = if (_stmt.isNull(34)) null else _stmt.getString(34),
                                extensionPositionInMillis = _stmt.getLong(35),
                                extensionPositionInMillisTwo = _stmt.getLong(36),
                                playbackPositionInMillis = _stmt.getLong(37),
                                lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(38)) null else _stmt.getLong(38)),
                                finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(39)) null else _stmt.getLong(39)),
                                isFinished = (if (_stmt.isNull(40)) null else _stmt.getLong(40).toInt())?.let { it != 0 },
                                favoriteId = if (_stmt.isNull(41)) null else _stmt.getLong(41).toInt(),
                                customName = if (_stmt.isNull(42)) null else _stmt.getString(42),
                                progressId = if (_stmt.isNull(43)) null else _stmt.getString(43),
                                isProgressSynchronized = _stmt.getLong(44).toInt() != 0,
                                localTrackUri = if (_stmt.isNull(45)) null else _stmt.getString(45),
                                localTrackUriTwo = if (_stmt.isNull(46)) null else _stmt.getString(46),
                                fileDownloadProgress = if (_stmt.isNull(47)) null else _stmt.getDouble(47).toFloat(),
                                isProgressVisible = _stmt.getLong(48).toInt() != 0,
                                downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(49)) null else _stmt.getLong(49)),
                                isSmartDownloaded = _stmt.getLong(50).toInt() != 0,
                                backupDailyId = if (_stmt.isNull(51)) null else _stmt.getLong(51).toInt(),
                                courseMoreInfoId = if (_stmt.isNull(52)) null else _stmt.getString(52),
                                favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(53)) null else _stmt.getLong(53)),
                                isUserSubscribed = _stmt.getLong(54).toInt() != 0,
                            )
                        )
                    }
                    // Empty when the author has no linked course.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 26 reads the partial_course rows with the given id, without playback or bookmark
            // data.
            26 -> {
                val _stmt = connection.prepare(
                    "SELECT * FROM partial_course WHERE id = ?"
                )
                try {
                    // The partial course id is the only bound value.
                    _stmt.bindString(1, arguments)
                    val _columnIndexOfId = h_2.v(_stmt, "id")
                    val _columnIndexOfContentId = h_2.v(_stmt, "contentId")
                    val _columnIndexOfTitle = h_2.v(_stmt, "title")
                    val _columnIndexOfDescription = h_2.v(_stmt, "description")
                    val _columnIndexOfStartTimeMs = h_2.v(_stmt, "startTimeMs")
                    val _columnIndexOfEndTimeMs = h_2.v(_stmt, "endTimeMs")
                    val _columnIndexOfCategory = h_2.v(_stmt, "category")
                    val _columnIndexOfCreatedAt = h_2.v(_stmt, "createdAt")
                    val _result = mutableListOf<PartialCourseEntity>()
                    // One PartialCourseEntity per matching row; an empty list when none match.
                    while (_stmt.next()) {
                        val _item: PartialCourseEntity
                        // Same field mapping as the nested partial course in id 22: text and
                        // millisecond columns are read directly, and createdAt is required through
                        // checkNotNull, so a converted null throws instead of adding an entity.
                        _item =
                            PartialCourseEntity(
                                id = _stmt.getString(_columnIndexOfId),
                                contentId = _stmt.getString(_columnIndexOfContentId),
                                title = _stmt.getString(_columnIndexOfTitle),
                                description = _stmt.getString(_columnIndexOfDescription),
                                startTimeMs = _stmt.getLong(_columnIndexOfStartTimeMs),
                                endTimeMs = _stmt.getLong(_columnIndexOfEndTimeMs),
                                category = _stmt.getString(_columnIndexOfCategory),
                                createdAt = checkNotNull(InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt))) { "Expected NON-NULL 'kotlin.time.Instant', but it was NULL." }
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 27 is again the author-by-course query shared with ids 0, 1 and 23.
            27 -> {
                val _stmt = connection.prepare(
                    "\n" +
                            "        SELECT \n" +
                            "        author.id AS author_id, author.name AS author_name\n" +
                            "    , \n" +
                            "        author_details.id AS author_details_id,\n" +
                            "        author_details.bio AS author_details_bio,\n" +
                            "        author_details.imageUri AS author_details_imageUri \n" +
                            "     \n" +
                            "        FROM author \n" +
                            "        INNER JOIN author_details ON author_details.id = author.id\n" +
                            "     \n" +
                            "        INNER JOIN author_course ON author_course.authorId = author.id\n" +
                            "    \n" +
                            "        WHERE author_course.courseId = (?)\n" +
                            "        ORDER BY author_course.position\n" +
                            "    "
                )
                try {
                    // The course id goes into the single placeholder.
                    _stmt.bindString(1, arguments)
                    val _result = mutableListOf<AuthorWithDetailsEntity>()
                    // One AuthorWithDetailsEntity per joined row, read from positions 0 to 4.
                    while (_stmt.next()) {
                        _result.add(
                            AuthorWithDetailsEntity(
                                author =
                                    AuthorEntity(
                                        id = _stmt.getString(0),
                                        name = _stmt.getString(1)
                                    ),
                                details =
                                    AuthorDetailsEntity(
                                        id = _stmt.getString(2),
                                        bio = if (_stmt.isNull(3)) null else _stmt.getString(3),
                                        imageUri =
                                            if (_stmt.isNull(4)) null else _stmt.getString(4)
                                    )
                            )
                        )
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Id 28 is the last of the favorite_course DELETE branches by id, the same as ids 4, 5
            // and 18.
            28 -> {
                val _stmt = connection.prepare("DELETE FROM favorite_course WHERE id = ?")
                try {
                    // Runs the DELETE with the single next(); a missing id leaves the table
                    // unchanged.
                    _stmt.bindString(1, arguments)
                    _stmt.next()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                // Any id not handled above, for example 29 or -1, runs this query, which is
                // identical to id 25: the CourseViewEntity rows linked to the author whose id is
                // arguments.
                val _stmt = connection.prepare(
                    "SELECT `id`, `title`, `subtitle`, `isFree`, `isAvailable`, `image`, `headImage`, `remoteTrackUri`, `hlsTrackUri`, `remoteTrackUriTwo`, `hlsTrackUriTwo`, `isDaily`, `isDailyRandomizationEnabled`, `number`, `isExtendingSessionAvailable`, `thumbnail`, `headThumbnail`, `duration`, `durationTwo`, `date`, `courseType`, `playerTitle`, `isShareable`, `updatedAt`, `createdAt`, `colorDark`, `colorLight`, `description`, `courseSubtitle`, `isReadMoreExtended`, `isEphemeral`, `isMoment`, `newUntil`, `isEmbeddingBackgroundAudio`, `audioId`, `extensionPositionInMillis`, `extensionPositionInMillisTwo`, `playbackPositionInMillis`, `lastTimeListenedAt`, `finishedAt`, `isFinished`, `favoriteId`, `customName`, `progressId`, `isProgressSynchronized`, `localTrackUri`, `localTrackUriTwo`, `fileDownloadProgress`, `isProgressVisible`, `downloadedAt`, `isSmartDownloaded`, `backupDailyId`, `courseMoreInfoId`, `favoritedAt`, `isUserSubscribed` FROM (\n" +
                            "            SELECT * FROM CourseViewEntity as courseView\n" +
                            "            INNER JOIN \n" +
                            "                (\n" +
                            "                SELECT * FROM author_course \n" +
                            "                WHERE authorId = ?\n" +
                            "                ) as author on author.courseId = courseView.id            \n" +
                            "        )"
                )
                try {
                    // The author id is the only bound value.
                    _stmt.bindString(1, arguments)
                    val _result = mutableListOf<CourseViewEntity>()
                    while (_stmt.next()) {
                        // Reads positions 0 to 54 exactly as id 25 does; the mapping and the outer
                        // select list must stay in the same order.
                        _result.add(
                            CourseViewEntity(
                                id = _stmt.getString(0),
                                title = if (_stmt.isNull(1)) null else _stmt.getString(1),
                                subtitle = if (_stmt.isNull(2)) null else _stmt.getString(2),
                                isFree = _stmt.getLong(3).toInt() != 0,
                                isAvailable = _stmt.getLong(4).toInt() != 0,
                                image = if (_stmt.isNull(5)) null else _stmt.getString(5),
                                headImage = if (_stmt.isNull(6)) null else _stmt.getString(6),
                                remoteTrackUri = if (_stmt.isNull(7)) null else _stmt.getString(7),
                                hlsTrackUri = if (_stmt.isNull(8)) null else _stmt.getString(8),
                                remoteTrackUriTwo = if (_stmt.isNull(9)) null else _stmt.getString(9),
                                hlsTrackUriTwo = if (_stmt.isNull(10)) null else _stmt.getString(10),
                                isDaily = _stmt.getLong(11).toInt() != 0,
                                isDailyRandomizationEnabled = _stmt.getLong(12).toInt() != 0,
                                number = if (_stmt.isNull(13)) null else _stmt.getLong(13).toInt(),
                                isExtendingSessionAvailable = _stmt.getLong(14).toInt() != 0,
                                thumbnail = if (_stmt.isNull(15)) null else _stmt.getString(15),
                                headThumbnail = if (_stmt.isNull(16)) null else _stmt.getString(16),
                                duration = if (_stmt.isNull(17)) null else _stmt.getLong(17),
                                durationTwo = if (_stmt.isNull(18)) null else _stmt.getLong(18),
                                date = InstantConverter.toTimestamp(if (_stmt.isNull(19)) null else _stmt.getLong(19)),
                                courseType = _stmt.getString(20),
                                playerTitle = if (_stmt.isNull(21)) null else _stmt.getString(21),
                                isShareable = _stmt.getLong(22).toInt() != 0,
                                updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(23)) null else _stmt.getLong(23)),
                                createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(24)) null else _stmt.getLong(24)),
                                colorDark = if (_stmt.isNull(25)) null else _stmt.getString(25),
                                colorLight = if (_stmt.isNull(26)) null else _stmt.getString(26),
                                description = if (_stmt.isNull(27)) null else _stmt.getString(27),
                                courseSubtitle = if (_stmt.isNull(28)) null else _stmt.getString(28),
                                isReadMoreExtended = _stmt.getLong(29).toInt() != 0,
                                isEphemeral = _stmt.getLong(30).toInt() != 0,
                                isMoment = _stmt.getLong(31).toInt() != 0,
                                newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(32)) null else _stmt.getLong(32)),
                                isEmbeddingBackgroundAudio = _stmt.getLong(33).toInt() != 0,
                                audioId = if (_stmt.isNull(34)) null else _stmt.getString(34),
                                extensionPositionInMillis = _stmt.getLong(35),
                                extensionPositionInMillisTwo = _stmt.getLong(36),
                                playbackPositionInMillis = _stmt.getLong(37),
                                lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(38)) null else _stmt.getLong(38)),
                                finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(39)) null else _stmt.getLong(39)),
                                isFinished = (if (_stmt.isNull(40)) null else _stmt.getLong(40).toInt())?.let { it != 0 },
                                favoriteId = if (_stmt.isNull(41)) null else _stmt.getLong(41).toInt(),
                                customName = if (_stmt.isNull(42)) null else _stmt.getString(42),
                                progressId = if (_stmt.isNull(43)) null else _stmt.getString(43),
                                isProgressSynchronized = _stmt.getLong(44).toInt() != 0,
                                localTrackUri = if (_stmt.isNull(45)) null else _stmt.getString(45),
                                localTrackUriTwo = if (_stmt.isNull(46)) null else _stmt.getString(46),
                                fileDownloadProgress = if (_stmt.isNull(47)) null else _stmt.getDouble(47).toFloat(),
                                isProgressVisible = _stmt.getLong(48).toInt() != 0,
                                downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(49)) null else _stmt.getLong(49)),
                                isSmartDownloaded = _stmt.getLong(50).toInt() != 0,
                                backupDailyId = if (_stmt.isNull(51)) null else _stmt.getLong(51).toInt(),
                                courseMoreInfoId = if (_stmt.isNull(52)) null else _stmt.getString(52),
                                favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(53)) null else _stmt.getLong(53)),
                                isUserSubscribed = _stmt.getLong(54).toInt() != 0,
                            )
                        )
                    }
                    // Returned inside try, so the finally below closes the statement before the
                    // list reaches the caller.
                    return _result
                } finally {
                    // Closing in finally covers both the normal return and an exception from
                    // stepping or mapping.
                    _stmt.close()
                }
            }
        }
    }
}
