/*
 * Reshapes each emitted value by kind before forwarding it to source. Mode 0 passes or drops whole
 * maps based on their size, mode 2 filters a list of CourseDataModel by id, and every other mode
 * picks map entries in key order. Each emit forwards at most one value, and a value of the wrong
 * shape makes a cast throw.
 */
package app.batch

import app.course3.CourseDataModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters emitted values against [keys] before passing them on to [source];
 * [kind] selects the filtering mode.
 */
class FilterCollector(
    private val source: FlowCollector<Any?>,
    private val keys: ArrayList<*>,
    private val kind: Int,
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only emit once every key has an entry
                val map: Map<*, *> = value as Map<*, *>
                // Only counts are compared: with two keys, any two-entry map passes and a
                // one-entry map is dropped.
                if (map.size == keys.size) source.emit(map)
            }
            1 -> {
                val map: Map<*, *> = value as Map<*, *>
                val result: ArrayList<CourseDataModel> = ArrayList()
                for (key in keys) {
                    // Keys absent from the map are skipped, so keys [a, b] over {b→x} yield [x].
                    val item: CourseDataModel? = (map[key] as CourseDataModel?)
                    if (item != null) result.add(item)
                }
                source.emit(result)
            }
            2 -> {
                val list: List<*> = value as List<*>
                val result: ArrayList<Any?> = ArrayList()
                for (item in list) {
                    val course: CourseDataModel = item as CourseDataModel
                    if (keys.contains(course.id)) result.add(item)
                }
                source.emit(result)
            }
            else -> {
                val map: Map<*, *> = value as Map<*, *>
                val result: ArrayList<CourseDataModel> = ArrayList()
                for (key in keys) {
                    val item: CourseDataModel? = (map[key] as CourseDataModel?)
                    if (item != null) result.add(item)
                }
                source.emit(result)
            }
        }
    }
}
