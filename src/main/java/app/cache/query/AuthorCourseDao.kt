/*
 * Declares a Room data-access interface for author–course link rows. It pairs abstract read,
 * insert and delete operations with default methods that combine them. The combined methods take
 * one key from each entity (author, details, packHash or courseId) and delete the matching rows.
 * The replace paths then insert the new rows, so their deletes must run first. Reads come back as
 * Kotlin Flow, RxJava Flowable or plain lists, and long id lists are split either by
 * BatchFetcher.forEachBatchSafe or into chunks of 700.
 */
package app.cache.query

import androidx.room.Dao
import app.batch.BatchFetcher
import app.entity.AuthorCourseEntity
import app.entity.AuthorPackEntity
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.AuthorWithDetailsEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface AuthorCourseDao {

    /**
     * Calls getAuthorCourseIds first, then deletes by every row's author and after that by every
     * row's details, in two separate calls; an empty list still makes all three calls, with empty
     * lists as arguments.
     */
    suspend fun removeAuthorCourseEntitiesForCoursesImpl(courses: List<AuthorWithDetailsEntity>) {
        getAuthorCourseIds()
        val authorCourses = ArrayList<Any>(courses.size)
        for (course in courses) authorCourses.add(course.author)
        removeAuthorCourseEntities(authorCourses)
        val details = ArrayList<Any>(courses.size)
        for (course in courses) details.add(course.details)
        removeAuthorCourseEntitiesForIds(details)
    }

    /**
     * Deletes by the packHash of each pack, then passes the same packs to
     * removeAuthorCourseEntitiesForAuthors; two packs give a two-element id list plus one
     * entity-based delete.
     */
    suspend fun deleteAuthorCourseEntitiesImpl(packs: ArrayList<AuthorPackEntity>) {
        val ids = ArrayList<String>(packs.size)
        for (pack in packs) ids.add(pack.packHash)
        removeAuthorCourseEntitiesByIds(ids)
        removeAuthorCourseEntitiesForAuthors(packs)
    }


    suspend fun getAuthorCourseIds()

    fun getAuthorCourseDao(): Flow<List<AuthorForPackEntity>>

    fun getAuthorCoursesByName(name: String): List<AuthorWithDetailsEntity>

    fun insertAuthorCourseEntities(authorCourses: ArrayList<AuthorCourseEntity>)


    suspend fun loadAuthorCourses(ids: List<String>): List<*>

    suspend fun removeAuthorCourseEntities(items: ArrayList<Any>)

    suspend fun removeAuthorCourseEntitiesForCoursesFlow(courseIds: List<String>)

    suspend fun getAuthorCoursesForId(contentId: String)

    fun getAuthorCoursesFlow(): Flowable<List<AuthorForCourseEntity>>

    fun getAuthorCourseFlow(): Flow<List<AuthorForCourseEntity>>

    fun getAuthorCourseSource(): Flowable<List<AuthorForPackEntity>>


    suspend fun removeAuthorCourseEntitiesForAuthors(authorCourseEntities: List<AuthorPackEntity>)

    fun getAuthorCoursesList(ids: List<String>): List<AuthorCourseEntity>

    /**
     * Does the same two-step delete as removeAuthorCourseEntitiesForCoursesImpl, but without the
     * leading getAuthorCourseIds call.
     */
    suspend fun removeAuthorCourseEntitiesImpl(courses: List<AuthorWithDetailsEntity>) {
        val authorCourses = ArrayList<Any>(courses.size)
        for (course in courses) authorCourses.add(course.author)
        removeAuthorCourseEntities(authorCourses)
        val details = ArrayList<Any>(courses.size)
        for (course in courses) details.add(course.details)
        removeAuthorCourseEntitiesForIds(details)
    }

    fun removeAuthorCourseEntitiesForCourses(courseIds: List<String>)

    suspend fun insertAuthorCourses(authorCourses: List<AuthorCourseEntity>)

    suspend fun removeAuthorCourseEntitiesForIds(detailIds: ArrayList<Any>)

    /**
     * Replaces rows per course: it collects each entity's courseId, deletes through BatchFetcher
     * batch by batch, and only then inserts the given entities, so the deletes do not touch the
     * new rows. Duplicate courseIds are passed on unchanged.
     */
    suspend fun removeAuthorCourseEntitiesForCoursesSuspend(courses: ArrayList<AuthorCourseEntity>) {
        val ids = ArrayList<String>(courses.size)
        for (item in courses) ids.add(item.courseId)
        BatchFetcher.forEachBatchSafe(ids, ::removeAuthorCourseEntitiesForCoursesFlow)
        insertAuthorCourses(courses)
    }



    fun getAuthorCourseList(name: String): List<AuthorWithDetailsEntity>

    /**
     * Blocking counterpart of removeAuthorCourseEntitiesForCoursesSuspend, using fixed 700-id
     * chunks in place of BatchFetcher.
     */
    fun removeAuthorCourseEntitiesForCourseIds(authors: ArrayList<AuthorCourseEntity>) {
        val courseIds = ArrayList<String>(authors.size)
        for (item in authors) courseIds.add(item.courseId)
        // Delete in chunks of 700 ids per statement
        if (courseIds.isNotEmpty()) {
            // With 1,500 ids, chunked(700) gives batches of 700, 700 and 100, so there are three
            // delete calls; an empty list skips the deletes, but the insert below still runs.
            val batches = courseIds.chunked(700)
            for (batch in batches) removeAuthorCourseEntitiesForCourses(batch)
        }
        insertAuthorCourseEntities(authors)
    }

    fun getAuthorsDetailsEntitiesByIds(ids: List<String>): List<AuthorWithDetailsEntity>

    suspend fun removeAuthorCourseEntitiesByIds(packHashes: ArrayList<String>)
    suspend fun loadAuthorCoursesForContent(contentId: String)
}
