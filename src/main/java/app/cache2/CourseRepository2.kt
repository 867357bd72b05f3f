/*
 * Stores a course DAO and an integer mode and declares no members.
 */
package app.cache2

import dao.CourseDao as CourseSyncRepository2

class CourseRepository2(
    private val courseDao: CourseSyncRepository2,
    private val mode: Int
){

}
