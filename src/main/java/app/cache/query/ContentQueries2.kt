/*
 * Runs one of thirty fixed operations over a local SQL cache of programs, courses, playlists,
 * authors and tags, chosen by the queryId the instance is built with. invoke casts its single
 * argument either to a SqlConnection or to a list of program entities, then calls the matching
 * private method. Each database method prepares one statement, steps through rows with next(),
 * turns column values into entity objects and closes the statement in a finally block, so it is
 * released on success and on exceptions alike. The list methods do no I/O; they key program units,
 * unit items and completion screens by their parent or owner. Nothing is kept between calls except
 * queryId, and only case 12 writes to the database.
 */
package app.cache.query

import app.entity.AudienceType
import app.entity.AuthorCourseEntity
import app.entity.AuthorEntity2
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.AuthorPackEntity
import app.entity.CourseTagEntity
import app.entity.CourseTagWithDetailsEntity
import app.entity.CourseViewEntity
import app.entity.FeedItemType
import app.entity.PlaylistSessionEntity
import app.entity.ProgramCategory
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramInterval
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramType
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.entity.ProgramUnitItemKind
import app.entity.TagEntity
import app.entity.UserKind
import com.bumptech.glide.h_2
import converter.InstantConverter
import db.SqlConnection
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import playlist.PlaylistViewEntity

/**
 * Implements Function1 so an instance can be passed wherever an (Any?) -> Any? function is
 * expected; the caller must cast the Any? result back to the List, Map, Int or Unit its queryId
 * produces. The opt-in covers the kotlin.time.Instant values built by the timestamp conversions
 * below.
 */
