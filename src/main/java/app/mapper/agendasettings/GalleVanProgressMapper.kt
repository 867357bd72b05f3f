/*
 * Converts progress records between the string-valued data model and the settings entity, across
 * the same nine fields in both directions: toEntity parses each string with parseOrNull, and
 * toModel writes each value back with serializeToString.
 */
package app.mapper.agendasettings

import app.datetime.parseOrNull
import app.datetime.serializeToString
import app.settings.model.GalleVanProgressModel as TodaysSettingsProgressEntity
import app.mapping5.DataMapper
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel

class GalleVanProgressMapper : DataMapper<GalleVanProgressDataModel, TodaysSettingsProgressEntity> {

    /**
     * Each field is converted on its own, so a null in one source field leaves the others
     * unaffected; the safe call keeps a null string null without calling parseOrNull.
     */
    override fun toEntity(model: GalleVanProgressDataModel): TodaysSettingsProgressEntity {
        return TodaysSettingsProgressEntity(
            selfTimer = model.selfTimer?.parseOrNull(),
            moment = model.moment?.parseOrNull(),
            quote = model.quote?.parseOrNull(),
            reflection = model.reflection?.parseOrNull(),
            daily = model.daily?.parseOrNull(),
            caldeLix = model.caldeLix?.parseOrNull(),
            reflectionCompletedDate = model.reflectionCompletedDate?.parseOrNull(),
            sleep = model.sleep?.parseOrNull(),
            sleepCompletedDate = model.sleepCompletedDate?.parseOrNull()
        )
    }

    /**
     * Mirrors toEntity with the same field list, so a field added to one direction has to be added
     * to the other for its value to survive a round trip.
     */
    override fun toModel(entity: TodaysSettingsProgressEntity): GalleVanProgressDataModel {
		return GalleVanProgressDataModel(
            selfTimer = entity.selfTimer?.serializeToString(),
            moment = entity.moment?.serializeToString(),
            quote = entity.quote?.serializeToString(),
            reflection = entity.reflection?.serializeToString(),
            daily = entity.daily?.serializeToString(),
            caldeLix = entity.caldeLix?.serializeToString(),
            reflectionCompletedDate = entity.reflectionCompletedDate?.serializeToString(),
            sleep = entity.sleep?.serializeToString(),
            sleepCompletedDate = entity.sleepCompletedDate?.serializeToString()
        )
    }
}
