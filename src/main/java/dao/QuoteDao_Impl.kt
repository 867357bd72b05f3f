/*
 * Reads and replaces the stored quotes, either as plain rows or joined with their author, reader,
 * course and primary pack names. Plain rows come from readQuotes, and joined rows come from
 * readDetails, which wraps the join in a subquery and appends each caller's filter or ordering.
 * The suspending and Flowable methods go through Room's suspending and flow helpers.
 * getRandomQuote, getQuote and saveQuotes use performBlocking, so they block the calling thread
 * until the database work is done.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.Alignment
import app.entity.LinkTarget
import app.entity.QuoteDetailsEntityData
import app.entity.QuoteEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.datetime.Instant

/**
 * Room implementation of [QuoteDao] over the database it was built for.
 */
class QuoteDao_Impl(private val __db: RoomDatabase) : QuoteDao {

    /**
     * Reads on a read-only connection outside a transaction, and returns an empty list when the
     * table is empty.
     */
    override suspend fun getAllContent(): List<QuoteEntity> =
        performSuspending(__db, true, false) { readQuotes(it) }

    override fun observeAllContent(): Flowable<List<QuoteEntity>> =
        createFlow(__db, false, arrayOf("quote")) { readQuotes(it) }.asFlowable()

    /**
     * The range is half-open: with start at 1000 ms and end at 2000 ms, a quote dated 1000 matches
     * and one dated 2000 does not. readDetails binds both Instants as epoch milliseconds. The flow
     * also re-runs when author, course, pack_course or pack changes.
     */
    override fun observeQuotesBetween(start: Instant, end: Instant): Flowable<List<QuoteDetailsEntityData>> =
        createFlow(__db, false, arrayOf("quote", "author", "course", "pack_course", "pack")) {
            // With no ORDER BY, LIMIT 1 keeps whichever matching row SQLite yields first.
            readDetails(it, "WHERE notificationDate >= (?) AND notificationDate < (?) LIMIT 1", start, end)
        }.asFlowable()

    override fun getRandomQuote(): List<QuoteDetailsEntityData> =
        performBlocking(__db, true, false) { readDetails(it, "ORDER BY RANDOM() LIMIT 1") }

    /**
     * The id is bound as text. Ordering by notificationDate before LIMIT 1 picks the
     * earliest-dated row if several match.
     */
    override fun getQuote(id: String): List<QuoteDetailsEntityData> =
        performBlocking(__db, true, false) { readDetails(it, "WHERE id = (?) ORDER BY notificationDate ASC LIMIT 1", id) }

    /**
     * Runs in one write transaction, so the deletion and the inserts commit together, and an empty
     * list leaves the table empty. Enum fields are stored by name to match the valueOf reads, and
     * a null notificationDate is stored as NULL.
     */
    override fun saveQuotes(quotes: List<QuoteEntity>) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("DELETE FROM quote").use { it.step() }
            for (quote in quotes) {
                // A statement is prepared, bound, stepped and closed for each quote in turn.
                connection.prepare(
                    "INSERT OR REPLACE INTO quote (id, authorId, readerId, text, courseId, imageUri, imagePosition, quoteType, notificationDate) " +
                        "VALUES (?,?,?,?,?,?,?,?,?)"
                ).use { stmt ->
                    stmt.bindText(1, quote.id)
                    stmt.bindTextOrNull(2, quote.authorId)
                    stmt.bindTextOrNull(3, quote.readerId)
                    stmt.bindText(4, quote.text)
                    stmt.bindTextOrNull(5, quote.courseId)
                    stmt.bindTextOrNull(6, quote.imageUri)
                    stmt.bindText(7, quote.imagePosition.name)
                    stmt.bindText(8, quote.quoteType.name)
                    val date = quote.notificationDate
                    if (date == null) stmt.bindNull(9) else stmt.bindLong(9, date.toEpochMilliseconds())
                    stmt.step()
                }
            }
        }
    }

    /**
     * The arguments to QuoteEntity are positional and must follow its constructor order.
     * imagePosition and quoteType must hold names of Alignment and LinkTarget constants, or
     * valueOf throws.
     */
    private fun readQuotes(connection: SQLiteConnection): List<QuoteEntity> =
        connection.prepare("SELECT * FROM quote").use { stmt ->
            val result = mutableListOf<QuoteEntity>()
            while (stmt.step()) {
                result += QuoteEntity(
                    stmt.getText(getColumnIndexOrThrow(stmt, "id")),
                    stmt.textOrNull("authorId"),
                    stmt.textOrNull("readerId"),
                    stmt.getText(getColumnIndexOrThrow(stmt, "text")),
                    stmt.textOrNull("courseId"),
                    stmt.textOrNull("imageUri"),
                    Alignment.valueOf(stmt.getText(getColumnIndexOrThrow(stmt, "imagePosition"))),
                    LinkTarget.valueOf(stmt.getText(getColumnIndexOrThrow(stmt, "quoteType"))),
                    stmt.instantOrNull("notificationDate"),
                )
            }
            result
        }

    /** The quotes joined with their author, reader, course and primary pack, as the tree's quote queries read them. */
    private fun readDetails(connection: SQLiteConnection, tail: String, vararg args: Any): List<QuoteDetailsEntityData> {
        // Wrapping the join in a subquery gives its columns plain names, so tail can filter or
        // order by id or notificationDate without table prefixes. Every join is LEFT, so a quote
        // without an author, reader, course or primary pack still appears, with those names null.
        // pack_course rows count only where isPrimaryPack is 1.
        val sql = """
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
        $tail
        """
        // Arguments bind to 1-based positions: an Instant as epoch milliseconds, anything else as
        // the text of its toString.
        return connection.prepare(sql).use { stmt ->
            args.forEachIndexed { i, arg ->
                if (arg is Instant) stmt.bindLong(i + 1, arg.toEpochMilliseconds()) else stmt.bindText(i + 1, arg.toString())
            }
            val result = mutableListOf<QuoteDetailsEntityData>()
            while (stmt.step()) {
                result += QuoteDetailsEntityData(
                    stmt.getText(getColumnIndexOrThrow(stmt, "id")),
                    stmt.getText(getColumnIndexOrThrow(stmt, "text")),
                    stmt.textOrNull("imageUri"),
                    Alignment.valueOf(stmt.getText(getColumnIndexOrThrow(stmt, "imagePosition"))),
                    stmt.textOrNull("authorId"),
                    stmt.textOrNull("authorName"),
                    stmt.textOrNull("readerId"),
                    stmt.textOrNull("readerName"),
                    stmt.textOrNull("courseId"),
                    stmt.textOrNull("courseTitle"),
                    stmt.textOrNull("packId"),
                    stmt.textOrNull("packName"),
                    stmt.instantOrNull("notificationDate"),
                    LinkTarget.valueOf(stmt.getText(getColumnIndexOrThrow(stmt, "quoteType"))),
                )
            }
            result
        }
    }

    /**
     * Binds NULL for a null value, so an absent id is stored as SQL NULL rather than as text.
     */
    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindText(index, value)
    }

    private fun SQLiteStatement.textOrNull(name: String): String? {
        val index = getColumnIndexOrThrow(this, name)
        return if (isNull(index)) null else getText(index)
    }

    private fun SQLiteStatement.instantOrNull(name: String): Instant? {
        val index = getColumnIndexOrThrow(this, name)
        return if (isNull(index)) null else Instant.fromEpochMilliseconds(getLong(index))
    }
}
