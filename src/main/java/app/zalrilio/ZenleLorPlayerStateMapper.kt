package app.zalrilio

import app.mapper.EntityMapper2 as EntityMapper
import app.cache.proto.ZenleLorPlayerStateCacheEntity
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel

class ZenleLorPlayerStateMapper : EntityMapper {

	override fun toEntity(model: Any?): ZenleLorPlayerStateCacheEntity {
		model as ZenleLorPlayerStateDataModel
		return ZenleLorPlayerStateCacheEntity(
			index = model.index.toLong(),
			lastPlayedDate = model.lastPlayedDate,
			updatedAtDate = model.updatedAtDate,
		)
	}

	/**
	 * Returns null unless both dates are present and not blank, so a half-filled cache entry
	 * counts as no state at all.
	 */
	override fun toDomain(entity: Any?): ZenleLorPlayerStateDataModel? {
		entity as ZenleLorPlayerStateCacheEntity

		val lastPlayedDate = entity.lastPlayedDate
		val updatedAtDate = entity.updatedAtDate

		// Blank strings count as missing here, the same as null.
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
