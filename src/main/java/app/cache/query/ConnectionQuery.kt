/*
 * Runs one caller-supplied SQL statement on an androidx.sqlite connection and returns whatever the
 * integer queryType picks: a list of mapped rows, a single statistics object or null, or Unit for
 * statements that only write. An instance is a function value, so the connection arrives through
 * invoke rather than the constructor, and the same sql and args are reused on every call. Inside
 * invoke, each local helper follows the same path: prepare sql, bind every argument as text from
 * parameter 1 upward, step, map columns into an entity, and close the statement in a finally
 * block. Only the helper chosen by the closing when runs, so one call prepares at most one
 * statement and nothing is kept between calls.
 */
package app.cache.query

import converter.InstantConverter
import app.entity.AuthorDetailsEntity
import app.entity.AuthorEntity2
import app.entity.AuthorWithDetailsEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.PartialCourseEntity
import app.entity.PlaybackHistoryStatisticsData
import androidx.sqlite.SQLiteConnection as SqlConnection
import kotlinx.datetime.Instant
import androidx.room.util.getColumnIndexOrThrow

/**
 * Runs one statement on a connection, binding [args] as text parameters;
 * [queryType] selects how the statement is executed and its rows are mapped.
 */
class ConnectionQuery(
    private val sql: String,
    private val args: List<String>,
    private val queryType: Int,
) :
    Function1<Any?, Any?> {
    // The DAO argument is accepted but not used.
    constructor(sql: String, args: List<String>, dao: CacheDao, queryType: Int) : this(sql, args, queryType)

    /**
     * The parameter and the result are both typed Any? because the class implements
     * Function1<Any?, Any?>, which lets an instance be passed anywhere a (Any?) -> Any? is
     * accepted. Callers must cast the result to what the chosen queryType produces: an ArrayList
     * of entities, a PlaybackHistoryStatisticsData, a nullable one, or Unit. Declaring the local
     * functions below does no database work; they only capture _connection, sql and args until the
     * when at the end calls exactly one of them. Invoking the same instance twice prepares and
     * runs the statement twice.
     */
    override fun invoke(p1: Any?): Any? {
        // The cast targets a non-null type, so it throws when p1 is null or is not an
        // SQLiteConnection, and it does so before any statement is prepared, which leaves the
        // connection untouched.
        val _connection = p1 as SqlConnection
        // Reads every row of the result into PartialCourseEntity values, looking up eight columns
        // by name. The list is created fresh on each call and comes back empty, not null, when the
        // statement yields no rows. A row whose createdAt cannot become an Instant aborts the
        // whole read, and rows already mapped are lost because the list is returned only after the
        // loop finishes.
        fun loadCourseEvents(): ArrayList<PartialCourseEntity> {
            // Preparing inside the helper ties the statement's lifetime to this single call; the
            // try that follows guarantees close() runs even when binding, column lookup or row
            // mapping throws.
            val statement = _connection.prepare(sql)
            try {
                // SQLite numbers parameters from 1, so the counter starts there and grows by one
                // per argument: args ["a", "b"] binds "a" to ?1 and "b" to ?2. Every value is
                // bound as text whatever the column type, and any parameter left without an
                // argument stays NULL, as SQLite treats unbound parameters.
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                // Positions are resolved once, by name, before the first step, so the SELECT may
                // list these columns in any order and each row is read through plain integer
                // indexes. getColumnIndexOrThrow throws when a name is absent from the result,
                // which happens before any row is mapped.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfContentId: Int = getColumnIndexOrThrow(statement, "contentId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _columnIndexOfDescription: Int =
                    getColumnIndexOrThrow(statement, "description")
                val _columnIndexOfStartTimeMs: Int = getColumnIndexOrThrow(statement, "startTimeMs")
                val _columnIndexOfEndTimeMs: Int = getColumnIndexOrThrow(statement, "endTimeMs")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(statement, "category")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _result: ArrayList<PartialCourseEntity> = ArrayList<PartialCourseEntity>()
                // step() returns true while a row is available and false after the last one, so
                // the loop body runs once per row and not at all for an empty result.
                while (statement.step()) {
                    val _item_1: PartialCourseEntity
                    val _tmpId: String
                    // These text and integer columns are read without an isNull check; the mapping
                    // treats them as present in every row, unlike createdAt, which is tested
                    // below.
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpContentId: String
                    _tmpContentId = statement.getText(_columnIndexOfContentId)
                    val _tmpTitle: String
                    _tmpTitle = statement.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = statement.getText(_columnIndexOfDescription)
                    val _tmpStartTimeMs: Long
                    _tmpStartTimeMs = statement.getLong(_columnIndexOfStartTimeMs)
                    val _tmpEndTimeMs: Long
                    _tmpEndTimeMs = statement.getLong(_columnIndexOfEndTimeMs)
                    val _tmpCategory: String
                    _tmpCategory = statement.getText(_columnIndexOfCategory)
                    val _tmpCreatedAt: Instant
                    // Going through a nullable Long keeps a SQL NULL distinct from the stored
                    // value 0 before conversion: NULL becomes null, while 0 becomes 0L and reaches
                    // the converter as a real value.
                    val _tmp: Long?
                    if (statement.isNull(_columnIndexOfCreatedAt)) {
                        _tmp = null
                    } else {
                        _tmp = statement.getLong(_columnIndexOfCreatedAt)
                    }
                    // fromMillis turns the epoch value into an Instant; because
                    // PartialCourseEntity needs a non-null createdAt, whatever the converter
                    // returns, including its result for a null input, is checked on the next line
                    // before use.
                    val _tmp_1: Instant? = InstantConverter.fromMillis(_tmp)
                    if (_tmp_1 == null) {
                        // error() throws IllegalStateException with this message; the finally
                        // block below still closes the statement, and the exception leaves invoke
                        // unchanged, so the caller sees the failure instead of a partial list.
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    } else {
                        _tmpCreatedAt = _tmp_1
                    }
                    // Arguments are positional, so their order must follow PartialCourseEntity's
                    // constructor; swapping two String parameters such as title and description,
                    // or the two Long values startTimeMs and endTimeMs, in that constructor would
                    // still compile and silently exchange the fields.
                    _item_1 = PartialCourseEntity(
                        _tmpId, _tmpContentId, _tmpTitle, _tmpDescription, _tmpStartTimeMs,
                        _tmpEndTimeMs, _tmpCategory, _tmpCreatedAt
                    )
                    _result.add(_item_1)
                }
                return _result
            } finally {
                // Closing in finally releases the prepared statement on both the normal return
                // path and every throw path, so no helper ever leaves a statement open on the
                // shared connection.
                statement.close()
            }
        }

        // Reads all rows into FileEntity values through eleven named columns; an empty result
        // gives an empty list. Unlike loadCourseEvents, both timestamps here are nullable, so a
        // NULL updatedAt or downloadedAt never aborts the read, and only id and remoteTrackUri are
        // taken as required text.
        fun loadDownloads(): ArrayList<FileEntity> {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfRemoteTrackUri: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri: Int =
                    getColumnIndexOrThrow(statement, "localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "localTrackUriTwo")
                val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(statement, "isVisible")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(statement, "progress")
                val _columnIndexOfIsDownloading: Int =
                    getColumnIndexOrThrow(statement, "isDownloading")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(statement, "updatedAt")
                val _columnIndexOfDownloadedAt: Int =
                    getColumnIndexOrThrow(statement, "downloadedAt")
                val _columnIndexOfIsSmartDownload: Int =
                    getColumnIndexOrThrow(statement, "isSmartDownload")
                // A new list per call means callers may keep or modify the result freely; nothing
                // else in this class holds a reference to it after the helper returns.
                val _result: ArrayList<FileEntity> = ArrayList<FileEntity>()
                while (statement.step()) {
                    val _item_1: FileEntity
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = statement.getText(_columnIndexOfRemoteTrackUri)
                    // Each optional column is tested with isNull before reading because the target
                    // field is a String?, and a SQL NULL has to reach the entity as null rather
                    // than as whatever a text read would produce for it.
                    val _tmpRemoteTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = statement.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpLocalTrackUri: String?
                    if (statement.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = statement.getText(_columnIndexOfLocalTrackUri)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = statement.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    // SQLite stores these flags as integers, so any nonzero value means true: 1
                    // and 2 both give true, 0 gives false. The value passes through toInt first,
                    // which keeps only the low 32 bits, so a stored 4294967296 would read as 0 and
                    // therefore false.
                    _tmp = statement.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    // progress is read as a double and narrowed to Float, keeping roughly seven
                    // significant digits: a stored 0.123456789 arrives as about 0.12345679f. The
                    // column is read without an isNull check.
                    _tmpProgress = statement.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    val _tmpUpdatedAt: Instant?
                    val _tmp_2: Long?
                    if (statement.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = statement.getLong(_columnIndexOfUpdatedAt)
                    }
                    // updatedAt and downloadedAt stay nullable from column to entity: a NULL
                    // column passes null into fromMillis and its result, null or not, is stored
                    // directly, with no error as in loadCourseEvents.
                    _tmpUpdatedAt = InstantConverter.fromMillis(_tmp_2)
                    val _tmpDownloadedAt: Instant?
                    val _tmp_4: Long?
                    if (statement.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = statement.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.fromMillis(_tmp_4)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_5 != 0
                    // The three neighbouring String? arguments remoteTrackUriTwo, localTrackUri
                    // and localTrackUriTwo share one type, so their positional order must match
                    // FileEntity's constructor exactly; a swap there would compile and silently
                    // exchange remote and local locations.
                    _item_1 = FileEntity(
                        _tmpId,
                        _tmpRemoteTrackUri,
                        _tmpRemoteTrackUriTwo,
                        _tmpLocalTrackUri,
                        _tmpLocalTrackUriTwo,
                        _tmpIsVisible,
                        _tmpProgress,
                        _tmpIsDownloading,
                        _tmpUpdatedAt,
                        _tmpDownloadedAt,
                        _tmpIsSmartDownload,
                    )
                    _result.add(_item_1)
                }
                return _result
            } finally {
                statement.close()
            }
        }

        // Runs a statement that is not expected to return rows. It binds args, calls step() once
        // and returns Unit; for an INSERT, UPDATE or DELETE a single step runs the statement to
        // completion. Any exception from prepare, binding or step still leaves the statement
        // closed.
        fun executeStatement() {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                // The Boolean from step() is dropped, so the caller learns neither whether a row
                // came back nor how many rows changed.
                statement.step()
            } finally {
                statement.close()
            }
        }

        // Maps every result row to a CourseViewEntity. Only id and courseType are required text;
        // every timestamp is nullable, so unlike loadCourseEvents no row aborts over a missing
        // date. An empty result gives an empty list, and queryTypes 6 and 13 both reach this
        // helper.
        fun loadCourses(): ArrayList<CourseViewEntity> {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                // All 55 column names are resolved before the first step, so a result missing any
                // one of them throws immediately, even when no rows would have matched.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(statement, "subtitle")
                val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(statement, "isFree")
                val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(statement, "isAvailable")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(statement, "image")
                val _columnIndexOfHeadImage: Int = getColumnIndexOrThrow(statement, "headImage")
                val _columnIndexOfRemoteTrackUri: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUri")
                val _columnIndexOfHlsTrackUri: Int = getColumnIndexOrThrow(statement, "hlsTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
                val _columnIndexOfHlsTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
                val _columnIndexOfIsDaily: Int = getColumnIndexOrThrow(statement, "isDaily")
                val _columnIndexOfIsDailyRandomizationEnabled: Int =
                    getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(statement, "number")
                val _columnIndexOfIsExtendingSessionAvailable: Int =
                    getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(statement, "thumbnail")
                val _columnIndexOfHeadThumbnail: Int =
                    getColumnIndexOrThrow(statement, "headThumbnail")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(statement, "duration")
                val _columnIndexOfDurationTwo: Int = getColumnIndexOrThrow(statement, "durationTwo")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(statement, "date")
                val _columnIndexOfCourseType: Int = getColumnIndexOrThrow(statement, "courseType")
                val _columnIndexOfPlayerTitle: Int = getColumnIndexOrThrow(statement, "playerTitle")
                val _columnIndexOfIsShareable: Int = getColumnIndexOrThrow(statement, "isShareable")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(statement, "updatedAt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfColorDark: Int = getColumnIndexOrThrow(statement, "colorDark")
                val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(statement, "colorLight")
                val _columnIndexOfDescription: Int =
                    getColumnIndexOrThrow(statement, "description")
                val _columnIndexOfCourseSubtitle: Int =
                    getColumnIndexOrThrow(statement, "courseSubtitle")
                val _columnIndexOfIsReadMoreExtended: Int =
                    getColumnIndexOrThrow(statement, "isReadMoreExtended")
                val _columnIndexOfIsEphemeral: Int = getColumnIndexOrThrow(statement, "isEphemeral")
                val _columnIndexOfIsMoment: Int = getColumnIndexOrThrow(statement, "isMoment")
                val _columnIndexOfNewUntil: Int = getColumnIndexOrThrow(statement, "newUntil")
                val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
                    getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
                val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(statement, "audioId")
                val _columnIndexOfExtensionPositionInMillis: Int =
                    getColumnIndexOrThrow(statement, "extensionPositionInMillis")
                val _columnIndexOfExtensionPositionInMillisTwo: Int =
                    getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
                val _columnIndexOfPlaybackPositionInMillis: Int =
                    getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                val _columnIndexOfLastTimeListenedAt: Int =
                    getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(statement, "finishedAt")
                val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(statement, "isFinished")
                val _columnIndexOfFavoriteId: Int = getColumnIndexOrThrow(statement, "favoriteId")
                val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(statement, "customName")
                val _columnIndexOfProgressId: Int = getColumnIndexOrThrow(statement, "progressId")
                val _columnIndexOfIsProgressSynchronized: Int =
                    getColumnIndexOrThrow(statement, "isProgressSynchronized")
                val _columnIndexOfLocalTrackUri: Int =
                    getColumnIndexOrThrow(statement, "localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "localTrackUriTwo")
                val _columnIndexOfFileDownloadProgress: Int =
                    getColumnIndexOrThrow(statement, "fileDownloadProgress")
                val _columnIndexOfIsProgressVisible: Int =
                    getColumnIndexOrThrow(statement, "isProgressVisible")
                val _columnIndexOfDownloadedAt: Int =
                    getColumnIndexOrThrow(statement, "downloadedAt")
                val _columnIndexOfIsSmartDownloaded: Int =
                    getColumnIndexOrThrow(statement, "isSmartDownloaded")
                val _columnIndexOfBackupDailyId: Int =
                    getColumnIndexOrThrow(statement, "backupDailyId")
                val _columnIndexOfCourseMoreInfoId: Int =
                    getColumnIndexOrThrow(statement, "courseMoreInfoId")
                val _columnIndexOfFavoritedAt: Int = getColumnIndexOrThrow(statement, "favoritedAt")
                val _columnIndexOfIsUserSubscribed: Int =
                    getColumnIndexOrThrow(statement, "isUserSubscribed")
                val _result: ArrayList<CourseViewEntity> = ArrayList<CourseViewEntity>()
                while (statement.step()) {
                    val _item_1: CourseViewEntity
                    val _tmpId: String
                    // id and courseType are the only text columns here read without an isNull
                    // check; every other text column in this mapping may be NULL and becomes null
                    // in the entity.
                    _tmpId = statement.getText(_columnIndexOfId)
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
                    // Every Boolean flag in this row uses the same rule as in loadDownloads: zero
                    // gives false, any other value after toInt gives true, and none of the flags
                    // is checked for NULL.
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
                    val _tmpRemoteTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = statement.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = statement.getText(_columnIndexOfHlsTrackUriTwo)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(_columnIndexOfIsDaily).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
                    val _tmpNumber: Int?
                    if (statement.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null
                    } else {
                        // number is an optional integer: NULL gives null, otherwise the 64-bit
                        // value is narrowed with toInt, which keeps the low 32 bits, so a stored
                        // 4294967297 would arrive as 1. favoriteId and backupDailyId below are
                        // read the same way.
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
                    val _tmpDuration: Long?
                    if (statement.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                    } else {
                        // duration and durationTwo stay Long, so unlike number they are never
                        // narrowed; a NULL column still maps to null.
                        _tmpDuration = statement.getLong(_columnIndexOfDuration)
                    }
                    val _tmpDurationTwo: Long?
                    if (statement.isNull(_columnIndexOfDurationTwo)) {
                        _tmpDurationTwo = null
                    } else {
                        _tmpDurationTwo = statement.getLong(_columnIndexOfDurationTwo)
                    }
                    val _tmpDate: Instant?
                    val _tmp_5: Long?
                    if (statement.isNull(_columnIndexOfDate)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = statement.getLong(_columnIndexOfDate)
                    }
                    // date, updatedAt, createdAt, newUntil, lastTimeListenedAt, finishedAt,
                    // downloadedAt and favoritedAt all pass through fromMillis with no check on
                    // its result, so each of them may be null in the entity.
                    _tmpDate = InstantConverter.fromMillis(_tmp_5)
                    val _tmpCourseType: String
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
                    val _tmpUpdatedAt: Instant?
                    val _tmp_7: Long?
                    if (statement.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = statement.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.fromMillis(_tmp_7)
                    val _tmpCreatedAt: Instant?
                    val _tmp_8: Long?
                    if (statement.isNull(_columnIndexOfCreatedAt)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = statement.getLong(_columnIndexOfCreatedAt)
                    }
                    _tmpCreatedAt = InstantConverter.fromMillis(_tmp_8)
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
                    val _tmpNewUntil: Instant?
                    val _tmp_12: Long?
                    if (statement.isNull(_columnIndexOfNewUntil)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = statement.getLong(_columnIndexOfNewUntil)
                    }
                    _tmpNewUntil = InstantConverter.fromMillis(_tmp_12)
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
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis =
                        statement.getLong(_columnIndexOfExtensionPositionInMillis)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo =
                        statement.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis =
                        statement.getLong(_columnIndexOfPlaybackPositionInMillis)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmp_14: Long?
                    if (statement.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = statement.getLong(_columnIndexOfLastTimeListenedAt)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.fromMillis(_tmp_14)
                    val _tmpFinishedAt: Instant?
                    val _tmp_15: Long?
                    if (statement.isNull(_columnIndexOfFinishedAt)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = statement.getLong(_columnIndexOfFinishedAt)
                    }
                    _tmpFinishedAt = InstantConverter.fromMillis(_tmp_15)
                    val _tmpIsFinished: Boolean?
                    val _tmp_16: Int?
                    if (statement.isNull(_columnIndexOfIsFinished)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = statement.getLong(_columnIndexOfIsFinished).toInt()
                    }
                    // isFinished is the only three-state flag here: NULL stays null, 0 gives
                    // false, and any other value, such as 7, gives true through the let.
                    _tmpIsFinished = _tmp_16?.let { it != 0 }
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
                    val _tmpLocalTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = statement.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpFileDownloadProgress: Float?
                    if (statement.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                    } else {
                        // fileDownloadProgress is optional: NULL gives null, otherwise the double
                        // is narrowed to Float exactly as progress is in loadDownloads.
                        _tmpFileDownloadProgress =
                            statement.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                    }
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_18: Int
                    _tmp_18 = statement.getLong(_columnIndexOfIsProgressVisible).toInt()
                    _tmpIsProgressVisible = _tmp_18 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmp_19: Long?
                    if (statement.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = statement.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.fromMillis(_tmp_19)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_20: Int
                    _tmp_20 = statement.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                    _tmpIsSmartDownloaded = _tmp_20 != 0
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
                    val _tmpFavoritedAt: Instant?
                    val _tmp_21: Long?
                    if (statement.isNull(_columnIndexOfFavoritedAt)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = statement.getLong(_columnIndexOfFavoritedAt)
                    }
                    _tmpFavoritedAt = InstantConverter.fromMillis(_tmp_21)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_22: Int
                    _tmp_22 = statement.getLong(_columnIndexOfIsUserSubscribed).toInt()
                    _tmpIsUserSubscribed = _tmp_22 != 0
                    // Arguments are positional and follow CourseViewEntity's constructor, not the
                    // order columns were read: id is passed 31st, after lastTimeListenedAt. Many
                    // neighbours share a type, such as the several String? locations or the
                    // Boolean flags, so a reordering of that constructor would compile and
                    // silently move values into the wrong fields.
                    _item_1 = CourseViewEntity(
                        _tmpTitle,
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
                        _tmpIsShareable, _tmpIsDaily, _tmpIsDailyRandomizationEnabled,
                        _tmpPlayerTitle,
                        _tmpFavoritedAt, _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt,
                        _tmpColorDark, _tmpColorLight, _tmpDownloadedAt,
                        _tmpIsSmartDownloaded, _tmpCourseMoreInfoId, _tmpDescription,
                        _tmpCourseSubtitle, _tmpIsReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                        _tmpIsMoment, _tmpIsUserSubscribed, _tmpIsEphemeral,
                        _tmpIsEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                        _tmpExtensionPositionInMillisTwo,
                    )
                    _result.add(_item_1)
                }
                return _result
            } finally {
                statement.close()
            }
        }

        // Runs a write statement the same way executeStatement does: bind, one step, close, and
        // return Unit. queryTypes 5 and 15 route here, and the sql alone determines what changes.
        fun executeUpdate() {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                statement.step()
            } finally {
                statement.close()
            }
        }

        // Expects one aggregate row and reads its first eight columns by position 0 to 7, not by
        // name, so the SELECT must list them in the order the reads below assume; a reordered
        // query still runs but fills the wrong fields. Only the first row is read and any further
        // rows are ignored; queryType 14 routes here.
        fun loadPlaybackStatistics(): PlaybackHistoryStatisticsData {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result_1: PlaybackHistoryStatisticsData
                // A single step() decides the outcome: true means there is a row to map, false
                // means the result is empty, which this variant treats as an error rather than
                // returning null.
                if (statement.step()) {
                    val _tmpDaysListened: Int
                    val _tmp: Int
                    // Each count is read as a 64-bit integer and narrowed with toInt, so a value
                    // above 2147483647 would wrap: 2147483648 would arrive as -2147483648.
                    _tmp = statement.getLong(0).toInt()
                    _tmpDaysListened = _tmp
                    val _tmpTotalDaysCount: Int
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(1).toInt()
                    _tmpTotalDaysCount = _tmp_1
                    val _tmpCompletedLessons: Int
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(2).toInt()
                    _tmpCompletedLessons = _tmp_2
                    val _tmpTotalLessonCount: Int
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(3).toInt()
                    _tmpTotalLessonCount = _tmp_3
                    val _tmpCompletedDailyPlans: Int
                    val _tmp_4: Int
                    _tmp_4 = statement.getLong(4).toInt()
                    _tmpCompletedDailyPlans = _tmp_4
                    val _tmpTotalDailyPlans: Int
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(5).toInt()
                    _tmpTotalDailyPlans = _tmp_5
                    val _tmpUnlockedSignatureStyles: Int
                    val _tmp_6: Int
                    _tmp_6 = statement.getLong(6).toInt()
                    _tmpUnlockedSignatureStyles = _tmp_6
                    val _tmpUnlockedFreedomArchive: Int
                    val _tmp_7: Int
                    _tmp_7 = statement.getLong(7).toInt()
                    _tmpUnlockedFreedomArchive = _tmp_7
                    // Columns 6 and 7 are passed in reverse order.
                    _result_1 = PlaybackHistoryStatisticsData(
                        _tmpDaysListened,
                        _tmpTotalDaysCount,
                        _tmpCompletedLessons,
                        _tmpTotalLessonCount,
                        _tmpCompletedDailyPlans,
                        _tmpTotalDailyPlans,
                        _tmpUnlockedFreedomArchive,
                        _tmpUnlockedSignatureStyles,
                    )
                } else {
                    // error() throws IllegalStateException, and because it sits inside the try,
                    // the finally still closes the statement before the exception leaves invoke.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                }
                return _result_1
            } finally {
                statement.close()
            }
        }

        // Applies the same single-row, positional mapping as loadPlaybackStatistics, including the
        // order of arguments passed to the constructor; queryType 16 routes here. The body is
        // separate, so any change to the column layout must be made in each statistics reader to
        // keep them consistent.
        fun loadPlaybackStatisticsAlt(): PlaybackHistoryStatisticsData {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result_1: PlaybackHistoryStatisticsData
                if (statement.step()) {
                    val _tmpDaysListened: Int
                    val _tmp: Int
                    _tmp = statement.getLong(0).toInt()
                    _tmpDaysListened = _tmp
                    val _tmpTotalDaysCount: Int
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(1).toInt()
                    _tmpTotalDaysCount = _tmp_1
                    val _tmpCompletedLessons: Int
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(2).toInt()
                    _tmpCompletedLessons = _tmp_2
                    val _tmpTotalLessonCount: Int
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(3).toInt()
                    _tmpTotalLessonCount = _tmp_3
                    val _tmpCompletedDailyPlans: Int
                    val _tmp_4: Int
                    _tmp_4 = statement.getLong(4).toInt()
                    _tmpCompletedDailyPlans = _tmp_4
                    val _tmpTotalDailyPlans: Int
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(5).toInt()
                    _tmpTotalDailyPlans = _tmp_5
                    val _tmpUnlockedSignatureStyles: Int
                    val _tmp_6: Int
                    _tmp_6 = statement.getLong(6).toInt()
                    _tmpUnlockedSignatureStyles = _tmp_6
                    val _tmpUnlockedFreedomArchive: Int
                    val _tmp_7: Int
                    _tmp_7 = statement.getLong(7).toInt()
                    _tmpUnlockedFreedomArchive = _tmp_7
                    // All eight arguments are Int, so the compiler cannot catch a misplaced value;
                    // the positional order here has to match PlaybackHistoryStatisticsData's
                    // constructor field by field.
                    _result_1 = PlaybackHistoryStatisticsData(
                        _tmpDaysListened,
                        _tmpTotalDaysCount,
                        _tmpCompletedLessons,
                        _tmpTotalLessonCount,
                        _tmpCompletedDailyPlans,
                        _tmpTotalDailyPlans,
                        _tmpUnlockedFreedomArchive,
                        _tmpUnlockedSignatureStyles,
                    )
                } else {
                    // An empty result throws here just as in loadPlaybackStatistics; only
                    // loadOptionalStatistics and loadOptionalStatisticsCopy return null instead.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                }
                return _result_1
            } finally {
                statement.close()
            }
        }

        // Maps rows into PartialCourseEntity exactly as loadCourseEvents does, with the same eight
        // named columns and the same non-null requirement on createdAt; queryType 17 routes here.
        fun loadCourseEventsCopy(): ArrayList<PartialCourseEntity> {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfContentId: Int = getColumnIndexOrThrow(statement, "contentId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _columnIndexOfDescription: Int =
                    getColumnIndexOrThrow(statement, "description")
                val _columnIndexOfStartTimeMs: Int = getColumnIndexOrThrow(statement, "startTimeMs")
                val _columnIndexOfEndTimeMs: Int = getColumnIndexOrThrow(statement, "endTimeMs")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(statement, "category")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _result: ArrayList<PartialCourseEntity> = ArrayList<PartialCourseEntity>()
                // As in loadCourseEvents, an empty result skips the loop entirely and returns an
                // empty list.
                while (statement.step()) {
                    val _item_1: PartialCourseEntity
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpContentId: String
                    _tmpContentId = statement.getText(_columnIndexOfContentId)
                    val _tmpTitle: String
                    _tmpTitle = statement.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = statement.getText(_columnIndexOfDescription)
                    val _tmpStartTimeMs: Long
                    _tmpStartTimeMs = statement.getLong(_columnIndexOfStartTimeMs)
                    val _tmpEndTimeMs: Long
                    _tmpEndTimeMs = statement.getLong(_columnIndexOfEndTimeMs)
                    val _tmpCategory: String
                    _tmpCategory = statement.getText(_columnIndexOfCategory)
                    val _tmpCreatedAt: Instant
                    val _tmp: Long?
                    if (statement.isNull(_columnIndexOfCreatedAt)) {
                        _tmp = null
                    } else {
                        _tmp = statement.getLong(_columnIndexOfCreatedAt)
                    }
                    val _tmp_1: Instant? = InstantConverter.fromMillis(_tmp)
                    if (_tmp_1 == null) {
                        // Throwing here abandons all rows gathered so far; the finally block still
                        // closes the statement.
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    } else {
                        _tmpCreatedAt = _tmp_1
                    }
                    _item_1 = PartialCourseEntity(
                        _tmpId, _tmpContentId, _tmpTitle, _tmpDescription, _tmpStartTimeMs,
                        _tmpEndTimeMs, _tmpCategory, _tmpCreatedAt
                    )
                    _result.add(_item_1)
                }
                return _result
            } finally {
                statement.close()
            }
        }

        // Another single-row statistics reader with the same positional layout and the same error
        // on an empty result; queryType 18 routes here.
        fun loadPlaybackStatisticsSecond(): PlaybackHistoryStatisticsData {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result_1: PlaybackHistoryStatisticsData
                if (statement.step()) {
                    val _tmpDaysListened: Int
                    val _tmp: Int
                    _tmp = statement.getLong(0).toInt()
                    _tmpDaysListened = _tmp
                    val _tmpTotalDaysCount: Int
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(1).toInt()
                    _tmpTotalDaysCount = _tmp_1
                    val _tmpCompletedLessons: Int
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(2).toInt()
                    _tmpCompletedLessons = _tmp_2
                    val _tmpTotalLessonCount: Int
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(3).toInt()
                    _tmpTotalLessonCount = _tmp_3
                    val _tmpCompletedDailyPlans: Int
                    val _tmp_4: Int
                    _tmp_4 = statement.getLong(4).toInt()
                    _tmpCompletedDailyPlans = _tmp_4
                    val _tmpTotalDailyPlans: Int
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(5).toInt()
                    _tmpTotalDailyPlans = _tmp_5
                    val _tmpUnlockedSignatureStyles: Int
                    val _tmp_6: Int
                    _tmp_6 = statement.getLong(6).toInt()
                    _tmpUnlockedSignatureStyles = _tmp_6
                    val _tmpUnlockedFreedomArchive: Int
                    val _tmp_7: Int
                    _tmp_7 = statement.getLong(7).toInt()
                    _tmpUnlockedFreedomArchive = _tmp_7
                    // The constructor receives the eight values in the same order as in the other
                    // statistics readers, so all of them produce identical objects from identical
                    // rows.
                    _result_1 = PlaybackHistoryStatisticsData(
                        _tmpDaysListened,
                        _tmpTotalDaysCount,
                        _tmpCompletedLessons,
                        _tmpTotalLessonCount,
                        _tmpCompletedDailyPlans,
                        _tmpTotalDailyPlans,
                        _tmpUnlockedFreedomArchive,
                        _tmpUnlockedSignatureStyles,
                    )
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                }
                return _result_1
            } finally {
                statement.close()
            }
        }

        // Maps each row to an AuthorWithDetailsEntity using column positions 0 to 4 instead of
        // names: 0 and 1 build an AuthorEntity2, while 2 to 4 build an AuthorDetailsEntity. The
        // SELECT must therefore keep that column order. queryTypes 1, 2, 9 and 19 all share this
        // helper, and only their sql differs.
        fun loadTrackPairs(): ArrayList<AuthorWithDetailsEntity> {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result: ArrayList<AuthorWithDetailsEntity> = ArrayList<AuthorWithDetailsEntity>()
                while (statement.step()) {
                    val _item_1: AuthorWithDetailsEntity
                    val _tmpAuthor: AuthorEntity2
                    val _tmpAuthorId: String
                    // Columns 0 and 1 are read as required text with no isNull check, giving the
                    // author's id and name.
                    _tmpAuthorId = statement.getText(0)
                    val _tmpName: String
                    _tmpName = statement.getText(1)
                    _tmpAuthor = AuthorEntity2(_tmpAuthorId,_tmpName)
                    val _tmpDetails: AuthorDetailsEntity
                    val _tmpAuthorDetailId: String
                    // Column 2 is the details identifier, also read without an isNull check;
                    // nothing here compares it with the author id from column 0.
                    _tmpAuthorDetailId = statement.getText(2)
                    val _tmpBio: String?
                    if (statement.isNull(3)) {
                        _tmpBio = null
                    } else {
                        _tmpBio = statement.getText(3)
                    }
                    val _tmpImageUrl: String?
                    if (statement.isNull(4)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = statement.getText(4)
                    }
                    _tmpDetails = AuthorDetailsEntity(_tmpAuthorDetailId,_tmpBio,_tmpImageUrl)
                    // Each row yields exactly one pair, so an author appearing in several rows
                    // appears several times in the list; no grouping or de-duplication is done
                    // here.
                    _item_1 = AuthorWithDetailsEntity(_tmpAuthor,_tmpDetails)
                    _result.add(_item_1)
                }
                return _result
            } finally {
                statement.close()
            }
        }

        // A further single-row statistics reader with the same layout and the same error on an
        // empty result; queryType 20 routes here.
        fun loadPlaybackStatisticsThird(): PlaybackHistoryStatisticsData {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result_1: PlaybackHistoryStatisticsData
                if (statement.step()) {
                    val _tmpDaysListened: Int
                    val _tmp: Int
                    _tmp = statement.getLong(0).toInt()
                    _tmpDaysListened = _tmp
                    val _tmpTotalDaysCount: Int
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(1).toInt()
                    _tmpTotalDaysCount = _tmp_1
                    val _tmpCompletedLessons: Int
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(2).toInt()
                    _tmpCompletedLessons = _tmp_2
                    val _tmpTotalLessonCount: Int
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(3).toInt()
                    _tmpTotalLessonCount = _tmp_3
                    val _tmpCompletedDailyPlans: Int
                    val _tmp_4: Int
                    _tmp_4 = statement.getLong(4).toInt()
                    _tmpCompletedDailyPlans = _tmp_4
                    val _tmpTotalDailyPlans: Int
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(5).toInt()
                    _tmpTotalDailyPlans = _tmp_5
                    val _tmpUnlockedSignatureStyles: Int
                    val _tmp_6: Int
                    _tmp_6 = statement.getLong(6).toInt()
                    _tmpUnlockedSignatureStyles = _tmp_6
                    val _tmpUnlockedFreedomArchive: Int
                    val _tmp_7: Int
                    _tmp_7 = statement.getLong(7).toInt()
                    _tmpUnlockedFreedomArchive = _tmp_7
                    // Values are passed in the same positional order as in loadPlaybackStatistics,
                    // keeping this reader's output consistent with the others.
                    _result_1 = PlaybackHistoryStatisticsData(
                        _tmpDaysListened,
                        _tmpTotalDaysCount,
                        _tmpCompletedLessons,
                        _tmpTotalLessonCount,
                        _tmpCompletedDailyPlans,
                        _tmpTotalDailyPlans,
                        _tmpUnlockedFreedomArchive,
                        _tmpUnlockedSignatureStyles,
                    )
                } else {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                }
                return _result_1
            } finally {
                statement.close()
            }
        }

        // Maps rows into CourseViewEntity exactly as loadCourses does, with the same 55 named
        // columns and the same nullability for each field; queryType 21 routes here.
        fun loadCoursesCopy(): ArrayList<CourseViewEntity> {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                // The same up-front name lookup applies, so a missing column throws before any row
                // is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(statement, "subtitle")
                val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(statement, "isFree")
                val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(statement, "isAvailable")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(statement, "image")
                val _columnIndexOfHeadImage: Int = getColumnIndexOrThrow(statement, "headImage")
                val _columnIndexOfRemoteTrackUri: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUri")
                val _columnIndexOfHlsTrackUri: Int = getColumnIndexOrThrow(statement, "hlsTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
                val _columnIndexOfHlsTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
                val _columnIndexOfIsDaily: Int = getColumnIndexOrThrow(statement, "isDaily")
                val _columnIndexOfIsDailyRandomizationEnabled: Int =
                    getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
                val _columnIndexOfNumber: Int = getColumnIndexOrThrow(statement, "number")
                val _columnIndexOfIsExtendingSessionAvailable: Int =
                    getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(statement, "thumbnail")
                val _columnIndexOfHeadThumbnail: Int =
                    getColumnIndexOrThrow(statement, "headThumbnail")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(statement, "duration")
                val _columnIndexOfDurationTwo: Int = getColumnIndexOrThrow(statement, "durationTwo")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(statement, "date")
                val _columnIndexOfCourseType: Int = getColumnIndexOrThrow(statement, "courseType")
                val _columnIndexOfPlayerTitle: Int = getColumnIndexOrThrow(statement, "playerTitle")
                val _columnIndexOfIsShareable: Int = getColumnIndexOrThrow(statement, "isShareable")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(statement, "updatedAt")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "createdAt")
                val _columnIndexOfColorDark: Int = getColumnIndexOrThrow(statement, "colorDark")
                val _columnIndexOfColorLight: Int = getColumnIndexOrThrow(statement, "colorLight")
                val _columnIndexOfDescription: Int =
                    getColumnIndexOrThrow(statement, "description")
                val _columnIndexOfCourseSubtitle: Int =
                    getColumnIndexOrThrow(statement, "courseSubtitle")
                val _columnIndexOfIsReadMoreExtended: Int =
                    getColumnIndexOrThrow(statement, "isReadMoreExtended")
                val _columnIndexOfIsEphemeral: Int = getColumnIndexOrThrow(statement, "isEphemeral")
                val _columnIndexOfIsMoment: Int = getColumnIndexOrThrow(statement, "isMoment")
                val _columnIndexOfNewUntil: Int = getColumnIndexOrThrow(statement, "newUntil")
                val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
                    getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
                val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(statement, "audioId")
                val _columnIndexOfExtensionPositionInMillis: Int =
                    getColumnIndexOrThrow(statement, "extensionPositionInMillis")
                val _columnIndexOfExtensionPositionInMillisTwo: Int =
                    getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
                val _columnIndexOfPlaybackPositionInMillis: Int =
                    getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                val _columnIndexOfLastTimeListenedAt: Int =
                    getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                val _columnIndexOfFinishedAt: Int = getColumnIndexOrThrow(statement, "finishedAt")
                val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(statement, "isFinished")
                val _columnIndexOfFavoriteId: Int = getColumnIndexOrThrow(statement, "favoriteId")
                val _columnIndexOfCustomName: Int = getColumnIndexOrThrow(statement, "customName")
                val _columnIndexOfProgressId: Int = getColumnIndexOrThrow(statement, "progressId")
                val _columnIndexOfIsProgressSynchronized: Int =
                    getColumnIndexOrThrow(statement, "isProgressSynchronized")
                val _columnIndexOfLocalTrackUri: Int =
                    getColumnIndexOrThrow(statement, "localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "localTrackUriTwo")
                val _columnIndexOfFileDownloadProgress: Int =
                    getColumnIndexOrThrow(statement, "fileDownloadProgress")
                val _columnIndexOfIsProgressVisible: Int =
                    getColumnIndexOrThrow(statement, "isProgressVisible")
                val _columnIndexOfDownloadedAt: Int =
                    getColumnIndexOrThrow(statement, "downloadedAt")
                val _columnIndexOfIsSmartDownloaded: Int =
                    getColumnIndexOrThrow(statement, "isSmartDownloaded")
                val _columnIndexOfBackupDailyId: Int =
                    getColumnIndexOrThrow(statement, "backupDailyId")
                val _columnIndexOfCourseMoreInfoId: Int =
                    getColumnIndexOrThrow(statement, "courseMoreInfoId")
                val _columnIndexOfFavoritedAt: Int = getColumnIndexOrThrow(statement, "favoritedAt")
                val _columnIndexOfIsUserSubscribed: Int =
                    getColumnIndexOrThrow(statement, "isUserSubscribed")
                val _result: ArrayList<CourseViewEntity> = ArrayList<CourseViewEntity>()
                while (statement.step()) {
                    val _item_1: CourseViewEntity
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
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
                    // Flags follow the same nonzero-is-true rule as in loadCourses.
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
                    val _tmpRemoteTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = statement.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpHlsTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfHlsTrackUriTwo)) {
                        _tmpHlsTrackUriTwo = null
                    } else {
                        _tmpHlsTrackUriTwo = statement.getText(_columnIndexOfHlsTrackUriTwo)
                    }
                    val _tmpIsDaily: Boolean
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(_columnIndexOfIsDaily).toInt()
                    _tmpIsDaily = _tmp_2 != 0
                    val _tmpIsDailyRandomizationEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
                    _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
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
                    val _tmpDate: Instant?
                    val _tmp_5: Long?
                    if (statement.isNull(_columnIndexOfDate)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = statement.getLong(_columnIndexOfDate)
                    }
                    _tmpDate = InstantConverter.fromMillis(_tmp_5)
                    val _tmpCourseType: String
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
                    val _tmpUpdatedAt: Instant?
                    val _tmp_7: Long?
                    if (statement.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = statement.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.fromMillis(_tmp_7)
                    val _tmpCreatedAt: Instant?
                    val _tmp_8: Long?
                    if (statement.isNull(_columnIndexOfCreatedAt)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = statement.getLong(_columnIndexOfCreatedAt)
                    }
                    _tmpCreatedAt = InstantConverter.fromMillis(_tmp_8)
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
                    val _tmpNewUntil: Instant?
                    val _tmp_12: Long?
                    if (statement.isNull(_columnIndexOfNewUntil)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = statement.getLong(_columnIndexOfNewUntil)
                    }
                    _tmpNewUntil = InstantConverter.fromMillis(_tmp_12)
                    val _tmpIsEmbeddingBackgroundAudio: Boolean
                    val _tmp_13: Int
                    // Same low-32-bit narrowing and nonzero test as the other flags.
                    _tmp_13 =
                        statement.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
                    _tmpIsEmbeddingBackgroundAudio = _tmp_13 != 0
                    val _tmpAudioId: String?
                    if (statement.isNull(_columnIndexOfAudioId)) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = statement.getText(_columnIndexOfAudioId)
                    }
                    val _tmpExtensionPositionInMillis: Long
                    _tmpExtensionPositionInMillis =
                        statement.getLong(_columnIndexOfExtensionPositionInMillis)
                    val _tmpExtensionPositionInMillisTwo: Long
                    _tmpExtensionPositionInMillisTwo =
                        statement.getLong(_columnIndexOfExtensionPositionInMillisTwo)
                    val _tmpPlaybackPositionInMillis: Long
                    _tmpPlaybackPositionInMillis =
                        statement.getLong(_columnIndexOfPlaybackPositionInMillis)
                    val _tmpLastTimeListenedAt: Instant?
                    val _tmp_14: Long?
                    if (statement.isNull(_columnIndexOfLastTimeListenedAt)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = statement.getLong(_columnIndexOfLastTimeListenedAt)
                    }
                    _tmpLastTimeListenedAt = InstantConverter.fromMillis(_tmp_14)
                    val _tmpFinishedAt: Instant?
                    val _tmp_15: Long?
                    if (statement.isNull(_columnIndexOfFinishedAt)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = statement.getLong(_columnIndexOfFinishedAt)
                    }
                    _tmpFinishedAt = InstantConverter.fromMillis(_tmp_15)
                    val _tmpIsFinished: Boolean?
                    val _tmp_16: Int?
                    if (statement.isNull(_columnIndexOfIsFinished)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = statement.getLong(_columnIndexOfIsFinished).toInt()
                    }
                    // As in loadCourses, isFinished alone keeps three states: null, false or true.
                    _tmpIsFinished = _tmp_16?.let { it != 0 }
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
                    val _tmpLocalTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = statement.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpFileDownloadProgress: Float?
                    if (statement.isNull(_columnIndexOfFileDownloadProgress)) {
                        _tmpFileDownloadProgress = null
                    } else {
                        _tmpFileDownloadProgress =
                            statement.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
                    }
                    val _tmpIsProgressVisible: Boolean
                    val _tmp_18: Int
                    _tmp_18 = statement.getLong(_columnIndexOfIsProgressVisible).toInt()
                    _tmpIsProgressVisible = _tmp_18 != 0
                    val _tmpDownloadedAt: Instant?
                    val _tmp_19: Long?
                    if (statement.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = statement.getLong(_columnIndexOfDownloadedAt)
                    }
                    _tmpDownloadedAt = InstantConverter.fromMillis(_tmp_19)
                    val _tmpIsSmartDownloaded: Boolean
                    val _tmp_20: Int
                    _tmp_20 = statement.getLong(_columnIndexOfIsSmartDownloaded).toInt()
                    _tmpIsSmartDownloaded = _tmp_20 != 0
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
                    val _tmpFavoritedAt: Instant?
                    val _tmp_21: Long?
                    if (statement.isNull(_columnIndexOfFavoritedAt)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = statement.getLong(_columnIndexOfFavoritedAt)
                    }
                    _tmpFavoritedAt = InstantConverter.fromMillis(_tmp_21)
                    val _tmpIsUserSubscribed: Boolean
                    val _tmp_22: Int
                    _tmp_22 = statement.getLong(_columnIndexOfIsUserSubscribed).toInt()
                    _tmpIsUserSubscribed = _tmp_22 != 0
                    // The constructor call mirrors loadCourses argument for argument, so both
                    // helpers build identical entities from identical rows.
                    _item_1 = CourseViewEntity(
                        _tmpTitle,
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
                        _tmpIsShareable, _tmpIsDaily, _tmpIsDailyRandomizationEnabled,
                        _tmpPlayerTitle,
                        _tmpFavoritedAt, _tmpCustomName, _tmpUpdatedAt, _tmpCreatedAt,
                        _tmpColorDark, _tmpColorLight, _tmpDownloadedAt,
                        _tmpIsSmartDownloaded, _tmpCourseMoreInfoId, _tmpDescription,
                        _tmpCourseSubtitle, _tmpIsReadMoreExtended, _tmpAudioId, _tmpNewUntil,
                        _tmpIsMoment, _tmpIsUserSubscribed, _tmpIsEphemeral,
                        _tmpIsEmbeddingBackgroundAudio, _tmpExtensionPositionInMillis,
                        _tmpExtensionPositionInMillisTwo,
                    )
                    _result.add(_item_1)
                }
                return _result
            } finally {
                statement.close()
            }
        }

        // Runs a statement with a single step and returns Unit; queryTypes 3 and 22 route here,
        // and the helper performs the same steps as the other write helpers.
        fun executeDelete() {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                // One step is enough for a statement that returns no rows; the Boolean result is
                // ignored.
                statement.step()
            } finally {
                statement.close()
            }
        }

        // Runs an insert-style statement with one step and returns Unit; no row id or change count
        // is handed back to the caller. queryTypes 4 and 23 route here.
        fun executeInsert() {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                statement.step()
            } finally {
                statement.close()
            }
        }

        // Reads the same eight positional statistics columns as loadPlaybackStatistics but returns
        // null when the statement yields no row instead of throwing. queryType 24 and every
        // queryType not listed in the when reach this helper.
        fun loadOptionalStatistics(): PlaybackHistoryStatisticsData? {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                // Declared nullable because the empty-result branch assigns null instead of
                // calling error().
                val _result_1: PlaybackHistoryStatisticsData?
                if (statement.step()) {
                    val _tmpDaysListened: Int
                    val _tmp: Int
                    // Columns are read by position with the same toInt narrowing as in the other
                    // statistics readers.
                    _tmp = statement.getLong(0).toInt()
                    _tmpDaysListened = _tmp
                    val _tmpTotalDaysCount: Int
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(1).toInt()
                    _tmpTotalDaysCount = _tmp_1
                    val _tmpCompletedLessons: Int
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(2).toInt()
                    _tmpCompletedLessons = _tmp_2
                    val _tmpTotalLessonCount: Int
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(3).toInt()
                    _tmpTotalLessonCount = _tmp_3
                    val _tmpCompletedDailyPlans: Int
                    val _tmp_4: Int
                    _tmp_4 = statement.getLong(4).toInt()
                    _tmpCompletedDailyPlans = _tmp_4
                    val _tmpTotalDailyPlans: Int
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(5).toInt()
                    _tmpTotalDailyPlans = _tmp_5
                    val _tmpUnlockedSignatureStyles: Int
                    val _tmp_6: Int
                    _tmp_6 = statement.getLong(6).toInt()
                    _tmpUnlockedSignatureStyles = _tmp_6
                    val _tmpUnlockedFreedomArchive: Int
                    val _tmp_7: Int
                    _tmp_7 = statement.getLong(7).toInt()
                    _tmpUnlockedFreedomArchive = _tmp_7
                    _result_1 = PlaybackHistoryStatisticsData(
                        _tmpDaysListened,
                        _tmpTotalDaysCount,
                        _tmpCompletedLessons,
                        _tmpTotalLessonCount,
                        _tmpCompletedDailyPlans,
                        _tmpTotalDailyPlans,
                        _tmpUnlockedFreedomArchive,
                        _tmpUnlockedSignatureStyles,
                    )
                } else {
                    // An empty result is a normal outcome here, so callers must handle a null
                    // return rather than catch an exception.
                    _result_1 = null
                }
                return _result_1
            } finally {
                statement.close()
            }
        }

        // Maps rows into FileEntity exactly as loadDownloads does, with the same eleven named
        // columns and nullable timestamps; queryType 25 routes here.
        fun loadDownloadsCopy(): ArrayList<FileEntity> {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfRemoteTrackUri: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUri")
                val _columnIndexOfRemoteTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
                val _columnIndexOfLocalTrackUri: Int =
                    getColumnIndexOrThrow(statement, "localTrackUri")
                val _columnIndexOfLocalTrackUriTwo: Int =
                    getColumnIndexOrThrow(statement, "localTrackUriTwo")
                val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(statement, "isVisible")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(statement, "progress")
                val _columnIndexOfIsDownloading: Int =
                    getColumnIndexOrThrow(statement, "isDownloading")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(statement, "updatedAt")
                val _columnIndexOfDownloadedAt: Int =
                    getColumnIndexOrThrow(statement, "downloadedAt")
                val _columnIndexOfIsSmartDownload: Int =
                    getColumnIndexOrThrow(statement, "isSmartDownload")
                val _result: ArrayList<FileEntity> = ArrayList<FileEntity>()
                while (statement.step()) {
                    val _item_1: FileEntity
                    val _tmpId: String
                    _tmpId = statement.getText(_columnIndexOfId)
                    val _tmpRemoteTrackUri: String
                    _tmpRemoteTrackUri = statement.getText(_columnIndexOfRemoteTrackUri)
                    val _tmpRemoteTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfRemoteTrackUriTwo)) {
                        _tmpRemoteTrackUriTwo = null
                    } else {
                        _tmpRemoteTrackUriTwo = statement.getText(_columnIndexOfRemoteTrackUriTwo)
                    }
                    val _tmpLocalTrackUri: String?
                    if (statement.isNull(_columnIndexOfLocalTrackUri)) {
                        _tmpLocalTrackUri = null
                    } else {
                        _tmpLocalTrackUri = statement.getText(_columnIndexOfLocalTrackUri)
                    }
                    val _tmpLocalTrackUriTwo: String?
                    if (statement.isNull(_columnIndexOfLocalTrackUriTwo)) {
                        _tmpLocalTrackUriTwo = null
                    } else {
                        _tmpLocalTrackUriTwo = statement.getText(_columnIndexOfLocalTrackUriTwo)
                    }
                    val _tmpIsVisible: Boolean
                    val _tmp: Int
                    _tmp = statement.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp != 0
                    val _tmpProgress: Float
                    // Same narrowing from double to Float as in loadDownloads.
                    _tmpProgress = statement.getDouble(_columnIndexOfProgress).toFloat()
                    val _tmpIsDownloading: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(_columnIndexOfIsDownloading).toInt()
                    _tmpIsDownloading = _tmp_1 != 0
                    val _tmpUpdatedAt: Instant?
                    val _tmp_2: Long?
                    if (statement.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = statement.getLong(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = InstantConverter.fromMillis(_tmp_2)
                    val _tmpDownloadedAt: Instant?
                    val _tmp_4: Long?
                    if (statement.isNull(_columnIndexOfDownloadedAt)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = statement.getLong(_columnIndexOfDownloadedAt)
                    }
                    // A NULL downloadedAt yields whatever fromMillis returns for null and is
                    // stored without a check.
                    _tmpDownloadedAt = InstantConverter.fromMillis(_tmp_4)
                    val _tmpIsSmartDownload: Boolean
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(_columnIndexOfIsSmartDownload).toInt()
                    _tmpIsSmartDownload = _tmp_5 != 0
                    _item_1 = FileEntity(
                        _tmpId,
                        _tmpRemoteTrackUri,
                        _tmpRemoteTrackUriTwo,
                        _tmpLocalTrackUri,
                        _tmpLocalTrackUriTwo,
                        _tmpIsVisible,
                        _tmpProgress,
                        _tmpIsDownloading,
                        _tmpUpdatedAt,
                        _tmpDownloadedAt,
                        _tmpIsSmartDownload,
                    )
                    _result.add(_item_1)
                }
                return _result
            } finally {
                statement.close()
            }
        }

        // Runs the statement with one step and returns Unit; queryTypes 0 and 27 route here.
        fun executeClear() {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                statement.step()
            } finally {
                statement.close()
            }
        }

        // Behaves like loadOptionalStatistics: a single positional row becomes
        // PlaybackHistoryStatisticsData, and an empty result returns null; queryType 26 routes
        // here.
        fun loadOptionalStatisticsCopy(): PlaybackHistoryStatisticsData? {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _result_1: PlaybackHistoryStatisticsData?
                if (statement.step()) {
                    val _tmpDaysListened: Int
                    val _tmp: Int
                    _tmp = statement.getLong(0).toInt()
                    _tmpDaysListened = _tmp
                    val _tmpTotalDaysCount: Int
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(1).toInt()
                    _tmpTotalDaysCount = _tmp_1
                    val _tmpCompletedLessons: Int
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(2).toInt()
                    _tmpCompletedLessons = _tmp_2
                    val _tmpTotalLessonCount: Int
                    val _tmp_3: Int
                    _tmp_3 = statement.getLong(3).toInt()
                    _tmpTotalLessonCount = _tmp_3
                    val _tmpCompletedDailyPlans: Int
                    val _tmp_4: Int
                    _tmp_4 = statement.getLong(4).toInt()
                    _tmpCompletedDailyPlans = _tmp_4
                    val _tmpTotalDailyPlans: Int
                    val _tmp_5: Int
                    _tmp_5 = statement.getLong(5).toInt()
                    _tmpTotalDailyPlans = _tmp_5
                    val _tmpUnlockedSignatureStyles: Int
                    val _tmp_6: Int
                    _tmp_6 = statement.getLong(6).toInt()
                    _tmpUnlockedSignatureStyles = _tmp_6
                    val _tmpUnlockedFreedomArchive: Int
                    val _tmp_7: Int
                    _tmp_7 = statement.getLong(7).toInt()
                    _tmpUnlockedFreedomArchive = _tmp_7
                    _result_1 = PlaybackHistoryStatisticsData(
                        _tmpDaysListened,
                        _tmpTotalDaysCount,
                        _tmpCompletedLessons,
                        _tmpTotalLessonCount,
                        _tmpCompletedDailyPlans,
                        _tmpTotalDailyPlans,
                        _tmpUnlockedFreedomArchive,
                        _tmpUnlockedSignatureStyles,
                    )
                } else {
                    // No row means null, just as in loadOptionalStatistics.
                    _result_1 = null
                }
                return _result_1
            } finally {
                statement.close()
            }
        }

        // Runs the statement with one step and returns Unit; queryTypes 7 and 28 route here.
        fun executeReset() {
            val statement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                args.forEach { _item: String ->
                    statement.bindText(_argIndex, _item)
                    _argIndex++
                }
                // As in the other write helpers, the result of step() is discarded.
                statement.step()
            } finally {
                statement.close()
            }
        }

        // Statements without a result yield Unit; missing single rows yield null only for the optional statistics.
        return when (queryType) {
            // Each explicit code from 0 to 28 names exactly one helper, and several codes share
            // one: 0 and 27 both clear, 3 and 22 delete, 4 and 23 insert. Only the chosen helper
            // prepares a statement.
            0 -> executeClear()
            // Codes 1, 2, 9 and 19 all run loadTrackPairs; whatever separates them lives entirely
            // in the sql passed to the constructor.
            1 -> loadTrackPairs()
            2 -> loadTrackPairs()
            3 -> executeDelete()
            4 -> executeInsert()
            5 -> executeUpdate()
            // Codes 6 and 13 share loadCourses, and 21 uses loadCoursesCopy, which builds the same
            // entities.
            6 -> loadCourses()
            7 -> executeReset()
            8 -> loadCourseEvents()
            9 -> loadTrackPairs()
            10 -> loadDownloads()
            11 -> executeStatement()
            12 -> executeStatement()
            13 -> loadCourses()
            // Codes 14, 16, 18 and 20 throw when the result is empty; codes 24 and 26 return null
            // in that case.
            14 -> loadPlaybackStatistics()
            15 -> executeUpdate()
            16 -> loadPlaybackStatisticsAlt()
            17 -> loadCourseEventsCopy()
            18 -> loadPlaybackStatisticsSecond()
            19 -> loadTrackPairs()
            20 -> loadPlaybackStatisticsThird()
            21 -> loadCoursesCopy()
            22 -> executeDelete()
            23 -> executeInsert()
            24 -> loadOptionalStatistics()
            25 -> loadDownloadsCopy()
            26 -> loadOptionalStatisticsCopy()
            27 -> executeClear()
            // Code 28 is the last explicit branch; any other value, negative or 29 and above,
            // falls to the else branch and runs the sql through loadOptionalStatistics, so an
            // unlisted code never fails at dispatch.
            28 -> executeReset()
            else -> loadOptionalStatistics()
        }
    }
}
