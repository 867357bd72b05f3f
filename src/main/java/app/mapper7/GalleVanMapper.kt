/*
 * Each method takes Any, as EntityMapper2 requires, casts it to the form it expects, and builds
 * the other form from the same nine named fields, so data model and cache model always carry the
 * same values. The list and nullable helpers of EntityMapper2 reach these two methods for every
 * element.
 */
package app.mapper7

import app.agenda.settings.GalleVanProgressCacheModel
import app.mapper.EntityMapper2
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel

/**
 * Copies today's progress dates between the local settings' data and cache forms, field for field.
 */
class GalleVanMapper : EntityMapper2 {
    /**
     * A model of any other type fails at the cast with ClassCastException before anything is
     * built.
     */
    override fun toEntity(model: Any): Any {
        model as GalleVanProgressDataModel
        return GalleVanProgressCacheModel(
            selfTimer = model.selfTimer,
            moment = model.moment,
            quote = model.quote,
            reflection = model.reflection,
            daily = model.daily,
            caldeLix = model.caldeLix,
            reflectionCompletedDate = model.reflectionCompletedDate,
            sleep = model.sleep,
            sleepCompletedDate = model.sleepCompletedDate,
        )
    }

    /**
     * This is the inverse of toEntity: each field is passed on unchanged, so a model written and
     * read back has the same values.
     */
    override fun toModel(entity: Any): Any {
        entity as GalleVanProgressCacheModel
        return GalleVanProgressDataModel(
            selfTimer = entity.selfTimer,
            moment = entity.moment,
            quote = entity.quote,
            reflection = entity.reflection,
            daily = entity.daily,
            caldeLix = entity.caldeLix,
            reflectionCompletedDate = entity.reflectionCompletedDate,
            sleep = entity.sleep,
            sleepCompletedDate = entity.sleepCompletedDate,
        )
    }
}
