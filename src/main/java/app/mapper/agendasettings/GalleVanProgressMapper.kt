package app.mapper.agendasettings

import app.datetime.parseOrNull
import app.datetime.serializeToString
import app.domain.agendasettings.TodaysSettingsProgressEntity
import app.mapping5.EntityMapper
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel

/**
 * Converts between the string form held in the data model and the parsed date-time form in the
 * entity; the method names run opposite to the usual data-to-entity sense.
 */
class GalleVanProgressMapper : EntityMapper<GalleVanProgressDataModel, TodaysSettingsProgressEntity> {

    /**
     * A field that is null or fails to parse becomes null, so malformed stored text is dropped
     * silently instead of raising an error.
     */
    override fun toEntity(entity: GalleVanProgressDataModel): TodaysSettingsProgressEntity {
        return TodaysSettingsProgressEntity(
            selfTimer = entity.selfTimer?.parseOrNull(),
            moment = entity.moment?.parseOrNull(),
            quote = entity.quote?.parseOrNull(),
            reflection = entity.reflection?.parseOrNull(),
            daily = entity.daily?.parseOrNull(),
            caldeLix = entity.caldeLix?.parseOrNull(),
            reflectionCompletedDate = entity.reflectionCompletedDate?.parseOrNull(),
            sleep = entity.sleep?.parseOrNull(),
            sleepCompletedDate = entity.sleepCompletedDate?.parseOrNull()
        )
    }

    /**
     * Null values stay null; every other value is written back using the format that parseOrNull
     * reads.
     */
    override fun toModel(model: TodaysSettingsProgressEntity): GalleVanProgressDataModel {
		return GalleVanProgressDataModel(
            selfTimer = model.selfTimer?.serializeToString(),
            moment = model.moment?.serializeToString(),
            quote = model.quote?.serializeToString(),
            reflection = model.reflection?.serializeToString(),
            daily = model.daily?.serializeToString(),
            caldeLix = model.caldeLix?.serializeToString(),
            reflectionCompletedDate = model.reflectionCompletedDate?.serializeToString(),
            sleep = model.sleep?.serializeToString(),
            sleepCompletedDate = model.sleepCompletedDate?.serializeToString()
        )
    }
}
