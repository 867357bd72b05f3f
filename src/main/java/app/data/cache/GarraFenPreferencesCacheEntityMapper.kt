/*
 * Converts the GarraFen preferences to and from their cache entity. Every field passes through
 * unchanged except the expiry date, which is stored as epoch milliseconds.
 */
package app.data.cache

import app.cache.proto.GarraFenPreferencesCacheEntity
import app.content6.GarraFenPreferencesDataModel
import app.mapper.EntityMapper2
import kotlinx.datetime.Instant

/**
 * Maps the GarraFen preferences of the pending local settings to their cache entity: teachers by
 * id, the expiry date in epoch milliseconds.
 */
class GarraFenPreferencesCacheEntityMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as GarraFenPreferencesDataModel
        // toEpochMilliseconds drops anything finer than a millisecond. An expiry 1,500,000 ns
        // after the epoch is stored as 1 and reads back as exactly 1 ms. A null expiry stays null.
        return GarraFenPreferencesCacheEntity(
            disabledTeachers = model.disabledTeachers,
            enabledSections = model.enabledSections,
            index = model.index,
            progress = model.progress,
            expiryDate = model.expiryDate?.toEpochMilliseconds(),
        )
    }

    override fun toModel(entity: Any): Any {
        entity as GarraFenPreferencesCacheEntity
        // Casts first, so an entity of any other type throws ClassCastException.
        return GarraFenPreferencesDataModel(
            disabledTeachers = entity.disabledTeachers,
            enabledSections = entity.enabledSections,
            index = entity.index,
            progress = entity.progress,
            expiryDate = entity.expiryDate?.let { Instant.fromEpochMilliseconds(it) },
        )
    }
}
