/*
 * Converts course view entities to models before forwarding them to the next collector. The mode
 * decides the value's shape: an optional for modes 0 and 2, and a list for every other mode.
 */
package app.cache2

import app.entity.CourseViewEntity
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector2(
    private val next: FlowCollector<Any?>,
    private val cache: CourseRepositoryImpl,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapped = when (mode) {
            0, 2 -> {
                var optional = value as Optional2<*>
                if (optional is Empty) {
                    optional
                } else {
                    // A mapper result of null turns a present value into Empty, so downstream sees
                    // absence rather than a null payload.
                    optional = cache.viewEntityMapper.toModel(optional.getOrThrow() as CourseViewEntity)?.let(::Success)
                        ?: Empty
                    optional
                }
            }

            6 -> {
                var list = value as List<*>
                // Mode 6 drops entities whose backupDailyId is set before mapping; for example,
                // three entities with one set give two models.
                list = list.filter { (it as CourseViewEntity).backupDailyId == null }
                list.map { cache.viewEntityMapper.toModel(it as CourseViewEntity) }
            }

            else -> (value as List<*>).map { cache.viewEntityMapper.toModel(it as CourseViewEntity) }
        }
        next.emit(mapped)
    }
}
