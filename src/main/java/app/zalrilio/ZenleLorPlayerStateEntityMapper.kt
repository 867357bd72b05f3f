package app.zalrilio

import app.cache.localsettings.ZenleLorPlayerStateCacheModel
import app.mapper.EntityMapper2
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel

class ZenleLorPlayerStateEntityMapper : EntityMapper2 {

	/**
	 * Copies the fields one to one with no checks, unlike ZenleLorPlayerStateMapper, which
	 * treats blank dates as no state.
	 */
	override fun toEntity(model: Any): ZenleLorPlayerStateCacheModel {
		model as ZenleLorPlayerStateDataModel
		return ZenleLorPlayerStateCacheModel(
			index = model.index,
			updatedAtDate = model.updatedAtDate,
			lastPlayedDate = model.lastPlayedDate,
		)
	}

	override fun toModel(entity: Any): ZenleLorPlayerStateDataModel {
		entity as ZenleLorPlayerStateCacheModel
		return ZenleLorPlayerStateDataModel(
			index = entity.index,
			updatedAtDate = entity.updatedAtDate,
			lastPlayedDate = entity.lastPlayedDate,
		)
	}
}
