/*
 * Picks the entries that match the key given at construction from each emitted collection and
 * forwards them upstream, wrapping single lookups as Success or Empty. The mode sets how the value
 * is read: as a map looked up directly, as course models filtered by id, name or creator, as a
 * content list searched by id, or as a playlist map with a second lookup.
 */
package app.cache2

import app.content2.ContentItem
import app.course3.CourseDataModel
import app.playlist2.PlaylistData
import app.util.optional.Empty
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector

internal class KeyedFlowFilter(
    private val upstream: FlowCollector<Any?>,
    private val key: String,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0, 1, 2 -> {
                // A missing key and a key mapped to null both give Empty.
                val entry = (value as Map<*, *>)[this.key]
                this.upstream.emit(if (entry != null) Success(entry) else Empty)
            }
            3 -> {
                // Every course matching by id or by name contributes all its items, so two
                // matching courses give their item lists joined in order.
                val items = (value as Map<*, CourseDataModel>).values.B0().filter {
                    it.id == this.key || it.name == this.key
                }.flatMap {
                    it.items
                }
                this.upstream.emit(items)
            }
            4 -> {
                val item = (value as List<ContentItem>).firstOrNull {
                    it.id == this.key
                }
                this.upstream.emit(if (item != null) Success(item) else Empty)
            }
            5 -> {
                this.upstream.emit((value as Map<*, CourseDataModel>).values.B0().filter {
                    // Whole courses are kept when at least one creator has the key as author id.
                    // No match yields an empty list rather than Empty.
                    it.creator.any { authorEntity -> authorEntity.authorId == this.key }
                })
            }
            else -> {
                val map = value as Map<*, PlaylistData>
                var playlist = map[this.key]
                if (playlist == null) {
                    // Fall back to matching by client id
                    playlist = map.values.firstOrNull {
                        it.clientId == this.key
                    }
                }
                this.upstream.emit(if (playlist != null) Success(playlist) else Empty)
            }
        }
    }
}
