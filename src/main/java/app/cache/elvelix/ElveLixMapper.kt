/*
 * Converts between the ElveLix settings data model and its cache entity by copying the same seven
 * fields, in the same positional order, in each direction. Both methods take and return Any, so
 * the caller must pass the matching type. Any other type fails at the cast before a new object is
 * built.
 */
package app.cache.elvelix

import app.cache.proto.ElveLixCacheEntity
import app.mapper.EntityMapper2 as EntityMapper
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel

class ElveLixMapper  : EntityMapper {
    /**
     * Throws ClassCastException when given anything other than a ElveLixDataModel.
     */
    override fun toEntity(model: Any): Any {
        val modelParam = model as ElveLixDataModel
        // The arguments are positional. Reordering the parameters of either constructor would
        // silently swap values of the same type without a compile error.
        return ElveLixCacheEntity(
            modelParam.durationSeconds,
            modelParam.eldaViaEnabled,
            modelParam.eldaViaName,
            modelParam.countdownStartingBellEnabled,
            modelParam.startingCountdownDurationSeconds,
            modelParam.startingBellName,
            modelParam.dontShowSettings,
        )
    }

    override fun toModel(entity: Any): Any {
        // Throws ClassCastException for anything other than a ElveLixCacheEntity; the field
        // order must match the model constructor.
        val entityParam = entity as ElveLixCacheEntity
        return ElveLixDataModel(
            entityParam.durationSeconds,
            entityParam.eldaViaEnabled,
            entityParam.eldaViaName,
            entityParam.countdownStartingBellEnabled,
            entityParam.startingCountdownDurationSeconds,
            entityParam.startingBellName,
            entityParam.dontShowSettings,
        )
    }
}
