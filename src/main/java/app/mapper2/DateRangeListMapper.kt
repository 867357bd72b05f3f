/*
 * Converts between a list of weekly playback entries and the weekly-entries cache entity, storing
 * every date, including each active day, as an epoch-day number. Both methods take and return Any
 * and cast their argument first, so the caller must pass the matching type.
 */
package app.mapper2

import app.mapper.EntityMapper2 as EntityMapper

class DateRangeListMapper : EntityMapper {
    override fun toEntity(model: Any): Any {
        val list = model as List<app.weekly.WeeklyPlaybackEntryModel>
        return app.cache.proto.TrendsWeeklyEntriesCacheEntity(
            list.map { entry ->
                app.cache.proto.TrendsWeeklyEntryCacheEntity(
                    startDateEpochDay = entry.startDate.value.toEpochDay(),
                    endDateEpochDay = entry.endDate.value.toEpochDay(),
                    totalDurationSec = entry.totalDurationSec,
                    activeDaysEpochDay = entry.activeDays.map { it.value.toEpochDay() }
                )
            }
        )
    }

    override fun toModel(entity: Any): Any {
        val cacheEntity = entity as app.cache.proto.TrendsWeeklyEntriesCacheEntity
        // Each stored epoch day passes through toInt() before fromEpochDay, so a date comes back
        // unchanged only while its day number fits in an Int; list order is kept.
        return cacheEntity.entries.map { entry ->
            app.weekly.WeeklyPlaybackEntryModel(
                startDate = datetime.Timestamp.Companion.fromEpochDay(entry.startDateEpochDay.toInt()),
                endDate = datetime.Timestamp.Companion.fromEpochDay(entry.endDateEpochDay.toInt()),
                totalDurationSec = entry.totalDurationSec,
                activeDays = entry.activeDaysEpochDay.map { datetime.Timestamp.Companion.fromEpochDay(it.toInt()) }
            )
        }
    }
}
