/*
 * Implements AuthorCourseDao over the database handle __db: each operation becomes a connection
 * block passed to Room's performSuspending or performBlocking, with suspend members using the
 * first and plain members the second. Reads pass isReadOnly true and no transaction, while inserts
 * and deletes pass isReadOnly false and run inside a transaction. Insert tasks receive this DAO,
 * which holds the four insert adapters. IN-clause members build their SQL text first and hand it,
 * with the same list, to a task. Observers are built over named table sets, and the Rx members
 * convert them on the database's coroutine context.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import functions.StringArgFunction
import helpers.Helpers
import kotlin.coroutines.CoroutineContext
import queries.ConnectionFunction
import sql.Placeholders
import text.TextBuilders

/**
 * __db is the only database reference the class holds, and every Room call and observer builder
 * below receives it.
 */
class AuthorDao(@JvmField val __db: ub.u_2) : AuthorCourseDao {
  /**
   * All four adapters are the same AuthorInsertAdapter type, told apart only by the constructor
   * argument 0 to 3. Insert tasks reach them through the DAO reference they are given.
   */
  @JvmField
  val __insertAdapterOfAuthorCourseEntity: AuthorInsertAdapter = AuthorInsertAdapter(0)

  @JvmField
  val __insertAdapterOfAuthorEntity: AuthorInsertAdapter = AuthorInsertAdapter(1)

  @JvmField
  val __insertAdapterOfAuthorCheckpointEntity: AuthorInsertAdapter = AuthorInsertAdapter(2)

  @JvmField
  val __insertAdapterOfAuthorDetailsEntity: AuthorInsertAdapter = AuthorInsertAdapter(3)

  /**
   * Because this runs in a transaction, an exception partway through the list means none of it is
   * applied. It uses AuthorListTask selector 0, while insertAuthor uses 1.
   */
  override suspend fun insertAuthorCourse(courses: List<AuthorCourseEntity>) {
    androidx.room.util.performSuspending(__db, false, true, AuthorListTask(this, courses, 0))
  }

  /**
   * Suspending counterpart of getAuthorsByPackId. Both bind packId through StringArgFunction, but
   * this one uses selector 28 and the blocking one uses 29.
   */
  override suspend fun loadAuthorsByPackId(packId: String): List<AuthorWrapper> =
      androidx.room.util.performSuspending(__db, true, false, StringArgFunction(packId, 28))

  /**
   * The flow builder receives the tables author_pack and author together with the read in
   * ConnectionFunction(7). getAuthorPackSource uses the same pair with selector 9.
   */
  override fun getAuthorPackFlow(): wb.j_2<List<AuthorWrapper>> =
      p4.e_2.n(__db, false, arrayOf("author_pack", "author"), ConnectionFunction(7))

  override fun getAuthorsByPackId(packId: String): List<AuthorWrapper> =
      androidx.room.util.performBlocking(__db, true, false, StringArgFunction(packId, 29))

  /**
   * startInClause starts the DELETE text and also receives the list and its argument name, then
   * finishInClause closes the parenthesis. SqlListTask selector 0 gets the same courseIds, so the
   * list must not change between building the SQL and binding it.
   */
  override fun deleteAuthorCourses(courseIds: List<String>) {
    val _sql: String = Helpers.finishInClause(")", "\n", "    ",
        Helpers.startInClause(courseIds, "courseIds",
            "\n        DELETE FROM author_course WHERE courseId IN ("), courseIds)
    androidx.room.util.performBlocking(__db, false, true, SqlListTask(_sql, courseIds, 0))
  }

  override suspend fun clearAuthorData() {
    androidx.room.util.performSuspending(__db, false, true, ConnectionFunction(11))
  }

  override fun getAuthorCourseList(courseId: String): List<AuthorCourse> =
      androidx.room.util.performBlocking(__db, true, false, StringQueryTask(courseId, 1))

  /**
   * With INNER JOIN, an author that has no author_details row with the same id is left out, even
   * when its id is in ids. Columns carry table-prefixed aliases such as author_id and
   * author_details_bio.
   */
  override suspend fun loadAuthorCourses(ids: List<String>): List<AuthorWrapper> {
    val _sql: String = Helpers.finishInClause(")", "\n", "    ",
        TextBuilders.of("\n        SELECT \n        author.id AS author_id, author.name AS author_name\n    , \n        author_details.id AS author_details_id,\n        author_details.bio AS author_details_bio,\n        author_details.imageUri AS author_details_imageUri \n     \n        FROM author \n        INNER JOIN author_details ON author_details.id = author.id\n    \n        WHERE author.id IN ("),
        ids)
    return androidx.room.util.performSuspending(__db, true, false, SqlListTask(_sql, ids, 1))
  }

