/*
 * Runs one fixed SQLite statement, chosen by an integer index, against a connection supplied at
 * call time, and turns the result into Kotlin values. The index is set at construction and never
 * changes. Each call to invoke casts its argument to SQLiteConnection, prepares the SQL for that
 * index, steps it inside use so the statement is closed afterwards, and returns the result. That
 * result is a list of FileEntity or CourseViewEntity rows, a list of ids, an Int or Int? count or
 * sum, or Unit after a write. Apart from the index, nothing is kept between calls, so one instance
 * can be invoked repeatedly, with any connection.
 */
package app.cache.query

import dao.CourseDao
import converter.InstantConverter
import app.entity.CourseViewEntity
import app.entity.FileEntity
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Holds only the query index. The function-type supertype lets a caller pass the instance wherever
 * a (Any?) -> Any? block is expected, with the connection as the single argument. The declared
 * result is Any?, so each caller must cast the value to the shape its index produces: for example
 * List<FileEntity> for index 0, Int for index 1, Int? for index 3 and Unit for index 5. A
 * mismatched cast is not detected inside this class, because invoke only builds and returns the
 * value.
 */
public class CourseQueries2(
  public val queryId: Int
) : (Any?) -> Any? {
  // The DAO argument is not used; only the query index selects the query.
  public constructor(dao: CourseDao, queryId: Int) : this(queryId)

  /**
   * Every branch starts by casting receiver to SQLiteConnection, so null or any other object makes
   * that cast throw before any SQL is prepared. The statement returned by prepare is closed by use
   * when its block ends, including when stepping or a column lookup throws. For reads, the value
   * of the use block is returned directly. No transaction is opened here, so a sequence of indexes
   * that must apply together has to be wrapped by the caller.
   */
  public override fun invoke(receiver: Any?): Any? {
    // Indexes 0 to 28 each pick one statement, and any other value, negative ones included, falls
    // into the else branch instead of failing. Several pairs run identical SQL and return
    // identical results: 7 and 19, 15 and 24, 17 and 20, and 27 with else. Another five pairs
    // share their SQL but differ in how a missing value is returned: 1 and 3, 4 and 9, 10 and 14,
    // 11 and 16, and 21 and 22. In each of these, the first index returns 0 and the second returns
    // null.
    when (queryId) {
      // Returns at most four files that are visible, not downloading and have no local track yet.
      // The inner join keeps only files whose id also exists as a course id, so a file without a
      // course is never returned here. With no matching rows, the result is an empty list rather
      // than null. The LIMIT placeholder is the only bound parameter in this class.
      0 -> {
        // The cast comes first in each branch, so a wrong receiver fails before any statement
        // exists that would need closing.
        val _connection = receiver as SQLiteConnection
        // trimMargin strips each line up to and including its leading bar and drops the first and
        // last lines because they are blank. SQLite therefore receives the query text with its own
        // indentation after the bar, which it treats as plain whitespace.
        return _connection.prepare("""
                |
                |            SELECT file.* FROM file as file
                |            INNER JOIN course as course ON course.id = file.id
                |            WHERE isDownloading = 0 AND isVisible = 1 AND localTrackUri IS NULL
                |            LIMIT ?
                |    
                """.trimMargin()).use { _stmt ->
          buildList {
            // Parameter positions in bindLong start at 1, so position 1 is the single ? in LIMIT
            // ?. The bound value is a fixed 4, so if ten files match, only four come back, in
            // whatever order SQLite yields them, since the query has no ORDER BY. Binding happens
            // before the first step, which is when the value takes effect.
            _stmt.bindLong(1, 4L.toLong())
            // Column positions are looked up by name once, before the row loop, and the loop then
            // reads by position without further lookups. getColumnIndexOrThrow throws if a name is
            // absent from the result. A schema change that drops or renames one of these eleven
            // file columns therefore stops the query outright instead of filling a field from the
            // wrong column.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // step moves to the next row and returns false after the last one, which ends the
            // loop. With zero rows, the body never runs and buildList yields an empty list.
            while (_stmt.step()) {
              // id and remoteTrackUri are read with getText and no isNull check. The two Two
              // columns and localTrackUri are checked first and become null for SQL NULL. Integer
              // flags become true for any nonzero value, so 1 gives true and 0 gives false.
              // progress is read as a double and narrowed to Float. Each timestamp is passed to
              // InstantConverter.toTimestamp as a Long, or as null when the column is NULL.
              add(FileEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  remoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                  progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                  isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0,
                ))
            }
          }
        }
      }
      // Sums the seconds not yet synchronized from two sources. user_progress rows with
      // isUserRefetched = 0 contribute durationSeconds, and playback_history rows with
      // isSynchronized = 0 contribute totalDurationSeconds. Only totalDurationSeconds reaches the
      // SUM. The other selected columns keep the two halves aligned, because both sides of a UNION
      // ALL must produce the same number of columns in the same order.
      1 -> {
        // As in every branch, the connection is only borrowed for this call and is not stored on
        // the instance.
        val _connection = receiver as SQLiteConnection
        // UNION ALL keeps every row, so two otherwise identical history rows of 300 seconds each
        // add 600, where a plain UNION would collapse them to 300. An aggregate without GROUP BY
        // returns one row even when both halves are empty, and SUM over no rows is NULL, which
        // COALESCE turns into 0. For example, 120 and 300 seconds in user_progress plus 600 in
        // playback_history give 1020.
        return _connection.prepare("""
                |
                |        SELECT
                |           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds
                |        FROM (
                |            
                |        SELECT 
                |            id,
                |            NULL AS courseId,
                |            NULL AS partialCourseId,
                |            finishedAt AS date,
                |            NULL AS type,
                |            0 AS sessionDurationSeconds,
                |            isUserRefetched AS isSynchronized,
                |            durationSeconds AS totalDurationSeconds
                |        FROM
                |            user_progress
                |        WHERE
                |            isUserRefetched = 0
                |    
                |            UNION ALL
                |            
                |         SELECT
                |            id,
                |            courseId,
                |            partialCourseId,
                |            playedAt AS date,
                |            type,
                |            sessionDurationSeconds,
                |            isSynchronized,
                |            totalDurationSeconds
                |        FROM
                |            playback_history
                |        WHERE
                |            isSynchronized = 0
                |    
                |        )
                |    
                """.trimMargin()).use { _stmt ->
          if (_stmt.step()) {
            // The sum is read as a Long and narrowed to Int. The else branch returns 0 for a
            // statement that yields no row, so this index always hands back a non-null Int.
            _stmt.getLong(0).toInt()
          } else 0
        }
      }
      // Computes the same unsynchronized-seconds sum as index 1, restricted by course type. A
      // user_progress row counts when its joined course has courseType meditation, contemplation,
      // exercise or timer, or when its own id is 'SELFTIMER'. A playback_history row counts only
      // when its course is of type meditation. The type tests sit in WHERE after a LEFT JOIN, so a
      // row with no matching course has a NULL courseType and fails each comparison. Such history
      // rows are dropped, and such progress rows survive only through the SELFTIMER test.
      2 -> {
        // The receiver must be the same kind of connection as in index 1, since both read the same
        // two tables.
        val _connection = receiver as SQLiteConnection
        // SQLite treats == as =, so the meditation test in the history half behaves like the =
        // tests in the progress half. The brackets around the four type tests and the SELFTIMER
        // test make isUserRefetched = 0 apply to all of them. For example, an unsynchronized
        // 900-second history row tied to a timer course adds nothing here, although index 1 counts
        // it.
        return _connection.prepare("""
                |
                |        SELECT
                |           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds
                |        FROM (
                |            
                |        SELECT 
                |            user_progress.id,
                |            NULL AS courseId,
                |            NULL AS partialCourseId,
                |            finishedAt AS date,
                |            NULL AS type,
                |            0 AS sessionDurationSeconds,
                |            user_progress.isSynchronized,
                |            user_progress.durationSeconds AS totalDurationSeconds
                |        FROM user_progress as user_progress
                |        LEFT JOIN course as course ON user_progress.id = course.id
                |        WHERE user_progress.isUserRefetched = 0 AND ( 
                |        (
                |        course.courseType = 'meditation' OR 
                |        course.courseType = 'contemplation' OR 
                |        course.courseType = 'exercise' OR
                |        course.courseType = 'timer'
                |        )
                |     OR user_progress.id = 'SELFTIMER')
                |    
                |            UNION ALL
                |            
                |        SELECT 
                |            playback_history.id,
                |            playback_history.courseId,
                |            playback_history.partialCourseId,
                |            playback_history.playedAt AS date,
                |            playback_history.type,
                |            playback_history.sessionDurationSeconds,
                |            playback_history.isSynchronized,
                |            playback_history.totalDurationSeconds
                |        FROM playback_history as playback_history
                |        LEFT JOIN course as course ON playback_history.courseId = course.id
                |        WHERE isSynchronized = 0 AND course.courseType == 'meditation'
                |    
                |        )
                |    
                """.trimMargin()).use { _stmt ->
          if (_stmt.step()) {
            // Narrowed to Int as in index 1. COALESCE keeps the value at 0 rather than NULL when
            // no row passes the filters, for example when every unsynchronized row belongs to a
            // lesson course.
            _stmt.getLong(0).toInt()
          } else 0
        }
      }
      // Runs exactly the SQL of index 1 but returns Int? instead of Int. The value is null when no
      // row comes back or the column is NULL, and otherwise it is the sum narrowed to Int. A
      // caller using index 1 receives 0 in those same situations, so the two indexes must not be
      // swapped without adjusting the caller's cast.
      3 -> {
        val _connection = receiver as SQLiteConnection
        // The inner union is the FROM source, so the outer SUM sees one combined set of rows from
        // both tables. For example, a progress row of 60 and a history row of 45 give 105.
        return _connection.prepare("""
                |
                |        SELECT
                |           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds
                |        FROM (
                |            
                |        SELECT 
                |            id,
                |            NULL AS courseId,
                |            NULL AS partialCourseId,
                |            finishedAt AS date,
                |            NULL AS type,
                |            0 AS sessionDurationSeconds,
                |            isUserRefetched AS isSynchronized,
                |            durationSeconds AS totalDurationSeconds
                |        FROM
                |            user_progress
                |        WHERE
                |            isUserRefetched = 0
                |    
                |            UNION ALL
                |            
                |         SELECT
                |            id,
                |            courseId,
                |            partialCourseId,
                |            playedAt AS date,
                |            type,
                |            sessionDurationSeconds,
                |            isSynchronized,
                |            totalDurationSeconds
                |        FROM
                |            playback_history
                |        WHERE
                |            isSynchronized = 0
                |    
                |        )
                |    
                """.trimMargin()).use { _stmt ->
          if (_stmt.step() && !_stmt.isNull(0)) {
            // isNull is checked before getLong, so a NULL column maps to null instead of being
            // read as a number.
            _stmt.getLong(0).toInt()
          } else null
        }
      }
      // Counts finished courses that belong to the intro pack or to a pack whose parentId is the
      // intro pack's id. The intro pack is the first pack row with category 'intro' and no parent.
      // Because that subquery has no ORDER BY, which of several such rows is taken is left to
      // SQLite. If none exists, the scalar subquery is NULL, both pack comparisons fail and the
      // count is 0.
      4 -> {
        // The cast is unchecked until runtime, so a caller passing another object gets the failure
        // here rather than at compile time.
        val _connection = receiver as SQLiteConnection
        // Joining through pack_course can list one course once per pack, but IN only tests
        // membership, so a course linked to three intro packs still counts once. isFinished = 1 is
        // tested on CourseViewEntity rows, so a course whose isFinished is 0 or NULL is not
        // counted even when it is in the set. The same intro-pack subquery also appears in indexes
        // 9, 11 and 16, so a change to how the intro pack is found must be made in all of them.
        return _connection.prepare("""
                |SELECT COUNT(*) FROM CourseViewEntity WHERE id IN (
                |            SELECT course.id FROM CourseViewEntity as course
                |            INNER JOIN pack_course ON pack_course.courseId = course.id
                |            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId
                |            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)
                |            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC
                |        ) AND (isFinished = 1)""".trimMargin()).use { _stmt ->
          if (_stmt.step()) {
            // COUNT(*) yields exactly one row, so the value read here is the count, narrowed from
            // Long to Int. The 0 fallback applies only if no row is returned.
            _stmt.getLong(0).toInt()
          } else 0
        }
      }
      // Deletes every course row with isMoment = 1. A single step runs the DELETE to completion,
      // and having no matching rows is not an error.
      5 -> {
        val _connection = receiver as SQLiteConnection
        // The statement has no placeholders, so nothing is bound before stepping. The result of
        // step is not needed, because a DELETE produces no rows to read.
        _connection.prepare("DELETE FROM course where isMoment = 1").use { _stmt ->
          _stmt.step()
        }
        // Write indexes return Unit, so the caller always receives a non-null value of one fixed
        // type for them.
        return Unit
      }
      // Resets playback state on every playback_details row, since the statement has no WHERE.
      // Each row gets its position set to 0, isFinished set to 0, and lastTimeListenedAt and
      // finishedAt set to NULL. An empty table is left as it is without error.
      6 -> {
        val _connection = receiver as SQLiteConnection
        // All four columns are set in one UPDATE, so no row is ever left with a position reset but
        // its finish flag still set. One step executes the whole statement.
        _connection.prepare("""
                |
                |        UPDATE playback_details 
                |        SET
                |            playbackPositionInMillis = 0,
                |            isFinished = 0,
                |            lastTimeListenedAt = null,
                |            finishedAt = null
                |    
                """.trimMargin()).use { _stmt ->
          _stmt.step()
        }
        // Returns Unit as the other writes do, because the statement produces no rows.
        return Unit
      }
      // Lists file rows whose id has no course row. The LEFT JOIN keeps every file, and course.id
      // IS NULL keeps only those where no course matched. Files matching the pattern
      // 'background_audio_%' are left out. In LIKE, each _ matches any single character and %
      // matches any run, and SQLite's LIKE ignores ASCII case by default. So ids such as
      // Background_Audio_rain or backgroundXaudioX1 are also excluded.
      7 -> {
        val _connection = receiver as SQLiteConnection
        // The condition on course.id is placed in WHERE, after the join. Moving it into the ON
        // clause would turn the filter into a join condition, and every file would be returned.
        return _connection.prepare("""
                |
                |            SELECT file.* FROM file as file
                |            LEFT JOIN course as course ON course.id = file.id
                |            WHERE course.id IS NULL AND file.id NOT LIKE 'background_audio_%'
                |        """.trimMargin()).use { _stmt ->
          buildList {
            // Looks up the same eleven file columns as index 0, by name. Because the query uses
            // file.*, only file's columns are in the result, so no course column with the same
            // name can be picked up by mistake.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // Each row becomes one FileEntity. The list keeps the order SQLite returns, which this
            // SQL does not fix because there is no ORDER BY.
            while (_stmt.step()) {
              // Uses the same conversions as index 0: id and remoteTrackUri are read directly,
              // optional text is null-checked, flags are nonzero tests, and progress is narrowed
              // to Float.
              add(FileEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  remoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                  progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                  isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0,
                ))
            }
          }
        }
      }
      // Removes every row of favorite_course in one statement. An already empty table is not an
      // error, and the method returns Unit as the other writes do.
      8 -> {
        val _connection = receiver as SQLiteConnection
        _connection.prepare("DELETE FROM favorite_course").use { _stmt ->
          _stmt.step()
        }
        return Unit
      }
      // Computes the same count of finished intro-pack courses as index 4, but returns Int?, with
      // null for a missing row or a NULL count.
      9 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |SELECT COUNT(*) FROM CourseViewEntity WHERE id IN (
                |            SELECT course.id FROM CourseViewEntity as course
                |            INNER JOIN pack_course ON pack_course.courseId = course.id
                |            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId
                |            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)
                |            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC
                |        ) AND (isFinished = 1)""".trimMargin()).use { _stmt ->
          if (_stmt.step() && !_stmt.isNull(0)) {
            // Narrowed from Long to Int, as in index 4.
            _stmt.getLong(0).toInt()
          } else null
        }
      }
      // Counts file rows that are both smart-downloaded and visible. Rows where either flag is 0
      // or NULL are not counted, so three smart files of which one is hidden give 2.
      10 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |SELECT COUNT(*) FROM file WHERE isSmartDownload = 1 AND isVisible = 1""".trimMargin()).use { _stmt ->
          if (_stmt.step()) {
            // The count is read from column 0. COUNT(*) is never NULL, so no isNull check is made
            // before reading it.
            _stmt.getLong(0).toInt()
          } else 0
        }
      }
      // Counts finished courses that appear in at least one pack and are not in the intro set used
      // by index 4. The inner join to pack_course drops courses with no pack, and GROUP BY id
      // folds the one-row-per-pack results into one, so a finished course in three non-intro packs
      // adds 1, not 3. NOT (id IN ...) then removes courses in the intro pack or in its direct
      // children. Packs two levels below the intro pack are not part of that set.
      11 -> {
        val _connection = receiver as SQLiteConnection
        // isFinished is tested on the grouped rows outside the subquery, so the pack filter and
        // the finished filter apply to the same one row per course.
        return _connection.prepare("""
                |SELECT COUNT(*) FROM (
                |        SELECT course.* FROM CourseViewEntity as course
                |        INNER JOIN pack_course ON pack_course.courseId = course.id
                |        GROUP BY id
                |    ) WHERE isFinished = 1 AND NOT (id IN (
                |            SELECT course.id FROM CourseViewEntity as course
                |            INNER JOIN pack_course ON pack_course.courseId = course.id
                |            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId
                |            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)
                |            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC
                |        ))""".trimMargin()).use { _stmt ->
          if (_stmt.step()) {
            // The count is narrowed to Int. A result of 0 means either no finished course outside
            // the intro set or no pack links at all.
            _stmt.getLong(0).toInt()
          } else 0
        }
      }
      // Removes every tag row in one statement and returns Unit.
      12 -> {
        val _connection = receiver as SQLiteConnection
        _connection.prepare("DELETE FROM tag").use { _stmt ->
          _stmt.step()
        }
        return Unit
      }
      // Lists lesson courses that belong to at least one pack and are either finished or carry
      // progress not yet synchronized, meaning progressId is set and isProgressSynchronized = 0.
      // GROUP BY id gives one row per course, as in index 11. Rows are ordered by
      // lastTimeListenedAt ascending, where SQLite puts NULL first, then by number descending,
      // then by id ascending. So two courses with equal time and number come out in id order.
      13 -> {
        val _connection = receiver as SQLiteConnection
        // The OR is bracketed so that courseType = 'lesson' applies to both alternatives. Without
        // the brackets, AND would bind first, and unsynchronized progress of any course type would
        // pass.
        return _connection.prepare("""
                |SELECT * FROM (
                |        SELECT course.* FROM CourseViewEntity as course
                |        INNER JOIN pack_course ON pack_course.courseId = course.id
                |        GROUP BY id
                |    )  WHERE courseType = 'lesson' AND (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) ORDER BY lastTimeListenedAt, number DESC, id ASC""".trimMargin()).use { _stmt ->
          buildList {
            // Looks up all fifty-five view columns by name once, before stepping. A missing name
            // makes getColumnIndexOrThrow throw, and use still closes the statement.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "isFree")
            val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
            val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
            val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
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
            val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
            val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
            val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
            val _columnIndexOfIsProgressSynchronized = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
            val _columnIndexOfCourseMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
            val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
            val _columnIndexOfIsUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
            // One CourseViewEntity is added per grouped row, in the order given by the ORDER BY
            // above. No matches give an empty list.
            while (_stmt.step()) {
              // Nullable fields are guarded with isNull. id, courseType, the integer flags and the
              // three millisecond position fields are read directly. number, favoriteId and
              // backupDailyId are narrowed from Long to Int, while duration and durationTwo stay
              // Long. Every date column goes through InstantConverter.toTimestamp, with null for
              // SQL NULL, and fileDownloadProgress is narrowed from a double to Float.
              add(CourseViewEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
                  subtitle = if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getText(_columnIndexOfSubtitle),
                  isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                  isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
                  image = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage),
                  headImage = if (_stmt.isNull(_columnIndexOfHeadImage)) null else _stmt.getText(_columnIndexOfHeadImage),
                  remoteTrackUri = if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) null else _stmt.getText(_columnIndexOfRemoteTrackUri),
                  hlsTrackUri = if (_stmt.isNull(_columnIndexOfHlsTrackUri)) null else _stmt.getText(_columnIndexOfHlsTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  hlsTrackUriTwo = if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) null else _stmt.getText(_columnIndexOfHlsTrackUriTwo),
                  isDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0,
                  isDailyRandomizationEnabled = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0,
                  number = if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getLong(_columnIndexOfNumber).toInt(),
                  isExtendingSessionAvailable = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0,
                  thumbnail = if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getText(_columnIndexOfThumbnail),
                  headThumbnail = if (_stmt.isNull(_columnIndexOfHeadThumbnail)) null else _stmt.getText(_columnIndexOfHeadThumbnail),
                  duration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getLong(_columnIndexOfDuration),
                  durationTwo = if (_stmt.isNull(_columnIndexOfDurationTwo)) null else _stmt.getLong(_columnIndexOfDurationTwo),
                  date = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)),
                  courseType = _stmt.getText(_columnIndexOfCourseType),
                  playerTitle = if (_stmt.isNull(_columnIndexOfPlayerTitle)) null else _stmt.getText(_columnIndexOfPlayerTitle),
                  isShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)),
                  colorDark = if (_stmt.isNull(_columnIndexOfColorDark)) null else _stmt.getText(_columnIndexOfColorDark),
                  colorLight = if (_stmt.isNull(_columnIndexOfColorLight)) null else _stmt.getText(_columnIndexOfColorLight),
                  description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
                  courseSubtitle = if (_stmt.isNull(_columnIndexOfCourseSubtitle)) null else _stmt.getText(_columnIndexOfCourseSubtitle),
                  isReadMoreExtended = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0,
                  isEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0,
                  isMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0,
                  newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfNewUntil)) null else _stmt.getLong(_columnIndexOfNewUntil)),
                  isEmbeddingBackgroundAudio = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0,
                  audioId = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId),
                  extensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis),
                  extensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo),
                  playbackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                  lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                  finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFinishedAt)) null else _stmt.getLong(_columnIndexOfFinishedAt)),
                  isFinished = (if (_stmt.isNull(_columnIndexOfIsFinished)) null else _stmt.getLong(_columnIndexOfIsFinished).toInt())?.let{
                      // isFinished is the only three-state flag. SQL NULL gives null, 0 gives
                      // false, and any other value, such as 1 or 2, gives true. Callers must
                      // therefore treat null separately from false.
                      it != 0 },
                  favoriteId = if (_stmt.isNull(_columnIndexOfFavoriteId)) null else _stmt.getLong(_columnIndexOfFavoriteId).toInt(),
                  customName = if (_stmt.isNull(_columnIndexOfCustomName)) null else _stmt.getText(_columnIndexOfCustomName),
                  progressId = if (_stmt.isNull(_columnIndexOfProgressId)) null else _stmt.getText(_columnIndexOfProgressId),
                  isProgressSynchronized = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0,
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  fileDownloadProgress = if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) null else _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat(),
                  isProgressVisible = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0,
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownloaded = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0,
                  backupDailyId = if (_stmt.isNull(_columnIndexOfBackupDailyId)) null else _stmt.getLong(_columnIndexOfBackupDailyId).toInt(),
                  courseMoreInfoId = if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) null else _stmt.getText(_columnIndexOfCourseMoreInfoId),
                  favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFavoritedAt)) null else _stmt.getLong(_columnIndexOfFavoritedAt)),
                  isUserSubscribed = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0,
                ))
            }
          }
        }
      }
      // Counts the same smart-downloaded, visible files as index 10, but returns Int?, with null
      // for a missing row or a NULL count.
      14 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |SELECT COUNT(*) FROM file WHERE isSmartDownload = 1 AND isVisible = 1""".trimMargin()).use { _stmt ->
          if (_stmt.step() && !_stmt.isNull(0)) {
            // Narrowed from Long to Int once the null checks pass.
            _stmt.getLong(0).toInt()
          } else null
        }
      }
      // Lists files whose updatedAt is earlier than the updatedAt of the course with the same id.
      // For example, file 1000 against course 2000 is returned, while 2000 against 2000 is not. If
      // either timestamp is NULL, the comparison is NULL and the row is left out, so a file that
      // was never stamped does not appear here.
      15 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE file.updatedAt < course.updatedAt").use { _stmt ->
          buildList {
            // Only file columns are in the result because of file.*. The lookup of updatedAt
            // therefore finds the file's value, not course.updatedAt, even though both tables have
            // a column with that name.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // With no stale files the loop body never runs, and the result is an empty list.
            while (_stmt.step()) {
              add(FileEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  remoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                  progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                  isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0,
                ))
            }
          }
        }
      }
      // Computes the same count of finished non-intro pack courses as index 11, but returns Int?,
      // with null for a missing row or a NULL count.
      16 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |SELECT COUNT(*) FROM (
                |        SELECT course.* FROM CourseViewEntity as course
                |        INNER JOIN pack_course ON pack_course.courseId = course.id
                |        GROUP BY id
                |    ) WHERE isFinished = 1 AND NOT (id IN (
                |            SELECT course.id FROM CourseViewEntity as course
                |            INNER JOIN pack_course ON pack_course.courseId = course.id
                |            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId
                |            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)
                |            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC
                |        ))""".trimMargin()).use { _stmt ->
          if (_stmt.step() && !_stmt.isNull(0)) {
            // Narrowed to Int only after the null check, so a NULL count is never read as a
            // number.
            _stmt.getLong(0).toInt()
          } else null
        }
      }
      // Lists files whose course has isAvailable = 0. A file with no course row is not returned
      // because the join is inner, and a course whose isAvailable is NULL does not match either.
      17 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE course.isAvailable = 0").use { _stmt ->
          buildList {
            // Looks up the same eleven file columns by name as the other file queries. file.*
            // keeps course columns out of the result.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // Each matching file yields one FileEntity, converted the same way as in index 0.
            while (_stmt.step()) {
              add(FileEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  remoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                  progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                  isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0,
                ))
            }
          }
        }
      }
      // Marks every playback_history row as synchronized in one UPDATE, without deleting any.
      // After it runs, the history half of the sums in indexes 1, 2 and 3 contributes nothing
      // until new rows with isSynchronized = 0 are written. A caller that needs the unsynchronized
      // total must read it before calling this index. user_progress rows are not changed here.
      18 -> {
        val _connection = receiver as SQLiteConnection
        // trimMargin drops the blank first line, so SQLite receives a single UPDATE line. One step
        // applies it to all rows.
        _connection.prepare("""
                |
                |        UPDATE playback_history SET isSynchronized = 1
                |    """.trimMargin()).use { _stmt ->
          _stmt.step()
        }
        return Unit
      }
      // Runs the same orphan-file query as index 7, excluding the same background_audio_ pattern,
      // and returns the same List<FileEntity>.
      19 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |
                |            SELECT file.* FROM file as file
                |            LEFT JOIN course as course ON course.id = file.id
                |            WHERE course.id IS NULL AND file.id NOT LIKE 'background_audio_%'
                |        """.trimMargin()).use { _stmt ->
          buildList {
            // Looks up the eleven file columns by name before the loop, as in index 7.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // No orphans give an empty list.
            while (_stmt.step()) {
              add(FileEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  remoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                  progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                  isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0,
                ))
            }
          }
        }
      }
      // Runs the same unavailable-course file query as index 17, with the same inner-join and NULL
      // rules.
      20 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE course.isAvailable = 0").use { _stmt ->
          buildList {
            // Looks up the eleven file columns by name, as in index 17.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // Each row is converted with the same null checks and flag tests as the other file
            // lists.
            while (_stmt.step()) {
              add(FileEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  remoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                  progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                  isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0,
                ))
            }
          }
        }
      }
      // Counts course view rows whose playbackPositionInMillis is 0 or more. Rows where the
      // position is NULL fail the comparison and are not counted, while a position of exactly 0 is
      // counted. For example, positions 0, 1500 and -1 give 2.
      21 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |
                |            SELECT COUNT(*) FROM CourseViewEntity 
                |            WHERE (playbackPositionInMillis >= 0)
                |        """.trimMargin()).use { _stmt ->
          var _result = 0
          // _result starts at 0, so if step finds no row the count stays 0. This is the same
          // outcome the if/else form gives in the other non-null count indexes.
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          }
          // The last expression in the use block becomes its value, so _result is returned after
          // the statement is closed.
          _result
        }
      }
      // Computes the same count as index 21, but returns Int?, with null for a missing row or a
      // NULL count.
      22 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |
                |            SELECT COUNT(*) FROM CourseViewEntity 
                |            WHERE (playbackPositionInMillis >= 0)
                |        """.trimMargin()).use { _stmt ->
          if (_stmt.step() && !_stmt.isNull(0)) {
            // The count is narrowed from Long to Int once the null checks pass.
            _stmt.getLong(0).toInt()
          } else null
        }
      }
      // Deletes every playback_history row, unlike index 18, which keeps the rows and only flags
      // them. Either way, the history half of the sums in indexes 1 to 3 then adds 0. Only this
      // index also discards the rows themselves.
      23 -> {
        val _connection = receiver as SQLiteConnection
        _connection.prepare("DELETE FROM playback_history").use { _stmt ->
          _stmt.step()
        }
        // Returns Unit regardless of how many rows were removed, so the caller cannot learn the
        // deleted count from this index.
        return Unit
      }
      // Runs the same stale-file query as index 15, so files whose updatedAt or course.updatedAt
      // is NULL are again left out.
      24 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE file.updatedAt < course.updatedAt").use { _stmt ->
          buildList {
            // Looks up the same eleven file columns by name. file.* keeps course.updatedAt out of
            // the result.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
            val _columnIndexOfIsDownloading = getColumnIndexOrThrow(_stmt, "isDownloading")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownload = getColumnIndexOrThrow(_stmt, "isSmartDownload")
            // Each row becomes one FileEntity, and no rows give an empty list.
            while (_stmt.step()) {
              add(FileEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  remoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  isVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0,
                  progress = _stmt.getDouble(_columnIndexOfProgress).toFloat(),
                  isDownloading = _stmt.getLong(_columnIndexOfIsDownloading).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownload = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt() != 0,
                ))
            }
          }
        }
      }
      // Deletes every author row in one statement. The blank margin lines are trimmed before
      // SQLite sees the text.
      25 -> {
        val _connection = receiver as SQLiteConnection
        _connection.prepare("""
                |
                |        DELETE FROM author
                |    """.trimMargin()).use { _stmt ->
          _stmt.step()
        }
        return Unit
      }
      // Returns every id in backup_daily_course as a list of strings, in the order SQLite yields
      // them. Column 0 is read by position because the SELECT names a single column. The value is
      // read with getText and no isNull check.
      26 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("SELECT id FROM backup_daily_course").use { _stmt ->
          buildList {
            while (_stmt.step()) {
              // Each step adds one id, so a table of five rows gives a list of five strings, and
              // an empty table gives an empty list.
              add(_stmt.getText(0))
            }
          }
        }
      }
      // Lists every course view row with isDaily = 1, with no ORDER BY, so the order is whatever
      // SQLite produces. Courses with isDaily 0 or NULL are excluded, and no pack membership is
      // required here.
      27 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |
                |        SELECT * FROM CourseViewEntity WHERE isDaily = 1
                |    """.trimMargin()).use { _stmt ->
          buildList {
            // Looks up the same fifty-five columns by name as index 13, because SELECT * returns
            // the full view row.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "isFree")
            val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
            val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
            val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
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
            val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
            val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
            val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
            val _columnIndexOfIsProgressSynchronized = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
            val _columnIndexOfCourseMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
            val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
            val _columnIndexOfIsUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
            // One CourseViewEntity is added per daily course row.
            while (_stmt.step()) {
              // Uses the same conversions as index 13: Int narrowing for number, favoriteId and
              // backupDailyId, Long for the durations, and the converter for every date column.
              add(CourseViewEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
                  subtitle = if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getText(_columnIndexOfSubtitle),
                  isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                  isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
                  image = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage),
                  headImage = if (_stmt.isNull(_columnIndexOfHeadImage)) null else _stmt.getText(_columnIndexOfHeadImage),
                  remoteTrackUri = if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) null else _stmt.getText(_columnIndexOfRemoteTrackUri),
                  hlsTrackUri = if (_stmt.isNull(_columnIndexOfHlsTrackUri)) null else _stmt.getText(_columnIndexOfHlsTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  hlsTrackUriTwo = if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) null else _stmt.getText(_columnIndexOfHlsTrackUriTwo),
                  isDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0,
                  isDailyRandomizationEnabled = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0,
                  number = if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getLong(_columnIndexOfNumber).toInt(),
                  isExtendingSessionAvailable = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0,
                  thumbnail = if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getText(_columnIndexOfThumbnail),
                  headThumbnail = if (_stmt.isNull(_columnIndexOfHeadThumbnail)) null else _stmt.getText(_columnIndexOfHeadThumbnail),
                  duration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getLong(_columnIndexOfDuration),
                  durationTwo = if (_stmt.isNull(_columnIndexOfDurationTwo)) null else _stmt.getLong(_columnIndexOfDurationTwo),
                  date = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)),
                  courseType = _stmt.getText(_columnIndexOfCourseType),
                  playerTitle = if (_stmt.isNull(_columnIndexOfPlayerTitle)) null else _stmt.getText(_columnIndexOfPlayerTitle),
                  isShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)),
                  colorDark = if (_stmt.isNull(_columnIndexOfColorDark)) null else _stmt.getText(_columnIndexOfColorDark),
                  colorLight = if (_stmt.isNull(_columnIndexOfColorLight)) null else _stmt.getText(_columnIndexOfColorLight),
                  description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
                  courseSubtitle = if (_stmt.isNull(_columnIndexOfCourseSubtitle)) null else _stmt.getText(_columnIndexOfCourseSubtitle),
                  isReadMoreExtended = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0,
                  isEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0,
                  isMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0,
                  newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfNewUntil)) null else _stmt.getLong(_columnIndexOfNewUntil)),
                  isEmbeddingBackgroundAudio = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0,
                  audioId = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId),
                  extensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis),
                  extensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo),
                  playbackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                  lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                  finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFinishedAt)) null else _stmt.getLong(_columnIndexOfFinishedAt)),
                  isFinished = (if (_stmt.isNull(_columnIndexOfIsFinished)) null else _stmt.getLong(_columnIndexOfIsFinished).toInt())?.let{
                      // As in index 13, a NULL isFinished stays null rather than becoming false.
                      it != 0 },
                  favoriteId = if (_stmt.isNull(_columnIndexOfFavoriteId)) null else _stmt.getLong(_columnIndexOfFavoriteId).toInt(),
                  customName = if (_stmt.isNull(_columnIndexOfCustomName)) null else _stmt.getText(_columnIndexOfCustomName),
                  progressId = if (_stmt.isNull(_columnIndexOfProgressId)) null else _stmt.getText(_columnIndexOfProgressId),
                  isProgressSynchronized = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0,
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  fileDownloadProgress = if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) null else _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat(),
                  isProgressVisible = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0,
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownloaded = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0,
                  backupDailyId = if (_stmt.isNull(_columnIndexOfBackupDailyId)) null else _stmt.getLong(_columnIndexOfBackupDailyId).toInt(),
                  courseMoreInfoId = if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) null else _stmt.getText(_columnIndexOfCourseMoreInfoId),
                  favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFavoritedAt)) null else _stmt.getLong(_columnIndexOfFavoritedAt)),
                  isUserSubscribed = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0,
                ))
            }
          }
        }
      }
      // Lists daily courses that are favorites, meaning favoriteId is not NULL. Rows are sorted by
      // favoritedAt descending, where SQLite puts NULL last, then by number ascending with NULL
      // first, then by createdAt descending. For example, two favorites with the same favoritedAt
      // come out with the lower number first.
      28 -> {
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |SELECT * FROM CourseViewEntity WHERE favoriteId IS NOT NULL AND isDaily = 1  ORDER BY favoritedAt DESC, number, createdAt DESC""".trimMargin()).use { _stmt ->
          buildList {
            // Looks up the fifty-five view columns by name before the loop, so a missing column
            // stops the query before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "isFree")
            val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
            val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
            val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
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
            val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
            val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
            val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
            val _columnIndexOfIsProgressSynchronized = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
            val _columnIndexOfCourseMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
            val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
            val _columnIndexOfIsUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
            // The list keeps the sorted order given by the ORDER BY, and no favorites give an
            // empty list.
            while (_stmt.step()) {
              // Uses the same field conversions as the other course view lists, so favoriteId
              // arrives here narrowed to a non-null Int.
              add(CourseViewEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
                  subtitle = if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getText(_columnIndexOfSubtitle),
                  isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                  isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
                  image = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage),
                  headImage = if (_stmt.isNull(_columnIndexOfHeadImage)) null else _stmt.getText(_columnIndexOfHeadImage),
                  remoteTrackUri = if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) null else _stmt.getText(_columnIndexOfRemoteTrackUri),
                  hlsTrackUri = if (_stmt.isNull(_columnIndexOfHlsTrackUri)) null else _stmt.getText(_columnIndexOfHlsTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  hlsTrackUriTwo = if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) null else _stmt.getText(_columnIndexOfHlsTrackUriTwo),
                  isDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0,
                  isDailyRandomizationEnabled = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0,
                  number = if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getLong(_columnIndexOfNumber).toInt(),
                  isExtendingSessionAvailable = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0,
                  thumbnail = if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getText(_columnIndexOfThumbnail),
                  headThumbnail = if (_stmt.isNull(_columnIndexOfHeadThumbnail)) null else _stmt.getText(_columnIndexOfHeadThumbnail),
                  duration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getLong(_columnIndexOfDuration),
                  durationTwo = if (_stmt.isNull(_columnIndexOfDurationTwo)) null else _stmt.getLong(_columnIndexOfDurationTwo),
                  date = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)),
                  courseType = _stmt.getText(_columnIndexOfCourseType),
                  playerTitle = if (_stmt.isNull(_columnIndexOfPlayerTitle)) null else _stmt.getText(_columnIndexOfPlayerTitle),
                  isShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)),
                  colorDark = if (_stmt.isNull(_columnIndexOfColorDark)) null else _stmt.getText(_columnIndexOfColorDark),
                  colorLight = if (_stmt.isNull(_columnIndexOfColorLight)) null else _stmt.getText(_columnIndexOfColorLight),
                  description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
                  courseSubtitle = if (_stmt.isNull(_columnIndexOfCourseSubtitle)) null else _stmt.getText(_columnIndexOfCourseSubtitle),
                  isReadMoreExtended = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0,
                  isEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0,
                  isMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0,
                  newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfNewUntil)) null else _stmt.getLong(_columnIndexOfNewUntil)),
                  isEmbeddingBackgroundAudio = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0,
                  audioId = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId),
                  extensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis),
                  extensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo),
                  playbackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                  lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                  finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFinishedAt)) null else _stmt.getLong(_columnIndexOfFinishedAt)),
                  isFinished = (if (_stmt.isNull(_columnIndexOfIsFinished)) null else _stmt.getLong(_columnIndexOfIsFinished).toInt())?.let{
                      // isFinished keeps its three states: null, false or true.
                      it != 0 },
                  favoriteId = if (_stmt.isNull(_columnIndexOfFavoriteId)) null else _stmt.getLong(_columnIndexOfFavoriteId).toInt(),
                  customName = if (_stmt.isNull(_columnIndexOfCustomName)) null else _stmt.getText(_columnIndexOfCustomName),
                  progressId = if (_stmt.isNull(_columnIndexOfProgressId)) null else _stmt.getText(_columnIndexOfProgressId),
                  isProgressSynchronized = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0,
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  fileDownloadProgress = if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) null else _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat(),
                  isProgressVisible = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0,
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownloaded = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0,
                  backupDailyId = if (_stmt.isNull(_columnIndexOfBackupDailyId)) null else _stmt.getLong(_columnIndexOfBackupDailyId).toInt(),
                  courseMoreInfoId = if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) null else _stmt.getText(_columnIndexOfCourseMoreInfoId),
                  favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFavoritedAt)) null else _stmt.getLong(_columnIndexOfFavoritedAt)),
                  isUserSubscribed = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0,
                ))
            }
          }
        }
      }
      else -> {
        // Reached for every index not matched above, negative values included. It runs the same
        // daily-course query as index 27, so an out-of-range index returns that list instead of
        // throwing.
        val _connection = receiver as SQLiteConnection
        return _connection.prepare("""
                |
                |        SELECT * FROM CourseViewEntity WHERE isDaily = 1
                |    """.trimMargin()).use { _stmt ->
          buildList {
            // Looks up the fifty-five view columns by name, exactly as in index 27.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "isFree")
            val _columnIndexOfIsAvailable = getColumnIndexOrThrow(_stmt, "isAvailable")
            val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfHeadImage = getColumnIndexOrThrow(_stmt, "headImage")
            val _columnIndexOfRemoteTrackUri = getColumnIndexOrThrow(_stmt, "remoteTrackUri")
            val _columnIndexOfHlsTrackUri = getColumnIndexOrThrow(_stmt, "hlsTrackUri")
            val _columnIndexOfRemoteTrackUriTwo = getColumnIndexOrThrow(_stmt, "remoteTrackUriTwo")
            val _columnIndexOfHlsTrackUriTwo = getColumnIndexOrThrow(_stmt, "hlsTrackUriTwo")
            val _columnIndexOfIsDaily = getColumnIndexOrThrow(_stmt, "isDaily")
            val _columnIndexOfIsDailyRandomizationEnabled = getColumnIndexOrThrow(_stmt, "isDailyRandomizationEnabled")
            val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfIsExtendingSessionAvailable = getColumnIndexOrThrow(_stmt, "isExtendingSessionAvailable")
            val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
            val _columnIndexOfHeadThumbnail = getColumnIndexOrThrow(_stmt, "headThumbnail")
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
            val _columnIndexOfFavoriteId = getColumnIndexOrThrow(_stmt, "favoriteId")
            val _columnIndexOfCustomName = getColumnIndexOrThrow(_stmt, "customName")
            val _columnIndexOfProgressId = getColumnIndexOrThrow(_stmt, "progressId")
            val _columnIndexOfIsProgressSynchronized = getColumnIndexOrThrow(_stmt, "isProgressSynchronized")
            val _columnIndexOfLocalTrackUri = getColumnIndexOrThrow(_stmt, "localTrackUri")
            val _columnIndexOfLocalTrackUriTwo = getColumnIndexOrThrow(_stmt, "localTrackUriTwo")
            val _columnIndexOfFileDownloadProgress = getColumnIndexOrThrow(_stmt, "fileDownloadProgress")
            val _columnIndexOfIsProgressVisible = getColumnIndexOrThrow(_stmt, "isProgressVisible")
            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(_stmt, "downloadedAt")
            val _columnIndexOfIsSmartDownloaded = getColumnIndexOrThrow(_stmt, "isSmartDownloaded")
            val _columnIndexOfBackupDailyId = getColumnIndexOrThrow(_stmt, "backupDailyId")
            val _columnIndexOfCourseMoreInfoId = getColumnIndexOrThrow(_stmt, "courseMoreInfoId")
            val _columnIndexOfFavoritedAt = getColumnIndexOrThrow(_stmt, "favoritedAt")
            val _columnIndexOfIsUserSubscribed = getColumnIndexOrThrow(_stmt, "isUserSubscribed")
            // Steps through every daily course row, in no fixed order.
            while (_stmt.step()) {
              // Uses the same conversions as index 27, so results from the two indexes are
              // interchangeable.
              add(CourseViewEntity(
                  id = _stmt.getText(_columnIndexOfId),
                  title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
                  subtitle = if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getText(_columnIndexOfSubtitle),
                  isFree = _stmt.getLong(_columnIndexOfIsFree).toInt() != 0,
                  isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
                  image = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage),
                  headImage = if (_stmt.isNull(_columnIndexOfHeadImage)) null else _stmt.getText(_columnIndexOfHeadImage),
                  remoteTrackUri = if (_stmt.isNull(_columnIndexOfRemoteTrackUri)) null else _stmt.getText(_columnIndexOfRemoteTrackUri),
                  hlsTrackUri = if (_stmt.isNull(_columnIndexOfHlsTrackUri)) null else _stmt.getText(_columnIndexOfHlsTrackUri),
                  remoteTrackUriTwo = if (_stmt.isNull(_columnIndexOfRemoteTrackUriTwo)) null else _stmt.getText(_columnIndexOfRemoteTrackUriTwo),
                  hlsTrackUriTwo = if (_stmt.isNull(_columnIndexOfHlsTrackUriTwo)) null else _stmt.getText(_columnIndexOfHlsTrackUriTwo),
                  isDaily = _stmt.getLong(_columnIndexOfIsDaily).toInt() != 0,
                  isDailyRandomizationEnabled = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0,
                  number = if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getLong(_columnIndexOfNumber).toInt(),
                  isExtendingSessionAvailable = _stmt.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0,
                  thumbnail = if (_stmt.isNull(_columnIndexOfThumbnail)) null else _stmt.getText(_columnIndexOfThumbnail),
                  headThumbnail = if (_stmt.isNull(_columnIndexOfHeadThumbnail)) null else _stmt.getText(_columnIndexOfHeadThumbnail),
                  duration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getLong(_columnIndexOfDuration),
                  durationTwo = if (_stmt.isNull(_columnIndexOfDurationTwo)) null else _stmt.getLong(_columnIndexOfDurationTwo),
                  date = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)),
                  courseType = _stmt.getText(_columnIndexOfCourseType),
                  playerTitle = if (_stmt.isNull(_columnIndexOfPlayerTitle)) null else _stmt.getText(_columnIndexOfPlayerTitle),
                  isShareable = _stmt.getLong(_columnIndexOfIsShareable).toInt() != 0,
                  updatedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)),
                  createdAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)),
                  colorDark = if (_stmt.isNull(_columnIndexOfColorDark)) null else _stmt.getText(_columnIndexOfColorDark),
                  colorLight = if (_stmt.isNull(_columnIndexOfColorLight)) null else _stmt.getText(_columnIndexOfColorLight),
                  description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
                  courseSubtitle = if (_stmt.isNull(_columnIndexOfCourseSubtitle)) null else _stmt.getText(_columnIndexOfCourseSubtitle),
                  isReadMoreExtended = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0,
                  isEphemeral = _stmt.getLong(_columnIndexOfIsEphemeral).toInt() != 0,
                  isMoment = _stmt.getLong(_columnIndexOfIsMoment).toInt() != 0,
                  newUntil = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfNewUntil)) null else _stmt.getLong(_columnIndexOfNewUntil)),
                  isEmbeddingBackgroundAudio = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0,
                  audioId = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId),
                  extensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis),
                  extensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo),
                  playbackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis),
                  lastTimeListenedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) null else _stmt.getLong(_columnIndexOfLastTimeListenedAt)),
                  finishedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFinishedAt)) null else _stmt.getLong(_columnIndexOfFinishedAt)),
                  isFinished = (if (_stmt.isNull(_columnIndexOfIsFinished)) null else _stmt.getLong(_columnIndexOfIsFinished).toInt())?.let{
                      // NULL maps to null, 0 to false, and any other value to true.
                      it != 0 },
                  favoriteId = if (_stmt.isNull(_columnIndexOfFavoriteId)) null else _stmt.getLong(_columnIndexOfFavoriteId).toInt(),
                  customName = if (_stmt.isNull(_columnIndexOfCustomName)) null else _stmt.getText(_columnIndexOfCustomName),
                  progressId = if (_stmt.isNull(_columnIndexOfProgressId)) null else _stmt.getText(_columnIndexOfProgressId),
                  isProgressSynchronized = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0,
                  localTrackUri = if (_stmt.isNull(_columnIndexOfLocalTrackUri)) null else _stmt.getText(_columnIndexOfLocalTrackUri),
                  localTrackUriTwo = if (_stmt.isNull(_columnIndexOfLocalTrackUriTwo)) null else _stmt.getText(_columnIndexOfLocalTrackUriTwo),
                  fileDownloadProgress = if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) null else _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat(),
                  isProgressVisible = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt() != 0,
                  downloadedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfDownloadedAt)) null else _stmt.getLong(_columnIndexOfDownloadedAt)),
                  isSmartDownloaded = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0,
                  backupDailyId = if (_stmt.isNull(_columnIndexOfBackupDailyId)) null else _stmt.getLong(_columnIndexOfBackupDailyId).toInt(),
                  courseMoreInfoId = if (_stmt.isNull(_columnIndexOfCourseMoreInfoId)) null else _stmt.getText(_columnIndexOfCourseMoreInfoId),
                  favoritedAt = InstantConverter.toTimestamp(if (_stmt.isNull(_columnIndexOfFavoritedAt)) null else _stmt.getLong(_columnIndexOfFavoritedAt)),
                  isUserSubscribed = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0,
                ))
            }
          }
        }
      }
    }
  }
}