@OptIn(ExperimentalTime::class)
public class ContentQueries2(
  public val queryId: Int,
) : Function1<Any?, Any?> {
  // The second argument is ignored.
  public constructor(queryId: Int, ignored: Any?) : this(queryId)

  // Cases 20 to 25 receive a list, every other case a database connection.
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(input: Any?): Any? = when (queryId) {
    // Any input that is not a SqlConnection makes this as-cast throw ClassCastException before a
    // statement is prepared, and a null input throws NullPointerException because the target type
    // is non-null. Case 0 returns daily favorite course views as List<CourseViewEntity>.
    0 -> queryFavoriteCourseViews(input as SqlConnection)
    // Case 1 yields List<String> of backup ids, while cases 2 and 3 yield an Int count, so the
    // result type depends on the id as well as the table.
    1 -> queryBackupDailyCourseIds(input as SqlConnection)
    // Cases 2 and 3 run the same COUNT statement with the same mapping, so for unchanged table
    // contents both return the same Int.
    2 -> countBackupDailyCourses(input as SqlConnection)
    3 -> countBackupDailyCourses2(input as SqlConnection)
    // Cases 4 and 15 share one SQL text and one mapping; both return author-course links paired
    // with their author, ordered by position.
    4 -> queryAuthorCoursesWithAuthor(input as SqlConnection)
    // Cases 5 and 16 share the query for non-hidden playlists ordered by id descending, so the
    // same rows come back through either id.
    5 -> queryVisiblePlaylistQueue(input as SqlConnection)
    // Cases 6 and 17 return a List, not a single entity, holding at most one course view because
    // their SQL ends in LIMIT 1.
    6 -> queryCourseViews(input as SqlConnection)
    7 -> queryPlaylistSessions(input as SqlConnection)
    // Cases 7 and 8 both read the whole playlist_session table with identical code.
    8 -> queryPlaylistSessions2(input as SqlConnection)
    // Cases 9 and 14 both return every course_tag row joined to its tag, with no ordering clause.
    9 -> queryCourseTagsWithTag(input as SqlConnection)
    // Cases 10 and 19 both return moment course views ordered by lastTimeListenedAt.
    10 -> queryMomentCourseViews(input as SqlConnection)
    // Cases 11 and 18 both return author-pack links with their author, ordered by position.
    11 -> queryAuthorPacksWithAuthor(input as SqlConnection)
    // Case 12 is the one branch that changes data; it returns Unit, so a caller casting every
    // result to a collection would fail here.
    12 -> resetReadMoreExtended(input as SqlConnection)
    // Case 13 returns course ids as List<String>, in the order set by the intro pack query.
    13 -> queryCaldeLixIds(input as SqlConnection)
    14 -> queryCourseTagRelations(input as SqlConnection)
    15 -> queryAuthorCourseLinks(input as SqlConnection)
    16 -> queryVisiblePlaylists2(input as SqlConnection)
    17 -> queryCourseViews2(input as SqlConnection)
    18 -> queryAuthorPacksWithAuthor2(input as SqlConnection)
    19 -> queryMomentCourseViews2(input as SqlConnection)
    // For the list cases the cast checks only that the input is a List, because the element type
    // is erased at run time; a list of some other entity type passes here and then throws
    // ClassCastException inside the grouping lambda when the first element's property is read. An
    // empty list of any type passes and produces an empty map.
    20 -> groupUnitsByPart(input as List<ProgramUnitEntity>)
    21 -> groupUnitsByPart2(input as List<ProgramUnitEntity>)
    // Cases 22 and 24 group unit items by unit and return the same map for the same input.
    22 -> groupItemsByUnit(input as List<ProgramUnitItemEntity>)
    // Cases 23 and 25 key completion screens by owner and return the same map for the same input.
    23 -> mapScreensByOwner(input as List<ProgramCompletionScreenEntity>)
    24 -> groupItemsByUnit2(input as List<ProgramUnitItemEntity>)
    25 -> mapScreensByOwner2(input as List<ProgramCompletionScreenEntity>)
    // Cases 26 to 28 sort by parent id then position in SQL, so their lists arrive already in
    // position order within each parent.
    26 -> queryRecommendedContents(input as SqlConnection)
    27 -> queryProgramUnitItems(input as SqlConnection)
    // 28 is the last explicit id; every other value, such as -1, 29 or 1000, reaches the else
    // branch and reads the program table.
    28 -> queryProgramParts(input as SqlConnection)
    else -> queryPrograms(input as SqlConnection)
  }

  /**
   * Reads every program row into a ProgramEntity list with no ORDER BY, so the list order is
   * whatever the database returns; an empty table gives an empty list rather than null.
   */
  private fun queryPrograms(connection: SqlConnection): Any {
    // The statement is prepared before the try, so if prepare throws there is nothing to close;
    // from the try onward the finally block closes it on every path, including exceptions from the
    // parsers.
    val result = connection.prepare("SELECT * FROM program")
    try {
      val _result: MutableList<ProgramEntity> = mutableListOf()
      // Each Int obtained here for a column name is computed once, after prepare and before the
      // first next(), and then reused as the position for that column on every row; the reads in
      // the loop take positions, never names.
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfSubtitle: Int = h_2.v(result, "subtitle")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfSummary: Int = h_2.v(result, "summary")
      val _columnIndexOfSummaryTitle: Int = h_2.v(result, "summaryTitle")
      val _columnIndexOfLabel: Int = h_2.v(result, "label")
      val _columnIndexOfLabelUntil: Int = h_2.v(result, "labelUntil")
      val _columnIndexOfIsNewUntil: Int = h_2.v(result, "isNewUntil")
      val _columnIndexOfPublishDate: Int = h_2.v(result, "publishDate")
      val _columnIndexOfIsAutoPlayEnabled: Int =
          h_2.v(result, "isAutoPlayEnabled")
      val _columnIndexOfCategory: Int = h_2.v(result, "category")
      val _columnIndexOfType: Int = h_2.v(result, "type")
      val _columnIndexOfInterval: Int = h_2.v(result, "interval")
      val _columnIndexOfImageUrl: Int = h_2.v(result, "imageUrl")
      // Each pass of the loop maps one row; when next() returns false the loop ends, so zero rows
      // simply leave the list empty.
      while (result.next()) {
        val _tmpId: String
        // id and title are read without an isNull check, which is what lets ProgramEntity receive
        // them as non-null Strings.
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpTitle: String
        _tmpTitle = result.getString(_columnIndexOfTitle)
        // Nullable text follows one pattern throughout: an SQL NULL becomes Kotlin null and any
        // other value is read as a String. The same check repeats for description, summary,
        // summaryTitle, label and imageUrl.
        val _tmpSubtitle: String?
        if (result.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = result.getString(_columnIndexOfSubtitle)
        }
        val _tmpDescription: String?
        if (result.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getString(_columnIndexOfDescription)
        }
        val _tmpSummary: String?
        if (result.isNull(_columnIndexOfSummary)) {
          _tmpSummary = null
        } else {
          _tmpSummary = result.getString(_columnIndexOfSummary)
        }
        val _tmpSummaryTitle: String?
        if (result.isNull(_columnIndexOfSummaryTitle)) {
          _tmpSummaryTitle = null
        } else {
          _tmpSummaryTitle = result.getString(_columnIndexOfSummaryTitle)
        }
        val _tmpLabel: String?
        if (result.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = result.getString(_columnIndexOfLabel)
        }
        // Timestamps are stored as numbers; the Long, or null when the column is NULL, goes
        // through InstantConverter.toInstant, and the Instant? it returns is kept without any
        // further check, so labelUntil, isNewUntil and publishDate may all end up null.
        val _tmpLabelUntil: Instant?
        val _tmp: Long?
        if (result.isNull(_columnIndexOfLabelUntil)) {
          _tmp = null
        } else {
          _tmp = result.getLong(_columnIndexOfLabelUntil)
        }
        _tmpLabelUntil = InstantConverter.toInstant(_tmp)
        val _tmpIsNewUntil: Instant?
        val _tmp_1: Long?
        if (result.isNull(_columnIndexOfIsNewUntil)) {
          _tmp_1 = null
        } else {
          _tmp_1 = result.getLong(_columnIndexOfIsNewUntil)
        }
        _tmpIsNewUntil = InstantConverter.toInstant(_tmp_1)
        val _tmpPublishDate: Instant?
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfPublishDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfPublishDate)
        }
        _tmpPublishDate = InstantConverter.toInstant(_tmp_2)
        // isAutoPlayEnabled has no isNull check; the stored number is narrowed with toInt() and
        // any non-zero result counts as true, so 1 and 2 give true and 0 gives false. toInt keeps
        // only the low 32 bits, so a stored 4294967296 would also read as false.
        val _tmpIsAutoPlayEnabled: Boolean
        _tmpIsAutoPlayEnabled = result.getLong(_columnIndexOfIsAutoPlayEnabled).toInt() != 0
        // category, type and interval are nullable; only non-NULL text is handed to the ProgramDao
        // parse methods, so those methods are never called with null from this class.
        val _tmpCategory: ProgramCategory?
        if (result.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = ProgramDao.parseProgramCategory(result.getString(_columnIndexOfCategory))
        }
        val _tmpType: ProgramType?
        if (result.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = ProgramDao.parseProgramType(result.getString(_columnIndexOfType))
        }
        val _tmpInterval: ProgramInterval?
        if (result.isNull(_columnIndexOfInterval)) {
          _tmpInterval = null
        } else {
          _tmpInterval = ProgramDao.parseProgramInterval(result.getString(_columnIndexOfInterval))
        }
        val _tmpImageUrl: String?
        if (result.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = result.getString(_columnIndexOfImageUrl)
        }
        // Constructor arguments are passed by name, so their order here need not match the order
        // in which the columns were read.
        _result.add(
          ProgramEntity(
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
        )
      }
      // Returning from inside try still runs the finally block, so the statement is closed before
      // the caller receives the list.
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns the number of backup_daily_course rows as an Int. COUNT(*) produces a single row even
   * for an empty table, so that case reads 0 from the row; the else branch covers only a result
   * with no row at all.
   */
  private fun countBackupDailyCourses(connection: SqlConnection): Any {
    val result = connection.prepare("SELECT COUNT(*) FROM backup_daily_course")
    try {
      val _result: Int
      if (result.next()) {
        // The count is at position 0 and arrives as a Long; narrowing to Int wraps values above
        // 2147483647, so 2147483648 would be reported as -2147483648.
        _result = result.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Same statement and mapping as countBackupDailyCourses, reached through case 3; an edit to one
   * does not reach the other, so both must change together for cases 2 and 3 to keep returning the
   * same value.
   */
  private fun countBackupDailyCourses2(connection: SqlConnection): Any {
    val result = connection.prepare("SELECT COUNT(*) FROM backup_daily_course")
    try {
      val _result: Int
      if (result.next()) {
        _result = result.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Joins each author_course row to its author row and returns AuthorForCourseEntity pairs ordered
   * by author_course.position. The INNER JOIN leaves out links whose authorId has no author, so
   * the list can be shorter than author_course.
   */
  private fun queryAuthorCoursesWithAuthor(connection: SqlConnection): Any {
    // Every column is aliased and then read by fixed position 0 to 5 rather than by name, so the
    // order of the select list is part of the contract: moving a column in this SQL without moving
    // its index below would put values into the wrong fields. trimMargin strips the indentation
    // and the leading | from each line; what is left is only whitespace to SQL.
    val result = connection.prepare("""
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
        """.trimMargin())
    try {
      val _result: MutableList<AuthorForCourseEntity> = mutableListOf()
      // One link object and one author object are built per joined row; no rows gives an empty
      // list.
      while (result.next()) {
        val _tmp: AuthorCourseEntity
        val _tmpAuthorId: String
        // Positions 0 to 3 are authorId, courseId, type and position in select order; courseId
        // comes from position 1 even though it is passed after position in the constructor call.
        _tmpAuthorId = result.getString(0)
        val _tmpCourseId: String
        _tmpCourseId = result.getString(1)
        val _tmpType: String
        _tmpType = result.getString(2)
        val _tmpPosition: Int
        // position is narrowed from Long to Int, so 7 stays 7 while 2147483648 would wrap to
        // -2147483648; the SQL ordering uses the stored value, not this narrowed one.
        _tmpPosition = result.getLong(3).toInt()
        _tmp = AuthorCourseEntity(
          authorId = _tmpAuthorId,
          position = _tmpPosition,
          courseId = _tmpCourseId,
          type = _tmpType,
        )
        val _tmpAuthor: AuthorEntity2
        val _tmpId: String
        // Positions 4 and 5 hold author.id and author.name; because of the join condition, the id
        // read here always equals the authorId read from position 0.
        _tmpId = result.getString(4)
        val _tmpName: String
        _tmpName = result.getString(5)
        _tmpAuthor = AuthorEntity2(
          id = _tmpId,
          name = _tmpName,
        )
        // Each row gets its own author object, so an author linked to three courses appears as
        // three separate AuthorEntity2 instances built from the same values.
        _result.add(AuthorForCourseEntity(_tmp, _tmpAuthor))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns playlists whose isHidden equals 0, ordered by id descending; rows with any other
   * isHidden value are left out by the database, not by the mapping.
   */
  private fun queryVisiblePlaylistQueue(connection: SqlConnection): Any {
    val result = connection.prepare("""
        |
        |        SELECT * FROM PlaylistViewEntity 
        |        WHERE isHidden = 0
        |        ORDER BY id DESC
        |    
        """.trimMargin())
    try {
      val _result: MutableList<PlaylistViewEntity> = mutableListOf()
      // The Int obtained for each column name is computed once per call and reused on every row,
      // as in queryPrograms.
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfClientId: Int = h_2.v(result, "clientId")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfImageUri: Int = h_2.v(result, "imageUri")
      val _columnIndexOfIsHidden: Int = h_2.v(result, "isHidden")
      val _columnIndexOfType: Int = h_2.v(result, "type")
      val _columnIndexOfCreatedAt: Int = h_2.v(result, "createdAt")
      val _columnIndexOfUpdatedAt: Int = h_2.v(result, "updatedAt")
      val _columnIndexOfNewUntil: Int = h_2.v(result, "newUntil")
      val _columnIndexOfIsBookmarked: Int = h_2.v(result, "isBookmarked")
      val _columnIndexOfBookmarkedAt: Int = h_2.v(result, "bookmarkedAt")
      val _columnIndexOfIsPinned: Int = h_2.v(result, "isPinned")
      // Each row becomes one PlaylistViewEntity, appended in the order the SQL returns them.
      while (result.next()) {
        val _tmp_1: PlaylistViewEntity
        val _tmpId_1: String
        _tmpId_1 = result.getString(_columnIndexOfId)
        // clientId and imageUri may be NULL and become null; title and description below are read
        // as non-null text without a check.
        val _tmpClientId: String?
        if (result.isNull(_columnIndexOfClientId)) {
          _tmpClientId = null
        } else {
          _tmpClientId = result.getString(_columnIndexOfClientId)
        }
        val _tmpTitle: String
        _tmpTitle = result.getString(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = result.getString(_columnIndexOfDescription)
        val _tmpImageUri: String?
        if (result.isNull(_columnIndexOfImageUri)) {
          _tmpImageUri = null
        } else {
          _tmpImageUri = result.getString(_columnIndexOfImageUri)
        }
        val _tmpIsHidden: Boolean
        // isHidden is still mapped even though the WHERE clause keeps only rows where it equals 0,
        // so it reads as false for the rows this query returns.
        _tmpIsHidden = result.getLong(_columnIndexOfIsHidden).toInt() != 0
        val _tmpType_1: UserKind
        // type is read without a null check and its text goes straight to
        // AppDatabase2.parseUserKind, which gives the non-null UserKind stored in the entity.
        _tmpType_1 = AppDatabase2.parseUserKind(result.getString(_columnIndexOfType))
        // createdAt and updatedAt are required: the nullable Long goes through
        // InstantConverter.toInstant, and if that yields null, error() throws
        // IllegalStateException with the quoted message. That aborts the whole read and discards
        // the rows mapped so far, while the finally block still closes the statement.
        val _tmpCreatedAt: Instant
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfCreatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_2)
            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        val _tmpUpdatedAt: Instant
        val _tmp_3: Long?
        if (result.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_3)
            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        // newUntil and bookmarkedAt stay nullable, unlike the two required timestamps above, so a
        // NULL there never stops the read.
        val _tmpNewUntil: Instant?
        val _tmp_4: Long?
        if (result.isNull(_columnIndexOfNewUntil)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_4)
        val _tmpIsBookmarked: Boolean
        // isBookmarked and isPinned use the non-zero rule: 0 reads as false and any other stored
        // integer, such as 1, as true.
        _tmpIsBookmarked = result.getLong(_columnIndexOfIsBookmarked).toInt() != 0
        val _tmpBookmarkedAt: Instant?
        val _tmp_5: Long?
        if (result.isNull(_columnIndexOfBookmarkedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = result.getLong(_columnIndexOfBookmarkedAt)
        }
        _tmpBookmarkedAt = InstantConverter.toInstant(_tmp_5)
        val _tmpIsPinned: Boolean
        _tmpIsPinned = result.getLong(_columnIndexOfIsPinned).toInt() != 0
        // Named arguments let the constructor order differ from the read order; the isHidden
        // argument is passed near the end although it was read fifth.
        _tmp_1 = PlaylistViewEntity(
          id = _tmpId_1,
          clientId = _tmpClientId,
          title = _tmpTitle,
          description = _tmpDescription,
          imageUri = _tmpImageUri,
          type = _tmpType_1,
          createdAt = _tmpCreatedAt,
          updatedAt = _tmpUpdatedAt,
          newUntil = _tmpNewUntil,
          isBookmarked = _tmpIsBookmarked,
          bookmarkedAt = _tmpBookmarkedAt,
          isHidden = _tmpIsHidden,
          isPinned = _tmpIsPinned,
        )
        _result.add(_tmp_1)
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns only the id column of backup_daily_course, in database order, as List<String>; an
   * empty table gives an empty list.
   */
  private fun queryBackupDailyCourseIds(connection: SqlConnection): Any {
    val result = connection.prepare("SELECT id FROM backup_daily_course")
    try {
      val _result: MutableList<String> = mutableListOf()
      while (result.next()) {
        // The single selected column is always at position 0, so this method reads it directly
        // without obtaining any column positions first.
        _result.add(result.getString(0))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Picks the newest course view that has a backupDailyId: highest date first, then lowest number,
   * then lowest id as tie-breakers.
   */
  private fun queryCourseViews(connection: SqlConnection): Any {
    // Example: among rows with date 100, number 2, id "a"; date 100, number 1, id "z"; and date
    // 90, number 0, id "b", the second row is returned, because the date tie at 100 is settled by
    // the lower number before id is compared. LIMIT 1 keeps the list at zero or one element.
    val result =
        connection.prepare("SELECT * FROM CourseViewEntity WHERE backupDailyId IS NOT NULL  ORDER BY date DESC, number ASC, id ASC LIMIT 1")
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      // The positions for all CourseViewEntity columns are computed before the first next(); the
      // loop below reads the row only through these Int values.
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfSubtitle: Int = h_2.v(result, "subtitle")
      val _columnIndexOfIsFree: Int = h_2.v(result, "isFree")
      val _columnIndexOfIsAvailable: Int = h_2.v(result, "isAvailable")
      val _columnIndexOfImage: Int = h_2.v(result, "image")
      val _columnIndexOfHeadImage: Int = h_2.v(result, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = h_2.v(result,
          "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = h_2.v(result, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(result,
          "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(result,
          "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = h_2.v(result, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int =
          h_2.v(result, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = h_2.v(result, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int =
          h_2.v(result, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = h_2.v(result, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = h_2.v(result,
          "headThumbnail")
      val _columnIndexOfDuration: Int = h_2.v(result, "duration")
      val _columnIndexOfDurationTwo: Int = h_2.v(result, "durationTwo")
      val _columnIndexOfDate: Int = h_2.v(result, "date")
      val _columnIndexOfCourseType: Int = h_2.v(result, "courseType")
      val _columnIndexOfPlayerTitle: Int = h_2.v(result, "playerTitle")
      val _columnIndexOfIsShareable: Int = h_2.v(result, "isShareable")
      val _columnIndexOfUpdatedAt: Int = h_2.v(result, "updatedAt")
      val _columnIndexOfCreatedAt: Int = h_2.v(result, "createdAt")
      val _columnIndexOfColorDark: Int = h_2.v(result, "colorDark")
      val _columnIndexOfColorLight: Int = h_2.v(result, "colorLight")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfCourseSubtitle: Int = h_2.v(result,
          "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int =
          h_2.v(result, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = h_2.v(result, "isEphemeral")
      val _columnIndexOfIsMoment: Int = h_2.v(result, "isMoment")
      val _columnIndexOfNewUntil: Int = h_2.v(result, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
          h_2.v(result, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = h_2.v(result, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int =
          h_2.v(result, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int =
          h_2.v(result, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int =
          h_2.v(result, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int =
          h_2.v(result, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = h_2.v(result, "finishedAt")
      val _columnIndexOfIsFinished: Int = h_2.v(result, "isFinished")
      val _columnIndexOfFavoriteId: Int = h_2.v(result, "favoriteId")
      val _columnIndexOfCustomName: Int = h_2.v(result, "customName")
      val _columnIndexOfProgressId: Int = h_2.v(result, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int =
          h_2.v(result, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = h_2.v(result,
          "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(result,
          "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int =
          h_2.v(result, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = h_2.v(result,
          "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = h_2.v(result, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = h_2.v(result,
          "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = h_2.v(result,
          "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = h_2.v(result,
          "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = h_2.v(result, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = h_2.v(result,
          "isUserSubscribed")
      // With LIMIT 1 this loop runs at most once, but it is written the same way as the unbounded
      // course-view queries.
      while (result.next()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        // id and courseType are the only text columns of a course view read without an isNull
        // check; every other text column below may come back null.
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpTitle: String?
        if (result.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = result.getString(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (result.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = result.getString(_columnIndexOfSubtitle)
        }
        val _tmpIsFree: Boolean
        // The Boolean flags here are read with no isNull check and mapped by the non-zero rule;
        // only isFinished further down keeps NULL as a third state.
        _tmpIsFree = result.getLong(_columnIndexOfIsFree).toInt() != 0
        val _tmpIsAvailable: Boolean
        _tmpIsAvailable = result.getLong(_columnIndexOfIsAvailable).toInt() != 0
        val _tmpImage: String?
        if (result.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = result.getString(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (result.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = result.getString(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (result.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = result.getString(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (result.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = result.getString(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (result.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = result.getString(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (result.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = result.getString(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        // isDaily and isDailyRandomizationEnabled are separate flags and are read independently;
        // one being true says nothing about the other.
        _tmpIsDaily = result.getLong(_columnIndexOfIsDaily).toInt() != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        _tmpIsDailyRandomizationEnabled =
            result.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
        // number is a nullable Int; a non-NULL value is narrowed from Long, so 3 stays 3 while
        // values above 2147483647 would wrap to negatives.
        val _tmpNumber: Int?
        if (result.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = result.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        _tmpIsExtendingSessionAvailable =
            result.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0
        val _tmpThumbnail: String?
        if (result.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = result.getString(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (result.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = result.getString(_columnIndexOfHeadThumbnail)
        }
        // duration and durationTwo are kept as Long and not narrowed, unlike number, favoriteId
        // and backupDailyId.
        val _tmpDuration: Long?
        if (result.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = result.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (result.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = result.getLong(_columnIndexOfDurationTwo)
        }
        // date is a sort key of this query; it is stored as a Long and converted through
        // InstantConverter, which receives null when the column is NULL.
        val _tmpDate: Instant?
        val _tmp_1: Long?
        if (result.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = result.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_1)
        // courseType stays a plain String here; no parser is applied, unlike the enum-like program
        // columns.
        val _tmpCourseType: String
        _tmpCourseType = result.getString(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (result.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = result.getString(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        _tmpIsShareable = result.getLong(_columnIndexOfIsShareable).toInt() != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
        val _tmpCreatedAt: Instant?
        val _tmp_3: Long?
        if (result.isNull(_columnIndexOfCreatedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_3)
        val _tmpColorDark: String?
        if (result.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = result.getString(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (result.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = result.getString(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (result.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getString(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (result.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = result.getString(_columnIndexOfCourseSubtitle)
        }
        // isReadMoreExtended is the flag that case 12 clears in the course table.
        val _tmpIsReadMoreExtended: Boolean
        _tmpIsReadMoreExtended = result.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
        val _tmpIsEphemeral: Boolean
        _tmpIsEphemeral = result.getLong(_columnIndexOfIsEphemeral).toInt() != 0
        val _tmpIsMoment: Boolean
        _tmpIsMoment = result.getLong(_columnIndexOfIsMoment).toInt() != 0
        val _tmpNewUntil: Instant?
        val _tmp_4: Long?
        if (result.isNull(_columnIndexOfNewUntil)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_4)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        _tmpIsEmbeddingBackgroundAudio =
            result.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
        val _tmpAudioId: String?
        if (result.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = result.getString(_columnIndexOfAudioId)
        }
        // The three millisecond positions are non-null Longs read without an isNull check, so the
        // entity never receives null for them.
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = result.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            result.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = result.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_5: Long?
        if (result.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = result.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_5)
        val _tmpFinishedAt: Instant?
        val _tmp_6: Long?
        if (result.isNull(_columnIndexOfFinishedAt)) {
          _tmp_6 = null
        } else {
          _tmp_6 = result.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_6)
        // isFinished has three states: NULL stays null, 0 becomes false and any other integer
        // becomes true, so 1 gives true. The Int? is built first so the let block runs only for a
        // non-NULL column.
        val _tmpIsFinished: Boolean?
        val _tmp_7: Int?
        if (result.isNull(_columnIndexOfIsFinished)) {
          _tmp_7 = null
        } else {
          _tmp_7 = result.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = _tmp_7?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (result.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          // favoriteId is a nullable Int narrowed from Long, the same way as number.
          _tmpFavoriteId = result.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (result.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = result.getString(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (result.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = result.getString(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        _tmpIsProgressSynchronized =
            result.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
        val _tmpLocalTrackUri: String?
        if (result.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = result.getString(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (result.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = result.getString(_columnIndexOfLocalTrackUriTwo)
        }
        // fileDownloadProgress is read as a Double and narrowed to Float, so a stored 0.1 becomes
        // the nearest Float with some precision lost; NULL stays null.
        val _tmpFileDownloadProgress: Float?
        if (result.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = result.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        _tmpIsProgressVisible = result.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_8: Long?
        if (result.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = result.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpIsSmartDownloaded: Boolean
        _tmpIsSmartDownloaded = result.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
        // The WHERE clause guarantees a non-NULL backupDailyId for every row this query returns,
        // yet it still goes through the isNull check shared by all course-view mappings.
        val _tmpBackupDailyId: Int?
        if (result.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = result.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (result.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = result.getString(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_9: Long?
        if (result.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = result.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpIsUserSubscribed: Boolean
        _tmpIsUserSubscribed = result.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
        // Named arguments let the constructor follow a different order from the reads; adding a
        // column needs a position lookup above, a read in the loop and an argument here, in all
        // five course-view methods.
        _tmp = CourseViewEntity(
          id = _tmpId,
          title = _tmpTitle,
          subtitle = _tmpSubtitle,
          isFree = _tmpIsFree,
          isAvailable = _tmpIsAvailable,
          image = _tmpImage,
          headImage = _tmpHeadImage,
          favoriteId = _tmpFavoriteId,
          progressId = _tmpProgressId,
          isProgressSynchronized = _tmpIsProgressSynchronized,
          remoteTrackUri = _tmpRemoteTrackUri,
          hlsTrackUri = _tmpHlsTrackUri,
          remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
          hlsTrackUriTwo = _tmpHlsTrackUriTwo,
          localTrackUri = _tmpLocalTrackUri,
          localTrackUriTwo = _tmpLocalTrackUriTwo,
          backupDailyId = _tmpBackupDailyId,
          number = _tmpNumber,
          isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
          thumbnail = _tmpThumbnail,
          headThumbnail = _tmpHeadThumbnail,
          duration = _tmpDuration,
          durationTwo = _tmpDurationTwo,
          isFinished = _tmpIsFinished,
          finishedAt = _tmpFinishedAt,
          date = _tmpDate,
          courseType = _tmpCourseType,
          fileDownloadProgress = _tmpFileDownloadProgress,
          isProgressVisible = _tmpIsProgressVisible,
          playbackPositionInMillis = _tmpPlaybackPositionInMillis,
          lastTimeListenedAt = _tmpLastTimeListenedAt,
          isShareable = _tmpIsShareable,
          isDaily = _tmpIsDaily,
          isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
          playerTitle = _tmpPlayerTitle,
          favoritedAt = _tmpFavoritedAt,
          customName = _tmpCustomName,
          updatedAt = _tmpUpdatedAt,
          createdAt = _tmpCreatedAt,
          colorDark = _tmpColorDark,
          colorLight = _tmpColorLight,
          downloadedAt = _tmpDownloadedAt,
          isSmartDownloaded = _tmpIsSmartDownloaded,
          courseMoreInfoId = _tmpCourseMoreInfoId,
          description = _tmpDescription,
          courseSubtitle = _tmpCourseSubtitle,
          isReadMoreExtended = _tmpIsReadMoreExtended,
          audioId = _tmpAudioId,
          newUntil = _tmpNewUntil,
          isMoment = _tmpIsMoment,
          isUserSubscribed = _tmpIsUserSubscribed,
          isEphemeral = _tmpIsEphemeral,
          isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
          extensionPositionInMillis = _tmpExtensionPositionInMillis,
          extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
        )
        _result.add(_tmp)
      }
      // The returned list has zero or one element because of LIMIT 1.
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns every playlist_session row, one PlaylistSessionEntity each, with no ORDER BY; case 8
   * runs the same code.
   */
  private fun queryPlaylistSessions(connection: SqlConnection): Any {
    val result = connection.prepare("""
        |
        |        SELECT * FROM playlist_session
        |    
        """.trimMargin())
    try {
      val _result: MutableList<PlaylistSessionEntity> = mutableListOf()
      // The four column positions are obtained once per call before the loop.
      val _columnIndexOfSessionId: Int = h_2.v(result, "sessionId")
      val _columnIndexOfPlaylistId: Int = h_2.v(result, "playlistId")
      val _columnIndexOfSessionType: Int = h_2.v(result, "sessionType")
      val _columnIndexOfSessionPlaylistNumber: Int =
          h_2.v(result, "sessionPlaylistNumber")
      while (result.next()) {
        val _tmpSessionId: String
        _tmpSessionId = result.getString(_columnIndexOfSessionId)
        val _tmpPlaylistId: String
        _tmpPlaylistId = result.getString(_columnIndexOfPlaylistId)
        val _tmpSessionType: FeedItemType
        // sessionType is read without a null check and passed to AppDatabase2.parseFeedItemType,
        // giving a non-null FeedItemType.
        _tmpSessionType =
            AppDatabase2.parseFeedItemType(result.getString(_columnIndexOfSessionType))
        val _tmpSessionPlaylistNumber: Int
        // sessionPlaylistNumber is narrowed from Long to Int and is non-null for every row.
        _tmpSessionPlaylistNumber = result.getLong(_columnIndexOfSessionPlaylistNumber).toInt()
        // PlaylistSessionEntity is built with positional arguments, so the order sessionId,
        // playlistId, sessionType, number must match its constructor parameters exactly; swapping
        // two String ids would compile and silently mix them up.
        _result.add(PlaylistSessionEntity(_tmpSessionId, _tmpPlaylistId, _tmpSessionType,
            _tmpSessionPlaylistNumber))
      }
      // An empty playlist_session table gives an empty list.
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Same SQL and mapping as queryPlaylistSessions, reached through case 8; changes must be made in
   * both for cases 7 and 8 to stay alike.
   */
  private fun queryPlaylistSessions2(connection: SqlConnection): Any {
    val result = connection.prepare("""
        |
        |        SELECT * FROM playlist_session
        |    
        """.trimMargin())
    try {
      val _result: MutableList<PlaylistSessionEntity> = mutableListOf()
      val _columnIndexOfSessionId: Int = h_2.v(result, "sessionId")
      val _columnIndexOfPlaylistId: Int = h_2.v(result, "playlistId")
      val _columnIndexOfSessionType: Int = h_2.v(result, "sessionType")
      val _columnIndexOfSessionPlaylistNumber: Int =
          h_2.v(result, "sessionPlaylistNumber")
      while (result.next()) {
        val _tmpSessionId: String
        _tmpSessionId = result.getString(_columnIndexOfSessionId)
        val _tmpPlaylistId: String
        _tmpPlaylistId = result.getString(_columnIndexOfPlaylistId)
        val _tmpSessionType: FeedItemType
        _tmpSessionType =
            AppDatabase2.parseFeedItemType(result.getString(_columnIndexOfSessionType))
        val _tmpSessionPlaylistNumber: Int
        _tmpSessionPlaylistNumber = result.getLong(_columnIndexOfSessionPlaylistNumber).toInt()
        // Positional construction as in queryPlaylistSessions, with the same order constraint.
        _result.add(PlaylistSessionEntity(_tmpSessionId, _tmpPlaylistId, _tmpSessionType,
            _tmpSessionPlaylistNumber))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns course views whose isMoment is 1, least recently listened first. The LEFT JOIN keeps a
   * course even without a matching MomentViewEntity row, and a course with several matches appears
   * once per match. Only course.* is selected, so no MomentViewEntity column reaches the mapping.
   */
  private fun queryMomentCourseViews(connection: SqlConnection): Any {
    // The table is aliased as course, and course.* gives the result the same column names as
    // CourseViewEntity, which is what lets the shared column mapping below work unchanged.
    val result = connection.prepare("""
        |
        |        SELECT course.* FROM CourseViewEntity as course 
        |        LEFT JOIN MomentViewEntity ON course.id = MomentViewEntity.courseId
        |        WHERE course.isMoment = 1
        |        ORDER BY course.lastTimeListenedAt
        |    
        """.trimMargin())
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      // The column positions are obtained exactly as in queryCourseViews, since course.* exposes
      // the same names.
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfSubtitle: Int = h_2.v(result, "subtitle")
      val _columnIndexOfIsFree: Int = h_2.v(result, "isFree")
      val _columnIndexOfIsAvailable: Int = h_2.v(result, "isAvailable")
      val _columnIndexOfImage: Int = h_2.v(result, "image")
      val _columnIndexOfHeadImage: Int = h_2.v(result, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = h_2.v(result,
          "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = h_2.v(result, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(result,
          "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(result,
          "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = h_2.v(result, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int =
          h_2.v(result, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = h_2.v(result, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int =
          h_2.v(result, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = h_2.v(result, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = h_2.v(result,
          "headThumbnail")
      val _columnIndexOfDuration: Int = h_2.v(result, "duration")
      val _columnIndexOfDurationTwo: Int = h_2.v(result, "durationTwo")
      val _columnIndexOfDate: Int = h_2.v(result, "date")
      val _columnIndexOfCourseType: Int = h_2.v(result, "courseType")
      val _columnIndexOfPlayerTitle: Int = h_2.v(result, "playerTitle")
      val _columnIndexOfIsShareable: Int = h_2.v(result, "isShareable")
      val _columnIndexOfUpdatedAt: Int = h_2.v(result, "updatedAt")
      val _columnIndexOfCreatedAt: Int = h_2.v(result, "createdAt")
      val _columnIndexOfColorDark: Int = h_2.v(result, "colorDark")
      val _columnIndexOfColorLight: Int = h_2.v(result, "colorLight")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfCourseSubtitle: Int = h_2.v(result,
          "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int =
          h_2.v(result, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = h_2.v(result, "isEphemeral")
      val _columnIndexOfIsMoment: Int = h_2.v(result, "isMoment")
      val _columnIndexOfNewUntil: Int = h_2.v(result, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
          h_2.v(result, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = h_2.v(result, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int =
          h_2.v(result, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int =
          h_2.v(result, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int =
          h_2.v(result, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int =
          h_2.v(result, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = h_2.v(result, "finishedAt")
      val _columnIndexOfIsFinished: Int = h_2.v(result, "isFinished")
      val _columnIndexOfFavoriteId: Int = h_2.v(result, "favoriteId")
      val _columnIndexOfCustomName: Int = h_2.v(result, "customName")
      val _columnIndexOfProgressId: Int = h_2.v(result, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int =
          h_2.v(result, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = h_2.v(result,
          "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(result,
          "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int =
          h_2.v(result, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = h_2.v(result,
          "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = h_2.v(result, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = h_2.v(result,
          "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = h_2.v(result,
          "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = h_2.v(result,
          "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = h_2.v(result, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = h_2.v(result,
          "isUserSubscribed")
      // This loop has no row limit and maps every moment course the query returns.
      while (result.next()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpTitle: String?
        if (result.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = result.getString(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (result.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = result.getString(_columnIndexOfSubtitle)
        }
        val _tmpIsFree: Boolean
        _tmpIsFree = result.getLong(_columnIndexOfIsFree).toInt() != 0
        val _tmpIsAvailable: Boolean
        _tmpIsAvailable = result.getLong(_columnIndexOfIsAvailable).toInt() != 0
        val _tmpImage: String?
        if (result.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = result.getString(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (result.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = result.getString(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (result.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = result.getString(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (result.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = result.getString(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (result.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = result.getString(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (result.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = result.getString(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        _tmpIsDaily = result.getLong(_columnIndexOfIsDaily).toInt() != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        _tmpIsDailyRandomizationEnabled =
            result.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
        val _tmpNumber: Int?
        if (result.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = result.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        _tmpIsExtendingSessionAvailable =
            result.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0
        val _tmpThumbnail: String?
        if (result.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = result.getString(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (result.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = result.getString(_columnIndexOfHeadThumbnail)
        }
        val _tmpDuration: Long?
        if (result.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = result.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (result.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = result.getLong(_columnIndexOfDurationTwo)
        }
        val _tmpDate: Instant?
        val _tmp_1: Long?
        if (result.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = result.getLong(_columnIndexOfDate)
        }
        // date is converted but plays no part in this query's ordering, which uses
        // lastTimeListenedAt.
        _tmpDate = InstantConverter.toInstant(_tmp_1)
        val _tmpCourseType: String
        _tmpCourseType = result.getString(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (result.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = result.getString(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        _tmpIsShareable = result.getLong(_columnIndexOfIsShareable).toInt() != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
        val _tmpCreatedAt: Instant?
        val _tmp_3: Long?
        if (result.isNull(_columnIndexOfCreatedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_3)
        val _tmpColorDark: String?
        if (result.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = result.getString(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (result.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = result.getString(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (result.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getString(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (result.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = result.getString(_columnIndexOfCourseSubtitle)
        }
        val _tmpIsReadMoreExtended: Boolean
        _tmpIsReadMoreExtended = result.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
        val _tmpIsEphemeral: Boolean
        _tmpIsEphemeral = result.getLong(_columnIndexOfIsEphemeral).toInt() != 0
        val _tmpIsMoment: Boolean
        // isMoment reads as true for every returned row, because the WHERE clause keeps only rows
        // where it equals 1.
        _tmpIsMoment = result.getLong(_columnIndexOfIsMoment).toInt() != 0
        val _tmpNewUntil: Instant?
        val _tmp_4: Long?
        if (result.isNull(_columnIndexOfNewUntil)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_4)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        _tmpIsEmbeddingBackgroundAudio =
            result.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
        val _tmpAudioId: String?
        if (result.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = result.getString(_columnIndexOfAudioId)
        }
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = result.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            result.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = result.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_5: Long?
        if (result.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = result.getLong(_columnIndexOfLastTimeListenedAt)
        }
        // lastTimeListenedAt is the sort key here; it is converted like the other timestamps and
        // may be null.
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_5)
        val _tmpFinishedAt: Instant?
        val _tmp_6: Long?
        if (result.isNull(_columnIndexOfFinishedAt)) {
          _tmp_6 = null
        } else {
          _tmp_6 = result.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_6)
        val _tmpIsFinished: Boolean?
        val _tmp_7: Int?
        if (result.isNull(_columnIndexOfIsFinished)) {
          _tmp_7 = null
        } else {
          _tmp_7 = result.getLong(_columnIndexOfIsFinished).toInt()
        }
        // Same three-state mapping as in queryCourseViews: NULL gives null, 0 false, anything else
        // true.
        _tmpIsFinished = _tmp_7?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (result.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          _tmpFavoriteId = result.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (result.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = result.getString(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (result.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = result.getString(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        _tmpIsProgressSynchronized =
            result.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
        val _tmpLocalTrackUri: String?
        if (result.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = result.getString(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (result.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = result.getString(_columnIndexOfLocalTrackUriTwo)
        }
        val _tmpFileDownloadProgress: Float?
        if (result.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = result.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        _tmpIsProgressVisible = result.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_8: Long?
        if (result.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = result.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpIsSmartDownloaded: Boolean
        _tmpIsSmartDownloaded = result.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
        val _tmpBackupDailyId: Int?
        if (result.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          // Unlike queryCourseViews, this query does not filter on backupDailyId, so null is a
          // normal value here.
          _tmpBackupDailyId = result.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (result.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = result.getString(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_9: Long?
        if (result.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = result.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpIsUserSubscribed: Boolean
        _tmpIsUserSubscribed = result.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
        // The entity is built by name, with the same argument set as the other course-view
        // methods.
        _tmp = CourseViewEntity(
          id = _tmpId,
          title = _tmpTitle,
          subtitle = _tmpSubtitle,
          isFree = _tmpIsFree,
          isAvailable = _tmpIsAvailable,
          image = _tmpImage,
          headImage = _tmpHeadImage,
          favoriteId = _tmpFavoriteId,
          progressId = _tmpProgressId,
          isProgressSynchronized = _tmpIsProgressSynchronized,
          remoteTrackUri = _tmpRemoteTrackUri,
          hlsTrackUri = _tmpHlsTrackUri,
          remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
          hlsTrackUriTwo = _tmpHlsTrackUriTwo,
          localTrackUri = _tmpLocalTrackUri,
          localTrackUriTwo = _tmpLocalTrackUriTwo,
          backupDailyId = _tmpBackupDailyId,
          number = _tmpNumber,
          isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
          thumbnail = _tmpThumbnail,
          headThumbnail = _tmpHeadThumbnail,
          duration = _tmpDuration,
          durationTwo = _tmpDurationTwo,
          isFinished = _tmpIsFinished,
          finishedAt = _tmpFinishedAt,
          date = _tmpDate,
          courseType = _tmpCourseType,
          fileDownloadProgress = _tmpFileDownloadProgress,
          isProgressVisible = _tmpIsProgressVisible,
          playbackPositionInMillis = _tmpPlaybackPositionInMillis,
          lastTimeListenedAt = _tmpLastTimeListenedAt,
          isShareable = _tmpIsShareable,
          isDaily = _tmpIsDaily,
          isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
          playerTitle = _tmpPlayerTitle,
          favoritedAt = _tmpFavoritedAt,
          customName = _tmpCustomName,
          updatedAt = _tmpUpdatedAt,
          createdAt = _tmpCreatedAt,
          colorDark = _tmpColorDark,
          colorLight = _tmpColorLight,
          downloadedAt = _tmpDownloadedAt,
          isSmartDownloaded = _tmpIsSmartDownloaded,
          courseMoreInfoId = _tmpCourseMoreInfoId,
          description = _tmpDescription,
          courseSubtitle = _tmpCourseSubtitle,
          isReadMoreExtended = _tmpIsReadMoreExtended,
          audioId = _tmpAudioId,
          newUntil = _tmpNewUntil,
          isMoment = _tmpIsMoment,
          isUserSubscribed = _tmpIsUserSubscribed,
          isEphemeral = _tmpIsEphemeral,
          isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
          extensionPositionInMillis = _tmpExtensionPositionInMillis,
          extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
        )
        _result.add(_tmp)
      }
      // Rows come back in ascending lastTimeListenedAt order, with repeats for courses that have
      // several moment matches.
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Clears isReadMoreExtended on every course row where it is set and returns Unit. The WHERE
   * clause limits the update to rows equal to 1, so rows holding 0 are not touched and any other
   * value, such as 2, is left as it is.
   */
  private fun resetReadMoreExtended(connection: SqlConnection): Any {
    // The update targets the course table by name, not CourseViewEntity, which the read queries in
    // this class use.
    val result = connection.prepare("UPDATE course SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
    try {
      // One next() call drives the statement; its Boolean result is discarded because an UPDATE
      // yields no rows to map.
      result.next()
    } finally {
      result.close()
    }
    // Unit is returned only after the finally block has closed the statement, so invoke yields
    // Unit for case 12.
    return Unit
  }

  /**
   * Joins author_pack to author and returns AuthorForPackEntity pairs ordered by
   * author_pack.position; the INNER JOIN leaves out links whose author is missing.
   */
  private fun queryAuthorPacksWithAuthor(connection: SqlConnection): Any {
    // As in queryAuthorCoursesWithAuthor, the aliased columns are read by position 0 to 5, so the
    // select-list order must stay in step with the indices below.
    val result = connection.prepare("""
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
        """.trimMargin())
    try {
      val _result: MutableList<AuthorForPackEntity> = mutableListOf()
      // One pair is built per joined row; an empty join gives an empty list.
      while (result.next()) {
        val _tmp: AuthorPackEntity
        val _tmpAuthorId: String
        _tmpAuthorId = result.getString(0)
        val _tmpPackHash: String
        // Position 1 is packHash, the pack key of this link table, read as non-null text.
        _tmpPackHash = result.getString(1)
        val _tmpType: String
        _tmpType = result.getString(2)
        val _tmpPosition: Int
        // position is narrowed from Long to Int, wrapping above 2147483647.
        _tmpPosition = result.getLong(3).toInt()
        _tmp = AuthorPackEntity(
          authorId = _tmpAuthorId,
          position = _tmpPosition,
          packHash = _tmpPackHash,
          type = _tmpType,
        )
        val _tmpAuthor: AuthorEntity2
        val _tmpId: String
        // author.id at position 4 equals the authorId at position 0 on every row, because the join
        // condition requires it.
        _tmpId = result.getString(4)
        val _tmpName: String
        _tmpName = result.getString(5)
        _tmpAuthor = AuthorEntity2(
          id = _tmpId,
          name = _tmpName,
        )
        // Each row gets its own author object even when several packs share one author.
        _result.add(AuthorForPackEntity(_tmp, _tmpAuthor))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Same SQL, column positions and result type as queryAuthorPacksWithAuthor, reached through case
   * 18.
   */
  private fun queryAuthorPacksWithAuthor2(connection: SqlConnection): Any {
    // Any change to this SQL must be mirrored in queryAuthorPacksWithAuthor for cases 11 and 18 to
    // keep returning the same rows.
    val result = connection.prepare("""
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
        """.trimMargin())
    try {
      val _result: MutableList<AuthorForPackEntity> = mutableListOf()
      while (result.next()) {
        val _tmp: AuthorPackEntity
        val _tmpAuthorId: String
        _tmpAuthorId = result.getString(0)
        val _tmpPackHash: String
        _tmpPackHash = result.getString(1)
        val _tmpType: String
        _tmpType = result.getString(2)
        val _tmpPosition: Int
        _tmpPosition = result.getLong(3).toInt()
        _tmp = AuthorPackEntity(
          authorId = _tmpAuthorId,
          position = _tmpPosition,
          packHash = _tmpPackHash,
          type = _tmpType,
        )
        val _tmpAuthor: AuthorEntity2
        val _tmpId: String
        _tmpId = result.getString(4)
        val _tmpName: String
        _tmpName = result.getString(5)
        _tmpAuthor = AuthorEntity2(
          id = _tmpId,
          name = _tmpName,
        )
        _result.add(AuthorForPackEntity(_tmp, _tmpAuthor))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Same query and mapping as queryVisiblePlaylistQueue, reached through case 16.
   */
  private fun queryVisiblePlaylists2(connection: SqlConnection): Any {
    val result = connection.prepare("""
        |
        |        SELECT * FROM PlaylistViewEntity 
        |        WHERE isHidden = 0
        |        ORDER BY id DESC
        |    
        """.trimMargin())
    try {
      val _result: MutableList<PlaylistViewEntity> = mutableListOf()
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfClientId: Int = h_2.v(result, "clientId")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfImageUri: Int = h_2.v(result, "imageUri")
      // isHidden is read although the WHERE clause admits only 0, so it is false for the returned
      // rows.
      val _columnIndexOfIsHidden: Int = h_2.v(result, "isHidden")
      val _columnIndexOfType: Int = h_2.v(result, "type")
      val _columnIndexOfCreatedAt: Int = h_2.v(result, "createdAt")
      val _columnIndexOfUpdatedAt: Int = h_2.v(result, "updatedAt")
      val _columnIndexOfNewUntil: Int = h_2.v(result, "newUntil")
      val _columnIndexOfIsBookmarked: Int = h_2.v(result, "isBookmarked")
      val _columnIndexOfBookmarkedAt: Int = h_2.v(result, "bookmarkedAt")
      val _columnIndexOfIsPinned: Int = h_2.v(result, "isPinned")
      while (result.next()) {
        val _tmp: PlaylistViewEntity
        val _tmpId: String
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpClientId: String?
        if (result.isNull(_columnIndexOfClientId)) {
          _tmpClientId = null
        } else {
          _tmpClientId = result.getString(_columnIndexOfClientId)
        }
        val _tmpTitle: String
        _tmpTitle = result.getString(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = result.getString(_columnIndexOfDescription)
        val _tmpImageUri: String?
        if (result.isNull(_columnIndexOfImageUri)) {
          _tmpImageUri = null
        } else {
          _tmpImageUri = result.getString(_columnIndexOfImageUri)
        }
        val _tmpIsHidden: Boolean
        _tmpIsHidden = result.getLong(_columnIndexOfIsHidden).toInt() != 0
        val _tmpType: UserKind
        // The type column is parsed by AppDatabase2.parseUserKind without a null check, as in case
        // 5.
        _tmpType = AppDatabase2.parseUserKind(result.getString(_columnIndexOfType))
        val _tmpCreatedAt: Instant
        val _tmp_1: Long?
        if (result.isNull(_columnIndexOfCreatedAt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = result.getLong(_columnIndexOfCreatedAt)
        }
        // A null result for createdAt or updatedAt stops the whole read with
        // IllegalStateException, as in queryVisiblePlaylistQueue.
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_1)
            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        val _tmpUpdatedAt: Instant
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        val _tmpNewUntil: Instant?
        val _tmp_3: Long?
        if (result.isNull(_columnIndexOfNewUntil)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_3)
        val _tmpIsBookmarked: Boolean
        _tmpIsBookmarked = result.getLong(_columnIndexOfIsBookmarked).toInt() != 0
        val _tmpBookmarkedAt: Instant?
        val _tmp_4: Long?
        if (result.isNull(_columnIndexOfBookmarkedAt)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getLong(_columnIndexOfBookmarkedAt)
        }
        _tmpBookmarkedAt = InstantConverter.toInstant(_tmp_4)
        val _tmpIsPinned: Boolean
        _tmpIsPinned = result.getLong(_columnIndexOfIsPinned).toInt() != 0
        _tmp = PlaylistViewEntity(
          id = _tmpId,
          clientId = _tmpClientId,
          title = _tmpTitle,
          description = _tmpDescription,
          imageUri = _tmpImageUri,
          type = _tmpType,
          createdAt = _tmpCreatedAt,
          updatedAt = _tmpUpdatedAt,
          newUntil = _tmpNewUntil,
          isBookmarked = _tmpIsBookmarked,
          bookmarkedAt = _tmpBookmarkedAt,
          isHidden = _tmpIsHidden,
          isPinned = _tmpIsPinned,
        )
        // Rows are appended in the SQL order, highest id first.
        _result.add(_tmp)
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Same query and mapping as queryCourseViews, reached through case 17; the list holds zero or
   * one element.
   */
  private fun queryCourseViews2(connection: SqlConnection): Any {
    // Ordering is date descending, then number and id ascending, before LIMIT 1 picks the first
    // row.
    val result =
        connection.prepare("SELECT * FROM CourseViewEntity WHERE backupDailyId IS NOT NULL  ORDER BY date DESC, number ASC, id ASC LIMIT 1")
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfSubtitle: Int = h_2.v(result, "subtitle")
      val _columnIndexOfIsFree: Int = h_2.v(result, "isFree")
      val _columnIndexOfIsAvailable: Int = h_2.v(result, "isAvailable")
      val _columnIndexOfImage: Int = h_2.v(result, "image")
      val _columnIndexOfHeadImage: Int = h_2.v(result, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = h_2.v(result,
          "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = h_2.v(result, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(result,
          "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(result,
          "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = h_2.v(result, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int =
          h_2.v(result, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = h_2.v(result, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int =
          h_2.v(result, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = h_2.v(result, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = h_2.v(result,
          "headThumbnail")
      val _columnIndexOfDuration: Int = h_2.v(result, "duration")
      val _columnIndexOfDurationTwo: Int = h_2.v(result, "durationTwo")
      val _columnIndexOfDate: Int = h_2.v(result, "date")
      val _columnIndexOfCourseType: Int = h_2.v(result, "courseType")
      val _columnIndexOfPlayerTitle: Int = h_2.v(result, "playerTitle")
      val _columnIndexOfIsShareable: Int = h_2.v(result, "isShareable")
      val _columnIndexOfUpdatedAt: Int = h_2.v(result, "updatedAt")
      val _columnIndexOfCreatedAt: Int = h_2.v(result, "createdAt")
      val _columnIndexOfColorDark: Int = h_2.v(result, "colorDark")
      val _columnIndexOfColorLight: Int = h_2.v(result, "colorLight")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfCourseSubtitle: Int = h_2.v(result,
          "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int =
          h_2.v(result, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = h_2.v(result, "isEphemeral")
      val _columnIndexOfIsMoment: Int = h_2.v(result, "isMoment")
      val _columnIndexOfNewUntil: Int = h_2.v(result, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
          h_2.v(result, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = h_2.v(result, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int =
          h_2.v(result, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int =
          h_2.v(result, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int =
          h_2.v(result, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int =
          h_2.v(result, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = h_2.v(result, "finishedAt")
      val _columnIndexOfIsFinished: Int = h_2.v(result, "isFinished")
      val _columnIndexOfFavoriteId: Int = h_2.v(result, "favoriteId")
      val _columnIndexOfCustomName: Int = h_2.v(result, "customName")
      val _columnIndexOfProgressId: Int = h_2.v(result, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int =
          h_2.v(result, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = h_2.v(result,
          "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(result,
          "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int =
          h_2.v(result, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = h_2.v(result,
          "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = h_2.v(result, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = h_2.v(result,
          "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = h_2.v(result,
          "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = h_2.v(result,
          "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = h_2.v(result, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = h_2.v(result,
          "isUserSubscribed")
      // The loop runs at most once because of LIMIT 1.
      while (result.next()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpTitle: String?
        if (result.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = result.getString(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (result.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = result.getString(_columnIndexOfSubtitle)
        }
        val _tmpIsFree: Boolean
        _tmpIsFree = result.getLong(_columnIndexOfIsFree).toInt() != 0
        val _tmpIsAvailable: Boolean
        _tmpIsAvailable = result.getLong(_columnIndexOfIsAvailable).toInt() != 0
        val _tmpImage: String?
        if (result.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = result.getString(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (result.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = result.getString(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (result.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = result.getString(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (result.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = result.getString(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (result.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = result.getString(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (result.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = result.getString(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        _tmpIsDaily = result.getLong(_columnIndexOfIsDaily).toInt() != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        _tmpIsDailyRandomizationEnabled =
            result.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
        val _tmpNumber: Int?
        if (result.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = result.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        _tmpIsExtendingSessionAvailable =
            result.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0
        val _tmpThumbnail: String?
        if (result.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = result.getString(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (result.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = result.getString(_columnIndexOfHeadThumbnail)
        }
        val _tmpDuration: Long?
        if (result.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = result.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (result.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = result.getLong(_columnIndexOfDurationTwo)
        }
        val _tmpDate: Instant?
        val _tmp_1: Long?
        if (result.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = result.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_1)
        val _tmpCourseType: String
        _tmpCourseType = result.getString(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (result.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = result.getString(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        _tmpIsShareable = result.getLong(_columnIndexOfIsShareable).toInt() != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
        val _tmpCreatedAt: Instant?
        val _tmp_3: Long?
        if (result.isNull(_columnIndexOfCreatedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_3)
        val _tmpColorDark: String?
        if (result.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = result.getString(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (result.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = result.getString(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (result.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getString(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (result.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = result.getString(_columnIndexOfCourseSubtitle)
        }
        val _tmpIsReadMoreExtended: Boolean
        _tmpIsReadMoreExtended = result.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
        val _tmpIsEphemeral: Boolean
        _tmpIsEphemeral = result.getLong(_columnIndexOfIsEphemeral).toInt() != 0
        val _tmpIsMoment: Boolean
        _tmpIsMoment = result.getLong(_columnIndexOfIsMoment).toInt() != 0
        val _tmpNewUntil: Instant?
        val _tmp_4: Long?
        if (result.isNull(_columnIndexOfNewUntil)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_4)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        _tmpIsEmbeddingBackgroundAudio =
            result.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
        val _tmpAudioId: String?
        if (result.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = result.getString(_columnIndexOfAudioId)
        }
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = result.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            result.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = result.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_5: Long?
        if (result.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = result.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_5)
        val _tmpFinishedAt: Instant?
        val _tmp_6: Long?
        if (result.isNull(_columnIndexOfFinishedAt)) {
          _tmp_6 = null
        } else {
          _tmp_6 = result.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_6)
        val _tmpIsFinished: Boolean?
        val _tmp_7: Int?
        if (result.isNull(_columnIndexOfIsFinished)) {
          _tmp_7 = null
        } else {
          _tmp_7 = result.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = _tmp_7?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (result.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          _tmpFavoriteId = result.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (result.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = result.getString(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (result.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = result.getString(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        _tmpIsProgressSynchronized =
            result.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
        val _tmpLocalTrackUri: String?
        if (result.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = result.getString(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (result.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = result.getString(_columnIndexOfLocalTrackUriTwo)
        }
        val _tmpFileDownloadProgress: Float?
        if (result.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = result.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        _tmpIsProgressVisible = result.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_8: Long?
        if (result.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = result.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpIsSmartDownloaded: Boolean
        _tmpIsSmartDownloaded = result.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
        val _tmpBackupDailyId: Int?
        if (result.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          // backupDailyId is non-NULL here because of the WHERE clause.
          _tmpBackupDailyId = result.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (result.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = result.getString(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_9: Long?
        if (result.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = result.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpIsUserSubscribed: Boolean
        _tmpIsUserSubscribed = result.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
        _tmp = CourseViewEntity(
          id = _tmpId,
          title = _tmpTitle,
          subtitle = _tmpSubtitle,
          isFree = _tmpIsFree,
          isAvailable = _tmpIsAvailable,
          image = _tmpImage,
          headImage = _tmpHeadImage,
          favoriteId = _tmpFavoriteId,
          progressId = _tmpProgressId,
          isProgressSynchronized = _tmpIsProgressSynchronized,
          remoteTrackUri = _tmpRemoteTrackUri,
          hlsTrackUri = _tmpHlsTrackUri,
          remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
          hlsTrackUriTwo = _tmpHlsTrackUriTwo,
          localTrackUri = _tmpLocalTrackUri,
          localTrackUriTwo = _tmpLocalTrackUriTwo,
          backupDailyId = _tmpBackupDailyId,
          number = _tmpNumber,
          isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
          thumbnail = _tmpThumbnail,
          headThumbnail = _tmpHeadThumbnail,
          duration = _tmpDuration,
          durationTwo = _tmpDurationTwo,
          isFinished = _tmpIsFinished,
          finishedAt = _tmpFinishedAt,
          date = _tmpDate,
          courseType = _tmpCourseType,
          fileDownloadProgress = _tmpFileDownloadProgress,
          isProgressVisible = _tmpIsProgressVisible,
          playbackPositionInMillis = _tmpPlaybackPositionInMillis,
          lastTimeListenedAt = _tmpLastTimeListenedAt,
          isShareable = _tmpIsShareable,
          isDaily = _tmpIsDaily,
          isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
          playerTitle = _tmpPlayerTitle,
          favoritedAt = _tmpFavoritedAt,
          customName = _tmpCustomName,
          updatedAt = _tmpUpdatedAt,
          createdAt = _tmpCreatedAt,
          colorDark = _tmpColorDark,
          colorLight = _tmpColorLight,
          downloadedAt = _tmpDownloadedAt,
          isSmartDownloaded = _tmpIsSmartDownloaded,
          courseMoreInfoId = _tmpCourseMoreInfoId,
          description = _tmpDescription,
          courseSubtitle = _tmpCourseSubtitle,
          isReadMoreExtended = _tmpIsReadMoreExtended,
          audioId = _tmpAudioId,
          newUntil = _tmpNewUntil,
          isMoment = _tmpIsMoment,
          isUserSubscribed = _tmpIsUserSubscribed,
          isEphemeral = _tmpIsEphemeral,
          isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
          extensionPositionInMillis = _tmpExtensionPositionInMillis,
          extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
        )
        _result.add(_tmp)
      }
      // The list has at most one element.
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns ids of the courses in the first root pack whose category is 'intro' and in every pack
   * whose parentId is that pack. Each subquery picks one id with LIMIT 1 and no ORDER BY, so when
   * several root intro packs exist the database decides which one is used. When none exists, both
   * subqueries give NULL, neither comparison holds and the list is empty.
   */
  private fun queryCaldeLixIds(connection: SqlConnection): Any {
    // Order puts free courses first, then available ones, then by number and id. Example: A (free
    // 1, available 0, number 5), B (free 0, available 1, number 1) and C (free 1, available 1,
    // number 9) come out C, A, B. A course linked to both the root pack and a child pack appears
    // once per pack_course row. The outer join reads PackViewEntity, while the subqueries read the
    // pack table.
    val result = connection.prepare("""
        |
        |            SELECT course.id FROM CourseViewEntity as course
        |            INNER JOIN pack_course ON pack_course.courseId = course.id
        |            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId
        |            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)
        |            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC
        |        
        """.trimMargin())
    // Only course.id is selected, so the result is List<String> rather than entities.
    try {
      val _result: MutableList<String> = mutableListOf()
      while (result.next()) {
        // The single selected id is at position 0.
        _result.add(result.getString(0))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns every course_tag row paired with its tag, in database order since no ORDER BY is
   * given; the INNER JOIN leaves out course_tag rows whose tagId has no tag.
   */
  private fun queryCourseTagsWithTag(connection: SqlConnection): Any {
    // Both tables have a type column; the aliases course_tag_type and tag_type keep the two apart,
    // and the loop reads them by positions 2 and 4.
    val result = connection.prepare("""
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
        """.trimMargin())
    try {
      val _result: MutableList<CourseTagWithDetailsEntity> = mutableListOf()
      while (result.next()) {
        val _tmp: CourseTagEntity
        val _tmpTagId: String
        // Positions 0 to 2 are course_tag.tagId, courseId and type, in select order.
        _tmpTagId = result.getString(0)
        val _tmpCourseId: String
        _tmpCourseId = result.getString(1)
        val _tmpType: String
        _tmpType = result.getString(2)
        _tmp = CourseTagEntity(
          tagId = _tmpTagId,
          courseId = _tmpCourseId,
          type = _tmpType,
        )
        val _tmpTag: TagEntity
        val _tmpId: String
        _tmpId = result.getString(3)
        val _tmpType_1: String
        // Position 4 is tag.type, not the course_tag type read at position 2; mixing up the two
        // indices would swap the link type and the tag type silently.
        _tmpType_1 = result.getString(4)
        val _tmpValue: String
        _tmpValue = result.getString(5)
        _tmpTag = TagEntity(
          id = _tmpId,
          type = _tmpType_1,
          value = _tmpValue,
        )
        // Each row yields a new pair, so a tag used by several courses is built once per link.
        _result.add(CourseTagWithDetailsEntity(_tmp, _tmpTag))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Same SQL and mapping as queryMomentCourseViews, reached through case 19, including the
   * repeated rows when several MomentViewEntity rows match one course.
   */
  private fun queryMomentCourseViews2(connection: SqlConnection): Any {
    // Only course.* is selected, so the mapping below sees only course-view columns.
    val result = connection.prepare("""
        |
        |        SELECT course.* FROM CourseViewEntity as course 
        |        LEFT JOIN MomentViewEntity ON course.id = MomentViewEntity.courseId
        |        WHERE course.isMoment = 1
        |        ORDER BY course.lastTimeListenedAt
        |    
        """.trimMargin())
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfSubtitle: Int = h_2.v(result, "subtitle")
      val _columnIndexOfIsFree: Int = h_2.v(result, "isFree")
      val _columnIndexOfIsAvailable: Int = h_2.v(result, "isAvailable")
      val _columnIndexOfImage: Int = h_2.v(result, "image")
      val _columnIndexOfHeadImage: Int = h_2.v(result, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = h_2.v(result,
          "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = h_2.v(result, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(result,
          "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(result,
          "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = h_2.v(result, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int =
          h_2.v(result, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = h_2.v(result, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int =
          h_2.v(result, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = h_2.v(result, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = h_2.v(result,
          "headThumbnail")
      val _columnIndexOfDuration: Int = h_2.v(result, "duration")
      val _columnIndexOfDurationTwo: Int = h_2.v(result, "durationTwo")
      val _columnIndexOfDate: Int = h_2.v(result, "date")
      val _columnIndexOfCourseType: Int = h_2.v(result, "courseType")
      val _columnIndexOfPlayerTitle: Int = h_2.v(result, "playerTitle")
      val _columnIndexOfIsShareable: Int = h_2.v(result, "isShareable")
      val _columnIndexOfUpdatedAt: Int = h_2.v(result, "updatedAt")
      val _columnIndexOfCreatedAt: Int = h_2.v(result, "createdAt")
      val _columnIndexOfColorDark: Int = h_2.v(result, "colorDark")
      val _columnIndexOfColorLight: Int = h_2.v(result, "colorLight")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfCourseSubtitle: Int = h_2.v(result,
          "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int =
          h_2.v(result, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = h_2.v(result, "isEphemeral")
      val _columnIndexOfIsMoment: Int = h_2.v(result, "isMoment")
      val _columnIndexOfNewUntil: Int = h_2.v(result, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
          h_2.v(result, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = h_2.v(result, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int =
          h_2.v(result, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int =
          h_2.v(result, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int =
          h_2.v(result, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int =
          h_2.v(result, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = h_2.v(result, "finishedAt")
      val _columnIndexOfIsFinished: Int = h_2.v(result, "isFinished")
      val _columnIndexOfFavoriteId: Int = h_2.v(result, "favoriteId")
      val _columnIndexOfCustomName: Int = h_2.v(result, "customName")
      val _columnIndexOfProgressId: Int = h_2.v(result, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int =
          h_2.v(result, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = h_2.v(result,
          "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(result,
          "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int =
          h_2.v(result, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = h_2.v(result,
          "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = h_2.v(result, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = h_2.v(result,
          "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = h_2.v(result,
          "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = h_2.v(result,
          "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = h_2.v(result, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = h_2.v(result,
          "isUserSubscribed")
      while (result.next()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpTitle: String?
        if (result.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = result.getString(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (result.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = result.getString(_columnIndexOfSubtitle)
        }
        val _tmpIsFree: Boolean
        _tmpIsFree = result.getLong(_columnIndexOfIsFree).toInt() != 0
        val _tmpIsAvailable: Boolean
        _tmpIsAvailable = result.getLong(_columnIndexOfIsAvailable).toInt() != 0
        val _tmpImage: String?
        if (result.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = result.getString(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (result.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = result.getString(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (result.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = result.getString(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (result.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = result.getString(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (result.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = result.getString(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (result.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = result.getString(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        _tmpIsDaily = result.getLong(_columnIndexOfIsDaily).toInt() != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        _tmpIsDailyRandomizationEnabled =
            result.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
        val _tmpNumber: Int?
        if (result.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = result.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        _tmpIsExtendingSessionAvailable =
            result.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0
        val _tmpThumbnail: String?
        if (result.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = result.getString(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (result.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = result.getString(_columnIndexOfHeadThumbnail)
        }
        val _tmpDuration: Long?
        if (result.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = result.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (result.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = result.getLong(_columnIndexOfDurationTwo)
        }
        val _tmpDate: Instant?
        val _tmp_1: Long?
        if (result.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = result.getLong(_columnIndexOfDate)
        }
        _tmpDate = InstantConverter.toInstant(_tmp_1)
        val _tmpCourseType: String
        _tmpCourseType = result.getString(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (result.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = result.getString(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        _tmpIsShareable = result.getLong(_columnIndexOfIsShareable).toInt() != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
        val _tmpCreatedAt: Instant?
        val _tmp_3: Long?
        if (result.isNull(_columnIndexOfCreatedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_3)
        val _tmpColorDark: String?
        if (result.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = result.getString(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (result.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = result.getString(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (result.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getString(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (result.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = result.getString(_columnIndexOfCourseSubtitle)
        }
        val _tmpIsReadMoreExtended: Boolean
        _tmpIsReadMoreExtended = result.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
        val _tmpIsEphemeral: Boolean
        _tmpIsEphemeral = result.getLong(_columnIndexOfIsEphemeral).toInt() != 0
        val _tmpIsMoment: Boolean
        // isMoment is true for every returned row because of the WHERE clause.
        _tmpIsMoment = result.getLong(_columnIndexOfIsMoment).toInt() != 0
        val _tmpNewUntil: Instant?
        val _tmp_4: Long?
        if (result.isNull(_columnIndexOfNewUntil)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_4)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        _tmpIsEmbeddingBackgroundAudio =
            result.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
        val _tmpAudioId: String?
        if (result.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = result.getString(_columnIndexOfAudioId)
        }
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = result.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            result.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = result.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_5: Long?
        if (result.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = result.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_5)
        val _tmpFinishedAt: Instant?
        val _tmp_6: Long?
        if (result.isNull(_columnIndexOfFinishedAt)) {
          _tmp_6 = null
        } else {
          _tmp_6 = result.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_6)
        val _tmpIsFinished: Boolean?
        val _tmp_7: Int?
        if (result.isNull(_columnIndexOfIsFinished)) {
          _tmp_7 = null
        } else {
          _tmp_7 = result.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = _tmp_7?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (result.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          _tmpFavoriteId = result.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (result.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = result.getString(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (result.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = result.getString(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        _tmpIsProgressSynchronized =
            result.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
        val _tmpLocalTrackUri: String?
        if (result.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = result.getString(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (result.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = result.getString(_columnIndexOfLocalTrackUriTwo)
        }
        val _tmpFileDownloadProgress: Float?
        if (result.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = result.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        _tmpIsProgressVisible = result.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_8: Long?
        if (result.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = result.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpIsSmartDownloaded: Boolean
        _tmpIsSmartDownloaded = result.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
        val _tmpBackupDailyId: Int?
        if (result.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = result.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (result.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = result.getString(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_9: Long?
        if (result.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = result.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpIsUserSubscribed: Boolean
        _tmpIsUserSubscribed = result.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
        _tmp = CourseViewEntity(
          id = _tmpId,
          title = _tmpTitle,
          subtitle = _tmpSubtitle,
          isFree = _tmpIsFree,
          isAvailable = _tmpIsAvailable,
          image = _tmpImage,
          headImage = _tmpHeadImage,
          favoriteId = _tmpFavoriteId,
          progressId = _tmpProgressId,
          isProgressSynchronized = _tmpIsProgressSynchronized,
          remoteTrackUri = _tmpRemoteTrackUri,
          hlsTrackUri = _tmpHlsTrackUri,
          remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
          hlsTrackUriTwo = _tmpHlsTrackUriTwo,
          localTrackUri = _tmpLocalTrackUri,
          localTrackUriTwo = _tmpLocalTrackUriTwo,
          backupDailyId = _tmpBackupDailyId,
          number = _tmpNumber,
          isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
          thumbnail = _tmpThumbnail,
          headThumbnail = _tmpHeadThumbnail,
          duration = _tmpDuration,
          durationTwo = _tmpDurationTwo,
          isFinished = _tmpIsFinished,
          finishedAt = _tmpFinishedAt,
          date = _tmpDate,
          courseType = _tmpCourseType,
          fileDownloadProgress = _tmpFileDownloadProgress,
          isProgressVisible = _tmpIsProgressVisible,
          playbackPositionInMillis = _tmpPlaybackPositionInMillis,
          lastTimeListenedAt = _tmpLastTimeListenedAt,
          isShareable = _tmpIsShareable,
          isDaily = _tmpIsDaily,
          isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
          playerTitle = _tmpPlayerTitle,
          favoritedAt = _tmpFavoritedAt,
          customName = _tmpCustomName,
          updatedAt = _tmpUpdatedAt,
          createdAt = _tmpCreatedAt,
          colorDark = _tmpColorDark,
          colorLight = _tmpColorLight,
          downloadedAt = _tmpDownloadedAt,
          isSmartDownloaded = _tmpIsSmartDownloaded,
          courseMoreInfoId = _tmpCourseMoreInfoId,
          description = _tmpDescription,
          courseSubtitle = _tmpCourseSubtitle,
          isReadMoreExtended = _tmpIsReadMoreExtended,
          audioId = _tmpAudioId,
          newUntil = _tmpNewUntil,
          isMoment = _tmpIsMoment,
          isUserSubscribed = _tmpIsUserSubscribed,
          isEphemeral = _tmpIsEphemeral,
          isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
          extensionPositionInMillis = _tmpExtensionPositionInMillis,
          extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
        )
        _result.add(_tmp)
      }
      // The list is in ascending lastTimeListenedAt order.
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Groups units under their programPartId with groupBy, which keeps keys in first-seen order and
   * each list in input order. Example: units u1 of p2, u2 of p1, u3 of p2 give {p2: [u1, u3], p1:
   * [u2]}. An empty input gives an empty map, and a part with no units has no key at all.
   */
  private fun groupUnitsByPart(units: List<ProgramUnitEntity>): Any =
      units.groupBy { it.programPartId }

  /**
   * Same grouping as groupUnitsByPart, reached through case 21.
   */
  private fun groupUnitsByPart2(units: List<ProgramUnitEntity>): Any =
      units.groupBy { it.programPartId }

  /**
   * Groups items by programUnitId with the same order rules; given the list from case 27, sorted
   * by unit then position, each group's items stay in position order.
   */
  private fun groupItemsByUnit(items: List<ProgramUnitItemEntity>): Any =
      items.groupBy { it.programUnitId }

  /**
   * Same grouping as groupItemsByUnit, reached through case 24.
   */
  private fun groupItemsByUnit2(items: List<ProgramUnitItemEntity>): Any =
      items.groupBy { it.programUnitId }

  /**
   * Keys each completion screen by the pair (ownerType, ownerId), so a lookup needs both parts.
   * associateBy keeps the last screen for a repeated pair: s1 (A, 1), s2 (A, 1), s3 (B, 1) give
   * {(A, 1): s2, (B, 1): s3}.
   */
  private fun mapScreensByOwner(screens: List<ProgramCompletionScreenEntity>): Any =
      screens.associateBy { Pair(it.ownerType, it.ownerId) }

  /**
   * Same keying as mapScreensByOwner, reached through case 25, with the same rule that the later
   * screen wins on a repeated pair.
   */
  private fun mapScreensByOwner2(screens: List<ProgramCompletionScreenEntity>): Any =
      screens.associateBy { Pair(it.ownerType, it.ownerId) }

  /**
   * Same SQL and mapping as queryCourseTagsWithTag, reached through case 14.
   */
  private fun queryCourseTagRelations(connection: SqlConnection): Any {
    // The positions 0 to 5 read below depend on this select-list order, as in
    // queryCourseTagsWithTag.
    val result = connection.prepare("""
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
        """.trimMargin())
    try {
      val _result: MutableList<CourseTagWithDetailsEntity> = mutableListOf()
      while (result.next()) {
        val _tmp: CourseTagEntity
        val _tmpTagId: String
        _tmpTagId = result.getString(0)
        val _tmpCourseId: String
        _tmpCourseId = result.getString(1)
        val _tmpType: String
        _tmpType = result.getString(2)
        _tmp = CourseTagEntity(
          tagId = _tmpTagId,
          courseId = _tmpCourseId,
          type = _tmpType,
        )
        val _tmpTag: TagEntity
        val _tmpId: String
        _tmpId = result.getString(3)
        val _tmpType_1: String
        _tmpType_1 = result.getString(4)
        val _tmpValue: String
        _tmpValue = result.getString(5)
        _tmpTag = TagEntity(
          id = _tmpId,
          type = _tmpType_1,
          value = _tmpValue,
        )
        // One pair per joined row, in database order.
        _result.add(CourseTagWithDetailsEntity(_tmp, _tmpTag))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Same SQL and mapping as queryAuthorCoursesWithAuthor, reached through case 15.
   */
  private fun queryAuthorCourseLinks(connection: SqlConnection): Any {
    // Columns are read by position 0 to 5, so this select list must keep its order.
    val result = connection.prepare("""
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
        """.trimMargin())
    try {
      val _result: MutableList<AuthorForCourseEntity> = mutableListOf()
      while (result.next()) {
        val _tmp: AuthorCourseEntity
        val _tmpAuthorId: String
        _tmpAuthorId = result.getString(0)
        val _tmpCourseId: String
        _tmpCourseId = result.getString(1)
        val _tmpType: String
        _tmpType = result.getString(2)
        val _tmpPosition: Int
        _tmpPosition = result.getLong(3).toInt()
        _tmp = AuthorCourseEntity(
          authorId = _tmpAuthorId,
          position = _tmpPosition,
          courseId = _tmpCourseId,
          type = _tmpType,
        )
        val _tmpAuthor: AuthorEntity2
        val _tmpId: String
        _tmpId = result.getString(4)
        val _tmpName: String
        _tmpName = result.getString(5)
        _tmpAuthor = AuthorEntity2(
          id = _tmpId,
          name = _tmpName,
        )
        // Pairs are appended in author_course.position order.
        _result.add(AuthorForCourseEntity(_tmp, _tmpAuthor))
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns daily courses that have a favoriteId, most recently favorited first, then by number
   * ascending, then by newest createdAt. Example: two favorites with equal favoritedAt and numbers
   * 2 and 1 come out with number 1 first; if the numbers are equal too, the later createdAt leads.
   */
  private fun queryFavoriteCourseViews(connection: SqlConnection): Any {
    // favoriteId IS NOT NULL means the favoriteId read below is non-null for every returned row,
    // and isDaily = 1 makes isDaily read as true.
    val result = connection.prepare("SELECT * FROM CourseViewEntity WHERE favoriteId IS NOT NULL AND isDaily = 1  ORDER BY favoritedAt DESC, number, createdAt DESC")
    try {
      val _result: MutableList<CourseViewEntity> = mutableListOf()
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfSubtitle: Int = h_2.v(result, "subtitle")
      val _columnIndexOfIsFree: Int = h_2.v(result, "isFree")
      val _columnIndexOfIsAvailable: Int = h_2.v(result, "isAvailable")
      val _columnIndexOfImage: Int = h_2.v(result, "image")
      val _columnIndexOfHeadImage: Int = h_2.v(result, "headImage")
      val _columnIndexOfRemoteTrackUri: Int = h_2.v(result,
          "remoteTrackUri")
      val _columnIndexOfHlsTrackUri: Int = h_2.v(result, "hlsTrackUri")
      val _columnIndexOfRemoteTrackUriTwo: Int = h_2.v(result,
          "remoteTrackUriTwo")
      val _columnIndexOfHlsTrackUriTwo: Int = h_2.v(result,
          "hlsTrackUriTwo")
      val _columnIndexOfIsDaily: Int = h_2.v(result, "isDaily")
      val _columnIndexOfIsDailyRandomizationEnabled: Int =
          h_2.v(result, "isDailyRandomizationEnabled")
      val _columnIndexOfNumber: Int = h_2.v(result, "number")
      val _columnIndexOfIsExtendingSessionAvailable: Int =
          h_2.v(result, "isExtendingSessionAvailable")
      val _columnIndexOfThumbnail: Int = h_2.v(result, "thumbnail")
      val _columnIndexOfHeadThumbnail: Int = h_2.v(result,
          "headThumbnail")
      val _columnIndexOfDuration: Int = h_2.v(result, "duration")
      val _columnIndexOfDurationTwo: Int = h_2.v(result, "durationTwo")
      val _columnIndexOfDate: Int = h_2.v(result, "date")
      val _columnIndexOfCourseType: Int = h_2.v(result, "courseType")
      val _columnIndexOfPlayerTitle: Int = h_2.v(result, "playerTitle")
      val _columnIndexOfIsShareable: Int = h_2.v(result, "isShareable")
      val _columnIndexOfUpdatedAt: Int = h_2.v(result, "updatedAt")
      val _columnIndexOfCreatedAt: Int = h_2.v(result, "createdAt")
      val _columnIndexOfColorDark: Int = h_2.v(result, "colorDark")
      val _columnIndexOfColorLight: Int = h_2.v(result, "colorLight")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfCourseSubtitle: Int = h_2.v(result,
          "courseSubtitle")
      val _columnIndexOfIsReadMoreExtended: Int =
          h_2.v(result, "isReadMoreExtended")
      val _columnIndexOfIsEphemeral: Int = h_2.v(result, "isEphemeral")
      val _columnIndexOfIsMoment: Int = h_2.v(result, "isMoment")
      val _columnIndexOfNewUntil: Int = h_2.v(result, "newUntil")
      val _columnIndexOfIsEmbeddingBackgroundAudio: Int =
          h_2.v(result, "isEmbeddingBackgroundAudio")
      val _columnIndexOfAudioId: Int = h_2.v(result, "audioId")
      val _columnIndexOfExtensionPositionInMillis: Int =
          h_2.v(result, "extensionPositionInMillis")
      val _columnIndexOfExtensionPositionInMillisTwo: Int =
          h_2.v(result, "extensionPositionInMillisTwo")
      val _columnIndexOfPlaybackPositionInMillis: Int =
          h_2.v(result, "playbackPositionInMillis")
      val _columnIndexOfLastTimeListenedAt: Int =
          h_2.v(result, "lastTimeListenedAt")
      val _columnIndexOfFinishedAt: Int = h_2.v(result, "finishedAt")
      val _columnIndexOfIsFinished: Int = h_2.v(result, "isFinished")
      val _columnIndexOfFavoriteId: Int = h_2.v(result, "favoriteId")
      val _columnIndexOfCustomName: Int = h_2.v(result, "customName")
      val _columnIndexOfProgressId: Int = h_2.v(result, "progressId")
      val _columnIndexOfIsProgressSynchronized: Int =
          h_2.v(result, "isProgressSynchronized")
      val _columnIndexOfLocalTrackUri: Int = h_2.v(result,
          "localTrackUri")
      val _columnIndexOfLocalTrackUriTwo: Int = h_2.v(result,
          "localTrackUriTwo")
      val _columnIndexOfFileDownloadProgress: Int =
          h_2.v(result, "fileDownloadProgress")
      val _columnIndexOfIsProgressVisible: Int = h_2.v(result,
          "isProgressVisible")
      val _columnIndexOfDownloadedAt: Int = h_2.v(result, "downloadedAt")
      val _columnIndexOfIsSmartDownloaded: Int = h_2.v(result,
          "isSmartDownloaded")
      val _columnIndexOfBackupDailyId: Int = h_2.v(result,
          "backupDailyId")
      val _columnIndexOfCourseMoreInfoId: Int = h_2.v(result,
          "courseMoreInfoId")
      val _columnIndexOfFavoritedAt: Int = h_2.v(result, "favoritedAt")
      val _columnIndexOfIsUserSubscribed: Int = h_2.v(result,
          "isUserSubscribed")
      while (result.next()) {
        val _tmp: CourseViewEntity
        val _tmpId: String
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpTitle: String?
        if (result.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = result.getString(_columnIndexOfTitle)
        }
        val _tmpSubtitle: String?
        if (result.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = result.getString(_columnIndexOfSubtitle)
        }
        val _tmpIsFree: Boolean
        _tmpIsFree = result.getLong(_columnIndexOfIsFree).toInt() != 0
        val _tmpIsAvailable: Boolean
        _tmpIsAvailable = result.getLong(_columnIndexOfIsAvailable).toInt() != 0
        val _tmpImage: String?
        if (result.isNull(_columnIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = result.getString(_columnIndexOfImage)
        }
        val _tmpHeadImage: String?
        if (result.isNull(_columnIndexOfHeadImage)) {
          _tmpHeadImage = null
        } else {
          _tmpHeadImage = result.getString(_columnIndexOfHeadImage)
        }
        val _tmpRemoteTrackUri: String?
        if (result.isNull(_columnIndexOfRemoteTrackUri)) {
          _tmpRemoteTrackUri = null
        } else {
          _tmpRemoteTrackUri = result.getString(_columnIndexOfRemoteTrackUri)
        }
        val _tmpHlsTrackUri: String?
        if (result.isNull(_columnIndexOfHlsTrackUri)) {
          _tmpHlsTrackUri = null
        } else {
          _tmpHlsTrackUri = result.getString(_columnIndexOfHlsTrackUri)
        }
        val _tmpRemoteTrackUriTwo: String?
        if (result.isNull(_columnIndexOfRemoteTrackUriTwo)) {
          _tmpRemoteTrackUriTwo = null
        } else {
          _tmpRemoteTrackUriTwo = result.getString(_columnIndexOfRemoteTrackUriTwo)
        }
        val _tmpHlsTrackUriTwo: String?
        if (result.isNull(_columnIndexOfHlsTrackUriTwo)) {
          _tmpHlsTrackUriTwo = null
        } else {
          _tmpHlsTrackUriTwo = result.getString(_columnIndexOfHlsTrackUriTwo)
        }
        val _tmpIsDaily: Boolean
        // isDaily is true for every row here because of the WHERE clause.
        _tmpIsDaily = result.getLong(_columnIndexOfIsDaily).toInt() != 0
        val _tmpIsDailyRandomizationEnabled: Boolean
        _tmpIsDailyRandomizationEnabled =
            result.getLong(_columnIndexOfIsDailyRandomizationEnabled).toInt() != 0
        val _tmpNumber: Int?
        if (result.isNull(_columnIndexOfNumber)) {
          _tmpNumber = null
        } else {
          _tmpNumber = result.getLong(_columnIndexOfNumber).toInt()
        }
        val _tmpIsExtendingSessionAvailable: Boolean
        _tmpIsExtendingSessionAvailable =
            result.getLong(_columnIndexOfIsExtendingSessionAvailable).toInt() != 0
        val _tmpThumbnail: String?
        if (result.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = result.getString(_columnIndexOfThumbnail)
        }
        val _tmpHeadThumbnail: String?
        if (result.isNull(_columnIndexOfHeadThumbnail)) {
          _tmpHeadThumbnail = null
        } else {
          _tmpHeadThumbnail = result.getString(_columnIndexOfHeadThumbnail)
        }
        val _tmpDuration: Long?
        if (result.isNull(_columnIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = result.getLong(_columnIndexOfDuration)
        }
        val _tmpDurationTwo: Long?
        if (result.isNull(_columnIndexOfDurationTwo)) {
          _tmpDurationTwo = null
        } else {
          _tmpDurationTwo = result.getLong(_columnIndexOfDurationTwo)
        }
        val _tmpDate: Instant?
        val _tmp_1: Long?
        if (result.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = result.getLong(_columnIndexOfDate)
        }
        // date is converted but is not part of this query's ordering.
        _tmpDate = InstantConverter.toInstant(_tmp_1)
        val _tmpCourseType: String
        _tmpCourseType = result.getString(_columnIndexOfCourseType)
        val _tmpPlayerTitle: String?
        if (result.isNull(_columnIndexOfPlayerTitle)) {
          _tmpPlayerTitle = null
        } else {
          _tmpPlayerTitle = result.getString(_columnIndexOfPlayerTitle)
        }
        val _tmpIsShareable: Boolean
        _tmpIsShareable = result.getLong(_columnIndexOfIsShareable).toInt() != 0
        val _tmpUpdatedAt: Instant?
        val _tmp_2: Long?
        if (result.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_2 = null
        } else {
          _tmp_2 = result.getLong(_columnIndexOfUpdatedAt)
        }
        _tmpUpdatedAt = InstantConverter.toInstant(_tmp_2)
        val _tmpCreatedAt: Instant?
        val _tmp_3: Long?
        if (result.isNull(_columnIndexOfCreatedAt)) {
          _tmp_3 = null
        } else {
          _tmp_3 = result.getLong(_columnIndexOfCreatedAt)
        }
        _tmpCreatedAt = InstantConverter.toInstant(_tmp_3)
        val _tmpColorDark: String?
        if (result.isNull(_columnIndexOfColorDark)) {
          _tmpColorDark = null
        } else {
          _tmpColorDark = result.getString(_columnIndexOfColorDark)
        }
        val _tmpColorLight: String?
        if (result.isNull(_columnIndexOfColorLight)) {
          _tmpColorLight = null
        } else {
          _tmpColorLight = result.getString(_columnIndexOfColorLight)
        }
        val _tmpDescription: String?
        if (result.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getString(_columnIndexOfDescription)
        }
        val _tmpCourseSubtitle: String?
        if (result.isNull(_columnIndexOfCourseSubtitle)) {
          _tmpCourseSubtitle = null
        } else {
          _tmpCourseSubtitle = result.getString(_columnIndexOfCourseSubtitle)
        }
        val _tmpIsReadMoreExtended: Boolean
        _tmpIsReadMoreExtended = result.getLong(_columnIndexOfIsReadMoreExtended).toInt() != 0
        val _tmpIsEphemeral: Boolean
        _tmpIsEphemeral = result.getLong(_columnIndexOfIsEphemeral).toInt() != 0
        val _tmpIsMoment: Boolean
        _tmpIsMoment = result.getLong(_columnIndexOfIsMoment).toInt() != 0
        val _tmpNewUntil: Instant?
        val _tmp_4: Long?
        if (result.isNull(_columnIndexOfNewUntil)) {
          _tmp_4 = null
        } else {
          _tmp_4 = result.getLong(_columnIndexOfNewUntil)
        }
        _tmpNewUntil = InstantConverter.toInstant(_tmp_4)
        val _tmpIsEmbeddingBackgroundAudio: Boolean
        _tmpIsEmbeddingBackgroundAudio =
            result.getLong(_columnIndexOfIsEmbeddingBackgroundAudio).toInt() != 0
        val _tmpAudioId: String?
        if (result.isNull(_columnIndexOfAudioId)) {
          _tmpAudioId = null
        } else {
          _tmpAudioId = result.getString(_columnIndexOfAudioId)
        }
        val _tmpExtensionPositionInMillis: Long
        _tmpExtensionPositionInMillis = result.getLong(_columnIndexOfExtensionPositionInMillis)
        val _tmpExtensionPositionInMillisTwo: Long
        _tmpExtensionPositionInMillisTwo =
            result.getLong(_columnIndexOfExtensionPositionInMillisTwo)
        val _tmpPlaybackPositionInMillis: Long
        _tmpPlaybackPositionInMillis = result.getLong(_columnIndexOfPlaybackPositionInMillis)
        val _tmpLastTimeListenedAt: Instant?
        val _tmp_5: Long?
        if (result.isNull(_columnIndexOfLastTimeListenedAt)) {
          _tmp_5 = null
        } else {
          _tmp_5 = result.getLong(_columnIndexOfLastTimeListenedAt)
        }
        _tmpLastTimeListenedAt = InstantConverter.toInstant(_tmp_5)
        val _tmpFinishedAt: Instant?
        val _tmp_6: Long?
        if (result.isNull(_columnIndexOfFinishedAt)) {
          _tmp_6 = null
        } else {
          _tmp_6 = result.getLong(_columnIndexOfFinishedAt)
        }
        _tmpFinishedAt = InstantConverter.toInstant(_tmp_6)
        val _tmpIsFinished: Boolean?
        val _tmp_7: Int?
        if (result.isNull(_columnIndexOfIsFinished)) {
          _tmp_7 = null
        } else {
          _tmp_7 = result.getLong(_columnIndexOfIsFinished).toInt()
        }
        _tmpIsFinished = _tmp_7?.let { it != 0 }
        val _tmpFavoriteId: Int?
        if (result.isNull(_columnIndexOfFavoriteId)) {
          _tmpFavoriteId = null
        } else {
          // favoriteId is always present here, but it goes through the shared isNull check.
          _tmpFavoriteId = result.getLong(_columnIndexOfFavoriteId).toInt()
        }
        val _tmpCustomName: String?
        if (result.isNull(_columnIndexOfCustomName)) {
          _tmpCustomName = null
        } else {
          _tmpCustomName = result.getString(_columnIndexOfCustomName)
        }
        val _tmpProgressId: String?
        if (result.isNull(_columnIndexOfProgressId)) {
          _tmpProgressId = null
        } else {
          _tmpProgressId = result.getString(_columnIndexOfProgressId)
        }
        val _tmpIsProgressSynchronized: Boolean
        _tmpIsProgressSynchronized =
            result.getLong(_columnIndexOfIsProgressSynchronized).toInt() != 0
        val _tmpLocalTrackUri: String?
        if (result.isNull(_columnIndexOfLocalTrackUri)) {
          _tmpLocalTrackUri = null
        } else {
          _tmpLocalTrackUri = result.getString(_columnIndexOfLocalTrackUri)
        }
        val _tmpLocalTrackUriTwo: String?
        if (result.isNull(_columnIndexOfLocalTrackUriTwo)) {
          _tmpLocalTrackUriTwo = null
        } else {
          _tmpLocalTrackUriTwo = result.getString(_columnIndexOfLocalTrackUriTwo)
        }
        val _tmpFileDownloadProgress: Float?
        if (result.isNull(_columnIndexOfFileDownloadProgress)) {
          _tmpFileDownloadProgress = null
        } else {
          _tmpFileDownloadProgress = result.getDouble(_columnIndexOfFileDownloadProgress).toFloat()
        }
        val _tmpIsProgressVisible: Boolean
        _tmpIsProgressVisible = result.getLong(_columnIndexOfIsProgressVisible).toInt() != 0
        val _tmpDownloadedAt: Instant?
        val _tmp_8: Long?
        if (result.isNull(_columnIndexOfDownloadedAt)) {
          _tmp_8 = null
        } else {
          _tmp_8 = result.getLong(_columnIndexOfDownloadedAt)
        }
        _tmpDownloadedAt = InstantConverter.toInstant(_tmp_8)
        val _tmpIsSmartDownloaded: Boolean
        _tmpIsSmartDownloaded = result.getLong(_columnIndexOfIsSmartDownloaded).toInt() != 0
        val _tmpBackupDailyId: Int?
        if (result.isNull(_columnIndexOfBackupDailyId)) {
          _tmpBackupDailyId = null
        } else {
          _tmpBackupDailyId = result.getLong(_columnIndexOfBackupDailyId).toInt()
        }
        val _tmpCourseMoreInfoId: String?
        if (result.isNull(_columnIndexOfCourseMoreInfoId)) {
          _tmpCourseMoreInfoId = null
        } else {
          _tmpCourseMoreInfoId = result.getString(_columnIndexOfCourseMoreInfoId)
        }
        val _tmpFavoritedAt: Instant?
        val _tmp_9: Long?
        if (result.isNull(_columnIndexOfFavoritedAt)) {
          _tmp_9 = null
        } else {
          _tmp_9 = result.getLong(_columnIndexOfFavoritedAt)
        }
        _tmpFavoritedAt = InstantConverter.toInstant(_tmp_9)
        val _tmpIsUserSubscribed: Boolean
        _tmpIsUserSubscribed = result.getLong(_columnIndexOfIsUserSubscribed).toInt() != 0
        _tmp = CourseViewEntity(
          id = _tmpId,
          title = _tmpTitle,
          subtitle = _tmpSubtitle,
          isFree = _tmpIsFree,
          isAvailable = _tmpIsAvailable,
          image = _tmpImage,
          headImage = _tmpHeadImage,
          favoriteId = _tmpFavoriteId,
          progressId = _tmpProgressId,
          isProgressSynchronized = _tmpIsProgressSynchronized,
          remoteTrackUri = _tmpRemoteTrackUri,
          hlsTrackUri = _tmpHlsTrackUri,
          remoteTrackUriTwo = _tmpRemoteTrackUriTwo,
          hlsTrackUriTwo = _tmpHlsTrackUriTwo,
          localTrackUri = _tmpLocalTrackUri,
          localTrackUriTwo = _tmpLocalTrackUriTwo,
          backupDailyId = _tmpBackupDailyId,
          number = _tmpNumber,
          isExtendingSessionAvailable = _tmpIsExtendingSessionAvailable,
          thumbnail = _tmpThumbnail,
          headThumbnail = _tmpHeadThumbnail,
          duration = _tmpDuration,
          durationTwo = _tmpDurationTwo,
          isFinished = _tmpIsFinished,
          finishedAt = _tmpFinishedAt,
          date = _tmpDate,
          courseType = _tmpCourseType,
          fileDownloadProgress = _tmpFileDownloadProgress,
          isProgressVisible = _tmpIsProgressVisible,
          playbackPositionInMillis = _tmpPlaybackPositionInMillis,
          lastTimeListenedAt = _tmpLastTimeListenedAt,
          isShareable = _tmpIsShareable,
          isDaily = _tmpIsDaily,
          isDailyRandomizationEnabled = _tmpIsDailyRandomizationEnabled,
          playerTitle = _tmpPlayerTitle,
          favoritedAt = _tmpFavoritedAt,
          customName = _tmpCustomName,
          updatedAt = _tmpUpdatedAt,
          createdAt = _tmpCreatedAt,
          colorDark = _tmpColorDark,
          colorLight = _tmpColorLight,
          downloadedAt = _tmpDownloadedAt,
          isSmartDownloaded = _tmpIsSmartDownloaded,
          courseMoreInfoId = _tmpCourseMoreInfoId,
          description = _tmpDescription,
          courseSubtitle = _tmpCourseSubtitle,
          isReadMoreExtended = _tmpIsReadMoreExtended,
          audioId = _tmpAudioId,
          newUntil = _tmpNewUntil,
          isMoment = _tmpIsMoment,
          isUserSubscribed = _tmpIsUserSubscribed,
          isEphemeral = _tmpIsEphemeral,
          isEmbeddingBackgroundAudio = _tmpIsEmbeddingBackgroundAudio,
          extensionPositionInMillis = _tmpExtensionPositionInMillis,
          extensionPositionInMillisTwo = _tmpExtensionPositionInMillisTwo,
        )
        _result.add(_tmp)
      }
      // An empty result, with no favorited daily courses, gives an empty list.
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns all program_part_recommended_content rows sorted by programPartId, then position, so
   * each part's contents are contiguous and in position order. Example: rows (p2, 1), (p1, 3),
   * (p1, 0) come back as (p1, 0), (p1, 3), (p2, 1).
   */
  private fun queryRecommendedContents(connection: SqlConnection): Any {
    // No column here is nullable in the mapping; all three are read without an isNull check.
    val result =
        connection.prepare("SELECT * FROM program_part_recommended_content ORDER BY programPartId ASC, position ASC")
    try {
      val _result: MutableList<ProgramPartRecommendedContentEntity> = mutableListOf()
      val _columnIndexOfProgramPartId: Int = h_2.v(result,
          "programPartId")
      val _columnIndexOfContentId: Int = h_2.v(result, "contentId")
      val _columnIndexOfPosition: Int = h_2.v(result, "position")
      while (result.next()) {
        val _tmpProgramPartId: String
        // programPartId and contentId are read as non-null text.
        _tmpProgramPartId = result.getString(_columnIndexOfProgramPartId)
        val _tmpContentId: String
        _tmpContentId = result.getString(_columnIndexOfContentId)
        val _tmpPosition: Int
        // position is narrowed from Long to Int, wrapping above 2147483647.
        _tmpPosition = result.getLong(_columnIndexOfPosition).toInt()
        _result.add(
          ProgramPartRecommendedContentEntity(
            programPartId = _tmpProgramPartId,
            position = _tmpPosition,
            contentId = _tmpContentId,
          )
        )
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns every program_unit_item row sorted by programUnitId, then position, which keeps each
   * unit's items contiguous and ordered for the grouping in cases 22 and 24.
   */
  private fun queryProgramUnitItems(connection: SqlConnection): Any {
    // Ties on both sort keys have no further ordering, so their relative order is up to the
    // database.
    val result = connection.prepare("SELECT * FROM program_unit_item ORDER BY programUnitId ASC, position ASC")
    try {
      val _result: MutableList<ProgramUnitItemEntity> = mutableListOf()
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfProgramUnitId: Int = h_2.v(result,
          "programUnitId")
      val _columnIndexOfHash: Int = h_2.v(result, "hash")
      val _columnIndexOfType: Int = h_2.v(result, "type")
      val _columnIndexOfPosition: Int = h_2.v(result, "position")
      while (result.next()) {
        val _tmpId: String
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpProgramUnitId: String
        _tmpProgramUnitId = result.getString(_columnIndexOfProgramUnitId)
        val _tmpHash: String
        // id, programUnitId and hash are read without an isNull check and stored as non-null
        // Strings.
        _tmpHash = result.getString(_columnIndexOfHash)
        val _tmpType: ProgramUnitItemKind?
        if (result.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          // type is the only nullable column; only non-NULL text is passed to
          // ProgramDao.parseItemKind, and NULL gives a null item kind.
          _tmpType = ProgramDao.parseItemKind(result.getString(_columnIndexOfType))
        }
        val _tmpPosition: Int
        // position is narrowed from Long to Int.
        _tmpPosition = result.getLong(_columnIndexOfPosition).toInt()
        _result.add(
          ProgramUnitItemEntity(
            id = _tmpId,
            programUnitId = _tmpProgramUnitId,
            hash = _tmpHash,
            type = _tmpType,
            position = _tmpPosition,
          )
        )
      }
      return _result
    } finally {
      result.close()
    }
  }

  /**
   * Returns every program_part row sorted by programId, then position, so one program's parts are
   * contiguous and in position order.
   */
  private fun queryProgramParts(connection: SqlConnection): Any {
    // Ties on programId and position have no further ordering.
    val result = connection.prepare("SELECT * FROM program_part ORDER BY programId ASC, position ASC")
    try {
      val _result: MutableList<ProgramPartEntity> = mutableListOf()
      val _columnIndexOfId: Int = h_2.v(result, "id")
      val _columnIndexOfProgramId: Int = h_2.v(result, "programId")
      val _columnIndexOfTitle: Int = h_2.v(result, "title")
      val _columnIndexOfDescription: Int = h_2.v(result, "description")
      val _columnIndexOfPosition: Int = h_2.v(result, "position")
      val _columnIndexOfFontColor: Int = h_2.v(result, "fontColor")
      val _columnIndexOfImageUrl: Int = h_2.v(result, "imageUrl")
      while (result.next()) {
        val _tmpId: String
        _tmpId = result.getString(_columnIndexOfId)
        val _tmpProgramId: String
        // id, programId and title are read as non-null text without an isNull check.
        _tmpProgramId = result.getString(_columnIndexOfProgramId)
        val _tmpTitle: String
        _tmpTitle = result.getString(_columnIndexOfTitle)
        val _tmpDescription: String?
        if (result.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = result.getString(_columnIndexOfDescription)
        }
        val _tmpPosition: Int
        _tmpPosition = result.getLong(_columnIndexOfPosition).toInt()
        val _tmpFontColor: AudienceType
        // fontColor is read without an isNull check, and its text is passed to
        // ProgramDao.parseAudience; the AudienceType that comes back is stored in the fontColor
        // field.
        _tmpFontColor = ProgramDao.parseAudience(result.getString(_columnIndexOfFontColor))
        val _tmpImageUrl: String?
        if (result.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = result.getString(_columnIndexOfImageUrl)
        }
        _result.add(
          ProgramPartEntity(
            id = _tmpId,
            programId = _tmpProgramId,
            title = _tmpTitle,
            description = _tmpDescription,
            position = _tmpPosition,
            fontColor = _tmpFontColor,
            imageUrl = _tmpImageUrl,
          )
        )
      }
      // The finally block closes the statement after the list is built, as in every database
      // method here.
      return _result
    } finally {
      result.close()
    }
  }
}
