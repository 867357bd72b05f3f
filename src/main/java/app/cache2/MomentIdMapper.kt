/*
 * Maps a list of moments by type: 0 hands it to the dao's moment loader, and other types observe
 * one moment, or give Empty wrapped by fw.g_2.A when nothing is found.
 */
package app.cache2

import app.course3.CourseMomentModel
import app.sorting.MomentOrder
import app.util.optional.Empty

internal class MomentIdMapper(
    private val dao: CourseCacheSource,
    private val type: Int
) : (List<*>) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(moments: List<*>): Any = when (type) {
        0 -> dao.momentLoader.load(moments)
        1 -> when {
            moments.isEmpty() -> fw.g_2.A(Empty)
            else -> dao.observeMoment(moments.first() as String).r()
        }
        else -> {
            // This branch takes the highest-ranked moment under MomentOrder, not the first one.
            val moment = (moments as List<CourseMomentModel>).maxWithOrNull(MomentOrder)
            if (moment == null) {
                fw.g_2.A(Empty)
            } else {
                dao.observeMoment(moment.id)
            }
        }
    }
}
