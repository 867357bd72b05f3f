/*
 * Copies the GarraFen preferences between their data and cache forms, field for field in both
 * directions, with nothing added or converted. EntityMapper2 passes untyped values, so each method
 * first casts its argument and then rebuilds the other form with named arguments.
 */
package app.sessionpreferences

import app.cache.localsettings.GarraFenPreferencesCacheModel
import app.content6.GarraFenPreferencesDataModel
import app.mapper.EntityMapper2

/**
 * Maps the GarraFen preferences between the local settings' data and cache forms; the cache keeps
 * the disabled teachers by id.
 */
class SessionPreferencesMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        // This cast also smart-casts model for the rest of the body. Any other type throws
        // ClassCastException here, before anything is built.
        model as GarraFenPreferencesDataModel
        return GarraFenPreferencesCacheModel(
            disabledTeachers = model.disabledTeachers,
            enabledSections = model.enabledSections,
            index = model.index,
            progress = model.progress,
            expiryDate = model.expiryDate,
        )
    }

    override fun toModel(entity: Any): Any {
        // Same cast rule as toEntity: an argument that is not the cache model fails here.
        entity as GarraFenPreferencesCacheModel
        return GarraFenPreferencesDataModel(
            disabledTeachers = entity.disabledTeachers,
            enabledSections = entity.enabledSections,
            index = entity.index,
            progress = entity.progress,
            expiryDate = entity.expiryDate,
        )
    }
}
