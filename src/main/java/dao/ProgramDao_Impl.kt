/*
 * Exposes each program table as an RxJava Flowable that emits the table's full contents again
 * after every change to it. Every method hands its table name, SQL and a row mapper to query.
 * query builds a Room flow, steps the statement into a list, and converts the flow to a Flowable
 * on the database's query context. The mappers read columns by name through the private
 * extensions, turn stored names into enums with valueOf, and turn stored epoch milliseconds into
 * Instants.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.entity.ButtonStyle
import app.entity.ContentPillar
import app.entity.CourseKind
import app.entity.CourseLevel
import app.entity.ItemKind
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramLevel
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.datetime.Instant

/**
 * Room implementation of [ProgramDao] over the database it was built for.
 */
class ProgramDao_Impl(private val __db: RoomDatabase) : ProgramDao {

    /**
     * Nullable enum columns stay null when the column is NULL. A stored name that matches no
     * constant makes valueOf throw IllegalArgumentException. isAutoPlayEnabled is true for any
     * non-zero value.
     */
    override fun observePrograms(): Flowable<List<ProgramEntity>> = query("program", "SELECT * FROM program") {
        ProgramEntity(
            id = text("id"),
            title = text("title"),
            subtitle = textOrNull("subtitle"),
            description = textOrNull("description"),
            summary = textOrNull("summary"),
            summaryTitle = textOrNull("summaryTitle"),
            label = textOrNull("label"),
            labelUntil = instantOrNull("labelUntil"),
            isNewUntil = instantOrNull("isNewUntil"),
            publishDate = instantOrNull("publishDate"),
            isAutoPlayEnabled = long("isAutoPlayEnabled") != 0L,
            category = textOrNull("category")?.let { ContentPillar.valueOf(it) },
            type = textOrNull("type")?.let { CourseKind.valueOf(it) },
            interval = textOrNull("interval")?.let { ProgramLevel.valueOf(it) },
            imageUrl = textOrNull("imageUrl"),
        )
    }

    /**
     * Rows are ordered by position across all programs, not grouped by programId, so positions 2,
     * 0, 1 come out as 0, 1, 2. fontColor is required, so its valueOf runs on every row.
     */
    override fun observeParts(): Flowable<List<ProgramPartEntity>> = query("program_part", "SELECT * FROM program_part ORDER BY position") {
        ProgramPartEntity(
            id = text("id"),
            programId = text("programId"),
            title = text("title"),
            description = textOrNull("description"),
            position = long("position").toInt(),
            fontColor = ButtonStyle.valueOf(text("fontColor")),
            imageUrl = textOrNull("imageUrl"),
        )
    }

    override fun observeRecommendedContents(): Flowable<List<ProgramPartRecommendedContentEntity>> =
        query("program_part_recommended_content", "SELECT * FROM program_part_recommended_content ORDER BY position") {
            // The constructor arguments are positional, in this order: part id, content id,
            // position.
            ProgramPartRecommendedContentEntity(text("programPartId"), text("contentId"), long("position").toInt())
        }

    override fun observeUnits(): Flowable<List<ProgramUnitEntity>> = query("program_unit", "SELECT * FROM program_unit ORDER BY position") {
        ProgramUnitEntity(
            id = text("id"),
            programPartId = text("programPartId"),
            title = text("title"),
            subtitle = textOrNull("subtitle"),
            description = textOrNull("description"),
            position = long("position").toInt(),
        )
    }

    /**
     * Uses the same position ordering as observeParts; type stays null when the column is NULL.
     */
    override fun observeItems(): Flowable<List<ProgramUnitItemEntity>> = query("program_unit_item", "SELECT * FROM program_unit_item ORDER BY position") {
        ProgramUnitItemEntity(
            id = text("id"),
            programUnitId = text("programUnitId"),
            hash = text("hash"),
            type = textOrNull("type")?.let { ItemKind.valueOf(it) },
            position = long("position").toInt(),
        )
    }

    /**
     * contentIds is passed on as the stored text, without splitting. ownerType must name a
     * CourseLevel constant.
     */
    override fun observeCompletionScreens(): Flowable<List<ProgramCompletionScreenEntity>> =
        query("program_completion_screen", "SELECT * FROM program_completion_screen") {
            ProgramCompletionScreenEntity(
                ownerId = text("ownerId"),
                ownerType = CourseLevel.valueOf(text("ownerType")),
                title = textOrNull("title"),
                description = textOrNull("description"),
                label = textOrNull("label"),
                contentIds = textOrNull("contentIds"),
            )
        }

    // Re-reads the table's rows whenever it changes.
    private fun <T> query(table: String, sql: String, row: SQLiteStatement.() -> T): Flowable<List<T>> =
        createFlow(__db, false, arrayOf(table)) { connection ->
            connection.prepare(sql).use { stmt -> buildList { while (stmt.step()) add(stmt.row()) } }
        }.asFlowable(__db.getQueryContext())

    /**
     * Throws if the column is missing; the mappers use it for the columns they treat as required.
     */
    private fun SQLiteStatement.text(column: String): String = getText(getColumnIndexOrThrow(this, column))

    private fun SQLiteStatement.long(column: String): Long = getLong(getColumnIndexOrThrow(this, column))

    private fun SQLiteStatement.textOrNull(column: String): String? =
        getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getText(it) }

    /**
     * A NULL stays null. Otherwise the stored long is read as epoch milliseconds, so 1000 gives
     * one second after the epoch.
     */
    private fun SQLiteStatement.instantOrNull(column: String): Instant? =
        getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else Instant.fromEpochMilliseconds(getLong(it)) }
}
