/*
 * Looks up the course rows for the wrapped item's id and hands their ids to the DAO: variant 0
 * removes them and any other variant updates them. The item must hold a ContentItem, or the cast
 * after get() throws.
 */
package app.cache2

import app.content2.ContentItem
import app.entity.CourseViewEntity
import kotlinx.coroutines.CoroutineScope
import app.util.optional.Optional2
import query.CourseSyncRepository2Impl

// Reads the course rows for the item's id and passes their ids on to the DAO.
class SyncPinnedCoroutine(
    val holder: ConstantsHolder,
    val item: Optional2,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val dao = holder.dao
                // The id list holds only this one item's id, so the rows all come from that single
                // id.
                val query = dao.observeCourseDetailsFlow(listOf((item.get() as ContentItem).id))
                // A null result becomes an empty list, so removeIds or updateIds then receives no
                // ids.
                val rows = (u00.m.v(query) as List<CourseViewEntity>?).orEmpty()
                val ids = rows.map { it.id }
                (dao as CourseSyncRepository2Impl).removeIds(ids)
            }
            else -> {
                val dao = holder.dao
                val query = dao.observeCourseDetailsFlow(listOf((item.get() as ContentItem).id))
                val rows = (u00.m.v(query) as List<CourseViewEntity>?).orEmpty()
                val ids = rows.map { it.id }
                (dao as CourseSyncRepository2Impl).updateIds(ids)
            }
        }
    }
}
