package app.cache2

import app.courseinfo.CourseIdentifier
import app.entity.PartialCourseEntity
import app.util.optional.Empty
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector mapping emitted `List<PartialCourseEntity>` values before passing them to [upstream].
 *
 * [kind] selects the mapping:
 *  - 0: maps the first entity of the list to a [CourseIdentifier] wrapped in [Success],
 *    or emits [Empty] when there is none.
 *  - otherwise: maps the whole list through the playback mapper of [mapper].
 */
class FlowMapper(
    val upstream: FlowCollector<Any?>,
    val mapper: PartialCourseRepository,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the first entity is mapped; later ones are ignored.
                val identifier: CourseIdentifier? = (value as List<PartialCourseEntity>)
                    .firstOrNull()
                    ?.let { mapper.entityMapper.mapItem(it) as CourseIdentifier }

                // An empty list becomes Empty instead of null, so downstream always receives a
                // value.
                upstream.emit(identifier?.let { Success(it) } ?: Empty)
            }

            else -> {
                // The whole list is mapped; an empty list passes through as the mapper's result
                // for it.
                upstream.emit(
                    (value as List<PartialCourseEntity>)
                        .let { mapper.entityWithPlaybackMapper.mapToModels(it) }
                )
            }
        }
    }
}
