/*
 * Reads and writes author data with raw statements on Room connections. The data is author rows,
 * their optional details rows, and link rows to courses (author_course, keyed by courseId) and to
 * packs (author_pack, keyed by packHash). Reads go through readDetails, readTexts or
 * readPackAuthors, which bind arguments in list order and close their statement in finally. Writes
 * go through execute or EntityInsertAdapter inside a write transaction. The Flowable methods wrap
 * the coroutine Flows on the database's query context, so both re-emit on the same table
 * invalidations.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.AuthorCourseDao
import app.cache.query.EntityInsertAdapter
import app.entity.AuthorCourseEntity
import app.entity.AuthorDetailsEntity
import app.entity.AuthorEntity
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.AuthorPackEntity
import app.entity.AuthorWithDetailsEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable

/**
 * Room implementation of [AuthorCourseDao] over the author tables (`author`, `author_details`,
 * `author_pack`, `author_course`).
 */
class AuthorCourseDao_Impl(private val __db: RoomDatabase) : AuthorCourseDao {

    /**
     * Reads each course id that has a linked author once, however many authors it has. The call is
     * read-only and runs outside a transaction.
     */
    override suspend fun getAuthorCourseIds() {
        performSuspending(__db, true, false) { readTexts(it, "SELECT DISTINCT courseId FROM author_course", emptyList()) }
    }

    /**
     * Re-runs readPackAuthors whenever author_pack or author changes. Because of the inner join, a
     * pack link whose author row is missing does not appear.
     */
    override fun getAuthorCourseDao(): Flow<List<AuthorForPackEntity>> =
        createFlow(__db, false, arrayOf("author_pack", "author")) { readPackAuthors(it) }

    /**
     * The name argument is matched against author_pack.packHash, so it takes a pack hash. The
     * result lists that pack's authors in link-position order, each with its details.
     */
    override fun getAuthorCoursesByName(name: String): List<AuthorWithDetailsEntity> =
        performBlocking(__db, true, false) { readDetails(it, "$DETAILS INNER JOIN author_pack ON author_pack.authorId = author.id WHERE author_pack.packHash = ? ORDER BY author_pack.position", listOf(name)) }

    /**
     * Blocks the caller until the insert and its transaction finish. insertAuthorCourses runs the
     * same insert as a suspend call.
     */
    override fun insertAuthorCourseEntities(authorCourses: ArrayList<AuthorCourseEntity>) {
        performBlocking(__db, false, true) { EntityInsertAdapter(2).insert(it, authorCourses) }
    }

    /**
     * The query has no ORDER BY, so the result does not follow the order of ids. An id with no
     * author row adds nothing.
     */
    override suspend fun loadAuthorCourses(ids: List<String>): List<*> =
        performSuspending(__db, true, false) { readDetails(it, "$DETAILS WHERE author.id IN (${marks(ids)})", ids) }

    /**
     * Every item must be an AuthorEntity. Ids are collected before the transaction opens, so a
     * wrong type throws ClassCastException and nothing is deleted. This statement touches only the
     * author table.
     */
    override suspend fun removeAuthorCourseEntities(items: ArrayList<Any>) {
        val ids = items.map { (it as AuthorEntity).id }
        performSuspending(__db, false, true) { execute(it, "DELETE FROM author WHERE id IN (${marks(ids)})", ids) }
    }

    /**
     * This is the suspend twin of removeAuthorCourseEntitiesForCourses and runs the same single
     * DELETE.
     */
    override suspend fun removeAuthorCourseEntitiesForCoursesFlow(courseIds: List<String>) {
        performSuspending(__db, false, true) { execute(it, "DELETE FROM author_course WHERE courseId IN (${marks(courseIds)})", courseIds) }
    }

    /**
     * Reads the ids of the authors linked to the course contentId.
     */
    override suspend fun getAuthorCoursesForId(contentId: String) {
        performSuspending(__db, true, false) { readTexts(it, "SELECT authorId FROM author_course WHERE courseId = ?", listOf(contentId)) }
    }

