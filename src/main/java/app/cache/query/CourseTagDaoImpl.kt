/*
 * Implements CourseTagDao on a RoomDatabase by passing each operation to Room's helpers as a
 * connection callback. Suspend writes go through performSuspending and blocking ones through
 * performBlocking, both as read-write work inside a transaction. The two tag queries become a Flow
 * and a Flowable that re-run when the course_tag or tag tables change. The callbacks are small
 * action objects chosen by an integer kind, and some of them receive this DAO so they can reach
 * its members.
 */
package app.cache.query

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow

class CourseTagDaoImpl(__db: RoomDatabase) : CourseTagDao {
    @JvmField
    val __db: RoomDatabase = __db

    @JvmField
    val insertAdapter: ConverterCache = ConverterCache(10)

    @JvmField
    val deleteAdapter: ConverterCache = ConverterCache(11)

    override suspend fun saveCourseTags(coursetags: List<CourseTagEntity>) {
        performSuspending(__db, false, true, CourseTagListAction(this, coursetags, 1))
    }

    override fun getDistinctTagsFlow(): Flow<List<TagEntity>> {
        // Only changes to these two tables make the stream emit again, so they must match every
        // table the query reads.
        val _tableNames: Array<String> = arrayOf("course_tag", "tag")
        return createFlow(__db, false, _tableNames, ConnectionAction(27))
    }

    override fun getDistinctTagsFlowable(): Flowable<List<TagEntity>> {
        val _tableNames: Array<String> = arrayOf("course_tag", "tag")
        return RxRoom.createFlowable(__db, false, _tableNames, ConnectionAction(28))
    }

    override suspend fun deleteByCourseIds(courseIds: List<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The SQL is built on each call because the IN list needs one placeholder per id, so it
        // can't be a fixed string.
        _stringBuilder.append("\n        DELETE FROM course_tag WHERE courseId IN (")
        // One "?" per course id.
        appendPlaceholders(_stringBuilder, courseIds.size)
        // For ids [4, 9] the statement reads "IN (?,?)"; with an empty list the parentheses stay
        // empty.
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql: String = _stringBuilder.toString()
        // SqlListAction gets both the SQL and the ids, so the ids must keep the same order as the
        // placeholders.
        performSuspending(__db, false, true, SqlListAction(_sql, courseIds, 6))
    }

    override fun deleteCourseTags(courseIds: List<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n        DELETE FROM course_tag WHERE courseId IN (")
        // One "?" per course id.
        appendPlaceholders(_stringBuilder, courseIds.size)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql: String = _stringBuilder.toString()
        // This is the same statement as deleteByCourseIds, but the calling thread blocks until the
        // delete completes.
        performBlocking(__db, false, true, SqlListAction(_sql, courseIds, 7))
    }

    override suspend fun clearCourseTags() {
        performSuspending(__db, false, true, ConnectionAction(26))
    }

    override suspend fun insertCourseTags(courseTags: List<CourseTagEntity>) {
        performSuspending(__db, false, true, CourseTagListAction(this, courseTags, 0))
    }

    override fun insertTags(tagEntities: ArrayList<TagEntity>) {
        // This write blocks the caller and passes this DAO, so the action can use this DAO's
        // members.
        performBlocking(__db, false, true, OwnerListAction(2, this, tagEntities))
    }
}
