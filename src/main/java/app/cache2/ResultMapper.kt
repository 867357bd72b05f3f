/*
 * Maps a raw list with one of two mappers chosen by kind: kind 0 yields Success wrapping the first
 * detail model, or Empty when there is none; any other kind returns the full mapped list.
 */
package app.cache2

import app.util.optional.Empty
import app.util.optional.Success

class ResultMapper(
    private val mapper: AnalyticsTracker,
    private val kind: Int
) : (List<*>) -> Any {

    override fun invoke(courses: List<*>): Any {    return when (kind) {

                0 -> courses.let {
                    mapper.detailMapper.mapToModels(it)
                }.firstOrNull()?.let {
                    Success(it)
                } ?: Empty
                else -> courses.let {
                    mapper.listMapper.mapToModels(it)
                }
            }

    }
}
