/*
 * Maps an integer id to one fixed SQL statement, runs it on a caller-supplied SQLite connection
 * and returns what that statement produces. invoke is the only entry point: it picks a branch by
 * id, prepares the statement, steps through the rows, turns each row into an entity or a number,
 * and closes the statement in a finally block. Write statements return Unit, counts and duration
 * sums return Int or Int?, and row queries return lists of FileEntity,
 * ProgramPartRecommendedContentEntity, ProgramPartEntity, String or CourseViewEntity. Ids 10, 11,
 * 13 and 14 hand the wide CourseViewEntity mapping to four private loaders. The only state is the
 * id fixed at construction, so calls do not depend on each other.
 */
package app.cache.query

import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.LetterFontColor
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import androidx.sqlite.SQLiteConnection as SqlConnection
import kotlinx.datetime.Instant

/**
 * Runs one of several fixed database queries on the given connection, chosen by [id].
 */
class DatabaseQueryFunction(
  val id: Int,
) : Function1<SqlConnection, Any?> {

  constructor(converters: EnumConverters, id: Int) : this(id)

  /**
   * The return type is Any? so that every branch fits one signature, and callers must cast to the
   * type their id yields: Unit for ids 0, 4, 9, 12, 15 to 20 and 23; List<FileEntity> for ids 1, 5
   * and 8; Int for ids 3, 24, 25 and unlisted ids; Int? for ids 7, 26, 27 and 28. Every branch
   * closes the statement it prepared in finally, so a throw from a column lookup, a step or a
   * constructor still releases the statement.
   */
  override fun invoke(_connection: SqlConnection): Any? = when (id) {
    // Id 0 removes every row of quote because the DELETE has no WHERE clause; on an empty table it
    // changes nothing and still returns Unit.
    0 -> {
      // The cast is to the type the parameter already has, so it cannot fail; each branch takes
      // its own local _db this way before preparing.
      val _db = _connection as SqlConnection
      // The statement is prepared on each call rather than cached, so each invoke pays the prepare
      // cost and leaves nothing open afterwards.
      val _stmt = _db.prepare("DELETE FROM quote")
      try {
        // One step runs the DELETE to completion; the Boolean it returns is ignored because a
        // DELETE yields no result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // Unit is the branch value, so a caller of a write id learns nothing about how many rows
      // changed.
      Unit
    }
    // Id 1 returns the file rows whose course, matched by equal id, has isAvailable = 0.
    1 -> {
      val _db = _connection as SqlConnection
      // The INNER JOIN drops files with no course of the same id, so a file without a course never
      // appears here even if it exists on disk. Selecting file.* keeps course columns such as
      // course.updatedAt out of the result, so the name lookups below find the file's own columns.
      val _stmt = _db.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE course.isAvailable = 0")
      try {
        // Column positions are looked up by name once before the loop, so each row read is a plain
        // index access; getColumnIndexOrThrow throws if the result lacks a name, which stops the
        // mapping before any row is built.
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
        // Rows are added in the order SQLite hands them back; the query has no ORDER BY, so that
        // order is not specified. No match gives an empty list, never null.
        val _result = mutableListOf<FileEntity>()
        // step returns true while a row is positioned and false once the result is exhausted,
        // which ends the loop.
        while (_stmt.step()) {
          val _item: FileEntity
          val _tmpId: String
          // id and remoteTrackUri go straight through getText with no NULL check because
          // FileEntity takes them as non-null String.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteTrackUri: String
          _tmpRemoteTrackUri = _stmt.getText(_columnIndexOfRemoteTrackUri)
          // Each nullable text column is tested with isNull first so that SQL NULL becomes Kotlin
          // null rather than being read as text.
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
          // Flags are stored as integers and decoded as nonzero means true: a stored 1 gives true,
          // 0 gives false.
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpProgress: Float
          // progress comes back as a double and is narrowed to Float, keeping about seven
          // significant digits; a stored 0.25 survives exactly.
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpIsDownloading: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
          _tmpIsDownloading = _tmp_1 != 0
          // Timestamps are stored as integers; the isNull test decides whether a number or null is
          // handed to InstantConverter.toInstant.
          val _tmpUpdatedAt: Instant?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
          val _tmpDownloadedAt: Instant?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
          }
          _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
          val _tmpIsSmartDownload: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
          _tmpIsSmartDownload = _tmp_4 != 0
          // FileEntity takes eleven positional arguments in the same order as the column reads
          // above. Three neighbours are String? URIs, so swapping two of them still compiles and
          // silently exchanges the values.
          _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
          _result.add(_item)
        }
        // The list is the value of the try block; finally closes the statement after that value is
        // computed and before it reaches the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 2 returns every recommended-content row, sorted by programPartId and then by position
    // inside each part, for example (partA, 0), (partA, 1), (partB, 0). Text ids sort by SQLite's
    // default BINARY collation, so uppercase letters come before lowercase.
    2 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("SELECT * FROM program_part_recommended_content ORDER BY programPartId ASC, position ASC")
      try {
        // Only three columns are needed, and their lookup by name makes the mapping independent of
        // the table's column order.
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
          // position is stored as a 64-bit integer and narrowed with toInt, which keeps only the
          // low 32 bits of values outside Int range.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          // The constructor takes position first, unlike the read order programPartId, contentId,
          // position; the two String arguments that follow must stay in that order or they swap
          // silently.
          _item = ProgramPartRecommendedContentEntity(_tmpPosition,_tmpProgramPartId,_tmpContentId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 3 counts CourseViewEntity rows whose playbackPositionInMillis is 0 or more and returns
    // the count as a non-null Int.
    3 -> {
      val _db = _connection as SqlConnection
      // A row with NULL playbackPositionInMillis makes the comparison NULL and is not counted; a
      // row at -1 is not counted either. The newlines and spaces around the SQL text do not change
      // the result.
      val _stmt = _db.prepare("\n            SELECT COUNT(*) FROM CourseViewEntity \n            WHERE (playbackPositionInMillis >= 0)\n        ")
      try {
        val _result: Int
        // COUNT(*) produces one row, so step is expected to return true; the 0 fallback covers the
        // branch where it does not.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is read by position because the aggregate is the only result column and has
          // no name to look up.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 4 empties playback_history with an unconditional DELETE.
    4 -> {
      val _db = _connection as SqlConnection
      // After this runs, the playback_history parts of ids 21 to 28 find no rows until new history
      // is written.
      val _stmt = _db.prepare("DELETE FROM playback_history")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 5 returns files that are older than their course, comparing file.updatedAt with
    // course.updatedAt for the course of the same id.
    5 -> {
      val _db = _connection as SqlConnection
      // If either timestamp is NULL the comparison is NULL and the file is left out. Example: file
      // 100 with course 200 is returned; file 200 with course 200, or file 300 with course 200, is
      // not. The INNER JOIN also drops files that have no course.
      val _stmt = _db.prepare("SELECT file.* FROM file INNER JOIN course on file.id = course.id WHERE file.updatedAt < course.updatedAt")
      try {
        // The same eleven file columns are resolved as for id 1; since only file.* is selected,
        // updatedAt here is the file's own value, not the course's.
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
        // The result may be empty but is never null, and each call builds a new mutable list that
        // the caller then owns.
        val _result = mutableListOf<FileEntity>()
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
          // toInt keeps the low 32 bits before the nonzero test, so a stored 4294967296 would
          // narrow to 0 and decode as false, while 1 decodes as true.
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpIsDownloading: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
          _tmpIsDownloading = _tmp_1 != 0
          // For every row this query returns, file.updatedAt was non-null, because a NULL would
          // have failed the WHERE comparison; the null branch is therefore not taken here.
          val _tmpUpdatedAt: Instant?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
          // downloadedAt is not part of the filter, so it can still be NULL on a returned row and
          // is handled the same way as in id 1.
          val _tmpDownloadedAt: Instant?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
          }
          _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
          val _tmpIsSmartDownload: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
          _tmpIsSmartDownload = _tmp_4 != 0
          // A new FileEntity is built per row; if course held two rows with the same id, the join
          // would return the file twice and the list would contain it twice.
          _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 6 returns all program parts, grouped by programId and ordered by position within each
    // program; parts with equal programId and position come back in no defined order.
    6 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("SELECT * FROM program_part ORDER BY programId ASC, position ASC")
      try {
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProgramId = getColumnIndexOrThrow(_stmt, "programId")
        val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
        // fontColor is looked up like every other column, but its value goes through
        // EnumConverters instead of being used as raw text.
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
          // position is narrowed from Long to Int, keeping the low 32 bits.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpFontColor: LetterFontColor
          // fontColor is read as non-null text and handed unchanged to
          // EnumConverters.toLetterFontColor, so whatever that function does with an unexpected
          // string decides what this row gets.
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFontColor)
          _tmpFontColor = EnumConverters.toLetterFontColor(_tmp)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          // ProgramPartEntity takes its seven arguments in read order; id, programId and title are
          // all String, so their order here must match the constructor exactly.
          _item = ProgramPartEntity(_tmpId,_tmpProgramId,_tmpTitle,_tmpDescription,_tmpPosition,_tmpFontColor,_tmpImageUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 7 runs the same count as id 3 but reports it as Int?, null when no row is stepped or the
    // value reads as NULL.
    7 -> {
      val _db = _connection as SqlConnection
      // COUNT(*) in SQLite yields one non-null row, so for this query a caller still receives a
      // number; the nullable type only widens what can come back.
      val _stmt = _db.prepare("\n            SELECT COUNT(*) FROM CourseViewEntity \n            WHERE (playbackPositionInMillis >= 0)\n        ")
      try {
        val _result: Int?
        if (_stmt.step()) {
          // Testing isNull before getLong keeps an SQL NULL apart from a real count of 0.
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 8 returns files that have no course with the same id.
    8 -> {
      val _db = _connection as SqlConnection
      // The LEFT JOIN keeps every file and fills course columns with NULL when no course matches;
      // course.id IS NULL then keeps only those unmatched files. Ids matching 'background_audio_%'
      // are excluded; in LIKE the underscore matches any single character and SQLite's LIKE
      // ignores ASCII case, so an id starting with BACKGROUND_AUDIO_ is excluded too.
      val _stmt = _db.prepare("\n            SELECT file.* FROM file as file\n            LEFT JOIN course as course ON course.id = file.id\n            WHERE course.id IS NULL AND file.id NOT LIKE 'background_audio_%'\n        ")
      try {
        // Although the query joins course, only file columns are selected, so these lookups find
        // the same eleven file columns as ids 1 and 5.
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
        // With no matching files the list is empty; with no ORDER BY, the row order is whatever
        // SQLite produces.
        val _result = mutableListOf<FileEntity>()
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
          // localTrackUri may be NULL on a file row; keeping it null lets a caller tell an absent
          // local path from one stored as text.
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
          // isVisible is read through getLong without an isNull check, because FileEntity needs a
          // non-null Boolean.
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpProgress: Float
          // progress is non-null in FileEntity, so it is read directly as a double and narrowed to
          // Float.
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpIsDownloading: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloading).toInt()
          _tmpIsDownloading = _tmp_1 != 0
          // A stored timestamp goes through InstantConverter.toInstant only after the null check,
          // so the converter sees either a Long or null.
          val _tmpUpdatedAt: Instant?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
          val _tmpDownloadedAt: Instant?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDownloadedAt)
          }
          _tmpDownloadedAt = InstantConverter.toInstant(_tmp_3)
          val _tmpIsSmartDownload: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsSmartDownload).toInt()
          _tmpIsSmartDownload = _tmp_4 != 0
          // Each unmatched file becomes one FileEntity, built with the same eleven-argument order
          // as in ids 1 and 5.
          _item = FileEntity(_tmpId,_tmpRemoteTrackUri,_tmpRemoteTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpIsVisible,_tmpProgress,_tmpIsDownloading,_tmpUpdatedAt,_tmpDownloadedAt,_tmpIsSmartDownload)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 9 removes every author row; the blank lines inside the SQL string are ignored by SQLite.
    9 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("\n        DELETE FROM author\n    ")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 10 delegates to loadDailyCourses, which returns every daily CourseViewEntity row.
    10 -> loadDailyCourses(_connection)
    // Id 11 delegates to loadFavoriteDailyCourses, which returns only daily rows that carry a
    // favoriteId, most recently favourited first.
    11 -> loadFavoriteDailyCourses(_connection)
    // Id 12 deletes every course row. Until courses are written again, the INNER JOINs of ids 1
    // and 5 match nothing and return empty lists, while id 8 treats every file outside the
    // background_audio_ pattern as having no course.
    12 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("DELETE FROM course")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 13 delegates to loadDailyCourseList, which runs the same isDaily = 1 query as
    // loadDailyCourses.
    13 -> loadDailyCourseList(_connection)
    // Id 14 delegates to loadFavoriteDailyCourseList, which runs the same favourite query and
    // ordering as loadFavoriteDailyCourses.
    14 -> loadFavoriteDailyCourseList(_connection)
    // Id 15 removes every row of program with one unconditional DELETE.
    15 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("DELETE FROM program")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 16 resets every playback_details row, because the UPDATE has no WHERE clause.
    16 -> {
      val _db = _connection as SqlConnection
      // Position becomes 0, isFinished becomes 0, and both timestamps become NULL; a row at 90000
      // ms that was finished becomes 0 ms and unfinished. Since 0 still satisfies
      // playbackPositionInMillis >= 0, this reset by itself would not lower the counts of ids 3
      // and 7 if the view reflects these values.
      val _stmt = _db.prepare("\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 0,\n            lastTimeListenedAt = null,\n            finishedAt = null\n    ")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 17 runs this same table-wide reset of playback_details and returns Unit.
    17 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 0,\n            lastTimeListenedAt = null,\n            finishedAt = null\n    ")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 18 also resets every playback_details row; the number of changed rows is not reported to
    // the caller.
    18 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 0,\n            lastTimeListenedAt = null,\n            finishedAt = null\n    ")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 19 runs the same reset; calling it on rows already reset leaves them unchanged.
    19 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 0,\n            lastTimeListenedAt = null,\n            finishedAt = null\n    ")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 20 empties playback_history; ids 21 to 28 read, update, count or sum rows of that table,
    // so all of them see an empty history afterwards.
    20 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("DELETE FROM playback_history")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 21 returns the id of the latest synchronized playback_history row, latest by playedAt.
    21 -> {
      val _db = _connection as SqlConnection
      // LIMIT 1 caps the list at one element, and the list is empty when no row has isSynchronized
      // = 1. When two rows share the latest playedAt, which of them is returned is not defined.
      val _stmt = _db.prepare("SELECT id FROM playback_history WHERE isSynchronized = 1 ORDER BY playedAt DESC LIMIT 1")
      try {
        val _result = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          // getText(0) reads the only selected column, id, as non-null text.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 22 yields the same list of at most one id; the loop accepts more rows, but LIMIT 1 never
    // lets a second one through.
    22 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("SELECT id FROM playback_history WHERE isSynchronized = 1 ORDER BY playedAt DESC LIMIT 1")
      try {
        val _result = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 23 marks every playback_history row as synchronized, with no filter.
    23 -> {
      val _db = _connection as SqlConnection
      // Afterwards the playback parts of ids 24, 27, 28 and the unlisted-id total find no rows
      // with isSynchronized = 0, and id 21 chooses among all stored rows.
      val _stmt = _db.prepare("\n        UPDATE playback_history SET isSynchronized = 1\n    ")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Id 24 returns a total of seconds as non-null Int, built from user_progress and
    // playback_history rows combined with UNION ALL, which keeps identical rows instead of merging
    // them.
    24 -> {
      val _db = _connection as SqlConnection
      // The first part takes user_progress rows with isUserRefetched = 0 whose joined course type
      // is meditation, contemplation, exercise or timer, or whose id is 'SELFTIMER'; the second
      // takes playback_history rows with isSynchronized = 0 whose course is meditation. SUM over
      // no rows is NULL, which COALESCE turns into 0.
      val _stmt = _db.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            user_progress.id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            user_progress.isSynchronized,\n            user_progress.durationSeconds AS totalDurationSeconds\n        FROM user_progress as user_progress\n        LEFT JOIN course as course ON user_progress.id = course.id\n        WHERE user_progress.isUserRefetched = 0 AND ( \n        (\n        course.courseType = 'meditation' OR \n        course.courseType = 'contemplation' OR \n        course.courseType = 'exercise' OR\n        course.courseType = 'timer'\n        )\n     OR user_progress.id = 'SELFTIMER')\n    \n            UNION ALL\n            \n        SELECT \n            playback_history.id,\n            playback_history.courseId,\n            playback_history.partialCourseId,\n            playback_history.playedAt AS date,\n            playback_history.type,\n            playback_history.sessionDurationSeconds,\n            playback_history.isSynchronized,\n            playback_history.totalDurationSeconds\n        FROM playback_history as playback_history\n        LEFT JOIN course as course ON playback_history.courseId = course.id\n        WHERE isSynchronized = 0 AND course.courseType == 'meditation'\n    \n        )\n    ")
      // Only totalDurationSeconds reaches the sum; the other selected columns just give both parts
      // of the union the same shape. Example: progress rows of 300 and 600 seconds plus one
      // unsynchronized meditation playback of 120 give 1020.
      try {
        val _result: Int
        // Because of the LEFT JOIN, a user_progress row with no course has NULL courseType and
        // counts only through the 'SELFTIMER' id; a playback row with no course fails the
        // meditation test and drops out.
        if (_stmt.step()) {
          val _tmp: Int
          // SQLite sums integers as 64-bit values; toInt keeps the low 32 bits, so a total above
          // 2147483647 seconds would wrap.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 25 counts playback_history rows that are self-timer sessions or belong to a course that
    // is not ephemeral and not of type sleep_talk, and returns a non-null Int.
    25 -> {
      val _db = _connection as SqlConnection
      // The LEFT JOIN keeps self-timer rows that have no course. A row of another type with no
      // course fails course.id IS NOT NULL and is not counted. A course whose courseType is NULL
      // makes != 'sleep_talk' NULL, so such a row counts only if its type is 'selftimer'. The =
      // test on type is case-sensitive, so 'SelfTimer' does not match.
      val _stmt = _db.prepare("\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    ")
      try {
        val _result: Int
        // The count is a single row, so the 0 fallback only applies if step returns false.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 26 counts the same rows as id 25 but returns Int?, null only when no row is stepped or
    // the count reads as NULL.
    26 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    ")
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 27 computes the id 24 total as Int?. COALESCE never yields NULL, so whenever a row is
    // stepped the caller gets a number, 0 for no matching rows.
    27 -> {
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            user_progress.id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            user_progress.isSynchronized,\n            user_progress.durationSeconds AS totalDurationSeconds\n        FROM user_progress as user_progress\n        LEFT JOIN course as course ON user_progress.id = course.id\n        WHERE user_progress.isUserRefetched = 0 AND ( \n        (\n        course.courseType = 'meditation' OR \n        course.courseType = 'contemplation' OR \n        course.courseType = 'exercise' OR\n        course.courseType = 'timer'\n        )\n     OR user_progress.id = 'SELFTIMER')\n    \n            UNION ALL\n            \n        SELECT \n            playback_history.id,\n            playback_history.courseId,\n            playback_history.partialCourseId,\n            playback_history.playedAt AS date,\n            playback_history.type,\n            playback_history.sessionDurationSeconds,\n            playback_history.isSynchronized,\n            playback_history.totalDurationSeconds\n        FROM playback_history as playback_history\n        LEFT JOIN course as course ON playback_history.courseId = course.id\n        WHERE isSynchronized = 0 AND course.courseType == 'meditation'\n    \n        )\n    ")
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The Long total is narrowed with toInt, with the same 32-bit wrap as id 24.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Id 28 sums seconds with no course filter: every user_progress row with isUserRefetched = 0
    // plus every playback_history row with isSynchronized = 0, kept together by UNION ALL. It
    // returns Int?.
    28 -> {
      val _db = _connection as SqlConnection
      // The first part renames isUserRefetched to isSynchronized only so that both parts of the
      // union have the same column names; that column does not enter the sum. Example: progress
      // rows of 60 and 120 with isUserRefetched = 0, one refetched row of 500, and an
      // unsynchronized playback of 30 give 210.
      val _stmt = _db.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            isUserRefetched AS isSynchronized,\n            durationSeconds AS totalDurationSeconds\n        FROM\n            user_progress\n        WHERE\n            isUserRefetched = 0\n    \n            UNION ALL\n            \n         SELECT\n            id,\n            courseId,\n            partialCourseId,\n            playedAt AS date,\n            type,\n            sessionDurationSeconds,\n            isSynchronized,\n            totalDurationSeconds\n        FROM\n            playback_history\n        WHERE\n            isSynchronized = 0\n    \n        )\n    ")
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The sum is non-null because of COALESCE, so this branch is the one taken whenever a
            // row is stepped.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    else -> {
      // Any id not listed above, including negative ids and ids above 28, lands here and runs the
      // id 28 total as a non-null Int.
      val _db = _connection as SqlConnection
      val _stmt = _db.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            isUserRefetched AS isSynchronized,\n            durationSeconds AS totalDurationSeconds\n        FROM\n            user_progress\n        WHERE\n            isUserRefetched = 0\n    \n            UNION ALL\n            \n         SELECT\n            id,\n            courseId,\n            partialCourseId,\n            playedAt AS date,\n            type,\n            sessionDurationSeconds,\n            isSynchronized,\n            totalDurationSeconds\n        FROM\n            playback_history\n        WHERE\n            isSynchronized = 0\n    \n        )\n    ")
      try {
        val _result: Int
        // Unlike id 28, this branch gives 0 rather than null when no row is stepped, and reads the
        // value without an isNull check, relying on COALESCE to keep it non-null.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads every CourseViewEntity row with isDaily = 1 and maps its 55 columns into
   * CourseViewEntity for id 10. The query has no ORDER BY, so rows come back in whatever order
   * SQLite produces, and a new list is built on each call.
   */
  private fun loadDailyCourses(_connection: SqlConnection): List<CourseViewEntity> {
    val _db = _connection as SqlConnection
    // Only rows whose stored isDaily equals exactly 1 qualify; a stored 2 would be skipped here
    // even though the decoding below would read it as true.
    val _stmt = _db.prepare("\n        SELECT * FROM CourseViewEntity WHERE isDaily = 1\n    ")
    try {
      // All 55 indices are looked up before the first step; if the view lacks any of these names
      // the lookup throws, no row is read, and the finally block still closes the statement.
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
      // No daily rows give an empty list, which the caller receives as List<CourseViewEntity>.
      val _result = mutableListOf<CourseViewEntity>()
      while (_stmt.step()) {
        val _item: CourseViewEntity
        val _tmpId: String
        // id is read as non-null text and is passed to the constructor 31st, not first.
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
        // isFree and the other flags that follow are non-null in the entity; each is read with
        // getLong and no NULL check, then nonzero means true.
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
        // remoteTrackUri is nullable here, unlike the non-null remoteTrackUri of FileEntity in ids
        // 1, 5 and 8.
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
        // Every row returned here has isDaily = 1, so this flag always decodes to true in this
        // loader.
        val _tmpIsDaily: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_2 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
        // number is nullable: NULL stays null, otherwise the Long is narrowed to Int.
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
        // duration and durationTwo stay Long, so no narrowing applies; NULL becomes null.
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
        // date is stored as an integer and goes through InstantConverter.toInstant only after the
        // null test.
        val _tmpDate: Instant?
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_5)
        // courseType is read as non-null text and stored as a plain String.
        val _tmpCourseType: String
        _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
        _tmpIsShareable = _tmp_7 != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpCreatedAt: Instant?
        val _tmp_9: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_9)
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
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
        _tmpIsReadMoreExtended = _tmp_10 != 0
        val _tmpIsEphemeral: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
        _tmpIsEphemeral = _tmp_11 != 0
        val _tmpIsMoment: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
        _tmpIsMoment = _tmp_12 != 0
        val _tmpNewUntil: Instant?
        val _tmp_13: Long?
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_13)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_14 != 0
        val _tmpAudioId: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
        }
        // The two extension positions and playbackPositionInMillis are non-null Long and are read
        // without a NULL check. playbackPositionInMillis is the value ids 3 and 7 compare against
        // 0.
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_15: Long?
        if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_15)
        val _tmpFinishedAt: Instant?
        val _tmp_16: Long?
        if (_stmt.isNull(_columnIndexOfFinishedAt)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_16)
        // isFinished is three-state: NULL stays null, 0 becomes false and any other number becomes
        // true, through let on the nullable Int.
        val _tmpIsFinished: Boolean?
        val _tmp_17: Int?
        if (_stmt.isNull(_columnIndexOfIsFinished)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = _tmp_17?.let { it != 0 }
        // favoriteId is nullable; whether it is set is what the two favourite loaders filter on.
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
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_18 != 0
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
        // fileDownloadProgress is read as a double and narrowed to Float only when present, so a
        // missing value stays null instead of becoming 0.
        val _tmpFileDownloadProgress: Float?
        if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
        _tmpIsProgressVisible = _tmp_19 != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_20: Long?
        if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _stmt.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_20)
        val _tmpIsSmartDownloaded: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
        _tmpIsSmartDownloaded = _tmp_21 != 0
        // backupDailyId is nullable and narrowed from Long to Int when present.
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
        // favoritedAt is the first sort key of the favourite loaders; in this loader it only fills
        // the entity.
        val _tmpFavoritedAt: Instant?
        val _tmp_22: Long?
        if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _stmt.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_22)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
        _tmpIsUserSubscribed = _tmp_23 != 0
        // The constructor takes 55 positional arguments in an order unlike the column reads: title
        // and subtitle come first, id comes 31st, and the two extension positions come last. Many
        // neighbours share a type, such as the String? URI fields and the Boolean flags, so a
        // misplaced argument compiles and silently swaps values.
        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
        _result.add(_item)
      }
      // The list is the try block's value; the statement is closed in finally after mapping
      // finishes or after a row throws.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads daily CourseViewEntity rows that have a non-null favoriteId for id 11, mapping each row
   * as loadDailyCourses does.
   */
  private fun loadFavoriteDailyCourses(_connection: SqlConnection): List<CourseViewEntity> {
    val _db = _connection as SqlConnection
    // Rows are sorted by favoritedAt descending, then number ascending, then createdAt descending.
    // SQLite sorts NULL as the smallest value, so rows without favoritedAt come last, and within
    // equal favoritedAt rows without number come first. Example: favoritedAt 300, 200 and NULL
    // come back in that order. The double space before ORDER BY has no effect.
    val _stmt = _db.prepare("SELECT * FROM CourseViewEntity WHERE favoriteId IS NOT NULL AND isDaily = 1  ORDER BY favoritedAt DESC, number, createdAt DESC")
    try {
      // Columns are found by name, so the column order of SELECT * does not affect the mapping.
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
      // The list keeps the query's sort order because rows are appended in the order they are
      // stepped.
      val _result = mutableListOf<CourseViewEntity>()
      while (_stmt.step()) {
        val _item: CourseViewEntity
        val _tmpId: String
        // id is non-null text here as well; the WHERE clause does not filter on it.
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
        // Flags such as isFree decode as nonzero means true; a stored 0 gives false.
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
        // The remote and HLS URIs are each nullable and checked separately, so one can be present
        // while the other is NULL.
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
        // number is the second sort key; reading it as Int? keeps the NULL rows that the sort
        // placed first within equal favoritedAt.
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
        // date is unrelated to the sort keys; its null handling matches the other timestamps.
        val _tmpDate: Instant?
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_5)
        val _tmpCourseType: String
        _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
        _tmpIsShareable = _tmp_7 != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_8)
        // createdAt is the third sort key, descending, so among rows tied on favoritedAt and
        // number the newest createdAt comes first.
        val _tmpCreatedAt: Instant?
        val _tmp_9: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_9)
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
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
        _tmpIsReadMoreExtended = _tmp_10 != 0
        val _tmpIsEphemeral: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
        _tmpIsEphemeral = _tmp_11 != 0
        val _tmpIsMoment: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
        _tmpIsMoment = _tmp_12 != 0
        val _tmpNewUntil: Instant?
        val _tmp_13: Long?
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_13)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_14 != 0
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
        // playbackPositionInMillis is read as a plain Long; a NULL in this column would not
        // surface as null in this loader.
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_15: Long?
        if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_15)
        val _tmpFinishedAt: Instant?
        val _tmp_16: Long?
        if (_stmt.isNull(_columnIndexOfFinishedAt)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_16)
        // isFinished keeps its three states here: NULL gives null, 0 gives false, anything else
        // true.
        val _tmpIsFinished: Boolean?
        val _tmp_17: Int?
        if (_stmt.isNull(_columnIndexOfIsFinished)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = _tmp_17?.let { it != 0 }
        // The WHERE clause requires favoriteId IS NOT NULL, so the non-null branch is the one
        // taken for every row here, though the field stays Int?.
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
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_18 != 0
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
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
        _tmpIsProgressVisible = _tmp_19 != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_20: Long?
        if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _stmt.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_20)
        val _tmpIsSmartDownloaded: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
        _tmpIsSmartDownloaded = _tmp_21 != 0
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
        // favoritedAt can still be NULL here, because the filter checks favoriteId, not
        // favoritedAt; such rows are the ones sorted last.
        val _tmpFavoritedAt: Instant?
        val _tmp_22: Long?
        if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _stmt.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_22)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
        _tmpIsUserSubscribed = _tmp_23 != 0
        // The same 55-argument positional order as in loadDailyCourses applies; a change to
        // CourseViewEntity's constructor has to be reflected in all four loaders.
        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
        _result.add(_item)
      }
      // Returns the favourites in sort order; with no favourited daily rows the list is empty.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads daily CourseViewEntity rows for id 13 with the same isDaily = 1 query and mapping as
   * loadDailyCourses, returning a new list on every call.
   */
  private fun loadDailyCourseList(_connection: SqlConnection): List<CourseViewEntity> {
    val _db = _connection as SqlConnection
    // With no ORDER BY, two calls may return the same rows in different orders, so callers must
    // not rely on position.
    val _stmt = _db.prepare("\n        SELECT * FROM CourseViewEntity WHERE isDaily = 1\n    ")
    try {
      // A missing column makes this lookup throw before any row is read; the finally block then
      // closes the statement.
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
      // The mutable list is built locally and handed to the caller, who may change it without
      // affecting later calls.
      val _result = mutableListOf<CourseViewEntity>()
      while (_stmt.step()) {
        val _item: CourseViewEntity
        val _tmpId: String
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
        // isFree and isAvailable are separate flags, both non-null and decoded as nonzero means
        // true.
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
        // isDaily always decodes to true here, because only rows with isDaily = 1 are selected.
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDaily).toInt()
        _tmpIsDaily = _tmp_2 != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt()
        _tmpIsDailyRandomizationEnabled = _tmp_3 != 0
        // number may be NULL for a daily row and is then kept as null.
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
        // duration keeps its full 64-bit value; only Int-typed fields are narrowed.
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
        val _tmpDate: Instant?
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfDate)
        }
        // The date timestamp reaches InstantConverter.toInstant as a Long or as null.
        _tmpDate = InstantConverter.toInstant(_tmp_5)
        val _tmpCourseType: String
        _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
        _tmpIsShareable = _tmp_7 != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpCreatedAt: Instant?
        val _tmp_9: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_9)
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
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
        _tmpIsReadMoreExtended = _tmp_10 != 0
        val _tmpIsEphemeral: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
        _tmpIsEphemeral = _tmp_11 != 0
        val _tmpIsMoment: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
        _tmpIsMoment = _tmp_12 != 0
        val _tmpNewUntil: Instant?
        val _tmp_13: Long?
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_13)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_14 != 0
        val _tmpAudioId: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = _stmt.getText(_columnIndexOfAudioId)
        }
        // The extension positions are non-null Long; both are read even when a course offers no
        // extension.
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = _stmt.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo = _stmt.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_15: Long?
        if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_15)
        val _tmpFinishedAt: Instant?
        val _tmp_16: Long?
        if (_stmt.isNull(_columnIndexOfFinishedAt)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_16)
        val _tmpIsFinished: Boolean?
        val _tmp_17: Int?
        if (_stmt.isNull(_columnIndexOfIsFinished)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        }
        // The let runs only for a non-null Int, so a NULL isFinished stays null instead of false.
        _tmpIsFinished = _tmp_17?.let { it != 0 }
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
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_18 != 0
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
        // fileDownloadProgress is Float? and narrowed from double only when present; 0.5 is kept
        // exactly.
        val _tmpFileDownloadProgress: Float?
        if (_stmt.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = _stmt.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
        _tmpIsProgressVisible = _tmp_19 != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_20: Long?
        if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _stmt.getLong(_columnIndexOfDownloadedAt)
        }
        // downloadedAt is a nullable timestamp converted like the other Instant fields.
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_20)
        val _tmpIsSmartDownloaded: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
        _tmpIsSmartDownloaded = _tmp_21 != 0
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
        val _tmpFavoritedAt: Instant?
        val _tmp_22: Long?
        if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _stmt.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_22)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
        _tmpIsUserSubscribed = _tmp_23 != 0
        // Arguments follow CourseViewEntity's constructor order, not the read order; id is again
        // the 31st argument.
        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
        _result.add(_item)
      }
      // The list is returned after all rows are mapped, and the statement is closed in finally.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads favourited daily CourseViewEntity rows for id 14 with the same filter and ordering as
   * loadFavoriteDailyCourses, mapping all 55 columns into CourseViewEntity.
   */
  private fun loadFavoriteDailyCourseList(_connection: SqlConnection): List<CourseViewEntity> {
    val _db = _connection as SqlConnection
    // The filter needs both a non-null favoriteId and isDaily = 1; the ORDER BY puts the newest
    // favoritedAt first and rows without favoritedAt last.
    val _stmt = _db.prepare("SELECT * FROM CourseViewEntity WHERE favoriteId IS NOT NULL AND isDaily = 1  ORDER BY favoritedAt DESC, number, createdAt DESC")
    try {
      // Indices are resolved once per call, so the cost of the name lookups does not grow with the
      // number of rows.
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
      // Rows are appended in sort order, so the first element is the most recently favourited
      // daily course when any favoritedAt is set.
      val _result = mutableListOf<CourseViewEntity>()
      while (_stmt.step()) {
        val _item: CourseViewEntity
        val _tmpId: String
        // id stays non-null text and goes to the constructor in the 31st position.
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
        // Every row here passed isDaily = 1, so this flag always decodes to true.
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
        val _tmpDate: Instant?
        val _tmp_5: Long?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfDate)
        }
        // date is not a sort key here; only favoritedAt, number and createdAt decide the order.
        _tmpDate = InstantConverter.toInstant(_tmp_5)
        val _tmpCourseType: String
        _tmpCourseType = _stmt.getText(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (_stmt.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = _stmt.getText(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsShareable).toInt()
        _tmpIsShareable = _tmp_7 != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_8: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        // updatedAt is converted only after its null check; a NULL column gives null.
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpCreatedAt: Instant?
        val _tmp_9: Long?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_9)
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
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfIsReadMoreExtended).toInt()
        _tmpIsReadMoreExtended = _tmp_10 != 0
        val _tmpIsEphemeral: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfIsEphemeral).toInt()
        _tmpIsEphemeral = _tmp_11 != 0
        val _tmpIsMoment: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfIsMoment).toInt()
        _tmpIsMoment = _tmp_12 != 0
        val _tmpNewUntil: Instant?
        val _tmp_13: Long?
        if (_stmt.isNull(_columnIndexOfNewUntil)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_13)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt()
        _tmpIsEmbeddingBackgroundAudio = _tmp_14 != 0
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
        // playbackPositionInMillis is read directly as Long; a reset through ids 16 to 19 writes 0
        // into playback_details, which this field reflects only if the view draws on that table.
        _tmpPlaybackPositionInMillis = _stmt.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_15: Long?
        if (_stmt.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _stmt.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_15)
        val _tmpFinishedAt: Instant?
        val _tmp_16: Long?
        if (_stmt.isNull(_columnIndexOfFinishedAt)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _stmt.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_16)
        val _tmpIsFinished: Boolean?
        val _tmp_17: Int?
        if (_stmt.isNull(_columnIndexOfIsFinished)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        }
        // A stored 1 gives true, 0 gives false and NULL gives null for isFinished.
        _tmpIsFinished = _tmp_17?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (_stmt.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          // favoriteId is present on every row of this loader because of the WHERE clause.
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
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsProgressSynchronized).toInt()
        _tmpIsProgressSynchronized = _tmp_18 != 0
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
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfIsProgressVisible).toInt()
        _tmpIsProgressVisible = _tmp_19 != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_20: Long?
        if (_stmt.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_20 = null
        } else {
          _tmp_20 = _stmt.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_20)
        val _tmpIsSmartDownloaded: Boolean
        val _tmp_21: Int
        _tmp_21 = _stmt.getLong(_columnIndexOfIsSmartDownloaded).toInt()
        _tmpIsSmartDownloaded = _tmp_21 != 0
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
        val _tmpFavoritedAt: Instant?
        val _tmp_22: Long?
        if (_stmt.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_22 = null
        } else {
          _tmp_22 = _stmt.getLong(_columnIndexOfFavoritedAt)
        }
        // favoritedAt is the first sort key; a null value here marks a row the query placed at the
        // end.
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_22)
        val _tmpIsUserSubscribed: Boolean
        val _tmp_23: Int
        _tmp_23 = _stmt.getLong(_columnIndexOfIsUserSubscribed).toInt()
        _tmpIsUserSubscribed = _tmp_23 != 0
        // The 55 arguments must match CourseViewEntity's constructor order exactly; several
        // adjacent String? and Boolean parameters mean a wrong order still compiles.
        _item = CourseViewEntity(_tmpTitle,_tmpSubtitle,_tmpIsFree,_tmpIsAvailable,_tmpImage,_tmpHeadImage,_tmpFavoriteId,_tmpProgressId,_tmpIsProgressSynchronized,_tmpRemoteTrackUri,_tmpHlsTrackUri,_tmpRemoteTrackUriTwo,_tmpHlsTrackUriTwo,_tmpLocalTrackUri,_tmpLocalTrackUriTwo,_tmpBackupDailyId,_tmpNumber,_tmpIsExtendingSessionAvailable,_tmpThumbnail,_tmpHeadThumbnail,_tmpDuration,_tmpDurationTwo,_tmpIsFinished,_tmpFinishedAt,_tmpDate,_tmpCourseType,_tmpFileDownloadProgress,_tmpIsProgressVisible,_tmpPlaybackPositionInMillis,_tmpLastTimeListenedAt,_tmpId,_tmpIsShareable,_tmpIsDaily,_tmpIsDailyRandomizationEnabled,_tmpPlayerTitle,_tmpFavoritedAt,_tmpCustomName,_tmpUpdatedAt,_tmpCreatedAt,_tmpColorDark,_tmpColorLight,_tmpDownloadedAt,_tmpIsSmartDownloaded,_tmpCourseMoreInfoId,_tmpDescription,_tmpCourseSubtitle,_tmpIsReadMoreExtended,_tmpAudioId,_tmpNewUntil,_tmpIsMoment,_tmpIsUserSubscribed,_tmpIsEphemeral,_tmpIsEmbeddingBackgroundAudio,_tmpExtensionPositionInMillis,_tmpExtensionPositionInMillisTwo)
        _result.add(_item)
      }
      // The sorted list is the try block's value, and the statement is closed in finally once it
      // is built.
      _result
    } finally {
      _stmt.close()
    }
  }
}
