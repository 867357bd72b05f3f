/*
 * Runs a fixed set of SQLite reads, updates and deletes over course, pack, playback, favourite,
 * backup daily, collection and file tables, plus one in-memory grouping of collection items, each
 * chosen by the integer given at construction. A caller builds an instance with an id and invokes
 * it; invoke casts the input and hands it to one private method, so the only state is queryId and
 * no statement outlives a call. Every database method works the same way: it prepares one
 * statement on the caller's connection, binds any parameter, resolves column indexes by name,
 * steps through the rows mapping each into a string, count or entity, and closes the statement in
 * a finally block. The connection itself is never closed here. Several ids lead to the same
 * method, and the list returned for id 9 or 11 comes sorted in an order that grouping with id 7
 * keeps.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import app.entity.CollectionEntity
import app.entity.CollectionItemEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity

/**
 * Database operations selected by [queryId]. Every operation takes an open connection,
 * except 7, which groups already loaded collection items by their collection.
 */
class CourseQueries(@JvmField val queryId: Int) : (Any?) -> Any? {

    /**
     * The owner argument is accepted and dropped, so the object built is the same as with queryId
     * alone, and two instances with equal ids behave alike whatever owner was passed.
     */
    constructor(queryId: Int, owner: Any?) : this(queryId)

    /**
     * The suppression covers the cast in branch 7. The list's element type is erased at run time,
     * so that cast checks only that the input is a List, not that it holds CollectionItemEntity
     * values. Every other branch casts to SQLiteConnection, which is checked; a null or
     * differently typed input throws there before any SQL runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (queryId) {
        // Ids 0, 4 and 21 all end in the same DELETE of every backup_daily_course row. Ids 0 and 4
        // call clearBackupDaily, and 21 calls deleteBackupDailyCourses, whose SQL is identical.
        // The Unit result of these write methods becomes the return value of invoke.
        0 -> clearBackupDaily(input as SQLiteConnection)
        // Ids 1, 2 and 26 return the same unordered list of backup daily course ids; an empty
        // table gives an empty list, not null.
        1 -> getBackupDailyCourseIds(input as SQLiteConnection)
        2 -> getBackupDailyCourseIds(input as SQLiteConnection)
        // Returns a plain Int, which is 0 for an empty table, while id 22 goes to a method
        // declared to return Int?.
        3 -> countBackupDailyCourses(input as SQLiteConnection)
        4 -> clearBackupDaily(input as SQLiteConnection)
        // Ids 5, 6 and 13 all wipe favorite_course completely.
        5 -> clearFavorites(input as SQLiteConnection)
        6 -> clearFavorites(input as SQLiteConnection)
        // groupBy keeps keys in the order they first appear and keeps items in input order within
        // each key. Given the list from id 9 or 11, sorted by collectionId and then position,
        // items (c1, pos 0), (c1, pos 1), (c2, pos 0) become {c1=[pos 0, pos 1], c2=[pos 0]}. An
        // empty list gives an empty map. Unsorted input still groups correctly but keeps its own
        // order.
        7 -> (input as List<CollectionItemEntity>).groupBy { it.collectionId }
        8 -> clearCollections(input as SQLiteConnection)
        // Ids 9 and 11 read the same items, and ids 10 and 12 read the same collections.
        9 -> getCollectionItems(input as SQLiteConnection)
        10 -> getCollections(input as SQLiteConnection)
        11 -> getCollectionItems(input as SQLiteConnection)
        12 -> getCollections(input as SQLiteConnection)
        13 -> clearFavorites(input as SQLiteConnection)
        // Id 14 rewrites every playback_details row, while id 15 removes every playback_history
        // row. They touch different tables, so running one leaves the other's data in place.
        14 -> resetPlaybackDetails(input as SQLiteConnection)
        15 -> deleteAllPlaybackHistory(input as SQLiteConnection)
        16 -> removeInvalidReadMoreStatus(input as SQLiteConnection)
        // Ids 17 and 20 return the same pending course list, and ids 18 and 27 return the same
        // history id list, which has one element or none.
        17 -> pendingCourses(input as SQLiteConnection)
        18 -> getLastSynchronizedHistory(input as SQLiteConnection)
        // Returns the ordered course ids of the intro pack and its direct sub-packs.
        19 -> shiftedCoursesInIntroPack(input as SQLiteConnection)
        20 -> pendingCourses(input as SQLiteConnection)
        21 -> deleteBackupDailyCourses(input as SQLiteConnection)
        // The result is typed Int?, so callers of id 22 must handle a nullable value.
        22 -> countStartedCourses(input as SQLiteConnection)
        // Ids 23 and 25 both return fully downloaded courses but select and order them
        // differently; see the two methods.
        23 -> loadDownloadedCourses(input as SQLiteConnection)
        // Ids 24 and 28 both return FileEntity lists. Id 24 returns every visible smart-download
        // file, and id 28 returns at most four files that have no local track.
        24 -> smartDownloadFiles(input as SQLiteConnection)
        25 -> loadDownloadedPackCourses(input as SQLiteConnection)
        26 -> getBackupDailyCourseIds(input as SQLiteConnection)
        27 -> getLastSynchronizedHistory(input as SQLiteConnection)
        // Any id not listed above, including negative values and values above 28, falls to
        // coursesInPacks in the else branch.
        28 -> filesToDownload(input as SQLiteConnection)
        else -> coursesInPacks(input as SQLiteConnection)
    }

    /**
     * Lists the id of every course that has at least one pack_course link. The inner join drops
     * courses with no link, and GROUP BY id folds a course linked to three packs into one row, so
     * each id appears once. With no ORDER BY, the order is whatever SQLite produces. An empty
     * pack_course table gives an empty list.
     */
    private fun coursesInPacks(connection: SQLiteConnection): List<String> {
        // The line breaks and indentation inside the SQL literal are whitespace to SQLite and have
        // no effect; the same holds for every multi-line query below.
        val statement = connection.prepare(
            "\n        SELECT course.id FROM course as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    "
        )
        // Rows are collected in a local list so the statement can be closed before the caller sees
        // any data.
        val data = mutableListOf<String>()
        try {
            // step moves to the next result row and returns false after the last one, so each row
            // is read once and an empty result skips the body entirely.
            while (statement.step()) {
                // Column 0 is the single selected column, course.id, read as non-null text.
                data += statement.getText(0)
            }
        } finally {
            // Running close in finally releases the compiled statement even if step or a column
            // read throws; the exception still propagates to the caller of invoke.
            statement.close()
        }

        // The caller gets a fully read list, not a cursor, so the list stays valid after the
        // statement is gone.
        return data
    }

