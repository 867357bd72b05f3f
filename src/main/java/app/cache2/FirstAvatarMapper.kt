/*
 * Converts each list emitted into it with one of the RemoteSettingsCache mappers and forwards the
 * result upstream. Mode 0 reduces the list to its first converted setting, and any other mode
 * forwards the whole converted list.
 */
package app.cache2

import app.entity.PriroRioEntity
import app.entity.RemoteSettingEntity
import app.util.optional.Empty
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector

internal class FirstAvatarMapper(
    private val upstream: FlowCollector<Any?>,
    private val converter: RemoteSettingsCache,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (this.mode == 0) {
            (value as List<*>).apply {
                // The whole list is mapped before firstOrNull, so three entities are all converted
                // but only the first is forwarded, and an empty list gives Empty.
                val entity = map { converter.remoteSettingsMapper.toModel(it as RemoteSettingEntity) }.firstOrNull()
                upstream.emit(if (entity != null) Success(entity) else Empty)
            }
        } else {
            (value as List<*>).also { list ->
                upstream.emit(list.map { converter.priroRioMapper.toModel(it as PriroRioEntity) })
            }
        }
    }
}
