/*
 * Declares a Room data-access interface for course tags, with abstract reads and writes plus
 * default methods that chain them. Both replace-style methods collect each tag's courseId and
 * delete by those ids in batches, using BatchFetcher in the suspend form and chunks of 700 in the
 * blocking form. Only after those deletes do they pass the full tag list to a second, entity-based
 * call.
 */
package app.cache.query

import androidx.room.Dao
import app.batch.BatchFetcher
import app.entity.CourseTagEntity
import fw.g_2
import wb.j_2

@Dao
interface CourseTagDao {

    suspend fun removeCourseTagEntitiesForCoursesSuspend(courseTags: ArrayList<CourseTagEntity>) {
        val ids = ArrayList<String>(courseTags.size)
        for (tag in courseTags) ids.add(tag.courseId)
        BatchFetcher.forEachBatchSafe(ids, ::removeCourseTagEntitiesForCoursesFlow)
        removeCourseTagsForIds(courseTags)
    }

    suspend fun refreshCourseTags(courseIds: List<String>) {
        getCourseTagsPage()
        loadCourseTags(courseIds)
    }


    suspend fun getCourseTagsPage()

    fun getCourseTagDao(): j_2<*>

    fun getCourseTagFlow(): g_2<*>

    suspend fun loadCourseTags(courseIds: List<String>): List<*>

    fun removeCourseTagEntitiesForCourses(ids: List<String>)


    suspend fun removeCourseTagEntitiesForCoursesFlow(ids: List<String>)

    /**
     * Blocking form of removeCourseTagEntitiesForCoursesSuspend: 1,400 ids make two delete calls
     * of 700 each and an empty list makes none, and then all tags go to
     * removeCourseTagEntitiesForAuthors.
     */
    fun removeCourseTagsForCourses(authors: ArrayList<CourseTagEntity>) {
        val ids = ArrayList<String>(authors.size)
        for (tag in authors) ids.add(tag.courseId)

        // Delete in chunks of 700 ids per statement
        if (ids.isNotEmpty()) {
            val batches = ids.chunked(700)
            for (batch in batches) removeCourseTagEntitiesForCourses(batch)
        }

        removeCourseTagEntitiesForAuthors(authors)
    }

    fun removeCourseTagEntitiesForAuthors(courseTagEntities: ArrayList<CourseTagEntity>)

    suspend fun removeCourseTagsForIds(courseTags: List<CourseTagEntity>)
}
