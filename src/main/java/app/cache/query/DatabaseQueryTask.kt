/*
 * Maps an integer kind to one fixed operation and applies it to the single input passed at call
 * time, using the string value captured at construction as that operation's only argument. Kinds 0
 * through 20 expect a SqlConnection: each prepares one SQL statement, binds value to every
 * placeholder, steps it, builds entities from rows for selects, and closes the statement in a
 * finally block. Higher kinds expect an in-memory Map or List and filter or look up by value,
 * wrapping single results in Success or Empty. Callers must pass the input type matching kind, or
 * the opening cast throws ClassCastException.
 */
package app.cache.query

import app.backgroundaudio2.BackgroundAudioDataModel
import app.content2.ContentItem
import app.course3.CourseDataModel
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramPartEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.entity.QuoteDetailsEntityData
import app.entity.UserAvatarEntity
import app.entity.PrileRaEntity
import app.util.optional.Empty
import app.util.optional.Success
import com.bumptech.glide.h_2
import converter.InstantConverter
import db.SqlConnection

/**
 * Runs the database query or in-memory lookup selected by [kind], using [value] as its argument.
 */
class DatabaseQueryTask : (Any?) -> Any? {

    /**
     * Picks the branch in invoke; because it is a val set only in the constructors, one instance
     * performs the same operation on every call.
     */
    @JvmField
    val kind: Int

    /**
     * The operation's sole argument: bound to every SQL placeholder for kinds 0 through 20, and
     * compared with map keys, ids, categories or author ids for the in-memory kinds.
     */
    @JvmField
    val value: String

    /**
     * Sets both fields; the two constructors differ in argument order and in the extra owner
     * parameter taken here.
     */
    constructor(kind: Int, owner: Any?, value: String) {
        this.kind = kind
        this.value = value
    }

    constructor(value: String, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Several pairs of kinds route to the same method, and any kind outside 0 to 28, such as 29 or
     * -1, falls into the else branch and runs packsWithAuthor. The result is a List for select and
     * filter kinds, Unit for the update and delete kinds 13 to 20, and Success or Empty for the
     * single-value lookups.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> selectCompletionScreens(input)
        1 -> selectProgramUnits(input)
        2 -> selectProgramUnits(input)
        3 -> selectPrograms(input)
        4 -> selectCompletionScreens(input)
        5 -> selectProgramUnitItems(input)
        6 -> selectProgramParts(input)
        7 -> selectQuoteDetails(input)
        8 -> selectQuoteDetails(input)
        9 -> selectUserAvatars(input)
        10 -> selectUserAvatars(input)
        11 -> selectContentPointers(input)
        12 -> selectContentPointers(input)
        13 -> hideContentPointers(input)
        14 -> deleteContentPointers(input)
        15 -> deleteContentPointers(input)
        16 -> hideContentPointers(input)
        17 -> updateUserSettings(input)
        18 -> updateUserSettings(input)
        19 -> deleteStatisticsItems(input)
        20 -> deleteStatisticsItems(input)
        21 -> listForKey(input)
        22 -> listForKey(input)
        23 -> findExisting(input)
        24 -> findExisting(input)
        25 -> valueForKey(input)
        26 -> packChildren(input)
        27 -> valueForKey(input)
        28 -> courseWithPrimaryPack(input)
        else -> packsWithAuthor(input)
    }

    // Repository query implementations