    /**
     * Returns the ids of courses linked to the top-level intro pack, or to any pack whose parentId
     * is that pack, sorted by the ORDER BY below. Each pack_course link yields a row and nothing
     * folds them together, so a course linked to both the root and a child pack appears once per
     * link.
     */
    private fun shiftedCoursesInIntroPack(connection: SQLiteConnection): List<String> {
        // Both subqueries select a pack with category 'intro' and no parent, at most one row each
        // by LIMIT 1. If no such pack exists, the subquery yields NULL, both comparisons are
        // unknown, and the result is empty. Sorting puts free courses before paid ones and
        // available before unavailable, then number ascending with NULL numbers first, then id.
        // Example: A (free, available, number 2), B (paid, available, 1) and C (free, unavailable,
        // 1) come out A, C, B.
        val statement = connection.prepare(
            "\n            SELECT course.id FROM CourseViewEntity as course\n            INNER JOIN pack_course ON pack_course.courseId = course.id\n            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId\n            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)\n            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC\n        "
        )
        // Ids are gathered in the order fixed by the ORDER BY clause.
        val data = mutableListOf<String>()
        try {
            while (statement.step()) {
                data += statement.getText(0)
            }
        } finally {
            // Closed in finally even if reading a row throws.
            statement.close()
        }

        return data
    }

