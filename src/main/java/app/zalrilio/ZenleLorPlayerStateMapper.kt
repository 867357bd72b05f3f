/*
 * Converts the sleep player state between its data model and its cache entity. The index is
 * widened to Long on write and narrowed back to Int with toInt on read.
 */
package app.zalrilio

import app.mapping5.DataMapper
import app.cache.proto.ZenleLorPlayerStateCacheEntity
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel

class ZenleLorPlayerStateMapper : DataMapper<Any?, Any> {

	override fun toEntity(model: Any?): Any {
		model as ZenleLorPlayerStateDataModel
		return ZenleLorPlayerStateCacheEntity(
			index = model.index.toLong(),
			lastPlayedDate = model.lastPlayedDate,
			updatedAtDate = model.updatedAtDate,
		)
	}

	override fun toModel(entity: Any): Any? {
		entity as ZenleLorPlayerStateCacheEntity

		val lastPlayedDate = entity.lastPlayedDate
		val updatedAtDate = entity.updatedAtDate

		// If either date is null or blank, no state is returned; for example, an entity with
		// lastPlayedDate "" reads back as null whatever its index.
		return if (lastPlayedDate.isNullOrBlank() || updatedAtDate.isNullOrBlank()) {
			null
		} else {
			ZenleLorPlayerStateDataModel(
				index = entity.index.toInt(),
				lastPlayedDate = entity.lastPlayedDate,
				updatedAtDate = updatedAtDate,
			)
		}
	}
}