  override suspend fun insertAuthorCheckpoint(checkpoints: ArrayList<AuthorCheckpointEntity>) {
    androidx.room.util.performSuspending(__db, false, true, AuthorArrayListTask(this, checkpoints, 1))
  }

  /**
   * This IN clause is built by hand. Placeholders.append gets packHashes.size as its count, then
   * the parenthesis, newline and indent are appended. For example, three hashes give a count of 3,
   * matching the list handed to SqlStatementTask.
   */
  override suspend fun removeAuthorPackEntities(packHashes: ArrayList<String>) {
    val _stringBuilder: StringBuilder =
        TextBuilders.of("\n        DELETE FROM author_pack WHERE packHash IN (")
    Placeholders.append(packHashes.size, _stringBuilder)
    val _sql: String = _stringBuilder.append(")").append("\n").append("    ").toString()
    androidx.room.util.performSuspending(__db, false, true, SqlStatementTask(0, _sql, packHashes))
  }

  override suspend fun getAuthorCoursesForId(courseId: String): List<AuthorCourse> =
      androidx.room.util.performSuspending(__db, true, false, StringQueryTask(courseId, 0))

  /**
   * Blocking twin of loadAuthorCourses with the same SELECT. Here the text is started through
   * startInClause with the argument name ids, and the query runs as SqlListTask selector 2.
   */
  override fun getAuthorCoursesList(ids: List<String>): List<AuthorWrapper> {
    val _sql: String = Helpers.finishInClause(")", "\n", "    ",
        Helpers.startInClause(ids, "ids",
            "\n        SELECT \n        author.id AS author_id, author.name AS author_name\n    , \n        author_details.id AS author_details_id,\n        author_details.bio AS author_details_bio,\n        author_details.imageUri AS author_details_imageUri \n     \n        FROM author \n        INNER JOIN author_details ON author_details.id = author.id\n    \n        WHERE author.id IN ("),
        ids)
    return androidx.room.util.performBlocking(__db, true, false, SqlListTask(_sql, ids, 2))
  }

  /**
   * Suspending form of deleteAuthorCourses. It starts the text with TextBuilders.of rather than
   * startInClause and uses SqlListTask selector 3.
   */
  override suspend fun removeAuthorCourseEntitiesForCourses(courseIds: List<String>) {
    val _sql: String = Helpers.finishInClause(")", "\n", "    ",
        TextBuilders.of("\n        DELETE FROM author_course WHERE courseId IN ("), courseIds)
    androidx.room.util.performSuspending(__db, false, true, SqlListTask(_sql, courseIds, 3))
  }

  /**
   * Same kind of table-set observer as getAuthorPackFlow, here over author_course and author, with
   * read selector 8.
   */
  override fun getAuthorCourseFlow(): wb.j_2<List<AuthorCourse>> =
      p4.e_2.n(__db, false, arrayOf("author_course", "author"), ConnectionFunction(8))

  // Observes the tables and exposes the result as an Rx source on the database's coroutine context.
  override fun getAuthorPackSource(): fw.g_2<List<AuthorWrapper>> {
    // Selector 9 differs from the 7 used by getAuthorPackFlow, so the Rx and Flow observers run
    // separate connection blocks.
    val flow = p4.e_2.n(__db, false, arrayOf("author_pack", "author"), ConnectionFunction(9))
    val wrapped = FlowWrapper(flow, 29)
    val context: CoroutineContext = __db.n()
    return Helpers.toFlowable(a10.e_2(0, context, wrapped), "toFlowable(...)")
  }

  /**
   * Blocking write inside a transaction, using AuthorArrayListTask selector 0.
   * insertAuthorCheckpoint uses selector 1 and insertAuthorDetails uses 2.
   */
  override fun insertAuthorEntities(entities: ArrayList<AuthorEntity>) {
    androidx.room.util.performBlocking(__db, false, true, AuthorArrayListTask(this, entities, 0))
  }

  /**
   * Mirrors getAuthorPackSource over author_course and author, with ConnectionFunction(10) and the
   * same FlowWrapper selector 29.
   */
  override fun getAuthorCourseSource(): fw.g_2<List<AuthorCourse>> {
    val flow = p4.e_2.n(__db, false, arrayOf("author_course", "author"), ConnectionFunction(10))
    val wrapped = FlowWrapper(flow, 29)
    val context: CoroutineContext = __db.n()
    return Helpers.toFlowable(a10.e_2(0, context, wrapped), "toFlowable(...)")
  }

  override suspend fun insertAuthor(authors: List<AuthorEntity>) {
    androidx.room.util.performSuspending(__db, false, true, AuthorListTask(this, authors, 1))
  }

  override suspend fun insertAuthorDetails(details: ArrayList<AuthorDetailsEntity>) {
    androidx.room.util.performSuspending(__db, false, true, AuthorArrayListTask(this, details, 2))
  }
}
