package dao

import app.entity.PartialCourseEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `partial_course` table. It declares only what the code in the build calls
 * through it; its implementation is [PlaylistItemDao_Impl].
 */
interface PlaylistItemDao {
    /** The partial course (a course's clip) with [id]: one row, or none; re-emits on each change of the table. */
    fun observePartialCourse(id: String): Flow<List<PartialCourseEntity>>
}