    private fun selectCompletionScreens(input: Any?): List<ProgramCompletionScreenEntity> {
        // The cast throws ClassCastException if invoke received anything other than a
        // SqlConnection; every SQL method below starts the same way.
        val conn = input as SqlConnection
        // Matches screens at three levels of one program: with value "p1", rows owned by program
        // p1, by any part whose programId is p1, and by any unit inside such a part all qualify.
        val statement = conn.prepare("SELECT * FROM program_completion_screen WHERE (ownerType = 'Program' AND ownerId = ?) OR (ownerType = 'Part' AND ownerId IN (SELECT id FROM program_part WHERE programId = ?)) OR (ownerType = 'Unit' AND ownerId IN (SELECT id FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?)))")
        // The try/finally runs close even when binding, a converter or a row read throws, so the
        // prepared statement is not left open on failure.
        try {
            // The same id goes into all three placeholders, numbered from 1, one for each owner
            // level in the WHERE clause.
            statement.bindText(1, value)
            statement.bindText(2, value)
            statement.bindText(3, value)

            // These index values are computed once, before the first step, and reused for every
            // row read in the loop.
            val ownerIdIdx = h_2.v(statement, "ownerId")
            val ownerTypeIdx = h_2.v(statement, "ownerType")
            val titleIdx = h_2.v(statement, "title")
            val descriptionIdx = h_2.v(statement, "description")
            val labelIdx = h_2.v(statement, "label")
            val contentIdsIdx = h_2.v(statement, "contentIds")
            val result = mutableListOf<ProgramCompletionScreenEntity>()

            // The loop adds one entity per row that step reports; with no matching rows the list
            // stays empty and is returned empty, not null.
            while (statement.step()) {
                // Columns guarded by isNull map SQL NULL to Kotlin null; ownerId and ownerType are
                // read without a check, so the entity receives them as required values.
                result.add(
                    ProgramCompletionScreenEntity(
                        statement.getString(ownerIdIdx),
                        ProgramConverters.toCourseLevel(statement.getString(ownerTypeIdx)),
                        if (statement.isNull(titleIdx)) null else statement.getString(titleIdx),
                        if (statement.isNull(descriptionIdx)) null else statement.getString(descriptionIdx),
                        if (statement.isNull(labelIdx)) null else statement.getString(labelIdx),
                        if (statement.isNull(contentIdsIdx)) null else statement.getString(contentIdsIdx)
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun selectProgramUnits(input: Any?): List<ProgramUnitEntity> {
        val conn = input as SqlConnection
        // Rows come back sorted by programPartId text, not by part position, and then by unit
        // position within each part.
        val statement = conn.prepare("SELECT * FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?) ORDER BY programPartId ASC, position ASC")
        try {
            statement.bindText(1, value)

            val idIdx = h_2.v(statement, "id")
            val programPartIdIdx = h_2.v(statement, "programPartId")
            val titleIdx = h_2.v(statement, "title")
            val subtitleIdx = h_2.v(statement, "subtitle")
            val descriptionIdx = h_2.v(statement, "description")
            val positionIdx = h_2.v(statement, "position")
            val result = mutableListOf<ProgramUnitEntity>()

            while (statement.step()) {
                // position is read as a long and narrowed to Int before being passed as the
                // entity's first argument.
                result.add(
                    ProgramUnitEntity(
                        statement.getLong(positionIdx).toInt(),
                        statement.getString(idIdx),
                        statement.getString(programPartIdIdx),
                        statement.getString(titleIdx),
                        if (statement.isNull(subtitleIdx)) null else statement.getString(subtitleIdx),
                        if (statement.isNull(descriptionIdx)) null else statement.getString(descriptionIdx)
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun selectPrograms(input: Any?): List<ProgramEntity> {
        val conn = input as SqlConnection
        // Returns a list of every program row whose id equals value; with no match the list is
        // empty.
        val statement = conn.prepare("SELECT * FROM program WHERE id = ?")
        try {
            statement.bindText(1, value)

            val idIdx = h_2.v(statement, "id")
            val titleIdx = h_2.v(statement, "title")
            val subtitleIdx = h_2.v(statement, "subtitle")
            val descriptionIdx = h_2.v(statement, "description")
            val summaryIdx = h_2.v(statement, "summary")
            val summaryTitleIdx = h_2.v(statement, "summaryTitle")
            val labelIdx = h_2.v(statement, "label")
            val labelUntilIdx = h_2.v(statement, "labelUntil")
            val isNewUntilIdx = h_2.v(statement, "isNewUntil")
            val publishDateIdx = h_2.v(statement, "publishDate")
            val isAutoPlayEnabledIdx = h_2.v(statement, "isAutoPlayEnabled")
            val categoryIdx = h_2.v(statement, "category")
            val typeIdx = h_2.v(statement, "type")
            val intervalIdx = h_2.v(statement, "interval")
            val imageUrlIdx = h_2.v(statement, "imageUrl")
            val result = mutableListOf<ProgramEntity>()

            while (statement.step()) {
                // The three date columns pass null to InstantConverter.toInstant when NULL;
                // isAutoPlayEnabled is read as an integer where 0 means false and any other value,
                // such as 1, means true. category, type and interval reach their ProgramConverters
                // functions only when non-null.
                result.add(
                    ProgramEntity(
                        statement.getString(idIdx),
                        statement.getString(titleIdx),
                        if (statement.isNull(subtitleIdx)) null else statement.getString(subtitleIdx),
                        if (statement.isNull(descriptionIdx)) null else statement.getString(descriptionIdx),
                        if (statement.isNull(summaryIdx)) null else statement.getString(summaryIdx),
                        if (statement.isNull(summaryTitleIdx)) null else statement.getString(summaryTitleIdx),
                        if (statement.isNull(labelIdx)) null else statement.getString(labelIdx),
                        InstantConverter.toInstant(if (statement.isNull(labelUntilIdx)) null else statement.getLong(labelUntilIdx)),
                        InstantConverter.toInstant(if (statement.isNull(isNewUntilIdx)) null else statement.getLong(isNewUntilIdx)),
                        InstantConverter.toInstant(if (statement.isNull(publishDateIdx)) null else statement.getLong(publishDateIdx)),
                        statement.getLong(isAutoPlayEnabledIdx).toInt() != 0,
                        if (statement.isNull(categoryIdx)) null else ProgramConverters.toContentPillar(statement.getString(categoryIdx)),
                        if (statement.isNull(typeIdx)) null else ProgramConverters.toCourseKind(statement.getString(typeIdx)),
                        if (statement.isNull(intervalIdx)) null else ProgramConverters.toProgramLevel(statement.getString(intervalIdx)),
                        if (statement.isNull(imageUrlIdx)) null else statement.getString(imageUrlIdx)
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun selectProgramUnitItems(input: Any?): List<ProgramUnitItemEntity> {
        val conn = input as SqlConnection
        // Two nested subqueries walk from program to part to unit, so items of every unit in every
        // part of the program are returned, ordered by unit id and then by item position.
        val statement = conn.prepare("SELECT * FROM program_unit_item WHERE programUnitId IN (SELECT id FROM program_unit WHERE programPartId IN (SELECT id FROM program_part WHERE programId = ?)) ORDER BY programUnitId ASC, position ASC")
        try {
            statement.bindText(1, value)

            val idIdx = h_2.v(statement, "id")
            val programUnitIdIdx = h_2.v(statement, "programUnitId")
            val hashIdx = h_2.v(statement, "hash")
            val typeIdx = h_2.v(statement, "type")
            val positionIdx = h_2.v(statement, "position")
            val result = mutableListOf<ProgramUnitItemEntity>()

            while (statement.step()) {
                // type is converted only when non-null; id, unit id, hash and position are read as
                // required values.
                result.add(
                    ProgramUnitItemEntity(
                        statement.getString(idIdx),
                        statement.getString(programUnitIdIdx),
                        statement.getString(hashIdx),
                        if (statement.isNull(typeIdx)) null else ProgramConverters.toItemKind(statement.getString(typeIdx)),
                        statement.getLong(positionIdx).toInt()
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun selectProgramParts(input: Any?): List<ProgramPartEntity> {
        val conn = input as SqlConnection
        // programId is fixed by the WHERE clause, so the ORDER BY effectively sorts by position
        // alone.
        val statement = conn.prepare("SELECT * FROM program_part WHERE programId = ? ORDER BY programId ASC, position ASC")
        try {
            statement.bindText(1, value)

            val idIdx = h_2.v(statement, "id")
            val programIdIdx = h_2.v(statement, "programId")
            val titleIdx = h_2.v(statement, "title")
            val descriptionIdx = h_2.v(statement, "description")
            val positionIdx = h_2.v(statement, "position")
            val fontColorIdx = h_2.v(statement, "fontColor")
            val imageUrlIdx = h_2.v(statement, "imageUrl")
            val result = mutableListOf<ProgramPartEntity>()

            while (statement.step()) {
                // fontColor is passed to toButtonStyle without a NULL check, unlike description
                // and imageUrl.
                result.add(
                    ProgramPartEntity(
                        statement.getString(idIdx),
                        statement.getString(programIdIdx),
                        statement.getString(titleIdx),
                        if (statement.isNull(descriptionIdx)) null else statement.getString(descriptionIdx),
                        statement.getLong(positionIdx).toInt(),
                        ProgramConverters.toButtonStyle(statement.getString(fontColorIdx)),
                        if (statement.isNull(imageUrlIdx)) null else statement.getString(imageUrlIdx)
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun selectQuoteDetails(input: Any?): List<QuoteDetailsEntityData> {
        val conn = input as SqlConnection
        // The inner query left-joins author twice, once as author and once as reader, plus course
        // and that course's primary pack, so a quote lacking any of these still yields a row with
        // those columns NULL. The outer filter on id with LIMIT 1 means the returned list holds at
        // most one entry.
        val statement = conn.prepare("\n        SELECT * FROM (\n        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,\n        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,\n        course.title as courseTitle\n        FROM quote as quote\n        LEFT JOIN author as author ON quote.authorId = author.id\n        LEFT JOIN author as reader ON quote.readerId = reader.id\n        LEFT JOIN course as course on quote.courseId = course.id\n        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1\n        LEFT JOIN pack as pack on packCourse.packId = pack.id\n    )\n        WHERE id = (?)\n        ORDER BY notificationDate ASC\n        LIMIT 1\n    ")
        try {
            // There is a single placeholder, inside WHERE id = (?), so value is bound once.
            statement.bindText(1, value)

            val idIdx = h_2.v(statement, "id")
            val authorIdIdx = h_2.v(statement, "authorId")
            val readerIdIdx = h_2.v(statement, "readerId")
            val textIdx = h_2.v(statement, "text")
            val imageUriIdx = h_2.v(statement, "imageUri")
            val imagePositionIdx = h_2.v(statement, "imagePosition")
            val courseIdIdx = h_2.v(statement, "courseId")
            val quoteTypeIdx = h_2.v(statement, "quoteType")
            val notificationDateIdx = h_2.v(statement, "notificationDate")
            val authorNameIdx = h_2.v(statement, "authorName")
            val readerNameIdx = h_2.v(statement, "readerName")
            val packNameIdx = h_2.v(statement, "packName")
            val packIdIdx = h_2.v(statement, "packId")
            val courseTitleIdx = h_2.v(statement, "courseTitle")
            val result = mutableListOf<QuoteDetailsEntityData>()

            while (statement.step()) {
                // Joined columns are NULL-checked because the left joins can leave them empty;
                // imagePosition and quoteType go straight to QuoteConverters, and notificationDate
                // goes through toTimestamp rather than toInstant.
                result.add(
                    QuoteDetailsEntityData(
                        statement.getString(idIdx),
                        statement.getString(textIdx),
                        if (statement.isNull(imageUriIdx)) null else statement.getString(imageUriIdx),
                        QuoteConverters.toAlignment(statement.getString(imagePositionIdx)),
                        if (statement.isNull(authorIdIdx)) null else statement.getString(authorIdIdx),
                        if (statement.isNull(authorNameIdx)) null else statement.getString(authorNameIdx),
                        if (statement.isNull(readerIdIdx)) null else statement.getString(readerIdIdx),
                        if (statement.isNull(readerNameIdx)) null else statement.getString(readerNameIdx),
                        if (statement.isNull(courseIdIdx)) null else statement.getString(courseIdIdx),
                        if (statement.isNull(courseTitleIdx)) null else statement.getString(courseTitleIdx),
                        if (statement.isNull(packIdIdx)) null else statement.getString(packIdIdx),
                        if (statement.isNull(packNameIdx)) null else statement.getString(packNameIdx),
                        InstantConverter.toTimestamp(if (statement.isNull(notificationDateIdx)) null else statement.getLong(notificationDateIdx)),
                        QuoteConverters.toLinkTarget(statement.getString(quoteTypeIdx))
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    // Authentication query implementations

    private fun selectUserAvatars(input: Any?): List<UserAvatarEntity> {
        val conn = input as SqlConnection
        // Filters by id and orders by number ascending, so the list follows avatar number order.
        val statement = conn.prepare("SELECT * FROM user_avatar WHERE id = ?  ORDER BY number ASC")
        try {
            statement.bindText(1, value)

            val idIdx = h_2.v(statement, "id")
            val imageUrlIdx = h_2.v(statement, "imageUrl")
            val numberIdx = h_2.v(statement, "number")
            val result = mutableListOf<UserAvatarEntity>()

            while (statement.step()) {
                result.add(
                    UserAvatarEntity(
                        statement.getLong(numberIdx).toInt(),
                        statement.getString(idIdx),
                        statement.getString(imageUrlIdx)
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun updateUserSettings(input: Any?) {
        val conn = input as SqlConnection
        // With no WHERE clause, the settings column is set to value on every row of the user
        // table.
        val statement = conn.prepare("UPDATE user SET settings = ?")
        try {
            statement.bindText(1, value)
            // A single step executes the update; nothing is read back and the method returns Unit
            // to invoke.
            statement.step()
        } finally {
            statement.close()
        }
    }

    // Library query implementations

    private fun selectContentPointers(input: Any?): List<PrileRaEntity> {
        val conn = input as SqlConnection
        // Reads every pointer row under one parent id; there is no ORDER BY, so the query fixes no
        // row order.
        val statement = conn.prepare("SELECT * FROM user_content_pointer WHERE parentId = ?")
        try {
            statement.bindText(1, value)

            val parentIdIdx = h_2.v(statement, "parentId")
            val idIdx = h_2.v(statement, "id")
            val lastPlayedAtIdx = h_2.v(statement, "lastPlayedAt")
            val hideFromUpNextIdx = h_2.v(statement, "hideFromUpNext")
            val result = mutableListOf<PrileRaEntity>()

            while (statement.step()) {
                // lastPlayedAt is required: if the converted value is null, IllegalStateException
                // aborts the whole read and finally still closes the statement. hideFromUpNext
                // becomes true for any nonzero integer.
                result.add(
                    PrileRaEntity(
                        statement.getString(parentIdIdx),
                        statement.getString(idIdx),
                        InstantConverter.toInstant(if (statement.isNull(lastPlayedAtIdx)) null else statement.getLong(lastPlayedAtIdx))
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                        statement.getLong(hideFromUpNextIdx).toInt() != 0
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun hideContentPointers(input: Any?) {
        val conn = input as SqlConnection
        // Marks all pointers of one parent hidden at once; the rows stay in the table with
        // hideFromUpNext set to 1.
        val statement = conn.prepare("\n       UPDATE user_content_pointer SET hideFromUpNext = 1 WHERE parentId = ?\n    ")
        try {
            statement.bindText(1, value)
            statement.step()
        } finally {
            statement.close()
        }
    }

    private fun deleteContentPointers(input: Any?) {
        val conn = input as SqlConnection
        // Removes every pointer row whose parentId equals value; a parent with no pointers changes
        // nothing.
        val statement = conn.prepare("DELETE FROM user_content_pointer WHERE parentId = ?")
        try {
            statement.bindText(1, value)
            statement.step()
        } finally {
            statement.close()
        }
    }

    private fun deleteStatisticsItems(input: Any?) {
        val conn = input as SqlConnection
        // Deletes rows whose id equals value; an id with no rows changes nothing and raises no
        // error here.
        val statement = conn.prepare("DELETE FROM user_statistics_items WHERE id = ?")
        try {
            statement.bindText(1, value)
            statement.step()
        } finally {
            statement.close()
        }
    }

    // Pure function implementations

    private fun listForKey(input: Any?): Any {
        // A missing key yields an empty list, while a key mapped to a non-list makes the cast
        // throw ClassCastException. With value "a", the map {a=[1,2]} gives [1,2] and the map {}
        // gives [].
        val map = input as Map<*, *>
        return map[value] as List<*>? ?: emptyList<Any?>()
    }

    @Suppress("UNCHECKED_CAST")
    private fun findExisting(input: Any?): Any {
        val backgroundAudios = input as List<BackgroundAudioDataModel>
        // Keeps only downloaded audio whose category value equals value, then takes the one with
        // the highest progress; on ties maxByOrNull keeps the first in list order, and with no
        // match the result is Empty.
        val latest = backgroundAudios.filter { it.isDownloaded && it.category.value == value }
            .maxByOrNull { it.progress }
        return if (latest != null) Success(latest) else Empty
    }

    private fun valueForKey(input: Any?): Any {
        val map = input as Map<*, *>
        // A key mapped to null cannot be told apart from a missing key; both give Empty.
        val found = map[value]
        return if (found != null) Success(found) else Empty
    }

    @Suppress("UNCHECKED_CAST")
    private fun packChildren(input: Any?): Any {
        // Selects items that are the pack itself (id equals value) or name it as their packId,
        // then concatenates their children in map iteration order; with no match the result is an
        // empty list.
        val packMap = input as Map<*, ContentItem>
        return packMap.values.toList()
            .filter { it.id == value || it.packId == value }
            .flatMap { it.children }
    }

    @Suppress("UNCHECKED_CAST")
    private fun courseWithPrimaryPack(input: Any?): Any {
        val courses = input as List<CourseDataModel>
        // Returns the first course in list order whose primaryPackId equals value, even if later
        // courses also match.
        val found = courses.firstOrNull { it.primaryPackId == value }
        return if (found != null) Success(found) else Empty
    }

    @Suppress("UNCHECKED_CAST")
    private fun packsWithAuthor(input: Any?): Any {
        val packs = input as Map<*, ContentItem>
        // Keeps each item whose authors include one with authorId equal to value, in map iteration
        // order; an item with no authors never matches.
        return packs.values.toList().filter { pack ->
            pack.authors.any { it.authorId == value }
        }
    }
}
