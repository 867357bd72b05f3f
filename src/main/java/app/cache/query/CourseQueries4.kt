/*
 * Turns a query index into one SQLite statement run on a ConnectionManager, and maps the outcome
 * to entity lists, counts or nothing. invoke casts its argument and dispatches on the index to one
 * private method. That method prepares its SQL, steps the statement and closes it in a finally
 * block, so the statement is released even when reading a row throws. List methods resolve column
 * indices by name before the row loop, then build one entity per row, guarding nullable columns
 * with isNull and reading integer flags as Booleans. Delete and update methods step once and
 * return Unit.
 */
package app.cache.query

import converter.InstantConverter
import app.db.ConnectionManager
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.entity.QuoteDetailsEntityData
import androidx.room.util.getColumnIndexOrThrow

/** Runs one of the stored queries on a connection, chosen by [queryIndex]. */
class CourseQueries4(@JvmField val queryIndex: Int) : Function1<Any?, Any?> {

  constructor(converters: EnumConverters, queryIndex: Int) : this(queryIndex)

  /**
   * Entry point through the Function1 interface, so an instance can be passed wherever an (Any?)
   * -> Any? function is expected. The result type depends on queryIndex: a List of entities, an
   * Int, an Int?, or Unit for the statements that change data. The caller must know which index it
   * built the instance with and cast the result to match.
   */
  override fun invoke(connection: Any?): Any? {
    // The cast throws ClassCastException when the argument is null or of any other type, and no
    // statement is prepared in that case.
    val _connection = connection as ConnectionManager
    // Dispatch on the stored index: 0 picks selectTotalSeconds and 5 picks
    // loadSmartDownloadVisibleCoursesForSyncing. Any value outside 0 to 28, such as 29, 42 or -1,
    // falls through to the else branch and loads programs. Renumbering branches changes what
    // existing callers receive for the same index.
    return when (queryIndex) {
      // Indices 0 and 4 run the same sum. Index 0 returns a plain Int with 0 as its fallback,
      // while 4 returns an Int? that is null when no value is read.
      0 -> selectTotalSeconds(_connection)

      1 -> selectTotalMeditationSeconds(_connection)

      2 -> removeAllQuotes(_connection)

      3 -> loadQuotesToday(_connection)

      4 -> selectTotalSecondsAudio(_connection)

      5 -> loadSmartDownloadVisibleCoursesForSyncing(_connection)

      6 -> loadLessonsToSync(_connection)

      7 -> removeAllBackupDailyCourses(_connection)

      8 -> loadDownloadedCourses(_connection)

      9 -> loadDownloadedPackCourses(_connection)

      10 -> selectTotalCount(_connection)

      11 -> removeMoments(_connection)

      12 -> loadProgramUnits(_connection)

      // Indices 13 and 23 run the same finished-course count, and 10 and 14 share another. In each
      // pair one method returns Int? and the other Int.
      13 -> selectCountOfFinishedOrNull(_connection)

      14 -> selectFinishedCourses(_connection)

      15 -> removeAllFavoriteCourses(_connection)

      // Index 16 changes rows instead of reading them. After it runs, the playback_history half of
      // the sums behind indices 0, 1 and 4 finds no unsynchronized rows until new ones are
      // written.
      16 -> markAllDetailsSynchronized(_connection)

      17 -> removeAllCollections(_connection)

      // Index 18 runs the same lesson query and mapping as index 6.
      18 -> loadLessonsToSyncAlt(_connection)

      // Indices 19 and 28 count the same smart-download files, 19 as Int? and 28 as Int.
      19 -> selectSmartDownloadVisibleCount(_connection)

      20 -> loadCompletionScreen(_connection)

      21 -> loadOutdatedFiles(_connection)

      22 -> loadOrphanFiles(_connection)

      23 -> selectCountOfFinished(_connection)

      24 -> removeAllPacks(_connection)

      25 -> loadProgramUnitItems(_connection)

      // Index 26 writes to playback_details and returns Unit, like the deletes at 2, 7, 11, 15, 17
      // and 24 and the update at 16.
      26 -> resetAll(_connection)

      27 -> loadFilesOfUnavailableCourses(_connection)

      28 -> selectSmartDownloadVisibleCountOrZero(_connection)

      else -> loadPrograms(_connection)
    }
  }

  /**
   * Sums totalDurationSeconds over progress rows not yet refetched and playback rows not yet
   * synchronized. Example: user_progress rows of 300 and 600 seconds with isUserRefetched = 0,
   * plus one playback_history row of 120 seconds with isSynchronized = 0, give 1020. A refetched
   * progress row of 900 adds nothing.
   */
  private fun selectTotalSeconds(connection: ConnectionManager): Int {
    // The SQL is assembled with appendLine, so the text carries newlines and indentation. SQLite
    // treats these as whitespace, and the subquery's column names must line up with the outer SUM.
    val _cursor = connection.prepare(buildString {
      appendLine("")
      appendLine("        SELECT")
      // COALESCE turns the NULL that SUM returns over zero rows into 0, so empty tables give 0
      // rather than NULL.
      appendLine("           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds")
      appendLine("        FROM (")
      appendLine("            ")
      appendLine("        SELECT ")
      appendLine("            id,")
      // Both halves of the UNION ALL need the same number of columns in the same order, so the
      // progress half fills the columns it lacks with NULL or 0. Only totalDurationSeconds is read
      // by the outer SUM.
      appendLine("            NULL AS courseId,")
      appendLine("            NULL AS partialCourseId,")
      appendLine("            finishedAt AS date,")
      appendLine("            NULL AS type,")
      appendLine("            0 AS sessionDurationSeconds,")
      // In this half the union's isSynchronized column carries isUserRefetched, which the WHERE
      // below pins to 0.
      appendLine("            isUserRefetched AS isSynchronized,")
      appendLine("            durationSeconds AS totalDurationSeconds")
      appendLine("        FROM")
      appendLine("            user_progress")
      appendLine("        WHERE")
      // Progress rows already refetched are left out of the sum.
      appendLine("            isUserRefetched = 0")
      appendLine("    ")
      // UNION ALL keeps duplicate rows, so two identical rows of 300 seconds add 600 rather than
      // collapsing to 300.
      appendLine("            UNION ALL")
      appendLine("            ")
      appendLine("         SELECT")
      appendLine("            id,")
      appendLine("            courseId,")
      appendLine("            partialCourseId,")
      appendLine("            playedAt AS date,")
      appendLine("            type,")
      appendLine("            sessionDurationSeconds,")
      appendLine("            isSynchronized,")
      appendLine("            totalDurationSeconds")
      appendLine("        FROM")
      appendLine("            playback_history")
      appendLine("        WHERE")
      // Playback rows already marked synchronized, for example by markAllDetailsSynchronized, are
      // left out.
      appendLine("            isSynchronized = 0")
      appendLine("    ")
      appendLine("        )")
      append("    ")
    })
    try {
      // An aggregate query without GROUP BY yields one row, so step returns true here, and the 0
      // fallback covers a statement that yields no row. toInt keeps the low 32 bits of the Long,
      // so the result equals the sum only while it fits in Int range.
      return if (_cursor.step()) _cursor.getLong(0).toInt() else 0
    } finally {
      // Closing in finally releases the prepared statement both on the return path and when step
      // or getLong throws.
      _cursor.close()
    }
  }

  /**
   * Sums durations like selectTotalSeconds but keeps only rows tied to certain course types. It
   * joins course on the row's own id in the progress half and on courseId in the playback half.
   */
  private fun selectTotalMeditationSeconds(connection: ConnectionManager): Int {
    val _cursor = connection.prepare(buildString {
      appendLine("")
      appendLine("        SELECT")
      appendLine("           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds")
      appendLine("        FROM (")
      appendLine("            ")
      appendLine("        SELECT ")
      appendLine("            user_progress.id,")
      appendLine("            NULL AS courseId,")
      appendLine("            NULL AS partialCourseId,")
      appendLine("            finishedAt AS date,")
      appendLine("            NULL AS type,")
      appendLine("            0 AS sessionDurationSeconds,")
      // In this half the isSynchronized column comes from user_progress itself, while the filter
      // below uses isUserRefetched.
      appendLine("            user_progress.isSynchronized,")
      appendLine("            user_progress.durationSeconds AS totalDurationSeconds")
      appendLine("        FROM user_progress as user_progress")
      // The progress row's own id is matched against course.id. A progress row with no matching
      // course still comes through the LEFT JOIN, with NULL course columns.
      appendLine("        LEFT JOIN course as course ON user_progress.id = course.id")
      // A progress row with a NULL courseType makes each type comparison NULL, so it is kept only
      // through the SELFTIMER id test. Example: a progress row with id SELFTIMER and no course
      // counts. One with an unknown id and no course does not. One whose course has type timer
      // counts.
      appendLine("        WHERE user_progress.isUserRefetched = 0 AND ( ")
      appendLine("        (")
      appendLine("        course.courseType = 'meditation' OR ")
      appendLine("        course.courseType = 'contemplation' OR ")
      appendLine("        course.courseType = 'exercise' OR")
      appendLine("        course.courseType = 'timer'")
      appendLine("        )")
      appendLine("     OR user_progress.id = 'SELFTIMER')")
      appendLine("    ")
      appendLine("            UNION ALL")
      appendLine("            ")
      appendLine("        SELECT ")
      appendLine("            playback_history.id,")
      appendLine("            playback_history.courseId,")
      appendLine("            playback_history.partialCourseId,")
      appendLine("            playback_history.playedAt AS date,")
      appendLine("            playback_history.type,")
      appendLine("            playback_history.sessionDurationSeconds,")
      appendLine("            playback_history.isSynchronized,")
      appendLine("            playback_history.totalDurationSeconds")
      appendLine("        FROM playback_history as playback_history")
      // Same LEFT JOIN, on courseId. The WHERE test on course.courseType then drops playback rows
      // without a matching course, because the comparison is NULL for them.
      appendLine("        LEFT JOIN course as course ON playback_history.courseId = course.id")
      // In SQLite, == is the same equality as =. Only unsynchronized playback rows of meditation
      // courses are summed here, not the contemplation, exercise or timer types accepted in the
      // progress half.
      appendLine("        WHERE isSynchronized = 0 AND course.courseType == 'meditation'")
      appendLine("    ")
      appendLine("        )")
      append("    ")
    })
    try {
      // Same single-row read as selectTotalSeconds, with 0 when no row comes back.
      return if (_cursor.step()) _cursor.getLong(0).toInt() else 0
    } finally {
      _cursor.close()
    }
  }