    /**
     * Counts rows of CourseViewEntity that are finished (isFinished = 1) or have a progressId. A
     * row meeting both conditions is counted once, because COUNT(*) counts rows, not matches. A
     * row with isFinished NULL and no progressId is not counted, since NULL = 1 is not true.
     */
    private fun countStartedCourses(connection: SQLiteConnection): Int? {
        val statement =
            connection.prepare("SELECT COUNT(*) FROM CourseViewEntity WHERE isFinished = 1 OR progressId IS NOT NULL")
        try {
            // The checks run in order: no row gives null, a NULL column gives null, and otherwise
            // the Long count is narrowed to Int. COUNT(*) without GROUP BY returns one row even
            // for an empty relation, so an empty view reads as 0.
            return if (!statement.step()) null else if (statement.isNull(0)) null else statement.getLong(
                0
            ).toInt()
        } finally {
            // In a try that returns, the return expression is evaluated before finally runs, so
            // the count is read before the statement is closed.
            statement.close()
        }
    }

    /**
     * Loads full course records that are completely downloaded (fileDownloadProgress exactly 1),
     * have isProgressVisible set and have no backupDailyId. The newest date comes first, and
     * courses with the same date are ordered by most recent downloadedAt. NULL sorts lowest in
     * SQLite, so a row with no date lands after all dated rows in this descending order.
     */
    private fun loadDownloadedCourses(connection: SQLiteConnection): List<CourseViewEntity> {
        // A course at fileDownloadProgress 0.99, or with NULL progress, is left out because the
        // test is equality with 1. A course linked to a backup daily entry is left out even when
        // it is fully downloaded.
        val statement = connection.prepare(
            "\n            SELECT * FROM CourseViewEntity \n            WHERE (fileDownloadProgress = 1 AND isProgressVisible = 1 AND backupDailyId IS NULL)\n            ORDER BY date DESC, downloadedAt DESC\n        "
        )
        val data = mutableListOf<CourseViewEntity>()
        try {
            // Every column index is looked up by name once, before the first step, and reused for
            // each row. getColumnIndexOrThrow throws if the name is missing from the result, so a
            // renamed or dropped column fails here before any entity is built.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val headImageIndex = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = getColumnIndexOrThrow(statement, "durationTwo")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val courseTypeIndex = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedIndex = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            // fileDownloadProgress is still mapped even though the filter fixes it at 1, so every
            // entity from this method carries 1.0f.
            val fileDownloadProgressIndex = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            // isProgressVisible is likewise true in every entity this method returns.
            val isProgressVisibleIndex = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedIndex = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            // backupDailyId is selected and mapped although the WHERE clause requires it to be
            // NULL, so every entity from this method has backupDailyId null.
            val backupDailyIdIndex = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = getColumnIndexOrThrow(statement, "isUserSubscribed")
            // Each row produces one CourseViewEntity and nothing is skipped or merged, so the list
            // size equals the number of matching rows.
            while (statement.step()) {
                // Each field follows one of a few patterns. Nullable columns are tested with
                // isNull first, so SQL NULL becomes Kotlin null. Integer flags become true for any
                // nonzero value, so a stored 2 maps to true. Timestamp columns pass their Long, or
                // null, to InstantConverter.fromLong. fileDownloadProgress is read as a Double and
                // narrowed to Float. Columns read without an isNull test, such as id, courseType
                // and the three position counters, are taken as non-null.
                data += CourseViewEntity(
                    id = statement.getText(idIndex),
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(subtitleIndex),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.getText(
                        headImageIndex
                    ),
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.getText(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.getText(
                        hlsTrackUriIndex
                    ),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.getText(
                        hlsTrackUriTwoIndex
                    ),
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex)
                        .toInt() != 0,
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(
                        numberIndex
                    ).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex)
                        .toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getText(
                        thumbnailIndex
                    ),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.getText(
                        headThumbnailIndex
                    ),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(
                        durationIndex
                    ),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(
                        durationTwoIndex
                    ),
                    date = InstantConverter.fromLong(
                        if (statement.isNull(dateIndex)) null else statement.getLong(
                            dateIndex
                        )
                    ),
                    courseType = statement.getText(courseTypeIndex),
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.getText(
                        playerTitleIndex
                    ),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    updatedAt = InstantConverter.fromLong(
                        if (statement.isNull(updatedAtIndex)) null else statement.getLong(
                            updatedAtIndex
                        )
                    ),
                    createdAt = InstantConverter.fromLong(
                        if (statement.isNull(createdAtIndex)) null else statement.getLong(
                            createdAtIndex
                        )
                    ),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.getText(
                        colorDarkIndex
                    ),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.getText(
                        colorLightIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.getText(
                        courseSubtitleIndex
                    ),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    newUntil = InstantConverter.fromLong(
                        if (statement.isNull(newUntilIndex)) null else statement.getLong(
                            newUntilIndex
                        )
                    ),
                    isEmbeddingBackgroundAudio = statement.getLong(
                        isEmbeddingBackgroundAudioIndex
                    ).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.getText(
                        audioIdIndex
                    ),
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex),
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    lastTimeListenedAt = InstantConverter.fromLong(
                        if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(
                            lastTimeListenedAtIndex
                        )
                    ),
                    finishedAt = InstantConverter.fromLong(
                        if (statement.isNull(finishedAtIndex)) null else statement.getLong(
                            finishedAtIndex
                        )
                    ),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(
                        isFinishedIndex
                    ).toInt() != 0,
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(
                        favoriteIdIndex
                    ).toInt(),
                    customName = if (statement.isNull(customNameIndex)) null else statement.getText(
                        customNameIndex
                    ),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.getText(
                        progressIdIndex
                    ),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex)
                        .toInt() != 0,
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(
                        localTrackUriTwoIndex
                    ),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(
                        fileDownloadProgressIndex
                    ).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    downloadedAt = InstantConverter.fromLong(
                        if (statement.isNull(downloadedAtIndex)) null else statement.getLong(
                            downloadedAtIndex
                        )
                    ),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(
                        backupDailyIdIndex
                    ).toInt(),
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.getText(
                        courseMoreInfoIdIndex
                    ),
                    favoritedAt = InstantConverter.fromLong(
                        if (statement.isNull(favoritedAtIndex)) null else statement.getLong(
                            favoritedAtIndex
                        )
                    ),
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                )
            }
        } finally {
            // Closed in finally, so an exception from a column read or from the CourseViewEntity
            // constructor still releases the statement.
            statement.close()
        }

        // Row order is the SQL order: date first, then downloadedAt, both descending.
        return data
    }

    /**
     * Loads course records that are linked to at least one pack and fully downloaded. It lacks the
     * isProgressVisible and backupDailyId conditions of loadDownloadedCourses, so backup daily
     * courses and courses with hidden progress can appear here. The sort priority is the reverse
     * of that method: most recent downloadedAt first, then date descending, with NULLs last in
     * both.
     */
    private fun loadDownloadedPackCourses(connection: SQLiteConnection): List<CourseViewEntity> {
        // The inner query joins each course to its pack_course links and groups by id, so a course
        // linked to several packs yields one row. The outer query then keeps rows whose progress
        // is exactly 1, and sorts them.
        val statement = connection.prepare(
            "SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ) WHERE (fileDownloadProgress = 1) ORDER BY downloadedAt DESC, date DESC"
        )
        val data = mutableListOf<CourseViewEntity>()
        try {
            // The outer SELECT * exposes the column names that course.* passes through the
            // subquery, so the name lookup matches loadDownloadedCourses.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val headImageIndex = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = getColumnIndexOrThrow(statement, "durationTwo")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val courseTypeIndex = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedIndex = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            // The outer filter fixes fileDownloadProgress at 1, so every returned entity carries
            // 1.0f.
            val fileDownloadProgressIndex = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedIndex = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            // backupDailyId is not filtered here, so unlike loadDownloadedCourses, the entities
            // may carry a non-null value.
            val backupDailyIdIndex = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = getColumnIndexOrThrow(statement, "isUserSubscribed")
            // The mapping matches loadDownloadedCourses field for field. A change to the
            // CourseViewEntity constructor must be made in this method, in that one and in
            // pendingCourses alike.
            while (statement.step()) {
                data += CourseViewEntity(
                    id = statement.getText(idIndex),
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(subtitleIndex),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.getText(
                        headImageIndex
                    ),
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.getText(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.getText(
                        hlsTrackUriIndex
                    ),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.getText(
                        hlsTrackUriTwoIndex
                    ),
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex).toInt() != 0,
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(numberIndex).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex).toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getText(thumbnailIndex),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.getText(headThumbnailIndex),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(durationIndex),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(durationTwoIndex),
                    date = InstantConverter.fromLong(if (statement.isNull(dateIndex)) null else statement.getLong(dateIndex)),
                    courseType = statement.getText(courseTypeIndex),
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.getText(playerTitleIndex),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    updatedAt = InstantConverter.fromLong(if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)),
                    createdAt = InstantConverter.fromLong(if (statement.isNull(createdAtIndex)) null else statement.getLong(createdAtIndex)),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.getText(colorDarkIndex),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.getText(colorLightIndex),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.getText(courseSubtitleIndex),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    newUntil = InstantConverter.fromLong(if (statement.isNull(newUntilIndex)) null else statement.getLong(newUntilIndex)),
                    isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioIndex).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.getText(audioIdIndex),
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex),
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    lastTimeListenedAt = InstantConverter.fromLong(if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(lastTimeListenedAtIndex)),
                    finishedAt = InstantConverter.fromLong(if (statement.isNull(finishedAtIndex)) null else statement.getLong(finishedAtIndex)),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(isFinishedIndex).toInt() != 0,
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(favoriteIdIndex).toInt(),
                    customName = if (statement.isNull(customNameIndex)) null else statement.getText(customNameIndex),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.getText(progressIdIndex),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex).toInt() != 0,
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(localTrackUriIndex),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(localTrackUriTwoIndex),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(fileDownloadProgressIndex).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    downloadedAt = InstantConverter.fromLong(if (statement.isNull(downloadedAtIndex)) null else statement.getLong(downloadedAtIndex)),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(backupDailyIdIndex).toInt(),
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.getText(courseMoreInfoIdIndex),
                    favoritedAt = InstantConverter.fromLong(if (statement.isNull(favoritedAtIndex)) null else statement.getLong(favoritedAtIndex)),
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                )
            }
        } finally {
            // Closed in finally even when mapping a row throws.
            statement.close()
        }

        // The list is empty when no pack-linked course is fully downloaded.
        return data
    }

    /**
     * Sets isReadMoreExtended back to 0 on every course row where it is 1, so afterwards no row in
     * course holds 1. Rows holding 0 or any other value are left alone by the WHERE clause.
     */
    private fun removeInvalidReadMoreStatus(connection: SQLiteConnection) {
        val statement =
            connection.prepare("UPDATE course SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
        try {
            // An UPDATE returns no rows, so a single step executes it and returns false. That
            // result is ignored, and the method returns Unit to invoke.
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Resets playback state on every row of playback_details, since there is no WHERE clause: the
     * position goes to 0, isFinished to 0 and both timestamps to NULL. The rows themselves remain,
     * so their other columns keep their values.
     */
    private fun resetPlaybackDetails(connection: SQLiteConnection) {
        val statement = connection.prepare(
            "\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 0,\n            lastTimeListenedAt = null,\n            finishedAt = null\n    "
        )
        try {
            // One step executes the whole UPDATE. Running it twice leaves the table in the same
            // state as running it once.
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Returns a list holding the id of the most recently played synchronized playback_history row.
     * The list is empty if no row has isSynchronized = 1. LIMIT 1 caps the list at one element.
     */
    private fun getLastSynchronizedHistory(connection: SQLiteConnection): List<String> {
        val statement =
            connection.prepare("SELECT id FROM playback_history WHERE isSynchronized = 1 ORDER BY playedAt DESC LIMIT 1")
        val data = mutableListOf<String>()
        try {
            // LIMIT 1 means the loop runs at most once, yet the list shape lets an empty history
            // come back without a null.
            while (statement.step()) {
                data += statement.getText(0)
            }
        } finally {
            statement.close()
        }

        return data
    }

    /**
     * Removes every playback_history row, synchronized or not, so afterwards
     * getLastSynchronizedHistory returns an empty list.
     */
    private fun deleteAllPlaybackHistory(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM playback_history")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Deletes every favorite_course row. The statement has no condition, so it cannot remove a
     * single favourite.
     */
    private fun clearFavorites(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM favorite_course")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Empties backup_daily_course, so afterwards getBackupDailyCourseIds returns an empty list and
     * countBackupDailyCourses returns 0.
     */
    private fun clearBackupDaily(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM backup_daily_course")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Runs exactly the same DELETE as clearBackupDaily, so id 21 has the same effect on the table
     * as ids 0 and 4.
     */
    private fun deleteBackupDailyCourses(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM backup_daily_course")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Returns the id of every backup_daily_course row as text, in no declared order. An empty
     * table gives an empty list.
     */
    private fun getBackupDailyCourseIds(connection: SQLiteConnection): List<String> {
        val statement = connection.prepare("SELECT id FROM backup_daily_course")
        val data = mutableListOf<String>()
        try {
            while (statement.step()) {
                // Column 0 is id, the only selected column.
                data += statement.getText(0)
            }
        } finally {
            statement.close()
        }

        return data
    }

    /**
     * Reads all collection items sorted by collectionId and then position, the order that grouping
     * with id 7 keeps. Each item's type column is read as text and passed to
     * CollectionDaoImpl.toContentType to build the entity's type.
     */
    private fun getCollectionItems(connection: SQLiteConnection): List<CollectionItemEntity> {
        val statement =
            connection.prepare("SELECT * FROM collection_item ORDER BY collectionId ASC, position ASC")
        val data = mutableListOf<CollectionItemEntity>()
        try {
            // Indexes are resolved once by name before stepping, so a missing column throws before
            // any row is read.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val collectionIdIndex = getColumnIndexOrThrow(statement, "collectionId")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val positionIndex = getColumnIndexOrThrow(statement, "position")
            val captionIndex = getColumnIndexOrThrow(statement, "caption")
            while (statement.step()) {
                // caption and collectionId are read without a NULL test, so they are taken as
                // non-null. position is narrowed from Long to Int.
                data += CollectionItemEntity(
                    id = statement.getText(idIndex),
                    collectionId = statement.getText(collectionIdIndex),
                    type = CollectionDaoImpl.toContentType(statement.getText(typeIndex)),
                    position = statement.getLong(positionIndex).toInt(),
                    caption = statement.getText(captionIndex),
                )
            }
        } finally {
            statement.close()
        }

        return data
    }

    /**
     * Reads every collection row. There is no ORDER BY, so the order is not fixed, and callers
     * that need a stable order must sort the list. imageUrl is the only column tested for NULL;
     * id, title and description are read as non-null text.
     */
    private fun getCollections(connection: SQLiteConnection): List<CollectionEntity> {
        val statement =
            connection.prepare("SELECT * FROM collection")
        val data = mutableListOf<CollectionEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
            while (statement.step()) {
                data += CollectionEntity(
                    id = statement.getText(idIndex),
                    title = statement.getText(titleIndex),
                    description = statement.getText(descriptionIndex),
                    imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(
                        imageUrlIndex
                    ),
                )
            }
        } finally {
            statement.close()
        }

        return data
    }

    /**
     * Deletes every row of collection. The statement names only that table; collection_item does
     * not appear in it.
     */
    private fun clearCollections(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM collection")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Counts backup_daily_course rows and returns a plain Int. The else branch gives 0 if step
     * yields no row. COUNT(*) without GROUP BY always yields one row, so an empty table also reads
     * as 0.
     */
    private fun countBackupDailyCourses(connection: SQLiteConnection): Int {
        val statement = connection.prepare("SELECT COUNT(*) FROM backup_daily_course")
        try {
            return if (statement.step()) {
                statement.getLong(0).toInt()
            } else {
                0
            }
        } finally {
            // The count is computed inside try and returned after close runs in finally.
            statement.close()
        }
    }

    /**
     * Loads course records whose fileDownloadProgress is exactly 0, whose progress is visible,
     * that have no backup daily link and that are not smart-downloaded. A course at 0.4 progress
     * is left out, and so is one with NULL progress, because NULL = 0 is not true. There is no
     * ORDER BY, so the order is whatever SQLite returns.
     */
    private fun pendingCourses(connection: SQLiteConnection): List<CourseViewEntity> {
        val statement = connection.prepare(
            "\n        SELECT * FROM CourseViewEntity WHERE (fileDownloadProgress = 0 AND isProgressVisible = 1 AND backupDailyId IS NULL \n            AND isSmartDownloaded = 0)\n    "
        )
        val data = mutableListOf<CourseViewEntity>()
        try {
            // This uses the same name-based lookup as the other two course loaders; all three must
            // change together if the CourseViewEntity columns change.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val headImageIndex = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = getColumnIndexOrThrow(statement, "durationTwo")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val courseTypeIndex = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedIndex = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            // The filter makes fileDownloadProgress 0.0f in every returned entity.
            val fileDownloadProgressIndex = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            // isSmartDownloaded is read back although the filter requires 0, so every entity from
            // this method has it false.
            val isSmartDownloadedIndex = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdIndex = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                // The mapping follows the same patterns as loadDownloadedCourses: an isNull test
                // for nullable columns, nonzero for flags, and InstantConverter.fromLong for
                // timestamps.
                data += CourseViewEntity(
                    id = statement.getText(idIndex),
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(subtitleIndex),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.getText(headImageIndex),
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.getText(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.getText(
                        hlsTrackUriIndex
                    ),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.getText(
                        hlsTrackUriTwoIndex
                    ),
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex).toInt() != 0,
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(numberIndex).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex).toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getText(thumbnailIndex),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.getText(headThumbnailIndex),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(durationIndex),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(durationTwoIndex),
                    date = InstantConverter.fromLong(if (statement.isNull(dateIndex)) null else statement.getLong(dateIndex)),
                    courseType = statement.getText(courseTypeIndex),
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.getText(playerTitleIndex),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    updatedAt = InstantConverter.fromLong(if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)),
                    createdAt = InstantConverter.fromLong(if (statement.isNull(createdAtIndex)) null else statement.getLong(createdAtIndex)),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.getText(colorDarkIndex),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.getText(colorLightIndex),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.getText(courseSubtitleIndex),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    newUntil = InstantConverter.fromLong(if (statement.isNull(newUntilIndex)) null else statement.getLong(newUntilIndex)),
                    isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioIndex).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.getText(audioIdIndex),
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex),
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    lastTimeListenedAt = InstantConverter.fromLong(if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(lastTimeListenedAtIndex)),
                    finishedAt = InstantConverter.fromLong(if (statement.isNull(finishedAtIndex)) null else statement.getLong(finishedAtIndex)),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(isFinishedIndex).toInt() != 0,
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(favoriteIdIndex).toInt(),
                    customName = if (statement.isNull(customNameIndex)) null else statement.getText(customNameIndex),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.getText(progressIdIndex),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex).toInt() != 0,
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(localTrackUriIndex),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(localTrackUriTwoIndex),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(fileDownloadProgressIndex).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    downloadedAt = InstantConverter.fromLong(if (statement.isNull(downloadedAtIndex)) null else statement.getLong(downloadedAtIndex)),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(backupDailyIdIndex).toInt(),
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.getText(courseMoreInfoIdIndex),
                    favoritedAt = InstantConverter.fromLong(if (statement.isNull(favoritedAtIndex)) null else statement.getLong(favoritedAtIndex)),
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                )
            }
        } finally {
            // Closed in finally even when building an entity throws.
            statement.close()
        }

        // The list is empty when no course matches all four conditions.
        return data
    }

    /**
     * Returns up to four file rows that share an id with a course row, are not downloading, are
     * visible and have no localTrackUri. There is no ORDER BY, so when more than four rows
     * qualify, the query does not fix which ones fill the four places.
     */
    private fun filesToDownload(connection: SQLiteConnection): List<FileEntity> {
        // The inner join on course.id = file.id keeps only files whose id matches a course id, so
        // a file without such a course never appears. The ? placeholder is the LIMIT, which is
        // bound below.
        val statement = connection.prepare(
            "\n            SELECT file.* FROM file as file\n            INNER JOIN course as course ON course.id = file.id\n            WHERE isDownloading = 0 AND isVisible = 1 AND localTrackUri IS NULL\n            LIMIT ?\n    "
        )
        // The cap is fixed here rather than passed in, so every call returns between 0 and 4
        // files.
        val limit = 4
        val data = mutableListOf<FileEntity>()
        try {
            // Parameter indexes are 1-based, so index 1 is the single ? in LIMIT. The value is
            // bound before the first step, and because the binding sits inside try, a bind failure
            // still closes the statement.
            statement.bindLong(1, limit.toLong())
            // file.* limits the result to file columns, so these names resolve to the file table's
            // columns.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisibleIndex = getColumnIndexOrThrow(statement, "isVisible")
            val progressIndex = getColumnIndexOrThrow(statement, "progress")
            val isDownloadingIndex = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadIndex = getColumnIndexOrThrow(statement, "isSmartDownload")
            // localTrackUri is tested for NULL, but the filter makes it NULL in every returned
            // row, so each entity has localTrackUri null. remoteTrackUri and progress are read
            // without a NULL test.
            while (statement.step()) {
                // Flags become true for any nonzero value, progress is narrowed from Double to
                // Float, and the two timestamps pass through InstantConverter.fromLong.
                data += FileEntity(
                    id = statement.getText(idIndex),
                    remoteTrackUri = statement.getText(remoteTrackUriIndex),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(remoteTrackUriTwoIndex),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(localTrackUriIndex),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(localTrackUriTwoIndex),
                    isVisible = statement.getLong(isVisibleIndex).toInt() != 0,
                    progress = statement.getDouble(progressIndex).toFloat(),
                    isDownloading = statement.getLong(isDownloadingIndex).toInt() != 0,
                    updatedAt = InstantConverter.fromLong(if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)),
                    downloadedAt = InstantConverter.fromLong(if (statement.isNull(downloadedAtIndex)) null else statement.getLong(downloadedAtIndex)),
                    isSmartDownload = statement.getLong(isSmartDownloadIndex).toInt() != 0,
                )
            }
        } finally {
            // Closed in finally even when reading a row throws.
            statement.close()
        }

        // The list holds at most four entities, in whatever order SQLite returned them.
        return data
    }

    /**
     * Returns every visible file flagged isSmartDownload = 1, whatever its download state,
     * progress or local path. There is no LIMIT and no ORDER BY, so the list can be any length and
     * its order is not fixed.
     */
    private fun smartDownloadFiles(connection: SQLiteConnection): List<FileEntity> {
        val statement = connection.prepare(
            "\n            SELECT * FROM file \n            WHERE isSmartDownload = 1 \n            AND isVisible = 1 \n        "
        )
        val data = mutableListOf<FileEntity>()
        try {
            // The index lookup and mapping are the same as in filesToDownload, so a change to the
            // FileEntity constructor must be made in both methods together.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisibleIndex = getColumnIndexOrThrow(statement, "isVisible")
            val progressIndex = getColumnIndexOrThrow(statement, "progress")
            val isDownloadingIndex = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadIndex = getColumnIndexOrThrow(statement, "isSmartDownload")
            // Each returned entity has isVisible and isSmartDownload set to true, as the filter
            // requires.
            while (statement.step()) {
                data += FileEntity(
                    id = statement.getText(idIndex),
                    remoteTrackUri = statement.getText(remoteTrackUriIndex),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(remoteTrackUriTwoIndex),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(localTrackUriIndex),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(localTrackUriTwoIndex),
                    isVisible = statement.getLong(isVisibleIndex).toInt() != 0,
                    progress = statement.getDouble(progressIndex).toFloat(),
                    isDownloading = statement.getLong(isDownloadingIndex).toInt() != 0,
                    updatedAt = InstantConverter.fromLong(if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)),
                    downloadedAt = InstantConverter.fromLong(if (statement.isNull(downloadedAtIndex)) null else statement.getLong(downloadedAtIndex)),
                    isSmartDownload = statement.getLong(isSmartDownloadIndex).toInt() != 0,
                )
            }
        } finally {
            // Closed in finally even when a row fails to map.
            statement.close()
        }

        // The list is empty when no visible smart-download file exists.
        return data
    }
}