    /**
     * Converts getAuthorCourseFlow to a Flowable running on the database's query context.
     */
    override fun getAuthorCoursesFlow(): Flowable<List<AuthorForCourseEntity>> =
        getAuthorCourseFlow().asFlowable(__db.getQueryContext())

    /**
     * Reads every course link joined with its author, ordered by position across all courses. It
     * re-runs when author_course or author changes. Columns 0–3 are the link and columns 4–5 are
     * the author.
     */
    override fun getAuthorCourseFlow(): Flow<List<AuthorForCourseEntity>> =
        createFlow(__db, false, arrayOf("author_course", "author")) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT author_course.authorId, author_course.courseId, author_course.type, author_course.position, author.id, author.name " +
                    "FROM author_course INNER JOIN author ON author.id = author_course.authorId ORDER BY author_course.position"
            )
            // finally closes the statement even if reading a row throws.
            try {
                val _result = mutableListOf<AuthorForCourseEntity>()
                while (_stmt.step()) {
                    _result.add(
                        AuthorForCourseEntity(
                            AuthorCourseEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getLong(3).toInt()),
                            AuthorEntity(_stmt.getText(4), _stmt.getText(5))
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * This is the Flowable form of getAuthorCourseDao, on the same query context.
     */
    override fun getAuthorCourseSource(): Flowable<List<AuthorForPackEntity>> =
        getAuthorCourseDao().asFlowable(__db.getQueryContext())

    /**
     * Issues one DELETE per (authorId, packHash) pair. All of them run in one transaction, so a
     * failure part-way rolls back the deletes already done.
     */
    override suspend fun removeAuthorCourseEntitiesForAuthors(authorCourseEntities: List<AuthorPackEntity>) {
        performSuspending(__db, false, true) { _connection ->
            for (row in authorCourseEntities) {
                execute(_connection, "DELETE FROM author_pack WHERE authorId = ? AND packHash = ?", listOf(row.authorId, row.packHash))
            }
        }
    }

    /**
     * Reads the link rows of the given courses, ordered by position. An empty ids list yields an
     * empty result.
     */
    override fun getAuthorCoursesList(ids: List<String>): List<AuthorCourseEntity> =
        performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT authorId, courseId, type, position FROM author_course WHERE courseId IN (${marks(ids)}) ORDER BY position")
            try {
                // SQLite parameters are 1-based, so id i binds to placeholder i + 1.
                ids.forEachIndexed { i, id -> _stmt.bindText(i + 1, id) }
                val _result = mutableListOf<AuthorCourseEntity>()
                while (_stmt.step()) {
                    _result.add(AuthorCourseEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getLong(3).toInt()))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * This is the blocking form. It removes every author link of the given courses in one
     * statement.
     */
    override fun removeAuthorCourseEntitiesForCourses(courseIds: List<String>) {
        performBlocking(__db, false, true) { execute(it, "DELETE FROM author_course WHERE courseId IN (${marks(courseIds)})", courseIds) }
    }

    /**
     * This is the suspend form of insertAuthorCourseEntities and uses the same adapter.
     */
    override suspend fun insertAuthorCourses(authorCourses: List<AuthorCourseEntity>) {
        performSuspending(__db, false, true) { EntityInsertAdapter(2).insert(it, authorCourses) }
    }

    /**
     * Every element must be an AuthorDetailsEntity. The ids are collected before the transaction,
     * as in removeAuthorCourseEntities.
     */
    override suspend fun removeAuthorCourseEntitiesForIds(detailIds: ArrayList<Any>) {
        val ids = detailIds.map { (it as AuthorDetailsEntity).id }
        performSuspending(__db, false, true) { execute(it, "DELETE FROM author_details WHERE id IN (${marks(ids)})", ids) }
    }

    /**
     * name is matched against author_course.courseId, so it takes a course id. The result is that
     * course's authors in link order, with their details.
     */
    override fun getAuthorCourseList(name: String): List<AuthorWithDetailsEntity> =
        performBlocking(__db, true, false) { readDetails(it, "$DETAILS INNER JOIN author_course ON author_course.authorId = author.id WHERE author_course.courseId = ? ORDER BY author_course.position", listOf(name)) }

    /**
     * This is the blocking twin of loadAuthorCourses, with the same query and the same unordered
     * result.
     */
    override fun getAuthorsDetailsEntitiesByIds(ids: List<String>): List<AuthorWithDetailsEntity> =
        performBlocking(__db, true, false) { readDetails(it, "$DETAILS WHERE author.id IN (${marks(ids)})", ids) }

    /**
     * Removes every author link of each listed pack hash in one statement.
     */
    override suspend fun removeAuthorCourseEntitiesByIds(packHashes: ArrayList<String>) {
        performSuspending(__db, false, true) { execute(it, "DELETE FROM author_pack WHERE packHash IN (${marks(packHashes)})", packHashes) }
    }

    /**
     * contentId is matched against author_pack.packHash, so this reads the author ids linked to
     * that pack.
     */
    override suspend fun loadAuthorCoursesForContent(contentId: String) {
        performSuspending(__db, true, false) { readTexts(it, "SELECT authorId FROM author_pack WHERE packHash = ?", listOf(contentId)) }
    }

    /**
     * Builds the same shape as getAuthorCourseFlow, but for pack links. Columns 0–3 become the
     * AuthorPackEntity and columns 4–5 the AuthorEntity.
     */
    private fun readPackAuthors(_connection: SQLiteConnection): List<AuthorForPackEntity> {
        val _stmt = _connection.prepare(
            "SELECT author_pack.authorId, author_pack.packHash, author_pack.type, author_pack.position, author.id, author.name " +
                "FROM author_pack INNER JOIN author ON author.id = author_pack.authorId ORDER BY author_pack.position"
        )
        try {
            val _result = mutableListOf<AuthorForPackEntity>()
            while (_stmt.step()) {
                _result.add(
                    AuthorForPackEntity(
                        AuthorPackEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getLong(3).toInt()),
                        AuthorEntity(_stmt.getText(4), _stmt.getText(5))
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // An author without a details row reads back with no bio and no image.
    private fun readDetails(_connection: SQLiteConnection, sql: String, args: List<String>): List<AuthorWithDetailsEntity> {
        // The details id is taken from author.id (column 0), not from author_details.id. It is
        // therefore set even when the left join matched no details row. Columns 2 and 3 are
        // checked with isNull before being read.
        val _stmt = _connection.prepare(sql)
        try {
            args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
            val _result = mutableListOf<AuthorWithDetailsEntity>()
            while (_stmt.step()) {
                val id = _stmt.getText(0)
                _result.add(
                    AuthorWithDetailsEntity(
                        AuthorEntity(id, _stmt.getText(1)),
                        AuthorDetailsEntity(id, if (_stmt.isNull(2)) null else _stmt.getText(2), if (_stmt.isNull(3)) null else _stmt.getText(3))
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Collects column 0 of each row as text, in the order the query returns the rows.
     */
    private fun readTexts(_connection: SQLiteConnection, sql: String, args: List<String>): List<String> {
        val _stmt = _connection.prepare(sql)
        try {
            args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
            val _result = mutableListOf<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * One step is enough because the statements run here are DELETEs, which return no rows.
     */
    private fun execute(_connection: SQLiteConnection, sql: String, args: List<String>) {
        val _stmt = _connection.prepare(sql)
        try {
            args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Yields one placeholder per element, for example three ids give "?,?,?". An empty list gives
     * IN (), which SQLite accepts and which matches no row.
     */
    private fun marks(ids: List<*>) = ids.joinToString(",") { "?" }

    private companion object {
        /**
         * The column order is id, name, bio, imageUri, matching the indexes readDetails reads.
         * Callers append their JOIN, WHERE and ORDER BY clauses after it.
         */
        const val DETAILS = "SELECT author.id, author.name, author_details.bio, author_details.imageUri FROM author " +
            "LEFT JOIN author_details ON author_details.id = author.id"
    }
}
