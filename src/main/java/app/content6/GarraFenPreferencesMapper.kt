/*
 * Converts between the stored preferences record and the domain preferences model, turning section
 * ids into categories and progress between seconds and milliseconds; each direction casts its
 * untyped argument, so an argument of the wrong type throws ClassCastException.
 */
package app.content6

import app.mapper.EntityMapper2 as EntityMapper
import app.wisdom.GarraFenPreferencesModel
import app.wisdom.WisdomCategory
import java.util.concurrent.TimeUnit

class GarraFenPreferencesMapper : EntityMapper {
    override fun toEntity(entity: Any): GarraFenPreferencesModel {
        val model = entity as GarraFenPreferencesDataModel
        val disabledTeachers = model.disabledTeachers
        val enabledSections =
            model.enabledSections.mapNotNull { item -> WisdomCategory.entries.firstOrNull { item == it.id } }
        val index = model.index ?: 0
        // Stored seconds become milliseconds, e.g. 90 → 90000; a null becomes 0.
        val progress = model.progress?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L
        return GarraFenPreferencesModel(disabledTeachers, enabledSections, index, progress, model.expiryDate)
    }

    override fun toModel(model: Any): GarraFenPreferencesDataModel {
        val preferences = model as GarraFenPreferencesModel
        @Suppress("UNCHECKED_CAST")
        val disabledTeachers = preferences.disabledTeachers as List<String>
        val enabledSections = preferences.enabledSections.map { (it as WisdomCategory).id }
        val index = preferences.index
        val progress = preferences.progress
        // Converting back truncates to whole seconds, e.g. 1999 ms → 1; zero or negative progress
        // becomes 0.
        val seconds = if (progress > 0) TimeUnit.MILLISECONDS.toSeconds(progress) else 0L
        return GarraFenPreferencesDataModel(
            disabledTeachers,
            enabledSections,
            index,
            seconds,
            preferences.expiryDate
        )
    }
}
