/*
 * Runs one fixed SQL statement, chosen by caseIndex, against the SqlConnection passed to invoke,
 * and hands back a count, Unit, a list of id strings or a list of entity objects as Any?. Because
 * caseIndex is set once at construction, an instance always runs the same statement, and any index
 * outside 0 to 28 falls to the last branch. Every branch casts the argument, prepares its
 * statement, steps it and closes it in a finally block, so the statement is released even when
 * reading throws. Row-reading branches fetch column indices before the loop, then convert each row
 * field by field into a new entity.
 */
package app.cache.query

import app.entity.AuthorCourseEntity
import app.entity.AuthorEntity
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.AuthorPackEntity
import app.entity.CourseTagEntity
import app.entity.CourseTagWithDetailsEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.TagEntity
import app.entity.UserExperimentVariantEntity
import converter.InstantConverter
import db.SqlConnection
import kotlinx.datetime.Instant

// Runs the query selected by caseIndex on the connection passed to invoke.
class CourseQueryRunner(val caseIndex: Int) : Function1<Any?, Any?> {

    // The DAO argument is not kept.
    constructor(dao: CourseDaoImpl, caseIndex: Int) : this(caseIndex)

    /**
     * Dispatches on caseIndex, which never changes after construction, so repeated calls on one
     * instance run the same SQL, each time on a freshly prepared statement, and nothing is kept
     * between calls. p1 must be a SqlConnection. Each branch casts it before preparing anything,
     * so a null or wrong-typed argument fails before any SQL runs. The declared result is Any?,
     * and the branch decides its real type: Int? for the first count, Int for the other counts,
     * Unit for deletes and the update, and an ArrayList of String or of an entity class for reads.
     * Callers must cast it back.
     */
    override operator fun invoke(p1: Any?): Any? = when(caseIndex) {
        // Counts CourseViewEntity rows whose playbackPositionInMillis is zero or greater. A row at
        // -1 is left out and a row at 0 is counted. The result is an Int?, and null is kept for
        // the case where step() finds no row or the count column is NULL.
        0 -> {
                val _con = p1 as SqlConnection
                // The newlines and spaces around the SQL text are only whitespace to the parser.
                // COUNT(*) without GROUP BY produces exactly one row even when nothing matches, so
                // an empty view yields 0 from the column itself, not null from the fallback.
                val _stmt = _con.prepare("\n            SELECT COUNT(*) FROM CourseViewEntity \n            WHERE (playbackPositionInMillis >= 0)\n        ")
                try {
                    // step() has to run before any getter, because it moves the statement onto the
                    // first result row. isNull is then checked so that a NULL in column 0 becomes
                    // null instead of being read as a number.
                    if (_stmt.step() && !_stmt.isNull(0)) {
                // getLong returns the 64-bit count and toInt keeps only its low 32 bits, so a
                // count of 2147483648 would come back as -2147483648. This if expression is the
                // value of the try block, and therefore of the whole branch.
                _stmt.getLong(0).toInt()
            } else null
                } finally {
                    // close sits in finally, so it runs after the count has been read and also
                    // when stepping or reading throws. The value computed inside try is still
                    // returned once close has finished.
                    _stmt.close()
                }
            }
        // Runs the same count as the branch above but returns a non-null Int. When step() finds no
        // row the fallback is 0 rather than null, and the count column is read with getLong
        // without a NULL test first.
        1 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n            SELECT COUNT(*) FROM CourseViewEntity \n            WHERE (playbackPositionInMillis >= 0)\n        ")
                try {
                    // COUNT(*) always yields a row, so this test succeeds whenever the statement
                    // runs normally. The 0 after else only applies if step() reports no row.
                    // Either way the caller receives a plain number it can add or compare without
                    // a null check.
                    if (_stmt.step()) {
                _stmt.getLong(0).toInt()
            } else  0
                } finally {
                    // The statement is closed after the Int has been computed, and the value of
                    // the try expression passes through the finally block unchanged.
                    _stmt.close()
                }
            }
        // Empties playback_history. There is no WHERE clause, so every row goes in one statement.
        // Nothing is bound and nothing is read back.
        2 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("DELETE FROM playback_history")
                try {
                    // One step() executes the DELETE. Its Boolean result only reports whether a
                    // row was produced, which a DELETE does not do, so it is discarded. The call
                    // sits inside try so that close still runs if execution fails.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is the branch's value, so invoke returns Unit here rather than the step()
                // result. The number of deleted rows is not available to the caller.
                Unit
            }
        // Returns the file rows that no course shares an id with, leaving out ids that match the
        // background audio pattern, and maps each one into a FileEntity.
        3 -> {
                val _con = p1 as SqlConnection
                // The LEFT JOIN keeps every file row and fills the course columns with NULL where
                // no course has the same id. course.id IS NULL then keeps only those unmatched
                // files. Example: files a, b and c with courses a and c give just b. In LIKE, each
                // underscore matches any single character and % matches any run, so the exclusion
                // also covers ids that have other characters where the underscores are.
                val _stmt = _con.prepare("\n            SELECT file.* FROM file as file\n            LEFT JOIN course as course ON course.id = file.id\n            WHERE course.id IS NULL AND file.id NOT LIKE 'background_audio_%'\n        ")
                // The list is created outside try so it can be returned after finally has closed
                // the statement. When no file matches, it is returned empty, never null.
                val _result = ArrayList<FileEntity>()
                try {
                    // Each index is fetched once, before the first step(), by passing the
                    // statement and a column name to the helper on h_2. The stored value is then
                    // reused for its field on every row. Because file.* is selected, all eleven
                    // names here must be columns of the file table, or the reads below lose their
                    // source.
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val isVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isVisible")
                val progressIndex = com.bumptech.glide.h_2.v(_stmt, "progress")
                val isDownloadingIndex = com.bumptech.glide.h_2.v(_stmt, "isDownloading")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownload")
                // step() moves to the next row and returns false once the rows run out. The body
                // therefore runs once per matching file and appends one new FileEntity each time,
                // keeping the order in which the database returns rows.
                while (_stmt.step()) {
                    val _item: FileEntity
                    val _tmpId: String
                    // id is read with getText and no isNull test into a non-null String. Every
                    // selected row is relied on to hold text here, and the same holds for
                    // remoteTrackUri just below. These are the only two text fields of FileEntity
                    // that cannot be null.
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    // Boolean columns are stored as integers. The value is read as a Long,
                    // narrowed with toInt and compared with 0, so 0 gives false and any other
                    // value, 1 or -1 alike, gives true. isDownloading and isSmartDownload below
                    // use the same rule.
                    _tmp = _stmt.getLong(isVisibleIndex).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    // progress is read as a Double with no NULL test and narrowed to Float, which
                    // keeps about seven significant digits. For example, 0.123456789 becomes
                    // roughly 0.12345679, while 0.5 stays exact. The field is non-null, so every
                    // file carries some progress value.
                    _tmpProgress = _stmt.getDouble(progressIndex).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isDownloadingIndex).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    // Timestamps pass through two locals. The raw column becomes a Long?, with
                    // NULL kept as null, and that value is handed to InstantConverter.toInstant.
                    // Here the field is declared Instant?, so a file may have no update time at
                    // all. The course mappings declare updatedAt as non-null instead.
                    val _tmpUpdatedAt: Instant?
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    // downloadedAt follows the same two-step path and is also declared Instant?. A
                    // NULL column reaches the converter as a null Long.
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isSmartDownloadIndex).toInt()
                    _tmpIsSmartDownload = _tmp_2 != 0
                    // FileEntity is built positionally, in the same order the fields were read.
                    // remoteTrackUriTwo, localTrackUri and localTrackUriTwo are all String?, so
                    // swapping any two of them in this call would still compile while silently
                    // moving values between fields. A change to the entity's parameter order has
                    // to be mirrored here by hand.
                    _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
                    _result.add(_item)
                }
                } finally {
                    // Closing in finally releases the statement even if a getter, the converter or
                    // the FileEntity constructor throws partway through the rows. In that case the
                    // partly filled list is discarded along with the exception.
                    _stmt.close()
                }
                // The filled list becomes the branch's value only after the statement has been
                // closed, so a caller never holds a live statement.
                _result
            }
        // Deletes only course rows whose isMoment equals 1, and every other course stays. The
        // readers of that flag treat any nonzero value as true, so the moment-course reads are
        // what this delete is meant to empty.
        4 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("DELETE FROM course where isMoment = 1")
                try {
                    // A single step() carries out the DELETE, and the Boolean it returns is not
                    // used.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        // Removes every author row in one statement. The branches that read author_course and
        // author_pack join author with INNER JOIN, so any link whose author no longer exists drops
        // out of their results instead of showing up with a missing name.
        5 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n        DELETE FROM author\n    ")
                try {
                    // Executes the DELETE inside try, so close in finally runs even when execution
                    // throws.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        // Loads every CourseViewEntity row with isDaily = 1 and maps each into a CourseViewEntity.
        // There is no ORDER BY, so the list order is whatever the database produces, and callers
        // should not rely on it staying the same between calls.
        6 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n        SELECT * FROM CourseViewEntity WHERE isDaily = 1\n    ")
                // Starts empty and is returned empty, not null, when no daily course exists.
                val _result = ArrayList<CourseViewEntity>()
                try {
                    // Because SELECT * is used, column positions come from the view's definition.
                    // Each of the fifty-five indices is fetched once, before the loop, from the
                    // statement and a column name, rather than being fixed numbers as in the join
                    // branches further down.
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // Each pass reads one row into fifty-five locals, in the order the indices were
                // fetched, and only then calls the constructor, so no entity is ever created from
                // a half-read row.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    // id and courseType are the only text columns read with no isNull test and
                    // typed as non-null String, so both are relied on to be present in every row.
                    // Every other text column of CourseViewEntity may come back null.
                    _tmpId = _stmt.getText(idIndex)
                    // title and subtitle are nullable. isNull is checked first and null assigned,
                    // otherwise getText supplies the text. An entity can therefore have a subtitle
                    // without a title, or neither.
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    // isFree is stored as an integer. Reading it as a Long, narrowing to Int and
                    // comparing with 0 turns 0 into false and any nonzero value into true. The
                    // numbered _tmp locals hold these raw integers, one per flag, in reading
                    // order. _tmp_10 and _tmp_12 are the exceptions, holding the nullable
                    // isFinished integer and the download-progress double.
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    // number is an Int?, read through getLong and toInt, which keeps only the low
                    // 32 bits. 7 stays 7, but a stored 4294967303 would also become 7. NULL is
                    // kept as null by the isNull test, so a course may have no number.
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        // duration stays a Long? and is never narrowed, unlike number, so large
                        // values keep all 64 bits. Only a NULL column produces null.
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    // date is typed as a non-null Instant, yet its raw value is collected as a
                    // Long? and NULL is passed on as null. Whether a NULL date is acceptable
                    // therefore depends on InstantConverter.toInstant.
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    // The constructor takes its fifty-five arguments in a different order from the
                    // reads. id, read first, is the thirty-first argument, and courseType follows
                    // date as the twenty-sixth. Every argument is positional, so any reordering of
                    // the entity's parameters needs this call changed. Adjacent String? or Boolean
                    // arguments swapped by mistake would still compile.
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                // The list is handed back only after finally has closed the statement.
                _result
            }
        // Returns the daily courses that have a favoriteId, most recently favorited first, as
        // CourseViewEntity objects built with the same field mapping as the plain daily list.
        7 -> {
                val _con = p1 as SqlConnection
                // Rows are sorted by favoritedAt descending, then number ascending, then createdAt
                // descending. Example: A favorited at 20 and B and C both at 10 with numbers 3 and
                // 1 give A, C, B. Two rows tied on both favoritedAt and number fall back to the
                // later createdAt first. The doubled space before ORDER BY is only whitespace.
                val _stmt = _con.prepare("SELECT * FROM CourseViewEntity WHERE favoriteId IS NOT NULL AND isDaily = 1  ORDER BY favoritedAt DESC, number, createdAt DESC")
                // Returned empty when no daily course has a favoriteId.
                val _result = ArrayList<CourseViewEntity>()
                try {
                    // Indices are fetched before the loop exactly as in the unordered daily read.
                    // The ORDER BY does not change which columns are present, only the order in
                    // which the loop sees the rows.
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // Rows arrive already sorted by the query and add keeps that order, so an item's
                // list index is its sort position.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    // isFinished is the only tri-state flag. It goes through an Int? instead of an
                    // Int, so NULL gives null, 0 gives false and any other value gives true.
                    // Callers have to tell null apart from false.
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    // favoriteId is an Int?. In this branch the WHERE clause has already excluded
                    // NULLs, so every entity returned here carries a value, even though the
                    // reading code still checks isNull as every course read does.
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    // fileDownloadProgress passes through a Double? and a safe-call toFloat. NULL
                    // stays null, 0.75 becomes 0.75f, and values with more digits are rounded to
                    // the nearest Float.
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    // favoritedAt is the first sort key of this query and arrives as an Instant?.
                    // Rows that share a favoritedAt are the ones whose relative order is settled
                    // by number and then createdAt.
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    // The same positional constructor call appears in every course read. A change
                    // to the entity's parameters must be made in each copy, or the copies will
                    // fill fields differently.
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Collects the id of every backup_daily_course row as a String, in no specified order.
        8 -> {
                val _con = p1 as SqlConnection
                // Only one column is selected, so the read uses position 0 directly instead of
                // fetching an index by name.
                val _stmt = _con.prepare("SELECT id FROM backup_daily_course")
                val _result = ArrayList<String>()
                try {
                    // Runs once per table row, and an empty table leaves the loop at once.
                    while (_stmt.step()) {
                    val _item: String
                    // getText with no isNull test: each id is relied on to be text, and the local
                    // is a non-null String.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                // Returned after close, holding one string per row, or empty when the table has no
                // rows.
                _result
            }
        // Reads the same set of daily courses as the earlier isDaily query, again with no ORDER
        // BY, and maps each row in the same way.
        9 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n        SELECT * FROM CourseViewEntity WHERE isDaily = 1\n    ")
                // Empty, not null, when no course is flagged daily.
                val _result = ArrayList<CourseViewEntity>()
                try {
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // Each pass builds one entity. An exception from any getter or from the converter
                // leaves the loop, and the finally below still closes the statement.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    // hlsTrackUri and hlsTrackUriTwo are read with the same nullable pattern as
                    // the remote URIs, so an entity may carry any mix of present and absent track
                    // URIs. Nothing here requires at least one of them.
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    // duration and durationTwo stay Long? and are read independently, so either
                    // can be null while the other holds a value.
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    // updatedAt and createdAt are declared non-null Instant while their raw values
                    // are Long?, the same arrangement as date. Any NULL in these columns is left
                    // for InstantConverter.toInstant to deal with.
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    // newUntil is an Instant? and so may be absent. Its raw NULL is passed to the
                    // converter as a null Long, just as with the non-null timestamps.
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    // The constructor receives the fifty-five locals. The last two arguments are
                    // the two extension positions, which are read near the end of the row.
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Removes every tag row. The tag reads further down join tag with INNER JOIN, so a
        // course_tag link whose tag has gone no longer appears in their results.
        10 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("DELETE FROM tag")
                try {
                    // Executes the DELETE. No values are bound and there is no row to read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        // Uses the same favorite-daily selection and sort as the earlier favorite query:
        // favoriteId present, isDaily = 1, ordered by favoritedAt descending, number ascending and
        // createdAt descending.
        11 -> {
                val _con = p1 as SqlConnection
                // number has no direction given, so it sorts ascending. Under one favoritedAt,
                // courses numbered 1 and 4 come out 1 then 4, and two courses both numbered 2 are
                // separated by createdAt, later first.
                val _stmt = _con.prepare("SELECT * FROM CourseViewEntity WHERE favoriteId IS NOT NULL AND isDaily = 1  ORDER BY favoritedAt DESC, number, createdAt DESC")
                val _result = ArrayList<CourseViewEntity>()
                try {
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // Nothing is filtered in Kotlin. Every row the query returns becomes one entity,
                // in the returned order.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    // The two extension positions and playbackPositionInMillis are read as plain
                    // Long with no isNull test. They are declared non-null, so each row is relied
                    // on to hold a number. A playback position of -1 is a value the first count
                    // branches leave out of their totals.
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    // lastTimeListenedAt is an Instant?, and a NULL column reaches
                    // InstantConverter as a null Long. This is the column the moment-course reads
                    // sort on.
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    // backupDailyId is an Int? narrowed from a Long. It is the column the
                    // single-backup queries test with IS NOT NULL, so a non-null value here is
                    // what qualifies a course for them.
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Counts the rows of backup_daily_course and returns a non-null Int, with 0 used if step()
        // reports no row.
        12 -> {
                val _con = p1 as SqlConnection
                // COUNT(*) over the whole table always yields one row, so an empty table gives 0
                // from the column itself, and the else branch is only a fallback.
                val _stmt = _con.prepare("SELECT COUNT(*) FROM backup_daily_course")
                try {
                    if (_stmt.step()) {
                // getLong reads the count and toInt narrows it. The table would need more than
                // 2147483647 rows before narrowing changed the value.
                _stmt.getLong(0).toInt()
            } else  0
                } finally {
                    _stmt.close()
                }
            }
        // Another count of backup_daily_course with the same statement and the same 0 fallback,
        // returned as a plain Int like the branch above.
        13 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("SELECT COUNT(*) FROM backup_daily_course")
                try {
                    if (_stmt.step()) {
                _stmt.getLong(0).toInt()
            } else  0
                } finally {
                    // Closed in finally after the count has been taken.
                    _stmt.close()
                }
            }
        // Picks the single course that has a backupDailyId, preferring the latest date, and
        // returns it inside a list that holds either one entity or none.
        14 -> {
                val _con = p1 as SqlConnection
                // Rows are sorted by date descending, then number ascending, then id ascending,
                // and only the first is kept. Example: X with date 5, number 2, id b, Y with date
                // 5, number 2, id a, and Z with date 3 give Y. The final id key makes the pick the
                // same on every run.
                val _stmt = _con.prepare("SELECT * FROM CourseViewEntity WHERE backupDailyId IS NOT NULL  ORDER BY date DESC, number ASC, id ASC LIMIT 1")
                // Still an ArrayList even though LIMIT 1 caps it at one element. When no course
                // has a backupDailyId it is returned empty, so callers should check for emptiness
                // before taking the first element.
                val _result = ArrayList<CourseViewEntity>()
                try {
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // Because of LIMIT 1, this loop body runs at most once.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    // isDailyRandomizationEnabled is a plain Boolean taken from the integer
                    // column, with 0 read as false.
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    // audioId is nullable text. It is read independently of
                    // isEmbeddingBackgroundAudio, and nothing in this mapping links the two.
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    // courseMoreInfoId is nullable text read with the isNull-first pattern. It
                    // becomes the forty-fourth constructor argument.
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                // Returned after close, holding at most one element.
                _result
            }
        // Lists every author-to-course link paired with its author, as AuthorForCourseEntity
        // objects sorted by the link's position.
        15 -> {
                val _con = p1 as SqlConnection
                // The INNER JOIN drops links whose authorId matches no author row. ORDER BY uses
                // position alone across all courses, so links are not grouped by course: positions
                // 0 for course A, 0 for course B and 1 for course A come out as the two zeros, in
                // unspecified relative order, then A's 1. The column aliases are not used by the
                // reading code, which goes by position.
                val _stmt = _con.prepare("\n        SELECT \n        author_course.authorId AS author_course_authorId,\n        author_course.courseId AS author_course_courseId,\n        author_course.type AS author_course_type,\n        author_course.position AS author_course_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_course\n        INNER JOIN author on author.id = author_course.authorId\n        ORDER BY author_course.position\n    ")
                val _result = ArrayList<AuthorForCourseEntity>()
                try {
                    // Each row yields one link and one author. An author linked to three courses
                    // appears in three entries, each with its own AuthorEntity.
                    while (_stmt.step()) {
                    val _item: AuthorForCourseEntity
                    val _tmpRefItem: AuthorCourseEntity
                    val _tmpAuthorId: String
                    // Columns are read by fixed position, 0 to 5, matching the SELECT list:
                    // authorId, courseId, type and position, then the author's id and name.
                    // Reordering the SELECT list requires changing these numbers as well.
                    _tmpAuthorId = _stmt.getText(0)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(2)
                    val _tmpPosition: Int
                    // position is narrowed from a Long with toInt. It is typed Int and read with
                    // no isNull test.
                    _tmpPosition = _stmt.getLong(3).toInt()
                    // The constructor order is authorId, position, courseId, type, which differs
                    // from the read order. courseId and type are both String, so swapping them
                    // would compile and mislabel every link.
                    _tmpRefItem = AuthorCourseEntity(_tmpAuthorId,_tmpPosition,_tmpCourseId,_tmpType)
                    val _tmpIdRef: AuthorEntity
                    val _tmpId: String
                    // Columns 4 and 5 come from the joined author row. The join condition makes
                    // column 4 equal to column 0 under the database's equality test.
                    _tmpId = _stmt.getText(4)
                    val _tmpNameRef: String
                    _tmpNameRef = _stmt.getText(5)
                    _tmpIdRef = AuthorEntity(_tmpId,_tmpNameRef)
                    // Link and author are combined into one result entry.
                    _item = AuthorForCourseEntity(_tmpRefItem,_tmpIdRef)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                // Empty when no link has a matching author.
                _result
            }
        // Lists every author-to-pack link with its author, sorted by position, as
        // AuthorForPackEntity objects.
        16 -> {
                val _con = p1 as SqlConnection
                // Has the same shape as the course-author join, with author_pack and packHash in
                // place of author_course and courseId. The INNER JOIN again drops links with no
                // author, and sorting is by position across all packs.
                val _stmt = _con.prepare("\n        SELECT \n        author_pack.authorId AS author_pack_authorId,\n        author_pack.packHash AS author_pack_packHash,\n        author_pack.type AS author_pack_type,\n        author_pack.position AS author_pack_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_pack\n        INNER JOIN author on author.id = author_pack.authorId\n        ORDER BY author_pack.position\n    ")
                val _result = ArrayList<AuthorForPackEntity>()
                try {
                    while (_stmt.step()) {
                    val _item: AuthorForPackEntity
                    val _tmpRefItem: AuthorPackEntity
                    val _tmpAuthorId: String
                    _tmpAuthorId = _stmt.getText(0)
                    val _tmpPackHash: String
                    // Column 1 is packHash. All six columns are read as non-null values, and only
                    // position is converted, to Int.
                    _tmpPackHash = _stmt.getText(1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(2)
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(3).toInt()
                    // AuthorPackEntity also takes authorId, position, packHash and type in that
                    // order, so the argument order differs from the SELECT order just as it does
                    // for course links.
                    _tmpRefItem = AuthorPackEntity(_tmpAuthorId,_tmpPosition,_tmpPackHash,_tmpType)
                    val _tmpIdRef: AuthorEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(4)
                    val _tmpNameRef: String
                    _tmpNameRef = _stmt.getText(5)
                    _tmpIdRef = AuthorEntity(_tmpId,_tmpNameRef)
                    _item = AuthorForPackEntity(_tmpRefItem,_tmpIdRef)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Returns the courses flagged isMoment = 1 as CourseViewEntity objects, sorted by
        // lastTimeListenedAt ascending, so the least recently listened come first.
        17 -> {
                val _con = p1 as SqlConnection
                // Only course.* is selected, so MomentViewEntity adds no fields. A LEFT JOIN still
                // emits one row per matching moment row, so a course matched by two moment rows
                // appears twice, and a course with no match appears once. Where rows with a NULL
                // lastTimeListenedAt land depends on how the database orders NULLs.
                val _stmt = _con.prepare("\n        SELECT course.* FROM CourseViewEntity as course \n        LEFT JOIN MomentViewEntity ON course.id = MomentViewEntity.courseId\n        WHERE course.isMoment = 1\n        ORDER BY course.lastTimeListenedAt\n    ")
                val _result = ArrayList<CourseViewEntity>()
                try {
                    // course.* limits the result to the view's own columns, so the same column
                    // names used in the other course reads apply here unchanged.
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // Rows come in the query's lastTimeListenedAt order and are appended in that
                // order.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    // isMoment is this query's filter column, so every entity returned here has it
                    // set to true. The mapping still reads it like any other flag.
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    // finishedAt is an Instant?, read independently of the tri-state isFinished
                    // that follows. Nothing in this mapping ties the two together.
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    // isProgressSynchronized is a non-null flag read through the shared
                    // integer-to-Boolean rule.
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                // Returned after close. The list may contain the same course more than once, as
                // described at the query.
                _result
            }
        // Lists every course-to-tag link together with its tag as CourseTagWithDetailsEntity
        // objects, with no ORDER BY.
        18 -> {
                val _con = p1 as SqlConnection
                // The INNER JOIN keeps only links whose tagId matches a tag row. The SELECT names
                // six columns in a fixed order, and the reads below rely on those positions.
                val _stmt = _con.prepare("\n        SELECT \n        course_tag.tagId as course_tag_tagId,\n        course_tag.courseId as course_tag_courseId,\n        course_tag.type as course_tag_type\n    , \n        tag.id as tag_id,\n        tag.type as tag_type,\n        tag.value as tag_value\n     \n        FROM course_tag\n        INNER JOIN tag on tag.id = course_tag.tagId\n    ")
                val _result = ArrayList<CourseTagWithDetailsEntity>()
                try {
                    // One result entry per surviving link.
                    while (_stmt.step()) {
                    val _item: CourseTagWithDetailsEntity
                    val _tmpRefItem: CourseTagEntity
                    val _tmpTagId: String
                    // Positions 0 to 2 are the link's tagId, courseId and type, all read as
                    // non-null text.
                    _tmpTagId = _stmt.getText(0)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(2)
                    // CourseTagEntity takes tagId, courseId and type in the order they were read.
                    // All three are String, so an order change in the entity would not be caught
                    // by the compiler.
                    _tmpRefItem = CourseTagEntity(_tmpTagId,_tmpCourseId,_tmpType)
                    val _tmpIdRef: TagEntity
                    val _tmpId: String
                    // Positions 3 to 5 are the tag's id, type and value. Column 3 equals column 0
                    // because of the join condition.
                    _tmpId = _stmt.getText(3)
                    val _tmpTypeRef: String
                    _tmpTypeRef = _stmt.getText(4)
                    val _tmpValueRef: String
                    _tmpValueRef = _stmt.getText(5)
                    _tmpIdRef = TagEntity(_tmpId,_tmpTypeRef,_tmpValueRef)
                    // A tag linked to several courses appears once per link, each time with its
                    // own TagEntity.
                    _item = CourseTagWithDetailsEntity(_tmpRefItem,_tmpIdRef)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Runs the moment-course query again: isMoment = 1, a LEFT JOIN on MomentViewEntity and
        // ordering by lastTimeListenedAt. The mapping is the same, and so is the possibility of a
        // course appearing once per matching moment row.
        19 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n        SELECT course.* FROM CourseViewEntity as course \n        LEFT JOIN MomentViewEntity ON course.id = MomentViewEntity.courseId\n        WHERE course.isMoment = 1\n        ORDER BY course.lastTimeListenedAt\n    ")
                val _result = ArrayList<CourseViewEntity>()
                try {
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // If the same course comes back twice, the loop builds two entities with the same
                // fields. No de-duplication happens here.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    // localTrackUri and localTrackUriTwo are nullable, and null means the column
                    // is NULL in that row.
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    // downloadedAt is an Instant?, produced from a Long? through InstantConverter.
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    // isSmartDownloaded is read as a flag. The file mapping reads a similar column
                    // named isSmartDownload, so the two names are not interchangeable between the
                    // mappings.
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Returns the ids of courses in the intro pack or any of its direct children as Strings,
        // sorted so that free and then available courses come first.
        20 -> {
                val _con = p1 as SqlConnection
                // Each subquery picks one pack with category 'intro' and no parent, and LIMIT 1
                // without ORDER BY leaves open which one if several exist. If none exists, the
                // subquery yields NULL and neither comparison holds, so the list is empty. A
                // course linked to two matching packs appears once per link. Example, all
                // available: c1 free with number 2, c2 not free with number 1, and c3 free with
                // number 1 give c3, c1, c2.
                val _stmt = _con.prepare("\n            SELECT course.id FROM CourseViewEntity as course\n            INNER JOIN pack_course ON pack_course.courseId = course.id\n            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId\n            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)\n            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC\n        ")
                val _result = ArrayList<String>()
                try {
                    // Only course.id is selected, so position 0 holds the id.
                    while (_stmt.step()) {
                    val _item: String
                    // Read with getText and no isNull test into a non-null String.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                // Ids are returned in the query's sort order, and duplicates from several links
                // are kept.
                _result
            }
        // Runs the single-backup query again: backupDailyId present, latest date first, then
        // number and id ascending, LIMIT 1. The result is a list of zero or one entity.
        21 -> {
                val _con = p1 as SqlConnection
                // If every candidate has a different date, the one with the greatest date wins and
                // number and id are never consulted.
                val _stmt = _con.prepare("SELECT * FROM CourseViewEntity WHERE backupDailyId IS NOT NULL  ORDER BY date DESC, number ASC, id ASC LIMIT 1")
                val _result = ArrayList<CourseViewEntity>()
                try {
                    val idIndex = com.bumptech.glide.h_2.v(_stmt, "id")
                val titleIndex = com.bumptech.glide.h_2.v(_stmt, "title")
                val subtitleIndex = com.bumptech.glide.h_2.v(_stmt, "subtitle")
                val isFreeIndex = com.bumptech.glide.h_2.v(_stmt, "isFree")
                val isAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isAvailable")
                val imageIndex = com.bumptech.glide.h_2.v(_stmt, "image")
                val headImageIndex = com.bumptech.glide.h_2.v(_stmt, "headImage")
                val remoteTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUri")
                val hlsTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUri")
                val remoteTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "remoteTrackUriTwo")
                val hlsTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "hlsTrackUriTwo")
                val isDailyIndex = com.bumptech.glide.h_2.v(_stmt, "isDaily")
                val isDailyRandomizationEnabledIndex = com.bumptech.glide.h_2.v(_stmt, "isDailyRandomizationEnabled")
                val numberIndex = com.bumptech.glide.h_2.v(_stmt, "number")
                val isExtendingSessionAvailableIndex = com.bumptech.glide.h_2.v(_stmt, "isExtendingSessionAvailable")
                val thumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "thumbnail")
                val headThumbnailIndex = com.bumptech.glide.h_2.v(_stmt, "headThumbnail")
                val durationIndex = com.bumptech.glide.h_2.v(_stmt, "duration")
                val durationTwoIndex = com.bumptech.glide.h_2.v(_stmt, "durationTwo")
                val dateIndex = com.bumptech.glide.h_2.v(_stmt, "date")
                val courseTypeIndex = com.bumptech.glide.h_2.v(_stmt, "courseType")
                val playerTitleIndex = com.bumptech.glide.h_2.v(_stmt, "playerTitle")
                val isShareableIndex = com.bumptech.glide.h_2.v(_stmt, "isShareable")
                val updatedAtIndex = com.bumptech.glide.h_2.v(_stmt, "updatedAt")
                val createdAtIndex = com.bumptech.glide.h_2.v(_stmt, "createdAt")
                val colorDarkIndex = com.bumptech.glide.h_2.v(_stmt, "colorDark")
                val colorLightIndex = com.bumptech.glide.h_2.v(_stmt, "colorLight")
                val descriptionIndex = com.bumptech.glide.h_2.v(_stmt, "description")
                val courseSubtitleIndex = com.bumptech.glide.h_2.v(_stmt, "courseSubtitle")
                val isReadMoreExtendedIndex = com.bumptech.glide.h_2.v(_stmt, "isReadMoreExtended")
                val isEphemeralIndex = com.bumptech.glide.h_2.v(_stmt, "isEphemeral")
                val isMomentIndex = com.bumptech.glide.h_2.v(_stmt, "isMoment")
                val newUntilIndex = com.bumptech.glide.h_2.v(_stmt, "newUntil")
                val isEmbeddingBackgroundAudioIndex = com.bumptech.glide.h_2.v(_stmt, "isEmbeddingBackgroundAudio")
                val audioIdIndex = com.bumptech.glide.h_2.v(_stmt, "audioId")
                val extensionPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillis")
                val extensionPositionInMillisTwoIndex = com.bumptech.glide.h_2.v(_stmt, "extensionPositionInMillisTwo")
                val playbackPositionInMillisIndex = com.bumptech.glide.h_2.v(_stmt, "playbackPositionInMillis")
                val lastTimeListenedAtIndex = com.bumptech.glide.h_2.v(_stmt, "lastTimeListenedAt")
                val finishedAtIndex = com.bumptech.glide.h_2.v(_stmt, "finishedAt")
                val isFinishedIndex = com.bumptech.glide.h_2.v(_stmt, "isFinished")
                val favoriteIdIndex = com.bumptech.glide.h_2.v(_stmt, "favoriteId")
                val customNameIndex = com.bumptech.glide.h_2.v(_stmt, "customName")
                val progressIdIndex = com.bumptech.glide.h_2.v(_stmt, "progressId")
                val isProgressSynchronizedIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressSynchronized")
                val localTrackUriIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUri")
                val localTrackUriTwoIndex = com.bumptech.glide.h_2.v(_stmt, "localTrackUriTwo")
                val fileDownloadProgressIndex = com.bumptech.glide.h_2.v(_stmt, "fileDownloadProgress")
                val isProgressVisibleIndex = com.bumptech.glide.h_2.v(_stmt, "isProgressVisible")
                val downloadedAtIndex = com.bumptech.glide.h_2.v(_stmt, "downloadedAt")
                val isSmartDownloadedIndex = com.bumptech.glide.h_2.v(_stmt, "isSmartDownloaded")
                val backupDailyIdIndex = com.bumptech.glide.h_2.v(_stmt, "backupDailyId")
                val courseMoreInfoIdIndex = com.bumptech.glide.h_2.v(_stmt, "courseMoreInfoId")
                val favoritedAtIndex = com.bumptech.glide.h_2.v(_stmt, "favoritedAt")
                val isUserSubscribedIndex = com.bumptech.glide.h_2.v(_stmt, "isUserSubscribed")
                // The LIMIT allows a single row, so there is at most one pass.
                while (_stmt.step()) {
                    val _item: CourseViewEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(idIndex)
                    val _tmpTitle: String?
                    if (_stmt.isNull(titleIndex)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(titleIndex)
                    }
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(subtitleIndex)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(subtitleIndex)
                    }
                    val _tmpIsFree: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(isFreeIndex).toInt()
                    _tmpIsFree = _tmp != 0
                    val _tmpIsAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(isAvailableIndex).toInt()
                    _tmpIsAvailable = _tmp_1 != 0
                    val _tmpImage: String?
                    if (_stmt.isNull(imageIndex)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(imageIndex)
                    }
                    val _tmpHeadImage: String?
                    if (_stmt.isNull(headImageIndex)) {
                        _tmpHeadImage = null
                    } else {
                        _tmpHeadImage = _stmt.getText(headImageIndex)
                    }
                    val _tmpRemoteTrackUri: String?
                    if (_stmt.isNull(remoteTrackUriIndex)) {
                        _tmpRemoteTrackUri = null
                    } else {
                        _tmpRemoteTrackUri = _stmt.getText(remoteTrackUriIndex)
                    }
                    val _tmpHlsTrackUri: String?
                    if (_stmt.isNull(hlsTrackUriIndex)) {
                        _tmpHlsTrackUri = null
                    } else {
                        _tmpHlsTrackUri = _stmt.getText(hlsTrackUriIndex)
                    }
                    val _tmpRemoteTrackUriTwo: String?
                    if (_stmt.isNull(remoteTrackUriTwoIndex)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = _stmt.getText(remoteTrackUriTwoIndex)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (_stmt.isNull(hlsTrackUriTwoIndex)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = _stmt.getText(hlsTrackUriTwoIndex)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(isDailyIndex).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(isDailyRandomizationEnabledIndex).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (_stmt.isNull(numberIndex)) {
                        _tmpNumber = null
                    } else {
                        _tmpNumber = _stmt.getLong(numberIndex).toInt()
                    }
                    val _tmpIsExtendingSessionAvailable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(isExtendingSessionAvailableIndex).toInt()
                    _tmpIsExtendingSessionAvailable = _tmp_4 != 0
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(thumbnailIndex)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(thumbnailIndex)
                    }
                    val _tmpHeadThumbnail: String?
                    if (_stmt.isNull(headThumbnailIndex)) {
                        _tmpHeadThumbnail = null
                    } else {
                        _tmpHeadThumbnail = _stmt.getText(headThumbnailIndex)
                    }
                    val _tmpDuration: Long?
                    if (_stmt.isNull(durationIndex)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _stmt.getLong(durationIndex)
                    }
                    val _tmpDurationTwo: Long?
                    if (_stmt.isNull(durationTwoIndex)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = _stmt.getLong(durationTwoIndex)
                    }
                    val _tmpDate: Instant
                    val _tmpDate_1: Long?
                    if (_stmt.isNull(dateIndex)) {
                        _tmpDate_1 = null
                    } else {
                        _tmpDate_1 = _stmt.getLong(dateIndex)
                    }
                    _tmpDate = InstantConverter.toInstant(_tmpDate_1)
                    val _tmpCourseType: String
                    _tmpCourseType = _stmt.getText(courseTypeIndex)
                    val _tmpPlayerTitle: String?
                    if (_stmt.isNull(playerTitleIndex)) {
                        _tmpPlayerTitle = null
                    } else {
                        _tmpPlayerTitle = _stmt.getText(playerTitleIndex)
                    }
                    val _tmpIsShareable: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(isShareableIndex).toInt()
                    _tmpIsShareable = _tmp_5 != 0
                    val _tmpUpdatedAt: Instant
                    val _tmpUpdatedAt_1: Long?
                    if (_stmt.isNull(updatedAtIndex)) {
                        _tmpUpdatedAt_1 = null
                    } else {
                        _tmpUpdatedAt_1 = _stmt.getLong(updatedAtIndex)
                    }
                    _tmpUpdatedAt = InstantConverter.toInstant(_tmpUpdatedAt_1)
                    val _tmpCreatedAt: Instant
                    val _tmpCreatedAt_1: Long?
                    if (_stmt.isNull(createdAtIndex)) {
                        _tmpCreatedAt_1 = null
                    } else {
                        _tmpCreatedAt_1 = _stmt.getLong(createdAtIndex)
                    }
                    _tmpCreatedAt = InstantConverter.toInstant(_tmpCreatedAt_1)
                    // colorDark and colorLight are nullable text read independently, so an entity
                    // may have one without the other.
                    val _tmpColorDark: String?
                    if (_stmt.isNull(colorDarkIndex)) {
                        _tmpColorDark = null
                    } else {
                        _tmpColorDark = _stmt.getText(colorDarkIndex)
                    }
                    val _tmpColorLight: String?
                    if (_stmt.isNull(colorLightIndex)) {
                        _tmpColorLight = null
                    } else {
                        _tmpColorLight = _stmt.getText(colorLightIndex)
                    }
                    // description and courseSubtitle are nullable text. courseSubtitle is a
                    // separate column from subtitle, and the two are passed as different
                    // constructor arguments.
                    val _tmpDescription: String?
                    if (_stmt.isNull(descriptionIndex)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(descriptionIndex)
                    }
                    val _tmpCourseSubtitle: String?
                    if (_stmt.isNull(courseSubtitleIndex)) {
                        _tmpCourseSubtitle = null
                    } else {
                        _tmpCourseSubtitle = _stmt.getText(courseSubtitleIndex)
                    }
                    val _tmpIsReadMoreExtended: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(isReadMoreExtendedIndex).toInt()
                    _tmpIsReadMoreExtended = _tmp_6 != 0
                    val _tmpIsEphemeral: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(isEphemeralIndex).toInt()
                    _tmpIsEphemeral = _tmp_7 != 0
                    val _tmpIsMoment: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(isMomentIndex).toInt()
                    _tmpIsMoment = _tmp_8 != 0
                    val _tmpNewUntil: Instant?
                    val _tmpNewUntil_1: Long?
                    if (_stmt.isNull(newUntilIndex)) {
                        _tmpNewUntil_1 = null
                    } else {
                        _tmpNewUntil_1 = _stmt.getLong(newUntilIndex)
                    }
                    _tmpNewUntil = InstantConverter.toInstant(_tmpNewUntil_1)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(isEmbeddingBackgroundAudioIndex).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_9 != 0
                    val _tmpAudioId: String?
                    if (_stmt.isNull(audioIdIndex)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = _stmt.getText(audioIdIndex)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis = _stmt.getLong(extensionPositionInMillisIndex)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo = _stmt.getLong(extensionPositionInMillisTwoIndex)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis = _stmt.getLong(playbackPositionInMillisIndex)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmpLastTimeListenedAt_1: Long?
                    if (_stmt.isNull(lastTimeListenedAtIndex)) {
                        _tmpLastTimeListenedAt_1 = null
                    } else {
                        _tmpLastTimeListenedAt_1 = _stmt.getLong(lastTimeListenedAtIndex)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmpLastTimeListenedAt_1)
                    val _tmpFinishedAt: Instant?
                    val _tmpFinishedAt_1: Long?
                    if (_stmt.isNull(finishedAtIndex)) {
                        _tmpFinishedAt_1 = null
                    } else {
                        _tmpFinishedAt_1 = _stmt.getLong(finishedAtIndex)
                    }
                    _tmpFinishedAt = InstantConverter.toInstant(_tmpFinishedAt_1)
                    val _tmpIsFinished: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(isFinishedIndex)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(isFinishedIndex).toInt()
                    }
                    _tmpIsFinished = if (_tmp_10 == null) null else _tmp_10 != 0
                    val _tmpFavoriteId: Int?
                    if (_stmt.isNull(favoriteIdIndex)) {
                        _tmpFavoriteId = null
                    } else {
                        _tmpFavoriteId = _stmt.getLong(favoriteIdIndex).toInt()
                    }
                    val _tmpCustomName: String?
                    if (_stmt.isNull(customNameIndex)) {
                        _tmpCustomName = null
                    } else {
                        _tmpCustomName = _stmt.getText(customNameIndex)
                    }
                    val _tmpProgressId: String?
                    if (_stmt.isNull(progressIdIndex)) {
                        _tmpProgressId = null
                    } else {
                        _tmpProgressId = _stmt.getText(progressIdIndex)
                    }
                    val _tmpIsProgressSynchronized: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _stmt.getLong(isProgressSynchronizedIndex).toInt()
                    _tmpIsProgressSynchronized = _tmp_11 != 0
                    val _tmpLocalTrackUri: String?
                    if (_stmt.isNull(localTrackUriIndex)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = _stmt.getText(localTrackUriIndex)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (_stmt.isNull(localTrackUriTwoIndex)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = _stmt.getText(localTrackUriTwoIndex)
                    }
                    val _tmpFileDownloadProgress: Float?
                    val _tmp_12: Double?
                    if (_stmt.isNull(fileDownloadProgressIndex)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getDouble(fileDownloadProgressIndex)
                    }
                    _tmpFileDownloadProgress = _tmp_12?.toFloat()
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_13: Int
                    _tmp_13 = _stmt.getLong(isProgressVisibleIndex).toInt()
                    _tmpIsProgressVisible = _tmp_13 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmpDownloadedAt_1: Long?
                    if (_stmt.isNull(downloadedAtIndex)) {
                        _tmpDownloadedAt_1 = null
                    } else {
                        _tmpDownloadedAt_1 = _stmt.getLong(downloadedAtIndex)
                    }
                    _tmpDownloadedAt = InstantConverter.toInstant(_tmpDownloadedAt_1)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _stmt.getLong(isSmartDownloadedIndex).toInt()
                    _tmpIsSmartDownloaded = _tmp_14 != 0
                    val _tmpBackupDailyId: Int?
                    if (_stmt.isNull(backupDailyIdIndex)) {
                        _tmpBackupDailyId = null
                    } else {
                        _tmpBackupDailyId = _stmt.getLong(backupDailyIdIndex).toInt()
                    }
                    val _tmpCourseMoreInfoId: String?
                    if (_stmt.isNull(courseMoreInfoIdIndex)) {
                        _tmpCourseMoreInfoId = null
                    } else {
                        _tmpCourseMoreInfoId = _stmt.getText(courseMoreInfoIdIndex)
                    }
                    val _tmpFavoritedAt: Instant?
                    val _tmpFavoritedAt_1: Long?
                    if (_stmt.isNull(favoritedAtIndex)) {
                        _tmpFavoritedAt_1 = null
                    } else {
                        _tmpFavoritedAt_1 = _stmt.getLong(favoritedAtIndex)
                    }
                    _tmpFavoritedAt = InstantConverter.toInstant(_tmpFavoritedAt_1)
                    // isUserSubscribed is the last column read and is a non-null flag. It is
                    // passed as the fifty-first argument, not the last.
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _stmt.getLong(isUserSubscribedIndex).toInt()
                    _tmpIsUserSubscribed = _tmp_15 != 0
                    _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Deletes every course row, with no WHERE clause, so the moment courses removed by the
        // narrower delete earlier go with the rest.
        22 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("DELETE FROM course")
                try {
                    // One step() executes the DELETE, and its result is ignored.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        // Reads every author-course link with its author again, using the same INNER JOIN,
        // position ordering and fixed-position reads as the earlier author-course branch.
        23 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n        SELECT \n        author_course.authorId AS author_course_authorId,\n        author_course.courseId AS author_course_courseId,\n        author_course.type AS author_course_type,\n        author_course.position AS author_course_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_course\n        INNER JOIN author on author.id = author_course.authorId\n        ORDER BY author_course.position\n    ")
                val _result = ArrayList<AuthorForCourseEntity>()
                try {
                    while (_stmt.step()) {
                    val _item: AuthorForCourseEntity
                    val _tmpRefItem: AuthorCourseEntity
                    val _tmpAuthorId: String
                    _tmpAuthorId = _stmt.getText(0)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(2)
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(3).toInt()
                    // Uses the same argument order as the earlier copy: authorId, position,
                    // courseId, type. Both calls must follow any change to AuthorCourseEntity.
                    _tmpRefItem = AuthorCourseEntity(_tmpAuthorId,_tmpPosition,_tmpCourseId,_tmpType)
                    val _tmpIdRef: AuthorEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(4)
                    val _tmpNameRef: String
                    _tmpNameRef = _stmt.getText(5)
                    _tmpIdRef = AuthorEntity(_tmpId,_tmpNameRef)
                    _item = AuthorForCourseEntity(_tmpRefItem,_tmpIdRef)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Reads every course-tag link with its tag again, unordered, using the same six fixed
        // positions as the earlier tag branch.
        24 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n        SELECT \n        course_tag.tagId as course_tag_tagId,\n        course_tag.courseId as course_tag_courseId,\n        course_tag.type as course_tag_type\n    , \n        tag.id as tag_id,\n        tag.type as tag_type,\n        tag.value as tag_value\n     \n        FROM course_tag\n        INNER JOIN tag on tag.id = course_tag.tagId\n    ")
                val _result = ArrayList<CourseTagWithDetailsEntity>()
                try {
                    while (_stmt.step()) {
                    val _item: CourseTagWithDetailsEntity
                    val _tmpRefItem: CourseTagEntity
                    val _tmpTagId: String
                    _tmpTagId = _stmt.getText(0)
                    val _tmpCourseId: String
                    _tmpCourseId = _stmt.getText(1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(2)
                    // The type at position 2 belongs to the link and the type at position 4
                    // belongs to the tag. They are separate values and go to different entities.
                    _tmpRefItem = CourseTagEntity(_tmpTagId,_tmpCourseId,_tmpType)
                    val _tmpIdRef: TagEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(3)
                    val _tmpTypeRef: String
                    _tmpTypeRef = _stmt.getText(4)
                    val _tmpValueRef: String
                    _tmpValueRef = _stmt.getText(5)
                    _tmpIdRef = TagEntity(_tmpId,_tmpTypeRef,_tmpValueRef)
                    _item = CourseTagWithDetailsEntity(_tmpRefItem,_tmpIdRef)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Clears isReadMoreExtended on every course that has it at 1. Rows already at 0 do not
        // match and are not rewritten.
        25 -> {
                val _con = p1 as SqlConnection
                // Once this has run, every course that held 1 reads back as false through the != 0
                // rule used by the course reads. The UPDATE returns no rows, so one step() is
                // enough.
                val _stmt = _con.prepare("UPDATE course SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit again, and the number of updated rows is not reported.
                Unit
            }
        // Reads every author-pack link with its author again, ordered by position, using the same
        // fixed-position reads as the earlier author-pack branch.
        26 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("\n        SELECT \n        author_pack.authorId AS author_pack_authorId,\n        author_pack.packHash AS author_pack_packHash,\n        author_pack.type AS author_pack_type,\n        author_pack.position AS author_pack_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_pack\n        INNER JOIN author on author.id = author_pack.authorId\n        ORDER BY author_pack.position\n    ")
                val _result = ArrayList<AuthorForPackEntity>()
                try {
                    while (_stmt.step()) {
                    val _item: AuthorForPackEntity
                    val _tmpRefItem: AuthorPackEntity
                    val _tmpAuthorId: String
                    _tmpAuthorId = _stmt.getText(0)
                    val _tmpPackHash: String
                    _tmpPackHash = _stmt.getText(1)
                    val _tmpType: String
                    _tmpType = _stmt.getText(2)
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(3).toInt()
                    // The constructor order is authorId, position, packHash, type, matching the
                    // earlier author-pack branch.
                    _tmpRefItem = AuthorPackEntity(_tmpAuthorId,_tmpPosition,_tmpPackHash,_tmpType)
                    val _tmpIdRef: AuthorEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(4)
                    val _tmpNameRef: String
                    _tmpNameRef = _stmt.getText(5)
                    _tmpIdRef = AuthorEntity(_tmpId,_tmpNameRef)
                    _item = AuthorForPackEntity(_tmpRefItem,_tmpIdRef)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                _result
            }
        // Returns every user_experiment_variant row as a UserExperimentVariantEntity, in no
        // specified order.
        27 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("SELECT * FROM user_experiment_variant")
                val _result = ArrayList<UserExperimentVariantEntity>()
                try {
                    // Three indices are fetched once before the loop, for experimentName,
                    // experimentVariantName and isEnrolled, by passing each name to the helper on
                    // h_2.
                    val experimentNameIndex = com.bumptech.glide.h_2.v(_stmt, "experimentName")
                val experimentVariantNameIndex = com.bumptech.glide.h_2.v(_stmt, "experimentVariantName")
                val isEnrolledIndex = com.bumptech.glide.h_2.v(_stmt, "isEnrolled")
                // One entity per row, and an empty table gives an empty list.
                while (_stmt.step()) {
                    val _item: UserExperimentVariantEntity
                    val _tmpExperimentName: String
                    // Both name columns are read with no isNull test into non-null Strings.
                    _tmpExperimentName = _stmt.getText(experimentNameIndex)
                    val _tmpExperimentVariantName: String
                    _tmpExperimentVariantName = _stmt.getText(experimentVariantNameIndex)
                    val _tmpIsEnrolled: Boolean
                    val _tmp: Int
                    // isEnrolled uses the integer-to-Boolean rule, so 0 is false and any other
                    // value is true.
                    _tmp = _stmt.getLong(isEnrolledIndex).toInt()
                    _tmpIsEnrolled = _tmp != 0
                    // The arguments go in the order they were read: experiment name, variant name,
                    // then the enrolment flag.
                    _item = UserExperimentVariantEntity(_tmpExperimentName,_tmpExperimentVariantName,_tmpIsEnrolled)
                    _result.add(_item)
                }
                } finally {
                    _stmt.close()
                }
                // Returned after close.
                _result
            }
        // Deletes every experiment row in one statement.
        28 -> {
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("DELETE FROM experiment")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Returns Unit, like the other deletes.
                Unit
            }
        else -> {
                // Any caseIndex other than 0 to 28, including negative values, lands here and
                // deletes every experiment row, which is the same statement as index 28.
                val _con = p1 as SqlConnection
                val _stmt = _con.prepare("DELETE FROM experiment")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is returned, so an out-of-range index yields Unit rather than an error.
                Unit
            }
    }
}
