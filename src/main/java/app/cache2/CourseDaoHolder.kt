/*
 * Bundles a course DAO, an entity mapper and an integer variant together.
 */
package app.cache2

import dao.CourseDao as CourseSyncRepository2
import app.mapper.EntityMapper2

class CourseDaoHolder(
    val courseDao: CourseSyncRepository2,
    val entityMapper: EntityMapper2,
    val variant: Int
)
