/*
 * Copies the seven ElveLix settings fields (duration, the eldaVia options, the starting bell and
 * countdown options, and dontShowSettings) between ElveLixDataModel and ElveLixCacheModel
 * unchanged, in both directions.
 */
package app.mapper7

import org.quasania.android.cache.daily.elvelix.ElveLixCacheModel
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import app.mapper.EntityMapper2 as EntityMapper

class ElveLixEntityMapper : EntityMapper {
    /**
     * Values pass through as they are, with no defaults, checks or conversions applied.
     */
    override fun toEntity(model: Any): ElveLixCacheModel {
        // The cast throws for anything but ElveLixDataModel.
        model as ElveLixDataModel
        return ElveLixCacheModel(
            durationSeconds = model.durationSeconds,
            eldaViaEnabled = model.eldaViaEnabled,
            eldaViaName = model.eldaViaName,
            countdownStartingBellEnabled = model.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
            startingBellName = model.startingBellName,
            dontShowSettings = model.dontShowSettings
        )
    }

    /**
     * Reads back exactly the seven fields that toEntity writes, so settings stored through this
     * mapper come back with the values they were saved with.
     */
    override fun toModel(entity: Any): ElveLixDataModel {
        // The cast throws for anything but ElveLixCacheModel.
        entity as ElveLixCacheModel
        return ElveLixDataModel(
            durationSeconds = entity.durationSeconds,
            eldaViaEnabled = entity.eldaViaEnabled,
            eldaViaName = entity.eldaViaName,
            countdownStartingBellEnabled = entity.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds,
            startingBellName = entity.startingBellName,
            dontShowSettings = entity.dontShowSettings
        )
    }
}
