/*
 * Runs one fixed SQL statement, picked by an integer index, on an androidx.sqlite connection and
 * turns its rows into entity objects, a duration summary or nothing at all. invoke is the only
 * entry point. Indices 0 to 11 and the fallback branch are written inline, and indices 12 to 28 go
 * to private helpers. Each path prepares one statement inside use, steps through its rows and
 * closes the statement before returning. Readers look up column indices by name once, then build
 * one object per row. SQL NULL becomes Kotlin null, and some text or long columns pass through
 * ProgramConverters, QuoteConverters or InstantConverter. The only state is the immutable
 * queryIndex, so one instance can be invoked many times and each call opens and closes its own
 * statement.
 */
package app.cache.query

import converter.InstantConverter
import app.entity.CourseTagEntity
import app.entity.CourseTagWithDetailsEntity
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.entity.QuoteDetailsEntityData
import app.entity.RecommendedPinnedItemEntity
import app.entity.ReflectionEntity
import app.entity.RemoteSettingEntity
import app.entity.SectionsDurationData
import app.entity.TagEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

// Runs one of the cache queries on the given connection, chosen by queryIndex.
class RoomQueries(
    val queryIndex: Int
) : Function1<SqlConnection, Any?> {

    // The second argument is ignored.
    constructor(queryIndex: Int, owner: Any?) : this(queryIndex)

    /**
     * The result type is Any? because the branches return different things: entity lists for
     * reads, Unit for deletes, and a SectionsDurationData for every index outside 0 to 28. For
     * example, queryIndex 29, 100 and -1 all fall through to the playback duration summary in the
     * else branch.
     */
    override fun invoke(connection: SqlConnection): Any? {
        return when (queryIndex) {
            // use closes the prepared statement when the block ends, even when mapping throws, so
            // the list is fully built before the statement is released. The query has no ORDER BY,
            // so rows come back in whatever order SQLite yields them.
            0 -> connection.prepare("SELECT * FROM program_completion_screen").use { stmt ->
                val idxOwnerId = androidx.room.util.getColumnIndexOrThrow(stmt, "ownerId")
                // getColumnIndexOrThrow throws when a name is absent from the result set, so a
                // missing column fails here, before any row is read.
                val idxOwnerType = androidx.room.util.getColumnIndexOrThrow(stmt, "ownerType")
                val idxTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "title")
                val idxDescription = androidx.room.util.getColumnIndexOrThrow(stmt, "description")
                val idxLabel = androidx.room.util.getColumnIndexOrThrow(stmt, "label")
                val idxContentIds = androidx.room.util.getColumnIndexOrThrow(stmt, "contentIds")
                // Column indices are resolved once per statement rather than once per row, and the
                // loop below only reads by those indices.
                val list = ArrayList<ProgramCompletionScreenEntity>()
                // step returns true while a row is available. An empty table skips the loop and
                // yields an empty list, never null.
                while (stmt.step()) {
                    // ownerId and ownerType are read without an isNull check. Only ownerType goes
                    // through a converter, ProgramConverters.toOwnerType; the four optional text
                    // columns stay raw strings or null.
                    list.add(ProgramCompletionScreenEntity(
                        ownerId = stmt.getText(idxOwnerId),
                        ownerType = ProgramConverters.toOwnerType(stmt.getText(idxOwnerType)),
                        title = if (stmt.isNull(idxTitle)) null else stmt.getText(idxTitle),
                        description = if (stmt.isNull(idxDescription)) null else stmt.getText(idxDescription),
                        label = if (stmt.isNull(idxLabel)) null else stmt.getText(idxLabel),
                        contentIds = if (stmt.isNull(idxContentIds)) null else stmt.getText(idxContentIds),
                    ))
                }
                // The last expression of the use block becomes the value of this when branch and
                // therefore of invoke.
                list
            }
            // Sorting by programPartId and then position keeps the units of one part together and
            // in position order. For example, rows (B,0), (A,2), (A,0) come out as (A,0), (A,2),
            // (B,0).
            1 -> connection.prepare("SELECT * FROM program_unit ORDER BY programPartId ASC, position ASC").use { stmt ->
                val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                val idxProgramPartId = androidx.room.util.getColumnIndexOrThrow(stmt, "programPartId")
                val idxTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "title")
                val idxSubtitle = androidx.room.util.getColumnIndexOrThrow(stmt, "subtitle")
                val idxDescription = androidx.room.util.getColumnIndexOrThrow(stmt, "description")
                val idxPosition = androidx.room.util.getColumnIndexOrThrow(stmt, "position")
                val list = ArrayList<ProgramUnitEntity>()
                while (stmt.step()) {
                    // id, programPartId and title are read without null checks. position is read
                    // as a long and narrowed with toInt.
                    list.add(ProgramUnitEntity(
                        id = stmt.getText(idxId),
                        programPartId = stmt.getText(idxProgramPartId),
                        title = stmt.getText(idxTitle),
                        subtitle = if (stmt.isNull(idxSubtitle)) null else stmt.getText(idxSubtitle),
                        description = if (stmt.isNull(idxDescription)) null else stmt.getText(idxDescription),
                        position = stmt.getLong(idxPosition).toInt(),
                    ))
                }
                list
            }
            // program rows are returned unsorted; only the part, unit, unit item and recommended
            // content queries impose an order.
            2 -> connection.prepare("SELECT * FROM program").use { stmt ->
                val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                val idxTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "title")
                val idxSubtitle = androidx.room.util.getColumnIndexOrThrow(stmt, "subtitle")
                val idxDescription = androidx.room.util.getColumnIndexOrThrow(stmt, "description")
                val idxSummary = androidx.room.util.getColumnIndexOrThrow(stmt, "summary")
                val idxSummaryTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "summaryTitle")
                val idxLabel = androidx.room.util.getColumnIndexOrThrow(stmt, "label")
                val idxLabelUntil = androidx.room.util.getColumnIndexOrThrow(stmt, "labelUntil")
                val idxIsNewUntil = androidx.room.util.getColumnIndexOrThrow(stmt, "isNewUntil")
                val idxPublishDate = androidx.room.util.getColumnIndexOrThrow(stmt, "publishDate")
                val idxIsAutoPlayEnabled = androidx.room.util.getColumnIndexOrThrow(stmt, "isAutoPlayEnabled")
                val idxCategory = androidx.room.util.getColumnIndexOrThrow(stmt, "category")
                val idxType = androidx.room.util.getColumnIndexOrThrow(stmt, "type")
                val idxInterval = androidx.room.util.getColumnIndexOrThrow(stmt, "interval")
                val idxImageUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "imageUrl")
                val list = ArrayList<ProgramEntity>()
                while (stmt.step()) {
                    // The three date columns are read as nullable longs and passed to
                    // InstantConverter.toInstant, which receives null for SQL NULL.
                    // isAutoPlayEnabled is true for any nonzero stored value, so 1 or 2 gives true
                    // and 0 gives false. category, type and interval reach their converters only
                    // when non-null, unlike ownerType in case 0, which is always converted.
                    list.add(ProgramEntity(
                        id = stmt.getText(idxId),
                        title = stmt.getText(idxTitle),
                        subtitle = if (stmt.isNull(idxSubtitle)) null else stmt.getText(idxSubtitle),
                        description = if (stmt.isNull(idxDescription)) null else stmt.getText(idxDescription),
                        summary = if (stmt.isNull(idxSummary)) null else stmt.getText(idxSummary),
                        summaryTitle = if (stmt.isNull(idxSummaryTitle)) null else stmt.getText(idxSummaryTitle),
                        label = if (stmt.isNull(idxLabel)) null else stmt.getText(idxLabel),
                        labelUntil = InstantConverter.toInstant(if (stmt.isNull(idxLabelUntil)) null else stmt.getLong(idxLabelUntil)),
                        isNewUntil = InstantConverter.toInstant(if (stmt.isNull(idxIsNewUntil)) null else stmt.getLong(idxIsNewUntil)),
                        publishDate = InstantConverter.toInstant(if (stmt.isNull(idxPublishDate)) null else stmt.getLong(idxPublishDate)),
                        isAutoPlayEnabled = stmt.getLong(idxIsAutoPlayEnabled).toInt() != 0,
                        category = if (stmt.isNull(idxCategory)) null else ProgramConverters.toCategory(stmt.getText(idxCategory)),
                        type = if (stmt.isNull(idxType)) null else ProgramConverters.toProgramType(stmt.getText(idxType)),
                        interval = if (stmt.isNull(idxInterval)) null else ProgramConverters.toInterval(stmt.getText(idxInterval)),
                        imageUrl = if (stmt.isNull(idxImageUrl)) null else stmt.getText(idxImageUrl),
                    ))
                }
                list
            }
            // Runs the same statement with the same mapping as case 1, so both indices yield units
            // ordered by part and position.
            3 -> connection.prepare("SELECT * FROM program_unit ORDER BY programPartId ASC, position ASC").use { stmt ->
                val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                val idxProgramPartId = androidx.room.util.getColumnIndexOrThrow(stmt, "programPartId")
                val idxTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "title")
                val idxSubtitle = androidx.room.util.getColumnIndexOrThrow(stmt, "subtitle")
                val idxDescription = androidx.room.util.getColumnIndexOrThrow(stmt, "description")
                val idxPosition = androidx.room.util.getColumnIndexOrThrow(stmt, "position")
                val list = ArrayList<ProgramUnitEntity>()
                while (stmt.step()) {
                    list.add(ProgramUnitEntity(
                        id = stmt.getText(idxId),
                        programPartId = stmt.getText(idxProgramPartId),
                        title = stmt.getText(idxTitle),
                        subtitle = if (stmt.isNull(idxSubtitle)) null else stmt.getText(idxSubtitle),
                        description = if (stmt.isNull(idxDescription)) null else stmt.getText(idxDescription),
                        position = stmt.getLong(idxPosition).toInt(),
                    ))
                }
                list
            }
            // Runs the same statement with the same mapping as case 0.
            4 -> connection.prepare("SELECT * FROM program_completion_screen").use { stmt ->
                val idxOwnerId = androidx.room.util.getColumnIndexOrThrow(stmt, "ownerId")
                val idxOwnerType = androidx.room.util.getColumnIndexOrThrow(stmt, "ownerType")
                val idxTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "title")
                val idxDescription = androidx.room.util.getColumnIndexOrThrow(stmt, "description")
                val idxLabel = androidx.room.util.getColumnIndexOrThrow(stmt, "label")
                val idxContentIds = androidx.room.util.getColumnIndexOrThrow(stmt, "contentIds")
                val list = ArrayList<ProgramCompletionScreenEntity>()
                while (stmt.step()) {
                    list.add(ProgramCompletionScreenEntity(
                        ownerId = stmt.getText(idxOwnerId),
                        ownerType = ProgramConverters.toOwnerType(stmt.getText(idxOwnerType)),
                        title = if (stmt.isNull(idxTitle)) null else stmt.getText(idxTitle),
                        description = if (stmt.isNull(idxDescription)) null else stmt.getText(idxDescription),
                        label = if (stmt.isNull(idxLabel)) null else stmt.getText(idxLabel),
                        contentIds = if (stmt.isNull(idxContentIds)) null else stmt.getText(idxContentIds),
                    ))
                }
                list
            }
            // Items are grouped by programUnitId and ordered by position within each unit. hash is
            // required text. type is converted with ProgramConverters.toUnitItemType only when the
            // column is non-null.
            5 -> connection.prepare("SELECT * FROM program_unit_item ORDER BY programUnitId ASC, position ASC").use { stmt ->
                val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                val idxProgramUnitId = androidx.room.util.getColumnIndexOrThrow(stmt, "programUnitId")
                val idxHash = androidx.room.util.getColumnIndexOrThrow(stmt, "hash")
                val idxType = androidx.room.util.getColumnIndexOrThrow(stmt, "type")
                val idxPosition = androidx.room.util.getColumnIndexOrThrow(stmt, "position")
                val list = ArrayList<ProgramUnitItemEntity>()
                while (stmt.step()) {
                    list.add(ProgramUnitItemEntity(
                        id = stmt.getText(idxId),
                        programUnitId = stmt.getText(idxProgramUnitId),
                        hash = stmt.getText(idxHash),
                        type = if (stmt.isNull(idxType)) null else ProgramConverters.toUnitItemType(stmt.getText(idxType)),
                        position = stmt.getLong(idxPosition).toInt(),
                    ))
                }
                list
            }
            // These rows carry no id column. Each one is only a programPartId, contentId and
            // position triple, ordered per part so each part's recommended content comes out in
            // position order.
            6 -> connection.prepare("SELECT * FROM program_part_recommended_content ORDER BY programPartId ASC, position ASC").use { stmt ->
                val idxProgramPartId = androidx.room.util.getColumnIndexOrThrow(stmt, "programPartId")
                val idxContentId = androidx.room.util.getColumnIndexOrThrow(stmt, "contentId")
                val idxPosition = androidx.room.util.getColumnIndexOrThrow(stmt, "position")
                val list = ArrayList<ProgramPartRecommendedContentEntity>()
                while (stmt.step()) {
                    list.add(ProgramPartRecommendedContentEntity(
                        programPartId = stmt.getText(idxProgramPartId),
                        contentId = stmt.getText(idxContentId),
                        position = stmt.getLong(idxPosition).toInt(),
                    ))
                }
                list
            }
            // Parts are grouped by programId and ordered by position. fontColor is read without an
            // isNull check and always passed to ProgramConverters.toFontColor, while description
            // and imageUrl may be null.
            7 -> connection.prepare("SELECT * FROM program_part ORDER BY programId ASC, position ASC").use { stmt ->
                val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                val idxProgramId = androidx.room.util.getColumnIndexOrThrow(stmt, "programId")
                val idxTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "title")
                val idxDescription = androidx.room.util.getColumnIndexOrThrow(stmt, "description")
                val idxPosition = androidx.room.util.getColumnIndexOrThrow(stmt, "position")
                val idxFontColor = androidx.room.util.getColumnIndexOrThrow(stmt, "fontColor")
                val idxImageUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "imageUrl")
                val list = ArrayList<ProgramPartEntity>()
                while (stmt.step()) {
                    list.add(ProgramPartEntity(
                        id = stmt.getText(idxId),
                        programId = stmt.getText(idxProgramId),
                        title = stmt.getText(idxTitle),
                        description = if (stmt.isNull(idxDescription)) null else stmt.getText(idxDescription),
                        position = stmt.getLong(idxPosition).toInt(),
                        fontColor = ProgramConverters.toFontColor(stmt.getText(idxFontColor)),
                        imageUrl = if (stmt.isNull(idxImageUrl)) null else stmt.getText(idxImageUrl),
                    ))
                }
                list
            }
            // A DELETE with no WHERE clause empties the whole table, and a single step executes
            // it.
            8 -> connection.prepare("DELETE FROM program_completion_screen").use { stmt ->
                stmt.step()
                // Unit is returned explicitly because use yields the block's last value; without
                // this line the branch would return the Boolean from step.
                Unit
            }
            // Empties program the same way case 8 empties program_completion_screen. Rows in
            // program_part and other tables are not touched by this statement.
            9 -> connection.prepare("DELETE FROM program").use { stmt ->
                stmt.step()
                // Returns Unit for the same reason as in case 8.
                Unit
            }
            // The inner query joins each quote to two rows of the author table under two aliases
            // (author and reader), to its course, and through pack_course only to the pack flagged
            // with isPrimaryPack = 1. Because every join is LEFT, a quote with no author, reader,
            // course or primary pack still appears, with those columns NULL. The outer ORDER BY
            // RANDOM() LIMIT 1 picks one row at random, so the list holds at most one quote and is
            // empty when the quote table is empty.
            10 -> connection.prepare("""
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
        ORDER BY RANDOM()
        LIMIT 1
    """).use { stmt ->
                val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                // These names must match the aliases in the SQL above, such as authorName,
                // readerName, packName, packId and courseTitle. Renaming an alias only in the
                // query makes getColumnIndexOrThrow throw.
                val idxAuthorId = androidx.room.util.getColumnIndexOrThrow(stmt, "authorId")
                val idxReaderId = androidx.room.util.getColumnIndexOrThrow(stmt, "readerId")
                val idxText = androidx.room.util.getColumnIndexOrThrow(stmt, "text")
                val idxImageUri = androidx.room.util.getColumnIndexOrThrow(stmt, "imageUri")
                val idxImagePosition = androidx.room.util.getColumnIndexOrThrow(stmt, "imagePosition")
                val idxCourseId = androidx.room.util.getColumnIndexOrThrow(stmt, "courseId")
                val idxQuoteType = androidx.room.util.getColumnIndexOrThrow(stmt, "quoteType")
                val idxNotificationDate = androidx.room.util.getColumnIndexOrThrow(stmt, "notificationDate")
                val idxAuthorName = androidx.room.util.getColumnIndexOrThrow(stmt, "authorName")
                val idxReaderName = androidx.room.util.getColumnIndexOrThrow(stmt, "readerName")
                val idxPackName = androidx.room.util.getColumnIndexOrThrow(stmt, "packName")
                val idxPackId = androidx.room.util.getColumnIndexOrThrow(stmt, "packId")
                val idxCourseTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "courseTitle")
                val list = ArrayList<QuoteDetailsEntityData>()
                while (stmt.step()) {
                    // Named arguments let the constructor order differ from the column order. id,
                    // text, imagePosition and quoteType are read without null checks.
                    // notificationDate uses InstantConverter.toNotificationDate, a different
                    // converter from the toInstant used for program dates.
                    list.add(QuoteDetailsEntityData(
                        id = stmt.getText(idxId),
                        text = stmt.getText(idxText),
                        imageUri = if (stmt.isNull(idxImageUri)) null else stmt.getText(idxImageUri),
                        imagePosition = QuoteConverters.toImagePosition(stmt.getText(idxImagePosition)),
                        authorId = if (stmt.isNull(idxAuthorId)) null else stmt.getText(idxAuthorId),
                        authorName = if (stmt.isNull(idxAuthorName)) null else stmt.getText(idxAuthorName),
                        readerId = if (stmt.isNull(idxReaderId)) null else stmt.getText(idxReaderId),
                        readerName = if (stmt.isNull(idxReaderName)) null else stmt.getText(idxReaderName),
                        courseId = if (stmt.isNull(idxCourseId)) null else stmt.getText(idxCourseId),
                        courseTitle = if (stmt.isNull(idxCourseTitle)) null else stmt.getText(idxCourseTitle),
                        packId = if (stmt.isNull(idxPackId)) null else stmt.getText(idxPackId),
                        packName = if (stmt.isNull(idxPackName)) null else stmt.getText(idxPackName),
                        notificationDate = InstantConverter.toNotificationDate(if (stmt.isNull(idxNotificationDate)) null else stmt.getLong(idxNotificationDate)),
                        quoteType = QuoteConverters.toQuoteType(stmt.getText(idxQuoteType)),
                    ))
                }
                // Holds zero or one element because of the LIMIT 1 in the query.
                list
            }
            // Same statement and mapping as case 10. Because of ORDER BY RANDOM(), each invocation
            // may return a different quote.
            11 -> connection.prepare("""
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
        ORDER BY RANDOM()
        LIMIT 1
    """).use { stmt ->
                val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                val idxAuthorId = androidx.room.util.getColumnIndexOrThrow(stmt, "authorId")
                val idxReaderId = androidx.room.util.getColumnIndexOrThrow(stmt, "readerId")
                val idxText = androidx.room.util.getColumnIndexOrThrow(stmt, "text")
                val idxImageUri = androidx.room.util.getColumnIndexOrThrow(stmt, "imageUri")
                val idxImagePosition = androidx.room.util.getColumnIndexOrThrow(stmt, "imagePosition")
                val idxCourseId = androidx.room.util.getColumnIndexOrThrow(stmt, "courseId")
                val idxQuoteType = androidx.room.util.getColumnIndexOrThrow(stmt, "quoteType")
                val idxNotificationDate = androidx.room.util.getColumnIndexOrThrow(stmt, "notificationDate")
                val idxAuthorName = androidx.room.util.getColumnIndexOrThrow(stmt, "authorName")
                val idxReaderName = androidx.room.util.getColumnIndexOrThrow(stmt, "readerName")
                val idxPackName = androidx.room.util.getColumnIndexOrThrow(stmt, "packName")
                val idxPackId = androidx.room.util.getColumnIndexOrThrow(stmt, "packId")
                val idxCourseTitle = androidx.room.util.getColumnIndexOrThrow(stmt, "courseTitle")
                val list = ArrayList<QuoteDetailsEntityData>()
                while (stmt.step()) {
                    // Uses the same field mapping as case 10, including the converters for
                    // imagePosition, quoteType and notificationDate.
                    list.add(QuoteDetailsEntityData(
                        id = stmt.getText(idxId),
                        text = stmt.getText(idxText),
                        imageUri = if (stmt.isNull(idxImageUri)) null else stmt.getText(idxImageUri),
                        imagePosition = QuoteConverters.toImagePosition(stmt.getText(idxImagePosition)),
                        authorId = if (stmt.isNull(idxAuthorId)) null else stmt.getText(idxAuthorId),
                        authorName = if (stmt.isNull(idxAuthorName)) null else stmt.getText(idxAuthorName),
                        readerId = if (stmt.isNull(idxReaderId)) null else stmt.getText(idxReaderId),
                        readerName = if (stmt.isNull(idxReaderName)) null else stmt.getText(idxReaderName),
                        courseId = if (stmt.isNull(idxCourseId)) null else stmt.getText(idxCourseId),
                        courseTitle = if (stmt.isNull(idxCourseTitle)) null else stmt.getText(idxCourseTitle),
                        packId = if (stmt.isNull(idxPackId)) null else stmt.getText(idxPackId),
                        packName = if (stmt.isNull(idxPackName)) null else stmt.getText(idxPackName),
                        notificationDate = InstantConverter.toNotificationDate(if (stmt.isNull(idxNotificationDate)) null else stmt.getLong(idxNotificationDate)),
                        quoteType = QuoteConverters.toQuoteType(stmt.getText(idxQuoteType)),
                    ))
                }
                list
            }
            // Indices 12 to 28 delegate to private helpers, and each helper's result becomes
            // invoke's result: Unit for deletes and a list for reads.
            12 -> deleteAllQuotes(connection)
            // Indices 12 and 13 both empty the quote table through helpers that run the same
            // statement.
            13 -> clearQuotes(connection)
            // Indices 14 and 17 return the same pinned item list; indices 15 and 16 both empty
            // that table.
            14 -> getRecommendedPinnedItems(connection)
            15 -> deleteRecommendedPinnedItems(connection)
            16 -> clearRecommendedPinnedItems(connection)
            17 -> loadRecommendedPinnedItems(connection)
            // Indices 18 and 19 read reflections, and 20 and 21 delete them. Each pair runs
            // identical SQL.
            18 -> getReflections(connection)
            19 -> loadReflections(connection)
            20 -> deleteReflections(connection)
            21 -> clearReflections(connection)
            // Indices 22 and 23 read at most one settings row, and 24 and 25 empty the settings
            // table.
            22 -> getRemoteSettings(connection)
            23 -> loadRemoteSettings(connection)
            24 -> deleteRemoteSettings(connection)
            25 -> clearRemoteSettings(connection)
            // Index 26 empties only the tag table. Indices 27 and 28 read the course tag join.
            26 -> deleteTags(connection)
            27 -> getCourseTags(connection)
            28 -> loadCourseTags(connection)
            else -> connection.prepare("""
        SELECT
            COALESCE(SUM(CASE
                WHEN playback_history.type = 'selftimer'
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                WHEN course.courseType != 'conversation'
                    AND course.courseType != 'ambient'
                    AND course.isMoment = 0
                    AND (pack.type IS NULL
                        OR (pack.type != 'life'
                            AND pack.type != 'lesson'))
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as practiceSeconds,
            COALESCE(SUM(CASE
                WHEN course.courseType != 'conversation'
                    AND course.courseType != 'ambient'
                    AND course.isMoment = 0
                    AND pack.type = 'lesson'
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as theorySeconds,
            COALESCE(SUM(CASE
                WHEN course.courseType != 'conversation'
                    AND (course.courseType = 'ambient'
                        OR course.isMoment = 1
                        OR pack.type = 'life')
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as lifeSeconds,
            COALESCE(SUM(CASE
                WHEN course.courseType = 'conversation'
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as conversationSeconds
        FROM playback_history
        LEFT JOIN course
            ON course.id = playback_history.courseId
        LEFT JOIN pack_course
            ON pack_course.courseId = playback_history.courseId
            AND pack_course.isPrimaryPack = 1
        LEFT JOIN pack
            ON pack.id = pack_course.packId
        WHERE COALESCE(course.isEphemeral, 0) = 0
    """).use { stmt ->
                if (!stmt.step()) {
                    // The SELECT has no GROUP BY and wraps every SUM in COALESCE(..., 0), so
                    // SQLite returns exactly one row even when playback_history is empty, and the
                    // fields come out as zeros. This branch only runs if that shape changes. error
                    // then throws an IllegalStateException instead of returning null.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.SectionsDurationData'.")
                }
                // Columns are read by position, in the SELECT order practice, theory, life,
                // conversation, so reordering the CASE blocks would swap fields. The WHERE clause
                // drops plays whose course has a nonzero isEphemeral; plays with no course row
                // pass through COALESCE. Example: a 'selftimer' play of 300 seconds with no course
                // adds 300 to practice only, since the NULL comparisons in the other CASEs are not
                // true. Example: a 600 second play of a non-moment course whose primary pack type
                // is 'lesson' adds 600 to theory only.
                SectionsDurationData(
                    practiceSeconds = stmt.getLong(0).toInt(),
                    theorySeconds = stmt.getLong(1).toInt(),
                    lifeSeconds = stmt.getLong(2).toInt(),
                    conversationSeconds = stmt.getLong(3).toInt(),
                )
            }
        }
    }

    /**
     * A block-bodied Unit function discards the Boolean from step, so it needs no explicit Unit as
     * cases 8 and 9 do.
     */
    private fun deleteAllQuotes(connection: SqlConnection) {
        connection.prepare("DELETE FROM quote").use {
            it.step()
        }
    }

    /**
     * Runs the same DELETE as deleteAllQuotes.
     */
    private fun clearQuotes(connection: SqlConnection) {
        connection.prepare("DELETE FROM quote").use {
            it.step()
        }
    }

    /**
     * Rows are ordered by number ascending. id, type and number are all read without isNull
     * checks, and number is narrowed from long to Int.
     */
    private fun getRecommendedPinnedItems(connection: SqlConnection): List<RecommendedPinnedItemEntity> = connection.prepare("SELECT * FROM recommended_pinned_item ORDER BY number ASC").use { stmt ->
        val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val idxType = androidx.room.util.getColumnIndexOrThrow(stmt, "type")
        val idxNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "number")
        val list = ArrayList<RecommendedPinnedItemEntity>()
        while (stmt.step()) {
            // Builds one RecommendedPinnedItemEntity per row, keeping type as raw text with no
            // converter.
            list.add(RecommendedPinnedItemEntity(
                id = stmt.getText(idxId),
                type = stmt.getText(idxType),
                number = stmt.getLong(idxNumber).toInt(),
            ))
        }
        list
    }

    /**
     * Empties recommended_pinned_item entirely; a single step runs the DELETE.
     */
    private fun deleteRecommendedPinnedItems(connection: SqlConnection) {
        connection.prepare("DELETE FROM recommended_pinned_item").use {
            it.step()
        }
    }

    /**
     * Runs the same DELETE as deleteRecommendedPinnedItems.
     */
    private fun clearRecommendedPinnedItems(connection: SqlConnection) {
        connection.prepare("DELETE FROM recommended_pinned_item").use {
            it.step()
        }
    }

    /**
     * Same statement and mapping as getRecommendedPinnedItems, so both return pinned items in
     * ascending number order.
     */
    private fun loadRecommendedPinnedItems(connection: SqlConnection): List<RecommendedPinnedItemEntity> = connection.prepare("SELECT * FROM recommended_pinned_item ORDER BY number ASC").use { stmt ->
        val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val idxType = androidx.room.util.getColumnIndexOrThrow(stmt, "type")
        val idxNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "number")
        val list = ArrayList<RecommendedPinnedItemEntity>()
        while (stmt.step()) {
            list.add(RecommendedPinnedItemEntity(
                id = stmt.getText(idxId),
                type = stmt.getText(idxType),
                number = stmt.getLong(idxNumber).toInt(),
            ))
        }
        list
    }

    /**
     * ORDER BY with no direction sorts ascending in SQL, so reflections come back with the
     * smallest number first, the same order the pinned item queries request with ASC.
     */
    private fun getReflections(connection: SqlConnection): List<ReflectionEntity> = connection.prepare("SELECT * FROM reflection ORDER BY number").use { stmt ->
        val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val idxType = androidx.room.util.getColumnIndexOrThrow(stmt, "type")
        val idxNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "number")
        val list = ArrayList<ReflectionEntity>()
        while (stmt.step()) {
            // As with pinned items, id, type and number are read without null checks and type
            // stays unconverted text.
            list.add(ReflectionEntity(
                id = stmt.getText(idxId),
                type = stmt.getText(idxType),
                number = stmt.getLong(idxNumber).toInt(),
            ))
        }
        list
    }

    /**
     * Same statement and mapping as getReflections.
     */
    private fun loadReflections(connection: SqlConnection): List<ReflectionEntity> = connection.prepare("SELECT * FROM reflection ORDER BY number").use { stmt ->
        val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val idxType = androidx.room.util.getColumnIndexOrThrow(stmt, "type")
        val idxNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "number")
        val list = ArrayList<ReflectionEntity>()
        while (stmt.step()) {
            list.add(ReflectionEntity(
                id = stmt.getText(idxId),
                type = stmt.getText(idxType),
                number = stmt.getLong(idxNumber).toInt(),
            ))
        }
        list
    }

    /**
     * Empties the reflection table with a single step.
     */
    private fun deleteReflections(connection: SqlConnection) {
        connection.prepare("DELETE FROM reflection").use {
            it.step()
        }
    }

    /**
     * Runs the same DELETE as deleteReflections.
     */
    private fun clearReflections(connection: SqlConnection) {
        connection.prepare("DELETE FROM reflection").use {
            it.step()
        }
    }

    /**
     * LIMIT 1 caps the result at one settings row, yet it is still returned as a list. An empty
     * table gives an empty list, which callers must handle instead of a null row.
     */
    private fun getRemoteSettings(connection: SqlConnection): List<RemoteSettingEntity> = connection.prepare("SELECT * FROM remote_settings LIMIT 1").use { stmt ->
        val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val idxPreferredBuildNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "preferredBuildNumber")
        val idxCriticalBuildNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "criticalBuildNumber")
        val idxPreferredOSVersion = androidx.room.util.getColumnIndexOrThrow(stmt, "preferredOSVersion")
        val idxBackgroundAudioChunks = androidx.room.util.getColumnIndexOrThrow(stmt, "backgroundAudioChunks")
        val idxShareWelcomeImageUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "shareWelcomeImageUrl")
        val idxZenleLorId = androidx.room.util.getColumnIndexOrThrow(stmt, "zenleLorId")
        val idxIxriDorMeditationId = androidx.room.util.getColumnIndexOrThrow(stmt, "ixriDorMeditationId")
        val list = ArrayList<RemoteSettingEntity>()
        while (stmt.step()) {
            // id and backgroundAudioChunks are read without null checks. The two build numbers and
            // preferredOSVersion become nullable Ints, and shareWelcomeImageUrl, zenleLorId and
            // ixriDorMeditationId stay nullable text.
            list.add(RemoteSettingEntity(
                id = stmt.getLong(idxId).toInt(),
                preferredBuildNumber = if (stmt.isNull(idxPreferredBuildNumber)) null else stmt.getLong(idxPreferredBuildNumber).toInt(),
                criticalBuildNumber = if (stmt.isNull(idxCriticalBuildNumber)) null else stmt.getLong(idxCriticalBuildNumber).toInt(),
                preferredOSVersion = if (stmt.isNull(idxPreferredOSVersion)) null else stmt.getLong(idxPreferredOSVersion).toInt(),
                backgroundAudioChunks = stmt.getLong(idxBackgroundAudioChunks).toInt(),
                shareWelcomeImageUrl = if (stmt.isNull(idxShareWelcomeImageUrl)) null else stmt.getText(idxShareWelcomeImageUrl),
                zenleLorId = if (stmt.isNull(idxZenleLorId)) null else stmt.getText(idxZenleLorId),
                ixriDorMeditationId = if (stmt.isNull(idxIxriDorMeditationId)) null else stmt.getText(idxIxriDorMeditationId),
            ))
        }
        list
    }

    /**
     * Same statement and mapping as getRemoteSettings, with the same at-most-one-row list.
     */
    private fun loadRemoteSettings(connection: SqlConnection): List<RemoteSettingEntity> = connection.prepare("SELECT * FROM remote_settings LIMIT 1").use { stmt ->
        val idxId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val idxPreferredBuildNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "preferredBuildNumber")
        val idxCriticalBuildNumber = androidx.room.util.getColumnIndexOrThrow(stmt, "criticalBuildNumber")
        val idxPreferredOSVersion = androidx.room.util.getColumnIndexOrThrow(stmt, "preferredOSVersion")
        val idxBackgroundAudioChunks = androidx.room.util.getColumnIndexOrThrow(stmt, "backgroundAudioChunks")
        val idxShareWelcomeImageUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "shareWelcomeImageUrl")
        val idxZenleLorId = androidx.room.util.getColumnIndexOrThrow(stmt, "zenleLorId")
        val idxIxriDorMeditationId = androidx.room.util.getColumnIndexOrThrow(stmt, "ixriDorMeditationId")
        val list = ArrayList<RemoteSettingEntity>()
        while (stmt.step()) {
            list.add(RemoteSettingEntity(
                id = stmt.getLong(idxId).toInt(),
                preferredBuildNumber = if (stmt.isNull(idxPreferredBuildNumber)) null else stmt.getLong(idxPreferredBuildNumber).toInt(),
                criticalBuildNumber = if (stmt.isNull(idxCriticalBuildNumber)) null else stmt.getLong(idxCriticalBuildNumber).toInt(),
                preferredOSVersion = if (stmt.isNull(idxPreferredOSVersion)) null else stmt.getLong(idxPreferredOSVersion).toInt(),
                backgroundAudioChunks = stmt.getLong(idxBackgroundAudioChunks).toInt(),
                shareWelcomeImageUrl = if (stmt.isNull(idxShareWelcomeImageUrl)) null else stmt.getText(idxShareWelcomeImageUrl),
                zenleLorId = if (stmt.isNull(idxZenleLorId)) null else stmt.getText(idxZenleLorId),
                ixriDorMeditationId = if (stmt.isNull(idxIxriDorMeditationId)) null else stmt.getText(idxIxriDorMeditationId),
            ))
        }
        list
    }

    /**
     * Empties remote_settings, so a later settings read returns an empty list until rows are
     * inserted again.
     */
    private fun deleteRemoteSettings(connection: SqlConnection) {
        connection.prepare("DELETE FROM remote_settings").use {
            it.step()
        }
    }

    /**
     * Runs the same DELETE as deleteRemoteSettings.
     */
    private fun clearRemoteSettings(connection: SqlConnection) {
        connection.prepare("DELETE FROM remote_settings").use {
            it.step()
        }
    }

    /**
     * Only the tag table is emptied. course_tag rows remain, but because the course tag queries
     * use an INNER JOIN on tag, those rows stop appearing in their results.
     */
    private fun deleteTags(connection: SqlConnection) {
        connection.prepare("DELETE FROM tag").use {
            it.step()
        }
    }

    /**
     * The INNER JOIN drops any course_tag row whose tagId has no matching tag. Columns are read by
     * position 0 to 5 rather than by alias, so the select list order must stay as written. There
     * is no ORDER BY.
     */
    private fun getCourseTags(connection: SqlConnection): List<CourseTagWithDetailsEntity> = connection.prepare("""
        SELECT 
        course_tag.tagId as course_tag_tagId,
        course_tag.courseId as course_tag_courseId,
        course_tag.type as course_tag_type
    , 
        tag.id as tag_id,
        tag.type as tag_type,
        tag.value as tag_value
     
        FROM course_tag
        INNER JOIN tag on tag.id = course_tag.tagId
    """).use { stmt ->
        val list = ArrayList<CourseTagWithDetailsEntity>()
        while (stmt.step()) {
            // Each joined row is split in two: columns 0 to 2 form the CourseTagEntity and columns
            // 3 to 5 the TagEntity. All six are read without null checks.
            list.add(CourseTagWithDetailsEntity(
                courseTag = CourseTagEntity(tagId = stmt.getText(0), courseId = stmt.getText(1), type = stmt.getText(2)),
                tag = TagEntity(id = stmt.getText(3), type = stmt.getText(4), value = stmt.getText(5)),
            ))
        }
        list
    }

    /**
     * Same statement and mapping as getCourseTags, with the same positional column reads and the
     * same INNER JOIN filtering.
     */
    private fun loadCourseTags(connection: SqlConnection): List<CourseTagWithDetailsEntity> = connection.prepare("""
        SELECT 
        course_tag.tagId as course_tag_tagId,
        course_tag.courseId as course_tag_courseId,
        course_tag.type as course_tag_type
    , 
        tag.id as tag_id,
        tag.type as tag_type,
        tag.value as tag_value
     
        FROM course_tag
        INNER JOIN tag on tag.id = course_tag.tagId
    """).use { stmt ->
        val list = ArrayList<CourseTagWithDetailsEntity>()
        while (stmt.step()) {
            // Builds the same two-part entity from columns 0 to 5 as getCourseTags does.
            list.add(CourseTagWithDetailsEntity(
                courseTag = CourseTagEntity(tagId = stmt.getText(0), courseId = stmt.getText(1), type = stmt.getText(2)),
                tag = TagEntity(id = stmt.getText(3), type = stmt.getText(4), value = stmt.getText(5)),
            ))
        }
        list
    }
}
