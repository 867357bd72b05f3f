/*
 * Copies progress values field by field between the proto cache entity and the data model, in both
 * directions. Both methods pass the same nine values across unchanged, so a field added to one
 * side must be added to both methods.
 */
package app.agenda.settings

import app.cache.proto.GalleVanProgressCacheEntity
import app.mapping5.EntityMapper
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel

class GalleVanProgressMapper : EntityMapper<GalleVanProgressCacheEntity, GalleVanProgressDataModel> {

    /**
     * Values are copied as they are, with nothing parsed or defaulted.
     */
    override fun toModel(entity: GalleVanProgressCacheEntity): GalleVanProgressDataModel =
        GalleVanProgressDataModel(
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

    /**
     * Mirrors toModel, so a round trip keeps every field value.
     */
    override fun toEntity(model: GalleVanProgressDataModel): GalleVanProgressCacheEntity =
        GalleVanProgressCacheEntity(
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