  /**
   * Deletes every row of quote; the statement has no WHERE clause.
   */
  private fun removeAllQuotes(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      append("DELETE FROM quote")
    })
    try {
      // One step executes the DELETE. It returns no rows, so the Boolean result is not needed.
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Picks one random quote with its author, reader, course and primary pack names, returned as a
   * list of zero or one element. Nothing filters on notificationDate, so the pick ranges over
   * every quote row. An empty quote table gives an empty list.
   */
  private fun loadQuotesToday(connection: ConnectionManager): List<QuoteDetailsEntityData> {
    val _cursor = connection.prepare(buildString {
      appendLine("")
      appendLine("        SELECT * FROM (")
      // Columns are named explicitly and the joined names are aliased, so the outer SELECT *
      // exposes exactly the names looked up below, such as authorName and packId.
      appendLine("        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,")
      appendLine("        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,")
      appendLine("        course.title as courseTitle")
      appendLine("        FROM quote as quote")
      appendLine("        LEFT JOIN author as author ON quote.authorId = author.id")
      // author is joined a second time under the alias reader, matched on readerId. A quote whose
      // readerId has no author row keeps readerName NULL rather than being dropped.
      appendLine("        LEFT JOIN author as reader ON quote.readerId = reader.id")
      appendLine("        LEFT JOIN course as course on quote.courseId = course.id")
      // Only the pack link flagged isPrimaryPack = 1 is joined, so packName and packId come from
      // that pack. A course with no primary link keeps them NULL. With several primary links, the
      // quote appears once per link before the random pick.
      appendLine("        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1")
      appendLine("        LEFT JOIN pack as pack on packCourse.packId = pack.id")
      appendLine("    )")
      // ORDER BY RANDOM() with LIMIT 1 shuffles the whole joined set and keeps its first row, so
      // successive calls can return different quotes.
      appendLine("        ORDER BY RANDOM()")
      appendLine("        LIMIT 1")
      append("    ")
    })
    try {
      val _result:
          MutableList<QuoteDetailsEntityData> =
          mutableListOf<QuoteDetailsEntityData>()
      // Indices are resolved by name once, before stepping. getColumnIndexOrThrow throws when a
      // name is absent from the result, so renaming a column in the SQL without updating these
      // lookups fails before any row is read.
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val authorId_1 = getColumnIndexOrThrow(_cursor, "authorId")
      val readerId_1 = getColumnIndexOrThrow(_cursor, "readerId")
      val text_1 = getColumnIndexOrThrow(_cursor, "text")
      val imageUri_1 = getColumnIndexOrThrow(_cursor, "imageUri")
      val imagePosition_1 = getColumnIndexOrThrow(_cursor, "imagePosition")
      val courseId_1 = getColumnIndexOrThrow(_cursor, "courseId")
      val quoteType_1 = getColumnIndexOrThrow(_cursor, "quoteType")
      val notificationDate_1 = getColumnIndexOrThrow(_cursor, "notificationDate")
      val authorName_1 = getColumnIndexOrThrow(_cursor, "authorName")
      val readerName_1 = getColumnIndexOrThrow(_cursor, "readerName")
      val packName_1 = getColumnIndexOrThrow(_cursor, "packName")
      val packId_1 = getColumnIndexOrThrow(_cursor, "packId")
      val courseTitle_1 = getColumnIndexOrThrow(_cursor, "courseTitle")
      // step returns false after the last row, which ends the loop. With no rows the list stays
      // empty.
      while (_cursor.step()) {
        // Arguments are positional and must follow the QuoteDetailsEntityData constructor, not the
        // order of the lookups above: id and text come first and the quote type comes last.
        // Nullable columns are guarded with isNull. imagePosition and quoteType are read as text
        // without a guard and handed to EnumConverters. notificationDate is read as a Long, or as
        // null for a NULL column, and passed to InstantConverter.toNotificationDate.
        val _item: QuoteDetailsEntityData = QuoteDetailsEntityData(
            _cursor.getText(id_1),
            _cursor.getText(text_1),
            if (_cursor.isNull(imageUri_1)) null else _cursor.getText(imageUri_1),
            EnumConverters.toImagePosition(_cursor.getText(imagePosition_1)),
            if (_cursor.isNull(authorId_1)) null else _cursor.getText(authorId_1),
            if (_cursor.isNull(authorName_1)) null else _cursor.getText(authorName_1),
            if (_cursor.isNull(readerId_1)) null else _cursor.getText(readerId_1),
            if (_cursor.isNull(readerName_1)) null else _cursor.getText(readerName_1),
            if (_cursor.isNull(courseId_1)) null else _cursor.getText(courseId_1),
            if (_cursor.isNull(courseTitle_1)) null else _cursor.getText(courseTitle_1),
            if (_cursor.isNull(packId_1)) null else _cursor.getText(packId_1),
            if (_cursor.isNull(packName_1)) null else _cursor.getText(packName_1),
            InstantConverter.toNotificationDate(
                if (_cursor.isNull(notificationDate_1)) null else _cursor.getLong(notificationDate_1)),
            EnumConverters.toQuoteType(_cursor.getText(quoteType_1)),
          )
        _result.add(_item)
      }
      // Because of LIMIT 1, the list holds at most one quote.
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Runs the same sum as selectTotalSeconds but reports it as Int?.
   */
  private fun selectTotalSecondsAudio(connection: ConnectionManager): Int? {
    val _cursor = connection.prepare(buildString {
      appendLine("")
      appendLine("        SELECT")
      appendLine("           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds")
      appendLine("        FROM (")
      appendLine("            ")
      appendLine("        SELECT ")
      appendLine("            id,")
      appendLine("            NULL AS courseId,")
      appendLine("            NULL AS partialCourseId,")
      appendLine("            finishedAt AS date,")
      appendLine("            NULL AS type,")
      appendLine("            0 AS sessionDurationSeconds,")
      appendLine("            isUserRefetched AS isSynchronized,")
      appendLine("            durationSeconds AS totalDurationSeconds")
      appendLine("        FROM")
      appendLine("            user_progress")
      appendLine("        WHERE")
      appendLine("            isUserRefetched = 0")
      appendLine("    ")
      appendLine("            UNION ALL")
      appendLine("            ")
      appendLine("         SELECT")
      appendLine("            id,")
      appendLine("            courseId,")
      appendLine("            partialCourseId,")
      appendLine("            playedAt AS date,")
      appendLine("            type,")
      appendLine("            sessionDurationSeconds,")
      appendLine("            isSynchronized,")
      appendLine("            totalDurationSeconds")
      appendLine("        FROM")
      appendLine("            playback_history")
      appendLine("        WHERE")
      appendLine("            isSynchronized = 0")
      appendLine("    ")
      appendLine("        )")
      append("    ")
    })
    try {
      // Returns null when step yields no row or column 0 is NULL. With the COALESCE above, the
      // column holds 0 instead of NULL for empty tables, so an empty database gives 0.
      return if (_cursor.step() && !_cursor.isNull(0)) _cursor.getLong(0).toInt() else null
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns file rows flagged both isSmartDownload = 1 and isVisible = 1. The query has no ORDER
   * BY, so rows come in whatever order SQLite scans them.
   */
  private fun loadSmartDownloadVisibleCoursesForSyncing(connection: ConnectionManager): List<FileEntity> {
    val _cursor = connection.prepare(buildString {
      appendLine("")
      appendLine("            SELECT * FROM file ")
      appendLine("            WHERE isSmartDownload = 1 ")
      appendLine("            AND isVisible = 1 ")
      append("        ")
    })
    try {
      val _result: MutableList<FileEntity> = mutableListOf<FileEntity>()
      // The eleven file columns are resolved by name, so the column order of the file table does
      // not matter to the mapping below.
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val isVisible_1 = getColumnIndexOrThrow(_cursor, "isVisible")
      val progress_1 = getColumnIndexOrThrow(_cursor, "progress")
      val isDownloading_1 = getColumnIndexOrThrow(_cursor, "isDownloading")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownload_1 = getColumnIndexOrThrow(_cursor, "isSmartDownload")
      // Each step moves to the next matching file. An empty match leaves the returned list empty.
      while (_cursor.step()) {
        // FileEntity is built positionally. id and remoteTrackUri are read without isNull checks,
        // while the second remote URI and both local URIs become null for NULL columns. Integer
        // flags become Booleans by comparing with zero, so 1 gives true, 0 gives false and 2 also
        // gives true. progress is a REAL narrowed to Float, so 0.5 stays 0.5f. updatedAt and
        // downloadedAt reach InstantConverter.toInstant as a Long or as null.
        val _item: FileEntity = FileEntity(
            _cursor.getText(id_1),
            _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            _cursor.getLong(isVisible_1).toInt() != 0,
            _cursor.getDouble(progress_1).toFloat(),
            _cursor.getLong(isDownloading_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownload_1).toInt() != 0,
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns lesson courses that belong to at least one pack and are either finished or carry
   * unsynchronized progress, ordered for syncing.
   */
  private fun loadLessonsToSync(connection: ConnectionManager): List<CourseViewEntity> {
    val _cursor = connection.prepare(buildString {
      appendLine("SELECT * FROM (")
      // The inner join to pack_course keeps only courses linked to some pack. GROUP BY id folds a
      // course linked to three packs from three joined rows into one.
      appendLine("        SELECT course.* FROM CourseViewEntity as course")
      appendLine("        INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("        GROUP BY id")
      // Filter example: a lesson with isFinished = 0, progressId 'p1' and isProgressSynchronized =
      // 0 is kept. A lesson with isFinished NULL and progressId NULL is dropped, as is any
      // non-lesson type. Rows sort by lastTimeListenedAt ascending, where SQLite puts NULLs first,
      // then by number descending and id ascending to break ties.
      append("    )  WHERE courseType = 'lesson' AND (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) ORDER BY lastTimeListenedAt, number DESC, id ASC")
    })
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf<CourseViewEntity>()
      // The CourseViewEntity column indices are resolved here. The same block appears in each
      // method of this class that returns CourseViewEntity, so a new view column has to be added
      // to each of them.
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val title_1 = getColumnIndexOrThrow(_cursor, "title")
      val subtitle_1 = getColumnIndexOrThrow(_cursor, "subtitle")
      val isFree_1 = getColumnIndexOrThrow(_cursor, "isFree")
      val isAvailable_1 = getColumnIndexOrThrow(_cursor, "isAvailable")
      val image_1 = getColumnIndexOrThrow(_cursor, "image")
      val headImage_1 = getColumnIndexOrThrow(_cursor, "headImage")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val hlsTrackUri_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val hlsTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUriTwo")
      val isDaily_1 = getColumnIndexOrThrow(_cursor, "isDaily")
      val isDailyRandomizationEnabled_1 = getColumnIndexOrThrow(_cursor,
          "isDailyRandomizationEnabled")
      val number_1 = getColumnIndexOrThrow(_cursor, "number")
      val isExtendingSessionAvailable_1 = getColumnIndexOrThrow(_cursor,
          "isExtendingSessionAvailable")
      val thumbnail_1 = getColumnIndexOrThrow(_cursor, "thumbnail")
      val headThumbnail_1 = getColumnIndexOrThrow(_cursor, "headThumbnail")
      val duration_1 = getColumnIndexOrThrow(_cursor, "duration")
      val durationTwo_1 = getColumnIndexOrThrow(_cursor, "durationTwo")
      val date_1 = getColumnIndexOrThrow(_cursor, "date")
      val courseType_1 = getColumnIndexOrThrow(_cursor, "courseType")
      val playerTitle_1 = getColumnIndexOrThrow(_cursor, "playerTitle")
      val isShareable_1 = getColumnIndexOrThrow(_cursor, "isShareable")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val createdAt_1 = getColumnIndexOrThrow(_cursor, "createdAt")
      val colorDark_1 = getColumnIndexOrThrow(_cursor, "colorDark")
      val colorLight_1 = getColumnIndexOrThrow(_cursor, "colorLight")
      val description_1 = getColumnIndexOrThrow(_cursor, "description")
      val courseSubtitle_1 = getColumnIndexOrThrow(_cursor, "courseSubtitle")
      val isReadMoreExtended_1 = getColumnIndexOrThrow(_cursor, "isReadMoreExtended")
      val isEphemeral_1 = getColumnIndexOrThrow(_cursor, "isEphemeral")
      val isMoment_1 = getColumnIndexOrThrow(_cursor, "isMoment")
      val newUntil_1 = getColumnIndexOrThrow(_cursor, "newUntil")
      val isEmbeddingBackgroundAudio_1 = getColumnIndexOrThrow(_cursor,
          "isEmbeddingBackgroundAudio")
      val audioId_1 = getColumnIndexOrThrow(_cursor, "audioId")
      val extensionPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillis")
      val extensionPositionInMillisTwo_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillisTwo")
      val playbackPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "playbackPositionInMillis")
      val lastTimeListenedAt_1 = getColumnIndexOrThrow(_cursor, "lastTimeListenedAt")
      val finishedAt_1 = getColumnIndexOrThrow(_cursor, "finishedAt")
      val isFinished_1 = getColumnIndexOrThrow(_cursor, "isFinished")
      val favoriteId_1 = getColumnIndexOrThrow(_cursor, "favoriteId")
      val customName_1 = getColumnIndexOrThrow(_cursor, "customName")
      val progressId_1 = getColumnIndexOrThrow(_cursor, "progressId")
      val isProgressSynchronized_1 = getColumnIndexOrThrow(_cursor, "isProgressSynchronized")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val fileDownloadProgress_1 = getColumnIndexOrThrow(_cursor, "fileDownloadProgress")
      val isProgressVisible_1 = getColumnIndexOrThrow(_cursor, "isProgressVisible")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownloaded_1 = getColumnIndexOrThrow(_cursor, "isSmartDownloaded")
      val backupDailyId_1 = getColumnIndexOrThrow(_cursor, "backupDailyId")
      val courseMoreInfoId_1 = getColumnIndexOrThrow(_cursor, "courseMoreInfoId")
      val favoritedAt_1 = getColumnIndexOrThrow(_cursor, "favoritedAt")
      val isUserSubscribed_1 = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
      while (_cursor.step()) {
        // Arguments are positional and follow the CourseViewEntity constructor, which differs from
        // the lookup order above: title comes first and id is the thirty-first argument, so a new
        // column must be read at its matching constructor position. favoriteId and backupDailyId
        // are integers narrowed to Int. isFinished is the one guarded flag, giving null, false or
        // true for NULL, 0 or 1; the other flags are compared with zero directly.
        // fileDownloadProgress is a REAL narrowed to Float, or null for NULL.
        val _item: CourseViewEntity = CourseViewEntity(
            if (_cursor.isNull(title_1)) null else _cursor.getText(title_1),
            if (_cursor.isNull(subtitle_1)) null else _cursor.getText(subtitle_1),
            _cursor.getLong(isFree_1).toInt() != 0,
            _cursor.getLong(isAvailable_1).toInt() != 0,
            if (_cursor.isNull(image_1)) null else _cursor.getText(image_1),
            if (_cursor.isNull(headImage_1)) null else _cursor.getText(headImage_1),
            if (_cursor.isNull(favoriteId_1)) null else _cursor.getLong(favoriteId_1).toInt(),
            if (_cursor.isNull(progressId_1)) null else _cursor.getText(progressId_1),
            _cursor.getLong(isProgressSynchronized_1).toInt() != 0,
            if (_cursor.isNull(remoteTrackUri_1)) null else _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(hlsTrackUri_1)) null else _cursor.getText(hlsTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(hlsTrackUriTwo_1)) null else _cursor.getText(hlsTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            if (_cursor.isNull(backupDailyId_1)) null else _cursor.getLong(backupDailyId_1).toInt(),
            if (_cursor.isNull(number_1)) null else _cursor.getLong(number_1).toInt(),
            _cursor.getLong(isExtendingSessionAvailable_1).toInt() != 0,
            if (_cursor.isNull(thumbnail_1)) null else _cursor.getText(thumbnail_1),
            if (_cursor.isNull(headThumbnail_1)) null else _cursor.getText(headThumbnail_1),
            if (_cursor.isNull(duration_1)) null else _cursor.getLong(duration_1),
            if (_cursor.isNull(durationTwo_1)) null else _cursor.getLong(durationTwo_1),
            if (_cursor.isNull(isFinished_1)) null else _cursor.getLong(isFinished_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(finishedAt_1)) null else _cursor.getLong(finishedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(date_1)) null else _cursor.getLong(date_1)),
            _cursor.getText(courseType_1),
            if (_cursor.isNull(fileDownloadProgress_1)) null else _cursor.getDouble(fileDownloadProgress_1).toFloat(),
            _cursor.getLong(isProgressVisible_1).toInt() != 0,
            _cursor.getLong(playbackPositionInMillis_1),
            InstantConverter.toInstant(if (_cursor.isNull(lastTimeListenedAt_1)) null else _cursor.getLong(lastTimeListenedAt_1)),
            _cursor.getText(id_1),
            _cursor.getLong(isShareable_1).toInt() != 0,
            _cursor.getLong(isDaily_1).toInt() != 0,
            _cursor.getLong(isDailyRandomizationEnabled_1).toInt() != 0,
            if (_cursor.isNull(playerTitle_1)) null else _cursor.getText(playerTitle_1),
            InstantConverter.toInstant(if (_cursor.isNull(favoritedAt_1)) null else _cursor.getLong(favoritedAt_1)),
            if (_cursor.isNull(customName_1)) null else _cursor.getText(customName_1),
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(createdAt_1)) null else _cursor.getLong(createdAt_1)),
            if (_cursor.isNull(colorDark_1)) null else _cursor.getText(colorDark_1),
            if (_cursor.isNull(colorLight_1)) null else _cursor.getText(colorLight_1),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownloaded_1).toInt() != 0,
            if (_cursor.isNull(courseMoreInfoId_1)) null else _cursor.getText(courseMoreInfoId_1),
            if (_cursor.isNull(description_1)) null else _cursor.getText(description_1),
            if (_cursor.isNull(courseSubtitle_1)) null else _cursor.getText(courseSubtitle_1),
            _cursor.getLong(isReadMoreExtended_1).toInt() != 0,
            if (_cursor.isNull(audioId_1)) null else _cursor.getText(audioId_1),
            InstantConverter.toInstant(if (_cursor.isNull(newUntil_1)) null else _cursor.getLong(newUntil_1)),
            _cursor.getLong(isMoment_1).toInt() != 0,
            _cursor.getLong(isUserSubscribed_1).toInt() != 0,
            _cursor.getLong(isEphemeral_1).toInt() != 0,
            _cursor.getLong(isEmbeddingBackgroundAudio_1).toInt() != 0,
            _cursor.getLong(extensionPositionInMillis_1),
            _cursor.getLong(extensionPositionInMillisTwo_1),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns fully downloaded courses shown with progress that are not backup-daily entries, newest
   * date first.
   */
  private fun loadDownloadedCourses(connection: ConnectionManager): List<CourseViewEntity> {
    val _cursor = connection.prepare(buildString {
      appendLine("")
      appendLine("            SELECT * FROM CourseViewEntity ")
      // fileDownloadProgress = 1 is an exact match, so a course at 0.99 is left out. A NULL
      // progress or a set backupDailyId also drops the row. This query reads the view directly,
      // without the pack_course join used by the lesson and pack queries.
      appendLine("            WHERE (fileDownloadProgress = 1 AND isProgressVisible = 1 AND backupDailyId IS NULL)")
      // SQLite sorts NULLs lowest, so with DESC, rows without a date come last. downloadedAt DESC
      // orders courses that share a date.
      appendLine("            ORDER BY date DESC, downloadedAt DESC")
      append("        ")
    })
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf<CourseViewEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val title_1 = getColumnIndexOrThrow(_cursor, "title")
      val subtitle_1 = getColumnIndexOrThrow(_cursor, "subtitle")
      val isFree_1 = getColumnIndexOrThrow(_cursor, "isFree")
      val isAvailable_1 = getColumnIndexOrThrow(_cursor, "isAvailable")
      val image_1 = getColumnIndexOrThrow(_cursor, "image")
      val headImage_1 = getColumnIndexOrThrow(_cursor, "headImage")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val hlsTrackUri_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val hlsTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUriTwo")
      val isDaily_1 = getColumnIndexOrThrow(_cursor, "isDaily")
      val isDailyRandomizationEnabled_1 = getColumnIndexOrThrow(_cursor,
          "isDailyRandomizationEnabled")
      val number_1 = getColumnIndexOrThrow(_cursor, "number")
      val isExtendingSessionAvailable_1 = getColumnIndexOrThrow(_cursor,
          "isExtendingSessionAvailable")
      val thumbnail_1 = getColumnIndexOrThrow(_cursor, "thumbnail")
      val headThumbnail_1 = getColumnIndexOrThrow(_cursor, "headThumbnail")
      val duration_1 = getColumnIndexOrThrow(_cursor, "duration")
      val durationTwo_1 = getColumnIndexOrThrow(_cursor, "durationTwo")
      val date_1 = getColumnIndexOrThrow(_cursor, "date")
      val courseType_1 = getColumnIndexOrThrow(_cursor, "courseType")
      val playerTitle_1 = getColumnIndexOrThrow(_cursor, "playerTitle")
      val isShareable_1 = getColumnIndexOrThrow(_cursor, "isShareable")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val createdAt_1 = getColumnIndexOrThrow(_cursor, "createdAt")
      val colorDark_1 = getColumnIndexOrThrow(_cursor, "colorDark")
      val colorLight_1 = getColumnIndexOrThrow(_cursor, "colorLight")
      val description_1 = getColumnIndexOrThrow(_cursor, "description")
      val courseSubtitle_1 = getColumnIndexOrThrow(_cursor, "courseSubtitle")
      val isReadMoreExtended_1 = getColumnIndexOrThrow(_cursor, "isReadMoreExtended")
      val isEphemeral_1 = getColumnIndexOrThrow(_cursor, "isEphemeral")
      val isMoment_1 = getColumnIndexOrThrow(_cursor, "isMoment")
      val newUntil_1 = getColumnIndexOrThrow(_cursor, "newUntil")
      val isEmbeddingBackgroundAudio_1 = getColumnIndexOrThrow(_cursor,
          "isEmbeddingBackgroundAudio")
      val audioId_1 = getColumnIndexOrThrow(_cursor, "audioId")
      val extensionPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillis")
      val extensionPositionInMillisTwo_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillisTwo")
      val playbackPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "playbackPositionInMillis")
      val lastTimeListenedAt_1 = getColumnIndexOrThrow(_cursor, "lastTimeListenedAt")
      val finishedAt_1 = getColumnIndexOrThrow(_cursor, "finishedAt")
      val isFinished_1 = getColumnIndexOrThrow(_cursor, "isFinished")
      val favoriteId_1 = getColumnIndexOrThrow(_cursor, "favoriteId")
      val customName_1 = getColumnIndexOrThrow(_cursor, "customName")
      val progressId_1 = getColumnIndexOrThrow(_cursor, "progressId")
      val isProgressSynchronized_1 = getColumnIndexOrThrow(_cursor, "isProgressSynchronized")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val fileDownloadProgress_1 = getColumnIndexOrThrow(_cursor, "fileDownloadProgress")
      val isProgressVisible_1 = getColumnIndexOrThrow(_cursor, "isProgressVisible")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownloaded_1 = getColumnIndexOrThrow(_cursor, "isSmartDownloaded")
      val backupDailyId_1 = getColumnIndexOrThrow(_cursor, "backupDailyId")
      val courseMoreInfoId_1 = getColumnIndexOrThrow(_cursor, "courseMoreInfoId")
      val favoritedAt_1 = getColumnIndexOrThrow(_cursor, "favoritedAt")
      val isUserSubscribed_1 = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
      while (_cursor.step()) {
        // The row mapping matches loadLessonsToSync, with the same positional constructor order.
        val _item: CourseViewEntity = CourseViewEntity(
            if (_cursor.isNull(title_1)) null else _cursor.getText(title_1),
            if (_cursor.isNull(subtitle_1)) null else _cursor.getText(subtitle_1),
            _cursor.getLong(isFree_1).toInt() != 0,
            _cursor.getLong(isAvailable_1).toInt() != 0,
            if (_cursor.isNull(image_1)) null else _cursor.getText(image_1),
            if (_cursor.isNull(headImage_1)) null else _cursor.getText(headImage_1),
            if (_cursor.isNull(favoriteId_1)) null else _cursor.getLong(favoriteId_1).toInt(),
            if (_cursor.isNull(progressId_1)) null else _cursor.getText(progressId_1),
            _cursor.getLong(isProgressSynchronized_1).toInt() != 0,
            if (_cursor.isNull(remoteTrackUri_1)) null else _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(hlsTrackUri_1)) null else _cursor.getText(hlsTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(hlsTrackUriTwo_1)) null else _cursor.getText(hlsTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            if (_cursor.isNull(backupDailyId_1)) null else _cursor.getLong(backupDailyId_1).toInt(),
            if (_cursor.isNull(number_1)) null else _cursor.getLong(number_1).toInt(),
            _cursor.getLong(isExtendingSessionAvailable_1).toInt() != 0,
            if (_cursor.isNull(thumbnail_1)) null else _cursor.getText(thumbnail_1),
            if (_cursor.isNull(headThumbnail_1)) null else _cursor.getText(headThumbnail_1),
            if (_cursor.isNull(duration_1)) null else _cursor.getLong(duration_1),
            if (_cursor.isNull(durationTwo_1)) null else _cursor.getLong(durationTwo_1),
            if (_cursor.isNull(isFinished_1)) null else _cursor.getLong(isFinished_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(finishedAt_1)) null else _cursor.getLong(finishedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(date_1)) null else _cursor.getLong(date_1)),
            _cursor.getText(courseType_1),
            if (_cursor.isNull(fileDownloadProgress_1)) null else _cursor.getDouble(fileDownloadProgress_1).toFloat(),
            _cursor.getLong(isProgressVisible_1).toInt() != 0,
            _cursor.getLong(playbackPositionInMillis_1),
            InstantConverter.toInstant(if (_cursor.isNull(lastTimeListenedAt_1)) null else _cursor.getLong(lastTimeListenedAt_1)),
            _cursor.getText(id_1),
            _cursor.getLong(isShareable_1).toInt() != 0,
            _cursor.getLong(isDaily_1).toInt() != 0,
            _cursor.getLong(isDailyRandomizationEnabled_1).toInt() != 0,
            if (_cursor.isNull(playerTitle_1)) null else _cursor.getText(playerTitle_1),
            InstantConverter.toInstant(if (_cursor.isNull(favoritedAt_1)) null else _cursor.getLong(favoritedAt_1)),
            if (_cursor.isNull(customName_1)) null else _cursor.getText(customName_1),
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(createdAt_1)) null else _cursor.getLong(createdAt_1)),
            if (_cursor.isNull(colorDark_1)) null else _cursor.getText(colorDark_1),
            if (_cursor.isNull(colorLight_1)) null else _cursor.getText(colorLight_1),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownloaded_1).toInt() != 0,
            if (_cursor.isNull(courseMoreInfoId_1)) null else _cursor.getText(courseMoreInfoId_1),
            if (_cursor.isNull(description_1)) null else _cursor.getText(description_1),
            if (_cursor.isNull(courseSubtitle_1)) null else _cursor.getText(courseSubtitle_1),
            _cursor.getLong(isReadMoreExtended_1).toInt() != 0,
            if (_cursor.isNull(audioId_1)) null else _cursor.getText(audioId_1),
            InstantConverter.toInstant(if (_cursor.isNull(newUntil_1)) null else _cursor.getLong(newUntil_1)),
            _cursor.getLong(isMoment_1).toInt() != 0,
            _cursor.getLong(isUserSubscribed_1).toInt() != 0,
            _cursor.getLong(isEphemeral_1).toInt() != 0,
            _cursor.getLong(isEmbeddingBackgroundAudio_1).toInt() != 0,
            _cursor.getLong(extensionPositionInMillis_1),
            _cursor.getLong(extensionPositionInMillisTwo_1),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns fully downloaded courses that belong to at least one pack, most recent download first.
   */
  private fun loadDownloadedPackCourses(connection: ConnectionManager): List<CourseViewEntity> {
    val _cursor = connection.prepare(buildString {
      appendLine("SELECT * FROM (")
      appendLine("        SELECT course.* FROM CourseViewEntity as course")
      appendLine("        INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("        GROUP BY id")
      // GROUP BY id inside the subquery leaves one row per course even when the course sits in
      // several packs. Unlike loadDownloadedCourses, there is no isProgressVisible or
      // backupDailyId test. downloadedAt is the primary sort key and date breaks ties.
      append("    ) WHERE (fileDownloadProgress = 1) ORDER BY downloadedAt DESC, date DESC")
    })
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf<CourseViewEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val title_1 = getColumnIndexOrThrow(_cursor, "title")
      val subtitle_1 = getColumnIndexOrThrow(_cursor, "subtitle")
      val isFree_1 = getColumnIndexOrThrow(_cursor, "isFree")
      val isAvailable_1 = getColumnIndexOrThrow(_cursor, "isAvailable")
      val image_1 = getColumnIndexOrThrow(_cursor, "image")
      val headImage_1 = getColumnIndexOrThrow(_cursor, "headImage")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val hlsTrackUri_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val hlsTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUriTwo")
      val isDaily_1 = getColumnIndexOrThrow(_cursor, "isDaily")
      val isDailyRandomizationEnabled_1 = getColumnIndexOrThrow(_cursor,
          "isDailyRandomizationEnabled")
      val number_1 = getColumnIndexOrThrow(_cursor, "number")
      val isExtendingSessionAvailable_1 = getColumnIndexOrThrow(_cursor,
          "isExtendingSessionAvailable")
      val thumbnail_1 = getColumnIndexOrThrow(_cursor, "thumbnail")
      val headThumbnail_1 = getColumnIndexOrThrow(_cursor, "headThumbnail")
      val duration_1 = getColumnIndexOrThrow(_cursor, "duration")
      val durationTwo_1 = getColumnIndexOrThrow(_cursor, "durationTwo")
      val date_1 = getColumnIndexOrThrow(_cursor, "date")
      val courseType_1 = getColumnIndexOrThrow(_cursor, "courseType")
      val playerTitle_1 = getColumnIndexOrThrow(_cursor, "playerTitle")
      val isShareable_1 = getColumnIndexOrThrow(_cursor, "isShareable")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val createdAt_1 = getColumnIndexOrThrow(_cursor, "createdAt")
      val colorDark_1 = getColumnIndexOrThrow(_cursor, "colorDark")
      val colorLight_1 = getColumnIndexOrThrow(_cursor, "colorLight")
      val description_1 = getColumnIndexOrThrow(_cursor, "description")
      val courseSubtitle_1 = getColumnIndexOrThrow(_cursor, "courseSubtitle")
      val isReadMoreExtended_1 = getColumnIndexOrThrow(_cursor, "isReadMoreExtended")
      val isEphemeral_1 = getColumnIndexOrThrow(_cursor, "isEphemeral")
      val isMoment_1 = getColumnIndexOrThrow(_cursor, "isMoment")
      val newUntil_1 = getColumnIndexOrThrow(_cursor, "newUntil")
      val isEmbeddingBackgroundAudio_1 = getColumnIndexOrThrow(_cursor,
          "isEmbeddingBackgroundAudio")
      val audioId_1 = getColumnIndexOrThrow(_cursor, "audioId")
      val extensionPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillis")
      val extensionPositionInMillisTwo_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillisTwo")
      val playbackPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "playbackPositionInMillis")
      val lastTimeListenedAt_1 = getColumnIndexOrThrow(_cursor, "lastTimeListenedAt")
      val finishedAt_1 = getColumnIndexOrThrow(_cursor, "finishedAt")
      val isFinished_1 = getColumnIndexOrThrow(_cursor, "isFinished")
      val favoriteId_1 = getColumnIndexOrThrow(_cursor, "favoriteId")
      val customName_1 = getColumnIndexOrThrow(_cursor, "customName")
      val progressId_1 = getColumnIndexOrThrow(_cursor, "progressId")
      val isProgressSynchronized_1 = getColumnIndexOrThrow(_cursor, "isProgressSynchronized")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val fileDownloadProgress_1 = getColumnIndexOrThrow(_cursor, "fileDownloadProgress")
      val isProgressVisible_1 = getColumnIndexOrThrow(_cursor, "isProgressVisible")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownloaded_1 = getColumnIndexOrThrow(_cursor, "isSmartDownloaded")
      val backupDailyId_1 = getColumnIndexOrThrow(_cursor, "backupDailyId")
      val courseMoreInfoId_1 = getColumnIndexOrThrow(_cursor, "courseMoreInfoId")
      val favoritedAt_1 = getColumnIndexOrThrow(_cursor, "favoritedAt")
      val isUserSubscribed_1 = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
      while (_cursor.step()) {
        // Same positional mapping as the other CourseViewEntity readers in this class.
        val _item: CourseViewEntity = CourseViewEntity(
            if (_cursor.isNull(title_1)) null else _cursor.getText(title_1),
            if (_cursor.isNull(subtitle_1)) null else _cursor.getText(subtitle_1),
            _cursor.getLong(isFree_1).toInt() != 0,
            _cursor.getLong(isAvailable_1).toInt() != 0,
            if (_cursor.isNull(image_1)) null else _cursor.getText(image_1),
            if (_cursor.isNull(headImage_1)) null else _cursor.getText(headImage_1),
            if (_cursor.isNull(favoriteId_1)) null else _cursor.getLong(favoriteId_1).toInt(),
            if (_cursor.isNull(progressId_1)) null else _cursor.getText(progressId_1),
            _cursor.getLong(isProgressSynchronized_1).toInt() != 0,
            if (_cursor.isNull(remoteTrackUri_1)) null else _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(hlsTrackUri_1)) null else _cursor.getText(hlsTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(hlsTrackUriTwo_1)) null else _cursor.getText(hlsTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            if (_cursor.isNull(backupDailyId_1)) null else _cursor.getLong(backupDailyId_1).toInt(),
            if (_cursor.isNull(number_1)) null else _cursor.getLong(number_1).toInt(),
            _cursor.getLong(isExtendingSessionAvailable_1).toInt() != 0,
            if (_cursor.isNull(thumbnail_1)) null else _cursor.getText(thumbnail_1),
            if (_cursor.isNull(headThumbnail_1)) null else _cursor.getText(headThumbnail_1),
            if (_cursor.isNull(duration_1)) null else _cursor.getLong(duration_1),
            if (_cursor.isNull(durationTwo_1)) null else _cursor.getLong(durationTwo_1),
            if (_cursor.isNull(isFinished_1)) null else _cursor.getLong(isFinished_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(finishedAt_1)) null else _cursor.getLong(finishedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(date_1)) null else _cursor.getLong(date_1)),
            _cursor.getText(courseType_1),
            if (_cursor.isNull(fileDownloadProgress_1)) null else _cursor.getDouble(fileDownloadProgress_1).toFloat(),
            _cursor.getLong(isProgressVisible_1).toInt() != 0,
            _cursor.getLong(playbackPositionInMillis_1),
            InstantConverter.toInstant(if (_cursor.isNull(lastTimeListenedAt_1)) null else _cursor.getLong(lastTimeListenedAt_1)),
            _cursor.getText(id_1),
            _cursor.getLong(isShareable_1).toInt() != 0,
            _cursor.getLong(isDaily_1).toInt() != 0,
            _cursor.getLong(isDailyRandomizationEnabled_1).toInt() != 0,
            if (_cursor.isNull(playerTitle_1)) null else _cursor.getText(playerTitle_1),
            InstantConverter.toInstant(if (_cursor.isNull(favoritedAt_1)) null else _cursor.getLong(favoritedAt_1)),
            if (_cursor.isNull(customName_1)) null else _cursor.getText(customName_1),
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(createdAt_1)) null else _cursor.getLong(createdAt_1)),
            if (_cursor.isNull(colorDark_1)) null else _cursor.getText(colorDark_1),
            if (_cursor.isNull(colorLight_1)) null else _cursor.getText(colorLight_1),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownloaded_1).toInt() != 0,
            if (_cursor.isNull(courseMoreInfoId_1)) null else _cursor.getText(courseMoreInfoId_1),
            if (_cursor.isNull(description_1)) null else _cursor.getText(description_1),
            if (_cursor.isNull(courseSubtitle_1)) null else _cursor.getText(courseSubtitle_1),
            _cursor.getLong(isReadMoreExtended_1).toInt() != 0,
            if (_cursor.isNull(audioId_1)) null else _cursor.getText(audioId_1),
            InstantConverter.toInstant(if (_cursor.isNull(newUntil_1)) null else _cursor.getLong(newUntil_1)),
            _cursor.getLong(isMoment_1).toInt() != 0,
            _cursor.getLong(isUserSubscribed_1).toInt() != 0,
            _cursor.getLong(isEphemeral_1).toInt() != 0,
            _cursor.getLong(isEmbeddingBackgroundAudio_1).toInt() != 0,
            _cursor.getLong(extensionPositionInMillis_1),
            _cursor.getLong(extensionPositionInMillisTwo_1),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Counts finished courses that belong to some pack, leaving out courses of the intro pack and of
   * its direct child packs.
   */
  private fun selectCountOfFinished(connection: ConnectionManager): Int {
    val _cursor = connection.prepare(buildString {
      appendLine("SELECT COUNT(*) FROM (")
      appendLine("        SELECT course.* FROM CourseViewEntity as course")
      appendLine("        INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("        GROUP BY id")
      // NOT (id IN (...)) excludes the intro-related ids. When that subquery is empty, the IN test
      // is false and every finished pack course is counted.
      appendLine("    ) WHERE isFinished = 1 AND NOT (id IN (")
      appendLine("            SELECT course.id FROM CourseViewEntity as course")
      appendLine("            INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId")
      // The intro pack is the first pack row with category 'intro' and no parent, chosen by LIMIT
      // 1 without an ORDER BY. If no such pack exists, the scalar subquery yields NULL, pack.id =
      // NULL is never true, and the intro set is empty. parentId reaches one level of children, so
      // a grandchild pack is not part of the set.
      appendLine("            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)")
      // This ORDER BY only sorts the candidate ids; membership in the IN list does not depend on
      // it.
      appendLine("            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC")
      append("        ))")
    })
    try {
      // COUNT(*) yields one row. Example: five finished pack courses, two of which sit in the
      // intro pack, give 3.
      return if (_cursor.step()) _cursor.getLong(0).toInt() else 0
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same count as selectCountOfFinished, returned as Int? rather than Int.
   */
  private fun selectCountOfFinishedOrNull(connection: ConnectionManager): Int? {
    val _cursor = connection.prepare(buildString {
      appendLine("SELECT COUNT(*) FROM (")
      appendLine("        SELECT course.* FROM CourseViewEntity as course")
      appendLine("        INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("        GROUP BY id")
      appendLine("    ) WHERE isFinished = 1 AND NOT (id IN (")
      appendLine("            SELECT course.id FROM CourseViewEntity as course")
      appendLine("            INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId")
      appendLine("            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)")
      appendLine("            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC")
      append("        ))")
    })
    try {
      // null is returned when step yields no row or the value is NULL. COUNT(*) itself produces a
      // number, 0 when nothing matches.
      return if (_cursor.step() && !_cursor.isNull(0)) _cursor.getLong(0).toInt() else null
    } finally {
      _cursor.close()
    }
  }

  /**
   * Deletes every row of backup_daily_course in one statement.
   */
  private fun removeAllBackupDailyCourses(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      append("DELETE FROM backup_daily_course")
    })
    try {
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Counts finished courses inside the intro pack or its direct children. Example: an intro pack
   * with four courses and one child pack with two, where three of those six are finished, gives 3.
   * With no intro pack the IN set is empty and the count is 0.
   */
  private fun selectTotalCount(connection: ConnectionManager): Int {
    val _cursor = connection.prepare(buildString {
      appendLine("SELECT COUNT(*) FROM CourseViewEntity WHERE id IN (")
      appendLine("            SELECT course.id FROM CourseViewEntity as course")
      appendLine("            INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId")
      appendLine("            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)")
      appendLine("            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC")
      // isFinished = 1 is tested on the outer view row, so a NULL or 0 value does not count.
      append("        ) AND (isFinished = 1)")
    })
    try {
      return if (_cursor.step()) _cursor.getLong(0).toInt() else 0
    } finally {
      _cursor.close()
    }
  }

  /**
   * Deletes course rows flagged isMoment = 1 and leaves the other course rows in place.
   */
  private fun removeMoments(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      append("DELETE FROM course where isMoment = 1")
    })
    try {
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Loads every program unit, grouped by programPartId and ordered by position within each part.
   */
  private fun loadProgramUnits(connection: ConnectionManager): List<ProgramUnitEntity> {
    val _cursor = connection.prepare(buildString {
      // Example: units (partA, 2), (partB, 1) and (partA, 1) come back as (partA, 1), (partA, 2),
      // (partB, 1).
      append("SELECT * FROM program_unit ORDER BY programPartId ASC, position ASC")
    })
    try {
      val _result: MutableList<ProgramUnitEntity> = mutableListOf<ProgramUnitEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val programPartId_1 = getColumnIndexOrThrow(_cursor, "programPartId")
      val title_1 = getColumnIndexOrThrow(_cursor, "title")
      val subtitle_1 = getColumnIndexOrThrow(_cursor, "subtitle")
      val description_1 = getColumnIndexOrThrow(_cursor, "description")
      val position_1 = getColumnIndexOrThrow(_cursor, "position")
      while (_cursor.step()) {
        // position is the first constructor argument even though it was looked up last, and it is
        // narrowed from Long to Int. id, programPartId and title are read as non-null text;
        // subtitle and description become null for NULL columns.
        val _item: ProgramUnitEntity = ProgramUnitEntity(
            _cursor.getLong(position_1).toInt(),
            _cursor.getText(id_1),
            _cursor.getText(programPartId_1),
            _cursor.getText(title_1),
            if (_cursor.isNull(subtitle_1)) null else _cursor.getText(subtitle_1),
            if (_cursor.isNull(description_1)) null else _cursor.getText(description_1),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same intro-pack finished count as selectTotalCount, returned as Int?.
   */
  private fun selectFinishedCourses(connection: ConnectionManager): Int? {
    val _cursor = connection.prepare(buildString {
      appendLine("SELECT COUNT(*) FROM CourseViewEntity WHERE id IN (")
      appendLine("            SELECT course.id FROM CourseViewEntity as course")
      appendLine("            INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId")
      appendLine("            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)")
      appendLine("            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC")
      append("        ) AND (isFinished = 1)")
    })
    try {
      // COUNT(*) gives a number even when no course matches, so the value read is 0 in that case
      // rather than null.
      return if (_cursor.step() && !_cursor.isNull(0)) _cursor.getLong(0).toInt() else null
    } finally {
      _cursor.close()
    }
  }

  /**
   * Deletes every favorite_course row.
   */
  private fun removeAllFavoriteCourses(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      append("DELETE FROM favorite_course")
    })
    try {
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Marks every playback_history row as synchronized, since the UPDATE has no WHERE. Afterwards,
   * the duration sums behind indices 0, 1 and 4 draw on user_progress rows alone until new
   * unsynchronized playback rows appear.
   */
  private fun markAllDetailsSynchronized(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      appendLine("")
      // Setting isSynchronized = 1 is what the sums test against, through their isSynchronized = 0
      // filters.
      appendLine("        UPDATE playback_history SET isSynchronized = 1")
      append("    ")
    })
    try {
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Deletes every collection row.
   */
  private fun removeAllCollections(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      append("DELETE FROM collection")
    })
    try {
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Runs the same SQL and mapping as loadLessonsToSync, reached through index 18 rather than 6.
   */
  private fun loadLessonsToSyncAlt(connection: ConnectionManager): List<CourseViewEntity> {
    val _cursor = connection.prepare(buildString {
      appendLine("SELECT * FROM (")
      appendLine("        SELECT course.* FROM CourseViewEntity as course")
      appendLine("        INNER JOIN pack_course ON pack_course.courseId = course.id")
      appendLine("        GROUP BY id")
      append("    )  WHERE courseType = 'lesson' AND (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) ORDER BY lastTimeListenedAt, number DESC, id ASC")
    })
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf<CourseViewEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val title_1 = getColumnIndexOrThrow(_cursor, "title")
      val subtitle_1 = getColumnIndexOrThrow(_cursor, "subtitle")
      val isFree_1 = getColumnIndexOrThrow(_cursor, "isFree")
      val isAvailable_1 = getColumnIndexOrThrow(_cursor, "isAvailable")
      val image_1 = getColumnIndexOrThrow(_cursor, "image")
      val headImage_1 = getColumnIndexOrThrow(_cursor, "headImage")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val hlsTrackUri_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val hlsTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "hlsTrackUriTwo")
      val isDaily_1 = getColumnIndexOrThrow(_cursor, "isDaily")
      val isDailyRandomizationEnabled_1 = getColumnIndexOrThrow(_cursor,
          "isDailyRandomizationEnabled")
      val number_1 = getColumnIndexOrThrow(_cursor, "number")
      val isExtendingSessionAvailable_1 = getColumnIndexOrThrow(_cursor,
          "isExtendingSessionAvailable")
      val thumbnail_1 = getColumnIndexOrThrow(_cursor, "thumbnail")
      val headThumbnail_1 = getColumnIndexOrThrow(_cursor, "headThumbnail")
      val duration_1 = getColumnIndexOrThrow(_cursor, "duration")
      val durationTwo_1 = getColumnIndexOrThrow(_cursor, "durationTwo")
      val date_1 = getColumnIndexOrThrow(_cursor, "date")
      val courseType_1 = getColumnIndexOrThrow(_cursor, "courseType")
      val playerTitle_1 = getColumnIndexOrThrow(_cursor, "playerTitle")
      val isShareable_1 = getColumnIndexOrThrow(_cursor, "isShareable")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val createdAt_1 = getColumnIndexOrThrow(_cursor, "createdAt")
      val colorDark_1 = getColumnIndexOrThrow(_cursor, "colorDark")
      val colorLight_1 = getColumnIndexOrThrow(_cursor, "colorLight")
      val description_1 = getColumnIndexOrThrow(_cursor, "description")
      val courseSubtitle_1 = getColumnIndexOrThrow(_cursor, "courseSubtitle")
      val isReadMoreExtended_1 = getColumnIndexOrThrow(_cursor, "isReadMoreExtended")
      val isEphemeral_1 = getColumnIndexOrThrow(_cursor, "isEphemeral")
      val isMoment_1 = getColumnIndexOrThrow(_cursor, "isMoment")
      val newUntil_1 = getColumnIndexOrThrow(_cursor, "newUntil")
      val isEmbeddingBackgroundAudio_1 = getColumnIndexOrThrow(_cursor,
          "isEmbeddingBackgroundAudio")
      val audioId_1 = getColumnIndexOrThrow(_cursor, "audioId")
      val extensionPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillis")
      val extensionPositionInMillisTwo_1 = getColumnIndexOrThrow(_cursor,
          "extensionPositionInMillisTwo")
      val playbackPositionInMillis_1 = getColumnIndexOrThrow(_cursor,
          "playbackPositionInMillis")
      val lastTimeListenedAt_1 = getColumnIndexOrThrow(_cursor, "lastTimeListenedAt")
      val finishedAt_1 = getColumnIndexOrThrow(_cursor, "finishedAt")
      val isFinished_1 = getColumnIndexOrThrow(_cursor, "isFinished")
      val favoriteId_1 = getColumnIndexOrThrow(_cursor, "favoriteId")
      val customName_1 = getColumnIndexOrThrow(_cursor, "customName")
      val progressId_1 = getColumnIndexOrThrow(_cursor, "progressId")
      val isProgressSynchronized_1 = getColumnIndexOrThrow(_cursor, "isProgressSynchronized")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val fileDownloadProgress_1 = getColumnIndexOrThrow(_cursor, "fileDownloadProgress")
      val isProgressVisible_1 = getColumnIndexOrThrow(_cursor, "isProgressVisible")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownloaded_1 = getColumnIndexOrThrow(_cursor, "isSmartDownloaded")
      val backupDailyId_1 = getColumnIndexOrThrow(_cursor, "backupDailyId")
      val courseMoreInfoId_1 = getColumnIndexOrThrow(_cursor, "courseMoreInfoId")
      val favoritedAt_1 = getColumnIndexOrThrow(_cursor, "favoritedAt")
      val isUserSubscribed_1 = getColumnIndexOrThrow(_cursor, "isUserSubscribed")
      while (_cursor.step()) {
        val _item: CourseViewEntity = CourseViewEntity(
            if (_cursor.isNull(title_1)) null else _cursor.getText(title_1),
            if (_cursor.isNull(subtitle_1)) null else _cursor.getText(subtitle_1),
            _cursor.getLong(isFree_1).toInt() != 0,
            _cursor.getLong(isAvailable_1).toInt() != 0,
            if (_cursor.isNull(image_1)) null else _cursor.getText(image_1),
            if (_cursor.isNull(headImage_1)) null else _cursor.getText(headImage_1),
            if (_cursor.isNull(favoriteId_1)) null else _cursor.getLong(favoriteId_1).toInt(),
            if (_cursor.isNull(progressId_1)) null else _cursor.getText(progressId_1),
            _cursor.getLong(isProgressSynchronized_1).toInt() != 0,
            if (_cursor.isNull(remoteTrackUri_1)) null else _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(hlsTrackUri_1)) null else _cursor.getText(hlsTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(hlsTrackUriTwo_1)) null else _cursor.getText(hlsTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            if (_cursor.isNull(backupDailyId_1)) null else _cursor.getLong(backupDailyId_1).toInt(),
            if (_cursor.isNull(number_1)) null else _cursor.getLong(number_1).toInt(),
            _cursor.getLong(isExtendingSessionAvailable_1).toInt() != 0,
            if (_cursor.isNull(thumbnail_1)) null else _cursor.getText(thumbnail_1),
            if (_cursor.isNull(headThumbnail_1)) null else _cursor.getText(headThumbnail_1),
            if (_cursor.isNull(duration_1)) null else _cursor.getLong(duration_1),
            if (_cursor.isNull(durationTwo_1)) null else _cursor.getLong(durationTwo_1),
            if (_cursor.isNull(isFinished_1)) null else _cursor.getLong(isFinished_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(finishedAt_1)) null else _cursor.getLong(finishedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(date_1)) null else _cursor.getLong(date_1)),
            _cursor.getText(courseType_1),
            if (_cursor.isNull(fileDownloadProgress_1)) null else _cursor.getDouble(fileDownloadProgress_1).toFloat(),
            _cursor.getLong(isProgressVisible_1).toInt() != 0,
            _cursor.getLong(playbackPositionInMillis_1),
            InstantConverter.toInstant(if (_cursor.isNull(lastTimeListenedAt_1)) null else _cursor.getLong(lastTimeListenedAt_1)),
            _cursor.getText(id_1),
            _cursor.getLong(isShareable_1).toInt() != 0,
            _cursor.getLong(isDaily_1).toInt() != 0,
            _cursor.getLong(isDailyRandomizationEnabled_1).toInt() != 0,
            if (_cursor.isNull(playerTitle_1)) null else _cursor.getText(playerTitle_1),
            InstantConverter.toInstant(if (_cursor.isNull(favoritedAt_1)) null else _cursor.getLong(favoritedAt_1)),
            if (_cursor.isNull(customName_1)) null else _cursor.getText(customName_1),
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(createdAt_1)) null else _cursor.getLong(createdAt_1)),
            if (_cursor.isNull(colorDark_1)) null else _cursor.getText(colorDark_1),
            if (_cursor.isNull(colorLight_1)) null else _cursor.getText(colorLight_1),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownloaded_1).toInt() != 0,
            if (_cursor.isNull(courseMoreInfoId_1)) null else _cursor.getText(courseMoreInfoId_1),
            if (_cursor.isNull(description_1)) null else _cursor.getText(description_1),
            if (_cursor.isNull(courseSubtitle_1)) null else _cursor.getText(courseSubtitle_1),
            _cursor.getLong(isReadMoreExtended_1).toInt() != 0,
            if (_cursor.isNull(audioId_1)) null else _cursor.getText(audioId_1),
            InstantConverter.toInstant(if (_cursor.isNull(newUntil_1)) null else _cursor.getLong(newUntil_1)),
            _cursor.getLong(isMoment_1).toInt() != 0,
            _cursor.getLong(isUserSubscribed_1).toInt() != 0,
            _cursor.getLong(isEphemeral_1).toInt() != 0,
            _cursor.getLong(isEmbeddingBackgroundAudio_1).toInt() != 0,
            _cursor.getLong(extensionPositionInMillis_1),
            _cursor.getLong(extensionPositionInMillisTwo_1),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Counts visible smart-download files as Int?. COUNT makes the value 0 rather than null when no
   * file matches.
   */
  private fun selectSmartDownloadVisibleCount(connection: ConnectionManager): Int? {
    val _cursor = connection.prepare(buildString {
      append("SELECT COUNT(*) FROM file WHERE isSmartDownload = 1 AND isVisible = 1")
    })
    try {
      // Example: three files with both flags set to 1 and one with isVisible = 0 give 3.
      return if (_cursor.step() && !_cursor.isNull(0)) _cursor.getLong(0).toInt() else null
    } finally {
      _cursor.close()
    }
  }

  /**
   * Loads every completion-screen row. There is no ORDER BY, so the list order follows SQLite's
   * scan.
   */
  private fun loadCompletionScreen(connection: ConnectionManager): List<ProgramCompletionScreenEntity> {
    val _cursor = connection.prepare(buildString {
      append("SELECT * FROM program_completion_screen")
    })
    try {
      val _result: MutableList<ProgramCompletionScreenEntity> =
          mutableListOf<ProgramCompletionScreenEntity>()
      val ownerId_1 = getColumnIndexOrThrow(_cursor, "ownerId")
      val ownerType_1 = getColumnIndexOrThrow(_cursor, "ownerType")
      val title_1 = getColumnIndexOrThrow(_cursor, "title")
      val description_1 = getColumnIndexOrThrow(_cursor, "description")
      val label_1 = getColumnIndexOrThrow(_cursor, "label")
      val contentIds_1 = getColumnIndexOrThrow(_cursor, "contentIds")
      while (_cursor.step()) {
        // ownerId is read as non-null text, and ownerType is converted by
        // EnumConverters.toOwnerType without an isNull check. title, description, label and
        // contentIds become null for NULL columns. contentIds is handed over as the raw stored
        // text.
        val _item: ProgramCompletionScreenEntity = ProgramCompletionScreenEntity(
            _cursor.getText(ownerId_1),
            EnumConverters.toOwnerType(_cursor.getText(ownerType_1)),
            if (_cursor.isNull(title_1)) null else _cursor.getText(title_1),
            if (_cursor.isNull(description_1)) null else _cursor.getText(description_1),
            if (_cursor.isNull(label_1)) null else _cursor.getText(label_1),
            if (_cursor.isNull(contentIds_1)) null else _cursor.getText(contentIds_1),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns files whose stored updatedAt is older than the updatedAt of the course with the same
   * id. Example: a file at 1000 paired with a course at 2000 is returned. Equal values, or a NULL
   * on either side, leave it out, because < is then false or NULL.
   */
  private fun loadOutdatedFiles(connection: ConnectionManager): List<FileEntity> {
    val _cursor = connection.prepare(buildString {
      // The inner join keeps only files that share their id with a course, and file.* limits the
      // columns to those of file, so the FileEntity lookups find no course columns.
      append("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE file.updatedAt < course.updatedAt")
    })
    try {
      val _result: MutableList<FileEntity> = mutableListOf<FileEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val isVisible_1 = getColumnIndexOrThrow(_cursor, "isVisible")
      val progress_1 = getColumnIndexOrThrow(_cursor, "progress")
      val isDownloading_1 = getColumnIndexOrThrow(_cursor, "isDownloading")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownload_1 = getColumnIndexOrThrow(_cursor, "isSmartDownload")
      while (_cursor.step()) {
        val _item: FileEntity = FileEntity(
            _cursor.getText(id_1),
            _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            _cursor.getLong(isVisible_1).toInt() != 0,
            _cursor.getDouble(progress_1).toFloat(),
            _cursor.getLong(isDownloading_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownload_1).toInt() != 0,
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Deletes every pack row. pack_course rows are not part of this statement.
   */
  private fun removeAllPacks(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      append("DELETE FROM pack")
    })
    try {
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Loads every program. This method is the else branch of invoke, so it answers index 29 and any
   * other index not listed there.
   */
  private fun loadPrograms(connection: ConnectionManager): List<ProgramEntity> {
    val _cursor = connection.prepare(buildString {
      append("SELECT * FROM program")
    })
    try {
      val _result: MutableList<ProgramEntity> = mutableListOf<ProgramEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val title_1 = getColumnIndexOrThrow(_cursor, "title")
      val subtitle_1 = getColumnIndexOrThrow(_cursor, "subtitle")
      val description_1 = getColumnIndexOrThrow(_cursor, "description")
      val summary_1 = getColumnIndexOrThrow(_cursor, "summary")
      val summaryTitle_1 = getColumnIndexOrThrow(_cursor, "summaryTitle")
      val label_1 = getColumnIndexOrThrow(_cursor, "label")
      // labelUntil, isNewUntil and publishDate are stored as Longs and go through
      // InstantConverter.toInstant, which receives null for NULL columns.
      val labelUntil_1 = getColumnIndexOrThrow(_cursor, "labelUntil")
      val isNewUntil_1 = getColumnIndexOrThrow(_cursor, "isNewUntil")
      val publishDate_1 = getColumnIndexOrThrow(_cursor, "publishDate")
      val isAutoPlayEnabled_1 = getColumnIndexOrThrow(_cursor, "isAutoPlayEnabled")
      val category_1 = getColumnIndexOrThrow(_cursor, "category")
      val type_1 = getColumnIndexOrThrow(_cursor, "type")
      val interval_1 = getColumnIndexOrThrow(_cursor, "interval")
      val imageUrl_1 = getColumnIndexOrThrow(_cursor, "imageUrl")
      // Each step yields one program row; an empty program table returns an empty list.
      while (_cursor.step()) {
        // id and title are read as non-null text. The three enum columns are guarded, so a NULL
        // category, type or interval becomes null without calling its converter. isAutoPlayEnabled
        // is a plain flag where any non-zero value is true.
        val _item: ProgramEntity = ProgramEntity(
            _cursor.getText(id_1),
            _cursor.getText(title_1),
            if (_cursor.isNull(subtitle_1)) null else _cursor.getText(subtitle_1),
            if (_cursor.isNull(description_1)) null else _cursor.getText(description_1),
            if (_cursor.isNull(summary_1)) null else _cursor.getText(summary_1),
            if (_cursor.isNull(summaryTitle_1)) null else _cursor.getText(summaryTitle_1),
            if (_cursor.isNull(label_1)) null else _cursor.getText(label_1),
            InstantConverter.toInstant(if (_cursor.isNull(labelUntil_1)) null else _cursor.getLong(labelUntil_1)),
            InstantConverter.toInstant(if (_cursor.isNull(isNewUntil_1)) null else _cursor.getLong(isNewUntil_1)),
            InstantConverter.toInstant(if (_cursor.isNull(publishDate_1)) null else _cursor.getLong(publishDate_1)),
            _cursor.getLong(isAutoPlayEnabled_1).toInt() != 0,
            if (_cursor.isNull(category_1)) null else EnumConverters.toProgramCategory(_cursor.getText(category_1)),
            if (_cursor.isNull(type_1)) null else EnumConverters.toProgramType(_cursor.getText(type_1)),
            if (_cursor.isNull(interval_1)) null else EnumConverters.toProgramInterval(_cursor.getText(interval_1)),
            if (_cursor.isNull(imageUrl_1)) null else _cursor.getText(imageUrl_1),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns files that have no course row with the same id, leaving out ids that match the pattern
   * 'background_audio_%'.
   */
  private fun loadOrphanFiles(connection: ConnectionManager): List<FileEntity> {
    val _cursor = connection.prepare(buildString {
      appendLine("")
      appendLine("            SELECT file.* FROM file as file")
      // With the LEFT JOIN, a file without a matching course gets NULL course columns, and
      // course.id IS NULL keeps just those rows.
      appendLine("            LEFT JOIN course as course ON course.id = file.id")
      // In LIKE, % matches any run of characters. So a file with id 'background_audio_rain' is
      // excluded, while 'rain_track' without a course is returned.
      appendLine("            WHERE course.id IS NULL AND file.id NOT LIKE 'background_audio_%'")
      append("        ")
    })
    try {
      val _result: MutableList<FileEntity> = mutableListOf<FileEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val isVisible_1 = getColumnIndexOrThrow(_cursor, "isVisible")
      val progress_1 = getColumnIndexOrThrow(_cursor, "progress")
      val isDownloading_1 = getColumnIndexOrThrow(_cursor, "isDownloading")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownload_1 = getColumnIndexOrThrow(_cursor, "isSmartDownload")
      while (_cursor.step()) {
        val _item: FileEntity = FileEntity(
            _cursor.getText(id_1),
            _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            _cursor.getLong(isVisible_1).toInt() != 0,
            _cursor.getDouble(progress_1).toFloat(),
            _cursor.getLong(isDownloading_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownload_1).toInt() != 0,
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Loads every program unit item, grouped by programUnitId and ordered by position within each
   * unit.
   */
  private fun loadProgramUnitItems(connection: ConnectionManager): List<ProgramUnitItemEntity> {
    val _cursor = connection.prepare(buildString {
      // Example: items (u2, 0), (u1, 1) and (u1, 0) come back as (u1, 0), (u1, 1), (u2, 0).
      append("SELECT * FROM program_unit_item ORDER BY programUnitId ASC, position ASC")
    })
    try {
      val _result: MutableList<ProgramUnitItemEntity> = mutableListOf<ProgramUnitItemEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val programUnitId_1 = getColumnIndexOrThrow(_cursor, "programUnitId")
      val hash_1 = getColumnIndexOrThrow(_cursor, "hash")
      val type_1 = getColumnIndexOrThrow(_cursor, "type")
      val position_1 = getColumnIndexOrThrow(_cursor, "position")
      while (_cursor.step()) {
        // id, programUnitId and hash are read as non-null text. A NULL type stays null without
        // reaching EnumConverters.toProgramUnitItemType. position is narrowed from Long to Int.
        val _item: ProgramUnitItemEntity = ProgramUnitItemEntity(
            _cursor.getText(id_1),
            _cursor.getText(programUnitId_1),
            _cursor.getText(hash_1),
            if (_cursor.isNull(type_1)) null else EnumConverters.toProgramUnitItemType(_cursor.getText(type_1)),
            _cursor.getLong(position_1).toInt(),
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Resets playback state on every playback_details row: the position goes back to 0, the row
   * becomes unfinished, and lastTimeListenedAt and finishedAt are cleared to NULL.
   */
  private fun resetAll(connection: ConnectionManager) {
    val _result = connection.prepare(buildString {
      appendLine("")
      appendLine("        UPDATE playback_details ")
      appendLine("        SET")
      appendLine("            playbackPositionInMillis = 0,")
      appendLine("            isFinished = 0,")
      appendLine("            lastTimeListenedAt = null,")
      appendLine("            finishedAt = null")
      append("    ")
    })
    try {
      // One step runs the UPDATE; the number of changed rows is not read.
      _result.step()
    } finally {
      _result.close()
    }
  }

  /**
   * Returns files whose id matches a course with isAvailable = 0. Files without a course, and
   * courses with a NULL isAvailable, are not returned.
   */
  private fun loadFilesOfUnavailableCourses(connection: ConnectionManager): List<FileEntity> {
    val _cursor = connection.prepare(buildString {
      // The inner join drops files that share no id with a course, and file.* keeps only the file
      // columns the mapping looks up.
      append("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE course.isAvailable = 0")
    })
    try {
      val _result: MutableList<FileEntity> = mutableListOf<FileEntity>()
      val id_1 = getColumnIndexOrThrow(_cursor, "id")
      val remoteTrackUri_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUri")
      val remoteTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "remoteTrackUriTwo")
      val localTrackUri_1 = getColumnIndexOrThrow(_cursor, "localTrackUri")
      val localTrackUriTwo_1 = getColumnIndexOrThrow(_cursor, "localTrackUriTwo")
      val isVisible_1 = getColumnIndexOrThrow(_cursor, "isVisible")
      val progress_1 = getColumnIndexOrThrow(_cursor, "progress")
      val isDownloading_1 = getColumnIndexOrThrow(_cursor, "isDownloading")
      val updatedAt_1 = getColumnIndexOrThrow(_cursor, "updatedAt")
      val downloadedAt_1 = getColumnIndexOrThrow(_cursor, "downloadedAt")
      val isSmartDownload_1 = getColumnIndexOrThrow(_cursor, "isSmartDownload")
      while (_cursor.step()) {
        val _item: FileEntity = FileEntity(
            _cursor.getText(id_1),
            _cursor.getText(remoteTrackUri_1),
            if (_cursor.isNull(remoteTrackUriTwo_1)) null else _cursor.getText(remoteTrackUriTwo_1),
            if (_cursor.isNull(localTrackUri_1)) null else _cursor.getText(localTrackUri_1),
            if (_cursor.isNull(localTrackUriTwo_1)) null else _cursor.getText(localTrackUriTwo_1),
            _cursor.getLong(isVisible_1).toInt() != 0,
            _cursor.getDouble(progress_1).toFloat(),
            _cursor.getLong(isDownloading_1).toInt() != 0,
            InstantConverter.toInstant(if (_cursor.isNull(updatedAt_1)) null else _cursor.getLong(updatedAt_1)),
            InstantConverter.toInstant(if (_cursor.isNull(downloadedAt_1)) null else _cursor.getLong(downloadedAt_1)),
            _cursor.getLong(isSmartDownload_1).toInt() != 0,
          )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Counts visible smart-download files as a plain Int, with 0 as the fallback when step yields no
   * row.
   */
  private fun selectSmartDownloadVisibleCountOrZero(connection: ConnectionManager): Int {
    val _cursor = connection.prepare(buildString {
      append("SELECT COUNT(*) FROM file WHERE isSmartDownload = 1 AND isVisible = 1")
    })
    try {
      // toInt narrows the Long count, which matches the count while it stays within Int range.
      return if (_cursor.step()) _cursor.getLong(0).toInt() else 0
    } finally {
      _cursor.close()
    }
  }
}
